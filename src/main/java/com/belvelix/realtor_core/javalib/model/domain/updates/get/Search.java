/*
 * Wraps a saved search record deserialized by Gson and exposes it through the ISearch interface,
 * turning the string-valued filters held in the inherited query into typed values. Numeric getters
 * parse with Integer, Float or Double and return null when the text is absent, while boolean
 * getters use Boolean.parseBoolean and fall back to a default chosen per filter. Map state lives
 * in the inherited sketch_data and its MapInfo, which the map setters create on demand. Location
 * text is built from query first, from the separately serialized LocationData only when query is
 * null, and from the search title when both give an empty string. Most query getters dereference
 * query without a check and need it non-null, whereas some, such as the address, city, county,
 * school, state and zip getters, return null instead.
 */
package com.belvelix.realtor_core.javalib.model.domain.updates.get;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.domain.GeoPolygon;
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch;
import com.belvelix.realtor_core.javalib.utils.LatLngUtil;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.SearchUtils;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Search extends SavedSearch implements Serializable, ISearch {

    /**
     * Exposed through getFirstRunDate. It is one of the five fields this class adds to equals and
     * hashCode, with lastRanDate, listingsViewed, locationData and isViewportSearch.
     */
    @SerializedName("first_ran")
    private Date firstRanDate;
    @SerializedName("last_ran")
    private Date lastRanDate;
    @SerializedName("listings_viewed")
    private Long listingsViewed;
    /**
     * Secondary location source: getFormattedLocation and getLocationWithNeighbourhood read it
     * only when query is null.
     */
    @SerializedName("location_data")
    private LocationData locationData;
    /**
     * Primitive, so a record without is_viewport_search leaves it false rather than null.
     */
    @SerializedName("is_viewport_search")
    private boolean isViewportSearch;

    /**
     * Joins city and state with a bare comma and no space, so "Austin" and "TX" give "Austin,TX".
     * A city without a state leaves a trailing comma ("Austin,"), and both null give "", which
     * callers replace with the search title. The argument must be non-null.
     */
    private String getFormattedLocationFromLocationData(LocationData locationData) {
        StringBuilder formattedLocation = new StringBuilder();

        if (locationData.getCity() != null) {
            formattedLocation.append(locationData.getCity());
            formattedLocation.append(",");
        }

        if (locationData.getState() != null) {
            formattedLocation.append(locationData.getState());
        }

        return formattedLocation.toString();
    }

    /**
     * A non-null address wins outright, even when it is empty. Otherwise city and state code are
     * joined the same way as the LocationData variant, e.g. "Denver,CO".
     */
    private String getFormattedLocationFromQuery(Query query) {
        if (query.address != null) {
            return query.address;
        }

        StringBuilder formattedLocation = new StringBuilder();

        if (query.getCity() != null) {
            formattedLocation.append(query.getCity());
            formattedLocation.append(",");
        }

        if (query.getStateCode() != null) {
            formattedLocation.append(query.getStateCode());
        }

        return formattedLocation.toString();
    }

    /**
     * When map_info is null, a new MapInfo is attached to sketch_data and returned. sketch_data
     * itself must be non-null.
     */
    private SketchData.MapInfo getMapInfo() {
        // The new MapInfo is stored back on sketch_data, so setCenter, setLatSpan and setLonSpan
        // all write into the same instance.
        if (sketch_data.map_info == null) {
            sketch_data.map_info = new SketchData.MapInfo();
        }
        return sketch_data.map_info;
    }

    @Override
    public Boolean areCatsAllowed() {
        // Missing text means false. Boolean.parseBoolean accepts "true" in any letter case and
        // maps every other string, such as "yes" or "1", to false. query must be non-null.
        String areCatsAllowedText = query.allows_cats;
        if (areCatsAllowedText == null) {
            return false;
        }
        return Boolean.parseBoolean(areCatsAllowedText);
    }

    @Override
    public Boolean areDogsAllowed() {
        // Same parsing and false default as areCatsAllowed.
        String areDogsAllowedText = query.allows_dogs;
        if (areDogsAllowedText == null) {
            return false;
        }
        return Boolean.parseBoolean(areDogsAllowedText);
    }

    public boolean areSearchTermsEqual(Search otherSearch){
        // Compares the search-definition fields inherited from SavedSearch but leaves out id and
        // this class's run dates, view count, location data and viewport flag, so two copies of
        // one search with different run history still match. The non-short-circuit & evaluates
        // every comparison. otherSearch must be non-null, and matching on query and sketch_data
        // rests on their own equals.
        boolean isEqual = Objects.equals(member_id, otherSearch.member_id) &
                Objects.equals(mapi_resource_type, otherSearch.mapi_resource_type) &
                Objects.equals(query, otherSearch.query) &
                Objects.equals(search_title, otherSearch.search_title) &
                Objects.equals(sketch_data, otherSearch.sketch_data) &
                Objects.equals(alert_frequency, otherSearch.alert_frequency) &
                Objects.equals(created_date, otherSearch.created_date) &
                Objects.equals(updated_date, otherSearch.updated_date) &
                Objects.equals(smart_search, otherSearch.smart_search);
        return isEqual;
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals runs before the identity and type checks, so it is called even for null or
        // non-Search arguments. A false result from it still makes the final answer false through
        // the &= below.
        boolean isEqual = super.equals(obj);

        if (this == obj) return true;
        if (!(obj instanceof Search)) return false;

        Search other = (Search) obj;

        isEqual &= Objects.equals(firstRanDate, other.firstRanDate) &
                Objects.equals(lastRanDate, other.lastRanDate) &
                Objects.equals(listingsViewed, other.listingsViewed) &
                Objects.equals(locationData, other.locationData);

        // Objects.equals boxes both booleans, giving the same result as ==.
        isEqual &= Objects.equals(isViewportSearch, other.isViewportSearch);

        return isEqual;
    }

    @Override
    public String getAddress() {
        if(query != null){
            return query.address;
        }
        return null;
    }

    @Override
    public Integer getAgeMax() {
        // Parsed with Integer.parseInt, so a decimal such as "55.5" or a non-numeric value throws
        // NumberFormatException instead of returning null. Only a missing value yields null.
        String maxAge = query.age_max;
        if(maxAge == null){
            return null;
        }
        return Integer.parseInt(maxAge);
    }

    @Override
    public Integer getAgeMin() {
        String minAge = query.age_min;
        if(minAge == null){
            return null;
        }
        return Integer.parseInt(minAge);
    }

    @Override
    public Float getBathsMax() {
        // Float.parseFloat keeps fractional counts such as "2.5". Missing text gives null.
        String bathsMax = query.baths_max;
        if(bathsMax == null){
            return null;
        }
        return Float.parseFloat(bathsMax);
    }

    @Override
    public Float getBathsMin() {
        String bathsMin = query.baths_min;
        if(bathsMin == null){
            return null;
        }
        return Float.parseFloat(bathsMin);
    }

    @Override
    public Integer getBedsMax() {
        String bedsMax = query.beds_max;
        if(bedsMax == null){
            return null;
        }
        return Integer.parseInt(bedsMax);
    }

    @Override
    public Integer getBedsMin() {
        String bedsMin = query.beds_min;
        if(bedsMin == null){
            return null;
        }
        return Integer.parseInt(bedsMin);
    }

    @Override
    public String getCenter() {
        // Null-safe at both levels: a missing sketch_data or map_info yields null without creating
        // anything, unlike the setters, which go through getMapInfo.
        if(sketch_data != null){
            SketchData.MapInfo mapInfo = sketch_data.map_info;
            if(mapInfo != null) {
                return mapInfo.center;
            }
        }
        return null;
    }

    @Override
    public String getCity() {
        if(query != null){
            return query.city;
        }
        return null;
    }

    /**
     * Unlike the formatted-location helpers, this joins with ", " including a space, so "Austin"
     * and "TX" give "Austin, TX". Either part alone is returned by itself, and when
     * Strings.isNonEmpty rejects both the result is "". query must be non-null.
     */
    public String getCityState() {
        String city = query.getCity();
        String state = query.getStateCode();
        String cityState;

        if (Strings.isNonEmpty(city)){
            if (Strings.isNonEmpty(state)){
                cityState = city + ", " + state;
            } else {
                cityState = city;
            }
        } else {
            if (Strings.isNonEmpty(state)){
                cityState = state;
            } else {
                cityState = "";
            }
        }

        return cityState;
    }

    @Override
    public String getCounty() {
        if(query != null){
            return query.county;
        }
        return null;
    }

    @Override
    public Date getCreatedDate() {
        return created_date;
    }

    @Override
    public Integer getDaysOnMarket() {
        // A missing value yields 0 rather than null, unlike the other numeric getters, so callers
        // cannot tell an absent filter from an explicit "0".
        String daysOnMarket = query.days_on_market;
        if(daysOnMarket == null){
            return 0;
        }
        return Integer.parseInt(daysOnMarket);
    }

    @Override
    public String getFeatures() {
        return query.features;
    }

    @Override
    public Date getFirstRunDate() {
        return firstRanDate;
    }

    /**
     * query takes precedence: locationData is consulted only when query is null, so a search with
     * both uses query even when its address, city and state are all null. If the chosen source
     * produces "", the search title replaces it, and with no title "" is returned. The result is
     * null only when both sources are null.
     */
    public String getFormattedLocation() {

        if(locationData == null && query == null){
            return null;
        }

        String formattedLocation;
        if(query != null){
            formattedLocation = getFormattedLocationFromQuery(query);
        }
        else{
            formattedLocation = getFormattedLocationFromLocationData(locationData);
        }

        if (formattedLocation.equals("") && getSearchTitle() != null) {
            formattedLocation = getSearchTitle();
        }

        return formattedLocation;
    }

    @Override
    public Double getHoaFeeOptional() {
        // Double.parseDouble keeps fractional fees. Missing text gives null.
        String hoaFeeOptional = query.hoa_fee_optional;
        if(hoaFeeOptional == null){
            return null;
        }
        return Double.parseDouble(hoaFeeOptional);
    }

    @Override
    public Double getHoaMaxFee() {
        String hoaMaxFee = query.hoa_fee_max;
        if(hoaMaxFee == null){
            return null;
        }
        return Double.parseDouble(hoaMaxFee);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Date getLastRunDate() {
        return lastRanDate;
    }

    @Override
    public String getLatSpan() {
        if(sketch_data != null){
            SketchData.MapInfo mapInfo = sketch_data.map_info;
            if(mapInfo != null) {
                return mapInfo.lat_span;
            }
        }
        return null;
    }

    @Override
    public Date getListedDateMin() {
        return query.listed_date_min;
    }

    @Override
    public Long getListingsViewed() {
        return listingsViewed;
    }

    /**
     * A null field yields a fresh empty LocationData that is not stored, so changes made to the
     * returned object are lost.
     */
    public LocationData getLocationData() {
        if(locationData == null) {
            return new LocationData();
        }
        return locationData;
    }

    /**
     * Same source choice and title fallback as getFormattedLocation, but the query branch prefixes
     * neighborhood and county, each followed by a space. Neighborhood "Mueller", county "Travis",
     * city "Austin" and state "TX" give "Mueller Travis Austin,TX". A non-null address is returned
     * at once, even "", which skips the title fallback that getFormattedLocation would apply.
     */
    public String getLocationWithNeighbourhood() {

        if(locationData == null && query == null){
            return null;
        }

        String returnLocation;
        if(query != null){
            if(query.address != null) {
                return query.address;
            }
            StringBuilder formattedLocation = new StringBuilder();

            if(query.neighborhood != null){
                formattedLocation.append(query.neighborhood);
                formattedLocation.append(" ");
            }
            if(query.county != null){
                formattedLocation.append(query.county);
                formattedLocation.append(" ");
            }
            if(query.getCity() != null){
                formattedLocation.append(query.getCity());
                formattedLocation.append(",");
            }

            if(query.getStateCode() != null){
                formattedLocation.append(query.getStateCode());
            }

            returnLocation = formattedLocation.toString();
        }
        else{
            // The LocationData branch cannot add neighborhood or county, since that type holds
            // only city and state.
            returnLocation = getFormattedLocationFromLocationData(locationData);
        }

        if (returnLocation.equals("") && getSearchTitle() != null) {
            returnLocation = getSearchTitle();
        }
        return returnLocation;
    }

    @Override
    public String getLonSpan() {
        if(sketch_data != null){
            SketchData.MapInfo mapInfo = sketch_data.map_info;
            if(mapInfo != null) {
                return mapInfo.lon_span;
            }
        }
        return null;
    }

    @Override
    public Integer getLotSqftMax() {
        String lotSqftMax = query.lot_sqft_max;
        if(lotSqftMax == null){
            return null;
        }
        return Integer.parseInt(lotSqftMax);
    }

    @Override
    public Integer getLotSqftMin() {
        String lotSqftMin = query.lot_sqft_min;
        if(lotSqftMin == null){
            return null;
        }
        return Integer.parseInt(lotSqftMin);
    }

    @Override
    public String getMapiCommunityFeatures() {
        return query.mapi_community_features;
    }

    @Override
    public String getMapiResourceType() {
        return mapi_resource_type;
    }

    @Override
    public String getMemberId() {
        return member_id;
    }

    @Override
    public String getMlsId() {
        return query.mls_id;
    }

    @Override
    public String getNeighborhood() {
        return query.neighborhood;
    }

    @Override
    public Boolean getNoHoaFee() {
        // Unlike most boolean getters, a missing value gives null, so an absent filter stays
        // distinct from false. isNewPlan follows the same rule.
        String noHoaFee = query.no_hoa_fee;
        if(noHoaFee == null){
            return null;
        }
        return Boolean.parseBoolean(noHoaFee);
    }

    @Override
    public Boolean getNoPetPolicy() {
        String noPetPolicyText = query.no_pet_policy;
        if(noPetPolicyText == null){
            return false;
        }
        return Boolean.parseBoolean(noPetPolicyText);
    }

    @Override
    public Boolean getNoPetsAllowed() {
        String noPetsAllowed = query.no_pets_allowed;
        if(noPetsAllowed == null){
            return false;
        }
        return Boolean.parseBoolean(noPetsAllowed);
    }

    @Override
    public Date getOpenHouseDateMax() {
        // The raw string goes to DateUtils unchecked, so the result for a missing value is
        // whatever that parser returns.
        return DateUtils.StringToDate.parseLocalTimeZoneMissingTimeZoneDateStr(query.open_house_date_max);
    }

    @Override
    public Date getOpenHouseDateMin() {
        return DateUtils.StringToDate.parseLocalTimeZoneMissingTimeZoneDateStr(query.open_house_date_min);
    }

    /**
     * Any exception from GeoPolygon.fromString, including one caused by malformed point text, is
     * swallowed and yields an empty list. A null query or null points also gives an empty list, so
     * callers never receive null.
     */
    public List<GeoPolygon> getPoints() {
        List<GeoPolygon> geoPolygonPoints = new ArrayList<>();

        if(query != null && query.points != null){
            try {
                geoPolygonPoints = GeoPolygon.fromString(query.points);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        return geoPolygonPoints;
    }

    @Override
    public Integer getPriceMax() {
        // Integer.parseInt caps prices at 2147483647. A larger value, or a decimal such as
        // "350000.00", throws NumberFormatException.
        String priceMax = query.price_max;
        if(priceMax == null){
            return null;
        }
        return Integer.parseInt(priceMax);
    }

    @Override
    public Integer getPriceMin() {
        String priceMin = query.price_min;
        if(priceMin == null){
            return null;
        }
        return Integer.parseInt(priceMin);
    }

    @Override
    public String getPropStatus() {
        return query.prop_status;
    }

    @Override
    public String getPropType() {
        return query.prop_type;
    }

    /**
     * Returns a new empty Query without storing it when none is set, so writes to the result are
     * lost. The query-backed setters below go through ensureQuery instead.
     */
    public Query getQuery() {
        if(query == null){
            return new Query();
        }
        return query;
    }

    @Override
    public Float getRadius() {
        String distanceMiles = query.radius;
        if(distanceMiles == null){
            return null;
        }
        return Float.parseFloat(distanceMiles);
    }

    @Override
    public Long getRunTimes() {
        return null;
    }

    @Override
    public String getSchoolDistrictId() {
        if(query == null){
            return null;
        } else {
            return query.school_district_id;
        }
    }

    @Override
    public String getSchoolId() {
        if(query == null){
            return null;
        } else {
            return query.school_id;
        }
    }

    @Override
    public String getSearchPoints() {
        if(query == null){
            return null;
        } else {
            return query.points;
        }
    }

    @Override
    public String getSearchTitle() {
        return search_title;
    }

    @Override
    public String getShape() {
        if(sketch_data != null){
            return sketch_data.shape;
        }
        return null;
    }

    /**
     * Converts the inherited sketch_data.map_points with LatLngUtil.toWktPolygon. Only a missing
     * sketch_data is handled here. setSketchPoints performs the reverse conversion with
     * LatLngUtil.parseRings.
     */
    @Override
    public String getSketchPoints() {
        if(sketch_data == null){
            return null;
        }
        return LatLngUtil.toWktPolygon(sketch_data.map_points);
    }

    @Override
    public String getSort() {
        return query.sort;
    }

    @Override
    public Integer getSqftMax() {
        String sqftMax = query.sqft_max;
        if(sqftMax == null){
            return null;
        }
        return Integer.parseInt(sqftMax);
    }

    @Override
    public Integer getSqftMin() {
        String sqftMin = query.sqft_min;
        if(sqftMin == null){
            return null;
        }
        return Integer.parseInt(sqftMin);
    }

    /**
     * Reads the same field as getStateCode but is null-safe on query. getStreet likewise mirrors
     * getAddress.
     */
    @Override
    public String getState() {
        if(query != null){
            return query.state_code;
        }
        return null;
    }

    @Override
    public String getStateCode() {
        return query.state_code;
    }

    @Override
    public String getStreet() {
        if(query != null){
            return query.address;
        }
        return null;
    }

    @Override
    public String getZipCode() {
        if(query != null){
            return query.postal_code;
        }
        return null;
    }

    @Override
    public Boolean hasMatterport() {
        String hasMatterportText = query.is_matterports;
        if(hasMatterportText == null){
            return false;
        }
        return Boolean.parseBoolean(hasMatterportText);
    }

    @Override
    public Boolean hasTour() {
        String hasTourText = query.has_tour;
        if(hasTourText == null){
            return false;
        }
        return Boolean.parseBoolean(hasTourText);
    }

    /**
     * Hashes only the five fields declared here, with seed 17 and multiplier 31. Superclass state
     * is left out, which stays consistent with equals because objects it calls equal already agree
     * on these fields. With all fields null and a viewport search, the result is 17·31^5 + 1 =
     * 486695568.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (firstRanDate == null ? 0 : this.firstRanDate.hashCode());
        result = 31 * result + (lastRanDate == null ? 0 : this.lastRanDate.hashCode());
        result = 31 * result + (listingsViewed == null ? 0 : this.listingsViewed.hashCode());
        result = 31 * result + (locationData == null ? 0 : this.locationData.hashCode());
        result = 31 * result + (isViewportSearch  ? 1 : 0);
        return result;
    }

    @Override
    public Boolean hideForeclosure() {
        String hideForeclosure = query.hide_foreclosure;
        if(hideForeclosure == null){
            return false;
        }
        return Boolean.parseBoolean(hideForeclosure);
    }

    @Override
    public Boolean hideSeniorCommunity() {
        String hideSeniorCommunity = query.hide_senior_community;
        if(hideSeniorCommunity == null){
            return false;
        }
        return Boolean.parseBoolean(hideSeniorCommunity);
    }

    @Override
    public Boolean isContingent() {
        // A missing is_contingent reads as true, as does a missing is_pending in isPending, while
        // most other flags here default to false.
        String isContingent = query.is_contingent;
        if(isContingent == null){
            return true;
        }
        return Boolean.parseBoolean(isContingent);
    }

    @Override
    public Boolean isForeclosure() {
        String isForeclosure = query.is_foreclosure;
        if(isForeclosure == null){
            return false;
        }
        return Boolean.parseBoolean(isForeclosure);
    }

    @Override
    public Boolean isNewConstruction() {
        String isNewConstruction = query.is_new_construction;
        if(isNewConstruction == null){
            return false;
        }
        return Boolean.parseBoolean(isNewConstruction);
    }

    @Override
    public Boolean isNewListing() {
        return false;
    }

    @Override
    public Boolean isNewPlan() {
        String newPlan = query.is_new_plan;
        if(newPlan == null){
            return null;
        }
        return Boolean.parseBoolean(newPlan);
    }

    @Override
    public Boolean isPending() {
        String showPending = query.is_pending;
        if(showPending == null){
            return true;
        }
        return Boolean.parseBoolean(showPending);
    }

    @Override
    public Boolean isPromotionPresent() {
        // Delegates to SearchUtils with the raw query, which is passed even when null.
        return SearchUtils.isPromotionPresent(query);
    }

    @Override
    public Boolean isRecentlyRemovedFromMls() {
        String recentlyRemovedFromMls = query.recently_removed_from_mls;
        if(recentlyRemovedFromMls == null){
            return false;
        }
        return Boolean.parseBoolean(recentlyRemovedFromMls);
    }

    @Override
    public Boolean isRecentlySold() {
        String isRecentlySold = query.is_recently_sold;
        if(isRecentlySold == null){
            return false;
        }
        return Boolean.parseBoolean(isRecentlySold);
    }

    @Override
    public Boolean isReduced() {
        String isReduced = query.reduced;
        if(isReduced == null){
            return false;
        }
        return Boolean.parseBoolean(isReduced);
    }

    @Override
    public Boolean isSeniorCommunity() {
        String isSeniorCommunity = query.is_senior_community;
        if(isSeniorCommunity == null){
            return false;
        }
        return Boolean.parseBoolean(isSeniorCommunity);
    }

    @Override
    public Boolean isSmartSearch() {
        // A null smart_search, as from a record without that field, reads as false.
        return smart_search != null ? smart_search : false;
    }

    public boolean isViewportSearch() {
        return isViewportSearch;
    }

    public void setCenter(String center) {
        // getMapInfo creates map_info on demand but needs sketch_data to exist already. setShape
        // is the only setter here that creates sketch_data itself.
        getMapInfo().center = center;
    }

    /**
     * These fluent setters return this for chaining. The void setters further down do not, so a
     * chain cannot continue through them.
     */
    public Search setFirstRanDate(Date firstRanDate) {
        this.firstRanDate = firstRanDate;
        return this;
    }

    public Search setLastRanDate(Date lastRanDate) {
        this.lastRanDate = lastRanDate;
        return this;
    }

    public void setLatSpan(String latSpan) {
        getMapInfo().lat_span = latSpan;
    }

    public Search setListingsViewed(Long listingsViewed) {
        this.listingsViewed = listingsViewed;
        return this;
    }

    public Search setLocationData(LocationData locationData) {
        this.locationData = locationData;
        return this;
    }

    public void setLonSpan(String lonSpan) {
        getMapInfo().lon_span = lonSpan;
    }

    public Search setMapiResourceType(String mapiResourceType) {
        this.mapi_resource_type = mapiResourceType;
        return this;
    }

    public void setSchoolDistrictId(String schoolDistrictId) {
        // The query-backed setters all write through the inherited ensureQuery rather than through
        // the query field directly.
        ensureQuery().school_district_id = schoolDistrictId;
    }

    public void setSchoolId(String schoolId) {
        ensureQuery().school_id = schoolId;
    }

    public void setSearchPoints(String points) {
        ensureQuery().points = points;
    }

    public void setShape(String shape) {
        if(sketch_data == null){
            sketch_data = new SketchData();
        }
        sketch_data.shape = shape;
    }

    public void setSketchPoints(String sketchPoints) {
        // Unlike setShape, this dereferences sketch_data without creating it. On a search with no
        // sketch data, call setShape first, or this throws NullPointerException.
        sketch_data.map_points = LatLngUtil.parseRings(sketchPoints);
    }

    public void setState(String state) {
        ensureQuery().state_code = state;
    }

    public void setStreet(String street) {
        ensureQuery().address = street;
    }

    public void setViewportSearch(boolean viewportSearch) {
        isViewportSearch = viewportSearch;
    }

    public void setZipCode(String zipCode) {
        ensureQuery().postal_code = zipCode;
    }

    /**
     * Serialized companion holding only city and state. It has getters but no setters, so its
     * fields are written by Gson or by code in this package.
     */
    public static class LocationData implements Serializable {

        @SerializedName("city")
        String city;

        @SerializedName("state")
        String state;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof LocationData)) return false;

            LocationData other = (LocationData) obj;

            // Uses the non-short-circuit & like the outer class. Objects.equals makes two
            // instances with both fields null equal.
            return Objects.equals(city, other.city) &
                    Objects.equals(state, other.state);
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        @Override
        public int hashCode() {
            // Same 17/31 scheme as Search.hashCode. City "A" with a null state gives 31·(31·17 +
            // 65) = 31·592 = 18352.
            int result = 17;
            result = 31 * result + (city == null ? 0 : this.city.hashCode());
            result = 31 * result + (state == null ? 0 : this.state.hashCode());
            return result;
        }
    }
}
