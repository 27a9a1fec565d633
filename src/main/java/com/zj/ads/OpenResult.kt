package com.zj.ads

/** How an attempt to open a deep link or app through a system router ended. */
data class OpenResult(val isSuccess: Boolean, val code: Int, val msg: String, val source: String) {
    companion object {
        @JvmStatic
        fun fail(code: Int, msg: String) = OpenResult(false, code, msg, "")
    }
}
