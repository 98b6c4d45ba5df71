/*
 * Immutable display model for one multi-family property card; MultiFamilyCard reads every field,
 * and `onClick` defaults to a no-op.
 */
package com.quararo.multi_family_homes.presentation.model

import androidx.compose.ui.Modifier

data class MultiFamilyCardData(
    val modifier: Modifier = Modifier,
    val propertyId: String,
    val imageUrl: String,
    val priceRange: String,
    val propertyDetails: String,
    val address: String,
    val onClick: () -> Unit = {}
)
