/*
 * Immutable display data for one claimed home; estimate and url may be null, and the details text
 * carries styling.
 */
package com.belvelix.myhome.presentation.model

import androidx.compose.ui.text.AnnotatedString

data class ClaimedHomeFactsUiModel(
    val propertyId: String,
    val estimate: String?,
    val address:String,
    val line:String,
    val cityAddress:String,
    val propertyDetailsText: AnnotatedString,
    val photos : List<String>,
    val url : String?
)
