/*
 * Builds the bucket and sort inputs of GraphQL search requests: for-sale searches pick one of two
 * sort model names by a flag, rent searches send one fixed model with zeroed sort options, and the
 * relevant sort type is sent only when enabled.
 */
package com.belvelix.network.common

import com.apollographql.apollo3.api.Optional
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchSortType
import com.belvelix.realtor.type.SortOptions

fun forSaleBucket(isFractalBucket: Boolean): SearchAPIBucket =
    SearchAPIBucket(sort = Optional.present(if (isFractalBucket) "fractal_v1.1.3" else "modelF"))

/**
 * Both totals go out as present zeros rather than being left absent.
 */
fun forRentBucket(): SearchAPIBucket =
    SearchAPIBucket(
        sort = Optional.present("rentalModelV2_1"),
        sort_options = Optional.present(
            SortOptions(
                variation = Optional.present("costar_basic"),
                costar_total = Optional.present(0),
                non_costar_total = Optional.present(0)
            )
        )
    )

/**
 * The relevant sort type is sent only while relevant sort is enabled; otherwise none is sent.
 */
fun relevantSortType(isRelevantSortEnabled: Boolean): SearchSortType? =
    if (isRelevantSortEnabled) SearchSortType.relevant else null
