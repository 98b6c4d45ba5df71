package com.belvelix.hiddensettings

/**
 * The kinds of crash the hidden settings can set off to test crash reporting; displayName is what
 * the picker lists.
 */
enum class CrashType(val displayName: String) {
    RUNTIME_EXCEPTION("RuntimeException"),
    NULL_POINTER_EXCEPTION("NullPointerException"),
    ILLEGAL_STATE_EXCEPTION("IllegalStateException"),
}
