/*
 * Bundles a feed query, its geo filters and a fetch flag; private to this file.
 */
package com.obdato.foryou.domain.internal

import com.obdato.foryou.domain.model.ForYouDomGeoFilters
import com.obdato.foryou.domain.model.RmnFeedQueryParam

private data class FeedProcessingState(
    val queryParam: RmnFeedQueryParam,
    val filters: List<ForYouDomGeoFilters>,
    val shouldFetch: Boolean,
)
