/*
 * Defines the four status filters a collection can be narrowed by, each pairing a stable string id
 * with a display-name string resource. The companion converts between those ids and the objects,
 * so a selection can be stored as strings and restored later. It also maps a selection onto
 * SavedPropertyFilterStatus values, keeping list order.
 */
package com.obdato.collections.domain.model

import androidx.annotation.StringRes
import com.belvelix.realtor.type.SavedPropertyFilterStatus
import com.obdato.collections.R

sealed class CollectionFilterType(
    val id: String,
    @StringRes val displayNameRes: Int
) {
    data object ForSale : CollectionFilterType(
        id = "for_sale",
        displayNameRes = R.string.collections_filter_for_sale
    )

    data object ForRent : CollectionFilterType(
        id = "for_rent",
        displayNameRes = R.string.collections_filter_for_rent
    )

    data object Pending : CollectionFilterType(
        id = "pending",
        displayNameRes = R.string.collections_filter_pending
    )

    data object Sold : CollectionFilterType(
        id = "sold",
        displayNameRes = R.string.collections_filter_sold
    )

    companion object {
        fun getAllFilterTypes(): List<CollectionFilterType> {
            return listOf(ForSale, ForRent, Pending, Sold)
        }

        /**
         * The default selection is every filter type, in the same order as getAllFilterTypes.
         */
        fun getDefaultFilterTypes(): List<CollectionFilterType> {
            return getAllFilterTypes()
        }

        /**
         * These literals must match each object's id by hand; an unknown or differently cased id
         * returns null.
         */
        fun fromId(id: String): CollectionFilterType? {
            return when (id) {
                "for_sale" -> ForSale
                "for_rent" -> ForRent
                "pending" -> Pending
                "sold" -> Sold
                else -> null
            }
        }

        /**
         * Unknown ids are dropped silently, so ["sold", "x"] yields [Sold]; order and duplicates
         * are kept.
         */
        fun fromIds(ids: List<String>): List<CollectionFilterType> {
            return ids.mapNotNull { fromId(it) }
        }

        fun toIds(filterTypes: List<CollectionFilterType>): List<String> {
            return filterTypes.map { it.id }
        }

        private fun CollectionFilterType.toSavedPropertyFilterStatus(): SavedPropertyFilterStatus {
            // This when has no else branch, so adding a subtype fails to compile until it is
            // mapped here.
            return when (this) {
                ForSale -> SavedPropertyFilterStatus.for_sale
                ForRent -> SavedPropertyFilterStatus.for_rent
                Pending -> SavedPropertyFilterStatus.pending
                Sold -> SavedPropertyFilterStatus.sold
            }
        }

        fun List<CollectionFilterType>.toSavedPropertyFilterStatuses(): List<SavedPropertyFilterStatus> {
            return this.map { it.toSavedPropertyFilterStatus() }
        }
    }
}
