package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.text.AnnotatedString

/**
 * What LeadFormTcpaCheckboxesComponent shows: the TCPA text (full and abbreviated) and the consent
 * checkboxes of a product, of which the first maxCheckboxesCount are kept. While isLoading is set
 * the component shows a shimmer instead.
 */
data class LeadFormTcpaUiModel(
    val product: String = "",
    val checkboxesList: List<LeadFormCheckBoxUiModel> = emptyList(),
    val tcpaText: AnnotatedString = AnnotatedString(""),
    val tcpaAbbreviatedText: AnnotatedString = AnnotatedString(""),
    val testTag: String = "",
    val maxCheckboxesCount: Int = checkboxesList.size,
    val isLoading: Boolean = false,
)
