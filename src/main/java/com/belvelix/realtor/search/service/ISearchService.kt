/*
 * Declares two searches: a property search driven by criteria that reports through a
 * SearchListener and returns a String, and a free-text location lookup that reports through an
 * ILocationParserListener and takes a cache flag.
 */
package com.belvelix.realtor.search.service

import android.content.Context
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.results.ILocationParserListener
import com.belvelix.realtor.search.results.SearchResults

interface ISearchService {

    fun runSearch(
        criteria: AbstractSearchCriteria,
        searchResults: SearchResults,
        listener: AbstractSearchCriteria.SearchListener
    ): String

    fun performLocationSearch(
        context: Context,
        location: String,
        listener: ILocationParserListener,
        clearCache: Boolean
    )
}
