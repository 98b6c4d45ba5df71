/*
 * Builds SearchAPIBucket inputs that choose the search sort model: a general bucket and a rental
 * bucket with fixed sort options.
 */
package com.belvelix.graphql

import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SortOptions

/**
 * The flag only switches which sort string is sent.
 */
fun createSearchBucket(isFractalBucket: Boolean): SearchAPIBucket {
    return SearchAPIBucket.builder()
        .sort(if (isFractalBucket) "fractal_v1.1.3" else "modelF")
        .build()
}

fun createRentalModelSearchBucket(): SearchAPIBucket {
    return SearchAPIBucket.builder()
        .sort("rentalModelV2_1")
        .sort_options(
            SortOptions.builder()
                .variation("costar_basic")
                .costar_total(0)
                .non_costar_total(0)
                .build()
        )
        .build()
}
