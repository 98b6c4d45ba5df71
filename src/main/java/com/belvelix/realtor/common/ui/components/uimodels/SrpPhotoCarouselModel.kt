/*
 * Optional call-to-action and overlay texts for a carousel card, both null by default.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class SrpPhotoCarouselModel(
    val cardCtaText: String? = null,
    val cardOverlayText: String? = null
)
