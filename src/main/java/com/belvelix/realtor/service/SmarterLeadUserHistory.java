/*
 * Gathers the user's locally stored history, viewed listings and recent searches, into one object
 * whose snake_case fields hold plain ids, dates, counts and resource-type strings. load reads view
 * statistics from RecentListingsStore and searches from RecentSearchManager. It wraps each view in
 * a RecentView and turns each search into search criteria and then into a RecentSearch. Both
 * wrapper types set mapi_resource_type to a name from the private SmartLeadMapiResourceType enum.
 */
package com.belvelix.realtor.service;

import com.belvelix.javalib.model.ISearch;
import com.belvelix.javalib.model.domain.MapiResourceType;
import com.belvelix.javalib.model.domain.SavedSearch;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor.search.manager.AbstractSearchManager;
import com.belvelix.realtor.search.manager.RecentSearchManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SmarterLeadUserHistory {
    /**
     * Filled by load; index i holds the i-th search from RecentSearchManager.
     */
    private RecentSearch[] recent_searches;

    /**
     * Builds a fresh history on each call; nothing is cached between calls.
     */
    public static SmarterLeadUserHistory load() {
        SmarterLeadUserHistory userHistory = new SmarterLeadUserHistory();
        Map<IdItem, RecentListingsStore.ViewStatistics> recentViews = RecentListingsStore.getInstance().getRecentViews();
        List<ISearch> recentSearches = RecentSearchManager.getRecentSearches();
        // Views are added in the map's iteration order.
        for (Map.Entry<IdItem, RecentListingsStore.ViewStatistics> iidItemViewStatisticsEntry : recentViews.entrySet()) {
            // The list is created on the first entry only, so with no recent views recent_views
            // stays null rather than empty.
            if (userHistory.recent_views == null) {
                userHistory.recent_views = new ArrayList<RecentView>();
            }

            IdItem item = iidItemViewStatisticsEntry.getKey();
            RecentListingsStore.ViewStatistics statistics = iidItemViewStatisticsEntry.getValue();
            userHistory.recent_views.add(new RecentView(item, statistics));
        }

        // Always true for the new instance, so the array is sized exactly to the search count;
        // with no searches it is a zero-length array, not null.
        if (userHistory.recent_searches == null) {
            // Make sure the array is big enough to add all the local searches
            userHistory.recent_searches = new RecentSearch[recentSearches.size()];
        }

        // Translate each local recent search into a RecentSearch object
        int localArrayItem = 0;
        for (ISearch search : recentSearches) {
            // Every slot of the newly created array is null, so each search is converted, in list
            // order.
            if (userHistory.recent_searches[localArrayItem] == null) {
                // Search Criteria object to hold the stats for this search (i.e. first ran date, last ran date, etc.)
                AbstractSearchCriteria criteria = AbstractSearchManager.toSearchCriteria(search);
                userHistory.recent_searches[localArrayItem] = new RecentSearch(criteria);
            }
            localArrayItem++;
        }

        return userHistory;
    }

    /**
     * Set only by load; null when there are no recent views.
     */
    private List<RecentView> recent_views;

    public static class RecentView {
        // Listing and property ids can be any combination of set fields.  Either one might be set, neither or both
        public String property_id;
        public String listing_id;
        public String plan_id;
        public String mapi_resource_type;
        public long views;
        public Date first_viewed;
        public Date last_viewed;
        public RecentView(IdItem item, RecentListingsStore.ViewStatistics statistics) {
            // Ids are stored as decimal strings only when positive; 0 or below leaves the field
            // null. Example: master property id 42, listing id 0 and plan id 0 give property_id
            // "42" and null for the other two.
            if (item.getMasterPropertyId() > 0)
                property_id = item.getMasterPropertyId() + "";
            if (item.getMasterListingId() > 0)
                listing_id = item.getMasterListingId() + "";
            if (item.getPlanId() > 0)
                plan_id = item.getPlanId() + "";

             // A SOLD or NOTFORSALE status overrides the item type, so a sold rental is still
             // reported as not_for_sale. Otherwise for_rent items are rental, and every other type
             // is for_sale.
             if (statistics.getStatus() == RecentListingsStore.ViewStatistics.Status.NOTFORSALE || statistics.getStatus() == RecentListingsStore.ViewStatistics.Status.SOLD ) {
                 mapi_resource_type = SmartLeadMapiResourceType.not_for_sale.toString();
             } else {
                 if (item.getType().getMapiResourceType() == MapiResourceType.for_rent)
                     mapi_resource_type = SmartLeadMapiResourceType.rental.toString();
                 else
                    mapi_resource_type = SmartLeadMapiResourceType.for_sale.toString();
            }

            views = statistics.getViewCount();
            first_viewed = statistics.getFirstViewed();
            last_viewed = statistics.getLastViewed();
        }
    }

    public static class RecentSearch {
        public SavedSearch.Query query;
        public Date last_ran;
        public Date first_ran;
        public long items_viewed;
        public String mapi_resource_type;

        public RecentSearch(AbstractSearchCriteria criteria) {
            AbstractSearchCriteria.SearchStatistics statistics = criteria.getSearchStatistics();

            last_ran = statistics.getLastRan();
            first_ran = statistics.getFirstRan();
            items_viewed = statistics.getItemsViewed();
            // The cast requires criteria to be a FormSearchCriteria; any other type throws
            // ClassCastException here.
            SavedSearch savedSearch = AbstractSearchManager.toSavedSearch((FormSearchCriteria) criteria);
            query = savedSearch.query;
            // The criteria's sort replaces the sort the saved-search query had.
            // is_new_construction is only ever set to "true", so when the flag is false the query
            // keeps its own value.
            query.sort = criteria.getSortOption().getValue();
            if (criteria.isNewConstruction())
                query.is_new_construction = "true";

            // Rental criteria are checked first. Otherwise, a prop_status equal to the string of
            // PropertyStatus.not_for_sale gives not_for_sale, and everything else, including a
            // null prop_status, gives for_sale.
            if (criteria instanceof RentSearchCriteria)
                mapi_resource_type = SmartLeadMapiResourceType.rental.toString();
            else if (savedSearch.query != null && savedSearch.query.prop_status != null && savedSearch.query.prop_status.equals(PropertyStatus.not_for_sale.toString())) {
                mapi_resource_type = SmartLeadMapiResourceType.not_for_sale.toString();
            }
            else
                mapi_resource_type = SmartLeadMapiResourceType.for_sale.toString();
        }
    }

    // Values sent in the mapi_resource_type fields.
    private enum SmartLeadMapiResourceType {
        /**
         * A constant's toString is its name, for example "rental", and that string is what gets
         * stored.
         */
        for_sale, not_for_sale, rental
    }
}
