/*
 * Builds an automation id by joining the chip prefix, the id and a SelectedButton or
 * UnselectedButton suffix.
 */
package com.obdato.feature.search.presentation.ui.utils

object AutomationIdExtensions {
    fun buildAutomationId(
        quickFilterChip: String,
        automationId: String,
        isSelected: Boolean,
    ) =
        "$quickFilterChip${automationId}${if (isSelected) {
            "SelectedButton"
        } else {
            "UnselectedButton"
        }}"
}
