/*
 * Holds nullable listing status flags, plus a rule deciding whether the lead form is suppressed.
 */
package com.obdato.functional.search_business.data.model

data class SearchPropertyFlagsData(
    val isContingent: Boolean?,
    val isNewConstruction: Boolean?,
    val isPending: Boolean?,
    val isForeclosure: Boolean?,
    val isDealAvailable: Boolean?,
    val isPlan: Boolean?,
    val isPriceReduced: Boolean?,
    val isNewListing: Boolean?,
    val isComingSoon: Boolean?,
    val hasNewAvailability: Boolean?,
    val isAuction: Boolean?,
    val isNonDeeded: Boolean?,
    val isFractionallyOwned: Boolean?
)

fun SearchPropertyFlagsData.suppressesLeadForm(): Boolean {
    /**
     * Null counts as false: an auction with isNewConstruction null yields true, while
     * isNewConstruction true always yields false.
     */
    return isNewConstruction != true &&
            (isAuction == true || isNonDeeded == true || isFractionallyOwned == true)
}
