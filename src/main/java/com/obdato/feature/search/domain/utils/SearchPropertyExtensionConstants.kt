/*
 * Holds fixed top-level string lists: two rentals cost model keys, 23 four-letter broker codes and
 * two verified-listing labels.
 */
package com.obdato.feature.search.domain.utils

val rentalsCostModels =
    listOf(
        "rentals_cost_per_lead_hybrid",
        "rentals_cost_per_subscription",
    )

val brokerCodes =
    listOf(
        "VBVA",
        "SFSD",
        "LCNM",
        "AGCO",
        "NSNY",
        "NENY",
        "NRNY",
        "DENY",
        "CCRN",
        "BDHO",
        "SIRA",
        "BHHS",
        "CWBK",
        "CENT",
        "BHCA",
        "UCNY",
        "EXIT",
        "CHRI",
        "REEX",
        "CRCN",
        "TENY",
        "LROK",
        "PENY"
    )

/**
 * These are full display texts, and the second includes its "Yes" answer.
 */
val verifiedLabels =
    listOf(
        "Listing Information",
        "Landlord Verified: Yes",
    )
