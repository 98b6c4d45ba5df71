package com.belvelix.ldplib.cardViewModels

/**
 * One "key: value" line of the additional info card, e.g. ("Source", "CanopyMLS").
 * hasDisclaimer is true when the listing's source carries disclaimer text for this entry.
 */
data class ListingAttributesItemEntry(
    val key: String?,
    val value: String?,
    val hasDisclaimer: Boolean,
) {
    /** The key, under the name the older card reads it by. */
    val label: String?
        get() = key
}
