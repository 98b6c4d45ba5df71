/*
 * Builds CollectionUiModel values from three sources: collections shared by an agent, a user's own
 * collection, and a default collection made from a list of properties. Only toUiModels wraps its
 * result, the whole list, in a single-emission flow. Every path gets its count text and grid
 * layout from the same private helpers, and the grid type always follows the number of image URLs
 * shown.
 */
package com.obdato.collections.presentation.mapper

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.collections.R
import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import com.obdato.collections.domain.model.UserCollection
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.DefaultCollections
import com.obdato.collections.presentation.model.ImageGridType
import com.obdato.collections.presentation.model.SavedByUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CollectionUiMapper {
    /**
     * Takes the first photo href of each listing, skipping a missing listing, empty photos or a
     * null href, and keeps at most three. For example, five listings where the second has no
     * photos give the hrefs of listings 1, 3 and 4.
     */
    private fun getPrimaryPhotoUrls(domainModel: SharedByAgentCollectionsDomainModel): List<String> {
        return domainModel.listings
            ?.mapNotNull { it.listing?.photos?.firstOrNull()?.href }
            .orEmpty()
            .take(3)
    }

    /**
     * Uses a fixed US locale and UTC, so the shown day does not depend on device settings; a null
     * date gives an empty string.
     */
    private fun formatDate(date: Date?): String {
        val format: DateFormat = SimpleDateFormat("MM/dd/yy", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return if (date != null) format.format(date) else ""
    }

    /**
     * One resource is used when the count is exactly 1; the other covers every other count, 0
     * included.
     */
    private fun getSavedCountResId(savedCount: Int): Int {
        return if (savedCount == 1) R.string.r0 else R.string.W
    }

    /**
     * Only the list size matters: 0, 1 and 2 each get their own layout, and any larger size gets
     * the three-image layout.
     */
    private fun getImageGridType(primaryImages: List<String>): ImageGridType {
        return when (primaryImages.size) {
            0 -> ImageGridType.EmptyCollectionThumbnail
            1 -> ImageGridType.SingleImage
            2 -> ImageGridType.TwoImages
            else -> ImageGridType.ThreeImages
        }
    }

    /**
     * savedCount counts every listing entry, even one with no listing or photo, so it can be
     * larger than images or savedPropertyIds.
     */
    fun toUiModels(collections: List<SharedByAgentCollectionsDomainModel>): Flow<List<CollectionUiModel>> {
        val result = collections.map { model ->
            val savedCount = model.listings?.size ?: 0
            CollectionUiModel(
                id = model.id,
                name = model.name.orEmpty(),
                savedCount = savedCount,
                lastUpdated = formatDate(model.updatedAt),
                savedBy = null,
                images = getPrimaryPhotoUrls(model),
                savedPropertyIds = model.listings?.mapNotNull { it.listing?.propertyId }.orEmpty(),
                listingCountText = getSavedCountResId(savedCount),
                imageGridType = getImageGridType(getPrimaryPhotoUrls(model))
            )
        }
        return flowOf(result)
    }

    /**
     * Unlike toUiModels, lastUpdated comes from updatedDate's toString rather than the MM/dd/yy
     * form, and thumbnails are not capped at three.
     */
    fun toUiModel(collection: UserCollection): CollectionUiModel {
        return CollectionUiModel(
            id = collection.id,
            name = collection.name,
            savedCount = collection.savedPropertyIds.size,
            lastUpdated = collection.updatedDate.toString(),
            savedPropertyIds = collection.savedPropertyIds,
            savedBy = collection.savedBy?.let { SavedByUiModel(it.firstName, it.lastName) },
            images = collection.thumbnailImages.mapNotNull { it.href },
            listingCountText = getSavedCountResId(collection.savedPropertyIds.size),
            imageGridType = getImageGridType(collection.thumbnailImages.mapNotNull { it.href })
        )
    }

    /**
     * Marks the model as a default collection and sets lastUpdated to the current time's toString;
     * every property adds its photoUrl, with nothing filtered or capped.
     */
    fun toDefaultCollectionUiModel(
        properties: List<RealtyEntity>,
        defaultCollection: DefaultCollections
    ) = CollectionUiModel(
        id = defaultCollection.id,
        name = defaultCollection.name,
        savedCount = properties.size,
        lastUpdated = Date.from(Instant.now()).toString(),
        savedBy = null,
        savedPropertyIds = properties.map { it.property_id },
        images = properties.map { it.photoUrl },
        listingCountText = getSavedCountResId(properties.size),
        imageGridType = getImageGridType(properties.map { it.photoUrl }),
        isDefaultCollection = true
    )
}
