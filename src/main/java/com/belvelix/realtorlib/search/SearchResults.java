/*
 * Holds the listing summaries gathered for one active search and pages through the search API to
 * grow that list. reset installs the criteria, issues a new tracking GUID and asks for the first
 * page. appendNextPage advances the page and sends the request, either through the criteria itself
 * or through the command gateway. Response callbacks go through SearchHelper, which appends the
 * new listings, stamps viewed and saved dates on them, sorts the list, recomputes the map
 * boundaries and notifies the listener. searchTotal holds the reported total, and clear and
 * removals keep it in step, so hasMore and getMore can compare it with the list size.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RentalSearchRequestBuilder;
import com.belvelix.realtorlib.map.MapBoundaries;
import com.belvelix.realtorlib.model.PlanSummary;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.DeviceIdStore;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SearchResults extends ArrayList<ListingSummary>
{
    private static final long serialVersionUID = 1L;

    public static final double MAP_RESULT_PADDING_RATIO = 1.05;
    public static final int MAP_RESULT_PADDING = 100;
    public static final double MAP_RESULT_MIN_SIZE_MILE = 1.0;

    /**
     * Gateway used only on the RequestBuilderProvider path of appendNextPage. RequestMaker
     * criteria send their own requests.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    /**
     * Shared stores that stampExtraInfoToSummary reads for saved and viewed dates, and that
     * onSearchSuccess uses to record new searches.
     */
    SavedListings savedListings = SavedListings.getInstance();
    RecentSearches recentSearches = RecentSearches.getInstance();
    RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();

    /**
     * Starts as the US_MAP instance, so isUsaMap is true until the first results or removal
     * replace the boundaries.
     */
    private MapBoundaries mapBoundaries = MapBoundaries.US_MAP;
    SearchCriteria searchCriteria; // active search criteria
    /**
     * Total reported by the server, not the number held. For example, with 120 reported and 50
     * held, hasMore is true and getMore returns 70.
     */
    private int searchTotal;
    private String searchGuid;
    /**
     * Read only by makeEDWSearchEventTags, where SCOUT mode selects the SCOUT geo type.
     */
    SearchResultsDisplayManager.MapMode mapMode;

    /**
     * The total is overwritten with each page's reported value rather than added to. The whole
     * list is sorted again after the append, so listings from several pages end up merged in the
     * criteria's order. The boundaries are then recomputed over every held listing.
     */
    void addListingSummaries(int theTotal, List<ListingSummary> listingStubs)
    {
        searchTotal = theTotal;
        // Stamping happens before the add, so listings are already annotated when the sort and
        // boundary code see them.
        stampExtraInfoToSummary(listingStubs);
        addAll(listingStubs);
        searchCriteria.sortSummaries(this);
        mapBoundaries = searchCriteria.computeMapBoundaries(this, MAP_RESULT_PADDING_RATIO);
    }

    /**
     * A date is set only when its store returns one, so a date already on a summary is kept when
     * the store has nothing for it.
     */
    public void stampExtraInfoToSummary(List<ListingSummary> summaries)
    {
        for (ListingSummary summary : summaries)
        {
            IdItem idItem = summary.getIdItem();

            Date viewedDate = recentListingsStore.getLastViewDate(idItem);
            if (viewedDate != null)
            {
                summary.setViewedDate(viewedDate);
            }

            Date savedDate = savedListings.getSaveDate(idItem);
            if (savedDate != null)
            {
                summary.setSavedDate(savedDate);
            }
        }
    }

    public void stampExtraInfoToSummary()
    {
        stampExtraInfoToSummary(this);
    }

    /**
     * Used when a page comes back empty, so that hasMore turns false and paging stops.
     */
    void adjustTotalToSize()
    {
        searchTotal = this.size();
    }

    @Override
    public void clear()
    {
        super.clear();
        searchTotal = 0;
        if (searchCriteria instanceof SearchCriteria.Paginatable)
        {
            ((SearchCriteria.Paginatable) searchCriteria).setPageNumber(0);
        }
    }

    public int getSearchTotal()
    {
        return searchTotal;
    }

    @Override
    public boolean remove(Object object)
    {
        return removeAll(CollectionUtil.newHashSet(object));
    }

    @Override
    public boolean removeAll(Collection<?> collection)
    {
        boolean containedRemoved = false;

        for (Object object : collection)
        {
            // Each call removes only the first equal element. One entry in the collection
            // therefore lowers the total by at most one.
            boolean removed = super.remove(object);
            if (removed)
            {
                containedRemoved = true;

                // update search total
                searchTotal--;
            }
        }
        // Runs even when nothing was removed. It needs searchCriteria to be set, which reset does.
        mapBoundaries = searchCriteria.computeMapBoundaries(this, MAP_RESULT_PADDING_RATIO);
        return containedRemoved;
    }

    /**
     * Reset results with the given search criteria
     * 
     * @param searchCriteria
     * @param searchListener
     * @param mapMode
     */
    void reset(SearchCriteria searchCriteria, Search.SearchListener searchListener, SearchResultsDisplayManager.MapMode mapMode)
    {
        this.searchCriteria = searchCriteria;
        this.mapMode = mapMode;

        searchGuid = DeviceIdStore.makeNewUuiid();
        Edw.getInstance().setSearchGuid(searchGuid);

        this.appendNextPage(searchListener, true);
    }

    /**
     * The page is advanced before the request is sent, and onSearchFailure steps it back. With
     * paginatable criteria at page 2, the request asks for page 3, and a failure returns the
     * criteria to page 2. Criteria that are neither RequestMaker nor RequestBuilderProvider send
     * no request here.
     */
    void appendNextPage(Search.SearchListener searchListener, final boolean isNewSearch)
    {
        if (searchCriteria instanceof SearchCriteria.Paginatable)
        {
            SearchCriteria.Paginatable paginatable = (SearchCriteria.Paginatable) searchCriteria;
            int pageNumber = paginatable.getPageNumber();
            paginatable.setPageNumber(++pageNumber);
        }

        // RequestMaker is checked first, so criteria that implement both interfaces make their own
        // request, and that path always uses the sale listener.
        if (searchCriteria instanceof SearchCriteria.RequestMaker)
        {
            SearchCriteria.RequestMaker requestMaker = (SearchCriteria.RequestMaker) searchCriteria;
            SaleSearchListener saleSearchListener = new SaleSearchListener(new SearchHelper(searchListener, isNewSearch));
            requestMaker.makeRequest(saleSearchListener);
        }
        else if (searchCriteria instanceof SearchCriteria.RequestBuilderProvider)
        {
            SearchCriteria.RequestBuilderProvider requestBuilderProvider = (SearchCriteria.RequestBuilderProvider) searchCriteria;
            AbstractSearchRequestBuilder requestBuilder = requestBuilderProvider.getRequestBuilder();

            ResponseCallbacks searchListener2;

            // The listener is chosen by the builder's class, so rental requests are read through
            // RentalSearchCallbacks.
            if (requestBuilder instanceof RentalSearchRequestBuilder)
            {
                searchListener2 = new RentalSearchListener(new SearchHelper(searchListener, isNewSearch));
            }
            else
            {
                searchListener2 = new SaleSearchListener(new SearchHelper(searchListener, isNewSearch));
            }
            apiGateway.makeRequest(requestBuilder, searchListener2);
        }
    }

    /**
     * Runs the success and completion callbacks directly, with no request sent and no page
     * advance.
     */
    void mockAppendNextPage(Search.SearchListener searchListener, final boolean isNewSearch)
    {
        SaleSearchListener saleSearchListener = new SaleSearchListener(new SearchHelper(searchListener, isNewSearch));
        try
        {
            // onSearchSuccess can throw, in which case onSearchComplete is not reached.
            saleSearchListener.onSearchSuccess();
            saleSearchListener.onSearchComplete();
        }
        catch (Exception e)
        {
        }
    }

    public LatLong getCenterLatLong()
    {
        return mapBoundaries.getCenter();
    }

    public int getLatitudeSpanE6()
    {
        return mapBoundaries.getLatitudeSpanE6();
    }

    public int getLongitudeSpanE6()
    {
        return mapBoundaries.getLongitudeSpanE6();
    }

    public boolean isUsaMap()
    {
        return mapBoundaries == MapBoundaries.US_MAP;
    }

    public MapBoundaries getMapBoundaries()
    {
        return mapBoundaries;
    }

    /**
     * Differs from RentalSearchListener only in its base class. That base class supplies the total
     * and result list the helper reads through getSearchTotal and getResultList. Every callback is
     * passed on to the shared SearchHelper.
     */
    private class SaleSearchListener extends SaleSearchCallbacks
    {
        private SearchHelper helper;

        SaleSearchListener(SearchHelper helper)
        {
            this.helper = helper;
        }

        @Override
        public void onSearchSuccess() throws Exception
        {
            helper.onSearchSuccess(this);
        }

        @Override
        public void onSearchFailure(ApiResponse response)
        {
            helper.onSearchFailure(response);
        }

        @Override
        public void onRequestSend()
        {
            helper.onRequestSend();
        }

        @Override
        public void onSearchComplete()
        {
            helper.onSearchComplete();
        }
    }

    private class RentalSearchListener extends RentalSearchCallbacks
    {
        private SearchHelper helper;

        RentalSearchListener(SearchHelper helper)
        {
            this.helper = helper;
        }

        @Override
        public void onSearchSuccess() throws Exception
        {
            helper.onSearchSuccess(this);
        }

        @Override
        public void onSearchFailure(ApiResponse response)
        {
            helper.onSearchFailure(response);
        }

        @Override
        public void onRequestSend()
        {
            helper.onRequestSend();
        }

        @Override
        public void onSearchComplete()
        {
            helper.onSearchComplete();
        }
    }

    /**
     * Carries one request's listener and its new-search flag, so the sale and rental listeners can
     * share one handling path that works on the enclosing results.
     */
    private class SearchHelper
    {
        private final Search.SearchListener listener;
        private final boolean isNewSearch;

        SearchHelper(Search.SearchListener listener, final boolean isNewSearch)
        {
            this.listener = listener;
            this.isNewSearch = isNewSearch;
        }

        public void onSearchSuccess(SearchCallbacks searchListener)
        {
            int total = searchListener.getSearchTotal();
            List<ListingSummary> propertyList = searchListener.getResultList();
            // A page matching the total and any other non-empty page are handled the same way.
            // Only an empty page differs: with 40 held, a reported total of 120 and an empty page,
            // the total drops to 40.
            if (propertyList.size() == total)
            {
                addListingSummaries(total, propertyList);
            }
            else if (propertyList.size() == 0)
            {
                // no listings came back despite the reported total; match the total to what is held
                adjustTotalToSize();
            }
            else
            {
                addListingSummaries(total, propertyList);
            }

            // Impressions are started with the total after this page's adjustment, and the
            // listener is told only after the list, sort and boundaries are up to date.
            Edw.getInstance().beginListingImpressions(getSearchTotal());
            listener.onSearchResults(isNewSearch);
            // Only a search started by reset can be saved as recent, and only if the listener
            // agrees. Later pages never save it again.
            if (isNewSearch)
            {
                if (listener.shouldSaveAsRecent())
                {
                    recentSearches.saveSearch(searchCriteria);
                }
            }
        }

        void onSearchFailure(ApiResponse response)
        {
            // The page was advanced before the request; step it back so the same page is
            // requested again.
            if (searchCriteria instanceof SearchCriteria.Paginatable)
            {
                SearchCriteria.Paginatable paginatable = (SearchCriteria.Paginatable) searchCriteria;
                paginatable.setPageNumber(paginatable.getPageNumber() - 1);
            }
            listener.onFailure(response);
        }

        void onRequestSend()
        {
            // Passes the new-search flag on so the listener can tell a fresh search from a
            // next-page load.
            listener.beforeSearch(isNewSearch);
        }

        void onSearchComplete()
        {
            listener.afterSearch(isNewSearch);
        }

    }

    public boolean hasMore()
    {
        return size() < getSearchTotal();
    }

    public int getMore()
    {
        int more = getSearchTotal() - size();
        return more;
    }

    public SearchCriteria getSearchCriteria()
    {
        return searchCriteria;
    }

    /**
     * A matching_rows value of zero or less gives an empty list without reading either array. The
     * result is never null.
     */
    static List<ListingSummary> extractJsonResult(StrictJsonObject response) throws JsonException
    {
        List<ListingSummary> searchResults = null;

        // results come under "properties", or under "listings" when that is absent
        int matchingRows = response.getInt("matching_rows");
        if (matchingRows > 0)
        {
            StrictJsonArray propertiesJsonArray = response.optJsonArray("properties");

            if (propertiesJsonArray == null)
            {
                propertiesJsonArray = response.getJsonArray("listings");
            }

            searchResults = extractJsonListings(propertiesJsonArray);
        }
        if (searchResults == null)
            searchResults = new ArrayList<ListingSummary>();
        return searchResults;
    }

    public static List<ListingSummary> extractJsonListings(StrictJsonArray propertiesJsonArray) throws JsonException
    {
        List<ListingSummary> searchResults = new ArrayList<ListingSummary>();
        if (propertiesJsonArray != null)
        {
            for (int i = 0; i < propertiesJsonArray.length(); i++)
            {
                ListingSummary summary;
                StrictJsonObject jsonObject = propertiesJsonArray.getJsonObject(i);
                // A non-zero plan_id makes a PlanSummary. Every other entry becomes a plain
                // ListingSummary, and both are filled from the same JSON object.
                if (jsonObject.optLong("plan_id") != 0)
                {
                    summary = new PlanSummary();
                }
                else
                {
                    summary = new ListingSummary();
                }
                summary.applyJson(propertiesJsonArray.getJsonObject(i));
                searchResults.add(summary);
            }
        }
        return searchResults;
    }

    /**
     * Tags are produced only for FormSearchCriteria. Every other criteria type, including the
     * listed list-style ones, gets an empty string.
     */
    String makeEDWSearchEventTags()
    {
        StringBuilder builder = new StringBuilder();

        Edw.SearchCategory searchCategory;
        Edw.GeoType geoType = null;
        String city, state, zip, street, mls;

        if (searchCriteria instanceof FormSearchCriteria)
        {
            FormSearchCriteria formCriteria = (FormSearchCriteria) searchCriteria;

            // The MLS id check comes first, so an MLS search is tagged MLS whether it is rental or
            // for sale.
            if (formCriteria.isMlsIdSearch())
            {
                searchCategory = Edw.SearchCategory.MLS;
            }
            else
            {
                // NOTE: rental search and for sale use the same form search criteria, so this check needs to be before for salesearch check
                if (formCriteria.isRentalSearch())
                {
                    searchCategory = Edw.SearchCategory.RENTAL;
                }
                else
                {
                    searchCategory = Edw.SearchCategory.FOR_SALE;
                }
            }

            city = formCriteria.getLocationCriteria().getCity();
            state = formCriteria.getLocationCriteria().getState();
            zip = formCriteria.getLocationCriteria().getPostalCode();
            street = formCriteria.getLocationCriteria().getStreet();

            // if there is a state and city, geo type would be "city and state"
            if (state != null && state.length() > 0 && city != null && city.length() > 0)
            {
                geoType = Edw.GeoType.CITY_STATE;
            }
            else if (zip != null && zip.length() > 0)
            {
                geoType = Edw.GeoType.ZIP;
            }
            else if (street != null && street.length() > 0)
            {
                geoType = Edw.GeoType.STREET;
            }
            else if (mapMode == SearchResultsDisplayManager.MapMode.SCOUT)
            {
                geoType = Edw.GeoType.SCOUT;
            }
            else if (formCriteria.isMapSearch())
            {
                geoType = Edw.GeoType.MAP;
            }

            builder.append(Edw.genKV(Edw.Parameter.SEARCH_TYPE, searchCategory));
            builder.append(Edw.genKV(Edw.Parameter.GEO_TYPE, geoType));
            builder.append(Edw.genKV(Edw.Parameter.STATE, state));
            builder.append(Edw.genKV(Edw.Parameter.CITY, city));
            builder.append(Edw.genKV(Edw.Parameter.ZIP, zip));
            builder.append(Edw.genKV(Edw.Parameter.STREET, street));
            mls = formCriteria.getMlsId();
            builder.append(Edw.genKV(Edw.Parameter.MLS_NUMBER, mls));

            if (formCriteria.isForSaleSearch())
            {
                // The cast relies on for-sale form criteria being SaleSearchCriteria. One
                // SEARCH_PROP_TYPE tag is added per selected type.
                Set<SalePropertyType> salePropertyTypes = ((SaleSearchCriteria) formCriteria).getSalePropertyTypes();
                for (SalePropertyType pt : salePropertyTypes)
                {
                    Edw.PropertyType edwPt = Edw.PropertyType.getPropertyType(pt);
                    builder.append(Edw.genKV(Edw.Parameter.SEARCH_PROP_TYPE, edwPt));
                }
            }
            else if (formCriteria.isRentalSearch())
            {
                builder.append(Edw.genKV(Edw.Parameter.SEARCH_PROP_TYPE, Edw.PropertyType.RENTAL));
            }

            // criteria
            int minPrice = formCriteria.getMinPrice();
            int maxPrice = formCriteria.getMaxPrice();
            int sqFt = formCriteria.getListingSquareFeet();
            int bed = formCriteria.getMinBeds();
            float bath = formCriteria.getMinBaths();

            // A value of zero or below is taken as unset and left out. The bath minimum is a
            // float, so a value such as 1.5 is tagged as it stands.
            if (minPrice > 0)
                builder.append(Edw.genKV(Edw.Parameter.MINIMUM_PRICE, minPrice));

            if (maxPrice > 0)
                builder.append(Edw.genKV(Edw.Parameter.MAXIMUM_PRICE, maxPrice));

            if (sqFt > 0)
                builder.append(Edw.genKV(Edw.Parameter.SQUARE_FOOT, sqFt));

            if (bed > 0)
                builder.append(Edw.genKV(Edw.Parameter.BED, bed));

            if (bath > 0)
                builder.append(Edw.genKV(Edw.Parameter.BATH, bath));
        }
        else if (searchCriteria instanceof RecentlyViewedSearchCriteria)
        {
            // recently viewed
        }
        else if (searchCriteria instanceof SavedListingsSearchCriteria)
        {
            // saved
        }
        else if (searchCriteria instanceof RequestedShowingListingsSearchCriteria)
        {
            // requested showing
        }
        else if (searchCriteria instanceof AgentSuggestedListingsSearchCriteria)
        {
            // suggested
        }

        return builder.toString();
    }
}
