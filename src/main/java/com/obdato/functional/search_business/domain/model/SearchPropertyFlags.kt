/*
 * Groups thirteen nullable yes/no markers about a listing, each defaulting to null, so a marker
 * can be true, false or unset.
 */
package com.obdato.functional.search_business.domain.model

/**
 * As a data class, two instances with the same thirteen values compare equal, and copy can change
 * single markers.
 */
data class SearchPropertyFlags(
    val isContingent: Boolean? = null,
    val isNewConstruction: Boolean? = null,
    val isPending: Boolean? = null,
    val isForeclosure: Boolean? = null,
    val isDealAvailable: Boolean? = null,
    val isPlan: Boolean? = null,
    val isPriceReduced: Boolean? = null,
    val isNewListing: Boolean? = null,
    val isComingSoon: Boolean? = null,
    val hasNewAvailability: Boolean? = null,
    val isAuction: Boolean? = null,
    val isNonDeeded: Boolean? = null,
    val isFractionallyOwned: Boolean? = null
)
