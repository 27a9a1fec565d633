package com.zj.ads

/** The outcome of a preload: 2 succeeded, 1 failed, 0 still running. */
object PreLoadStatus {
    /** Maps a loader's state (1 loading, 2 failed, 3 loaded) to its outcome. */
    @JvmStatic
    fun toStatus(state: Int): Int = when (state) {
        3 -> 2
        2 -> 1
        else -> 0
    }
}
