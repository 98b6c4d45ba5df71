/*
 * Current wall-clock time in milliseconds, read fresh on every access.
 */
package com.belvelix.realtor_core.utils

object TimeUtils {

    val nowMs: Long
        get() = System.currentTimeMillis()
}
