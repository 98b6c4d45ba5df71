/*
 * Serializable date range whose equality compares calendar days in the local time zone rather than
 * exact instants.
 */
package com.belvelix.realtor_core.javalib.model.domain

import com.belvelix.realtor_core.utils.DateUtils

import java.io.Serializable
import java.util.Date

data class DateRange(
    val min: Date?,
    val max: Date?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        // Because equals is overridden here, super resolves to Any's identity check, so this is
        // only a same-instance shortcut.
        val isEqual = super.equals(other)
        if (isEqual) {
            return true
        }
        if (other == null || DateRange::class.java != other::class.java) {
            return false
        }
        other as DateRange
        // For example, min values at 09:00 and 17:00 on the same local day still match.
        if (!DateUtils.Compare.isSameDayLocalTimeZone(min, other.min)) {
            return false
        }
        // The result of the max comparison decides the outcome; max may be null (a min-only range)
        if (max == null || other.max == null) {
            return max == other.max
        }
        return DateUtils.Compare.isSameDayLocalTimeZone(max, other.max)
    }
}
