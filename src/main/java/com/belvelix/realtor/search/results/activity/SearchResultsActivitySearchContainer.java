/*
 * Turns user actions on the results screen (point, polygon, school, sort change, map pan) into new
 * search criteria and hands each to the activity's runNewSearch with a fresh SrpSearchListener.
 * Point, polygon and school searches seed a FormSearchCriteria from the activity's current
 * criteria, reset it and then write their location fields. The sort handler instead changes the
 * current criteria in place, and the pan handler converts them to map-view criteria. Only point
 * and school searches give the listener a post-display action taken from the saved SRP display
 * type. The class keeps no state beyond the collaborators passed to its constructor.
 */
package com.belvelix.realtor.search.results.activity;

import android.location.Address;

import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.androidlib.view.CustomProgressBar;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.results.PostSearchResults;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.search.sort.AbstractSortStyleOptions;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.moveanalytictracking.PageType;
import com.belvelix.realtor_core.network.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.settings.ISettings;

public class SearchResultsActivitySearchContainer implements SearchContainer {
    private final SearchResultsActivity searchResultsActivity;
    private final SearchIntents mSearchIntents;
    private final RecentSearchManager mRecentSearchManager;
    private final ISettings mSettings;

    public SearchResultsActivitySearchContainer(SearchResultsActivity searchResultsActivity, SearchIntents searchIntents, RecentSearchManager recentSearchManager, ISettings settings) {
        this.searchResultsActivity = searchResultsActivity;
        this.mSearchIntents = searchIntents;
        this.mRecentSearchManager = recentSearchManager;
        this.mSettings = settings;
    }

    @Override
    public CustomProgressBar getCustomProgressBar() {
        // Hands out the activity's own progress bar field, which SrpSearchListener shows when a
        // search starts and hides when one fails.
        return searchResultsActivity.mCustomProgressBar;
    }

    @Override
    public void onLocationNeededFromUser() {
        // No search runs here; the user is prompted for a location by sliding the activity's
        // search panel.
        searchResultsActivity.getSrpSearchPanel().slideUpDownSearchPanel();
    }

    @Override
    public void onPointSearch(LocationSearchCriteria location, float radius, Address address, String description, String headerPrefix) {
        // The form search starts as a copy seeded from the current criteria. reset is called
        // before the setters, so the location, radius and labels written next are the last values
        // set.
        FormSearchCriteria formSearchCriteria = AbstractSearchCriteria.forFormSearchWithSeed(searchResultsActivity.getSearchCriteria());
        AbstractSearchCriteria.reset(formSearchCriteria);
        formSearchCriteria.setLocationCriteria(location);
        formSearchCriteria.setRadius(radius);
        formSearchCriteria.setDescription(description);
        formSearchCriteria.setHeaderPrefix(headerPrefix);

        // The address is optional here. When it is null, the location criteria keep whatever
        // address they already hold.
        if (address != null)
            formSearchCriteria.getLocationCriteria().setAddress(address);

        // The listener gets one post-display action derived from the stored display type.
        // SrpSearchListener may still replace it with SHOW_MAP for school searches.
        searchResultsActivity.runNewSearch(formSearchCriteria, new SrpSearchListener(searchResultsActivity, mSearchIntents, mRecentSearchManager, PostSearchResults.fromDisplayType(mSettings.getSrpDisplayType())));
    }

    @Override
    public void onPolygonSearch(LocationSearchCriteria locationSearchCriteria, Address address, String formattedAddress, String headerPrefix) {
        FormSearchCriteria formSearchCriteria = AbstractSearchCriteria.forFormSearchWithSeed(searchResultsActivity.getSearchCriteria());
        AbstractSearchCriteria.reset(formSearchCriteria);
        formSearchCriteria.setLocationCriteria(locationSearchCriteria);
        formSearchCriteria.setDescription(formattedAddress);
        formSearchCriteria.setHeaderPrefix(headerPrefix);
        // Unlike the point search, the address is written even when it is null.
        formSearchCriteria.getLocationCriteria().setAddress(address);
        // No post-display actions are passed, so the listener's action array is empty.
        searchResultsActivity.runNewSearch(formSearchCriteria, new SrpSearchListener(searchResultsActivity, mSearchIntents, mRecentSearchManager));
    }

    @Override
    public void onSchoolSearch(ISchoolInfo schoolInfo) {
        FormSearchCriteria searchCriteria = AbstractSearchCriteria.forFormSearchWithSeed(searchResultsActivity.getSearchCriteria());
        AbstractSearchCriteria.reset(searchCriteria);
        searchCriteria.setDescription(schoolInfo.getName());
        // The header text comes from the school name, and the location criteria are built from the
        // school record.
        searchCriteria.setLocationCriteria(LocationSearchCriteria.createLocationCriteriaFromSchoolInfo(schoolInfo));
        searchResultsActivity.runNewSearch(searchCriteria, new SrpSearchListener(searchResultsActivity, mSearchIntents, mRecentSearchManager, PostSearchResults.fromDisplayType(mSettings.getSrpDisplayType())));
    }

    @Override
    public void onSortOrderChange(SortStyle sortStyle) {
        // The performance timer is cleared before it is started, so an earlier unfinished timer
        // does not carry over into this search's measurement.
        MainApplication.getDangerousTimerManager().clearTimerIfExists(Action.PERFORMANCE_SEARCH);
        MainApplication.getDangerousTimerManager().startTimer(Action.PERFORMANCE_SEARCH);
        // The tracking section defaults to MY_ACCOUNT and is replaced by the tracking value of the
        // property status whenever one is set.
        String siteSection = SiteSection.MY_ACCOUNT.getSiteSection();

        if (searchResultsActivity.getSearchCriteria().getPropertyStatus() != null) {
            siteSection = PropertyStatus.getPropertyStatusForTracking(searchResultsActivity.getSearchCriteria().getPropertyStatus());
        }

        new AnalyticEventBuilder().setAction(Action.SRP_TAP_SORT)
                .setSiteSection(siteSection).setPageType(PageType.SRP_LIST.getPageType())
                .setPosition(ClickPosition.TOP.getPosition()).setClickAction(ClickAction.SORT_SELECTION.getAction()).send();

        // The sort is stored for the session so that later searches pick it up. The current
        // criteria are then changed and re-run without a reset, so every other filter is kept.
        AbstractSortStyleOptions.setSessionSortStyle(sortStyle);
        searchResultsActivity.getSearchCriteria().setSortStyle(sortStyle);
        searchResultsActivity.runNewSearch(searchResultsActivity.getSearchCriteria(), new SrpSearchListener(searchResultsActivity, mSearchIntents, mRecentSearchManager));
    }

    @Override
    public void onUserMapPanSearch(LatLngBounds searchPolygon) {
        // Panning keeps the current filters but marks the search as user-driven and replaces its
        // polygon with the visible map bounds.
        FormSearchCriteria formSearchCriteria = AbstractSearchCriteria.toMapViewCriteria(searchResultsActivity.getSearchCriteria());
        formSearchCriteria.setUserMapPanSearch(true);
        formSearchCriteria.getLocationCriteria().setSearchPolygon(searchPolygon);
        searchResultsActivity.runNewSearch(formSearchCriteria, new SrpSearchListener(searchResultsActivity, mSearchIntents, mRecentSearchManager));
    }
}
