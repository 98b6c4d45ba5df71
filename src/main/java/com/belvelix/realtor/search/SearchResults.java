package com.belvelix.realtor.search;

import com.google.android.maps.GeoPoint;
import com.google.inject.Inject;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.map.MapBoundaries;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.FlurryWrapper;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Holds one page or more of summaries. total is the server's count, so size() is below total while
 * more pages remain.
 */
public class SearchResults extends ArrayList<ListingSummary> {

   private static final long serialVersionUID = 1L;

   @Inject
   RecentListingsStore recentListingsStore;

   @Inject
   private FlurryWrapper errorReporter;

   /**
    * Map boundaries for the cluster map. Do *not* confuse with search center or radius, which are specified directly by the
    * {@link SearchCriteria}.
    */
   private MapBoundaries mapBoundaries = MapBoundaries.GLOBAL_MAP;

   @Inject
   ApiGateway apiGateway;

   @Inject
   AppInfo appInfo;

   @Inject
   RecentSearches recentSearches;

   @Inject
   SavedListings savedListings;

   // Total number of listings found by the search.
   int total;

   // Last requested page; incremented before each request.
   int pageNumber = 0;

   private SearchCriteria searchCriteria;

   // Map centering ratio. (Used to zoom out the map boundaries a bit
   // when listings are found at the edges of the viewport.)
   public static final double PADDING_RATIO = 1.1;

   /**
    * Add the listings from the provided JSON response into this collection, then sort them and
    * recompute the map boundaries. Listings already in the collection are kept.
    * 
    * @return this
    * @throws JsonException
    */
   private SearchResults addListings(StrictJsonObject jsonObject) throws JsonException {
      // total is overwritten by every page response, and listings are appended rather than
      // replaced.
      total = jsonObject.getInt("total");
      if (total > 0) {
         // Extract the listings array from its "wrapper".
         StrictJsonArray listings = jsonObject.getJsonArray("items")
               .getJsonObject(0).getJsonArray("ListingDetails");

         // Get a map of listingIds to view dates
         Map<Long, Date> viewDates = recentListingsStore.getListingIdsToViewDates();

         // And construct a listing summary object for each
         // item that was delivered in the response.
         for (int i = 0; i < listings.length(); i++) {
            ListingSummary summary = new ListingSummary().applyJson(listings.getJsonObject(i));
            
            // Overwrite the save date from the saved listings
            savedListings.setSaveDate(summary);
            
            // If there's a recently viewed date for this, recover it now.
            if (viewDates.containsKey(summary.getListingId())) {
               summary.setViewedDate(viewDates.get(summary.getListingId()));
            }
   
            add(summary);
         }
      }
      // The whole list is re-sorted after each page, so appended pages merge into the existing
      // order.
      searchCriteria.sortSummaries(this);
      mapBoundaries = searchCriteria.computeMapBoundaries(this, PADDING_RATIO);
      return this;
   }

   @Override
   public void clear() {
      super.clear();
      total = 0;
      pageNumber = 0;
   }

   public int getTotal() {
      return total;
   }

   @Override
   public boolean remove(Object object) {
      boolean didRemove = super.remove(object);
      if (didRemove) {
         // total is decremented so hasMore and getMore stay consistent after a local removal.
         // Boundaries are recomputed even when nothing was removed, which requires update to have
         // set searchCriteria.
         total--;
      }
      mapBoundaries = searchCriteria.computeMapBoundaries(this, PADDING_RATIO);
      return didRemove;
   }

   public void update(SearchCriteria criteria, Search.SearchListener listener) {
      searchCriteria = criteria;
      // true marks this as a new search, both for the listener and for saving it as recent.
      appendNextPage(listener, true);
   }

   void appendNextPage(Search.SearchListener listener, boolean shouldClearOnSuccess) {
      // ListingsResponseCallbacks is called first, so listings are added before the listener is
      // told.
      ResponseCallbacks callbacks = new ListingsResponseCallbacks()
            .andThenCall(new FireSearchListenerResponseCallbacks(listener, shouldClearOnSuccess));

      // Pre-increment: the first request asks for page 1, and clear resets the counter to 0. A
      // failed request steps the counter back so the same page is requested again.
      apiGateway.makeRequest(searchCriteria.createRequestBuilder(appInfo).setPageNum(++pageNumber), callbacks);
   }
   
   /**
    * Use for testing ONLY. Use appendNextPage()
    */
   void mockAppendNextPage(Search.SearchListener searchListener, boolean shouldClearOnSuccess) {
      // Skips the network and the listing parsing and fires only the listener callbacks. Any
      // exception is discarded.
      ResponseCallbacks callbacks = new FireSearchListenerResponseCallbacks(searchListener, shouldClearOnSuccess);
         
      try {
         callbacks.onSuccess(null);
         callbacks.onComplete();
      } catch (Exception e) {
      }
   }
   
   

   public GeoPoint getCenterGeoPoint() {
      return mapBoundaries.getCenterE6();
   }

   public int getLatitudeSpanE6() {
      return mapBoundaries.getLatitudeSpanE6();
   }

   public int getLongitudeSpanE6() {
      return mapBoundaries.getLongitudeSpanE6();
   }

   public boolean isGlobalMap() {
      // Identity check. This stays true until addListings or remove recomputes the boundaries.
      return mapBoundaries == MapBoundaries.GLOBAL_MAP;
   }

   public boolean hasMore() {
      return size() < getTotal();
   }

   public int getMore() {
      return getTotal() - this.size();
   }

   private class ListingsResponseCallbacks extends ResponseCallbacks {
      @Override
      public void onSuccess(ApiResponse responseObject) throws Exception {
         try {
            addListings(responseObject.getJsonObject());
         } catch (JsonException e) {
            errorReporter.parseError.report(this, "Exception parsing response JSON", e);
            onFailure(responseObject);
         }
      }

      @Override
      public void onFailure(ApiResponse responseObject) {
         pageNumber--;
      }
   }

   private class FireSearchListenerResponseCallbacks extends ResponseCallbacks {
      private Search.SearchListener listener;
      private boolean isNewSearch;

      private FireSearchListenerResponseCallbacks(Search.SearchListener listener, boolean isNewSearch) {
         this.listener = listener;
         this.isNewSearch = isNewSearch;
      }

      @Override
      public void onSuccess(ApiResponse responseObject) throws Exception {
         listener.onSearchResults(isNewSearch);
         // Only new searches are saved as recent, never later pages.
         if (isNewSearch && listener.shouldSaveAsRecent()) {
            recentSearches.saveSearch(searchCriteria);
         }
      }

      @Override
      public void onFailure(ApiResponse apiResponse) {
         listener.onFailure(apiResponse.getErrorMessage());
      }

      @Override
      public void onRequestSend() {
         listener.beforeSearch();
      }

      @Override
      public void onComplete() {
         listener.afterSearch();
      }
   };
}
