/*
 * Holds one saved search as a row of mostly public fields and exposes it through the ISearch
 * interface. It covers place and map-shape data, price, size and age ranges, listing and pet
 * filters, HOA, school and commute criteria, and usage counters. The ISearch getters add defaults
 * on read: most Boolean filters turn null into false, isPending and isContingent turn null into
 * true, and the run and listings-viewed counters turn null into 0. A few getters return the raw
 * field and may yield null. The two increment methods rely on the zero defaults, and toString
 * prints the fields under snake_case labels.
 */
package com.belvelix.database.room.table;

import com.belvelix.realtor_core.javalib.model.ISearch;

import java.util.Date;

public class SearchRoomModel implements ISearch {
    /**
     * Integer key; getRowIdAsLong widens it, and getIdNotNullOrEmpty falls back to its text when
     * searchId is blank.
     */
    public Integer rowId;
    /**
     * Returned unchanged by getId, so it may be null or empty.
     */
    public String searchId;
    /**
     * firstRunDate and lastRunDate are returned unchanged by their getters; nothing here sets them
     * when a run is counted.
     */
    public Date firstRunDate;
    public Date lastRunDate;
    /**
     * runTimes and listingsViewed stay null until assigned or incremented; their getters report
     * null as 0.
     */
    public Long runTimes;
    public Long listingsViewed;
    public String memberId;
    public String searchTitle;
    public String mapiResourceType;
    /**
     * Shape, sketch points, spans and center are plain strings passed through unchanged; no
     * parsing happens in this class.
     */
    public String shape;
    public String sketchPoints;
    public String latSpan;
    public String lonSpan;
    public String center;
    public String address;
    public String street;
    public String city;
    public String county;
    public String state;
    public String stateCode;
    public String zipCode;
    /**
     * Float radius, so fractional distances can be stored; null when unset.
     */
    public Float radius;
    public String neighborhood;
    public String searchPoints;
    /**
     * Range bounds are boxed, so null means no bound on that side; nothing here checks that min
     * does not exceed max.
     */
    public Integer priceMin;
    public Integer priceMax;
    public Integer bedsMin;
    public Integer bedsMax;
    /**
     * Bath bounds are Float rather than Integer, so values such as 1.5 can be kept.
     */
    public Float bathsMin;
    public Float bathsMax;
    public Integer sqftMin;
    public Integer sqftMax;
    public Integer lotSqftMin;
    public Integer lotSqftMax;
    public Integer ageMin;
    public Integer ageMax;
    public Integer daysOnMarket;
    public String mlsId;
    public String sort;
    public String features;
    public String mapiCommunityFeatures;
    public String propType;
    public String propSubType;
    public String propStatus;
    /**
     * Filter flags are boxed so null means unset; each ISearch getter below decides what null
     * becomes.
     */
    public Boolean reduced;
    public Boolean isNewListing;
    public Boolean isNewConstruction;
    public Boolean isPromotionPresent;
    public Boolean isNewPlan;
    public Boolean noHoaFee;
    /**
     * hoaMaxFee and hoaFeeOptional are Doubles returned unchanged, while noHoaFee is a Boolean
     * returned without a default.
     */
    public Double hoaMaxFee;
    public Double hoaFeeOptional;
    public Boolean isRecentlySold;
    public Boolean isPending;
    public Boolean isContingent;
    public Boolean isForeclosure;
    public Boolean hideForeclosure;
    public Boolean isSeniorCommunity;
    public Boolean hideSeniorCommunity;
    public Boolean hasMatterport;
    public Boolean hasVirtualTours;
    public Boolean hasTour;
    public Boolean isRecentlyRemovedFromMls;
    /**
     * dogs and cats back areDogsAllowed and areCatsAllowed; noPetsAllowed and noPetPolicy are
     * separate flags with their own getters.
     */
    public Boolean dogs;
    public Boolean cats;
    public Boolean noPetsAllowed;
    public Boolean noPetPolicy;
    public Date createdDate;
    /**
     * Open house and move-in bounds are Date pairs returned as stored.
     */
    public Date openHouseDateMin;
    public Date openHouseDateMax;
    public String schoolId;
    public String schoolDistrictId;
    public Boolean smartSearch;
    /**
     * newListings and totalCount are private and reached through their accessors, which pass null
     * through.
     */
    private Integer newListings;
    private Integer totalCount;

    /**
     * Primitive int, so it reads 0 when never set; getViewCount is not an ISearch override.
     */
    private int viewCount;

    public String mprId;
    public Boolean hasCatchment;
    public String schoolName;
    public String schoolDistrictName;
    /**
     * Member identity fields (role, names, email) are stored and returned as given, with no checks
     * here.
     */
    public String role;
    public String firstName;
    public String lastName;
    public String email;
    public Date moveInDateMin;
    public Date moveInDateMax;
    public String geoType;
    /**
     * Returned raw by countyNeededForUnique(), so callers that unbox it must handle null.
     */
    public Boolean countyNeededForUnique;
    /**
     * slugId and citySlugId are independent strings returned unchanged.
     */
    public String slugId;
    public String citySlugId;
    public String location;

    /**
     * These commute criteria are separate from the commuteTravelTime2 field that
     * CommuteSearchRoomModel adds.
     */
    public String transportationType;

    public Integer commuteTravelTime;

    public Boolean isCommuteWithTraffic;

    public String commuteAddress;

    public String commuteLatLong;

    /**
     * Has no getter in this class; it is read directly or through toString.
     */
    public String keywords;

    public Integer getNewListings() {
        return newListings;
    }

    /**
     * Returns 0 when rowId is null, else widens its int value: rowId 42 gives 42L.
     */
    public long getRowIdAsLong() {
        return rowId == null ? 0L : rowId.intValue();
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Reads through getRunTimes so a null counter counts as 0: null becomes 1 and 4 becomes 5.
     */
    public void incrementRunTimes() {
        runTimes =  getRunTimes() + 1;
    }

    /**
     * Same pattern as incrementRunTimes, using getListingsViewed so null becomes 1.
     */
    public void incrementListingsViewed() {
        listingsViewed =  getListingsViewed() + 1;
    }

    /**
     * Stores null as given; getNewListings returns it unchanged, so there is no zero default.
     */
    public void setNewListings(Integer newListings) {
        this.newListings = newListings;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Null cats means not allowed; areDogsAllowed applies the same rule to dogs.
     */
    @Override
    public Boolean areCatsAllowed() {
        return cats == null ? false : cats;
    }

    @Override
    public Boolean areDogsAllowed() {
        return dogs == null ? false : dogs;
    }

    @Override
    public Boolean countyNeededForUnique() {
        return countyNeededForUnique;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public Integer getAgeMax() {
        return ageMax;
    }

    @Override
    public Integer getAgeMin() {
        return ageMin;
    }

    @Override
    public Float getBathsMax() {
        return bathsMax;
    }

    @Override
    public Float getBathsMin() {
        return bathsMin;
    }

    @Override
    public Integer getBedsMax() {
        return bedsMax;
    }

    @Override
    public Integer getBedsMin() {
        return bedsMin;
    }

    @Override
    public String getCenter() {
        return center;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCitySlugId() {
        return citySlugId;
    }

    @Override
    public String getCommuteAddress() {
        return commuteAddress;
    }

    @Override
    public String getCommuteLatLong() {
        return commuteLatLong;
    }

    @Override
    public Integer getCommuteTravelTime() {
        return commuteTravelTime;
    }

    @Override
    public String getCounty() {
        return county;
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public Integer getDaysOnMarket() {
        return daysOnMarket;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getFeatures() {
        return features;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public Date getFirstRunDate() {
        return firstRunDate;
    }

    @Override
    public String getGeoType() {
        return geoType;
    }

    @Override
    public Double getHoaFeeOptional() {
        return hoaFeeOptional;
    }

    @Override
    public Double getHoaMaxFee() {
        return hoaMaxFee;
    }

    /**
     * Returns searchId as stored; getIdNotNullOrEmpty is the variant that substitutes the row id.
     */
    @Override
    public String getId() {
        return searchId;
    }

    /**
     * Falls back to rowId's text when searchId is null or empty, so searchId "" with rowId 7 gives
     * "7". In that case rowId must be set, since rowId.toString() on a null rowId throws
     * NullPointerException.
     */
    @Override
    public String getIdNotNullOrEmpty() {
        return (searchId == null || searchId.isEmpty()) ? rowId.toString() : searchId;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public Date getLastRunDate() {
        return lastRunDate;
    }

    @Override
    public String getLatSpan() {
        return latSpan;
    }

    /**
     * No field backs this value; it always returns null.
     */
    @Override
    public Date getListedDateMin() {
        return null;
    }

    /**
     * Null counter reads as 0L, which incrementListingsViewed depends on.
     */
    @Override
    public Long getListingsViewed() {
        return listingsViewed == null ? 0L : listingsViewed;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getLonSpan() {
        return lonSpan;
    }

    @Override
    public Integer getLotSqftMax() {
        return lotSqftMax;
    }

    @Override
    public Integer getLotSqftMin() {
        return lotSqftMin;
    }

    @Override
    public String getMapiCommunityFeatures() {
        return mapiCommunityFeatures;
    }

    @Override
    public String getMapiResourceType() {
        return mapiResourceType;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public String getMlsId() {
        return mlsId;
    }

    @Override
    public Date getMoveInDateMax() {
        return moveInDateMax;
    }

    @Override
    public Date getMoveInDateMin() {
        return moveInDateMin;
    }

    @Override
    public String getMprId() {
        return mprId;
    }

    @Override
    public String getNeighborhood() {
        return neighborhood;
    }

    /**
     * Unlike the pet flags, returns the raw field, so null passes through.
     */
    @Override
    public Boolean getNoHoaFee() {
        return noHoaFee;
    }

    /**
     * Null reads as false, as it does in getNoPetsAllowed below.
     */
    @Override
    public Boolean getNoPetPolicy() {
        return noPetPolicy == null ? false : noPetPolicy;
    }

    @Override
    public Boolean getNoPetsAllowed() {
        return noPetsAllowed == null ? false : noPetsAllowed;
    }

    @Override
    public Date getOpenHouseDateMax() {
        return openHouseDateMax;
    }

    @Override
    public Date getOpenHouseDateMin() {
        return openHouseDateMin;
    }

    @Override
    public Integer getPriceMax() {
        return priceMax;
    }

    @Override
    public Integer getPriceMin() {
        return priceMin;
    }

    @Override
    public String getPropStatus() {
        return propStatus;
    }

    @Override
    public String getPropSubType() {
        return propSubType;
    }

    @Override
    public String getPropType() {
        return propType;
    }

    @Override
    public Float getRadius() {
        return radius;
    }

    @Override
    public String getRole() {
        return role;
    }

    /**
     * Null reads as 0L; incrementRunTimes relies on this.
     */
    @Override
    public Long getRunTimes() {
        return runTimes == null ? 0L : runTimes;
    }

    @Override
    public String getSchoolDistrictId() {
        return schoolDistrictId;
    }

    @Override
    public String getSchoolDistrictName() {
        return schoolDistrictName;
    }

    @Override
    public String getSchoolId() {
        return schoolId;
    }

    @Override
    public String getSchoolName() {
        return schoolName;
    }

    @Override
    public String getSearchPoints() {
        return searchPoints;
    }

    @Override
    public String getSearchTitle() {
        return searchTitle;
    }

    @Override
    public String getShape() {
        return shape;
    }

    @Override
    public String getSketchPoints() {
        return sketchPoints;
    }

    @Override
    public String getSlugId() {
        return slugId;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public Integer getSqftMax() {
        return sqftMax;
    }

    @Override
    public Integer getSqftMin() {
        return sqftMin;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getStateCode() {
        return stateCode;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getTransportationType() {
        return transportationType;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Raw field, may be null; no default applied.
     */
    @Override
    public Boolean hasCatchment() {
        return hasCatchment;
    }

    /**
     * hasMatterport, hasTour and hasVirtualTours all read null as false.
     */
    @Override
    public Boolean hasMatterport() {
        return hasMatterport == null ? false : hasMatterport;
    }

    @Override
    public Boolean hasTour() {
        return hasTour == null ? false : hasTour;
    }

    @Override
    public Boolean hasVirtualTours() {
        return hasVirtualTours == null ? false : hasVirtualTours;
    }

    /**
     * Both hide flags read null as false.
     */
    @Override
    public Boolean hideForeclosure() {
        return hideForeclosure == null ? false : hideForeclosure;
    }

    @Override
    public Boolean hideSeniorCommunity() {
        return hideSeniorCommunity == null ? false : hideSeniorCommunity;
    }

    /**
     * Raw field, may be null, unlike most other flags here.
     */
    @Override
    public Boolean isCommuteWithTraffic() {
        return isCommuteWithTraffic;
    }

    /**
     * Null reads as true here, the opposite of most flags: an unset isContingent reports true,
     * while an unset isForeclosure reports false.
     */
    @Override
    public Boolean isContingent() {
        return isContingent == null ? true : isContingent;
    }

    @Override
    public Boolean isForeclosure() {
        return isForeclosure == null ? false : isForeclosure;
    }

    @Override
    public Boolean isNewConstruction() {
        return isNewConstruction == null ? false : isNewConstruction;
    }

    @Override
    public Boolean isNewListing() {
        return isNewListing == null ? false : isNewListing;
    }

    /**
     * Returns the raw field, so null passes through, unlike isNewListing and isNewConstruction,
     * which default to false.
     */
    @Override
    public Boolean isNewPlan() {
        return isNewPlan;
    }

    /**
     * Like isContingent, null reads as true.
     */
    @Override
    public Boolean isPending() {
        return isPending == null ? true : isPending;
    }

    /**
     * Uses a null check joined with && instead of a ternary; null gives false, matching the other
     * false-default flags.
     */
    @Override
    public Boolean isPromotionPresent() {
        return isPromotionPresent != null && isPromotionPresent;
    }

    @Override
    public Boolean isRecentlyRemovedFromMls() {
        return isRecentlyRemovedFromMls == null ? false : isRecentlyRemovedFromMls;
    }

    @Override
    public Boolean isRecentlySold() {
        return isRecentlySold == null ? false : isRecentlySold;
    }

    @Override
    public Boolean isReduced() {
        return reduced == null ? false : reduced;
    }

    @Override
    public Boolean isSeniorCommunity() {
        return isSeniorCommunity == null ? false : isSeniorCommunity;
    }

    /**
     * smartSearch defaults to false when null.
     */
    @Override
    public Boolean isSmartSearch() {
        return smartSearch == null ? false : smartSearch;
    }

    /**
     * Labels are snake_case and do not always mirror field names; for example, rowId prints as id,
     * hoaMaxFee as hoa_fee_max and hasVirtualTours as has_virtual_tour. String values up to
     * school_district_id are wrapped in single quotes, those from mpr_id onward are not, and null
     * fields print as null. runTimes and listingsViewed print their raw fields, so an unset
     * counter shows null here while its getter returns 0.
     */
    @Override
    public String toString() {
        return "SearchRoomModel{" +
                "id=" + rowId +
                ", search_id='" + searchId + '\'' +
                ", first_run_date=" + firstRunDate +
                ", last_run_date=" + lastRunDate +
                ", run_times=" + runTimes +
                ", listings_viewed=" + listingsViewed +
                ", member_id='" + memberId + '\'' +
                ", search_title='" + searchTitle + '\'' +
                ", mapi_resource_type='" + mapiResourceType + '\'' +
                ", shape='" + shape + '\'' +
                ", sketch_points='" + sketchPoints + '\'' +
                ", lat_span='" + latSpan + '\'' +
                ", lon_span='" + lonSpan + '\'' +
                ", center='" + center + '\'' +
                ", address='" + address + '\'' +
                ", street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", state='" + state + '\'' +
                ", state_code='" + stateCode + '\'' +
                ", zip_code='" + zipCode + '\'' +
                ", radius=" + radius +
                ", neighborhood='" + neighborhood + '\'' +
                ", search_points='" + searchPoints + '\'' +
                ", price_min=" + priceMin +
                ", price_max=" + priceMax +
                ", beds_min=" + bedsMin +
                ", beds_max=" + bedsMax +
                ", baths_min=" + bathsMin +
                ", baths_max=" + bathsMax +
                ", sqft_min=" + sqftMin +
                ", sqft_max=" + sqftMax +
                ", lot_sqft_min=" + lotSqftMin +
                ", lot_sqft_max=" + lotSqftMax +
                ", age_min=" + ageMin +
                ", age_max=" + ageMax +
                ", days_on_market=" + daysOnMarket +
                ", mls_id='" + mlsId + '\'' +
                ", sort='" + sort + '\'' +
                ", features='" + features + '\'' +
                ", mapi_community_features='" + mapiCommunityFeatures + '\'' +
                ", prop_type='" + propType + '\'' +
                ", prop_sub_type='" + propSubType + '\'' +
                ", prop_status='" + propStatus + '\'' +
                ", reduced=" + reduced +
                ", is_new_listing=" + isNewListing +
                ", is_new_construction=" + isNewConstruction +
                ", is_promotion_present=" + isPromotionPresent +
                ", is_new_plan=" + isNewPlan +
                ", no_hoa_fee=" + noHoaFee +
                ", hoa_fee_max=" + hoaMaxFee +
                ", hoa_fee_optional=" + hoaFeeOptional +
                ", is_recently_sold=" + isRecentlySold +
                ", is_pending=" + isPending +
                ", is_contingent=" + isContingent +
                ", is_foreclosure=" + isForeclosure +
                ", hide_foreclosure=" + hideForeclosure +
                ", is_senior_community=" + isSeniorCommunity +
                ", hide_senior_community=" + hideSeniorCommunity +
                ", has_matterport=" + hasMatterport +
                ", has_virtual_tour=" + hasVirtualTours +
                ", has_tour=" + hasTour +
                ", recently_removed_from_mls=" + isRecentlyRemovedFromMls +
                ", dogs=" + dogs +
                ", cats=" + cats +
                ", no_pets_allowed=" + noPetsAllowed +
                ", no_pet_policy=" + noPetPolicy +
                ", created_date=" + createdDate +
                ", open_house_date_min=" + openHouseDateMin +
                ", open_house_date_max=" + openHouseDateMax +
                ", school_id='" + schoolId + '\'' +
                ", school_district_id='" + schoolDistrictId + '\'' +
                ", smart_search=" + smartSearch +
                ", new_listings=" + newListings +
                ", total_count=" + totalCount +
                ", view_count=" + viewCount +
                ", mpr_id=" + mprId +
                ", has_catchment=" + hasCatchment +
                ", school_name=" + schoolName +
                ", school_district_name=" + schoolDistrictName +
                ", role=" + role +
                ", first_name=" + firstName +
                ", last_name=" + lastName +
                ", email=" + email +
                ", move_in_date_min=" + moveInDateMin +
                ", move_in_date_max=" + moveInDateMax +
                ", geo_type=" + geoType +
                ", county_needed_for_unique=" + countyNeededForUnique +
                ", slug_id=" + slugId +
                ", city_slug_id=" + citySlugId +
                ", location=" + location +
                ", commute_address=" + commuteAddress +
                ", commute_lat_long=" + commuteLatLong +
                ", transportation_type=" + transportationType +
                ", commute_travel_time=" + commuteTravelTime +
                ", is_commute_with_traffic=" + isCommuteWithTraffic +
                ", keywords=" + keywords +
                '}';
    }
}
