/*
 * Holds a time and its description with value equality: two models are equal when both strings
 * match, and hashCode combines both string hashes with a multiplier of 31, so equal models hash
 * alike.
 */
package com.obdato.designsystems.ui

class TimeSelectionItemModel(val time: String, val timeDesc: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSelectionItemModel) return false

        if (time != other.time) return false
        if (timeDesc != other.timeDesc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + timeDesc.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeSelectionItemModel(time=$time, timeDesc=$timeDesc)"
    }
}
