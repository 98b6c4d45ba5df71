/*
 * Builds the user-history part of a lead from stored view statistics and recent search criteria.
 * Each RecentView comes from one listing's id item and its view statistics. Each RecentSearch
 * comes from one search criteria: it takes the run statistics and, for form searches, the query
 * that the saved-search serializer produces. Both classes reduce the resource type to one of the
 * three SmartLeadMapiResourceType names, but they rank the cases differently.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.search.FormSearchCriteriaSerializer;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.util.IdItem;

import java.util.Date;
import java.util.List;

/**
 * The listing views and recent searches sent with a lead. Field names are the snake_case keys of
 * the outgoing data.
 */
public class SmarterLeadUserHistory {
    public List<RecentView> recent_views;
    public RecentSearch[] recent_searches;

    public static class RecentView {
        // either id may be set, neither or both
        public String property_id;
        public String listing_id;
        public String plan_id;
        public String mapi_resource_type;
        public long views;
        public Date first_viewed;
        public Date last_viewed;

        public RecentView(IdItem item, RecentListingsStore.ViewStatistics statistics) {
            // An id of zero or less leaves its field null. Concatenating with "" writes a positive
            // id as decimal text, so 1234 becomes "1234".
            if (item.getMasterPropertyId() > 0)
                property_id = item.getMasterPropertyId() + "";
            if (item.getMasterListingId() > 0)
                listing_id = item.getMasterListingId() + "";
            if (item.getPlanId() > 0)
                plan_id = item.getPlanId() + "";

            // not-for-sale and sold come before the item's own type
            if (statistics.getRecordStatus() == RecentListingsStore.ViewStatistics.Status.NOTFORSALE
                    || statistics.getRecordStatus() == RecentListingsStore.ViewStatistics.Status.SOLD) {
                // Record status is checked before the item's type, so a rental item whose record
                // is sold or off the market is still sent as not_for_sale. RecentSearch ranks
                // these cases the other way.
                mapi_resource_type = SmartLeadMapiResourceType.not_for_sale.toString();
            } else if (item.getType().getMapiResourceType() == MapiResourceType.RENTAL) {
                mapi_resource_type = SmartLeadMapiResourceType.rental.toString();
            } else {
                mapi_resource_type = SmartLeadMapiResourceType.for_sale.toString();
            }

            // All three values come from the same statistics object that decided the status above.
            views = statistics.getViewedTime();
            first_viewed = statistics.getFirstViewedAsDate();
            last_viewed = statistics.getLastViewedAsDate();
        }
    }

    public static class RecentSearch {
        public SavedSearchesService.Query query;
        public Date last_ran;
        public Date first_ran;
        public long items_viewed;
        public String mapi_resource_type;

        public RecentSearch(SearchCriteria criteria) {
            RecentSearches.SearchStatistics statistics = criteria.getSearchStatistics();
            // Criteria without statistics leave last_ran and first_ran null and items_viewed at 0.
            if (statistics != null) {
                last_ran = statistics.getLastRunAsDate();
                first_ran = statistics.getFirstRunAsDate();
                items_viewed = statistics.getItemsViewed();
            }
            if (criteria instanceof FormSearchCriteria) {
                // A fresh SavedSearch is filled only to take its query. When setSavedResource
                // returns false the query stays null, and criteria that are not form criteria
                // never get one.
                SavedSearchesService.SavedSearch savedSearch = new SavedSearchesService.SavedSearch();
                if (FormSearchCriteriaSerializer.setSavedResource((FormSearchCriteria) criteria, null, savedSearch)) {
                    query = savedSearch.query;
                }
            }

            // a rental search is never reported as not-for-sale
            if (criteria.isRentalSearch())
                mapi_resource_type = SmartLeadMapiResourceType.rental.toString();
            else if (criteria.isSoldSearch())
                mapi_resource_type = SmartLeadMapiResourceType.not_for_sale.toString();
            else
                mapi_resource_type = SmartLeadMapiResourceType.for_sale.toString();
        }
    }

    // the constant names are the values sent in mapi_resource_type
    private enum SmartLeadMapiResourceType {
        for_sale, rental, not_for_sale
    }
}
