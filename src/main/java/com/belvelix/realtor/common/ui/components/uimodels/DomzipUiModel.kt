package com.belvelix.realtor.common.ui.components.uimodels

/**
 * The dominant zip of a Discover section: the city and state that its titles name and that its
 * "view all" searches run in.
 */
data class DomzipUiModel(
    val city: String,
    val state: String,
    val zipCode: String
)
