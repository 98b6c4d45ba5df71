/*
 * Describes one listing photo with its link, type, legitimacy and optional room category, and
 * converts listing-detail query photos into it. Photo5 and Photo6 entries are marked REAL and get
 * a category by taking the label of their most probable tag and looking it up in roomCategories;
 * Photo8 entries keep only the link. createFake gives a FAKE placeholder with an empty link and
 * type.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.constants.roomCategories
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.Legitimacy
import java.io.Serializable

data class LdpPhotoModel(
    val href: String?,
    val type: String?,
    var legitimacy: Legitimacy?,
    val category: String? = null
) : Serializable {

    /**
     * Builds a new instance with the same fields, so reassigning legitimacy on the copy leaves the
     * original's field untouched.
     */
    fun duplicate(): LdpPhotoModel =
        LdpPhotoModel(href = href, legitimacy = legitimacy, type = type, category = category)

    companion object {

        // Type and category stay null here.
        private fun fromPhoto8(photo: GetListingDetailQuery.Photo8?) =
            LdpPhotoModel(photo?.href, null, Legitimacy.REAL)

        // Label of the tag with the highest positive probability, ignoring empty labels
        private fun <T> mostProbableLabel(
            tags: List<T>?,
            probability: (T) -> Double?,
            label: (T) -> String?
        ): String? {
            var result: String? = null
            if (tags != null) {
                // Starting at 0.0 means a tag needs a probability above zero to win; a null
                // probability counts as zero.
                var bestProbability = 0.0
                for (tag in tags) {
                    val tagProbability = probability(tag) ?: 0.0
                    val tagLabel = label(tag) ?: ""
                    // Strict comparison keeps the first tag on ties. Example: kitchen 0.4, bath
                    // 0.9 and an empty label at 0.95 give bath.
                    if (tagProbability > bestProbability && tagLabel.isNotEmpty()) {
                        result = tagLabel
                        bestProbability = tagProbability
                    }
                }
            }
            return result
        }

        private fun GetListingDetailQuery.Photo5?.categoryLabel(): String? {
            if (this == null) {
                return null
            }
            return mostProbableLabel(
                tags,
                { tag: GetListingDetailQuery.Tag? -> tag?.probability },
                { tag: GetListingDetailQuery.Tag? -> tag?.label }
            )
        }

        private fun GetListingDetailQuery.Photo6?.categoryLabel(): String? {
            if (this == null) {
                return null
            }
            return mostProbableLabel(
                tags,
                { tag: GetListingDetailQuery.Tag1? -> tag?.probability },
                { tag: GetListingDetailQuery.Tag1? -> tag?.label }
            )
        }

        fun fromPhotos5(photos: List<GetListingDetailQuery.Photo5?>?): List<LdpPhotoModel> =
            (photos ?: emptyList()).mapNotNull { fromPhoto5(it) }

        fun fromPhotos6(photos: List<GetListingDetailQuery.Photo6?>?): List<LdpPhotoModel> =
            (photos ?: emptyList()).mapNotNull { fromPhoto6(it) }

        fun fromPhoto5(photo: GetListingDetailQuery.Photo5?) = LdpPhotoModel(
            photo?.href,
            photo?.type,
            Legitimacy.REAL,
            roomCategories[photo?.categoryLabel()]
        )

        fun fromPhoto6(photo: GetListingDetailQuery.Photo6?) = LdpPhotoModel(
            photo?.href,
            photo?.type,
            Legitimacy.REAL,
            roomCategories[photo?.categoryLabel()]
        )

        fun createFake() = LdpPhotoModel("", "", Legitimacy.FAKE)

        fun fromFirstPhoto8(photos: List<GetListingDetailQuery.Photo8?>?): LdpPhotoModel? {
            // Null when the list is null, empty, or its first entry is null; later entries are
            // never examined.
            return (photos ?: emptyList()).firstOrNull()?.let { photo ->
                fromPhoto8(photo)
            }
        }
    }
}
