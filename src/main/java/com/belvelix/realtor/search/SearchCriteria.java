/*
 * Abstract base for search criteria. It holds a display description, a header prefix looked up
 * from a string resource, and the selected sort style along with its allowed options. Its static
 * factories build FormSearchCriteria or id-based subclasses for saved, recent, nearby, MLS id, geo
 * and lat/long searches, and for saved or recent listings. Most factories take the session sort
 * style and fall back to price descending. Subclasses supply the Search, request builder, center
 * and display strings, and SearchResults calls sortSummaries and computeMapBoundaries after each
 * page arrives. Being Serializable lets an instance travel in an Intent extra and come back
 * through forRealtorIntent.
 */
package com.belvelix.realtor.search;

import android.content.Intent;
import android.net.Uri;

import com.belvelix.realtor.R;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtor.map.MapBoundaries;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtorlib.util.QuasiComparable;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;

public abstract class SearchCriteria implements Serializable, QuasiComparable {

   public static final String UNKNOWN_ADDRESS_TEXT = "Unknown address";

   /**
    * The factories below pass one of these flags as the last FormSearchCriteria constructor
    * argument: the nearby factories pass the GPS flag, all others the supplied-location flag.
    */
   public static final boolean USE_SUPPLIED_LOCATION_CRITERIA = false;
   public static final boolean USE_GPS_TO_GET_LOCATION = true;

   private static final long serialVersionUID = 1L;

   /**
    * Nullable; part of equals and hashCode.
    */
   private String description;

   /**
    * Allowed choices for sortStyle; the constructor reads element 0 when the requested style is
    * not among them.
    */
   protected SortStyle[] sortStyleOptions;

   protected SortStyle sortStyle;

   /**
    * Null when the constructor gets -1 or after initNewSearch.
    */
   private String headerPrefix;

   // Falls back to the first sort option when the given sort style is not one of the options.
   public SearchCriteria(final SortStyle[] sortStyleOptions, SortStyle sortStyle,
                         final int headerPrefixResId) {
      // Precondition: sortStyle is non-null, and sortStyleOptions is non-empty whenever the style
      // is not in it. For example, a session style missing from RADIUS_SEARCH_OPTIONS becomes that
      // array's first entry.
      if (!sortStyle.isIn(sortStyleOptions)) {
         sortStyle = sortStyleOptions[0];
      }
      this.sortStyleOptions = sortStyleOptions;
      this.sortStyle = sortStyle;
      // -1 is the "no prefix" value the factories pass; any other id is resolved through the
      // application instance, so it must already exist.
      if (headerPrefixResId != -1) {
         headerPrefix = RealtorApplication.getInstance().getString(headerPrefixResId);
      } else {
         headerPrefix = null;
      }
   }

   /**
    * Built exactly like forRecentSearch, with no header prefix.
    */
   public static FormSearchCriteria forSavedSearch() {
      return new FormSearchCriteria(SortStyle.DEFAULT_FOR_SEARCH_OPTIONS,
            getSessionSortStyle(SortStyle.PRICE_DESC), -1, USE_SUPPLIED_LOCATION_CRITERIA);
   }

   public static FormSearchCriteria forRecentSearch() {
      return new FormSearchCriteria(SortStyle.DEFAULT_FOR_SEARCH_OPTIONS,
            getSessionSortStyle(SortStyle.PRICE_DESC), -1, USE_SUPPLIED_LOCATION_CRITERIA);
   }

   /**
    * Creates a new search form with no radius.
    */
   public static FormSearchCriteria forNewSearch() {
      FormSearchCriteria searchCriteria = new FormSearchCriteria(
            SortStyle.DEFAULT_FOR_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.PRICE_DESC), -1,
            USE_SUPPLIED_LOCATION_CRITERIA);
      // Setting the radius is the only difference from forRecentSearch.
      searchCriteria.setRadius(0.0);
      return searchCriteria;
   }

   /**
    * Resets an existing form for reuse: it is no longer a saved search, and the header shows no
    * prefix.
    */
   public static void initNewSearch(FormSearchCriteria searchCriteria) {
      searchCriteria.unsave();
      searchCriteria.setHeaderPrefix(null);
   }

   public static FormSearchCriteria forNearbyHomes() {
      return new FormSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.PRICE_DESC),
            R.string.near_prefix, USE_GPS_TO_GET_LOCATION);
   }

   public static FormSearchCriteria forNearbyOpenHouses(Date openHouseDate) {
      // Uses the fixed OPEN_HOUSE_ASC sort instead of the session sort style, and a radius of 5.0
      // rather than the form's default.
      FormSearchCriteria criteria = new FormSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS,
            SortStyle.OPEN_HOUSE_ASC, R.string.near_prefix, USE_GPS_TO_GET_LOCATION);
      criteria.setOpenHouseDate(openHouseDate);
      criteria.setRadius(5.0);
      return criteria;
   }

   public static FormSearchCriteria forNearbyRentals() {
      FormSearchCriteria searchCriteria = new FormSearchCriteria(
            SortStyle.RADIUS_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.PRICE_DESC), R.string.near_prefix,
            USE_GPS_TO_GET_LOCATION);
      searchCriteria.setPropertyTypes(EnumSet.of(PropertyType.RENTAL));
      return searchCriteria;
   }

   public static FormSearchCriteria forMlsid(String mlsid) {
      // Borrows the saved-listings sort options even though it is a form search.
      FormSearchCriteria criteria = new FormSearchCriteria(SortStyle.SAVED_LISTINGS_OPTIONS,
            getSessionSortStyle(SortStyle.PRICE_DESC), R.string.mlsid_prefix, USE_SUPPLIED_LOCATION_CRITERIA);
      criteria.setMlsId(mlsid);
      return criteria;
   }

   public static FormSearchCriteria forGeoIntent(Intent intent) {
      Uri uri = intent.getData();
      FormSearchCriteria searchCriteria = forGeoUri(uri);
      // Set after forGeoUri because forLatLong leaves the description unset.
      searchCriteria.setDescription(UNKNOWN_ADDRESS_TEXT);
      return searchCriteria;
   }

   public static FormSearchCriteria forGeoUri(Uri uri) {
      // Only the "lat,long" part before the query is used; the query is ignored.
      String query[] = uri.getSchemeSpecificPart().split("\\?");

      // Example: a scheme-specific part of "37.7,-122.4?q=x" gives latitude 37.7 and longitude
      // -122.4. Input without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric
      // part throws NumberFormatException.
      String latlong[] = query[0].split(",");
      LatLong ll = new LatLong(Double.parseDouble(latlong[0]), Double.parseDouble(latlong[1]));
      return forLatLong(ll);
   }

   public static FormSearchCriteria forLatLong(LatLong ll) {
      FormSearchCriteria criteria = new FormSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS,
            getSessionSortStyle(SortStyle.PRICE_DESC), R.string.near_prefix, USE_SUPPLIED_LOCATION_CRITERIA);
      criteria.setGeoSearch(true);
      criteria.setLocationCriteria(LocationCriteria.fromLatLong(ll));
      return criteria;
   }

   /**
    * Created a criteria object from Intent.
    */
   public static SearchCriteria forRealtorIntent(Intent i) {
      // Returns null when the intent has no "searchCriteria" extra; the cast throws if that extra
      // holds some other Serializable.
      return (SearchCriteria) i.getSerializableExtra("searchCriteria");
   }

   /**
    * Used for the saved listings map view.
    * 
    * @param listingsIds
    *           Saved listing ids.
    */
   public static SearchByIdSearchCriteria forSavedListings(Long... listingsIds) {
      // Always starts sorted by save date, newest first, ignoring the session sort style.
      return new SavedListingsSearchCriteria(SortStyle.SAVED_LISTINGS_OPTIONS,
            SortStyle.SAVE_DATE_DESC, listingsIds);
   }

   /**
    * Used for recent listings map view.
    * 
    * @param listingIds
    *           Listings that have been viewed by the user.
    */
   public static SearchByIdSearchCriteria forRecentListings(Long... listingIds) {
      // Always starts sorted by view date, newest first, ignoring the session sort style.
      return new RecentlyViewedSearchCriteria(SortStyle.RECENT_LISTINGS_OPTIONS,
            SortStyle.VIEW_DATE_DESC, listingIds);
   }

   /**
    * Create a Search that goes along with this SearchCriteria.
    */
   public abstract Search createSearch(SearchResults results);

   /**
    * Subclasses must implement this to define the default value for isSavedSearch.
    */
   public abstract boolean isSavedSearch();

   /**
    * Subclasses must implement this to define the default value for isMapSearch.
    */
   public abstract boolean isMapSearch();

   /**
    * Subclasses must implement this to define the default value for isSystemSearch.
    */
   public abstract boolean isSystemSearch();

   public abstract LatLong getSearchCenter();
   
   public abstract String getSearchFormattedAddress();

   abstract AbstractSearchRequestBuilder createRequestBuilder(AppInfo appInfo);

   /**
    * The base class ignores the JSON; this is a hook for subclasses.
    */
   public void applyRecentSearchJson(StrictJsonObject json, DateProvider dateProvider)
         throws JsonException {
   }

   /**
    * Null in the base class means there is no recent-search JSON to store.
    */
   public StrictJsonObject toRecentSearchJson() throws JsonException {
      return null;
   }

   /**
    * The parameters passed in to the search engine, formatted for display.
    */
   public abstract String getFormattedCriteria();

   /**
    * All the details from the criteria, in a readable form.
    */
   public abstract String getDetailedDescription();

   public String getFormattedDescription() {
      return "";
   }

   /**
    * A short summary of the search.
    */
   public String getDescription() {
      return description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   /**
    * Defaults to the plain description.
    */
   public String getSearchableDescription() {
      return getDescription();
   }

   /**
    * Sorts in place. SearchResults calls this after every page, so earlier pages are re-sorted
    * together with new ones, and a null comparator keeps the current order.
    */
   public void sortSummaries(SearchResults summaries) {
      Comparator<ListingSummary> comparator = getSelectedSortStyle().getComparator();
      if (comparator != null) {
         Collections.sort(summaries, comparator);
      }
   }

   public SortStyle[] getSortStyleOptions() {
      return sortStyleOptions;
   }

   protected void setSortStyleOptions(final SortStyle[] sortStyleOptions) {
      this.sortStyleOptions = sortStyleOptions;
   }

   /**
    * Unlike the constructor, this does not check the style against sortStyleOptions.
    */
   public void setSortStyle(final SortStyle sortStyle) {
      this.sortStyle = sortStyle;
   }

   public SortStyle getSelectedSortStyle() {
      return sortStyle;
   }

   public String getHeaderPrefix() {
      return headerPrefix;
   }

   public void setHeaderPrefix(String headerPrefix) {
      this.headerPrefix = headerPrefix;
   }

   /**
    * Package-private so SearchResults can recompute bounds after adding or removing listings; it
    * passes PADDING_RATIO, which is 1.1.
    */
   MapBoundaries computeMapBoundaries(SearchResults summaries, double padding) {
      return MapBoundaries.fromListingSummaries(summaries, padding);
   }

   /**
    * Uses the default only when no sort style has been stored for the session.
    */
   private static SortStyle getSessionSortStyle(final SortStyle howToSortDefault) {
      SortStyle s = SortStyle.getSessionSortStyle();
      if (s == null)
         s = howToSortDefault;
      return s;
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((description == null) ? 0 : description.hashCode());
      result = prime * result + ((headerPrefix == null) ? 0 : headerPrefix.hashCode());
      result = prime * result + ((sortStyle == null) ? 0 : sortStyle.hashCode());
      // Arrays.hashCode makes option arrays with the same contents hash alike, matching
      // Arrays.equals in equals.
      result = prime * result + Arrays.hashCode(sortStyleOptions);
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // Because runtime classes are compared, criteria of different subclasses are never equal,
      // even when their fields match.
      if (getClass() != obj.getClass())
         return false;
      SearchCriteria other = (SearchCriteria) obj;
      if (description == null) {
         if (other.description != null)
            return false;
      } else if (!description.equals(other.description))
         return false;
      if (headerPrefix == null) {
         if (other.headerPrefix != null)
            return false;
      } else if (!headerPrefix.equals(other.headerPrefix))
         return false;
      if (sortStyle == null) {
         if (other.sortStyle != null)
            return false;
      } else if (!sortStyle.equals(other.sortStyle))
         return false;
      if (!Arrays.equals(sortStyleOptions, other.sortStyleOptions))
         return false;
      return true;
   }

   /**
    * True for any two instances of the same runtime class, whatever their fields hold.
    */
   public boolean quasiEquals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      return true;
   }

   @Override
   public String toString() {
      return "SearchCriteria [sortStyle=" + sortStyle + ", sortStyleOptions="
            + Arrays.toString(sortStyleOptions) + ", description=" + description + ", headerPrefix="
            + headerPrefix + "]";
   }

}
