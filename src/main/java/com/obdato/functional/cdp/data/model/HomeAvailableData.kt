/*
 * Describes one available home, keyed by non-null propertyId and listingId; every other field is
 * nullable and defaults to null, so a caller may pass only the two ids.
 */
package com.obdato.functional.cdp.data.model

import com.obdato.functional.ldp.data.model.DescriptionData
import com.obdato.functional.ldp.data.model.FlagsData
import com.obdato.functional.ldp.data.model.PrimaryPhotoData
import java.util.Date

/**
 * The photos list is star-projected, so its element type is unchecked and each element reads as
 * Any?.
 */
data class HomeAvailableData(
    val propertyId: String,
    val listingId: String,
    val flags: FlagsData? = null,
    val primary: Boolean? = null,
    val communityName: String? = null,
    val listPrice: Double? = null,
    val href: String? = null,
    val status: String? = null,
    val listDate: Date? = null,
    val matterport: Boolean? = null,
    val planId: String? = null,
    val permalink: String? = null,
    val pricePerSqft: Double? = null,
    val primaryPhoto: PrimaryPhotoData? = null,
    val photos: List<*>? = null,
    val description: DescriptionData? = null,
    val location: LocationData? = null,
)
