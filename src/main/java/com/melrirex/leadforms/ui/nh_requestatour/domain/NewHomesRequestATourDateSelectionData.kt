/*
 * Pairs the text for a selected tour day with its hour text.
 */
package com.melrirex.leadforms.ui.nh_requestatour.domain

data class NewHomesRequestATourDateSelectionData(
    val dayOfWeekAndMoth: String,
    val hourOfDay: String
)
