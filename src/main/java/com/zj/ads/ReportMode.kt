package com.zj.ads

/** When an event record goes out: INSTANT sends it with the next upload. */
enum class ReportMode {
    INSTANT,
}
