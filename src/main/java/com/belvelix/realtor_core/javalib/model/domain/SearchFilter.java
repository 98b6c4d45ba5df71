/*
 * Carries the full set of criteria for one property search as a value object whose fields are
 * mostly public and final, filled in once by the package-private constructor. The constructor also
 * keeps a deep clone of the SearchFilterBuilder it receives, and getBuilderCopy clones that
 * snapshot again so a caller can edit a builder without touching this filter. Predicates such as
 * isFilterApplied, isViewPortSearch and doesSearchWantPolygonBounds classify the search by which
 * fields are non-null, while equals and hashCode compare two filters field by field.
 * toDescriptionText turns the location fields into a display label, and toSearchPath hands the
 * whole filter to SearchFilterQueryStringGenerator. Only areaType, slugId, citySlugId, nearMe and
 * countyNeededForUnique can change after construction, and all but the last feed equals and
 * hashCode.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor_core.javalib.model.domain.enums.CustomHomeSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.utils.StateNameUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A null field throughout this class means the criterion was not given. equals treats two nulls as
 * a match, hashCode folds a null as 0 (or -1 for bedsMin and bedsMax), and isFilterApplied counts
 * only non-null refinements.
 */
public class SearchFilter implements Serializable {

    /**
     * Fixed stream identifier for Java serialization, so filters written before a recompile can
     * still be read back while the field layout stays compatible. Serializing a filter writes
     * every non-transient field, including source, idList and sourceFilter, so their runtime
     * objects must be serializable too, or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = -4958140898681234009L;

    /**
     * Free-form location text. isValid looks only at this field, yet toDescriptionText never uses
     * it and builds its label from the structured fields below instead.
     */
    public final String location;
    public final String street;
    public final String city;
    /**
     * Appears in every multi-part label built by toDescriptionText and is required by
     * doesSearchWantPolygonBounds. When it is the only location field set, the label is whatever
     * StateNameUtil returns for it.
     */
    public final String state;
    public final String schoolId;
    public final String schoolDistrictId;
    public final String schoolName;
    public final String schoolDistrictName;

    /**
     * Identifier criteria: equals and hashCode include them, but isFilterApplied does not treat
     * them as a refinement.
     */
    public final String ids;
    public final String mlsId;

    /**
     * Range bounds: each side is independent and may be null for an open end. Nothing in this
     * class checks that a min stays at or below its max.
     */
    public final Integer bedsMin;
    public final Integer bedsMax;
    public final Integer priceMin;
    public final Integer priceMax;
    public final Integer photoCountMin;
    public final Integer bathsMin;
    public final Integer bathsMax;
    public final String propertyTypes;
    /**
     * Sort order text. It takes part in equality but, like the location fields, never makes
     * isFilterApplied true.
     */
    public final String mapiSortOrder;
    public final String propertyFeatures;

    /**
     * Tri-state flags where null means the criterion is absent. An explicit Boolean.FALSE still
     * counts as applied in isFilterApplied and differs from null in equals.
     */
    public final Boolean notification;
    public final Boolean allowsCats;
    public final Boolean allowsDogs;
    public final Boolean noPetPolicy;
    public final Boolean noPetsAllowed;
    public final Boolean mapiRecentlyAdded;
    public final Boolean isRecentlySold;
    public final Boolean recentlyRemovedFromMls;
    public final Boolean newListing;
    public final Boolean priceReduced;
    public final Boolean excludePending;
    public final Boolean excludeContingent;
    public final Boolean isNewConstruction;
    public final Boolean isPromotionPresent;
    public final Boolean isNewHomePlan;
    /**
     * The three HOA fields are private and have no accessor here. Inside this class they are read
     * only by equals, hashCode, isFilterApplied and toString.
     */
    private final Boolean noHoaFee;
    private final Double hoaFeeMax;
    private final Double hoaFeeOptional;
    public final Boolean isForeclosure;
    public final Boolean isSeniorCommunity;
    public final Boolean isMatterport;
    public final Boolean hasVirtualTour;
    public final Boolean hasTour;
    public final Boolean isPending;
    public final Boolean isContingent;

    /**
     * Compared with Date.equals, so two filters match only when the millisecond values agree. They
     * are stored as passed in, so a caller that later changes a Date it handed to the constructor
     * changes this filter too.
     */
    public final Date startDate;
    public final Date endDate;

    /**
     * A non-null points value makes isViewPortSearch true only when zoom is also set; neither one
     * alone is enough.
     */
    public final String points;
    /**
     * Status text that isBuySearch and isRentSearch test against PropertyStatus constants. It does
     * not count toward isFilterApplied.
     */
    public final String propStatus;
    public final LotSize minimumLotSize;
    public final LotSize maximumLotSize;

    public final CustomHomeSize minimumHomeSize;
    public final CustomHomeSize maximumHomeSize;
    public final HomeAge minimumHomeAge;
    public final HomeAge maximumHomeAge;

    /**
     * Open-house window bounds. Either one set counts in isFilterApplied, and both are compared
     * with Date.equals.
     */
    public final Date openHouseDateMin;
    public final Date openHouseDateMax;

    /**
     * Compared with List.equals, so element order matters. It is stored by reference as given.
     */
    public final List<PropertyIndex> idList;

    /**
     * Arbitrary origin object, printed by toString but ignored by equals and hashCode, so two
     * filters from different sources can still be equal.
     */
    public final Object source;

    /**
     * Private builder snapshot. It is never handed out directly: getBuilderCopy always returns a
     * deepClone of it.
     */
    private final SearchFilterBuilder sourceFilter;

    /**
     * Paging values that take part in equality, so the same query at a different offset is a
     * different filter. They do not count as an applied refinement.
     */
    public final Integer limit;
    public final String postalCode;
    /**
     * Unlike the location fields around it, a non-null radius does count in isFilterApplied.
     */
    public final Float radius;
    public final Integer offset;
    public final String county;

    /**
     * Compared by identity in equals, and counts in isFilterApplied when non-null.
     */
    public final DaysSinceListingOnMarketFeature daysSinceListingOnMarket;
    /**
     * Kept as text and compared with String.equals. Two strings that name the same instant in
     * different formats therefore make the filters unequal.
     */
    public final String listedDateMinUtcTimeZoneString;

    public final String neighbourhood;
    /**
     * Primitive boolean, so it is always present. Unlike the other flags it cannot express "not
     * given", and it never counts in isFilterApplied.
     */
    public final boolean isNewYorkExperience;
    /**
     * Compared and hashed, but neither propertyId nor isBuilding counts in isFilterApplied.
     */
    public final Long propertyId;
    public final Boolean isBuilding;
    /**
     * Each commute field counts on its own in isFilterApplied. No check here requires both to be
     * set together.
     */
    public final String commuteLocation;
    public final Integer commuteTime;
    /**
     * Private with no getter. A non-null value counts in isFilterApplied.
     */
    private final DateRange moveInDate;
    /**
     * Package-private rather than public. It is read by isViewPortSearch and is otherwise left out
     * of equals, hashCode and toString.
     */
    final Integer zoom;
    /**
     * Compared in equals but not folded into hashCode or printed by toString.
     */
    public final String savedSearchId;


    /**
     * These fields are not final and have setters below, so they can change after construction.
     * areaType, slugId, citySlugId and nearMe feed equals and hashCode. Changing one while the
     * filter sits in a hash-based collection therefore leaves it stored under its old hash.
     */
    public String areaType;
    public String slugId;
    public String citySlugId;
    private boolean nearMe;
    /**
     * Set only through setCountyNeededForUnique. No method in this class reads it, and it is left
     * out of equals, hashCode and toString.
     */
    public Boolean countyNeededForUnique;

    /**
     * Package-private, so only code in this package builds a filter. Every criterion is passed by
     * position, and many neighbouring parameters share a type (runs of Boolean, String and
     * Integer). The compiler cannot catch two swapped arguments, so callers must match this order
     * exactly.
     */
    SearchFilter(
        SearchFilterBuilder sourceFilter,
        Boolean hasVirtualTour,
        Boolean isMatterport,
        Boolean hasTour,
        Boolean isPending,
        Boolean isContingent,

        Integer limit,
        Integer offset,
        Float radius,
        String location,
        String postalCode,
        String neighbourhood,
        String street,
        String city,
        String state,
        String schoolId,
        String schoolDistrictId,
        String schoolName,
        String schoolDistrictName,
        Integer bedsMin,
        Integer bedsMax,
        Integer priceMin,
        Integer priceMax,
        Integer bathsMin,
        Integer bathsMax,
        Integer photoCountMin,
        String propertyTypes,
        String propertyFeatures,

        String ids,
        String mlsId,

        Boolean notification,
        Date startDate,
        Date endDate,
        String mapiSortOrder,
        Boolean allowsCats,
        Boolean allowsDogs,
        Boolean noPetPolicy,
        Boolean noPetsAllowed,
        Boolean mapiRecentlyAdded,
        String points,
        Integer zoom,
        String propStatus,

        Boolean isRecentlySold,
        Boolean recentlyRemovedFromMls,
        LotSize minimumLotSize,
        LotSize maximumLotSize,
        CustomHomeSize minimumHomeSize,
        CustomHomeSize maximumHomeSize,
        HomeAge minimumHomeAge,
        HomeAge maximumHomeAge,

        Boolean priceReduced,
        Boolean excludePending,
        Boolean excludeContingent,

        Boolean isNewConstruction,
        Boolean isPromotionPresent,
        Boolean isNewHomePlan,
        Boolean newListing,
        Boolean isForeclosure,
        Boolean isSeniorCommunity,

        Date openHouseDateMin,
        Date openHouseDateMax,

        List<PropertyIndex> idList,

        Object source,
        String county,
        DaysSinceListingOnMarketFeature daysSinceListingOnMarket,
        final String listedDateMinUtcTimeZoneString,
        final boolean isNewYorkExperience,
        Long propertyId,
        Boolean isBuilding,
        String savedSearchId,
        String commuteLocation,
        Integer commuteTime,
        Boolean noHoaFee,
        Double hoaFeeMax,
        Double hoaFeeOptional,
        DateRange moveInDate,
        String areaType,
        String slugId,
        String citySlugId,
        boolean nearMe
    ) {
        // Deep-clones the builder before storing it, so later edits to the caller's builder cannot
        // alter this snapshot. A null sourceFilter argument throws NullPointerException here,
        // before any other field is assigned.
        this.sourceFilter = sourceFilter.deepClone();
        // Every remaining argument is assigned unchanged, with no validation. Null values, empty
        // strings and inverted ranges all pass straight through.
        this.hasVirtualTour = hasVirtualTour;
        this.isMatterport = isMatterport;
        this.hasTour = hasTour;
        this.isPending = isPending;
        this.isContingent = isContingent;
        this.postalCode = postalCode;
        this.limit = limit;
        this.offset = offset;
        this.neighbourhood = neighbourhood;
        this.state = state;
        this.schoolId = schoolId;
        this.schoolDistrictId = schoolDistrictId;
        this.schoolName = schoolName;
        this.schoolDistrictName = schoolDistrictName;
        this.radius = radius;
        this.location = location;
        this.bedsMin = bedsMin;
        this.bedsMax = bedsMax;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
        this.bathsMin = bathsMin;
        this.bathsMax = bathsMax;
        this.photoCountMin = photoCountMin;
        this.propertyTypes = propertyTypes;
        this.ids = ids;
        this.mlsId = mlsId;
        this.notification = notification;
        this.startDate = startDate;
        this.endDate = endDate;
        this.street = street;
        this.city = city;
        this.mapiSortOrder = mapiSortOrder;
        this.allowsCats = allowsCats;
        this.allowsDogs = allowsDogs;
        this.noPetPolicy = noPetPolicy;
        this.noPetsAllowed = noPetsAllowed;
        this.mapiRecentlyAdded = mapiRecentlyAdded;
        this.points = points;
        this.propStatus = propStatus;
        this.propertyFeatures = propertyFeatures;
        this.isRecentlySold = isRecentlySold;
        this.recentlyRemovedFromMls = recentlyRemovedFromMls;
        this.minimumLotSize = minimumLotSize;
        this.maximumLotSize = maximumLotSize;
        this.minimumHomeSize = minimumHomeSize;
        this.maximumHomeSize = maximumHomeSize;
        this.minimumHomeAge = minimumHomeAge;
        this.maximumHomeAge = maximumHomeAge;
        this.priceReduced = priceReduced;
        this.excludePending = excludePending;
        this.excludeContingent = excludeContingent;
        this.isNewConstruction = isNewConstruction;
        this.isPromotionPresent = isPromotionPresent;
        this.isNewHomePlan = isNewHomePlan;
        this.newListing = newListing;
        this.isForeclosure = isForeclosure;
        this.isSeniorCommunity = isSeniorCommunity;
        this.openHouseDateMin = openHouseDateMin;
        this.openHouseDateMax = openHouseDateMax;
        this.idList = idList;
        this.source = source;
        this.county = county;
        this.daysSinceListingOnMarket = daysSinceListingOnMarket;
        this.listedDateMinUtcTimeZoneString = listedDateMinUtcTimeZoneString;
        this.isNewYorkExperience = isNewYorkExperience;
        this.propertyId = propertyId;
        this.isBuilding = isBuilding;
        this.zoom = zoom;
        this.savedSearchId = savedSearchId;
        this.commuteLocation = commuteLocation;
        this.commuteTime = commuteTime;
        this.noHoaFee = noHoaFee;
        this.hoaFeeMax = hoaFeeMax;
        this.hoaFeeOptional = hoaFeeOptional;
        this.moveInDate = moveInDate;
        this.areaType = areaType;
        this.slugId = slugId;
        this.citySlugId = citySlugId;
        this.nearMe = nearMe;
    }

    /**
     * True when state is set together with either city or county. Example: city Austin with state
     * TX gives true, county Travis with no state gives false, and a state alone gives false.
     */
    public boolean doesSearchWantPolygonBounds() {
        return ((city != null && state != null) || (county != null && state != null));
    }

    @Override
    public boolean equals(Object o) {
        // Fast path for the same instance comes first. The check then uses getClass rather than
        // instanceof, so a subclass instance never equals a plain SearchFilter and the relation
        // stays symmetric.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchFilter filter = (SearchFilter) o;

        // Each nullable field follows one pattern: when this side is non-null its equals is
        // called, otherwise the other side must also be null. The first mismatch returns false
        // immediately.
        if (location != null ? !location.equals(filter.location) : filter.location != null)
            return false;
        if (street != null ? !street.equals(filter.street) : filter.street != null) return false;
        if (city != null ? !city.equals(filter.city) : filter.city != null) return false;
        if (state != null ? !state.equals(filter.state) : filter.state != null) return false;
        if (postalCode != null ? !postalCode.equals(filter.postalCode) : filter.postalCode != null)
            return false;
        if (county != null ? !county.equals(filter.county) : filter.county != null) return false;
        if (neighbourhood != null ? !neighbourhood.equals(filter.neighbourhood) : filter.neighbourhood != null)
            return false;
        if (areaType != null ? !areaType.equals(filter.areaType) : filter.areaType != null)
            return false;
        if (slugId != null ? !slugId.equals(filter.slugId) : filter.slugId != null) return false;
        if (citySlugId != null ? !citySlugId.equals(filter.citySlugId) : filter.citySlugId != null)
            return false;
        if (schoolId != null ? !schoolId.equals(filter.schoolId) : filter.schoolId != null)
            return false;
        if (schoolDistrictId != null ? !schoolDistrictId.equals(filter.schoolDistrictId) : filter.schoolDistrictId != null)
            return false;
        if (schoolName != null ? !schoolName.equals(filter.schoolName) : filter.schoolName != null)
            return false;
        if (schoolDistrictName != null ? !schoolDistrictName.equals(filter.schoolDistrictName) : filter.schoolDistrictName != null)
            return false;
        if (ids != null ? !ids.equals(filter.ids) : filter.ids != null) return false;
        if (mlsId != null ? !mlsId.equals(filter.mlsId) : filter.mlsId != null) return false;
        if (bedsMin != null ? !bedsMin.equals(filter.bedsMin) : filter.bedsMin != null)
            return false;
        if (bedsMax != null ? !bedsMax.equals(filter.bedsMax) : filter.bedsMax != null)
            return false;
        if (priceMin != null ? !priceMin.equals(filter.priceMin) : filter.priceMin != null)
            return false;
        if (priceMax != null ? !priceMax.equals(filter.priceMax) : filter.priceMax != null)
            return false;
        if (photoCountMin != null ? !photoCountMin.equals(filter.photoCountMin) : filter.photoCountMin != null)
            return false;
        if (bathsMin != null ? !bathsMin.equals(filter.bathsMin) : filter.bathsMin != null)
            return false;
        if (bathsMax != null ? !bathsMax.equals(filter.bathsMax) : filter.bathsMax != null)
            return false;
        if (propertyTypes != null ? !propertyTypes.equals(filter.propertyTypes) : filter.propertyTypes != null)
            return false;
        if (mapiSortOrder != null ? !mapiSortOrder.equals(filter.mapiSortOrder) : filter.mapiSortOrder != null)
            return false;
        if (propertyFeatures != null ? !propertyFeatures.equals(filter.propertyFeatures) : filter.propertyFeatures != null)
            return false;
        if (notification != null ? !notification.equals(filter.notification) : filter.notification != null)
            return false;
        if (allowsCats != null ? !allowsCats.equals(filter.allowsCats) : filter.allowsCats != null)
            return false;
        if (allowsDogs != null ? !allowsDogs.equals(filter.allowsDogs) : filter.allowsDogs != null)
            return false;
        if (noPetPolicy != null ? !noPetPolicy.equals(filter.noPetPolicy) : filter.noPetPolicy != null)
            return false;
        if (noPetsAllowed != null ? !noPetsAllowed.equals(filter.noPetsAllowed) : filter.noPetsAllowed != null)
            return false;
        if (mapiRecentlyAdded != null ? !mapiRecentlyAdded.equals(filter.mapiRecentlyAdded) : filter.mapiRecentlyAdded != null)
            return false;
        if (isRecentlySold != null ? !isRecentlySold.equals(filter.isRecentlySold) : filter.isRecentlySold != null)
            return false;
        if (recentlyRemovedFromMls != null ? !recentlyRemovedFromMls.equals(filter.recentlyRemovedFromMls) : filter.recentlyRemovedFromMls != null)
            return false;
        if (newListing != null ? !newListing.equals(filter.newListing) : filter.newListing != null)
            return false;
        if (priceReduced != null ? !priceReduced.equals(filter.priceReduced) : filter.priceReduced != null)
            return false;
        if (excludePending != null ? !excludePending.equals(filter.excludePending) : filter.excludePending != null)
            return false;
        if (excludeContingent != null ? !excludeContingent.equals(filter.excludeContingent) : filter.excludeContingent != null)
            return false;
        if (isNewConstruction != null ? !isNewConstruction.equals(filter.isNewConstruction) : filter.isNewConstruction != null)
            return false;
        if (isPromotionPresent != null ? !isPromotionPresent.equals(filter.isPromotionPresent) : filter.isPromotionPresent != null)
            return false;
        if (isNewHomePlan != null ? !isNewHomePlan.equals(filter.isNewHomePlan) : filter.isNewHomePlan != null)
            return false;
        if (noHoaFee != null ? !noHoaFee.equals(filter.noHoaFee) : filter.noHoaFee != null)
            return false;
        if (hoaFeeMax != null ? !hoaFeeMax.equals(filter.hoaFeeMax) : filter.hoaFeeMax != null)
            return false;
        if (hoaFeeOptional != null ? !hoaFeeOptional.equals(filter.hoaFeeOptional) : filter.hoaFeeOptional != null)
            return false;
        if (isForeclosure != null ? !isForeclosure.equals(filter.isForeclosure) : filter.isForeclosure != null)
            return false;
        if (isSeniorCommunity != null ? !isSeniorCommunity.equals(filter.isSeniorCommunity) : filter.isSeniorCommunity != null)
            return false;
        if (isMatterport != null ? !isMatterport.equals(filter.isMatterport) : filter.isMatterport != null)
            return false;
        if (hasTour != null ? !hasTour.equals(filter.hasTour) : filter.hasTour != null) return false;
        if (hasVirtualTour != null ? !hasVirtualTour.equals(filter.hasVirtualTour) : filter.hasVirtualTour != null)
            return false;
        if (isPending != null ? !isPending.equals(filter.isPending) : filter.isPending != null)
            return false;
        if (isContingent != null ? !isContingent.equals(filter.isContingent) : filter.isContingent != null)
            return false;
        if (startDate != null ? !startDate.equals(filter.startDate) : filter.startDate != null)
            return false;
        if (endDate != null ? !endDate.equals(filter.endDate) : filter.endDate != null)
            return false;
        if (points != null ? !points.equals(filter.points) : filter.points != null) return false;
        if (propStatus != null ? !propStatus.equals(filter.propStatus) : filter.propStatus != null)
            return false;
        if (listedDateMinUtcTimeZoneString != null ? !listedDateMinUtcTimeZoneString.equals(filter.listedDateMinUtcTimeZoneString) : filter.listedDateMinUtcTimeZoneString != null)
            return false;
        // The size, age and days-on-market fields are compared by identity with != rather than by
        // calling equals.
        if (minimumLotSize != filter.minimumLotSize) return false;
        if (maximumLotSize != filter.maximumLotSize) return false;
        if (minimumHomeSize != filter.minimumHomeSize) return false;
        if (maximumHomeSize != filter.maximumHomeSize) return false;
        if (minimumHomeAge != filter.minimumHomeAge) return false;
        if (maximumHomeAge != filter.maximumHomeAge) return false;
        if (daysSinceListingOnMarket != filter.daysSinceListingOnMarket) return false;

        if (openHouseDateMin != null ? !openHouseDateMin.equals(filter.openHouseDateMin) : filter.openHouseDateMin != null)
            return false;
        if (idList != null ? !idList.equals(filter.idList) : filter.idList != null) return false;
        if (limit != null ? !limit.equals(filter.limit) : filter.limit != null) return false;
        if (offset != null ? !offset.equals(filter.offset) : filter.offset != null) return false;
        if (radius != null ? !radius.equals(filter.radius) : filter.radius != null) return false;
        if (openHouseDateMax != null ? !openHouseDateMax.equals(filter.openHouseDateMax) : filter.openHouseDateMax != null)
            return false;
        if (isNewYorkExperience != filter.isNewYorkExperience) return false;
        if (propertyId != null ? !propertyId.equals(filter.propertyId) : filter.propertyId != null) {
            return false;
        }
        if (isBuilding != null ? !isBuilding.equals(filter.isBuilding) : filter.isBuilding != null) {
            return false;
        }
        if (savedSearchId != null ? !savedSearchId.equals(filter.savedSearchId) : filter.savedSearchId != null)
            return false;
        if (commuteLocation != null ? !commuteLocation.equals(filter.commuteLocation) : filter.commuteLocation != null)
            return false;
        // Compared by reference, so two filters must share the same DateRange instance to be equal
        // here. hashCode, by contrast, calls that instance's hashCode.
        if (this.moveInDate != filter.moveInDate) return false;
        if (this.nearMe != filter.nearMe) return false;
        // The last comparison returns its own result, so commuteTime decides the outcome once
        // every earlier check has passed. source, sourceFilter, zoom and countyNeededForUnique are
        // never compared.
        return commuteTime != null ? commuteTime.equals(filter.commuteTime) : filter.commuteTime == null;
    }

    /**
     * Returns a fresh deep clone on each call. A caller can change the returned builder and build
     * a new filter from it while this filter and its stored snapshot stay as they were.
     */
    public SearchFilterBuilder getBuilderCopy() {
        return sourceFilter.deepClone();
    }

    public boolean getNearMe() { return nearMe; }


    /**
     * The order is city, postal code, state. String concatenation turns a null part into the text
     * null: Austin, 78701 and TX give "Austin, 78701, TX", while a missing postal code gives
     * "Austin, null, TX".
     */
    public String getSquashedCityStateWithPostalCode() {
        return this.city + ", " + this.postalCode + ", " + this.state;
    }


    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: for each field in turn, result = 31 * result + fieldHash,
        // with int overflow wrapping silently. Example: a null location and street "a" give 0,
        // then 31 * 0 + 97 = 97. Every field folded here is also compared by equals, so equal
        // filters always hash alike. Adding a field here without comparing it in equals would
        // break that.
        int result = location != null ? location.hashCode() : 0;
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (schoolId != null ? schoolId.hashCode() : 0);
        result = 31 * result + (schoolDistrictId != null ? schoolDistrictId.hashCode() : 0);
        result = 31 * result + (schoolName != null ? schoolName.hashCode() : 0);
        result = 31 * result + (schoolDistrictName != null ? schoolDistrictName.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (county != null ? county.hashCode() : 0);
        result = 31 * result + (neighbourhood != null ? neighbourhood.hashCode() : 0);
        result = 31 * result + (ids != null ? ids.hashCode() : 0);
        result = 31 * result + (mlsId != null ? mlsId.hashCode() : 0);
        // A null bedsMin or bedsMax contributes -1 instead of 0. Either constant keeps hashing
        // consistent, since equal filters take the same branch.
        result = 31 * result + (bedsMin != null ? bedsMin.hashCode() : -1);
        result = 31 * result + (bedsMax != null ? bedsMax.hashCode() : -1);
        result = 31 * result + (priceMin != null ? priceMin.hashCode() : 0);
        result = 31 * result + (priceMax != null ? priceMax.hashCode() : 0);
        result = 31 * result + (photoCountMin != null ? photoCountMin.hashCode() : 0);
        result = 31 * result + (bathsMin != null ? bathsMin.hashCode() : 0);
        result = 31 * result + (bathsMax != null ? bathsMax.hashCode() : 0);
        result = 31 * result + (propertyTypes != null ? propertyTypes.hashCode() : 0);
        result = 31 * result + (mapiSortOrder != null ? mapiSortOrder.hashCode() : 0);
        result = 31 * result + (propertyFeatures != null ? propertyFeatures.hashCode() : 0);
        result = 31 * result + (notification != null ? notification.hashCode() : 0);
        result = 31 * result + (allowsCats != null ? allowsCats.hashCode() : 0);
        result = 31 * result + (allowsDogs != null ? allowsDogs.hashCode() : 0);
        result = 31 * result + (noPetPolicy != null ? noPetPolicy.hashCode() : 0);
        result = 31 * result + (noPetsAllowed != null ? noPetsAllowed.hashCode() : 0);
        result = 31 * result + (mapiRecentlyAdded != null ? mapiRecentlyAdded.hashCode() : 0);
        result = 31 * result + (isRecentlySold != null ? isRecentlySold.hashCode() : 0);
        result = 31 * result + (recentlyRemovedFromMls != null ? recentlyRemovedFromMls.hashCode() : 0);
        result = 31 * result + (newListing != null ? newListing.hashCode() : 0);
        result = 31 * result + (priceReduced != null ? priceReduced.hashCode() : 0);
        result = 31 * result + (excludePending != null ? excludePending.hashCode() : 0);
        result = 31 * result + (excludeContingent != null ? excludeContingent.hashCode() : 0);
        result = 31 * result + (isNewConstruction != null ? isNewConstruction.hashCode() : 0);
        result = 31 * result + (isPromotionPresent != null ? isPromotionPresent.hashCode() : 0);
        result = 31 * result + (isNewHomePlan != null ? isNewHomePlan.hashCode() : 0);
        result = 31 * result + (noHoaFee != null ? noHoaFee.hashCode() : 0);
        result = 31 * result + (hoaFeeMax != null ? hoaFeeMax.hashCode() : 0);
        result = 31 * result + (hoaFeeOptional != null ? hoaFeeOptional.hashCode() : 0);
        result = 31 * result + (isForeclosure != null ? isForeclosure.hashCode() : 0);
        result = 31 * result + (isSeniorCommunity != null ? isSeniorCommunity.hashCode() : 0);
        result = 31 * result + (isMatterport != null ? isMatterport.hashCode() : 0);
        result = 31 * result + (hasTour != null ? hasTour.hashCode() : 0);
        result = 31 * result + (isPending != null ? isPending.hashCode() : 0);
        result = 31 * result + (isContingent != null ? isContingent.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (points != null ? points.hashCode() : 0);
        result = 31 * result + (propStatus != null ? propStatus.hashCode() : 0);
        result = 31 * result + (listedDateMinUtcTimeZoneString != null ? listedDateMinUtcTimeZoneString.hashCode() : 0);
        result = 31 * result + (minimumLotSize != null ? minimumLotSize.hashCode() : 0);
        result = 31 * result + (maximumLotSize != null ? maximumLotSize.hashCode() : 0);
        result = 31 * result + (minimumHomeSize != null ? minimumHomeSize.hashCode() : 0);
        result = 31 * result + (maximumHomeSize != null ? maximumHomeSize.hashCode() : 0);
        result = 31 * result + (minimumHomeAge != null ? minimumHomeAge.hashCode() : 0);
        result = 31 * result + (maximumHomeAge != null ? maximumHomeAge.hashCode() : 0);
        result = 31 * result + (daysSinceListingOnMarket != null ? daysSinceListingOnMarket.hashCode() : 0);
        result = 31 * result + (openHouseDateMin != null ? openHouseDateMin.hashCode() : 0);
        result = 31 * result + (idList != null ? idList.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (offset != null ? offset.hashCode() : 0);
        result = 31 * result + (radius != null ? radius.hashCode() : 0);
        result = 31 * result + (openHouseDateMax != null ? openHouseDateMax.hashCode() : 0);
        // Boxes through Boolean.valueOf to reuse Boolean's hash, which is 1231 for true and 1237
        // for false.
        result = 31 * result + Boolean.valueOf(isNewYorkExperience).hashCode();
        result = 31 * result + (propertyId != null ? propertyId.hashCode() : 0);
        result = 31 * result + (isBuilding != null ? isBuilding.hashCode() : 0);
        result = 31 * result + (commuteLocation != null ? commuteLocation.hashCode() : 0);
        result = 31 * result + (commuteTime != null ? commuteTime.hashCode() : 0);
        result = 31 * result + (this.moveInDate != null ? this.moveInDate.hashCode() : 0);
        result = 31 * result + (this.areaType != null ? this.areaType.hashCode() : 0);
        result = 31 * result + (this.slugId != null ? this.slugId.hashCode() : 0);
        result = 31 * result + (this.citySlugId != null ? this.citySlugId.hashCode() : 0);
        // Boolean.hashCode(boolean) yields the same 1231 or 1237 values without boxing.
        result = 31 * result + Boolean.hashCode(this.nearMe);
        return result;
    }

    /**
     * The call is made on the PropertyStatus constant, so a null propStatus yields false instead
     * of throwing.
     */
    public boolean isBuySearch() {
        return PropertyStatus.for_sale.equals(propStatus);
    }

    /**
     * True as soon as any refinement field is non-null, and the chain stops at the first hit.
     * Location, identifier, paging, sort, points, propStatus and slug fields are not consulted. A
     * filter with only city and state returns false, while one with just a radius, or with
     * allowsCats explicitly FALSE, returns true.
     */
    public boolean isFilterApplied() {
        return bedsMin != null ||
            bedsMax != null ||
            priceMin != null ||
            priceMax != null ||
            photoCountMin != null ||
            bathsMin != null ||
            bathsMax != null ||
            propertyTypes != null ||
            propertyFeatures != null ||
            notification != null ||
            allowsCats != null ||
            allowsDogs != null ||
            noPetPolicy != null ||
            noPetsAllowed != null ||
            mapiRecentlyAdded != null ||
            isRecentlySold != null ||
            recentlyRemovedFromMls != null ||
            newListing != null ||
            priceReduced != null ||
            excludePending != null ||
            excludeContingent != null ||
            isNewConstruction != null ||
            isPromotionPresent != null ||
            isNewHomePlan != null ||
            isForeclosure != null ||
            isSeniorCommunity != null ||
            isMatterport != null ||
            hasVirtualTour != null ||
            hasTour != null ||
            isPending != null ||
            isContingent != null ||
            startDate != null ||
            endDate != null ||
            minimumLotSize != null ||
            maximumLotSize != null ||
            minimumHomeSize != null ||
            maximumHomeSize != null ||
            minimumHomeAge != null ||
            maximumHomeAge != null ||
            openHouseDateMin != null ||
            openHouseDateMax != null ||
            radius != null ||
            daysSinceListingOnMarket != null ||
            commuteLocation != null ||
            commuteTime != null ||
            noHoaFee != null ||
            hoaFeeMax != null ||
            hoaFeeOptional != null ||
            moveInDate != null;
    }

    /**
     * Returns a constant without consulting any field.
     */
    public boolean isRecentViewSavable() {
        return true;
    }

    /**
     * Same shape as isBuySearch with the rent constant. A filter with a null propStatus is neither
     * a buy nor a rent search.
     */
    public boolean isRentSearch() {
        return PropertyStatus.for_rent.equals(propStatus);
    }

    /**
     * Returns false whichever criteria are set.
     */
    public boolean isSavable() {
        return false;
    }

    /**
     * Validity rests only on location being non-null. An empty string passes, and a filter with
     * city and state but no location is invalid.
     */
    public boolean isValid() {
        return location != null;
    }

    /**
     * Needs both values; for example, points set with zoom null gives false.
     */
    public boolean isViewPortSearch() {
        return this.points != null && this.zoom != null;
    }

    /**
     * This setter and the slug setters below change fields that equals and hashCode read, so the
     * filter's hash changes with them.
     */
    public void setAreaType(String area_type) {
        this.areaType = area_type;
    }

    public void setCitySlugId(String citySlugId) {
        this.citySlugId = citySlugId;
    }

    public void setCountyNeededForUnique(Boolean countyNeededForUnique) {
        this.countyNeededForUnique = countyNeededForUnique;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException. Callers must pass TRUE or FALSE.
     */
    public void setNearMe(Boolean nearMe) {
        this.nearMe = nearMe;
    }

    public void setSlugId(String slugId) { this.slugId = slugId; }

    /**
     * Takes the first branch that matches, in fixed priority: school, district, neighbourhood with
     * city and state, city with county and state, county with state, street with city and state,
     * city with state, postal code, then state alone. Earlier branches win outright, so a school
     * name hides every location field.
     */
    public String toDescriptionText() {
        if (schoolName != null) {
            return schoolName;
        } else if (schoolDistrictName != null) {
            return schoolDistrictName;
        } else if (neighbourhood != null && city != null && state != null) {
            return neighbourhood + ", " + city + ", " + state;
        } else if (county != null && state != null && city != null) {
            // County is appended only when the county text lacks it. contains is case-sensitive,
            // so "Travis County" stays as is but "travis county" becomes "travis county County".
            // Example: Austin, Travis and TX give "Austin, Travis County, TX".
            if (county.contains("County")) {
                return city + ", " + county + ", " + state;
            } else {
                return city + ", " + county + " County, " + state;
            }
        } else if (county != null && state != null) {
            if (county.contains("County")) {
                return county + ", " + state;
            } else {
                return county + " County, " + state;
            }
        } else if (city != null && state != null && street != null) {
            return street + ", " + city + ", " + state;
        } else if (city != null && state != null) {
            return city + ", " + state;
        } else if (postalCode != null) {
            return postalCode;
        } else if (state != null) {
            // Reached only when state is set while city, county and postal code are null. The
            // value is converted through StateNameUtil rather than printed raw.
            return StateNameUtil.Companion.getStateName(state);
        } else {
            // The fallback is an empty string rather than null when no location field applies.
            return "";
        }
    }

    /**
     * Delegates unchanged, so the location text and the description text always agree.
     */
    public String toLocationText() {
        return toDescriptionText();
    }

    /**
     * Builds nothing itself: the whole filter goes to SearchFilterQueryStringGenerator.generate,
     * so any field that must appear in the path has to be handled there.
     */
    public String toSearchPath() {
        return SearchFilterQueryStringGenerator.generate(this);
    }

    @Override
    public String toString() {
        // Prints most fields, including source and sourceFilter through their own toString.
        // hasVirtualTour, zoom, savedSearchId and countyNeededForUnique are not printed.
        return "SearchFilter{" +
            "location='" + location + '\'' +
            ", street='" + street + '\'' +
            ", city='" + city + '\'' +
            ", state='" + state + '\'' +
            ", schoolId='" + schoolId + '\'' +
            ", schoolDistrictId='" + schoolDistrictId + '\'' +
            ", schoolName='" + schoolName + '\'' +
            ", schoolDistrictName='" + schoolDistrictName + '\'' +
            ", neighbourhood='" + neighbourhood + '\'' +
            ", ids='" + ids + '\'' +
            ", mlsId='" + mlsId + '\'' +
            ", bedsMin=" + bedsMin +
            ", bedsMax=" + bedsMax +
            ", priceMin=" + priceMin +
            ", priceMax=" + priceMax +
            ", photoCountMin=" + photoCountMin +
            ", bathsMin=" + bathsMin +
            ", bathsMax=" + bathsMax +
            ", propertyTypes='" + propertyTypes + '\'' +
            ", commuteLocation'" + commuteLocation + '\'' +
            ", commuteTime=" + commuteTime +
            ", mapiSortOrder='" + mapiSortOrder + '\'' +
            ", propertyFeatures='" + propertyFeatures + '\'' +
            ", notification=" + notification +
            ", allowsCats=" + allowsCats +
            ", allowsDogs=" + allowsDogs +
            ", noPetPolicy=" + noPetPolicy +
            ", noPetsAllowed=" + noPetsAllowed +
            ", mapiRecentlyAdded=" + mapiRecentlyAdded +
            ", isRecentlySold=" + isRecentlySold +
            ", recentlyRemovedFromMls=" + recentlyRemovedFromMls +
            ", newListing=" + newListing +
            ", priceReduced=" + priceReduced +
            ", excludePending=" + excludePending +
            ", excludeContingent=" + excludeContingent +
            ", isNewConstruction=" + isNewConstruction +
            ", isPromotionPresent=" + isPromotionPresent +
            ", isNewHomePlan=" + isNewHomePlan +
            ", noHoaFee=" + noHoaFee +
            ", hoaFeeMax=" + hoaFeeMax +
            ", hoaFeeOptional=" + hoaFeeOptional +
            ", isForeclosure=" + isForeclosure +
            ", isSeniorCommunity=" + isSeniorCommunity +
            ", isMatterport=" + isMatterport +
            ", hasTour=" + hasTour +
            ", isPending=" + isPending +
            ", isContingent=" + isContingent +
            ", startDate=" + startDate +
            ", endDate=" + endDate +
            ", points='" + points + '\'' +
            ", propStatus='" + propStatus + '\'' +
            ", minimumLotSize=" + minimumLotSize +
            ", maximumLotSize=" + maximumLotSize +
            ", minimumHomeSize=" + minimumHomeSize +
            ", maximumHomeSize=" + maximumHomeSize +
            ", minimumHomeAge=" + minimumHomeAge +
            ", maximumHomeAge=" + maximumHomeAge +
            ", openHouseDateMin=" + openHouseDateMin +
            ", openHouseDateMax=" + openHouseDateMax +
            ", idList=" + idList +
            ", source=" + source +
            ", limit=" + limit +
            ", postalCode='" + postalCode + '\'' +
            ", radius=" + radius +
            ", offset=" + offset +
            ", county='" + county + '\'' +
            ", daysSinceListingOnMarket=" + daysSinceListingOnMarket +
            ", listedDateMinUtcTimeZoneString='" + listedDateMinUtcTimeZoneString + '\'' +
            ", propertyId='" + propertyId +
            ", isBuilding='" + isBuilding +
            ", sourceFilter=" + sourceFilter +
            ", isNewYorkExperience=" + isNewYorkExperience +
            ", moveInDate=" + moveInDate +
            ", areaType=" + areaType +
            ", slugId=" + slugId +
            ", citySlugId=" + citySlugId +
            ", nearMe= " + nearMe +
            '}';
    }

}
