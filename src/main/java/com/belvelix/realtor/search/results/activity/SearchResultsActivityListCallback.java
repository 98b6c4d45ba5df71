/*
 * Connects the list-side callback interface to SearchResultsActivity. Each UI call is passed
 * straight through, and only impression tracking is built here from the activity's current search
 * results and the listings given in.
 */
package com.belvelix.realtor.search.results.activity;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.searchresults.ISearchResultsListCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsActivityListCallback implements ISearchResultsListCallback {

    private SearchResultsActivity mSra;

    public SearchResultsActivityListCallback(SearchResultsActivity sra) {
        mSra = sra;
    }

    @Override
    public void buildAndSendTrackingEvent(List<RealtyEntity> listings, ISettings settings) {

        SearchResults searchResults = mSra.getSearchResults();
        // With no results yet, no impression event is sent.
        if (searchResults == null) {
            return;
        }

        List<String> trackingList = new ArrayList<>();
        // The results' meta tracking always comes first in the list, followed by one entry per
        // listing in the given order.
        trackingList.add(searchResults.getMetaTracking());

        for (RealtyEntity item : listings) {
            trackingList.add(item.tracking);
        }

        // The search id is null when the results carry no criteria.
        String searchGuid = mSra.getSearchResults().getSearchCriteria() == null ? null : mSra.getSearchResults().getSearchCriteria().getSearchGuid();
        new AnalyticEventBuilder()
                .setAction(Action.SRP_IMPRESSION)
                .setMapiTrackingList(trackingList)
                .setRealityEntityList(listings)
                .setSearchId(searchGuid)
                .setCurrentView(settings.getCurrentView())
                .send();
    }

    @Override
    public void hideBottomNavBar() {
        mSra.hideBottomNavBar();
    }

    @Override
    public void setupSearchResultsListView() {
        mSra.setupSearchResultsListView();
    }

    @Override
    public void trackSrpPageEvents() {
        // Always passes the activity's current criteria with false as the second argument.
        mSra.trackSrpPageEvents(mSra.getSearchCriteria(), false);
    }

    @Override
    public void unhideBottomNavBar() {
        mSra.unhideBottomNavBar();
    }
}
