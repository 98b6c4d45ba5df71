package com.belvelix.searchresults

import com.belvelix.androidlib.search.views.RealEstateListingView
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Map of the search results. Holds the fields its members injector sets beside those of
 * OldSearchResultsMapFragment.
 */
@AndroidEntryPoint
@Instrumented
class SearchResultsMapFragment : Hilt_SearchResultsMapFragment() {

    @Inject
    lateinit var dependencies: SearchResultsMapFragmentDependencies

    @Inject
    lateinit var recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter
}
