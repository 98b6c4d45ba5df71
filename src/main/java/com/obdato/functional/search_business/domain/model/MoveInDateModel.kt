package com.obdato.functional.search_business.domain.model

/**
 * selected defaults to false, not null, so MoveInDateModel() equals another MoveInDateModel()
 * because both dates are null.
 */
data class MoveInDateModel(
    val availabilityDate: String? = null,
    val dateMillis: Long? = null,
    val selected: Boolean? = false
) {
    // Two dates match when the selection matches and either the text or the millis match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveInDateModel) return false
        return selected == other.selected &&
            (availabilityDate == other.availabilityDate || dateMillis == other.dateMillis)
    }

    override fun hashCode(): Int {
        return selected?.hashCode() ?: 0
    }
}
