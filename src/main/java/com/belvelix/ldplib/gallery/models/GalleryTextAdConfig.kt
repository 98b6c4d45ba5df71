/*
 * Immutable per-category ad switches for the gallery, all off by default. The last flag is
 * private, so it can be set through the constructor or copy but not read from outside.
 */
package com.belvelix.ldplib.gallery.models

data class GalleryTextAdConfig(
    val categoryAllAdEnabled: Boolean = false,
    val categoryExteriorAdEnabled: Boolean = false,
    val categoryKitchenAdEnabled: Boolean = false,
    val categoryBathroomsAdEnabled: Boolean = false,
    val categoryBedroomsAdEnabled: Boolean = false,
    val categoryLivingRoomAdEnabled: Boolean = false,
    val categoryDiningRoomAdEnabled: Boolean = false,
    val categoryPoolAdEnabled: Boolean = false,
    private val categoryMoreAdEnabled: Boolean = false
)
