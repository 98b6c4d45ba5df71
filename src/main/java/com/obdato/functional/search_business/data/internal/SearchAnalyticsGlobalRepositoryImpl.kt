/*
 * Holds the most recent analytics global for each type in memory for the life of this singleton.
 */
package com.obdato.functional.search_business.data.internal

import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SearchAnalyticsGlobalRepositoryImpl @Inject constructor() : SearchAnalyticsGlobalRepository {

    /**
     * The map keeps one entry per type, so saving a second global of the same type replaces the
     * first.
     */
    private val analyticsGlobals = mutableMapOf<SearchAnalyticsGlobalType, SearchAnalyticsGlobal>()

    override fun saveGlobal(global: SearchAnalyticsGlobal) {
        analyticsGlobals[global.type] = global
    }

    /**
     * A type that was never saved yields SearchAnalyticsGlobal.Empty instead of null.
     */
    override fun getGlobal(globalType: SearchAnalyticsGlobalType): SearchAnalyticsGlobal =
        analyticsGlobals[globalType] ?: SearchAnalyticsGlobal.Empty
}
