/*
 * Exposes DOMGEO_FILTERS_BY, a read-only list of four filter names in fixed order; the constants
 * themselves stay file-private.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

private const val FILTER_BEDS = "BEDS"

private const val FILTER_BATHS = "BATHS"

private const val FILTER_SQFT = "SQFT"

private const val FILTER_LIST_PRICE = "LIST_PRICE"

val DOMGEO_FILTERS_BY =
    listOf(
        FILTER_BEDS,
        FILTER_BATHS,
        FILTER_SQFT,
        FILTER_LIST_PRICE,
    )
