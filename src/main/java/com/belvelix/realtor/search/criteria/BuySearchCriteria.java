/*
 * Holds the filter state of a for-sale (buy) home search on top of the shared form criteria, and
 * turns that state into requests, descriptions and comparisons. applySavedSearch rebuilds the
 * state from a stored ISearch by resetting each field and decoding comma lists of property types
 * and features into enum sets. The form then reads and changes the state through the getters and
 * setters. equals, hashCode, filtersEquals and quasiEquals compare the buy-specific filters after
 * the parent's own checks, and clone gives the copy its own sets. getRequestBuilder hands this
 * object to a sale request builder, and the sold flag steers sort options, result headers and
 * whether the search can be saved.
 */
package com.belvelix.realtor.search.criteria;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belvelix.realtor.R;
import com.belvelix.realtor.command.FormSearchRequestBuilder;
import com.belvelix.realtor.command.SaleSearchRequestBuilder;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.descriptor.SearchCriteriaDescriptor;
import com.belvelix.realtor.search.sort.SortStyleOptions;
import com.belvelix.realtor_core.javalib.exceptions.UnknownDataException;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.DistressedType;
import com.belvelix.realtor_core.javalib.model.domain.enums.HeatingCoolingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.ParkingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.enums.SeniorCommunityType;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor_core.utils.Parsers;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

@SuppressLint("FieldGetter")
public class BuySearchCriteria extends FormSearchCriteria {

    private static final long serialVersionUID = 1L;

    /**
     * Default values for the range and day filters. isAppIndexSupportedSearch compares lot size
     * and home age against these by identity, which works because they are enum constants.
     */
    public static final LotSize DEFAULT_LOT_SIZE = LotSize.Any;
    public static final HomeAge DEFAULT_HOME_AGE = HomeAge.any;
    public static final DaysSinceListingOnMarketFeature DEFAULT_DAYS_SINCE_LISTING_CHANGED = DaysSinceListingOnMarketFeature.day_0;

    /**
     * Plain boolean filters, each false at construction. All six are compared in equals and
     * filtersEquals and mixed into hashCode.
     */
    private boolean isPriceReducedSearch;
    private boolean isThreeDToursSearch;
    private boolean isVirtualToursSearch;
    private boolean hasTourSearch;
    private boolean isPendingContingentListingsExcluded;
    private boolean isSoldSearch;

    private LotSize lotSizeMin = DEFAULT_LOT_SIZE;
    private LotSize lotSizeMax = DEFAULT_LOT_SIZE;
    private boolean isOpenHouseSearch;
    private HomeAge homeAgeMin = DEFAULT_HOME_AGE;
    private HomeAge homeAgeMax = DEFAULT_HOME_AGE;
    private boolean mNewConstructionSearch;
    private boolean isPromotionPresent;
    /**
     * Nullable three-state flag. Null means unset, and in equals and filtersEquals it differs from
     * false.
     */
    private Boolean mNewHomePlanSearch;
    /**
     * The off-market flag is kept out of equals, hashCode, filtersEquals and
     * isAppIndexSupportedSearch, so it never makes two criteria differ.
     */
    private boolean isOffmarketSearch;
    /**
     * Down price and monthly price are only stored and returned here. No comparison, hash or
     * saved-search load touches them.
     */
    private Integer mDownPrice;
    private Integer mMonthlyPrice;
    /**
     * Days-on-market filter. Like the prices, it is not part of equality or hashing.
     */
    private DaysSinceListingOnMarketFeature daysSinceListingOnMarketFeature = DEFAULT_DAYS_SINCE_LISTING_CHANGED;
    /**
     * The enum sets start empty and are reassigned only in clone, because setters and
     * applySavedSearch clear and refill them in place. A set obtained from a getter therefore
     * reflects later changes.
     */
    private EnumSet<DistressedType> distressedTypes = EnumSet.noneOf(DistressedType.class);
    private EnumSet<SeniorCommunityType> seniorCommunityTypes = EnumSet.noneOf(SeniorCommunityType.class);

    private Set<ParkingTypeSale> parkingTypes = EnumSet.noneOf(ParkingTypeSale.class);
    private Set<HeatingCoolingTypeSale> heatingCoolingTypes = EnumSet.noneOf(HeatingCoolingTypeSale.class);
    private Set<PropertyFeatureSale> homeFeatures = EnumSet.noneOf(PropertyFeatureSale.class);
    private Set<LotFeature> lotFeatures = EnumSet.noneOf(LotFeature.class);
    private Set<CommunityFeature> communityFeatures = EnumSet.noneOf(CommunityFeature.class);
    private Set<NewYorkAmenityFeatureSale> mNewYorkAmenityFeatures = EnumSet.noneOf(NewYorkAmenityFeatureSale.class);

    /**
     * Held only through its getter and setter. It is not compared, hashed or given a separate copy
     * in clone.
     */
    private PromotedPropertyCriteria promotedPropertyCriteria;
    /**
     * HOA filters are nullable, and filtersEquals skips them for sold searches.
     */
    private Boolean mNoHOAFee;
    private Double mHoaMaxFee;
    private Double mHoaFeeOptional;

    /**
     * Passes the sort choices and the saved-search and alert limits straight to the parent. The
     * buy fields start at the defaults and empty sets declared above.
     */
    public BuySearchCriteria(SortStyle[] sortStyles, SortStyle defaultSort, int featureSavedSearchMax, int featureAlertMax) {
        super(sortStyles, defaultSort, featureSavedSearchMax, featureAlertMax);
    }

    /**
     * Logs a saved-search value that could not be mapped, tagged with this search's id. Loading
     * then carries on with the affected field left at its default.
     */
    private void reportParseException(Exception e) {
        String msg = "14:saved search ID:" + this.getSearchId();
        RealtorLog.e(LOG_TAG, msg, e);
    }

    /**
     * The parent loads first, then every buy field read here is overwritten from savedSearch. Down
     * price, monthly price, days on market, off-market and promoted criteria are not read, so they
     * keep their previous values.
     */
    @Override
    public void applySavedSearch(ISearch savedSearch) {
        super.applySavedSearch(savedSearch);

        this.isPriceReducedSearch = savedSearch.isReduced();
        this.mNewConstructionSearch = savedSearch.isNewConstruction();
        this.isPromotionPresent = savedSearch.isPromotionPresent();
        this.mNewHomePlanSearch = savedSearch.isNewPlan();
        this.mNoHOAFee = savedSearch.getNoHoaFee();
        this.mHoaMaxFee = savedSearch.getHoaMaxFee();
        this.mHoaFeeOptional = savedSearch.getHoaFeeOptional();

        this.isOpenHouseSearch = (savedSearch.getOpenHouseDateMin() != null);
        this.isThreeDToursSearch = savedSearch.hasMatterport();
        this.isVirtualToursSearch = savedSearch.hasVirtualTours();
        this.hasTourSearch = savedSearch.hasTour();
        // True unless the saved search has both pending and contingent set. For example, pending
        // true with contingent false gives true.
        this.isPendingContingentListingsExcluded = !savedSearch.isPending() || !savedSearch.isContingent();

        // Distressed and senior sets are cleared before refilling so a reused object drops earlier
        // choices. If both saved flags are set, the show and hide constants both end up in the
        // set.
        this.distressedTypes.clear();
        if (savedSearch.isForeclosure()) {
            distressedTypes.add(DistressedType.foreclosure);
        }
        if (savedSearch.hideForeclosure()) {
            distressedTypes.add(DistressedType.hide_foreclosure);
        }

        this.seniorCommunityTypes.clear();
        if (savedSearch.isSeniorCommunity()) {
            seniorCommunityTypes.add(SeniorCommunityType.senior_community);
        }
        if (savedSearch.hideSeniorCommunity()) {
            seniorCommunityTypes.add(SeniorCommunityType.hide_senior_community);
        }
        // The search counts as sold when the status string equals not_for_sale ignoring case, or
        // when the recently-sold flag is set.
        this.isSoldSearch = PropertyStatus.not_for_sale.toString().equalsIgnoreCase(savedSearch.getPropStatus())
                || savedSearch.isRecentlySold();
        // The default is assigned before the try so that a failed lookup leaves Any rather than
        // the previous value.
        this.lotSizeMin = LotSize.Any;
        try {
            this.lotSizeMin = LotSize.getLotSizeByValue(Parsers.toInt(savedSearch.getLotSqftMin(), 0));
        } catch (UnknownDataException e) {
            reportParseException(e);
        }

        this.lotSizeMax = LotSize.Any;
        try {
            this.lotSizeMax = LotSize.getLotSizeByValue(Parsers.toInt(savedSearch.getLotSqftMax(), 0));
        } catch (UnknownDataException e) {
            reportParseException(e);
        }

        if (savedSearch.getOpenHouseDateMin() != null) {
            this.isOpenHouseSearch = true;
        }

        // A null age skips the lookup and keeps any. An unknown value is logged and also leaves
        // any.
        this.homeAgeMin = HomeAge.any;
        if (savedSearch.getAgeMin() != null) {
            try {
                this.homeAgeMin = HomeAge.findByValue(savedSearch.getAgeMin());
            } catch (UnknownDataException e) {
                reportParseException(e);
            }
        }

        this.homeAgeMax = HomeAge.any;
        if (savedSearch.getAgeMax() != null) {
            try {
                this.homeAgeMax = HomeAge.findByValue(savedSearch.getAgeMax());
            } catch (UnknownDataException e) {
                reportParseException(e);
            }
        }

        // Property types come back in the order of PropertyType.propertyTypeValues, not in the
        // saved order. A token such as xyz that matches no type's string is dropped.
        List<String> types = Strings.splitCommas(savedSearch.getPropType(), ",");
        List<PropertyType> propTypes = new ArrayList<PropertyType>();
        if (types != null && types.size() > 0) {
            for (PropertyType type : PropertyType.propertyTypeValues) {
                if (types.contains(type.toString()))
                    propTypes.add(type);
            }
        }
        this.setPropertyTypes(propTypes);
        // All six feature sets are filled from one comma list. Each enum's constants are tested
        // against that list by exact, case-sensitive string match, so a token goes into every set
        // whose enum has a constant with that string, and unmatched tokens are ignored.
        this.parkingTypes.clear();
        this.heatingCoolingTypes.clear();
        this.homeFeatures.clear();
        this.lotFeatures.clear();
        this.communityFeatures.clear();
        this.mNewYorkAmenityFeatures.clear();
        List<String> features = Strings.splitCommas(savedSearch.getFeatures(), ",");
        if (features.size() > 0) {
            for (ParkingTypeSale parking : ParkingTypeSale.values()) {
                if (features.contains(parking.toString()))
                    this.parkingTypes.add(parking);
            }
            for (HeatingCoolingTypeSale heatingCooling : HeatingCoolingTypeSale.values()) {
                if (features.contains(heatingCooling.toString()))
                    this.heatingCoolingTypes.add(heatingCooling);
            }
            for (PropertyFeatureSale homeFeature : PropertyFeatureSale.values()) {
                if (features.contains(homeFeature.toString()))
                    this.homeFeatures.add(homeFeature);
            }
            for (LotFeature lotFeature : LotFeature.values()) {
                if (features.contains(lotFeature.toString()))
                    this.lotFeatures.add(lotFeature);
            }
            for (CommunityFeature commFeature : CommunityFeature.values()) {
                if (features.contains(commFeature.toString()))
                    this.communityFeatures.add(commFeature);
            }
            for (NewYorkAmenityFeatureSale nyFeature : NewYorkAmenityFeatureSale.values()) {
                if (features.contains(nyFeature.toString()))
                    this.mNewYorkAmenityFeatures.add(nyFeature);
            }
        }

        // Runs only after every field has been loaded, so the sort check works on the final state.
        validateSortSetting(this);
    }

    /**
     * Starts from the parent's copy, then gives the clone its own sets. Without this both objects
     * would share the sets, and a setter's clear-and-refill on one would change the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        BuySearchCriteria clone = (BuySearchCriteria) super.clone();
        if (distressedTypes != null) {
            clone.distressedTypes = distressedTypes.clone();
        }
        if (seniorCommunityTypes != null)
            clone.seniorCommunityTypes = seniorCommunityTypes.clone();

        // copyOf accepts these even when empty, because in this class the fields always hold
        // EnumSet instances.
        if (parkingTypes != null) {
            clone.parkingTypes = EnumSet.copyOf(parkingTypes);
        }
        if (heatingCoolingTypes != null) {
            clone.heatingCoolingTypes = EnumSet.copyOf(heatingCoolingTypes);
        }
        if (homeFeatures != null) {
            clone.homeFeatures = EnumSet.copyOf(homeFeatures);
        }
        if (lotFeatures != null) {
            clone.lotFeatures = EnumSet.copyOf(lotFeatures);
        }
        if (communityFeatures != null) {
            clone.communityFeatures = EnumSet.copyOf(communityFeatures);
        }
        if (mNewYorkAmenityFeatures != null) {
            clone.mNewYorkAmenityFeatures = EnumSet.copyOf(mNewYorkAmenityFeatures);
        }
        return clone;
    }

    /**
     * After the parent merge, only the lot size and home age ranges are taken from another buy
     * criteria. Other buy filters keep this object's values, and a non-buy argument contributes
     * only what the parent merges.
     */
    @Override
    public void combineCriteria(@NonNull FormSearchCriteria criteria) {
        super.combineCriteria(criteria);
        if (!(criteria instanceof BuySearchCriteria)) {
            return;
        }
        BuySearchCriteria buySearchCriteria = (BuySearchCriteria) criteria;
        this.lotSizeMin = buySearchCriteria.lotSizeMin;
        this.lotSizeMax = buySearchCriteria.lotSizeMax;

        this.homeAgeMin = buySearchCriteria.homeAgeMin;
        this.homeAgeMax = buySearchCriteria.homeAgeMax;
    }

    /**
     * Compares every buy filter after the parent check. Down price, monthly price, days on market,
     * off-market and promoted criteria are not compared, so objects differing only in those are
     * equal; hashCode covers exactly the compared fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Requires an exact class match, so a subclass instance never equals a plain buy criteria.
        if (getClass() != obj.getClass())
            return false;
        BuySearchCriteria other = (BuySearchCriteria) obj;
        if (communityFeatures == null) {
            if (other.communityFeatures != null)
                return false;
        } else if (!communityFeatures.equals(other.communityFeatures))
            return false;
        if (mNewYorkAmenityFeatures == null) {
            if (other.mNewYorkAmenityFeatures != null)
                return false;
        } else if (!mNewYorkAmenityFeatures.equals(other.mNewYorkAmenityFeatures))
            return false;
        // Enum fields compare by identity, which gives the same result as equals for enum
        // constants.
        if (homeAgeMax != other.homeAgeMax)
            return false;
        if (homeAgeMin != other.homeAgeMin)
            return false;
        if (parkingTypes == null) {
            if (other.parkingTypes != null)
                return false;
        } else if (!parkingTypes.equals(other.parkingTypes))
            return false;
        if (heatingCoolingTypes == null) {
            if (other.heatingCoolingTypes != null)
                return false;
        } else if (!heatingCoolingTypes.equals(other.heatingCoolingTypes))
            return false;
        if (homeFeatures == null) {
            if (other.homeFeatures != null)
                return false;
        } else if (!homeFeatures.equals(other.homeFeatures))
            return false;
        if (isPriceReducedSearch != other.isPriceReducedSearch)
            return false;
        if (isPendingContingentListingsExcluded != other.isPendingContingentListingsExcluded)
            return false;
        if (isSoldSearch != other.isSoldSearch)
            return false;
        if (isThreeDToursSearch != other.isThreeDToursSearch)
            return false;
        if(isVirtualToursSearch != other.isVirtualToursSearch)
            return false;
        if(hasTourSearch != other.hasTourSearch)
            return false;
        if (lotFeatures == null) {
            if (other.lotFeatures != null)
                return false;
        } else if (!lotFeatures.equals(other.lotFeatures))
            return false;
        if (lotSizeMax != other.lotSizeMax)
            return false;
        if (lotSizeMin != other.lotSizeMin)
            return false;
        if (isOpenHouseSearch != other.isOpenHouseSearch)
            return false;
        if (mNewConstructionSearch != other.mNewConstructionSearch)
            return false;
        if (isPromotionPresent != other.isPromotionPresent)
            return false;
        if (mNewHomePlanSearch == null ? other.mNewHomePlanSearch != null : !mNewHomePlanSearch.equals(other.mNewHomePlanSearch))
            return false;
        if (mNoHOAFee == null ? other.mNoHOAFee != null : !mNoHOAFee.equals(other.mNoHOAFee)) {
            return false;
        }
        if (mHoaMaxFee == null ? other.mHoaMaxFee != null : !mHoaMaxFee.equals(other.mHoaMaxFee)) {
            return false;
        }
        if (mHoaFeeOptional == null ? other.mHoaFeeOptional != null : !mHoaFeeOptional.equals(other.mHoaFeeOptional)) {
            return false;
        }
        if (distressedTypes == null) {
            if (other.distressedTypes != null)
                return false;
        } else if (!distressedTypes.equals(other.distressedTypes))
            return false;
        if (seniorCommunityTypes == null) {
            if (other.seniorCommunityTypes != null)
                return false;
        } else if (!seniorCommunityTypes.equals(other.seniorCommunityTypes))
            return false;
        return true;
    }

    /**
     * Narrower than equals. After the parent's filter check passes, obj is cast directly, so it
     * must be a BuySearchCriteria by then.
     */
    @Override
    public boolean filtersEquals(Object obj) {
        if (!super.filtersEquals(obj))
            return false;

        BuySearchCriteria other = (BuySearchCriteria) obj;
        if (communityFeatures != null ? !communityFeatures.equals(other.communityFeatures) : other.communityFeatures != null)
            return false;
        // New York amenities are compared only when this object is in the New York experience.
        if (isNewYorkExperience) {
            if (mNewYorkAmenityFeatures != null ? !mNewYorkAmenityFeatures.equals(other.mNewYorkAmenityFeatures) : other.mNewYorkAmenityFeatures != null)
                return false;
        }
        if (homeAgeMax != other.homeAgeMax)
            return false;
        if (homeAgeMin != other.homeAgeMin)
            return false;
        if (parkingTypes != null ? !parkingTypes.equals(other.parkingTypes) : other.parkingTypes != null)
            return false;
        if (heatingCoolingTypes != null ? !heatingCoolingTypes.equals(other.heatingCoolingTypes) : other.heatingCoolingTypes != null)
            return false;
        if (homeFeatures != null ? !homeFeatures.equals(other.homeFeatures) : other.homeFeatures != null)
            return false;
        if (isSoldSearch != other.isSoldSearch)
            return false;
        if (isPriceReducedSearch != other.isPriceReducedSearch)
            return false;
        if (isPendingContingentListingsExcluded != other.isPendingContingentListingsExcluded)
            return false;
        if (isThreeDToursSearch != other.isThreeDToursSearch)
            return false;
        if(hasTourSearch != other.hasTourSearch)
            return false;
        if(isVirtualToursSearch != other.isVirtualToursSearch)
            return false;
        if (lotFeatures != null ? !lotFeatures.equals(other.lotFeatures) : other.lotFeatures != null)
            return false;
        if (lotSizeMax != other.lotSizeMax)
            return false;
        if (lotSizeMin != other.lotSizeMin)
            return false;
        if (isOpenHouseSearch != other.isOpenHouseSearch)
            return false;
        if (mNewConstructionSearch != other.mNewConstructionSearch)
            return false;
        if (isPromotionPresent != other.isPromotionPresent)
            return false;
        if (mNewHomePlanSearch == null ? other.mNewHomePlanSearch != null : !mNewHomePlanSearch.equals(other.mNewHomePlanSearch))
            return false;
        // HOA filters count only for non-sold searches. Sold status was already compared above, so
        // both sides agree on it at this point.
        if (!isSoldSearch()) {
            if (mNoHOAFee == null ? other.mNoHOAFee != null : !mNoHOAFee.equals(other.mNoHOAFee)) {
              return false;
            }
            if (mHoaMaxFee == null ? other.mHoaMaxFee != null : !mHoaMaxFee.equals(other.mHoaMaxFee)) {
              return false;
            }
            if (mHoaFeeOptional == null ? other.mHoaFeeOptional != null : !mHoaFeeOptional.equals(other.mHoaFeeOptional)) {
              return false;
            }
        }
        if (distressedTypes == null ? other.distressedTypes != null : !distressedTypes.equals(other.distressedTypes))
            return false;
        if (seniorCommunityTypes == null ? other.seniorCommunityTypes != null : !seniorCommunityTypes.equals(other.seniorCommunityTypes))
            return false;
        return true;
    }

    /**
     * This is a Hestia-specific function that returns a sorted, comma-delimited string of all of the selected feature-related params
     */
    public String getAllFeatureParamValues() {
        // Sorting makes the string independent of the order in which the sets were collected; for
        // example, collected values b and a come out as "a,b".
        List<String> featureParamValues = getAllFeatureParamValuesForHestia();
        // sort the values
        Collections.sort(featureParamValues);
        return Join.join( ",", featureParamValues );
    }

    /**
     * This is a Hestia-specific function that returns a list of strings of all of the selected feature-related params
     */
    public List<String> getAllFeatureParamValuesForHestia() {
        // Values are collected in this order: parking, heating/cooling, lot, community, home
        // features, then New York amenities. Within each set, EnumSet iteration follows enum
        // declaration order.
        List<String> featureParams = Lists.newArrayList();
        if (parkingTypes != null) {
            for (ParkingTypeSale pt : parkingTypes) {
                featureParams.add(pt.toString());
            }
        }
        if (heatingCoolingTypes != null) {
            for (HeatingCoolingTypeSale hc : heatingCoolingTypes) {
                featureParams.add(hc.toString());
            }
        }
        if (lotFeatures != null) {
            for (LotFeature lf : lotFeatures) {
                featureParams.add(lf.toString());
            }
        }
        if (communityFeatures != null) {
            for (CommunityFeature pc : communityFeatures) {
                featureParams.add(pc.toString());
            }
        }
        if (homeFeatures != null) {
            for (PropertyFeatureSale propFeature : homeFeatures) {
                featureParams.add(propFeature.toString());
            }
        }
        // Only New York amenity strings are checked against what is already in the list, so a
        // string shared with an earlier set appears once. The other sets are appended as they are.
        if (isNewYorkExperience && mNewYorkAmenityFeatures != null) {
            for (NewYorkAmenityFeatureSale propFeature : mNewYorkAmenityFeatures) {
                String propFeatureStr = propFeature.toString();
                // skip values that are already in the list
                if (!featureParams.contains(propFeatureStr)) {
                    featureParams.add(propFeatureStr);
                }
            }
        }
        return featureParams;
    }

    /**
     * Getters return the live internal sets, not copies, so a caller's changes alter this criteria
     * directly.
     */
    public Set<CommunityFeature> getCommunityFeatures() {
        return communityFeatures;
    }

    public DaysSinceListingOnMarketFeature getDaysSinceListingOnMarketFeature() {
        return daysSinceListingOnMarketFeature;
    }

    /**
     * Sold takes precedence over MLS ID, and every other search gets the for-sale sort options.
     */
    @Override
    protected SortStyle[] getDefaultSortStyles() {
        if (isSoldSearch) {
            return SortStyleOptions.getSoldSortOptions();
        } else if (isMlsIdSearch()) {
            return SortStyleOptions.getMlsIdSortOptions();
        } else {
            return SortStyleOptions.getForSaleSortOptions();
        }
    }

    public Set<DistressedType> getDistressedTypes() {
        return distressedTypes;
    }

    public Integer getDownPrice() {
        return mDownPrice;
    }

    @Override
    public String getFormattedCriteria() {
        return SearchCriteriaDescriptor.getDescription(this);
    }

    /**
     * Joins the two descriptions with a comma, then turns every " |" in the whole result into a
     * comma. For example, "Springfield, IL" and "3 beds | 2 baths" become "Springfield, IL, 3
     * beds, 2 baths". With no short criteria, the description is returned untouched.
     */
    @Override
    public String getFormattedDescriptionWithShortCriteria() {
        String description = getFormattedDescription();
        String shortCriteria = getShortFormattedCriteria();
        if (!TextUtils.isEmpty(shortCriteria)) {
            description = description + ", " + shortCriteria;
            description = description.replace(" |", ",");
        }

        return description;
    }

    /**
     * A negative count yields a plain location header. MLS ID searches always get the formatted
     * description, while other searches get an empty string when the description is empty or
     * equals the unknown-address text.
     */
    @Override
    public String getFormattedResultDescription(int resultCount) {
        if (resultCount < 0) {
            if (SearchMethod.MLSID.equals(getSearchMethod())) {
                return getFormattedDescription();
            } else {
                String description = getDescription();
                if (Strings.isNullOrEmpty(description) || description.equals(getUnknownAddressText())) {
                    return "";
                } else {
                    return getFormattedDescription();
                }
            }
        } else {
            String loc = getFormattedDescription();
            List<PropertyType> propertyType = getPropertyTypes();
            int resId;
            // The header is chosen in this order: address search, then sold, then land or farm
            // property types, then homes. For example, a non-address, unsold land search with 1
            // result uses the singular form of srp_header_sell_property.
            if (getSearchMethod() == SearchMethod.ADDRESS) {
                resId = R.plurals.srp_header_address_search;
            } else if (isSoldSearch) {
                resId = R.plurals.srp_header_sold_home;
            } else if (propertyType != null && (propertyType.contains(PropertyType.land) || propertyType.contains(PropertyType.farm))) {
                resId = R.plurals.srp_header_sell_property;
            } else {
                resId = R.plurals.srp_header_sell_home;
            }

            // resultCount both selects the plural form and fills the first format argument, and
            // the location fills the second.
            return getAppContext().getResources().getQuantityString(resId, resultCount, resultCount, loc);
        }
    }

    public Set<HeatingCoolingTypeSale> getHeatingCoolingTypeSale() {
        return heatingCoolingTypes;
    }

    @Override
    public Double getHoaFeeOptional() {
        return mHoaFeeOptional;
    }

    @Override
    public Double getHoaMaxFee() {
        return mHoaMaxFee;
    }

    public HomeAge getHomeAgeMax() {
        return homeAgeMax;
    }

    public HomeAge getHomeAgeMin() {
        return homeAgeMin;
    }

    public Set<LotFeature> getLotFeatures() {
        return lotFeatures;
    }

    public LotSize getLotSizeMax() {
        return lotSizeMax;
    }

    public LotSize getLotSizeMin() {
        return lotSizeMin;
    }

    public Integer getMonthlyPrice() {
        return mMonthlyPrice;
    }

    public Set<NewYorkAmenityFeatureSale> getNewYorkAmenityFeatures() {
        return mNewYorkAmenityFeatures;
    }

    @Override
    public Boolean getNoHoaFee() {
        return mNoHOAFee;
    }

    public Set<ParkingTypeSale> getParkingTypeSale() {
        return parkingTypes;
    }

    @Override
    public PromotedPropertyCriteria getPromotedPropertyCriteria() {
        return promotedPropertyCriteria;
    }

    public Set<PropertyFeatureSale> getPropertyFeatureSale() {
        return homeFeatures;
    }

    /**
     * Each call builds a new sale request builder over this live object, not over a snapshot.
     */
    @Override
    public FormSearchRequestBuilder getRequestBuilder() {
        return new SaleSearchRequestBuilder(this);
    }

    public Set<SeniorCommunityType> getSeniorCommunityTypes() {
        return seniorCommunityTypes;
    }

    @Override
    public String getShortFormattedCriteria() {
        return SearchCriteriaDescriptor.getShortDescription(this);
    }

    /**
     * The sets are never null in this class, so each of these checks simply reports whether
     * anything is selected.
     */
    public boolean hasCommunityCriteria() {
        return !communityFeatures.isEmpty();
    }

    public boolean hasHeatingCoolingType() {
        return !heatingCoolingTypes.isEmpty();
    }

    public boolean hasLotCriteria() {
        return !lotFeatures.isEmpty();
    }

    public boolean hasNewYorkAmenityFeatures() {
        return !mNewYorkAmenityFeatures.isEmpty();
    }

    public boolean hasParkingType() {
        return !parkingTypes.isEmpty();
    }

    public boolean hasPropertyCriteria() {
        return !homeFeatures.isEmpty();
    }

    /**
     * Mixes the parent hash with the same fields that equals compares, using 31 as the multiplier
     * and 1231/1237 for booleans as Boolean.hashCode does, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((communityFeatures == null) ? 0 : communityFeatures.hashCode());
        result = prime * result + ((mNewYorkAmenityFeatures == null) ? 0 : mNewYorkAmenityFeatures.hashCode());
        result = prime * result + ((homeAgeMin == null) ? 0 : homeAgeMin.hashCode());
        result = prime * result + ((homeAgeMax == null) ? 0 : homeAgeMax.hashCode());
        result = prime * result + ((parkingTypes == null) ? 0 : parkingTypes.hashCode());
        result = prime * result + ((heatingCoolingTypes == null) ? 0 : heatingCoolingTypes.hashCode());
        result = prime * result + ((homeFeatures == null) ? 0 : homeFeatures.hashCode());
        result = prime * result + (isPriceReducedSearch ? 1231 : 1237);
        result = prime * result + (isThreeDToursSearch ? 1231 : 1237);
        result = prime * result + (isVirtualToursSearch ? 1231 : 1237);
        result = prime * result + (hasTourSearch ? 1231 : 1237);
        result = prime * result + (isPendingContingentListingsExcluded ? 1231 : 1237);
        result = prime * result + (isSoldSearch ? 1231 : 1237);
        result = prime * result + ((lotFeatures == null) ? 0 : lotFeatures.hashCode());
        result = prime * result + ((lotSizeMin == null) ? 0 : lotSizeMin.hashCode());
        result = prime * result + ((lotSizeMax == null) ? 0 : lotSizeMax.hashCode());
        result = prime * result + (isOpenHouseSearch ? 1231 : 1237);
        result = prime * result + (mNewConstructionSearch ? 1231 : 1237);
        result = prime * result + (isPromotionPresent ? 1231 : 1237);
        result = prime * result + ((mNewHomePlanSearch == null) ? 0 : mNewHomePlanSearch.hashCode());
        result = prime * result + ((distressedTypes == null) ? 0 : distressedTypes.hashCode());
        result = prime * result + ((seniorCommunityTypes == null) ? 0 : seniorCommunityTypes.hashCode());
        result = prime * result + ((mNoHOAFee == null) ? 0 : mNoHOAFee.hashCode());
        result = prime * result + ((mHoaMaxFee == null) ? 0 : mHoaMaxFee.hashCode());
        result = prime * result + ((mHoaFeeOptional == null) ? 0 : mHoaFeeOptional.hashCode());
        return result;
    }

    /**
     * True only when the parent allows it and every buy filter is at its default, empty or off.
     * The HOA, new-plan, promotion, off-market, price and day filters are not checked.
     */
    @Override
    public boolean isAppIndexSupportedSearch() {
        if (super.isAppIndexSupportedSearch()
                && lotSizeMin == DEFAULT_LOT_SIZE
                && lotSizeMax == DEFAULT_LOT_SIZE
                && homeAgeMin == DEFAULT_HOME_AGE
                && homeAgeMax == DEFAULT_HOME_AGE
                && distressedTypes.size() == 0
                && seniorCommunityTypes.size() == 0
                && parkingTypes.size() == 0
                && heatingCoolingTypes.size() == 0
                && homeFeatures.size() == 0
                && lotFeatures.size() == 0
                && communityFeatures.size() == 0
                && mNewYorkAmenityFeatures.size() == 0
                && !isOpenHouseSearch
                && !isSoldSearch
                && !isPriceReducedSearch
                && !isPendingContingentListingsExcluded
                && !mNewConstructionSearch
                && !isThreeDToursSearch
                && !isVirtualToursSearch
                && !hasTourSearch) {
            return true;
        }
        return false;
    }

    /**
     * Fixed answers for this criteria type: always filterable, always for sale, never a rental.
     */
    @Override
    public boolean isFilterableSearch() {
        return true;
    }

    @Override
    public boolean isForSaleSearch() {
        return true;
    }

    public boolean isNewConstruction() {
        return mNewConstructionSearch;
    }

    @Override
    public Boolean isNewHomePlanSearch() {
        return mNewHomePlanSearch;
    }

    @Override
    public boolean isOffmarketSearch() {
        return isOffmarketSearch;
    }

    public boolean isOpenHouseSearch() {
        return isOpenHouseSearch;
    }

    public boolean isPendingContingentListingsExcluded() {
        return isPendingContingentListingsExcluded;
    }

    public boolean isPriceReducedSearch() {
        return isPriceReducedSearch;
    }

    public boolean isPromotionPresent() {
        return isPromotionPresent;
    }

    @Override
    public boolean isRentalSearch() {
        return false;
    }

    /**
     * Sold searches can never be saved, whatever the parent decides.
     */
    @Override
    public boolean isSavable() {
        return super.isSavable() && !isSoldSearch;
    }

    @Override
    public boolean isSoldSearch() {
        return isSoldSearch;
    }

    public boolean isThreeDToursSearch() {
        return isThreeDToursSearch;
    }

    public boolean isTourSearch() {
        return hasTourSearch;
    }

    public boolean isVirtualToursSearch() {
        return isVirtualToursSearch;
    }

    /**
     * Checks the parent's near-equality first, then compares the buy filters.
     */
    @Override
    public boolean quasiEquals(Object obj) {
        if (!super.quasiEquals(obj))
            return false;

        return filtersEquals(obj);
    }

    /**
     * Copies the given elements into the existing set after clearing it, so the caller's set is
     * not kept. Passing the set returned by the matching getter empties it, because it is cleared
     * before being read. A null argument throws only after the clear, leaving the set empty.
     */
    public void setCommunityFeatures(Set<CommunityFeature> communityFeatures) {
        this.communityFeatures.clear();
        this.communityFeatures.addAll(communityFeatures);
    }

    public void setDaysSinceListingOnMarketFeature(DaysSinceListingOnMarketFeature daysSinceListingOnMarketFeature) {
        this.daysSinceListingOnMarketFeature = daysSinceListingOnMarketFeature;
    }

    public void setDistressedTypes(Set<DistressedType> distressedTypes) {
        this.distressedTypes.clear();
        this.distressedTypes.addAll(distressedTypes);
    }

    public void setDownPrice(Integer downPrice) {
        mDownPrice = downPrice;
    }

    public void setHeatingCoolingTypeSale(Set<HeatingCoolingTypeSale> heatingCoolingType) {
        this.heatingCoolingTypes.clear();
        this.heatingCoolingTypes.addAll(heatingCoolingType);
    }

    @Override
    public void setHoaFeeOptional(Double optional) {
        this.mHoaFeeOptional = optional;
    }

    @Override
    public void setHoaMaxFee(Double max) {
        this.mHoaMaxFee = max;
    }

    /**
     * Bounds are stored as given: min and max are independent, and null is accepted and hashes as
     * 0.
     */
    public void setHomeAgeMax(HomeAge homeAgeMax) {
        this.homeAgeMax = homeAgeMax;
    }

    public void setHomeAgeMin(HomeAge homeAgeMin) {
        this.homeAgeMin = homeAgeMin;
    }

    /**
     * Null resets the new-plan filter to unset, which is distinct from false.
     */
    public void setIsNewHomePlanSearch(Boolean newHomePlanSearch) {
        this.mNewHomePlanSearch = newHomePlanSearch;
    }

    public void setLotFeatures(Set<LotFeature> lotFeature) {
        this.lotFeatures.clear();
        this.lotFeatures.addAll(lotFeature);
    }

    public void setLotSizeMax(LotSize lotSizeMax) {
        this.lotSizeMax = lotSizeMax;
    }

    public void setLotSizeMin(LotSize lotSizeMin) {
        this.lotSizeMin = lotSizeMin;
    }

    public void setMonthlyPrice(Integer monthlyPrice) {
        mMonthlyPrice = monthlyPrice;
    }

    public void setNewConstruction(boolean newConstructionSearch) {
        this.mNewConstructionSearch = newConstructionSearch;
    }

    public void setNewYorkAmenityFeatures(Set<NewYorkAmenityFeatureSale> newYorkAmenityFeature) {
        this.mNewYorkAmenityFeatures.clear();
        this.mNewYorkAmenityFeatures.addAll(newYorkAmenityFeature);
    }

    @Override
    public void setNoHoaFee(Boolean noHOAFee) {
        this.mNoHOAFee = noHOAFee;
    }

    public void setOffmarketSearch(boolean offmarketSearch) {
        this.isOffmarketSearch = offmarketSearch;
    }

    public void setOpenHouseSearch(boolean openHouseSearch) {
        this.isOpenHouseSearch = openHouseSearch;
    }

    public void setParkingTypeSale(Set<ParkingTypeSale> parkingType) {
        this.parkingTypes.clear();
        this.parkingTypes.addAll(parkingType);
    }

    /**
     * Sets the flag directly, whereas applySavedSearch derives it from the pending and contingent
     * flags.
     */
    public void setPendingContingentListingsExcluded(boolean pendingContingentListingsExcluded) {
        this.isPendingContingentListingsExcluded = pendingContingentListingsExcluded;
    }

    public void setPriceReducedSearch(boolean isSearch) {
        this.isPriceReducedSearch = isSearch;
    }

    public void setPromotedPropertyCriteria(PromotedPropertyCriteria promotedPropertyCriteria) {
        this.promotedPropertyCriteria = promotedPropertyCriteria;
    }

    public void setPromotionPresent(boolean mIsPromotionPresent) {
        this.isPromotionPresent = mIsPromotionPresent;
    }

    public void setPropertyFeatureSale(Set<PropertyFeatureSale> propertyFeature) {
        this.homeFeatures.clear();
        this.homeFeatures.addAll(propertyFeature);
    }

    public void setSeniorCommunityTypes(Set<SeniorCommunityType> seniorCommunityTypes) {
        this.seniorCommunityTypes.clear();
        this.seniorCommunityTypes.addAll(seniorCommunityTypes);
    }

    /**
     * Changing the sold flag also changes the default sort options, the result header, savability,
     * and whether HOA filters count in filtersEquals.
     */
    public void setSoldSearch(boolean isSoldSearch) {
        this.isSoldSearch = isSoldSearch;
    }

    public void setThreeDToursSearch(boolean threeDToursSearch) {
        this.isThreeDToursSearch = threeDToursSearch;
    }

    public void setTourSearch(boolean tourSearch) {
        this.hasTourSearch = tourSearch;
    }
    /**
     * Each tour flag is stored, compared and hashed on its own, so setting one leaves the other
     * two unchanged.
     */
    public void setVirtualToursSearch(boolean virtualToursSearch) {
        this.isVirtualToursSearch = virtualToursSearch;
    }
}
