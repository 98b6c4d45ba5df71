/*
 * Builds a member's lead history. populate reads viewed properties from the
 * ViewedPropertiesManager and the member's searches under the recent-search label from
 * SearchRoomDataSource. It sorts each newest first and keeps up to ten of each in the public
 * recent_views and recent_searches lists, which the getters return. Views are built before
 * searches are loaded. Both lists are replaced on every populate call, so the getters return null
 * until the first call.
 */
package com.belvelix.realtor.service;

import com.belvelix.database.room.constants.InternalLabel;
import com.belvelix.database.room.datasource.SearchRoomDataSource;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.RecentView;
import com.belvelix.realtor_core.javalib.model.ViewStatistics;
import com.belvelix.realtor_core.javalib.model.domain.RecentSearch;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Smarter Lead History.
 * <p>
 * This class will populate the search and property histories based on the user's
 * previous search and listing views respectively.
 */
public class BuyRentSmarterLeadHistory implements ISmarterLeadUserHistory {
    /**
     * Null until populate runs; after that, a fresh list of at most
     * NUMBER_OF_RECENT_SEARCHES_TO_INCLUDE entries, newest run first.
     */
    public List<RecentSearch> recent_searches;
    /**
     * Null until populate runs; after that, a fresh list of at most
     * NUMBER_OF_RECENT_VIEWS_TO_INCLUDE entries, most recently viewed first.
     */
    public List<RecentView> recent_views;
    private final static int NUMBER_OF_RECENT_VIEWS_TO_INCLUDE = 10;
    private final static int NUMBER_OF_RECENT_SEARCHES_TO_INCLUDE = 10;

    private final ViewedPropertiesManager viewedPropertiesManager;

    public BuyRentSmarterLeadHistory(ViewedPropertiesManager viewedPropertiesManager) {
        this.viewedPropertiesManager = viewedPropertiesManager;
    }

    /**
     * populate recent searches - sort recent searches by last run date and
     * store "recent_searches"
     */
    private void populateRecentSearches(List<? extends ISearch> isearches) {
        // Sorts a copy, so the list the data source returned keeps its own order.
        List<ISearch> searches = sortSearchByLastRunDescending(isearches);

        // A new list on each call, so an earlier result is dropped rather than appended to.
        recent_searches = new ArrayList<>();
        for (ISearch search : searches) {
            // A search that is skipped here does not count toward the cap. With 15 sorted searches
            // where the 3rd has neither city nor zip, the result holds the other 10 newest,
            // reaching down to the 11th.
            if (shouldSearchBeIncluded(search)) {
                recent_searches.add(new RecentSearch(search));
                // Stops at ten. If fewer searches pass the filter, the list is simply shorter, and
                // it is empty for empty input.
                if (recent_searches.size() == NUMBER_OF_RECENT_SEARCHES_TO_INCLUDE) {
                    break;
                }
            }
        }
    }

    /**
     * populate recent views - sort viewed properties by last viewed date, newest first,
     * and store "recent_views"
     */
    private void populateRecentViews(Map<PropertyIndex, ViewStatistics> viewStatisticsMap) {
        // Returns a LinkedHashMap whose iteration order is newest view first, which the loop below
        // depends on.
        Map<PropertyIndex, ViewStatistics> orderedRecentViewedProperties = sortRecentViewsByLastViewDateDescending(viewStatisticsMap);

        recent_views = new ArrayList<>();
        for (Map.Entry<PropertyIndex, ViewStatistics> orderedRecentViewedProperty : orderedRecentViewedProperties.entrySet()) {
            PropertyIndex propertyIndex = orderedRecentViewedProperty.getKey();
            ViewStatistics viewStatistics = orderedRecentViewedProperty.getValue();
            recent_views.add(new RecentView(propertyIndex, viewStatistics));
            // Keeps the first ten entries in sorted order; a map with fewer entries yields all of
            // them.
            if (recent_views.size() == NUMBER_OF_RECENT_VIEWS_TO_INCLUDE) {
                break;
            }
        }
    }

    /**
     * Needs a non-null search with at least a city or a zip code. A search with only a zip code is
     * kept; one with neither is dropped.
     */
    private boolean shouldSearchBeIncluded(ISearch search) {
        return search != null && (search.getCity() != null || search.getZipCode() != null);
    }


    private static Map<PropertyIndex, ViewStatistics> sortRecentViewsByLastViewDateDescending(Map<PropertyIndex, ViewStatistics> recentViews) {
        // The entries are copied into a list because a map cannot be sorted in place.
        List<Map.Entry<PropertyIndex, ViewStatistics>> mapValues = new LinkedList<>(recentViews.entrySet());

        //Sort the map entries using newest last seen date
        Collections.sort(mapValues, (o1, o2) -> {
            // Both dates must be present to compare. An entry missing its statistics or its date
            // falls through to 0 and is treated as equal to any other.
            if (o1 != null && o1.getValue() != null && o1.getValue().getLastViewedAsDate() != null) {
                if (o2 != null && o2.getValue() != null && o2.getValue().getLastViewedAsDate() != null) {
                    // Compares o2 against o1 to get descending order, so a property viewed later
                    // sorts before one viewed earlier.
                    return o2.getValue().getLastViewedAsDate().compareTo(o1.getValue().getLastViewedAsDate())
                            ;
                }
            }

            return 0;
        });

        //Generate new map for ordered objects
        Map<PropertyIndex, ViewStatistics> orderedPropertyViews = new LinkedHashMap<>();
        for (Map.Entry<PropertyIndex, ViewStatistics> mapValue : mapValues) {
            orderedPropertyViews.put(mapValue.getKey(), mapValue.getValue());
        }

        return orderedPropertyViews;
    }

    private List<ISearch> sortSearchByLastRunDescending(List<? extends ISearch> inputSearches) {
        List<ISearch> searches = new ArrayList<>();
        // The copy also widens the element type from a subtype of ISearch to ISearch, so the
        // sorted list can be returned as List<ISearch>.
        searches.addAll(inputSearches);

        Collections.sort(searches, (o1, o2) -> {
            // A null search or a null last-run date compares equal to anything, so such entries
            // are not ordered by date.
            if (o1 == null || o2 == null || o1.getLastRunDate() == null || o2.getLastRunDate() == null) {
                return 0;
            } else {
                // The reversed comparison puts a search run later before one run earlier.
                return o2.getLastRunDate().compareTo(o1.getLastRunDate());
            }
        });

        return searches;
    }

    @Override
    public List<RecentSearch> getRecentSearch() {
        return recent_searches;
    }

    @Override
    public List<RecentView> getRecentView() {
        return recent_views;
    }

    @Override
    public void populate(String memberId) {
        // Views are filled first, then searches for this member under the recent-search label;
        // each step replaces only its own list.
        populateRecentViews(viewedPropertiesManager.getViewedProperties());
        populateRecentSearches(SearchRoomDataSource
                .getInstance()
                .getSearches(memberId, InternalLabel.getRecentSearchLabel()));
    }
}
