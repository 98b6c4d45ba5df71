/*
 * Serves as the base for all search criteria. It holds the sort options, the selected sort style,
 * the description, the header prefix, the load description and the search statistics. Static
 * factories build each kind of search. They choose the option set and a default style, which a
 * session-wide style overrides through getSessionSortStyle, and then set flags such as sold, geo,
 * radius and page size. Subclasses answer the abstract query methods and create the Search. equals
 * and hashCode cover only the description, the header prefix, the style and the options.
 * quasiEquals compares only the class. The type is Serializable, so criteria can travel as an
 * intent extra, which forRealtorIntent reads back.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtorlib.map.MapBoundaries;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.QuasiComparable;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * A set of criteria used to bound a {@link Search}.
 */
public abstract class SearchCriteria implements Serializable, QuasiComparable
{
    public interface Paginatable
    {
        public int getPageNumber();

        public void setPageNumber(int pageNumber);

        public int getPageSize();

        public void setPageSize(int pageSize);
    }

    /**
     * Implemented by criteria that issue their own request and report to the given callbacks, as
     * SearchByIdSearchCriteria does.
     */
    public interface RequestMaker
    {
        public abstract void makeRequest(SearchCallbacks callbacks);
    }

    public interface RequestBuilderProvider {

        public AbstractSearchRequestBuilder getRequestBuilder();
    }
    private static final long serialVersionUID = 1L;

    /**
     * The string constants below call getString on this context during class initialization, so
     * the class must not load before the application instance exists.
     */
    protected static final Context ctxt = RealtorBaseApplication.getInstance();

    static final String LOG_TAG = SearchCriteria.class.getSimpleName();

    /**
     * Statistics and the load description are not part of equals or hashCode.
     */
    private RecentSearches.SearchStatistics mSearchStatistics;

    private String mDescription;

    private String mHeaderPrefix;

    private String mLoadDescription;

    /**
     * These booleans are passed as the last constructor argument of SaleSearchCriteria,
     * RentalSearchCriteria and FindMeSearchCriteria.
     */
    public static final boolean USE_GPS_TO_GET_LOCATION = true;

    public static final boolean USE_SUPPLIED_LOCATION_CRITERIA = false;

    public static final String UNKNOWN_ADDRESS_TEXT = ctxt.getString(R.string.criteria_unknown_address);

    public static final String SEARCHING_TEXT = ctxt.getString(R.string.searching);

    /**
     * Factories store the SortStyle constant arrays here directly. validateSortSetting recognises
     * them with Arrays.equals, so the array contents must not be modified.
     */
    protected SortStyle mSortStyleOptions[];

    protected SortStyle mSortStyle;

    public SearchCriteria(SortStyle[] sortStyleOptions, SortStyle sortStyle, int headerPrefixId,
            int loadDescriptionId)
    {
        // A style that is not among the options falls back to the first option. The options must
        // therefore be non-empty, and sortStyle must not be null.
        if (!sortStyle.isIn(sortStyleOptions))
        {
            sortStyle = sortStyleOptions[0];
        }
        mSortStyleOptions = sortStyleOptions;
        mSortStyle = sortStyle;
        // Both -1 and 0 mean no resource and leave the field null; Android never assigns 0 as a
        // resource id.
        if (headerPrefixId != -1 && headerPrefixId != 0)
        {
            mHeaderPrefix = ctxt.getString(headerPrefixId);
        }
        if (loadDescriptionId != -1 && loadDescriptionId != 0)
        {
            mLoadDescription = ctxt.getString(loadDescriptionId);
        }
    }

    public static FormSearchCriteria forSavedSearch(boolean isRental)
    {
        // A saved search starts from the same defaults as a recent search.
        FormSearchCriteria criteria = SearchCriteria.forRecentSearch(isRental);
        return criteria;
    }

    /**
     * Create a new search criteria for a recent search
     */
    public static FormSearchCriteria forRecentSearch(boolean isRental)
    {
        return isRental ? forDefaultRentalSearch() : forDefaultSaleSearch();
    }

    /**
     * Create a new search criteria from the default criteria with all filters reset
     */
    public static SaleSearchCriteria forNewSaleSearch()
    {
        SaleSearchCriteria criteria = forDefaultSaleSearch();
        // forNewSoldSearch builds on this method, so the sold variant also starts with radius 0.
        criteria.setRadius(0);
        return criteria;
    }

    /**
     * Create a new search criteria for a rentals from the default criteria with all filters reset
     */
    public static RentalSearchCriteria forNewRentalSearch()
    {
        RentalSearchCriteria criteria = forDefaultRentalSearch();
        criteria.setRadius(0);
        return criteria;
    }



    /**
     * Create a new search criteria for sold homes from the default criteria with all filters reset
     */
    public static SaleSearchCriteria forNewSoldSearch()
    {
        SaleSearchCriteria criteria = forNewSaleSearch();
        // Only the flag changes, and the options stay DEFAULT_FOR_SEARCH_OPTIONS. If this criteria
        // later passes through validateSortSetting as a sold search, it switches to
        // SOLD_SEARCH_OPTIONS with PRICE_DESC.
        criteria.setSoldSearch(true);
        return criteria;
    }

    /**
     * Reset a search criteria
     */
    public static void reset(FormSearchCriteria criteria)
    {
        // Clears the stored identity, the load description and the header prefix, and returns to
        // page 0. Filters and sort settings are left unchanged.
        criteria.clearIdAndSaveDate();
        criteria.setLoadDescription(null);
        criteria.setHeaderPrefix(null);
        criteria.setPageNumber(0);
    }

    /**
     * Check sort style options
     */
    public static void validateSortSetting(FormSearchCriteria searchCriteria)
    {
        // Aligns the option set and the style with the search type. The sold check runs before the
        // for-sale check. Only option arrays equal to the known constants are recognised. For
        // example, a for-sale criteria still carrying SOLD_SEARCH_OPTIONS is moved to
        // DEFAULT_FOR_SEARCH_OPTIONS sorted by PRICE_DESC.
        SortStyle[] newSortOpts;
        SortStyle newSortStyle;
        boolean isRadiusSoldSearchOpts;
        boolean isSoldSearchOpts;
        boolean isRadiusRentalSearchOpts;
        boolean isRentalSearchOpts;
        SortStyle[] sortOpts = searchCriteria.getSortStyleOptions();
        isRadiusSoldSearchOpts = Arrays.equals(sortOpts, SortStyle.RADIUS_SOLD_SEARCH_OPTIONS);
        isSoldSearchOpts = Arrays.equals(sortOpts, SortStyle.SOLD_SEARCH_OPTIONS);
        if (searchCriteria.isSoldSearch())
        {

            // Either sold option set counts as valid, so radius sold options survive.
            if (!isRadiusSoldSearchOpts && !isSoldSearchOpts)
            {
                newSortOpts = SortStyle.SOLD_SEARCH_OPTIONS;
                newSortStyle = SortStyle.PRICE_DESC;
                searchCriteria.setSortStyleOptions(newSortOpts);
                searchCriteria.setSortStyle(newSortStyle);
            }
        }
        else if (searchCriteria.isForSaleSearch())
        {
            if (isRadiusSoldSearchOpts || isSoldSearchOpts)
            {
                newSortOpts = SortStyle.DEFAULT_FOR_SEARCH_OPTIONS;
                newSortStyle = SortStyle.PRICE_DESC;
                searchCriteria.setSortStyleOptions(newSortOpts);
                searchCriteria.setSortStyle(newSortStyle);
            }
        }
        else
        // not for sale, sold search so must be rental search
        {
            // The rental comparisons are only needed in this branch. A criteria that is neither
            // sold, for sale nor rental is left untouched.
            isRadiusRentalSearchOpts = Arrays.equals(sortOpts, SortStyle.RADIUS_RENTAL_SEARCH_OPTIONS);
            isRentalSearchOpts = Arrays.equals(sortOpts, SortStyle.DEFAULT_RENTAL_SEARCH_OPTIONS);
            if (searchCriteria.isRentalSearch())
            {
                // CLOSE_TO_ORIGIN_ASC is kept whatever the options are, as forNearbyRentals uses
                // it with RADIUS_RENTAL_SEARCH_OPTIONS.
                if (searchCriteria.mSortStyle != SortStyle.CLOSE_TO_ORIGIN_ASC)
                {
                    if (!isRadiusRentalSearchOpts && !isRentalSearchOpts)
                    {
                        newSortOpts = SortStyle.DEFAULT_RENTAL_SEARCH_OPTIONS;
                        newSortStyle = SortStyle.BEST_MATCH_DESC;
                        searchCriteria.setSortStyleOptions(newSortOpts);
                        searchCriteria.setSortStyle(newSortStyle);
                    }
                }
            }
        }
    }

    /**
     * Create a new search criteria for finding an address using current location
     */
    public static FindMeSearchCriteria forFindMeSearch()
    {
        // Uses the session style if one is set, otherwise CLOSE_TO_ORIGIN_ASC. If that style is
        // not in RADIUS_SEARCH_OPTIONS, the constructor falls back to the first option.
        return new FindMeSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.CLOSE_TO_ORIGIN_ASC),
                R.string.near_prefix, R.string.load_desc_nearby_homes_for_sale, USE_GPS_TO_GET_LOCATION);
    }

    /**
     * Create a new search criteria for near locations for sale
     */
    public static SaleSearchCriteria forNearbyHomes()
    {
        return new SaleSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.CLOSE_TO_ORIGIN_ASC),
                R.string.near_prefix, R.string.load_desc_nearby_homes_for_sale, USE_GPS_TO_GET_LOCATION);
    }

    public static RentalSearchCriteria forNearbyRentals()
    {
        return new RentalSearchCriteria(SortStyle.RADIUS_RENTAL_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.CLOSE_TO_ORIGIN_ASC),
                R.string.near_prefix, R.string.load_desc_nearby_rentals, USE_GPS_TO_GET_LOCATION);
    }

    /**
     * Create a new search criteria for near schools
     */
    public static SaleSearchCriteria forNearbySchoolsOnly()
    {
        SaleSearchCriteria criteria = new SaleSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.CLOSE_TO_ORIGIN_ASC),
                R.string.near_prefix, R.string.load_desc_nearby_schools, USE_GPS_TO_GET_LOCATION);
        return criteria;
    }

    /**
     * Create a new search criteria for nearby sold homes
     */
    public static SaleSearchCriteria forNearbySoldHomes()
    {
        SaleSearchCriteria criteria = forNearbyHomes();
        // Replacing the options after construction bypasses the constructor's membership check, so
        // the selected style is not rechecked against the new set.
        criteria.mSortStyleOptions = SortStyle.RADIUS_SOLD_SEARCH_OPTIONS;
        criteria.setSoldSearch(true);
        criteria.setLoadDescription(ctxt.getString(R.string.load_desc_nearby_sold));
        return criteria;
    }

    public static SaleSearchCriteria forNearbyOpenHouses()
    {
        // Open houses use the fixed OPEN_HOUSE_DESC style rather than the session style, and start
        // with radius 5.
        SaleSearchCriteria criteria = new SaleSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS,
                SortStyle.OPEN_HOUSE_DESC, R.string.near_prefix, R.string.load_desc_nearby_open_houses, USE_GPS_TO_GET_LOCATION);
        criteria.setIsOpenHouseSearch(true);
        criteria.setRadius(5);
        return criteria;
    }

    /**
     * Create a new search criteria for a listed MLS ID
     */
    public static SaleSearchCriteria forMlsid(String mlsId)
    {
        SaleSearchCriteria criteria = new SaleSearchCriteria(SortStyle.MLS_ID_SEARCH_OPTIONS,
                getSessionSortStyle(SortStyle.PRICE_DESC), R.string.mlsid_prefix, -1, USE_SUPPLIED_LOCATION_CRITERIA);
        criteria.setMlsId(mlsId);
        return criteria;
    }

    /**
     * Create a new search criteria for an intent request
     */
    public static SaleSearchCriteria forGeoIntent(Intent intent)
    {

        SaleSearchCriteria criteria;
        Uri data = intent.getData();
        criteria = forGeoUri(data);

        // The description is set to the unknown-address text whether or not the coordinates
        // parsed.
        criteria.setDescription(UNKNOWN_ADDRESS_TEXT);

        return criteria;

    }

    public static SaleSearchCriteria forGeoUri(Uri data)
    {
        Exception ex = null;
        SaleSearchCriteria criteria;
        // Try "lat,lon" first, then fall back to "?q=lat lon"
        String schemeSpec = data.getSchemeSpecificPart();
        // For example, "geo:37.7,-122.4?z=10" has the scheme-specific part "37.7,-122.4?z=10". The
        // text before '?' splits into "37.7" and "-122.4".
        String[] latLon = schemeSpec.split("\\?")[0].split(",");
        // This value is kept if both parse attempts fail.
        LatLong latLong = LatLong.GEOGRAPHIC_CENTER_USA;
        try
        {

            // Input without a comma yields a one-element array, and the resulting index error is
            // recorded like a number error.
            latLong = new LatLong(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
        }
        catch (NumberFormatException e)
        {
            ex = e;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {

            ex = e;
        }

        if (ex != null)
        {
            // Example: with "?q=37.7 -122.4", the first attempt fails on the empty text before
            // '?'. The fallback then splits "37.7 -122.4" on the space.
            latLon = schemeSpec.split("\\?q=");
            if (latLon.length > 1)
            {
                String geoQuery = latLon[1];
                latLon = geoQuery.split(" ");
                if (latLon.length > 1)
                {
                    try
                    {
                        latLong = new LatLong(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
                        // A successful fallback clears the recorded error, so nothing is logged.
                        ex = null;

                    }
                    catch (NumberFormatException e)
                    {
                        ex = e;
                    }
                }
            }
        }

        // The failure is only logged; the criteria is still built around the default center.
        if (ex != null)
        {
            String errMsg = "11:Failed to parse lat/lon from [" + data + "]";
            Log.e(LOG_TAG, errMsg, ex);
        }
        // The constant is false and is passed as isRental, so forLatLong builds a
        // SaleSearchCriteria and the cast holds.
        criteria = (SaleSearchCriteria) forLatLong(latLong, USE_SUPPLIED_LOCATION_CRITERIA);
        return criteria;
    }

    /**
     * Create a new search criteria for a certain geographic area
     */
    public static FormSearchCriteria forLatLong(LatLong latLong, boolean isRental)
    {
        // Both branches use the session style or PRICE_DESC, the near prefix and no load
        // description.
        FormSearchCriteria sc = isRental ? new RentalSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.PRICE_DESC), R.string.near_prefix,
                        -1, USE_SUPPLIED_LOCATION_CRITERIA)
                : new SaleSearchCriteria(SortStyle.RADIUS_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.PRICE_DESC), R.string.near_prefix, -1,
                        USE_SUPPLIED_LOCATION_CRITERIA);
        sc.setGeoSearch(true);
        // The single point becomes the location criteria, and the geo flag marks the search as
        // point-based.
        sc.setLocationCriteria(LocationCriteria.fromLatLong(latLong));
        return sc;
    }

    public static SaleSearchCriteria forMapLocation(LocationCriteria locationCritera, boolean isSold, boolean isJtom)
    {
        // The options are always RADIUS_SOLD_SEARCH_OPTIONS with CLOSE_TO_ORIGIN_ASC, whatever
        // isSold is. The page size is fixed at 50 and geo is off.
        SaleSearchCriteria sc = new SaleSearchCriteria(SortStyle.RADIUS_SOLD_SEARCH_OPTIONS,
                SortStyle.CLOSE_TO_ORIGIN_ASC, R.string.near_prefix, -1, USE_SUPPLIED_LOCATION_CRITERIA);
        if (isSold)
        {
            sc.setSoldSearch(true);
        }
        if (isJtom)
        {
            sc.setRemovedFromMlsSearch(true);
        }
        sc.setGeoSearch(false);
        sc.setPageSize(50);
        sc.setLocationCriteria(locationCritera);
        return sc;
    }

    public static SearchCriteria forRealtorIntent(Intent intent)
    {
        // Returns null when the extra is absent, and throws ClassCastException if the extra is not
        // a SearchCriteria.
        SearchCriteria searchCriteria = (SearchCriteria) intent.getSerializableExtra("searchCriteria");
        return searchCriteria;
    }

    public static SearchByIdSearchCriteria forSavedListings(Set<IdItem> saved)
    {
        // Each id-list factory uses a fixed sort style instead of the session style.
        SearchByIdSearchCriteria searchForById = new SavedListingsSearchCriteria(SortStyle.SAVED_LISTINGS_OPTIONS, SortStyle.SAVE_DATE_DESC,
                saved);
        return searchForById;
    }

    public static SearchByIdSearchCriteria forRecentListings(Set<IdItem> saved)
    {
        SearchByIdSearchCriteria searchForById = new RecentlyViewedSearchCriteria(SortStyle.RECENT_LISTINGS_OPTIONS, SortStyle.VIEW_DATE_DESC,
                saved);
        return searchForById;
    }

    public static SearchByIdSearchCriteria forRequestedShowingListings(Set<IdItem> saved, Map<IdItem, Date> metaDataForIdItems)
    {
        RequestedShowingListingsSearchCriteria searchForById = new RequestedShowingListingsSearchCriteria(
                SortStyle.REQUESTED_SHOWING_OPTIONS, SortStyle.REQUEST_DATE_DESC, saved, metaDataForIdItems);
        return searchForById;
    }

    public static SearchByIdSearchCriteria forAgentSuggestedListings(Set<IdItem> saved, Map<IdItem, Date> metaDataForIdItems)
    {
        AgentSuggestedListingsSearchCriteria searchForById = new AgentSuggestedListingsSearchCriteria(SortStyle.AGENT_SUGGESTED_OPTIONS,
                SortStyle.SUGGEST_DATE_DESC, saved, metaDataForIdItems);
        return searchForById;
    }

    public static SearchByIdSearchCriteria forIdListings(Set<IdItem> saved)
    {
        // This anonymous subclass has no header prefix and an empty formatted description. Its
        // distinct class keeps it from equalling other id criteria.
        SearchByIdSearchCriteria forIdListings = new SearchByIdSearchCriteria(SortStyle.DEFAULT_FOR_SEARCH_OPTIONS, SortStyle.PRICE_DESC, -1,
                saved)
        {
            private static final long serialVersionUID = 1L;

            @Override
            public String getFormattedDescription()
            {
                return "";
            }
        };

        return forIdListings;
    }

    private static SaleSearchCriteria forDefaultSaleSearch()
    {
        // Default sale search: no header prefix or load description, sorted by the session style
        // or CREATE_DATE_DESC.
        return new SaleSearchCriteria(SortStyle.DEFAULT_FOR_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.CREATE_DATE_DESC), -1, -1, SearchCriteria.USE_SUPPLIED_LOCATION_CRITERIA);
    }

    private static RentalSearchCriteria forDefaultRentalSearch()
    {
        // Default rental search: no header prefix or load description, sorted by the session style
        // or BEST_MATCH_DESC.
        return new RentalSearchCriteria(SortStyle.DEFAULT_RENTAL_SEARCH_OPTIONS, getSessionSortStyle(SortStyle.BEST_MATCH_DESC), -1, -1, SearchCriteria.USE_SUPPLIED_LOCATION_CRITERIA);
    }

    public abstract boolean isSavable();

    public abstract boolean isSaved();

    public abstract boolean isIdSearch();

    public abstract boolean isNewHomePlanSearch();

    public abstract String getFormattedDescription();

    public abstract String getDetailedDescription();

    public abstract boolean isGeoSearch();

    public abstract boolean isCurrentLocationNeeded();

    public abstract boolean isMapSearch();

    public abstract boolean isSoldSearch();

    public abstract boolean isMlsIdSearch();

    public abstract boolean isRemovedFromMlsSearch();

    public abstract boolean isRentalSearch();

    public abstract boolean isForSaleSearch();

    public abstract LatLong getSearchCenter();

    public abstract String getFormattedResultDescription(int searchTotal);

    public abstract String getSearchFormattedAddress();

    public abstract String getFormattedCriteria();

    public abstract Search createSearch(SearchResults summaries, SearchResultsDisplayManager.MapMode displayMode);

    /**
     * The base class ignores recent-search JSON; subclasses that persist themselves override this.
     */
    public void applyRecentSearchJson(StrictJsonObject strict) throws JsonException {
    }

    public StrictJsonObject toRecentSearchJson() throws JsonException {
        // Null means this criteria produces no recent-search JSON.
        return null;
    }

    /**
     * @return the description
     */
    public String getDescription()
    {
        return mDescription;
    }

    public RecentSearches.SearchStatistics getSearchStatistics()
    {
        return mSearchStatistics;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description)
    {
        this.mDescription = description;
    }

    public void setSearchStatistics(RecentSearches.SearchStatistics stat)
    {
        mSearchStatistics = stat;
    }

    /**
     * @return the loadDescription
     */
    public String getLoadDescription()
    {
        return mLoadDescription;
    }

    /**
     * Defaults to the plain description; subclasses may offer other text.
     */
    public String getSearchableDescription() {
        return getDescription();
    }

    public void setLoadDescription(String loadDescription)
    {
        this.mLoadDescription = loadDescription;
    }

    public void sortSummaries(SearchResults summaries)
    {
        // Override in subclasses.
    }

    /**
     * @return the SortStyle[] options
     */
    public SortStyle[] getSortStyleOptions()
    {
        return mSortStyleOptions;
    }

    /**
     * Does not check that the current style is among the new options, so callers set both
     * together, as validateSortSetting does.
     */
    protected void setSortStyleOptions(SortStyle[] sortStyleOptions)
    {
        mSortStyleOptions = sortStyleOptions;
    }

    /**
     * Set search criteria's sort style
     */
    public void setSortStyle(SortStyle sortStyle)
    {
        // No check against the options is made here.
        mSortStyle = sortStyle;
    }

    /**
     * @return the sortStyle
     */
    public SortStyle getSelectedSortStyle()
    {
        return mSortStyle;
    }

    /**
     * @return the headerPrefix
     */
    public String getHeaderPrefix()
    {
        return mHeaderPrefix;
    }

    /**
     * @param headerPrefix the headerPrefix to set
     */
    public void setHeaderPrefix(String headerPrefix)
    {
        this.mHeaderPrefix = headerPrefix;
    }

    MapBoundaries computeMapBoundaries(SearchResults summaries, double fuzzFactor)
    {
        return MapBoundaries.fromListingSummaries(summaries, fuzzFactor);
    }

    protected static SortStyle getSessionSortStyle(SortStyle sortStyleDefault)
    {
        // A session-wide style overrides the default whenever one is set.
        SortStyle sortStyle = SortStyle.getSessionSortStyle();
        if (sortStyle == null) sortStyle = sortStyleDefault;
        return sortStyle;
    }

    @Override
    public int hashCode()
    {
        // Covers the same four fields as equals, so equal criteria hash equally.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mDescription == null) ? 0 : mDescription.hashCode());
        result = prime * result + ((mHeaderPrefix == null) ? 0 : mHeaderPrefix.hashCode());
        result = prime * result + ((mSortStyle == null) ? 0 : mSortStyle.hashCode());
        result = prime * result + Arrays.hashCode(mSortStyleOptions);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SearchCriteria other = (SearchCriteria) obj;
        if (mDescription == null)
        {
            if (other.mDescription != null)
                return false;
        }
        else if (!mDescription.equals(other.mDescription))
            return false;
        if (mHeaderPrefix == null)
        {
            if (other.mHeaderPrefix != null)
                return false;
        }
        else if (!mHeaderPrefix.equals(other.mHeaderPrefix))
            return false;
        if (mSortStyle == null)
        {
            if (other.mSortStyle != null)
                return false;
        }
        else if (!mSortStyle.equals(other.mSortStyle))
            return false;
        // Arrays.equals compares element by element, so separate arrays with the same contents
        // match.
        if (!Arrays.equals(mSortStyleOptions, other.mSortStyleOptions))
            return false;
        return true;
    }

    @Override
    public boolean quasiEquals(Object obj)
    {
        // Any two criteria of exactly the same class qualify, whatever their fields hold.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        return true;
    }

    @Override
    public String toString()
    {
        return "SearchCriteria [sortStyle=" + mSortStyle + ", sortStyleOptions=" + Arrays.toString(mSortStyleOptions) + ", description="
                + mDescription + ", headerPrefix=" + mHeaderPrefix + "]";
    }
}
