/*
 * Describes one available home, keeping raw numbers next to display-ready strings for price,
 * square footage and baths.
 */
package com.obdato.functional.cdp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeAvailableUiModel(
    val propertyId: String,
    val listingId: String,
    val listPrice: Double,
    val formattedPrice: String,
    val communityName: String,
    val beds: Int,
    val baths: Int,
    val bathsConsolidated: String,
    val sqft: Int,
    val formattedSqft: String,
    val primaryPhoto: String,
    val addressLine: String,
    val city: String,
    val stateCode: String,
    val postalCode: String,
) : Parcelable
