/*
 * Display data for one school card; every field has a default, so callers set only the values they
 * have.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.text.AnnotatedString

data class SchoolCardModel(
    val rating: Int? = null,
    val name: String? = null,
    val type: String? = null,
    val grade: String = "",
    val students: AnnotatedString = AnnotatedString(""),
    val district: String? = null,
    val parentRating: Int? = null,
)
