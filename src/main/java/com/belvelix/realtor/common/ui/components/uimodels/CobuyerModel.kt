package com.belvelix.realtor.common.ui.components.uimodels

/**
 * Both fields may be null; defaults give an empty cobuyer.
 */
data class CobuyerModel(
    // The initials of cobuyer name
    val initials: String? = null,
    // If the user has profile photo, it's URL
    val imageUrl: String? = null
)
