/*
 * Holds one saved property search as a mutable, serializable record and exposes it through the
 * ISearch getters. Top-level fields carry identity, title, alert and timestamp data. Nearly every
 * filter lives as a string in the nested Query, and any drawn map area lives in SketchData. Fluent
 * setters write into those objects and create the Query on first use. The getters read the values
 * back out: they parse numeric strings, turn flag strings into Booleans with a default chosen per
 * filter, and clamp bed counts. Equality and hashing cover the persisted fields but not the
 * transient local database id.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.utils.LatLngUtil;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.SearchUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

public class SavedSearch implements Serializable, ISearch {
    /**
     * Upper bound applied by getBedsMin and getBedsMax. A stored count above 5 is reported as 5,
     * so "7" reads back as 5 while "3" stays 3. The raw string in Query keeps the larger value.
     */
    private static final int MAX_BEDS = 5;

    public String member_id;
    public String mapi_resource_type;
    public String id;

    public String search_title;
    /**
     * Holds nearly every filter as a string. Getters differ in how they treat a missing Query.
     * getCity, getAddress, getStreet, getSchoolId, getSchoolDistrictId, getCounty, getState,
     * getZipCode and getSearchPoints check for null. Most others read it directly, so a Query must
     * be set first, either by setQuery or by any query-field setter.
     */
    public Query query;
    /**
     * Optional drawn-area data. Every getter that reads it (getShape, getCenter, getLatSpan,
     * getLonSpan, getSketchPoints) returns null when it is absent. The three map_info getters also
     * return null when map_info is absent.
     */
    public SketchData sketch_data;
    public String alert_frequency;
    public Date created_date;
    public Date updated_date;
    /**
     * Nullable flag. isSmartSearch reports null as false, but equals and hashCode compare the raw
     * value, so a null here and a FALSE there make two searches unequal.
     */
    public Boolean smart_search;
    /**
     * Local database id, kept out of Java serialization by transient and left out of equals,
     * hashCode and toString. Two copies of the same search loaded with different local ids
     * therefore still compare equal. It is set through setDbId, which, unlike the other setters,
     * returns nothing and cannot be chained.
     */
    public transient Integer db_id;

    /**
     * Leaves every field null, including query. The query-field setters create the Query on
     * demand.
     */
    public SavedSearch() {
    }

    @Override
    public String getMemberId() {
        return member_id;
    }

    /**
     * Like the other top-level setters, returns this so that calls can be chained, as in new
     * SavedSearch().setId(...).setSearch_title(...).
     */
    public SavedSearch setMember_id(String member_id) {
        this.member_id = member_id;
        return this;
    }

    @Override
    public String getMapiResourceType() {
        return mapi_resource_type;
    }

    public SavedSearch setMapi_resource_type(String mapi_resource_type) {
        this.mapi_resource_type = mapi_resource_type;
        return this;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getPriceMax() {
        // Null means no upper price bound. Integer.parseInt throws NumberFormatException on an
        // empty or non-integer string such as "450000.00", and that exception is not caught here,
        // unlike in the HOA getters.
        return query.price_max == null ? null : Integer.parseInt(query.price_max);
    }

    @Override
    public Integer getPriceMin() {
        // Same parsing as getPriceMax: "200000" gives 200000, and null gives null.
        return query.price_min == null ? null : Integer.parseInt(query.price_min);
    }

    @Override
    public Integer getBedsMax() {
        // Parses, then clamps to MAX_BEDS. For "6": 6 > 5, so 5 is returned; for "2": 2 is
        // returned. Zero or negative values pass through unchanged, and non-integer text throws
        // NumberFormatException.
        if (query.beds_max != null) {
            int bedsMax = Integer.parseInt(query.beds_max);
            return bedsMax > MAX_BEDS ? MAX_BEDS : bedsMax;
        }
        return null;
    }

    @Override
    public Integer getBedsMin() {
        // Same clamp as getBedsMax, so a search saved with beds_min "10" reports 5 as its minimum.
        // If beds_max is also above 5, both bounds read as 5.
        if (query.beds_min != null) {
            int bedsMin = Integer.parseInt(query.beds_min);
            return bedsMin > MAX_BEDS ? MAX_BEDS : bedsMin;
        }
        return null;
    }

    @Override
    public Float getBathsMax() {
        // Float.parseFloat accepts fractional values such as "1.5", which gives 1.5f. Null stays
        // null, and malformed text throws NumberFormatException.
        return query.baths_max == null ? null : Float.parseFloat(query.baths_max);
    }

    @Override
    public Float getBathsMin() {
        return query.baths_min == null ? null : Float.parseFloat(query.baths_min);
    }

    @Override
    public Integer getSqftMin() {
        // Square-footage bounds parse as integers, so "1500" works but "1500.5" throws. Null means
        // unbounded.
        return query.sqft_min == null ? null : Integer.parseInt(query.sqft_min);
    }

    @Override
    public Integer getSqftMax() {
        return query.sqft_max == null ? null : Integer.parseInt(query.sqft_max);
    }

    @Override
    public Integer getLotSqftMin() {
        // Lot bounds follow the same integer parse as the interior square-footage getters, with
        // null meaning no bound.
        return query.lot_sqft_min == null ? null : Integer.parseInt(query.lot_sqft_min);
    }

    @Override
    public Integer getLotSqftMax() {
        return query.lot_sqft_max == null ? null : Integer.parseInt(query.lot_sqft_max);
    }

    @Override
    public String getMlsId() {
        // Reads mls_id directly, so query must be set. The value given to setMls_id comes back
        // unchanged.
        return query.mls_id;
    }

    @Override
    public String getSearchTitle() {
        return search_title;
    }

    @Override
    public Boolean isSmartSearch() {
        // Maps null to false so callers always get a definite value. A stored TRUE or FALSE is
        // returned as is.
        return smart_search != null ? smart_search : false;
    }

    @Override
    public String getSearchPoints() {
        // Null-safe on query. Returns the raw points string stored by setPoints, unlike
        // getSketchPoints, which builds its value from the sketch.
        return query == null ? null : query.points;
    }

    @Override
    public String getShape() {
        return sketch_data != null ? sketch_data.shape : null;
    }

    @Override
    public String getCenter() {
        // Both sketch_data and map_info must be present. If either is missing, the center is null
        // rather than an exception, and getLatSpan and getLonSpan behave the same way.
        return sketch_data != null && sketch_data.map_info != null ? sketch_data.map_info.center : null;
    }

    @Override
    public String getLatSpan() {
        return sketch_data != null && sketch_data.map_info != null ? sketch_data.map_info.lat_span : null;
    }

    @Override
    public String getLonSpan() {
        return sketch_data != null && sketch_data.map_info != null ? sketch_data.map_info.lon_span : null;
    }

    @Override
    public String getSketchPoints() {
        // Only a missing sketch_data yields null here. When sketch_data is present, its map_points
        // list is handed to LatLngUtil.toWktPolygon and that result is returned as is.
        return sketch_data == null ? null : LatLngUtil.toWktPolygon(sketch_data.map_points);
    }

    @Override
    public Integer getCommuteTravelTime() {
        // The commute fields are already typed on Query (Integer and Boolean), so no parsing
        // happens and a null stays null.
        return query.commuteTravelTime;
    }

    @Override
    public Boolean isCommuteWithTraffic() {
        return query.isCommuteWithTraffic;
    }

    @Override
    public String getTransportationType() {
        return query.transportationType;
    }

    @Override
    public String getCommuteAddress() {
        // commuteAddress and commuteLatLong have no setters on SavedSearch. They arrive only
        // through setQuery or direct writes to the Query fields.
        return query.commuteAddress;
    }

    @Override
    public String getCommuteLatLong() {
        return query.commuteLatLong;
    }

    @Override
    public String getCity() {
        // One of the null-safe getters: with no Query it returns null instead of throwing.
        return query != null ? query.city : null;
    }

    @Override
    public String getStateCode() {
        // Reads the same state_code as getState, but without getState's null check on query.
        return query.state_code;
    }

    @Override
    public String getPropSubType() {
        return query.prop_sub_type;
    }

    @Override
    public String getGeoType() {
        // geoType and prop_sub_type are returned as stored but take no part in Query equality or
        // hashing.
        return query.geoType;
    }

    @Override
    public Double getHoaMaxFee() {
        try {
            // Empty and null both mean no HOA limit. Any parse failure, such as "abc", is caught,
            // logged through RealtorLog and reported as null. A bad value therefore reads as no
            // limit rather than raising an exception.
            return query.hoa_fee_max == null || query.hoa_fee_max.isEmpty() ? null : Double.parseDouble(query.hoa_fee_max);
        } catch (Exception e) {
            RealtorLog.e(e);
            return null;
        }
    }

    @Override
    public Double getHoaFeeOptional() {
        try {
            // Same empty, null and failure handling as getHoaMaxFee, applied to hoa_fee_optional.
            return query.hoa_fee_optional == null || query.hoa_fee_optional.isEmpty() ? null : Double.parseDouble(query.hoa_fee_optional);
        } catch (Exception e) {
            RealtorLog.e(e);
            return null;
        }
    }

    @Override
    public String getFeatures() {
        // Features stay one raw string. No splitting or parsing happens here.
        return query.features;
    }

    @Override
    public Date getOpenHouseDateMin() {
        // The raw string stored by setOpen_house_date_min is parsed by DateUtils on every call. It
        // is kept as text in Query, unlike listed_date_min and the move-in dates, which are stored
        // as Date objects.
        return DateUtils.StringToDate.parseLocalTimeZoneMissingTimeZoneDateStr(query.open_house_date_min);
    }

    @Override
    public Date getOpenHouseDateMax() {
        return DateUtils.StringToDate.parseLocalTimeZoneMissingTimeZoneDateStr(query.open_house_date_max);
    }

    @Override
    public Date getLastRunDate() {
        // Returns null regardless of state; this class has no field for a run date.
        return null;
    }

    @Override
    public Date getFirstRunDate() {
        return null;
    }

    public SavedSearch setSearch_title(String search_title) {
        this.search_title = search_title;
        return this;
    }

    @Override
    public Long getListingsViewed() {
        // Constant 0 regardless of state; this class keeps no viewing count.
        return 0L;
    }

    @Override
    public String getIdNotNullOrEmpty() {
        // Returns a fixed value and does not read the id field. Callers that need the stored id
        // use getId.
        return "";
    }

    @Override
    public Long getRunTimes() {
        // Constant 0, like getListingsViewed; nothing on this class counts runs.
        return 0L;
    }

    public SavedSearch setId(String id) {
        this.id = id;
        return this;
    }

    public SavedSearch setQuery(Query query) {
        this.query = query;
        return this;
    }

    public SavedSearch setSketch_data(SketchData sketch_data) {
        this.sketch_data = sketch_data;
        return this;
    }

    public SavedSearch setAlert_frequency(String alert_frequency) {
        this.alert_frequency = alert_frequency;
        return this;
    }

    public SavedSearch setMpr_id(String mpr_id) {
        // ensureQuery creates the Query if it is absent, so this setter works on a freshly
        // constructed SavedSearch. The same pattern repeats in the query-field setters below.
        ensureQuery();
        query.mpr_id = mpr_id;
        return this;
    }

    public SavedSearch setEmail(String email) {
        ensureQuery();
        query.email = email;
        return this;
    }

    public SavedSearch setFirst_Name(String first_name) {
        ensureQuery();
        query.first_name = first_name;
        return this;
    }

    public SavedSearch setLast_Name(String last_name) {
        ensureQuery();
        query.last_name = last_name;
        return this;
    }

    public SavedSearch setRole(String role) {
        ensureQuery();
        query.role = role;
        return this;
    }

    /**
     * Move-in bounds are stored as Date values directly, so no string conversion happens on write
     * or read.
     */
    public SavedSearch setMoveInDateMin(Date move_in_date_min) {
        ensureQuery();
        query.move_in_date_min = move_in_date_min;
        return this;
    }

    public SavedSearch setMoveInDateMax(Date move_in_date_max) {
        ensureQuery();
        query.move_in_date_max = move_in_date_max;
        return this;
    }

    public SavedSearch setHas_Catchment(String has_catchment) {
        ensureQuery();
        query.has_catchment = has_catchment;
        return this;
    }

    /**
     * Writes city into Query, creating it if needed. getCity later reads it back with a null
     * guard.
     */
    public SavedSearch setCity(String city) {
        ensureQuery();
        query.city = city;
        return this;
    }

    public SavedSearch setCounty(String county) {
        ensureQuery();
        query.county = county;
        return this;
    }

    public SavedSearch setNeighborhood(String neighborhood) {
        ensureQuery();
        query.neighborhood = neighborhood;
        return this;
    }

    public SavedSearch setState_code(String state_code) {
        ensureQuery();
        query.state_code = state_code;
        return this;
    }

    public SavedSearch setPostal_code(String postal_code) {
        ensureQuery();
        query.postal_code = postal_code;
        return this;
    }

    public SavedSearch setLoc(String loc) {
        ensureQuery();
        query.loc = loc;
        return this;
    }

    @Override
    public String getAddress() {
        // getAddress and getStreet both return query.address, each with a null guard, so either
        // name yields the same value.
        return query != null ? query.address : null;
    }

    @Override
    public String getLocation() {
        // Reads location directly from query. The field is excluded from Query equality, so two
        // searches differing only here compare equal.
        return query.location;
    }

    public SavedSearch setAddress(String address) {
        ensureQuery();
        query.address = address;
        return this;
    }

    /**
     * Radius is stored as text. getRadius parses it as a float, so "2.5" becomes 2.5f.
     */
    public SavedSearch setRadius(String radius) {
        ensureQuery();
        query.radius = radius;
        return this;
    }

    /**
     * The string set here is what getSearchPoints returns, unchanged.
     */
    public SavedSearch setPoints(String points) {
        ensureQuery();
        query.points = points;
        return this;
    }

    public SavedSearch setMls_id(String mls_id) {
        ensureQuery();
        query.mls_id = mls_id;
        return this;
    }

    public SavedSearch setSort(String sort) {
        ensureQuery();
        query.sort = sort;
        return this;
    }

    public SavedSearch setSchool_id(String school_id) {
        ensureQuery();
        query.school_id = school_id;
        return this;
    }

    public SavedSearch setSchool_name(String school_name) {
        ensureQuery();
        query.school_name = school_name;
        return this;
    }

    public SavedSearch setSchool_district_id(String school_district_id) {
        ensureQuery();
        query.school_district_id = school_district_id;
        return this;
    }

    public SavedSearch setSchool_district_name(String school_district_name) {
        ensureQuery();
        query.school_district_name = school_district_name;
        return this;
    }

    public SavedSearch setPrice_min(String price_min) {
        ensureQuery();
        query.price_min = price_min;
        return this;
    }

    public SavedSearch setPrice_max(String price_max) {
        ensureQuery();
        query.price_max = price_max;
        return this;
    }

    /**
     * Stores the raw text. The clamp to MAX_BEDS happens only on read, so a value like "8" is
     * saved, compared in equals and printed as "8".
     */
    public SavedSearch setBeds_min(String beds_min) {
        ensureQuery();
        query.beds_min = beds_min;
        return this;
    }

    public SavedSearch setBeds_max(String beds_max) {
        ensureQuery();
        query.beds_max = beds_max;
        return this;
    }

    public SavedSearch setBaths_min(String baths_min) {
        ensureQuery();
        query.baths_min = baths_min;
        return this;
    }

    public SavedSearch setBaths_max(String baths_max) {
        ensureQuery();
        query.baths_max = baths_max;
        return this;
    }

    public SavedSearch setSqft_min(String sqft_min) {
        ensureQuery();
        query.sqft_min = sqft_min;
        return this;
    }

    public SavedSearch setSqft_max(String sqft_max) {
        ensureQuery();
        query.sqft_max = sqft_max;
        return this;
    }

    public SavedSearch setLot_sqft_min(String lot_sqft_min) {
        ensureQuery();
        query.lot_sqft_min = lot_sqft_min;
        return this;
    }

    public SavedSearch setLot_sqft_max(String lot_sqft_max) {
        ensureQuery();
        query.lot_sqft_max = lot_sqft_max;
        return this;
    }

    public SavedSearch setAge_min(String age_min) {
        ensureQuery();
        query.age_min = age_min;
        return this;
    }

    public SavedSearch setAge_max(String age_max) {
        ensureQuery();
        query.age_max = age_max;
        return this;
    }

    public SavedSearch setFeatures(String features) {
        ensureQuery();
        query.features = features;
        return this;
    }

    /**
     * Timestamps are stored as given. Both take part in equals and hashCode, so two copies
     * differing only in updated_date are unequal.
     */
    public SavedSearch setCreated_date(Date created_date) {
        this.created_date = created_date;
        return this;
    }

    public SavedSearch setUpdated_date(Date updated_date) {
        this.updated_date = updated_date;
        return this;
    }

    public SavedSearch setSmart_search(Boolean smart_search) {
        this.smart_search = smart_search;
        return this;
    }

    public SavedSearch setPropType(String prop_type) {
        ensureQuery();
        query.prop_type = prop_type;
        return this;
    }

    public SavedSearch setPropStatus(String prop_status) {
        ensureQuery();
        query.prop_status = prop_status;
        return this;
    }

    public SavedSearch setReduced(String reduced) {
        ensureQuery();
        query.reduced = reduced;
        return this;
    }

    public SavedSearch setIsNewConstruction(String is_new_construction) {
        ensureQuery();
        query.is_new_construction = is_new_construction;
        return this;
    }

    public SavedSearch setIsPromotionPresent(String is_promotion_present) {
        ensureQuery();
        query.is_promotion_present = is_promotion_present;
        return this;
    }

    public SavedSearch setIsNewPlan(String is_new_plan) {
        ensureQuery();
        query.is_new_plan = is_new_plan;
        return this;
    }

    public SavedSearch setNoHoaFee(String no_hoa_fee) {
        ensureQuery();
        query.no_hoa_fee = no_hoa_fee;
        return this;
    }

    /**
     * The setter name and the Query field name differ: this writes hoa_fee_max, which getHoaMaxFee
     * reads.
     */
    public SavedSearch setMaxHoaFee(String hoa_fee_max) {
        ensureQuery();
        query.hoa_fee_max = hoa_fee_max;
        return this;
    }

    public SavedSearch setHoaFeeOptional(String hoa_fee_optional) {
        ensureQuery();
        query.hoa_fee_optional = hoa_fee_optional;
        return this;
    }

    public SavedSearch setIsRecentlySold(String is_recently_sold) {
        ensureQuery();
        query.is_recently_sold = is_recently_sold;
        return this;
    }

    public SavedSearch setIsPending(String is_pending) {
        ensureQuery();
        query.is_pending = is_pending;
        return this;
    }

    public SavedSearch setIsContingent(String is_contingent) {
        ensureQuery();
        query.is_contingent = is_contingent;
        return this;
    }

    public SavedSearch setIsForeclosure(String is_foreclosure) {
        ensureQuery();
        query.is_foreclosure = is_foreclosure;
        return this;
    }

    public SavedSearch setHideForeclosure(String hide_foreclosure) {
        ensureQuery();
        query.hide_foreclosure = hide_foreclosure;
        return this;
    }

    public SavedSearch setIsSeniorCommunity(String is_senior_community) {
        // Performs the same lazy creation as ensureQuery, written inline, so it also works before
        // any Query exists.
        if (query == null) {
            query = new Query();
        }
        query.is_senior_community = is_senior_community;
        return this;
    }

    public SavedSearch setHideSeniorCommunity(String hide_senior_community) {
        if (query == null) {
            query = new Query();
        }
        query.hide_senior_community = hide_senior_community;
        return this;
    }

    /**
     * Writes is_matterports, the field that hasMatterport reads and that Query.toString prints
     * under the label has_matterport.
     */
    public SavedSearch setHasMatterport(String is_matterports) {
        ensureQuery();
        query.is_matterports = is_matterports;
        return this;
    }

    public SavedSearch setHasVirtualTour(String has_virtual_tour) {
        ensureQuery();
        query.has_virtual_tour = has_virtual_tour;
        return this;
    }

    public SavedSearch setHasTour(String has_tour) {
        ensureQuery();
        query.has_tour = has_tour;
        return this;
    }

    public SavedSearch setRecentlyRemovedFromMls(String recently_removed_from_mls) {
        ensureQuery();
        query.recently_removed_from_mls = recently_removed_from_mls;
        return this;
    }

    /**
     * Stored as a Date and returned unchanged by getListedDateMin.
     */
    public SavedSearch setListedDateMin(Date listed_date_min) {
        ensureQuery();
        query.listed_date_min = listed_date_min;
        return this;
    }

    /**
     * Text form. getDaysOnMarket parses it and reports 0 when it is absent.
     */
    public SavedSearch setDaysOnMarket(String days_on_market) {
        ensureQuery();
        query.days_on_market = days_on_market;
        return this;
    }

    /**
     * The text is stored unparsed; getOpenHouseDateMin converts it on each read.
     */
    public SavedSearch setOpen_house_date_min(String open_house_date_min) {
        ensureQuery();
        query.open_house_date_min = open_house_date_min;
        return this;
    }

    public SavedSearch setOpen_house_date_max(String open_house_date_max) {
        ensureQuery();
        query.open_house_date_max = open_house_date_max;
        return this;
    }

    public SavedSearch setAllows_dogs(String allows_dogs) {
        ensureQuery();
        query.allows_dogs = allows_dogs;
        return this;
    }

    public SavedSearch setAllows_cats(String allows_cats) {
        ensureQuery();
        query.allows_cats = allows_cats;
        return this;
    }

    /**
     * no_pets_allowed and no_pet_policy are separate flags. Each reads as false when unset.
     */
    public SavedSearch setNo_pets_allowed(String no_pets_allowed) {
        ensureQuery();
        query.no_pets_allowed = no_pets_allowed;
        return this;
    }

    public SavedSearch setNo_pet_policy(String no_pet_policy) {
        ensureQuery();
        query.no_pet_policy = no_pet_policy;
        return this;
    }

    @Override
    public Date getCreatedDate() {
        return created_date;
    }

    @Override
    public String getSort() {
        // Reads sort without a null check on query, unlike getSchoolId below.
        return query.sort;
    }

    @Override
    public String getSchoolId() {
        // Null-safe like getSchoolDistrictId, while getSchoolName and getSchoolDistrictName read
        // query without a check.
        return query != null ? query.school_id : null;
    }

    @Override
    public String getSchoolDistrictId() {
        return query == null ? null : query.school_district_id;
    }

    @Override
    public String getSchoolName() {
        return query.school_name;
    }

    @Override
    public String getSchoolDistrictName() {
        return query.school_district_name;
    }

    @Override
    public Integer getAgeMin() {
        // Age bounds parse as integers with no clamp, unlike bed counts. Null means unbounded, and
        // non-integer text throws.
        return query.age_min == null ? null : Integer.parseInt(query.age_min);
    }

    @Override
    public Integer getAgeMax() {
        return query.age_max == null ? null : Integer.parseInt(query.age_max);
    }

    @Override
    public String getFirstName() {
        // The contact fields first_name, last_name, role, email and mpr_id are read straight from
        // Query. Each is written by its own setter through ensureQuery.
        return query.first_name;
    }

    @Override
    public String getLastName() {
        return query.last_name;
    }

    @Override
    public String getRole() {
        return query.role;
    }

    @Override
    public String getEmail() {
        return query.email;
    }

    @Override
    public String getMprId() {
        return query.mpr_id;
    }

    @Override
    public String getCitySlugId() {
        // Slug ids have no setter on SavedSearch. They come only from a Query supplied by setQuery
        // or written directly.
        return query.citySlugId;
    }

    @Override
    public String getSlugId() {
        return query.slugId;
    }

    @Override
    public Date getListedDateMin() {
        return query.listed_date_min;
    }

    @Override
    public String getCounty() {
        return query != null ? query.county : null;
    }

    @Override
    public String getState() {
        return query != null ? query.state_code : null;
    }

    @Override
    public String getNeighborhood() {
        // Unlike getCounty, reads neighborhood without a null check on query.
        return query.neighborhood;
    }

    @Override
    public String getStreet() {
        return query != null ? query.address : null;
    }

    @Override
    public String getZipCode() {
        // Null-safe; returns postal_code as set by setPostal_code.
        return query != null ? query.postal_code : null;
    }

    @Override
    public String getPropType() {
        // Goes through Query.propType(), which returns the prop_type field.
        return query.propType();
    }

    @Override
    public String getPropStatus() {
        return query.prop_status;
    }

    @Override
    public Date getMoveInDateMin() {
        // Returns the stored Date object itself, so a caller that mutates it also changes this
        // search.
        return query.move_in_date_min;
    }

    @Override
    public Date getMoveInDateMax() {
        return query.move_in_date_max;
    }

    @Override
    public Float getRadius() {
        // Parses as a float, so fractional radii such as "0.5" are accepted. Null stays null.
        return query.radius == null ? null : Float.parseFloat(query.radius);
    }

    @Override
    public String getMapiCommunityFeatures() {
        // mapi_community_features has no setter here. It comes only through setQuery or direct
        // Query writes, and it is returned raw.
        return query.mapi_community_features;
    }

    @Override
    public Boolean hasVirtualTours() {
        // Boolean.parseBoolean yields true only for "true" in any letter case, so "yes", "1" or an
        // empty string all read as false, the same as a missing value. Every flag getter below
        // that parses follows this rule.
        return query.has_virtual_tour == null ? Boolean.FALSE : Boolean.parseBoolean(query.has_virtual_tour);
    }

    @Override
    public Boolean hasTour() {
        return query.has_tour == null ? Boolean.FALSE : Boolean.parseBoolean(query.has_tour);
    }

    @Override
    public Boolean hasMatterport() {
        return query.is_matterports == null ? Boolean.FALSE : Boolean.parseBoolean(query.is_matterports);
    }

    @Override
    public Boolean hasCatchment() {
        return query.has_catchment == null ? Boolean.FALSE : Boolean.parseBoolean(query.has_catchment);
    }

    @Override
    public Boolean isReduced() {
        // Missing reduced flag reads as FALSE. Query.getReduced still returns the raw text.
        return query.reduced == null ? Boolean.FALSE : Boolean.parseBoolean(query.reduced);
    }

    @Override
    public Boolean isSeniorCommunity() {
        return query.is_senior_community == null ? FALSE : Boolean.parseBoolean(query.is_senior_community);
    }

    @Override
    public Boolean hideSeniorCommunity() {
        return query.hide_senior_community == null ? Boolean.FALSE : Boolean.parseBoolean(query.hide_senior_community);
    }

    @Override
    public Boolean hideForeclosure() {
        // hideForeclosure and isForeclosure read separate fields, and each is false when unset, so
        // both can be false together.
        return query.hide_foreclosure == null ? FALSE : Boolean.parseBoolean(query.hide_foreclosure);
    }

    @Override
    public Boolean isNewConstruction() {
        return query.is_new_construction == null ? Boolean.FALSE : Boolean.parseBoolean(query.is_new_construction);
    }

    @Override
    public Boolean isNewPlan() {
        // Tri-state: a missing value stays null instead of defaulting to false, so callers can
        // tell unset apart from "false".
        return query.is_new_plan != null ? Boolean.parseBoolean(query.is_new_plan) : null;
    }

    @Override
    public Boolean getNoHoaFee() {
        // Same tri-state handling as isNewPlan: null stays null.
        return query.no_hoa_fee == null ? null : Boolean.parseBoolean(query.no_hoa_fee);
    }

    @Override
    public Boolean isRecentlySold() {
        return query.is_recently_sold == null ? FALSE : Boolean.parseBoolean(query.is_recently_sold);
    }

    @Override
    public Boolean isPending() {
        // Defaults to TRUE when unset, unlike most flags here, so an absent is_pending reads as
        // enabled.
        return query.is_pending == null ? TRUE : Boolean.parseBoolean(query.is_pending);
    }

    @Override
    public Boolean isContingent() {
        // Also defaults to TRUE when unset, matching isPending.
        return query.is_contingent == null ? TRUE : Boolean.parseBoolean(query.is_contingent);
    }

    @Override
    public Boolean getNoPetsAllowed() {
        return query.no_pets_allowed == null ? FALSE : Boolean.parseBoolean(query.no_pets_allowed);
    }

    @Override
    public Boolean getNoPetPolicy() {
        return query.no_pet_policy == null ? FALSE : Boolean.parseBoolean(query.no_pet_policy);
    }

    @Override
    public Boolean areDogsAllowed() {
        return query.allows_dogs == null ? FALSE : Boolean.parseBoolean(query.allows_dogs);
    }

    @Override
    public Boolean areCatsAllowed() {
        return query.allows_cats == null ? FALSE : Boolean.parseBoolean(query.allows_cats);
    }

    @Override
    public Boolean isForeclosure() {
        return query.is_foreclosure == null ? FALSE : Boolean.parseBoolean(query.is_foreclosure);
    }

    @Override
    public Boolean isNewListing() {
        // Always FALSE; no Query field is read.
        return FALSE;
    }

    @Override
    public Boolean isRecentlyRemovedFromMls() {
        return query.recently_removed_from_mls == null ? FALSE : Boolean.parseBoolean(query.recently_removed_from_mls);
    }

    @Override
    public Integer getDaysOnMarket() {
        // A missing value reads as 0 rather than null. A non-integer string throws
        // NumberFormatException.
        return query.days_on_market == null ? 0 : Integer.parseInt(query.days_on_market);
    }

    @Override
    public Boolean isPromotionPresent() {
        // Delegates to SearchUtils with the whole Query. The is_promotion_present string is not
        // parsed in this class.
        return SearchUtils.isPromotionPresent(query);
    }

    @Override
    public Boolean countyNeededForUnique() {
        // Returns the Boolean as stored, so it can be null. The field is not part of Query
        // equality.
        return query.countyNeededForUnique;
    }

    public Integer getDbId() {
        return db_id;
    }

    /**
     * Returns nothing, so it cannot be chained with the fluent setters.
     */
    public void setDbId(Integer db_id) {
        this.db_id = db_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null and accepts subclasses of SavedSearch.
        if (!(o instanceof SavedSearch)) return false;
        SavedSearch that = (SavedSearch) o;
        // Compares the ten persisted top-level fields and delegates query and sketch_data to their
        // own equals; db_id is left out. The single & evaluates every comparison instead of
        // stopping at the first mismatch, which gives the same result as &&.
        return Objects.equals(member_id, that.member_id) &
                Objects.equals(mapi_resource_type, that.mapi_resource_type) &
                Objects.equals(query, that.query) &
                Objects.equals(id, that.id) &
                Objects.equals(search_title, that.search_title) &
                Objects.equals(sketch_data, that.sketch_data) &
                Objects.equals(alert_frequency, that.alert_frequency) &
                Objects.equals(created_date, that.created_date) &
                Objects.equals(updated_date, that.updated_date) &
                Objects.equals(smart_search, that.smart_search);
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in the same ten fields as equals, multiplying by 31 and adding
        // each hash, with null contributing 0. Int overflow wraps silently. For member_id "a"
        // (hash 97) the step is 31*17+97 = 624 before the next field.
        int result = 17;
        result = 31 * result + (member_id == null ? 0 : member_id.hashCode());
        result = 31 * result + (mapi_resource_type == null ? 0 : mapi_resource_type.hashCode());
        result = 31 * result + (query == null ? 0 : query.hashCode());
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (search_title == null ? 0 : search_title.hashCode());
        result = 31 * result + (sketch_data == null ? 0 : sketch_data.hashCode());
        result = 31 * result + (alert_frequency == null ? 0 : alert_frequency.hashCode());
        result = 31 * result + (created_date == null ? 0 : created_date.hashCode());
        result = 31 * result + (updated_date == null ? 0 : updated_date.hashCode());
        result = 31 * result + (smart_search == null ? 0 : smart_search.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the same ten fields as equals. The nested query and sketch_data print through
        // their own toString, and db_id is not shown.
        return "SavedSearchUpdate{" +
                "member_id='" + member_id + '\'' +
                ", mapi_resource_type='" + mapi_resource_type + '\'' +
                ", id='" + id + '\'' +
                ", search_title='" + search_title + '\'' +
                ", query=" + query +
                ", sketch_data=" + sketch_data +
                ", alert_frequency='" + alert_frequency + '\'' +
                ", created_date=" + created_date +
                ", updated_date=" + updated_date +
                ", smart_search=" + smart_search +
                '}';
    }

    /**
     * Drawn-area payload. map_info holds the span and center strings, shape a single string, and
     * map_points the point strings that getSketchPoints hands to LatLngUtil.toWktPolygon.
     */
    public static class SketchData implements Serializable {
        /**
         * Span and center values are kept as text. SavedSearch returns them without parsing.
         */
        public static class MapInfo implements Serializable {
            public String lat_span;
            public String lon_span;
            public String center;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof MapInfo)) return false;
                MapInfo mapInfo = (MapInfo) o;
                // All three fields are compared with non-short-circuit &. Objects.equals treats
                // two nulls as equal.
                return Objects.equals(lat_span, mapInfo.lat_span) &
                        Objects.equals(lon_span, mapInfo.lon_span) &
                        Objects.equals(center, mapInfo.center);
            }

            @Override
            public int hashCode() {
                // Same 17 and 31 scheme over the three fields that equals compares, so equal
                // MapInfo objects hash alike.
                int result = 17;
                result = 31 * result + (lat_span == null ? 0 : lat_span.hashCode());
                result = 31 * result + (lon_span == null ? 0 : lon_span.hashCode());
                result = 31 * result + (center == null ? 0 : center.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "MapInfo [lat_span=" + lat_span + ", lon_span=" + lon_span + ", center=" + center + "]";
            }
        }

        public MapInfo map_info;
        public String shape;
        /**
         * Compared with List.equals, so the same points in a different order make two sketches
         * unequal.
         */
        public List<String> map_points;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SketchData)) return false;
            SketchData that = (SketchData) o;
            // The map_info comparison goes to MapInfo.equals, so a difference in span or center
            // makes two sketches unequal.
            return Objects.equals(map_info, that.map_info) &
                    Objects.equals(shape, that.shape) &
                    Objects.equals(map_points, that.map_points);
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + (map_info == null ? 0 : map_info.hashCode());
            result = 31 * result + (shape == null ? 0 : shape.hashCode());
            result = 31 * result + (map_points == null ? 0 : map_points.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "SketchData{" +
                    "map_info=" + map_info +
                    ", shape='" + shape + '\'' +
                    ", map_points=" + map_points +
                    '}';
        }
    }

    /**
     * Keeps filter values mostly as strings, exactly as set. Numbers, flags and open-house dates
     * are parsed only when SavedSearch reads them. Only listed_date_min and the move-in dates are
     * Date fields, and only the commute time and two Boolean fields have other types.
     */
    public static class Query implements Serializable {
        public String address;
        public String radius;
        public String city;
        public String county;
        public String neighborhood;
        public String state_code;
        public String postal_code;
        public String points;
        public String loc;
        public String mls_id;
        public String sort;
        public String school_id;
        public String school_district_id;
        public String school_name;
        public String school_district_name;
        public String price_min;
        public String price_max;
        public String beds_min;
        public String beds_max;
        public String baths_min;
        public String baths_max;
        public String sqft_min;
        public String sqft_max;
        public String lot_sqft_min;
        public String lot_sqft_max;
        public String age_min;
        public String age_max;
        public String prop_type;
        public String prop_status;
        public String reduced;
        public String is_new_construction;
        public String is_new_plan;
        public String is_promotion_present;
        public String no_hoa_fee;
        public String hoa_fee_max;
        public String hoa_fee_optional;
        public String is_recently_sold;
        public String is_pending;
        public String is_contingent;
        public String is_foreclosure;
        public String hide_foreclosure;
        public String is_senior_community;
        public String hide_senior_community;
        public String is_matterports;
        public String has_virtual_tour;
        public String has_tour;
        public String recently_removed_from_mls;
        public Date listed_date_min;
        public String days_on_market;
        public String features;

        public String mapi_community_features;
        public String prop_sub_type;
        public String geoType;

        public String open_house_date_min;
        public String open_house_date_max;
        public String has_open_house;

        public String allows_dogs;
        public String allows_cats;
        public String no_pets_allowed;
        public String no_pet_policy;
        public String mpr_id;
        public String has_catchment;
        public String role;
        public String first_name;
        public String last_name;
        public String email;
        public Date move_in_date_min;
        public Date move_in_date_max;

        /**
         * The commute fields, location, countyNeededForUnique, slugId and citySlugId are outside
         * equals and hashCode, as are prop_sub_type and geoType. Searches that differ only in
         * these compare equal.
         */
        public Integer commuteTravelTime;
        public Boolean isCommuteWithTraffic;
        public String transportationType;

        public String commuteAddress;
        public String commuteLatLong;
        public String location;
        public Boolean countyNeededForUnique;
        public String slugId;
        public String citySlugId;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Query)) return false;
            Query query = (Query) o;
            // Every compared field goes through Objects.equals, so Date fields compare by
            // millisecond value and strings by content. A flag stored as "TRUE" differs from one
            // stored as "true" here, even though both parse to true.
            return Objects.equals(address, query.address) &
                    Objects.equals(radius, query.radius) &
                    Objects.equals(city, query.city) &
                    Objects.equals(county, query.county) &
                    Objects.equals(neighborhood, query.neighborhood) &
                    Objects.equals(state_code, query.state_code) &
                    Objects.equals(postal_code, query.postal_code) &
                    Objects.equals(points, query.points) &
                    Objects.equals(loc, query.loc) &
                    Objects.equals(mls_id, query.mls_id) &
                    Objects.equals(sort, query.sort) &
                    Objects.equals(school_id, query.school_id) &
                    Objects.equals(school_district_id, query.school_district_id) &
                    Objects.equals(school_name, query.school_name) &
                    Objects.equals(school_district_name, query.school_district_name) &
                    Objects.equals(price_min, query.price_min) &
                    Objects.equals(price_max, query.price_max) &
                    Objects.equals(beds_min, query.beds_min) &
                    Objects.equals(beds_max, query.beds_max) &
                    Objects.equals(baths_min, query.baths_min) &
                    Objects.equals(baths_max, query.baths_max) &
                    Objects.equals(sqft_min, query.sqft_min) &
                    Objects.equals(sqft_max, query.sqft_max) &
                    Objects.equals(lot_sqft_min, query.lot_sqft_min) &
                    Objects.equals(lot_sqft_max, query.lot_sqft_max) &
                    Objects.equals(age_min, query.age_min) &
                    Objects.equals(age_max, query.age_max) &
                    Objects.equals(prop_type, query.prop_type) &
                    Objects.equals(prop_status, query.prop_status) &
                    Objects.equals(reduced, query.reduced) &
                    Objects.equals(is_new_construction, query.is_new_construction) &
                    Objects.equals(is_promotion_present, query.is_promotion_present) &
                    Objects.equals(is_new_plan, query.is_new_plan) &
                    Objects.equals(no_hoa_fee, query.no_hoa_fee) &
                    Objects.equals(hoa_fee_max, query.hoa_fee_max) &
                    Objects.equals(hoa_fee_optional, query.hoa_fee_optional) &
                    Objects.equals(is_recently_sold, query.is_recently_sold) &
                    Objects.equals(is_pending, query.is_pending) &
                    Objects.equals(is_contingent, query.is_contingent) &
                    Objects.equals(is_foreclosure, query.is_foreclosure) &
                    Objects.equals(hide_foreclosure, query.hide_foreclosure) &
                    Objects.equals(is_senior_community, query.is_senior_community) &
                    Objects.equals(hide_senior_community, query.hide_senior_community) &
                    Objects.equals(is_matterports, query.is_matterports) &
                    Objects.equals(has_virtual_tour, query.has_virtual_tour) &
                    Objects.equals(has_tour, query.has_tour) &
                    Objects.equals(recently_removed_from_mls, query.recently_removed_from_mls) &
                    Objects.equals(listed_date_min, query.listed_date_min) &
                    Objects.equals(days_on_market, query.days_on_market) &
                    Objects.equals(features, query.features) &
                    Objects.equals(mapi_community_features, query.mapi_community_features) &
                    Objects.equals(open_house_date_min, query.open_house_date_min) &
                    Objects.equals(open_house_date_max, query.open_house_date_max) &
                    Objects.equals(has_open_house, query.has_open_house) &
                    Objects.equals(allows_dogs, query.allows_dogs) &
                    Objects.equals(allows_cats, query.allows_cats) &
                    Objects.equals(no_pets_allowed, query.no_pets_allowed) &
                    Objects.equals(no_pet_policy, query.no_pet_policy) &
                    Objects.equals(mpr_id, query.mpr_id) &
                    Objects.equals(has_catchment, query.has_catchment) &
                    Objects.equals(role, query.role) &
                    Objects.equals(first_name, query.first_name) &
                    Objects.equals(last_name, query.last_name) &
                    Objects.equals(email, query.email) &
                    Objects.equals(move_in_date_min, query.move_in_date_min) &
                    Objects.equals(move_in_date_max, query.move_in_date_max);
        }

        /**
         * Returns the raw text without parsing, unlike SavedSearch.isReduced, which turns it into
         * a Boolean.
         */
        public String getReduced() {
            return reduced;
        }

        public String getSort() {
            return sort;
        }

        public String getPropSubType() {
            return prop_sub_type;
        }

        public String getCity() {
            return city;
        }

        public String getStateCode() {
            return state_code;
        }

        /**
         * Named propType rather than getPropType; SavedSearch.getPropType calls it.
         */
        public String propType() {
            return prop_type;
        }

        @Override
        public int hashCode() {
            // Same 17 and 31 scheme. has_virtual_tour is compared in equals but not hashed here.
            // That keeps the contract, since equal queries still get equal hashes, but queries
            // that differ only in that flag collide.
            int result = 17;
            result = 31 * result + (address == null ? 0 : address.hashCode());
            result = 31 * result + (radius == null ? 0 : radius.hashCode());
            result = 31 * result + (city == null ? 0 : city.hashCode());
            result = 31 * result + (county == null ? 0 : county.hashCode());
            result = 31 * result + (neighborhood == null ? 0 : neighborhood.hashCode());
            result = 31 * result + (state_code == null ? 0 : state_code.hashCode());
            result = 31 * result + (postal_code == null ? 0 : postal_code.hashCode());
            result = 31 * result + (points == null ? 0 : points.hashCode());
            result = 31 * result + (loc == null ? 0 : loc.hashCode());
            result = 31 * result + (mls_id == null ? 0 : mls_id.hashCode());
            result = 31 * result + (sort == null ? 0 : sort.hashCode());
            result = 31 * result + (school_id == null ? 0 : school_id.hashCode());
            result = 31 * result + (school_district_id == null ? 0 : school_district_id.hashCode());
            result = 31 * result + (school_name == null ? 0 : school_name.hashCode());
            result = 31 * result + (school_district_name == null ? 0 : school_district_name.hashCode());
            result = 31 * result + (price_min == null ? 0 : price_min.hashCode());
            result = 31 * result + (price_max == null ? 0 : price_max.hashCode());
            result = 31 * result + (beds_min == null ? 0 : beds_min.hashCode());
            result = 31 * result + (beds_max == null ? 0 : beds_max.hashCode());
            result = 31 * result + (baths_min == null ? 0 : baths_min.hashCode());
            result = 31 * result + (baths_max == null ? 0 : baths_max.hashCode());
            result = 31 * result + (sqft_min == null ? 0 : sqft_min.hashCode());
            result = 31 * result + (sqft_max == null ? 0 : sqft_max.hashCode());
            result = 31 * result + (lot_sqft_min == null ? 0 : lot_sqft_min.hashCode());
            result = 31 * result + (lot_sqft_max == null ? 0 : lot_sqft_max.hashCode());
            result = 31 * result + (age_min == null ? 0 : age_min.hashCode());
            result = 31 * result + (age_max == null ? 0 : age_max.hashCode());
            result = 31 * result + (prop_type == null ? 0 : prop_type.hashCode());
            result = 31 * result + (prop_status == null ? 0 : prop_status.hashCode());
            result = 31 * result + (reduced == null ? 0 : reduced.hashCode());
            result = 31 * result + (is_new_construction == null ? 0 : is_new_construction.hashCode());
            result = 31 * result + (is_promotion_present == null ? 0 : is_promotion_present.hashCode());
            result = 31 * result + (is_new_plan == null ? 0 : is_new_plan.hashCode());
            result = 31 * result + (no_hoa_fee == null ? 0 : no_hoa_fee.hashCode());
            result = 31 * result + (hoa_fee_max == null ? 0 : hoa_fee_max.hashCode());
            result = 31 * result + (hoa_fee_optional == null ? 0 : hoa_fee_optional.hashCode());
            result = 31 * result + (is_recently_sold == null ? 0 : is_recently_sold.hashCode());
            result = 31 * result + (is_pending == null ? 0 : is_pending.hashCode());
            result = 31 * result + (is_contingent == null ? 0 : is_contingent.hashCode());
            result = 31 * result + (is_foreclosure == null ? 0 : is_foreclosure.hashCode());
            result = 31 * result + (hide_foreclosure == null ? 0 : hide_foreclosure.hashCode());
            result = 31 * result + (is_senior_community == null ? 0 : is_senior_community.hashCode());
            result = 31 * result + (hide_senior_community == null ? 0 : hide_senior_community.hashCode());
            result = 31 * result + (is_matterports == null ? 0 : is_matterports.hashCode());
            result = 31 * result + (has_tour == null ? 0 : has_tour.hashCode());
            result = 31 * result + (recently_removed_from_mls == null ? 0 : recently_removed_from_mls.hashCode());
            result = 31 * result + (listed_date_min == null ? 0 : listed_date_min.hashCode());
            result = 31 * result + (days_on_market == null ? 0 : days_on_market.hashCode());
            result = 31 * result + (features == null ? 0 : features.hashCode());
            result = 31 * result + (mapi_community_features == null ? 0 : mapi_community_features.hashCode());
            result = 31 * result + (open_house_date_min == null ? 0 : open_house_date_min.hashCode());
            result = 31 * result + (open_house_date_max == null ? 0 : open_house_date_max.hashCode());
            result = 31 * result + (has_open_house == null ? 0 : has_open_house.hashCode());
            result = 31 * result + (allows_dogs == null ? 0 : allows_dogs.hashCode());
            result = 31 * result + (allows_cats == null ? 0 : allows_cats.hashCode());
            result = 31 * result + (no_pets_allowed == null ? 0 : no_pets_allowed.hashCode());
            result = 31 * result + (no_pet_policy == null ? 0 : no_pet_policy.hashCode());
            result = 31 * result + (mpr_id == null ? 0 : mpr_id.hashCode());
            result = 31 * result + (has_catchment == null ? 0 : has_catchment.hashCode());
            result = 31 * result + (role == null ? 0 : role.hashCode());
            result = 31 * result + (first_name == null ? 0 : first_name.hashCode());
            result = 31 * result + (last_name == null ? 0 : last_name.hashCode());
            result = 31 * result + (email == null ? 0 : email.hashCode());
            result = 31 * result + (move_in_date_min == null ? 0 : move_in_date_min.hashCode());
            // The ternary is written the other way round with the same result: null gives 0.
            result = 31 * result + (move_in_date_max != null ? move_in_date_max.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints the same fields that equals compares. is_matterports appears under the label
            // has_matterport, and the HOA fields appear near the end rather than in declaration
            // order.
            return "Query{" +
                    "address='" + address + '\'' +
                    ", radius='" + radius + '\'' +
                    ", city='" + city + '\'' +
                    ", county='" + county + '\'' +
                    ", neighborhood='" + neighborhood + '\'' +
                    ", state_code='" + state_code + '\'' +
                    ", postal_code='" + postal_code + '\'' +
                    ", points='" + points + '\'' +
                    ", loc='" + loc + '\'' +
                    ", mls_id='" + mls_id + '\'' +
                    ", sort='" + sort + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", school_district_id='" + school_district_id + '\'' +
                    ", school_name='" + school_name + '\'' +
                    ", school_district_name='" + school_district_name + '\'' +
                    ", price_min='" + price_min + '\'' +
                    ", price_max='" + price_max + '\'' +
                    ", beds_min='" + beds_min + '\'' +
                    ", beds_max='" + beds_max + '\'' +
                    ", baths_min='" + baths_min + '\'' +
                    ", baths_max='" + baths_max + '\'' +
                    ", sqft_min='" + sqft_min + '\'' +
                    ", sqft_max='" + sqft_max + '\'' +
                    ", lot_sqft_min='" + lot_sqft_min + '\'' +
                    ", lot_sqft_max='" + lot_sqft_max + '\'' +
                    ", age_min='" + age_min + '\'' +
                    ", age_max='" + age_max + '\'' +
                    ", prop_type='" + prop_type + '\'' +
                    ", prop_status='" + prop_status + '\'' +
                    ", reduced='" + reduced + '\'' +
                    ", is_new_construction='" + is_new_construction + '\'' +
                    ", is_promotion_present='" + is_promotion_present + '\'' +
                    ", is_new_plan='" + is_new_plan + '\'' +
                    ", is_recently_sold='" + is_recently_sold + '\'' +
                    ", is_pending='" + is_pending + '\'' +
                    ", is_contingent='" + is_contingent + '\'' +
                    ", is_foreclosure='" + is_foreclosure + '\'' +
                    ", hide_foreclosure='" + hide_foreclosure + '\'' +
                    ", is_senior_community='" + is_senior_community + '\'' +
                    ", hide_senior_community='" + hide_senior_community + '\'' +
                    ", has_matterport='" + is_matterports + '\'' +
                    ", has_virtual_tour='" + has_virtual_tour + '\'' +
                    ", has_tour='" + has_tour + '\'' +
                    ", recently_removed_from_mls='" + recently_removed_from_mls + '\'' +
                    ", listed_date_min=" + listed_date_min +
                    ", days_on_market='" + days_on_market + '\'' +
                    ", features='" + features + '\'' +
                    ", mapi_community_features='" + mapi_community_features + '\'' +
                    ", open_house_date_min='" + open_house_date_min + '\'' +
                    ", open_house_date_max='" + open_house_date_max + '\'' +
                    ", has_open_house='" + has_open_house + '\'' +
                    ", allows_dogs='" + allows_dogs + '\'' +
                    ", allows_cats='" + allows_cats + '\'' +
                    ", no_pets_allowed='" + no_pets_allowed + '\'' +
                    ", no_pet_policy='" + no_pet_policy + '\'' +
                    ", no_hoa_fee='" + no_hoa_fee + '\'' +
                    ", hoa_fee_max='" + hoa_fee_max + '\'' +
                    ", hoa_fee_optional='" + hoa_fee_optional + '\'' +
                    ", mpr_id='" + mpr_id + '\'' +
                    ", has_catchment='" + has_catchment + '\'' +
                    ", role='" + role + '\'' +
                    ", first_name='" + first_name + '\'' +
                    ", last_name='" + last_name + '\'' +
                    ", email='" + email + '\'' +
                    ", move_in_date_min='" + move_in_date_min + '\'' +
                    ", move_in_date_max='" + move_in_date_max + '\'' +
                    '}';
        }
    }

    /**
     * Every field setter on the query calls this first, so a SavedSearch built with the no-arg
     * constructor can be filled in by chained setters without a separate setQuery call. Returns the
     * query, never null.
     */
    protected Query ensureQuery() {
        if (query == null) {
            query = new Query();
        }
        return query;
    }
}
