/*
 * Holds one listing card's display strings, each possibly absent, and its selection flag.
 */
package com.belvelix.leadform.arn.presentation.ui

data class YmalListingCardUiState(
    val imageUrl: String?,
    val price: String?,
    val address: String?,
    val bedsDisplay: String?,
    val bathsDisplay: String?,
    val sqftDisplay: String?,
    val isSelected: Boolean
)
