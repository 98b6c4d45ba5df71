/*
 * Holds the filter form of a property search (price, beds, baths, square footage, HOA fees,
 * move-in dates, days on market, property types) together with a composed LocationSearchCriteria
 * and paging state. applySavedSearch rebuilds this state from a stored ISearch: it parses string
 * fields with defaults, derives a listed-date lower bound from days on market, and picks a sort
 * style. combineCriteria and combinePrices copy fields from another form. Equality comes in three
 * levels: equals covers id, save date and paging; filtersEquals covers only what the form shows;
 * quasiEquals adds a looser location check on top of filtersEquals. The description helpers strip
 * localized prefixes so the location text can go into requests.
 */
package com.belvelix.realtor.search.criteria;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belvelix.realtor.R;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.sort.SortStyleOptions;
import com.belvelix.realtor.type.CollaboratorRoleType;
import com.belvelix.realtor_core.javalib.location.NYCLocationChecker;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.DateRange;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.javalib.model.responses.LocationType;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Parsers;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.searcheditor.util.SearchToolbarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@SuppressLint("FieldGetter")
public abstract class FormSearchCriteria extends AbstractSearchCriteria implements
        AbstractSearchCriteria.Paginatable, AbstractSearchCriteria.RequestBuilderProvider,
        Cloneable, Serializable {
    private static final long serialVersionUID = 1L;
    public static final int MAX_BEDS = 5;
    /**
     * Sentinel for "no bedroom bound". It matches the default of minBeds and maxBeds and the parse
     * default in applySavedSearch, and isAppIndexSupportedSearch treats it as an unset filter.
     */
    public static final int ANY_BED = -1;
    /**
     * Part of equals and hashCode but not of filtersEquals, so two forms with the same filters and
     * different ids are filter-equal yet not equal.
     */
    private String searchId;
    /**
     * Separator used by getSearchBeds and getSearchBaths, giving strings such as "2 - 4".
     */
    private final String hyphenWithSpace = " - ";
    private boolean newListing;
    /**
     * applySavedSearch replaces this instance wholesale. getSearchMethod recreates it when null,
     * but several getters and setters dereference it with no check.
     */
    private LocationSearchCriteria mLocationCriteria; // composed object
    /**
     * Zero means there is no upper price bound; see isInfiniteMaxPrice.
     */
    private int maxPrice;
    private int minPrice;
    private float minBaths;
    private float maxBaths;
    private int minBeds = -1;
    private int maxBeds = -1;
    private int pageNumber;
    /**
     * Default page size. Paging fields take part in equals and hashCode but not in filtersEquals.
     */
    private int pageSize = 200;
    private Date saveDate;
    private CobuyerProperty cobuyerProperty;
    private boolean savedSearchExists;
    private ExpandSearchCriteria expandSearchCriteria;
    private List<PropertyType> mPropertyTypes = new ArrayList<>();
    /**
     * Either an ISO 8601 UTC midnight date string or empty. The setter turns null into "" so this
     * field is never null.
     */
    private String listedDateMin = "";
    /**
     * Zero means no days-on-market limit, and in that case applySavedSearch clears listedDateMin.
     */
    private int daysOnMarket = 0;
    private int listingSquareFeetMin;
    private int listingSquareFeetMax;
    /**
     * Boxed so that "not set" (null) stays distinct from false or 0; every comparison uses
     * Objects.equals for that reason.
     */
    private Boolean mNoHoaFee;
    private Double mHoaMaxFee;
    private Double mHoaFeeOptional;
    private DateRange moveInDate;
    private List<String> excludePropertyIds = new ArrayList<String>();
    /**
     * Not part of any equality or hash check.
     */
    private int mHiddenListingCount;
    private boolean mIsUserMapPanSearch = false;
    private LocationSuggestion mSelectedSuggestion;

    public FormSearchCriteria(final SortStyle[] sortStyleOptions,
                              final SortStyle defaultSortStyle,
                              final int dwellType,
                              final int transactionType) {
        super(sortStyleOptions, defaultSortStyle, dwellType, transactionType);
        // Created eagerly so that a fresh instance can answer location-backed getters such as
        // getPostalCode without a null check.
        mLocationCriteria = new LocationSearchCriteria();
    }

    /**
     * Supplies the option set that applySavedSearch matches saved sort params against, and the set
     * that removeRadiusSortOptions restores.
     */
    protected abstract SortStyle[] getDefaultSortStyles();

    /**
     * Logs the failure with the saved search id and lets the caller go on. Fields parsed before
     * the failing call keep their new values; the later ones keep whatever they held before.
     */
    private void onRecoverableException(final Exception e) {
        //Recoverable exception
        //This is not fatal and the saved search can be executed
        final String errorMessage = "14:saved search ID:" + searchId;
        RealtorLog.e(LOG_TAG, errorMessage, e);
    }

    public abstract PromotedPropertyCriteria getPromotedPropertyCriteria();

    /**
     * Acts only when the current options array equals, element by element, the buy or rental
     * radius option set for the matching subclass. It restores the defaults, and if the selected
     * sort was distance from origin it falls back to relevance for buy or price descending for
     * rent. Any other subclass or option array is left untouched.
     */
    private void removeRadiusSortOptions() {
        if (this instanceof BuySearchCriteria && Arrays.equals(mSortStyleOptions, SortStyleOptions.getRadiusSortOptions())) {

            setSortStyleOptions(getDefaultSortStyles());

            if (getSelectedSortStyle().equals(SortStyle.CLOSE_TO_ORIGIN_ASC)) {
                setSortStyle(SortStyle.RELEVANCE);
            }
        } else if (this instanceof RentSearchCriteria && Arrays.equals(mSortStyleOptions, SortStyleOptions.getRentalRadiusSortOptions())) {
            setSortStyleOptions(getDefaultSortStyles());
            if (getSelectedSortStyle().equals(SortStyle.CLOSE_TO_ORIGIN_ASC)) {
                setSortStyle(SortStyle.PRICE_DESC);
            }
        }
    }

    public void applySavedSearch(final ISearch ss) {
        // Null counters from the stored search become 0 so the statistics always hold numbers.
        final long runTimes = null != ss.getRunTimes() ? ss.getRunTimes() : 0;
        final long listingsViewed = null != ss.getListingsViewed() ? ss.getListingsViewed() : 0;
        setSearchStatistics(new SearchStatistics(ss.getFirstRunDate(), ss.getLastRunDate(), runTimes, listingsViewed));

        // An id already on this object is kept when the stored search carries none.
        if (null != ss.getId()) {
            this.searchId = ss.getId();
        }
        this.setDescription(ss.getSearchTitle());

        // A fresh instance is used instead of mutating the current one, because combineCriteria
        // and setLocationCriteria can leave two forms holding the same LocationSearchCriteria
        // reference.
        this.mLocationCriteria = new LocationSearchCriteria();
        this.mLocationCriteria.applySavedSearch(ss);
        // Must run after the location has been applied, since the flag is computed from the new
        // city, county, state and postal code.
        this.isNewYorkExperience = NYCLocationChecker.isNewYorkExperience(
                this.mLocationCriteria.getCity(), this.mLocationCriteria.getCounty(), this.mLocationCriteria.getState(), this.mLocationCriteria.getPostalCode());
        this.newListing = ss.isNewListing();
        // A new cobuyer object is created on every apply. Only non-empty stored fields are copied,
        // so empty ones stay unset on it.
        cobuyerProperty = new CobuyerProperty();

        if (Strings.isNonEmpty(ss.getRole()))
            cobuyerProperty.setRole(ss.getRole());

        if (Strings.isNonEmpty(ss.getFirstName()))
            cobuyerProperty.setFirstName(ss.getFirstName());

        if (Strings.isNonEmpty(ss.getLastName()))
            cobuyerProperty.setLastName(ss.getLastName());

        if (Strings.isNonEmpty(ss.getEmail()))
            cobuyerProperty.setEmail(ss.getEmail());

        // The selected suggestion is replaced only when an id is present; otherwise the previous
        // suggestion survives the apply.
        if (Strings.isNonEmpty(ss.getMprId())) {
            mSelectedSuggestion = new LocationSuggestion(ss.getMprId());
        }

        // adding try/catch around the parsing of the data
        // because there is a very remote chance that the database data could have invalid values
        // that could break the parsing below.

        try {
            // Defaults mirror the "unset" conventions: 0 for prices, square feet and baths, and -1
            // (ANY_BED) for beds.
            minPrice = Parsers.toInt(ss.getPriceMin(), 0);
            maxPrice = Parsers.toInt(ss.getPriceMax(), 0);
            minBeds = Parsers.toInt(ss.getBedsMin(), -1);
            maxBeds = Parsers.toInt(ss.getBedsMax(), -1);
            minBaths = Parsers.toFloat(ss.getBathsMin(), 0.0f);
            maxBaths = Parsers.toFloat(ss.getBathsMax(), 0.0f);

            daysOnMarket = Parsers.toInt(ss.getDaysOnMarket(), 0);
            mNoHoaFee = ss.getNoHoaFee();
            mHoaMaxFee = ss.getHoaMaxFee();
            mHoaFeeOptional = ss.getHoaFeeOptional();
            // A range is built when either end is present; when both are absent, any earlier
            // moveInDate is kept.
            if (ss.getMoveInDateMax() != null || ss.getMoveInDateMin() != null) {
                this.moveInDate = new DateRange(ss.getMoveInDateMin(), ss.getMoveInDateMax());
            }
            // A new-listing search with no explicit days falls back to the days_14 feature value,
            // so the listed-date bound below is still set.
            if (daysOnMarket == 0 && newListing) {
                daysOnMarket = DaysSinceListingOnMarketFeature.days_14.getDays();
            }
            if (daysOnMarket != 0) {
                // days converted to milliseconds
                final long daysOffset = daysOnMarket * 86400 * 1000L;
                final long listedDateMinInMillis = System.currentTimeMillis() - daysOffset;
                // The bound is formatted as a UTC midnight date string, so the time of day of the
                // apply does not leak into the filter.
                final String listedDateMinStr = DateUtils.DateToString.getIso8601UtcTimezoneMidnightDateStr(new Date(listedDateMinInMillis));
                setListedDateMin(listedDateMinStr);
            } else {
                setListedDateMin("");
            }

            this.listingSquareFeetMin = Parsers.toInt(ss.getSqftMin(), 0);
            this.listingSquareFeetMax = Parsers.toInt(ss.getSqftMax(), 0);

        } catch (final IllegalArgumentException e) {
            onRecoverableException(e);
        }

        this.saveDate = ss.getCreatedDate();

        // Matching is case-insensitive against each option's param value. The options and the
        // selected style are replaced only on a match; an unknown or empty sort leaves both as
        // they were.
        SortStyle[] sortStyleOptions = getDefaultSortStyles();

        if (Strings.isNonEmpty(ss.getSort())) {
            for (SortStyle enumValue : sortStyleOptions) {
                if (ss.getSort().equalsIgnoreCase(enumValue.getParamValue())) {
                    setSortStyleOptions(sortStyleOptions);
                    setSortStyle(enumValue);
                    break;
                }
            }
        }
    }

    /**
     * Makes the criteria look unsaved. Because both fields take part in equals, a cleared copy no
     * longer equals its saved original.
     */
    public void clearIdAndSaveDate() {
        setSearchId(null);
        setSaveDate(null);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The shallow copy is followed by separate copies of the location criteria, the selected
        // suggestion and the property-type list, so editing those on the clone leaves this object
        // alone. The other reference fields (cobuyer, moveInDate, excludePropertyIds,
        // expandSearchCriteria) are not copied here.
        FormSearchCriteria clonedCriteria = (FormSearchCriteria) super.clone();

        if (this.mLocationCriteria != null)
            clonedCriteria.mLocationCriteria = (LocationSearchCriteria) this.mLocationCriteria.clone();
        if (this.mSelectedSuggestion != null)
            clonedCriteria.mSelectedSuggestion = (LocationSuggestion) this.mSelectedSuggestion.clone();
        if (this.mPropertyTypes != null) {
            clonedCriteria.mPropertyTypes = new ArrayList<PropertyType>();
            for (PropertyType propertyType : this.mPropertyTypes) {
                clonedCriteria.mPropertyTypes.add(propertyType);
            }
        }

        return clonedCriteria;
    }

    /**
     * Copies the filter criteria of another FormSearchCriteria object into this one
     */
    public void combineCriteria(@NonNull final FormSearchCriteria form) {
        // Assigns references, so after the call both forms share the same LocationSearchCriteria
        // and property-type list. Prices, newListing, move-in dates and listedDateMin are not
        // copied.
        this.setDescription(form.getDescription());
        this.setLocationCriteria(form.getLocationCriteria());
        this.setMinBeds(form.getMinBeds());
        this.setMaxBeds(form.getMaxBeds());
        this.setMinBaths(form.getMinBaths());
        this.setMaxBaths(form.getMaxBaths());
        this.setPropertyTypes(form.getPropertyTypes());
        this.setDaysOnMarket(form.getDaysOnMarket());
        this.setListingSquareFeetMin(form.getListingSquareFeetMin());
        this.setListingSquareFeetMax(form.getListingSquareFeetMax());
        this.setHoaMaxFee(form.getHoaMaxFee());
        this.setHoaFeeOptional(form.getHoaFeeOptional());
        this.setNoHoaFee(form.getNoHoaFee());
        // no saved searchId, sort options
    }

    /**
     * Copies the price range of another FormSearchCriteria object into this one
     */
    public void combinePrices(@NonNull final FormSearchCriteria form) {
        this.setMinPrice(form.getMinPrice());
        this.setMaxPrice(form.getMaxPrice());
    }

    /**
     * Backs isSaved.
     */
    public boolean doesSavedSearchExist() {
        return savedSearchExists;
    }

    public void setSavedSearchExists(final boolean savedSearchExists) {
        this.savedSearchExists = savedSearchExists;
    }

    @Override
    public boolean equals(final Object obj) {
        // Checks go in this order: super.equals, then exact class, then every field. Floats are
        // compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ. Cobuyer, selected
        // suggestion, listedDateMin, excludePropertyIds, hidden count, map-pan flag and
        // savedSearchExists are not compared.
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        final FormSearchCriteria other = (FormSearchCriteria) obj;
        if (searchId == null) {
            if (other.searchId != null)
                return false;
        } else if (!searchId.equals(other.searchId))
            return false;

        if (newListing != other.newListing) {
            return false;
        }
        if (daysOnMarket != other.daysOnMarket) {
            return false;
        }
        if (listingSquareFeetMin != other.listingSquareFeetMin) {
            return false;
        }
        if (listingSquareFeetMax != other.listingSquareFeetMax) {
            return false;
        }
        if (mLocationCriteria == null) {
            if (other.mLocationCriteria != null)
                return false;
        } else if (!mLocationCriteria.equals(other.mLocationCriteria))
            return false;
        if (maxPrice != other.maxPrice)
            return false;
        if (minPrice != other.minPrice)
            return false;
        if (Float.floatToIntBits(minBaths) != Float.floatToIntBits(other.minBaths))
            return false;
        if (Float.floatToIntBits(maxBaths) != Float.floatToIntBits(other.maxBaths))
            return false;
        if (minBeds != other.minBeds)
            return false;
        if (maxBeds != other.maxBeds)
            return false;

        if (!Objects.equals(mNoHoaFee, other.mNoHoaFee)) {
            return false;
        }
        if (!Objects.equals(mHoaMaxFee, other.mHoaMaxFee)) {
            return false;
        }
        if (!Objects.equals(mHoaFeeOptional, other.mHoaFeeOptional)) {
            return false;
        }

        if (pageNumber != other.pageNumber)
            return false;
        if (pageSize != other.pageSize)
            return false;
        if (saveDate == null) {
            if (other.saveDate != null)
                return false;
        } else if (!saveDate.equals(other.saveDate))
            return false;
        if (mPropertyTypes == null) {
            if (other.mPropertyTypes != null)
                return false;
        } else if (!mPropertyTypes.equals(other.mPropertyTypes))
            return false;

        // sameMoveInDate handles a null range on either side.
        if (!sameMoveInDate(moveInDate, other.moveInDate)) return false;
        return true;
    }

    /**
     * The purpose of this method is to compare search criteria based on what
     * is shown on screen.
     */
    @Override
    public boolean filtersEquals(final Object obj) {
        // The cast below relies on super.filtersEquals having already rejected objects it cannot
        // compare. Search id, save date and paging are left out, so a saved search and its unsaved
        // copy can still match here.
        if (!super.filtersEquals(obj)) {
            return false;
        }
        final FormSearchCriteria other = (FormSearchCriteria) obj;
        if (listingSquareFeetMin != other.listingSquareFeetMin) {
            return false;
        }
        if (maxPrice != other.maxPrice) {
            return false;
        }
        if (minPrice != other.minPrice) {
            return false;
        }
        if (Float.compare(other.minBaths, minBaths) != 0) {
            return false;
        }
        if (Float.compare(other.maxBaths, maxBaths) != 0) {
            return false;
        }
        if (minBeds != other.minBeds) {
            return false;
        }
        if (maxBeds != other.maxBeds) {
            return false;
        }
        if (newListing != other.newListing) {
            return false;
        }
        if (daysOnMarket != other.daysOnMarket) {
            return false;
        }
        if (listingSquareFeetMax != other.listingSquareFeetMax) {
            return false;
        }
        if (listingSquareFeetMin != other.listingSquareFeetMin) {
            return false;
        }
        if (mPropertyTypes != null ? !mPropertyTypes.equals(other.mPropertyTypes) : other.mPropertyTypes != null) {
            return false;
        }
        // When either side has no location criteria, location is not compared at all.
        if (getLocationCriteria() != null && other.getLocationCriteria() != null) {
            if (!getLocationCriteria().filtersEquals(other.getLocationCriteria())) {
                return false;
            }
        }

        // HOA filters count only for sale searches.
        if (isForSaleSearch()) {
            if (!Objects.equals(mNoHoaFee, other.mNoHoaFee)) {
                return false;
            }
            if (!Objects.equals(mHoaMaxFee, other.mHoaMaxFee)) {
                return false;
            }
            if (!Objects.equals(mHoaFeeOptional, other.mHoaFeeOptional)) {
                return false;
            }
        }
        if (!sameMoveInDate(moveInDate, other.moveInDate)) return false;
        return true;
    }

    /**
     * Move-in ranges match when both are null or both hold the same ends. DateRange.equals is not
     * used here: it throws on a null start.
     */
    private static boolean sameMoveInDate(DateRange range, DateRange other) {
        // With at least one null, the reference comparison returns true only when both are null.
        if (range == null || other == null) {
            return range == other;
        }
        return Objects.equals(range.getMin(), other.getMin()) && Objects.equals(range.getMax(), other.getMax());
    }

    public String getAreaForPrefix() {
        // The trailing space is part of the prefix, so getSearchableDescription strips both the
        // word and the space.
        return getAppContext().getString(R.string.area_for_prefix) + " ";
    }

    public String getAreaInPrefix() {
        return getAppContext().getString(R.string.area_in_prefix) + " ";
    }

    public CobuyerProperty getCobuyerProperty() {
        return cobuyerProperty;
    }

    public int getDaysOnMarket() {
        return daysOnMarket;
    }

    /**
     * For commute searches the commute place address is used as description
     */
    @Override
    public String getDescription() {
        // For a commute search with a place, the place address replaces the stored description.
        // This also feeds getFormattedDescription and getSearchableDescription.
        final LocationSearchCriteria locationCriteria = getLocationCriteria();
        if (locationCriteria != null) {
            final SearchMethod searchMethod = locationCriteria.getSearchMethod();
            if (searchMethod == SearchMethod.COMMUTE && locationCriteria.getCommutePlace() != null) {
                return locationCriteria.getCommutePlace().getAddress();
            }
        }
        return super.getDescription();
    }

    public List<String> getExcludePropertyIds() {
        return excludePropertyIds;
    }

    public ExpandSearchCriteria getExpandSearchCriteria() {
        return expandSearchCriteria;
    }

    @Override
    public String getFormattedDescription() {

        String formattedDescription = getDescription();
        // Turns a null or empty description into "", so callers can concatenate without a check.
        formattedDescription = !Strings.isNullOrEmpty(formattedDescription) ? formattedDescription : "";
        return formattedDescription;
    }

    @Override
    public String getFormattedDescriptionWithShortCriteria() {

        // For example, a description "Austin, TX" and short criteria "3 beds | $500k" become
        // "Austin, TX, 3 beds | $500k", and the replace then turns that into "Austin, TX, 3 beds,
        // $500k". The replace runs over the whole string, description included.
        String completeFormattedDescription = getFormattedDescription();

        //Get criteria string
        final String shortFormattedCriteria = getShortFormattedCriteria();
        if (!TextUtils.isEmpty(shortFormattedCriteria)) {
            completeFormattedDescription = completeFormattedDescription + ", " + shortFormattedCriteria;
            completeFormattedDescription = completeFormattedDescription.replace(" |", ",");
        }

        return completeFormattedDescription;

    }

    public int getHiddenListingCount() {
        return mHiddenListingCount;
    }

    public LatLong getLatLong() {
        // Dereferences the location criteria with no null check.
        return mLocationCriteria.getLatLong();
    }

    public String getListedDateMin() {
        return listedDateMin;
    }

    public int getListingSquareFeetMax() {
        return listingSquareFeetMax;
    }

    public int getListingSquareFeetMin() {
        return listingSquareFeetMin;
    }

    public LocationSearchCriteria getLocationCriteria() {
        return mLocationCriteria;
    }

    public float getMaxBaths() {
        return maxBaths;
    }

    public int getMaxBeds() {
        return maxBeds;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public float getMinBaths() {
        return minBaths;
    }

    public int getMinBeds() {
        return minBeds;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public String getMlsId() {
        return mLocationCriteria.getMlsid();
    }

    public String getMlsPrefix() {
        return SearchToolbarUtil.getMlsPrefix(getAppContext().getResources());
    }

    public DateRange getMoveInDate() {
        return moveInDate;
    }

    public String getNearPrefix() {
        return getAppContext().getString(R.string.near_prefix) + " ";
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    public String getPostalCode() {
        return this.mLocationCriteria.getPostalCode();
    }

    public List<PropertyType> getPropertyTypes() {
        return mPropertyTypes;
    }

    public float getRadius() {
        // Returns 0 when there is no location criteria.
        if (getLocationCriteria() != null) {
            return getLocationCriteria().getRadius();
        }
        return 0;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public String getSearchBaths() {
        // Returns null when neither bound is positive; the negated comparisons also treat NaN as
        // not positive. For example, min 2.0 and max 0.0 give "2.0 - 0.0", because a non-positive
        // end is printed as it is once the other end is positive.
        if (!(getMinBaths() > 0) && !(getMaxBaths() > 0)) {
            return null;
        } else {
            return String.valueOf(getMinBaths()) + hyphenWithSpace + getMaxBaths();
        }
    }

    public String getSearchBeds() {
        // Returns null when neither bound is positive, which covers the -1 (ANY_BED) default. Min
        // 2 and max 4 give "2 - 4".
        if (getMinBeds() <= 0 && getMaxBeds() <= 0) {
            return null;
        } else {
            return String.valueOf(getMinBeds()) + hyphenWithSpace + getMaxBeds();
        }
    }

    @Override
    public String getSearchFormattedAddress() {
        return this.mLocationCriteria.getFormattedAddress();
    }

    public String getSearchId() {
        return searchId;
    }

    public SearchMethod getSearchMethod() {
        // This getter can change state: it installs a new LocationSearchCriteria when none is set,
        // which then shows up in equals and hashCode.
        if (this.mLocationCriteria == null) {
            this.mLocationCriteria = new LocationSearchCriteria();
        }
        return this.mLocationCriteria.getSearchMethod();
    }

    @Override
    public String getSearchableDescription() {
        // Only the first matching prefix is removed, checked in the order near, area in, area for,
        // MLS. A trailing parenthesised part is then cut at the last "(", so "Springfield (12)"
        // becomes "Springfield " with its space kept. A null or empty description is returned as
        // is.
        String searchableDescription = getDescription();

        //Return the description as is if it is empty
        if (Strings.isNullOrEmpty(searchableDescription)) {
            return searchableDescription;
        }

        //Remove the prefix for searchable description, so that API requests does not fail for currentLoction.
        //remove prefix near for search method like current location or near address
        if (searchableDescription.startsWith(getNearPrefix())) {
            searchableDescription = searchableDescription.substring(getNearPrefix().length());
        }
        //remove prefix area in for the search
        else if (searchableDescription.startsWith(getAreaInPrefix())) {
            searchableDescription = searchableDescription.substring(getAreaInPrefix().length());
        }
        //remove prefix area for the search
        else if (searchableDescription.startsWith(getAreaForPrefix())) {
            searchableDescription = searchableDescription.substring(getAreaForPrefix().length());
        }
        //remove prefix for MLS search
        else if (searchableDescription.startsWith(getMlsPrefix())) {
            searchableDescription = searchableDescription.substring(getMlsPrefix().length());
        }
        if (searchableDescription.endsWith(")")) {
            final int index = searchableDescription.lastIndexOf("(");
            if (index != -1) {
                searchableDescription = searchableDescription.substring(0, index);
            }
        }

        return searchableDescription;
    }

    public LocationSuggestion getSelectedSuggestion() {
        return mSelectedSuggestion;
    }

    @Override
    public SortStyle[] getSortStyleOptions() {
        if (getSearchMethod() != SearchMethod.RADIUS) {
            removeRadiusSortOptions();
        }
        return super.getSortStyleOptions();
    }

    public boolean hasCobuyer() {
        // The role must equal the enum constant name exactly; the comparison is case-sensitive.
        return cobuyerProperty != null &&
                cobuyerProperty.getRole() != null &&
                cobuyerProperty
                        .getRole().equals(CollaboratorRoleType.cobuyer.name());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((searchId == null) ? 0 : searchId.hashCode());

        result = prime * result + (newListing ? 1231 : 1237);
        result = prime * result + listingSquareFeetMin;
        result = prime * result + ((mLocationCriteria == null) ? 0 : mLocationCriteria.hashCode());
        result = prime * result + maxPrice;
        result = prime * result + minPrice;
        result = prime * result + Float.floatToIntBits(minBaths);
        result = prime * result + Float.floatToIntBits(maxBaths);
        result = prime * result + minBeds;
        result = prime * result + maxBeds;
        result = prime * result + pageNumber;
        result = prime * result + pageSize;
        result = prime * result + ((saveDate == null) ? 0 : saveDate.hashCode());
        result = prime * result + ((mPropertyTypes == null) ? 0 : mPropertyTypes.hashCode());
        result = prime * result + daysOnMarket;

        return result;
    }

    @Override
    public boolean isAppIndexSupportedSearch() {
        if (!mLocationCriteria.isAppIndexSupportedSearch()) {
            return false;
        }
        if (minPrice <= 0 &&
                maxPrice <= 0 &&
                minBeds == -1 &&
                maxBeds == -1 &&
                !(minBaths > 0) &&
                !(maxBaths > 0) &&
                ((mPropertyTypes != null) && (mPropertyTypes.size() == PropertyType.propertyTypeValues.length)) &&
                listingSquareFeetMin <= 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isFilterableSearch() {
        return false;
    }

    @Override
    public boolean isIdSearch() {
        return false;
    }

    public boolean isInfiniteMaxPrice() {
        // Zero is the "no maximum" sentinel, consistent with the parse default in
        // applySavedSearch.
        return maxPrice == 0;
    }

    @Override
    public boolean isMapViewSearchCompatible() {
        final SearchMethod searchMethod = getSearchMethod();
        return searchMethod != null && searchMethod.isMapViewSearchCompatible();
    }

    @Override
    public boolean isMlsIdSearch() {
        return SearchMethod.MLSID.equals(getSearchMethod());
    }

    public boolean isNewListing() {
        return newListing;
    }

    @Override
    public boolean isSavable() {
        final SearchMethod searchMethod = getSearchMethod();
        // A search with a cobuyer is never savable, whatever its search method.
        if (hasCobuyer()) {
            return false;
        }
        return isSearchMethodSavable(searchMethod);
    }

    @Override
    public boolean isSaved() {
        return doesSavedSearchExist();
    }

    public boolean isSearchMethodSavable(final SearchMethod searchMethod) {
        //If this is MLS ID search, its not savable
        if (isMlsIdSearch() || searchMethod == SearchMethod.SCHOOL_DISTRICT) {
            return false;
        }
        if (searchMethod == SearchMethod.CURRENT_LOCATION && TextUtils.isEmpty(SearchMethod.CURRENT_LOCATION.getLocString(mLocationCriteria))) {
            return false;
        }
        if (searchMethod == SearchMethod.PARK || LocationType.PARK.name().equalsIgnoreCase(mLocationCriteria.getGeoType())) {
            return false;
        }
        return true;
    }

    public boolean isUserMapPanSearch() {
        return mIsUserMapPanSearch;
    }

    @Override
    public boolean quasiEquals(final Object obj) {
        // The location is compared with the looser quasiEquals, and when this side has no location
        // the other side must have none either. The final filtersEquals call compares property
        // types again and also the location filters.
        if (!super.quasiEquals(obj)) {
            return false;
        }

        final FormSearchCriteria other = (FormSearchCriteria) obj;
        if (this.mLocationCriteria != null) {
            if (!this.mLocationCriteria.quasiEquals(other.mLocationCriteria)) {
                return false;
            }
        } else if (other.mLocationCriteria != null) {
            return false;
        }

        if (mPropertyTypes == null) {
            if (other.mPropertyTypes != null) {
                return false;
            }
        } else if (!mPropertyTypes.equals(other.mPropertyTypes)) {
            return false;
        }

        return filtersEquals(obj);
    }

    public void setCobuyerProperty(final CobuyerProperty cobuyerProperty) {
        this.cobuyerProperty = cobuyerProperty;
    }

    public void setDaysOnMarket(final int daysOnMarket) {
        this.daysOnMarket = daysOnMarket;
    }

    public void setExcludePropertyIds(List<String> excludePropertyIds) {
        // Stores the caller's list reference without copying it.
        this.excludePropertyIds = excludePropertyIds;
    }

    public void setExpandSearchCriteria(final ExpandSearchCriteria expandSearchCriteria) {
        this.expandSearchCriteria = expandSearchCriteria;
    }

    public void setHiddenListingCount(final int hiddenListingCount) {
        this.mHiddenListingCount = hiddenListingCount;
    }

    public void setHoaFeeOptional(final Double hoaFeeOptional) {
        mHoaFeeOptional = hoaFeeOptional;
    }

    public void setHoaMaxFee(final Double hoaMaxFee) {
        mHoaMaxFee = hoaMaxFee;
    }

    public void setLatLong(final LatLong latLong) {
        this.mLocationCriteria.setLatLong(latLong);
    }

    public void setListedDateMin(final String listedDateMin) {
        // Null is stored as "" so getListedDateMin never returns null.
        this.listedDateMin = listedDateMin == null ? "" : listedDateMin;
    }

    public void setListingSquareFeetMax(final int listingSquareFeetMax) {
        this.listingSquareFeetMax = listingSquareFeetMax;
    }

    public void setListingSquareFeetMin(final int listingSquareFeetMin) {
        this.listingSquareFeetMin = listingSquareFeetMin;
    }

    public void setLocationCriteria(final LocationSearchCriteria aLocationCriteria) {
        // Null is allowed here. getSearchMethod recreates the criteria, but getLatLong,
        // getPostalCode, getMlsId and setLatLong do not.
        mLocationCriteria = aLocationCriteria;
    }

    public void setMaxBaths(final float maxBaths) {
        this.maxBaths = maxBaths;
    }

    public void setMaxBeds(final int maxBeds) {
        this.maxBeds = maxBeds;
    }

    public void setMaxPrice(final int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinBaths(final float minBaths) {
        this.minBaths = minBaths;
    }

    public void setMinBeds(final int minBeds) {
        this.minBeds = minBeds;
    }

    public void setMinPrice(final int minPrice) {
        this.minPrice = minPrice;
    }

    public void setMlsId(final String mlsid) {
        // Also overwrites the description with the formatted MLS string, whose prefix
        // getSearchableDescription can later strip again.
        mLocationCriteria.setMlsid(mlsid);
        setDescription(SearchToolbarUtil.getFormattedMlsString(getAppContext().getResources(), getMlsId()));
    }

    public void setMoveInDate(DateRange moveInDate) {
        this.moveInDate = moveInDate;
    }

    public void setNewListing(final boolean newListing) {
        this.newListing = newListing;
    }

    public void setNoHoaFee(final Boolean noHoaFee) {
        mNoHoaFee = noHoaFee;
    }

    @Override
    public void setPageNumber(final int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPropertyTypes(final List<PropertyType> propertyTypes) {
        mPropertyTypes = propertyTypes;
    }

    public void setRadius(final float aRadius) {
        // Does nothing when no location criteria is set, so the radius is silently dropped.
        if (getLocationCriteria() == null) {
            return;
        }
        getLocationCriteria().setRadius(aRadius);
    }

    public void setSaveDate(final Date saveDate) {
        this.saveDate = saveDate;
    }

    public void setSearchId(final String searchId) {
        this.searchId = searchId;
    }

    public void setSelectedSuggestion(LocationSuggestion locationSuggestion) {
        mSelectedSuggestion = locationSuggestion;
    }

    public void setUserMapPanSearch(boolean mapPanSearch) {
        mIsUserMapPanSearch = mapPanSearch;
    }

    @Override
    public boolean shouldSaveAsRecent() {
        return true;
    }
}
