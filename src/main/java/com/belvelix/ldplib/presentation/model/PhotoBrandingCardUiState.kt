/*
 * Holds whether the photo branding card is visible; a default instance keeps it hidden.
 */
package com.belvelix.ldplib.presentation.model

data class PhotoBrandingCardUiState(
    val isPhotoBrandingCardVisible: Boolean = false,
)
