/*
 * Holds display data for one collection card. Only the first five fields must be given; by default
 * a card has no images and uses the empty-collection thumbnail.
 */
package com.obdato.collections.presentation.model

import com.obdato.collections.R

data class CollectionUiModel(
    val id: String,
    val name: String,
    val savedCount: Int,
    val lastUpdated: String,
    val savedBy: SavedByUiModel?,
    val images: List<String> = emptyList(),
    val savedPropertyIds: List<String> = emptyList(),
    val isDefaultCollection: Boolean = false,
    val listingCountText: Int = R.string.listing_count,
    val imageGridType: ImageGridType = ImageGridType.EmptyCollectionThumbnail
)
