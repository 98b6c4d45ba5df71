/*
 * Contract for saving SearchAnalyticsGlobal values and fetching one back by its type, with a
 * nullable result for an absent value.
 */
package com.obdato.functional.search_business.data.repository

import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType

interface SearchAnalyticsGlobalRepository {
    fun saveGlobal(global: SearchAnalyticsGlobal)
    fun getGlobal(globalType: SearchAnalyticsGlobalType): SearchAnalyticsGlobal?
}
