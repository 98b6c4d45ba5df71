/*
 * Holds one on/off flag per gallery category for text ads; every flag defaults to false, so a
 * config built with no arguments enables none.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

data class GalleryTextAdConfig(
    val categoryAllAdEnabled: Boolean = false,
    val categoryExteriorAdEnabled: Boolean = false,
    val categoryKitchenAdEnabled: Boolean = false,
    val categoryBathroomsAdEnabled: Boolean = false,
    val categoryBedroomsAdEnabled: Boolean = false,
    val categoryLivingRoomAdEnabled: Boolean = false,
    val categoryDiningRoomAdEnabled: Boolean = false,
    val categoryPoolAdEnabled: Boolean = false,
    val categoryMoreAdEnabled: Boolean = false
)
