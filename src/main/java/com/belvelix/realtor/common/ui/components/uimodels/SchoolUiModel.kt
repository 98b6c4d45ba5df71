/*
 * Holds a school count and its maximum and minimum rating, all required.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class SchoolUiModel (
    val count: Int,
    val ratingMax: Int,
    val ratingMin: Int
)
