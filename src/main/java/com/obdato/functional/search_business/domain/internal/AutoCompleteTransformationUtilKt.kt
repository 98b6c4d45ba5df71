/*
 * Throttles autocomplete requests before running a suspend block on them.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest

fun <R> Flow<LocationAutoCompleteSuggestionRequest>.applyAutoCompleteTransformations(
    block: suspend (LocationAutoCompleteSuggestionRequest) -> R
): Flow<R> = this
    .filter { it.searchText.length >= 4 }
    .debounce(200)
    .mapLatest(block)
