/*
 * Immutable, serializable bundle of a rental listing's contact details, combining source and MLS
 * fields with the advertisers who can be contacted.
 */
package com.belvelix.realtor_core.javalib.model.domain.rental

import java.io.Serializable

data class RentalContactInfoContainer(
    val type: RentalContactInfoContainerType,
    val advertisers: Map<RentalAdvertiserType, RentalAdvertiser>,
    val propertyId: String? = null,
    val daysOnMLS: Int? = null,
    val sourceName: String? = null,
    val sourceDisclaimer: String? = null,
    val sourceCopyright: String? = null,
    val sourceContactInfo: String? = null,
    val verified: Boolean = false,
    val shouldShowAdvertisers: Boolean = false,
    val logoUrl: String = "",
    val listingLink: String = "",
    val phoneText: String = "",
    val mlsName: String = "",
    val mlsListingUrl: String = "",
    val advertiserName: String = ""
) : Serializable
