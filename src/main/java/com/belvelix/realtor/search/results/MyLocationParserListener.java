/*
 * Receives the outcome of parsing a location query and, on success, turns it into a new search on
 * the results screen. The cancel, failure and unknown callbacks only clear the activity's
 * mIsSearching flag. Both onSuccess forms end in the three-argument one. That method edits the
 * shared seed FormSearchCriteria in place and passes it to runNewSearch with a fresh
 * SrpSearchListener. Because the seed criteria is changed rather than copied, anything else
 * holding that object sees the new location, suggestion and description.
 */
package com.belvelix.realtor.search.results;

import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.results.activity.SrpSearchListener;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.utils.Strings;

public class MyLocationParserListener implements ILocationParserListener {

    private final FormSearchCriteria seedCriteria;
    private final SearchIntents searchIntents;
    private SearchResultsActivity searchResultsActivity;
    private final RecentSearchManager mRecentSearchManager;
    private final ISettings mSettings;

    public MyLocationParserListener(SearchResultsActivity searchResultsActivity, FormSearchCriteria seedCriteria, SearchIntents searchIntents, RecentSearchManager recentSearchManager, ISettings settings) {
        this.searchResultsActivity = searchResultsActivity;
        this.seedCriteria = seedCriteria;
        this.searchIntents = searchIntents;
        mRecentSearchManager = recentSearchManager;
        mSettings = settings;
    }

    @Override
    public void onCancel(String queryString) {
        searchResultsActivity.mIsSearching = false; //TODO refactor
    }

    @Override
    public void onFailure(String originalQuery) {
        searchResultsActivity.mIsSearching = false;//TODO refactor
    }

    @Override
    public void onSuccess(String query, LocationSearchCriteria location) {
        // Delegates with a null suggestion, so the seed criteria's selected suggestion is
        // overwritten with null.
        onSuccess(query, location, null);
    }

    @Override
    public void onUnknown(String originalQuery) {
        searchResultsActivity.mIsSearching = false; //TODO refactor
    }

    @Override
    public void onSuccess(String originalQuery, LocationSearchCriteria location, LocationSuggestion voltron_suggestion) {

        // For address, city, state and zip code searches the radius is forced to zero; other
        // search methods keep whatever radius the parsed location carries.
        if (location.getSearchMethod() == SearchMethod.ADDRESS || location.getSearchMethod() == SearchMethod.CITY || location.getSearchMethod() == SearchMethod.STATE || location.getSearchMethod() == SearchMethod.ZIPCODE) {
            location.setRadius(0);
        }
        // Fall back to the initial query
        String description = location.getFormattedAddress();
        if (Strings.isEmpty(description)) {
            description = originalQuery;
        }

        seedCriteria.setLocationCriteria(location);
        seedCriteria.setSelectedSuggestion(voltron_suggestion);
        // The guard keeps the description already on the seed criteria when both the formatted
        // address and the original query are empty.
        if (Strings.isNonEmpty(description)) {
            seedCriteria.setDescription(description);
        }

        // The listener's display mode comes from the SRP display type stored in settings at the
        // moment of the search, and CENTER_MAP is passed as the second post-search argument.
        searchResultsActivity.runNewSearch(seedCriteria, new SrpSearchListener(searchResultsActivity, searchIntents, mRecentSearchManager, PostSearchResults.fromDisplayType(mSettings.getSrpDisplayType()), PostSearchResults.CENTER_MAP));
    }

    @Override
    public void onOption(String query) {

    }
}
