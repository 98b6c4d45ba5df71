/*
 * Models one location search result. Gson fills it from JSON field names, with snake_case
 * overrides, or the map constructor fills it from camelCase keys. The map constructor matches
 * areaType to a LocationType and records a numeric matchedMethod code for it, and fromMapList
 * applies that constructor to a whole list. getFormattedAddress returns the server's formatted
 * string when one is present and otherwise builds one from the fields its type calls for.
 */
package com.belvelix.realtor_core.javalib.model.responses;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.utils.TypeSafeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GeoLocation implements Serializable {

    /**
     * The codes are plain ints. CITY, STATE, SCHOOL and SCHOOL_DISTRICT all equal 4, so a
     * matchedMethod of 4 alone does not show which of them matched.
     */
    public static final int ADDRESS_SEARCH = 1;
    public static final int STREET_SEARCH = 2;
    public static final int POSTAL_CODE_SEARCH = 3;
    public static final int CITY_SEARCH = 4;
    public static final int STATE_SEARCH = 4;
    public static final int SCHOOL_SEARCH = 4;
    public static final int SCHOOL_DISTRICT_SEARCH = 4;
    public static final int COUNTY_SEARCH = 6;
    public static final int NEIGHBOURHOOD_SEARCH = 9;
    public static final int ADDRESS_WITH_NO_LAT_LANG_SEARCH = 10;
    LocationType type;
    String country;
    String state;
    @SerializedName("state_code")
    String stateCode;
    String county;
    String neighborhood;
    @SerializedName("search_area_id")
    Integer searchAreaId;
    String city;
    @SerializedName("postal_code")
    String postalCode;
    String street;
    Double lat;
    Double lon;
    String formatted;
    String intersection;
    @SerializedName("matched_method")
    Integer matchedMethod;
    String line;

    /**
     * The snake_case fields from here on are filled by the map constructor from camelCase keys.
     * Through Gson they bind only to JSON keys spelled exactly like these field names.
     */
    boolean county_needed_for_uniq;
    String school_id;
    String school;
    boolean has_catchment;
    String school_district_id;
    String school_district;
    String university;
    String universityId;
    String park;
    String parkId;

    public GeoLocation() {
    }

    @NotNull
    public static List<GeoLocation> fromMapList(List<? extends Map<String, String>> areas) {
        if (areas == null) {
            return Collections.emptyList();
        }

        List<GeoLocation> results = new ArrayList<>();
        for (Map<String, String> area : areas) {
            GeoLocation result = new com.belvelix.realtor_core.javalib.model.responses.GeoLocation(area);
            results.add(result);
        }
        return results;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCounty() {
        return county;
    }

    /**
     * The map constructor never sets formatted, so objects built from a map always have their text
     * assembled here. Null fields print as "null", and a null type throws NullPointerException at
     * the switch. For example, type CITY with city "Springfield" and stateCode "IL" gives
     * "Springfield, IL", while POSTAL_CODE with postal code "62701" gives "Springfield, 62701 IL".
     */
    public String getFormattedAddress() {
        if (formatted != null) {
            return formatted;
        } else {
            switch (type) {
                case POSTAL_CODE:
                    return city + ", " + postalCode + " " + stateCode;
                case STATE:
                    return state;
                case CITY:
                    return city + ", " + stateCode;

                case SCHOOL:
                    return school + ", " + city + ", " + stateCode;

                case SCHOOL_DISTRICT:
                    return school_district + ", " + city + ", " + stateCode;

                case COUNTY:
                    return county + ", " + city + ", " + stateCode;

                case STREET:
                    return street + ", " + city + ", " + stateCode;

                case NEIGHBORHOOD:
                    return neighborhood + ", " + city + ", " + stateCode;

                // ADDRESS, and any type without its own case such as NEAR, uses the street line,
                // city, state code and postal code.
                case ADDRESS:
                default:
                    return line + ", " + city + ", " + stateCode + " " + postalCode;
            }
        }
    }

    public String getIntersection() {
        return intersection;
    }

    public Double getLatitude() {
        return lat;
    }

    public String getLine() {
        return line;
    }

    public Double getLongitude() {
        return lon;
    }

    public Integer getMatchedMethod() {
        return matchedMethod;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getPark() {
        return park;
    }

    public String getParkId() {
        return parkId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSchool() {
        return school;
    }

    public String getSchool_district() {
        return school_district;
    }

    public String getSchool_district_id() {
        return school_district_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public Integer getSearchAreaId() {
        return searchAreaId;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStreet() {
        return street;
    }

    public LocationType getType() {
        return type;
    }

    public String getUniversity() {
        return university;
    }

    public String getUniversityId() {
        return universityId;
    }

    /**
     * True only when both coordinates are present; a coordinate of zero still counts as present.
     */
    public boolean hasValidLatLons() {
        return lat != null && lon != null;
    }

    public boolean isCounty_needed_for_uniq() {
        return county_needed_for_uniq;
    }

    public boolean isHas_catchment() {
        return has_catchment;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public String toString() {
        return "GeoLocation{" +
                "type=" + type +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", stateCode='" + stateCode + '\'' +
                ", county='" + county + '\'' +
                ", neighborhood='" + neighborhood + '\'' +
                ", searchAreaId=" + searchAreaId +
                ", city='" + city + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", street='" + street + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", formatted='" + formatted + '\'' +
                ", intersection='" + intersection + '\'' +
                ", matchedMethod=" + matchedMethod +
                ", county_needed_for_uniq=" + county_needed_for_uniq +
                ", school_id='" + school_id + '\'' +
                ", school='" + school + '\'' +
                ", has_catchment=" + has_catchment +
                ", school_district_id='" + school_district_id + '\'' +
                ", school_district='" + school_district + '\'' +
                ", university='" + university + '\'' +
                ", universityId='" + universityId + '\'' +
                ", park='" + park + '\'' +
                ", parkId='" + parkId + '\'' +
                '}';
    }

    /**
     * Requires an "areaType" entry, since a missing one makes equals throw NullPointerException.
     * The value must equal an enum name lowercased with Locale.ROOT, so "postal_code" matches
     * POSTAL_CODE. "Postal_Code" matches nothing and leaves both type and matchedMethod null.
     */
    public GeoLocation(Map<String, String> area) {
        String areaType = area.get("areaType");
        LocationType[] enums = LocationType.values();
        for (LocationType locationType : enums) {
            if (areaType.equals(locationType.name().toLowerCase(Locale.ROOT))) {
                type = locationType;
                switch (locationType) {
                    case CITY:
                        matchedMethod = CITY_SEARCH;
                        break;
                    case STATE:
                        matchedMethod = STATE_SEARCH;
                        break;
                    case POSTAL_CODE:
                        matchedMethod = POSTAL_CODE_SEARCH;
                        break;
                    case COUNTY:
                        matchedMethod = COUNTY_SEARCH;
                        break;
                    case STREET:
                        matchedMethod = STREET_SEARCH;
                        break;
                    case NEIGHBORHOOD:
                        matchedMethod = NEIGHBOURHOOD_SEARCH;
                        break;
                    // NEAR, SCHOOL and SCHOOL_DISTRICT all fall through to the same SCHOOL_SEARCH
                    // code.
                    case NEAR:

                    case SCHOOL:

                    case SCHOOL_DISTRICT:

                        matchedMethod = SCHOOL_SEARCH;
                        break;

                    case ADDRESS:
                        matchedMethod = ADDRESS_SEARCH;
                        break;
                }

            }
        }
        // Numeric and boolean values arrive as strings and are converted through TypeSafeUtil.
        // Every other field is copied as given and stays null when its key is absent.
        searchAreaId = TypeSafeUtil.safeInteger(area.get("sid"));
        city = area.get("city");
        stateCode = area.get("stateCode");
        country = area.get("country");
        county = area.get("county");
        postalCode = area.get("postalCode");
        neighborhood = area.get("neighborhood");
        // street and line both take the "line" value, so after this constructor they start out
        // equal.
        street = area.get("line"); //Street is redundant field that can be replaced with line;
        line = area.get("line");
        state = area.get("state");
        lat = TypeSafeUtil.safeDouble(area.get("centroidLat"));
        lon = TypeSafeUtil.safeDouble(area.get("centroidLon"));

        county_needed_for_uniq = TypeSafeUtil.safeBool(area.get("countyNeededForUniq"));
        school_id = area.get("schoolId");
        school = area.get("school");
        has_catchment = TypeSafeUtil.safeBool(area.get("hasCatchment"));
        school_district_id = area.get("schoolDistrictId");
        school_district = area.get("schoolDistrict");
        university = area.get("university");
        universityId = area.get("universityId");
        park = area.get("park");
        parkId = area.get("parkId");
    }
}
