/*
 * Single-method contract streaming lists of recent searches; a lambda can implement it.
 */
package com.obdato.functional.search_business.recent_searches.domain

import com.belvelix.realtor_core.javalib.model.ISearch
import kotlinx.coroutines.flow.Flow

fun interface GetRecentSearchesUseCase {
    fun getRecentSearches(): Flow<List<ISearch>>
}
