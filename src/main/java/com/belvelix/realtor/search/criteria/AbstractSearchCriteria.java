/*
 * Holds the shared state of a property search and the static factories that build buy, rent, sold,
 * id-list and map-view criteria. That state is the selected sort style and its allowed options,
 * header and loading text, a search id, a listener and the results. Each factory picks a concrete
 * subclass and passes it sort options, a sort style looked up through getSessionSortStyle, and
 * string resource ids. The constructor forces the sort style into the allowed options and resolves
 * the resource ids into text through the application context. Callers attach results, a listener
 * and a search id with initializeSearch before any notify method runs. Cloning, equality and
 * validateSortSetting keep derived criteria consistent with their sort options; the results and
 * listener are transient and are not serialized.
 */
package com.belvelix.realtor.search.criteria;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.belvelix.functional.rdc_map.util.LatLongUtils;
import com.belvelix.realtor.R;
import com.belvelix.realtor.command.FormSearchRequestBuilder;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.search.sort.SortStyleOptions;
import com.belvelix.realtor.util.FiltersComparable;
import com.belvelix.realtorlib.util.QuasiComparable;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.StatusFilterStyle;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import static com.belvelix.realtor.search.sort.SortStyleOptions.getForSaleSortOptions;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getMlsIdSortOptions;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getRadiusSortOptions;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getRentalRadiusSortOptions;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getRentalSortOptions;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getSavedListingsSortOptions;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getSessionSortStyle;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getSoldRadiusSortOptions;
import static com.belvelix.realtor.search.sort.SortStyleOptions.getSoldSortOptions;

/**
 * This base class is to allow for the search to be saved and to maintain the
 * user's search results
 */
public abstract class AbstractSearchCriteria implements Serializable, QuasiComparable, FiltersComparable, Cloneable {
    /**
     * Returned by getFormattedCriteria for subclasses that do not override it.
     */
    public static final String SEARCHING_TEXT = "";
    /**
     * Used as the tag when forGeoUri logs a coordinate parse failure.
     */
    static final String LOG_TAG = AbstractSearchCriteria.class.getSimpleName();
    private static final long serialVersionUID = 1L;
    // this is not saved
    private transient SearchListener mSearchListener;
    /**
     * Java deserialization does not run this initializer, so after deserialization the field is
     * null; getSearchResults then creates an empty SearchResults, and filterUnknowns returns
     * early.
     */
    private transient SearchResults mSearchResults = new SearchResults();
    /**
     * Allowed sort styles for this criteria. The constructor and forNearbySoldHomes pick
     * mSortStyle from this array, and validateSortSetting replaces the whole array when it matches
     * no known option set. It is protected, so the factories below reassign it directly.
     */
    protected SortStyle[] mSortStyleOptions;
    /**
     * Selected sort style; it is part of equals and hashCode, so changing it changes the identity
     * of criteria kept in hashed collections.
     */
    @NonNull
    protected SortStyle mSortStyle;
    /**
     * Id of the current search, set by initializeSearch and passed to each SearchListener callback
     * fired here so the listener can tell which search an event belongs to.
     */
    private String mSearchGuid;
    private String mDescription;
    /**
     * Text resolved from a resource id in the constructor, or null when that id was -1 or 0; reset
     * clears it.
     */
    private String mHeaderPrefix;
    private String mLoadDescription;
    /**
     * Defaults to all four status filter styles and must stay non-null; getStatusFilterStyle hands
     * out this same array, so edits through it change this criteria.
     */
    @NonNull
    private StatusFilterStyle[] mStatusFilterStyle = new StatusFilterStyle[]{
        StatusFilterStyle.FOR_SALE,
        StatusFilterStyle.FOR_RENT,
        StatusFilterStyle.PENDING_CONTINGENT,
        StatusFilterStyle.SOLD_OFF_MARKET
    };
    /**
     * Public flag with no logic in this class; toString is the only member here that reads it.
     */
    public boolean isNewYorkExperience = false;
    /**
     * Plain flag behind getSearchBoundary and setSearchBoundary; equals and hashCode ignore it.
     */
    private boolean searchBoundary;
    /**
     * Run dates and counts; clone gives the copy its own SearchStatistics, so the two never share
     * Date objects.
     */
    private SearchStatistics mSearchStatistics;

    /**
     * Forces sortStyle into sortStyleOptions and resolves the two resource ids into text.
     * sortStyle must be non-null, because isIn is called on it. sortStyleOptions must be non-empty
     * whenever sortStyle is not among them, because the fallback reads element zero.
     */
    public AbstractSearchCriteria(SortStyle[] sortStyleOptions,
                                  SortStyle sortStyle, int headerPrefix,
                                  int loadDescription) {
        SortStyle defaultSortStyle;
        if (!sortStyle.isIn(sortStyleOptions)) {
            // reset to first in array
            defaultSortStyle = sortStyleOptions[0];
        } else {
            defaultSortStyle = sortStyle;
        }
        mSortStyleOptions = sortStyleOptions;
        mSortStyle = defaultSortStyle;

        // Both -1 and 0 mean no text, and the field then stays null. For example, forAddress
        // passes R.string.near_prefix and -1, so only the header prefix is filled.
        if (headerPrefix != -1 && headerPrefix != 0) {
            mHeaderPrefix = getAppContext().getString(headerPrefix);
        }

        if (loadDescription != -1 && loadDescription != 0) {
            mLoadDescription = getAppContext().getString(loadDescription);
        }
    }

    /**
     * Builds radius-style criteria around a typed address. A rental gets RentSearchCriteria with
     * rental radius options and a session sort seeded from PRICE_DESC; otherwise it gets
     * BuySearchCriteria with radius options seeded from PRICE_ASC. A null or empty address leaves
     * the location criteria as the subclass constructor set it.
     */
    private static FormSearchCriteria forAddress(String address, boolean rental) {
        final FormSearchCriteria c;
        if (rental) {
            c = new RentSearchCriteria(
                    getRentalRadiusSortOptions(),
                    getSessionSortStyle(SortStyle.PRICE_DESC),
                    R.string.near_prefix, -1);
        } else {
            c = new BuySearchCriteria(SortStyleOptions.getRadiusSortOptions(),
                    getSessionSortStyle(SortStyle.PRICE_ASC),
                    R.string.near_prefix, -1);
        }
        if (address != null && !address.isEmpty()) {
            c.setLocationCriteria(LocationSearchCriteria.fromAddress(address));
        }
        return c;
    }

    /**
     * Uses CONTACTED_DATE_DESC directly rather than a session lookup, so the contacted list always
     * opens in that order when it is among the options.
     */
    public static IdSearchCriteria forContactedListings(
        Set<PropertyIndex> listingIDs) {
        return new ContactedListingsSearchCriteria(
                SortStyleOptions.getContactedListingsSortOptions(),
                SortStyle.CONTACTED_DATE_DESC, listingIDs);
    }

    /**
     * The -1 ids mean no header prefix and no loading text. The sort is seeded from
     * BEST_MATCH_DESC through getSessionSortStyle, and the constructor falls back to the first
     * rental option if the session style is not one of them.
     */
    public static RentSearchCriteria forDefaultRentalSearch() {
        return new RentSearchCriteria(getRentalSortOptions(),
                getSessionSortStyle(SortStyle.BEST_MATCH_DESC), -1, -1);
    }

    /**
     * Same pattern as the rental default, but with for-sale options and RELEVANCE as the seed.
     */
    public static BuySearchCriteria forDefaultSaleSearch() {
        return new BuySearchCriteria(getForSaleSortOptions(),
                getSessionSortStyle(SortStyle.RELEVANCE), -1, -1);
    }

    /**
     * Saved listings sort by SAVE_DATE_DESC unless the overload below is given another style; the
     * constructor still replaces any style outside the saved-listings options with the first
     * option.
     */
    public static IdSearchCriteria forFavoriteListings(
        Set<PropertyIndex> listingIDs) {
        return new FavoriteListingsSearchCriteria(
                getSavedListingsSortOptions(), SortStyle.SAVE_DATE_DESC,
                listingIDs);
    }

    public static IdSearchCriteria forFavoriteListings(Set<PropertyIndex> listingIDs, SortStyle sortStyle) {
        return new FavoriteListingsSearchCriteria(
                getSavedListingsSortOptions(), sortStyle,
                listingIDs);
    }

    /**
     * Returns a clone of the seed when the clone is a FormSearchCriteria. A null seed, whose
     * NullPointerException is caught and logged, falls back to forDefaultSaleSearch. So do a
     * failed clone and a seed of any other type.
     */
    public static FormSearchCriteria forFormSearchWithSeed(
        AbstractSearchCriteria seed) {
        AbstractSearchCriteria criteria = null;

        try {
            criteria = (AbstractSearchCriteria) seed.clone();
        }
        catch (CloneNotSupportedException | NullPointerException ce) {
            RealtorLog.e(ce);
        }

        if (criteria instanceof FormSearchCriteria) {
            return (FormSearchCriteria) criteria;
        }

        return forDefaultSaleSearch();
    }

    /**
     * The description is set to the unknown-address text whether the URI yielded coordinates or an
     * address.
     */
    public static BuySearchCriteria forGeoIntent(Intent criteria) {
        // get criteria
        final BuySearchCriteria searchCriteria = forGeoUri(criteria.getData());
        searchCriteria.setDescription(searchCriteria.getUnknownAddressText());
        return searchCriteria;
    }

    /**
     * Parses coordinates from a geo URI in three stages. First it reads the part before any "?",
     * so "39.7392,-104.9847299" goes straight to forLatLong. Next it tries space-separated numbers
     * after "?q=". If both fail, it logs the error and uses LatLongUtils.usCenter.
     */
    public static BuySearchCriteria forGeoUri(Uri uri) {
        // get criteria
        final String schemeSpecificPart = uri.getSchemeSpecificPart();
        double latitude = 0;
        RuntimeException exception = null;
        double longitude = 0;
        // use all data up to the first ?...? can either be query or data
        // params
        String[] dataSplit = schemeSpecificPart.split("\\?");
        String[] split = dataSplit[0].split(",");
        try {
            // latitude, longitude: 39.7392, -104.9847299
            latitude = Double.parseDouble(split[0]);
            longitude = Double.parseDouble(split[1]);
        }
        catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            exception = e;
        }
        // This block clears the first exception only when the text after "?q=" has at least two
        // space-separated tokens that both parse. With fewer tokens the original exception is kept
        // and the fallback runs. Only NumberFormatException is caught here.
        if (exception != null) {
            // data is empty, let's try to get it from the query
            // format: start=15&q=39.7298992,-104.97635139999996&c=15&hl=en
            try {
                String[] query = schemeSpecificPart.split("\\?q=");
                if (query.length > 1) {
                    // should have start=15&, q=39.7298992,-104.97635139999996,
                    // etc;
                    String[] querySplit = query[1].split(" ");
                    if (querySplit.length > 1) {
                        latitude = Double.parseDouble(querySplit[0]);
                        longitude = Double.parseDouble(querySplit[1]);
                        exception = null;
                    }
                }
            }
            catch (NumberFormatException e) {
                exception = e;
            }
        }
        if (exception != null) {
            String logMessage = "11:Failed to parse lat/lon from [" + uri + "]";
            RealtorLog.e(LOG_TAG, logMessage, exception);
            // fall back to the default location
            latitude = LatLongUtils.usCenter.getLatitude();
            longitude = LatLongUtils.usCenter.getLongitude();
        }

        // Coordinates of exactly 0,0 with a non-empty part are treated as an address search. For
        // example, "0,0?q=Denver" parses to latitude 0 and longitude 0, so the text after "?q="
        // becomes the address and this returns forAddress("Denver", false).
        if (latitude == 0 && longitude == 0 && Strings.isNonEmpty(schemeSpecificPart)) {
            String[] query = schemeSpecificPart.split("\\?q=");
            String formattedAddress = "";
            if (query.length > 1) {
                if (Strings.isNonEmpty(query[1])) {
                    formattedAddress = query[1];
                }
            }

            // The cast holds because forAddress with rental false always builds BuySearchCriteria;
            // an empty address leaves the location criteria unset.
            return (BuySearchCriteria) forAddress(formattedAddress, false);
        }

        return (BuySearchCriteria) forLatLong(new LatLong(latitude, longitude), false);
    }

    /**
     * Returns an anonymous IdSearchCriteria whose two description methods both return the given
     * text. Because it is created in a static method, the anonymous class captures only that
     * string and no outer instance. Passing -1 gives it no header prefix.
     */
    public static IdSearchCriteria forIdListings(SortStyle[] sortStyleOptions, SortStyle sortStyle, List<PropertyIndex> listingIdList, final String formattedDescription) {
        return new IdSearchCriteria(sortStyleOptions, sortStyle, -1, listingIdList) {
            // Gives the anonymous subclass its own serialized form version, because it can be
            // serialized like any other criteria.
            private static final long serialVersionUID = 1L;

            @Override
            public String getFormattedDescription() {
                return formattedDescription;
            }

            @Override
            public String getFormattedDescriptionWithShortCriteria() {
                return formattedDescription;
            }
        };
    }

    /**
     * Mirrors forAddress, but takes the location from coordinates; a null latLng leaves the
     * location criteria as the constructor set it.
     */
    private static FormSearchCriteria forLatLong(LatLong latLng, boolean rental) {
        final FormSearchCriteria c;
        if (rental) {
            c = new RentSearchCriteria(
                    getRentalRadiusSortOptions(),
                    getSessionSortStyle(SortStyle.PRICE_DESC),
                    R.string.near_prefix, -1);
        } else {
            c = new BuySearchCriteria(SortStyleOptions.getRadiusSortOptions(),
                    getSessionSortStyle(SortStyle.PRICE_ASC),
                    R.string.near_prefix, -1);
        }
        if (latLng != null) {
            c.setLocationCriteria(LocationSearchCriteria.fromLatLong(latLng));
        }
        return c;
    }

    /**
     * Uses the MLS-id sort options, seeded from PRICE_DESC, with the MLS-id header prefix; the id
     * is stored after construction.
     */
    public static BuySearchCriteria forMlsid(String mlsid) {
        BuySearchCriteria criteria = new BuySearchCriteria(
                getMlsIdSortOptions(), getSessionSortStyle(SortStyle.PRICE_DESC), R.string.mlsid_prefix, -1);
        criteria.setMlsId(mlsid);
        return criteria;
    }

    /**
     * Same options and sort as the default sale search, but with the nearby header and loading
     * text. The location search method is switched to CURRENT_LOCATION.
     */
    public static BuySearchCriteria forNearbyHomesMapView() {
        BuySearchCriteria criteria = new BuySearchCriteria(
                SortStyleOptions.getForSaleSortOptions(),
                getSessionSortStyle(SortStyle.RELEVANCE), R.string.near_prefix,
                R.string.load_desc_nearby_homes_for_sale);
        criteria.getLocationCriteria().setSearchMethod(
                SearchMethod.CURRENT_LOCATION);
        return criteria;
    }

    /**
     * Radius options seeded from CLOSE_TO_ORIGIN_ASC, with the RADIUS search method.
     */
    public static BuySearchCriteria forNearbyHomesRadius() {
        BuySearchCriteria criteria = new BuySearchCriteria(
                SortStyleOptions.getRadiusSortOptions(),
                getSessionSortStyle(SortStyle.CLOSE_TO_ORIGIN_ASC),
                R.string.near_prefix,
                R.string.load_desc_nearby_homes_for_sale);
        criteria.getLocationCriteria().setSearchMethod(
                SearchMethod.RADIUS);
        return criteria;
    }

    /**
     * Alias that callers can use for the nearby map view; it builds exactly what
     * forNearbyHomesMapView builds.
     */
    public static BuySearchCriteria forNearbyMapView() {
        return forNearbyHomesMapView();
    }

    /**
     * Same as forNearbyHomesMapView, with the open-house flag set.
     */
    public static BuySearchCriteria forNearbyOpenHouseMapView() {
        BuySearchCriteria criteria = new BuySearchCriteria(
                SortStyleOptions.getForSaleSortOptions(),
                getSessionSortStyle(SortStyle.RELEVANCE), R.string.near_prefix,
                R.string.load_desc_nearby_homes_for_sale);
        criteria.setOpenHouseSearch(true);
        criteria.getLocationCriteria().setSearchMethod(
                SearchMethod.CURRENT_LOCATION);
        return criteria;
    }

    /**
     * Rental counterpart of forNearbyHomesMapView, with its own loading text.
     */
    public static RentSearchCriteria forNearbyRentals() {
        RentSearchCriteria criteria = new RentSearchCriteria(
                getRentalSortOptions(),
                getSessionSortStyle(SortStyle.BEST_MATCH_DESC),
                R.string.near_prefix, R.string.load_desc_nearby_rentals);
        criteria.getLocationCriteria().setSearchMethod(
                SearchMethod.CURRENT_LOCATION);
        return criteria;
    }

    /**
     * Starts from the nearby map view and swaps in the sold options. It then seeds the session
     * lookup with the first sold option and keeps the result only if it is one of the sold
     * options. For example, a session style outside that array resolves to sold option zero.
     */
    public static BuySearchCriteria forNearbySoldHomes() {
        BuySearchCriteria criteria = forNearbyHomesMapView();
        criteria.mSortStyleOptions = SortStyleOptions.getSoldSortOptions();
        SortStyle sessionSortStyle = getSessionSortStyle(criteria.mSortStyleOptions[0]);
        SortStyle validSortStyle;
        if (!sessionSortStyle.isIn(criteria.mSortStyleOptions)) {
            // reset to first in array
            validSortStyle = criteria.mSortStyleOptions[0];
        } else {
            validSortStyle = sessionSortStyle;
        }
        criteria.setSortStyle(validSortStyle);
        criteria.setSoldSearch(true);
        // Replaces the for-sale loading text set by forNearbyHomesMapView.
        criteria.setLoadDescription(criteria
                .getString(R.string.load_desc_nearby_sold));
        return criteria;
    }

    /**
     * A radius of 0 marks a fresh form search, as opposed to the unset radius of
     * forDefaultRentalSearch.
     */
    public static RentSearchCriteria forNewRentalSearch() {
        RentSearchCriteria criteria = forDefaultRentalSearch();
        criteria.setRadius(0);
        return criteria;
    }

    /**
     * @param sortStyle sort style to use; the session sort style is looked up for it
     * @return For-sale search criteria with default values
     */
    public static BuySearchCriteria forNewSaleCriteriaWithSort(SortStyle sortStyle) {
        // The given style only seeds getSessionSortStyle; the constructor keeps the result only if
        // it is among the for-sale options and otherwise uses the first one.
        BuySearchCriteria criteria = new BuySearchCriteria(
                SortStyleOptions.getForSaleSortOptions(),
                getSessionSortStyle(sortStyle), -1, -1);
        criteria.setRadius(0);
        return criteria;
    }

    public static BuySearchCriteria forNewSaleSearch() {
        BuySearchCriteria criteria = forDefaultSaleSearch();
        criteria.setRadius(0);
        return criteria;
    }

    /**
     * Unlike forNearbySoldHomes, this skips the session lookup and always selects the first sold
     * option.
     */
    public static BuySearchCriteria forNewSoldSearch() {
        BuySearchCriteria criteria = forNewSaleSearch();
        criteria.mSortStyleOptions = SortStyleOptions.getSoldSortOptions();
        criteria.setSortStyle(SortStyleOptions.getSoldSortOptions()[0]);
        criteria.setSoldSearch(true);
        return criteria;
    }

    /**
     * Reads the "searchCriteria" extra. It returns null when the extra is absent and throws
     * ClassCastException when the extra holds some other Serializable. Transient results and
     * listener come back unset.
     */
    public static AbstractSearchCriteria forRealtorIntent(Intent intent) {
        return (AbstractSearchCriteria) intent
                .getSerializableExtra("searchCriteria");
    }

    /**
     * Recently viewed listings use VIEW_DATE_DESC directly, like the other id-list factories.
     */
    public static IdSearchCriteria forRecentListings(Set<PropertyIndex> listingIDs) {
        return new RecentlyViewedSearchCriteria(
                SortStyleOptions.getRecentListingsSortOptions(),
                SortStyle.VIEW_DATE_DESC, listingIDs);
    }

    /**
     * The cast holds because both default factories return subclasses that forAddress also assigns
     * to FormSearchCriteria.
     */
    public static FormSearchCriteria forRecentSearch(boolean rental) {
        AbstractSearchCriteria recentSearchCriteria;
        if (rental) {
            recentSearchCriteria = forDefaultRentalSearch();
        }
        else {
            recentSearchCriteria = forDefaultSaleSearch();
        }

        return (FormSearchCriteria)recentSearchCriteria;
    }

    /**
     * Delegates to forRecentSearch, so a saved search starts from the same default criteria.
     */
    public static FormSearchCriteria forSavedSearch(boolean rental) {
        return forRecentSearch(rental);
    }

    /**
     * Strips the saved id and date, the display texts and the map-pan flag, so a clone reads as a
     * fresh unsaved search. A null argument is ignored.
     */
    public static void reset(FormSearchCriteria c) {
        if (c == null) {
            return;
        }
        c.clearIdAndSaveDate();
        c.setLoadDescription(null);
        c.setHeaderPrefix(null);
        c.setUserMapPanSearch(false);
        c.setDescription(null);
    }

    /**
     * Clones a form search, resets it and keeps its location parameters under the VIEWPORT method.
     * Non-form criteria and failed clones fall back to forNearbyMapView.
     */
    public static FormSearchCriteria toMapViewCriteria(
        AbstractSearchCriteria localSearchCriteria) {
        FormSearchCriteria fsc;
        if (localSearchCriteria instanceof FormSearchCriteria) {
            try {
                fsc = (FormSearchCriteria) localSearchCriteria.clone();
            }
            catch (CloneNotSupportedException cnse) {
                RealtorLog.e(cnse);
                fsc = null;
            }
        }
        else {
            fsc = null;
        }
        FormSearchCriteria rsc;
        if (fsc == null) {
            rsc = forNearbyMapView();
        }
        else {
            reset(fsc);
            // Restores the description, which reset has just cleared.
            fsc.setDescription(localSearchCriteria.getDescription());
            // Installs a new LocationSearchCriteria that copies the clone's search parameters and
            // switches to VIEWPORT, instead of changing the location object the clone holds.
            fsc.setLocationCriteria(new LocationSearchCriteria()
                    .copySearchParams(fsc.getLocationCriteria()).setSearchMethod(SearchMethod.VIEWPORT));
            rsc = fsc;
        }
        return rsc;
    }

    /**
     * Differs from toMapViewCriteria in two ways: the description stays cleared, and the new
     * location copies no parameters and uses CURRENT_LOCATION.
     */
    public static FormSearchCriteria toNearbyMapViewCriteria(AbstractSearchCriteria localSearchCriteria) {

        FormSearchCriteria fsc;
        if (localSearchCriteria instanceof FormSearchCriteria) {
            try {
                fsc = (FormSearchCriteria) localSearchCriteria.clone();
            }
            catch (CloneNotSupportedException cnse) {
                RealtorLog.e(cnse);
                fsc = null;
            }
        }
        else {
            fsc = null;
        }
        FormSearchCriteria rsc;
        if (fsc == null) {
            rsc = forNearbyMapView();
        }
        else {
            reset(fsc);
            fsc.setLocationCriteria(new LocationSearchCriteria()
                    .setSearchMethod(SearchMethod.CURRENT_LOCATION));
            rsc = fsc;
        }
        return rsc;
    }

    /**
     * Makes sure the option array matches the search type. A sold search is checked first, so it
     * never reaches the for-sale branch. Arrays.equals compares element by element, so the same
     * styles in another order count as a mismatch.
     */
    public static void validateSortSetting(FormSearchCriteria criteria) {
        SortStyle[] sortStyleOptions = criteria.getSortStyleOptions();
        if (criteria.isSoldSearch()) {
            boolean isSoldRadius = Arrays.equals(sortStyleOptions,
                    getSoldRadiusSortOptions());
            boolean isSoldAddress = Arrays
                    .equals(sortStyleOptions, getSoldSortOptions());
            // An unknown sold option set is replaced by the sold options with PRICE_DESC selected.
            if (!isSoldRadius && !isSoldAddress) {
                criteria.setSortStyleOptions(getSoldSortOptions());
                criteria.setSortStyle(SortStyle.PRICE_DESC);
            }
        }
        else if (criteria.isForSaleSearch()) {
            boolean isRadius = Arrays.equals(sortStyleOptions,
                    getRadiusSortOptions());
            boolean isAddress = Arrays.equals(sortStyleOptions,
                    getForSaleSortOptions());
            // Takes both the options and the session-resolved sort from a fresh default sale
            // search.
            if (!isRadius && !isAddress) {
                BuySearchCriteria buySearchCriteria = forDefaultSaleSearch();
                criteria.setSortStyleOptions(buySearchCriteria
                        .getSortStyleOptions());
                criteria.setSortStyle(buySearchCriteria.getSelectedSortStyle());
            }
        }
        else if (criteria.isRentalSearch()) {
            boolean isRadius = Arrays.equals(sortStyleOptions,
                    getRentalRadiusSortOptions());
            boolean isDefaultSortOption = Arrays.equals(sortStyleOptions,
                    getRentalSortOptions());
            // A rental keeps its settings when the sort is CLOSE_TO_ORIGIN_ASC, whatever options
            // it has, or when the options are either known rental set.
            if (criteria.mSortStyle == SortStyle.CLOSE_TO_ORIGIN_ASC
                || isRadius || isDefaultSortOption) {
                // don't validate rental radius sort options
            }
            else {
                RentSearchCriteria rentalSearchCriteria = forDefaultRentalSearch();
                criteria.setSortStyleOptions(rentalSearchCriteria
                        .getSortStyleOptions());
                criteria.setSortStyle(rentalSearchCriteria
                        .getSelectedSortStyle());
            }

        }
    }

    /**
     * Object.clone copies each field by reference, including results, listener and the sort
     * options array. The sort style and options are set again from this object, and only the
     * statistics get their own copy.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        final AbstractSearchCriteria cloned = (AbstractSearchCriteria) super.clone();

        cloned.setSortStyle(getSelectedSortStyle());
        cloned.setSortStyleOptions(getSortStyleOptions());
        if (cloned.getSearchStatistics() != null) {
            cloned.setSearchStatistics((SearchStatistics) cloned.getSearchStatistics().clone());
        }
        return cloned;
    }

    /**
     * Adds a results comparison to equals, so two criteria that match on filters but hold
     * different listings are not deep-equal.
     */
    public boolean deepEquals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        AbstractSearchCriteria that = (AbstractSearchCriteria) obj;
        return this.equals(obj) && Objects.equals(this.mSearchResults, that.mSearchResults);
    }

    /**
     * Compares only description, header prefix, sort style and sort options; search id, loading
     * text, status filters, statistics and results are ignored. Objects of different runtime
     * classes are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        AbstractSearchCriteria other = (AbstractSearchCriteria) obj;

        if (mDescription == null) {
            if (other.mDescription != null) {
                return false;
            }
        }
        else if (!mDescription.equals(other.mDescription)) {
            return false;
        }

        if (mHeaderPrefix == null) {
            if (other.mHeaderPrefix != null) {
                return false;
            }
        }
        else if (!mHeaderPrefix.equals(other.mHeaderPrefix)) {
            return false;
        }

        if (mSortStyle == null) {
            if (other.mSortStyle != null) {
                return false;
            }
        }
        else if (!mSortStyle.equals(other.mSortStyle)) {
            return false;
        }

        if (!Arrays.equals(mSortStyleOptions, other.mSortStyleOptions)) {
            return false;
        }

        return true;
    }

    /**
     * Removes listings whose status is unknown. The matches are collected first and removed after
     * the loop, so the collection is not changed while it is being walked.
     */
    public void filterUnknowns() {
        final SearchResults results = this.mSearchResults;

        if (results == null) {
            return;
        }

        final List<RealtyEntity> toBeRemoved = new ArrayList<>();

        for (RealtyEntity p : results) {
            if (p.prop_status == PropertyStatus.unknown) {
                toBeRemoved.add(p);
            }
        }

        results.removeAll(toBeRemoved);
    }

    /**
     * At this level, any two objects of the same runtime class count as equal filters.
     */
    @Override
    public boolean filtersEquals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        return true;
    }

    /**
     * Every string lookup in this class goes through this application instance, including the
     * constructor's resource resolution.
     */
    public Context getAppContext() {
        return MainApplication.getInstance();
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Default formatted criteria text for subclasses that do not override this method.
     */
    public String getFormattedCriteria() {
        return SEARCHING_TEXT;
    }

    public abstract String getFormattedDescription();

    public abstract String getFormattedDescriptionWithShortCriteria();

    public abstract String getFormattedResultDescription(int resultCount);

    public String getHeaderPrefix() {
        return mHeaderPrefix;
    }

    /**
     * The three HOA accessors return null in this class, so callers must treat null as having no
     * HOA value.
     */
    public Double getHoaFeeOptional() {
        return null;
    }

    public Double getHoaMaxFee() {
        return null;
    }

    public String getLoadDescription() {
        return mLoadDescription;
    }

    public Boolean getNoHoaFee() {
        return null;
    }

    /**
     * Checks in priority order: sold or off-market gives not_for_sale, then rental, then for sale.
     * A criteria with none of these flags gets null.
     */
    public PropertyStatus getPropertyStatus() {

        if (isSoldSearch() || isOffmarketSearch()) {
            return PropertyStatus.not_for_sale;
        } else if (isRentalSearch()) {
            return PropertyStatus.for_rent;
        } else if (isForSaleSearch()) {
            return PropertyStatus.for_sale;
        }

        return null;
    }

    public boolean getSearchBoundary() {
        return searchBoundary;
    }

    public void setSearchBoundary(boolean searchBoundary) {
        this.searchBoundary = searchBoundary;
    }

    public abstract String getSearchFormattedAddress();

    public String getSearchGuid() {
        return mSearchGuid;
    }

    public SearchListener getSearchListener() {
        return mSearchListener;
    }

    /**
     * Creates an empty results holder when the field is null, for example after deserialization or
     * setSearchResults(null), so callers never get null.
     */
    public SearchResults getSearchResults() {
        if (mSearchResults == null) {
            mSearchResults = new SearchResults();
        }

        return mSearchResults;
    }

    public SearchStatistics getSearchStatistics() {
        return mSearchStatistics;
    }

    /**
     * Goes through getDescription, so a subclass that overrides getDescription changes this value
     * as well.
     */
    public String getSearchableDescription() {
        return getDescription();
    }

    public SortStyle getSelectedSortStyle() {
        return mSortStyle;
    }

    public SortStyle[] getSortStyleOptions() {
        return mSortStyleOptions;
    }

    public abstract String getShortFormattedCriteria();

    @NonNull
    public StatusFilterStyle[] getStatusFilterStyle() {
        return mStatusFilterStyle;
    }

    protected String getString(int id) {
        return getAppContext().getString(id);
    }

    /**
     * Used by forGeoIntent as the description of any geo-URI search.
     */
    public String getUnknownAddressText() {
        return getString(R.string.criteria_unknown_address);
    }

    /**
     * Hashes the same four fields that equals compares, with the usual multiplier of 31, so equal
     * criteria always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mDescription == null) ? 0 : mDescription.hashCode());
        result = prime * result + ((mHeaderPrefix == null) ? 0 : mHeaderPrefix.hashCode());
        result = prime * result + ((mSortStyle == null) ? 0 : mSortStyle.hashCode());
        result = prime * result + Arrays.hashCode(mSortStyleOptions);
        return result;
    }

    /**
     * Stores no listener, so the notify methods must not be called after this overload.
     */
    public void initializeSearch(SearchResults listings, String searchGuid) {
        initializeSearch(listings, null, searchGuid);
    }

    /**
     * Replaces results, listener and search id together; the given SearchResults object itself is
     * stored.
     */
    public void initializeSearch(SearchResults listings, SearchListener listener, String searchGuid) {
        mSearchResults = listings;
        mSearchListener = listener;
        mSearchGuid = searchGuid;
    }

    public boolean isAppIndexSupportedSearch() {
        return false;
    }

    public abstract boolean isFilterableSearch();

    public abstract boolean isForSaleSearch();

    public abstract boolean isIdSearch();

    public boolean isMapViewSearchCompatible() {
        return false;
    }

    public abstract boolean isMlsIdSearch();

    public abstract Boolean isNewHomePlanSearch();

    public abstract boolean isOffmarketSearch();

    public abstract boolean isRentalSearch();

    public abstract boolean isSavable();

    public abstract boolean isSaved();

    public abstract boolean isSoldSearch();

    /**
     * Needs a listener set through the three-argument initializeSearch, because getSearchListener
     * is called on without a null check. The current search id and this criteria are passed on.
     */
    public void notifyAboutToRunAnotherSearch() {
        final SearchListener listener = getSearchListener();

        listener.onAboutToRunAnotherSearch(mSearchGuid, this);
    }

    /**
     * Has the same listener requirement as notifyAboutToRunAnotherSearch and passes only the
     * search id.
     */
    public void notifyAfterReverseGeocode() {
        final SearchListener listener = getSearchListener();

        listener.afterReverseGeocode(mSearchGuid);
    }

    /**
     * Quasi-equality is the same as filter equality here.
     */
    @Override
    public boolean quasiEquals(Object obj) {
        return filtersEquals(obj);
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setHeaderPrefix(String headerPrefix) {
        mHeaderPrefix = headerPrefix;
    }

    public void setLoadDescription(String loadDescription) {
        mLoadDescription = loadDescription;
    }

    public void setSearchResults(SearchResults listings) {
        mSearchResults = listings;
    }

    public void setSearchStatistics(SearchStatistics searchStatistics) {
        mSearchStatistics = searchStatistics;
    }

    /**
     * Does not check the style against mSortStyleOptions; membership is enforced only by the
     * constructor, forNearbySoldHomes and validateSortSetting.
     */
    public void setSortStyle(@NonNull SortStyle sortStyle) {
        mSortStyle = sortStyle;
    }

    protected void setSortStyleOptions(SortStyle[] sortStyleOptions) {
        mSortStyleOptions = sortStyleOptions;
    }

    public void setStatusFilterStyle(@NonNull StatusFilterStyle[] statusFilterStyle) {
        this.mStatusFilterStyle = statusFilterStyle;
    }

    public boolean shouldSaveAsRecent() {
        return false;
    }

    /**
     * Swap search type, combining this search's criteria and prices into a new search
     *
     * @return this search if it is not a form search, otherwise a new search for the given property status
     */
    public AbstractSearchCriteria switchSearchType(PropertyStatus propertyStatus) {
        // The switch below needs a non-null propertyStatus, because switching on a null enum
        // throws NullPointerException.
        if (!(this instanceof FormSearchCriteria)) {
            return this;
        }
        FormSearchCriteria searchCriteria = (FormSearchCriteria) this;
        FormSearchCriteria newForm;
        // for_rent and for_sale start from new searches with radius 0. Every other status,
        // including sold and off market, starts from forNearbySoldHomes.
        switch (propertyStatus) {
            case for_rent:
                newForm = AbstractSearchCriteria.forNewRentalSearch();
                break;

            case for_sale:
                newForm = AbstractSearchCriteria.forNewSaleSearch();
                break;

            default:
                // this is a catchall including sold, off market, and any future statuses
                newForm = AbstractSearchCriteria.forNearbySoldHomes();
                break;
        }
        // Criteria are combined first, then prices, both taken from this form into the new one.
        newForm.combineCriteria(searchCriteria);
        newForm.combinePrices(searchCriteria);
        return newForm;
    }

    @Override
    public @NotNull
    String toString() {
        // Includes the listener and results but leaves out the status filters and the boundary
        // flag.
        return "AbstractSearchCriteria{" +
                "mSearchListener=" + mSearchListener +
                ", mSearchResults=" + mSearchResults +
                ", mSortStyle=" + mSortStyle +
                ", mSortStyleOptions=" + Arrays.toString(mSortStyleOptions) +
                ", mSearchGuid='" + mSearchGuid + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mHeaderPrefix='" + mHeaderPrefix + '\'' +
                ", mLoadDescription='" + mLoadDescription + '\'' +
                ", isNewYorkExperience=" + isNewYorkExperience +
                ", mSearchStatistics=" + mSearchStatistics +
                '}';
    }

    public interface RequestBuilderProvider {
        FormSearchRequestBuilder getRequestBuilder();
    }

    /**
     * Each callback carries the search id so events can be matched to a search. This class fires
     * onAboutToRunAnotherSearch and afterReverseGeocode itself.
     */
    public interface SearchListener {
        void afterReverseGeocode(String searchGuid);

        void afterSearch(String searchGuid);

        void beforeSearch(String searchGuid);

        void onAboutToRunAnotherSearch(String searchGuid, AbstractSearchCriteria searchCriteria);

        void onExpiredFavoriteListingsFound(List<RealtyEntity> listings);

        void onFailure(String searchGuid, SearchResults.SearchErrorCode error, GetPropertiesQueryLog log);

        void onSearchResults(String searchGuid, AbstractSearchCriteria criteria, SearchResults listings);

        boolean shouldSaveAsRecent(String searchGuid);
    }

    /**
     * Run history of a saved search: first and last run dates, run count and listings viewed.
     */
    public static class SearchStatistics implements Serializable, Cloneable {

        private Date mFirstRunDate;
        private Date mLastRunDate;
        private long mRunTimes;
        private long mListingsViewed;

        public SearchStatistics(Date firstRunDate, Date lastRunDate, long runTimes, long listingsViewed) {
            mFirstRunDate = firstRunDate;
            mLastRunDate = lastRunDate;
            mRunTimes = runTimes;
            mListingsViewed = listingsViewed;
        }

        /**
         * Copies both Date values so the clone and the original can change dates independently; a
         * null date stays null.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            final SearchStatistics clone = (SearchStatistics) super.clone();

            if (mFirstRunDate != null) {
                clone.mFirstRunDate = new Date(mFirstRunDate.getTime());
            }

            if (mLastRunDate != null) {
                clone.mLastRunDate = new Date(mLastRunDate.getTime());
            }
            return clone;
        }

        public Date getFirstRunDate() {
            return mFirstRunDate;
        }

        public long getListingsViewed() {
            return mListingsViewed;
        }

        public long getRunTimes() {
            return mRunTimes;
        }

    }

    /**
     * Page number and page size accessors for criteria that fetch results page by page.
     */
    public interface Paginatable {
        void setPageNumber(int currentPage);

        int getPageNumber();

        int getPageSize();

        void setPageSize(int newPageSize);
    }
}
