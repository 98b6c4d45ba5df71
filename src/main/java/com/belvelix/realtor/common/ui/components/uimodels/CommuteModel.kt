/*
 * Pairs a commute time in minutes with display text and a selected flag.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class CommuteModel(
    val timeInMinutes: Int,
    val commuteText: String = "",
    val isSelected: Boolean = false
)
