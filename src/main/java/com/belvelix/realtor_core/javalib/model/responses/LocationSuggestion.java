/*
 * Holds one location autocomplete result and turns it into display text. It is filled from a flat
 * string map, from a constructor that takes one value per field, or by Gson through the
 * no-argument constructor. The area type string drives everything after that: getLocationType maps
 * it to a LocationType, and the single-type checks compare it with the AREA_TYPE constants. Those
 * results pick the section label, the formatted address and the suggested text. getSuggestedText
 * joins a name with city and state for schools, districts, universities, streets and parks, and
 * uses getPlaceSuggestionText for every other type. The property status checks look only at the
 * first status entry.
 */
package com.belvelix.realtor_core.javalib.model.responses;


import com.belvelix.realtor.listingdetail.ObjectDefaults;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.building.County;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.realtor_core.utils.TypeSafeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gson reads JSON keys that match these field names exactly, underscores included, so renaming a
 * field changes which key fills it.
 */
public class LocationSuggestion implements Serializable, Cloneable {
    /**
     * Values compared with area_type by the single-type checks. Each one equals the lower-cased
     * name of the matching LocationType constant, which getLocationType relies on.
     */
    public static final String AREA_TYPE_CITY = "city";
    public static final String AREA_TYPE_STATE = "state";
    public static final String AREA_TYPE_POSTAL_CODE = "postal_code";
    public static final String AREA_TYPE_NEIGHBORHOOD = "neighborhood";
    public static final String AREA_TYPE_COUNTY = "county";
    public static final String AREA_TYPE_SCHOOL = "school";
    public static final String AREA_TYPE_SCHOOL_DISTRICT = "school_district";
    public static final String AREA_TYPE_STREET = "street";
    public static final String AREA_TYPE_ADDRESS = "address";
    public static final String AREA_TYPE_PARK = "park";
    public static final String AREA_TYPE_UNIVERSITY = "university";

    /**
     * Compared case-insensitively against prop_status[0] only. Both not_for_sale and off_market
     * count as off market in isOffMarket.
     */
    private static final String PROPERTY_STATUS_FOR_SALE = "for_sale";
    private static final String PROPERTY_STATUS_FOR_RENT = "for_rent";
    private static final String PROPERTY_STATUS_RECENTLY_SOLD = "recently_sold";
    private static final String PROPERTY_STATUS_NOT_FOR_SALE = "not_for_sale";
    private static final String PROPERTY_STATUS_OFF_MARKET = "off_market";
    /**
     * Section headings returned by getSuggestionsLabel. Places is used only for the ADDRESS and
     * NEAR types, which the switch does not list.
     */
    private final String CITIES = "Cities";
    private final String STATES = "States";
    private final String ZIP_CODES = "Zip codes";
    private final String STREETS = "Streets";
    private final String NEIGHBORHOODS = "Neighborhoods";
    private final String SCHOOLS = "Schools";
    private final String SCHOOL_DISTRICTS = "School districts";
    private final String PLACES = "Places";
    private final String COUNTIES = "Counties";
    private final String UNIVERSITIES = "Universities";
    private final String PARKS = "Parks";
    // When true, this object acts as a section label
    private boolean isLabel;

    /**
     * Raw type string from the payload. A null or unrecognized value is read as CITY by
     * getLocationType, fails every single-type check such as isCity, and makes isPlace true.
     */
    private String area_type;

    private String _id;
    private Double _score;
    private String street;
    private String suffix;
    // City, state
    private String city;
    private String state_code;
    private String country;

    private LatLong centroid;

    private String slug_id;
    private String city_slug_id;

    private String county;
    private String geo_id;
    private String postal_code;
    private String neighborhood;
    /**
     * Only the first entry is used, by getFormattedAddress, which prefers it over building an
     * address from parts. The map constructor leaves it null when no address keys exist.
     */
    private List<String> full_address;
    private String line;
    private List<String> validation_code;
    /**
     * Only the first county's fips is read, by getPlaceSuggestionText, and only when
     * county_needed_for_uniq is set.
     */
    private List<County> counties;
    private boolean county_needed_for_uniq;
    private String school_id;
    private String school;
    private boolean has_catchment;
    private String school_district_id;
    private String school_district;
    private String university;
    private String universityId;
    private String park;
    private String parkId;
    private String state;
    private String mpr_id;
    /**
     * Listing statuses. Every status check reads index 0 only, after checking that the array is
     * non-null and non-empty.
     */
    private String[] prop_status;

    public LocationSuggestion() {

    }

    // City, state
    public LocationSuggestion(String line, String city, String state_code) {
        this.line = line;
        this.city = city;
        this.state_code = state_code;
    }

    public LocationSuggestion(final String mpr_id) {
        this.mpr_id = mpr_id;
    }

    // Label constructor
    public LocationSuggestion(final String area_type, boolean isLabel) {
        // Only the type and label flag are set, so getSuggestionsLabel gives the heading while
        // every text field stays null.
        this.area_type = area_type;
        this.isLabel = isLabel;
    }

    /**
     * Converts each map with the map constructor and keeps the input order. A null list returns
     * Collections.emptyList(), which rejects add, while any other input returns a new mutable
     * ArrayList.
     */
    public static List<LocationSuggestion> fromMapList(List<Map<String, String>> mapList) {
        if (mapList == null) {
            return Collections.emptyList();
        }

        List<LocationSuggestion> locationSuggestionList = new ArrayList<>();
        for (Map<String, String> suggestionMap : mapList) {
            locationSuggestionList.add(new LocationSuggestion(suggestionMap));
        }
        return locationSuggestionList;
    }

    /**
     * Builds the text in a fixed order: street line, locality, optional fips county, postal code
     * (only if there is no street line), county, state code, then postal code (only if there is a
     * street line). Null or empty parts are skipped, and the other parts get ", " only when text
     * is already non-empty. For example, line "12 Main St", city "Austin", state_code "TX" and
     * postal_code "78701" give "12 Main St, Austin, TX, 78701". With no line, neighborhood
     * "Zilker", city "Austin", postal_code "78704" and state_code "TX" give "Zilker - Austin,
     * 78704, TX".
     */
    private String getPlaceSuggestionText() {
        String text = "";
        boolean hasStreetAddress = false;
        if (line != null && line.length() > 0) {
            text = line;
            hasStreetAddress = true;
        }
        // Locality combines neighborhood and city when both are present
        String locality = getLocality();
        if (locality != null && locality.length() > 0) {
            if (text.length() > 0) {
                text = text + ", " + locality;
            } else {
                text = locality;
            }
        }
        // The conditions short-circuit from left to right, so counties.get(0) and its fips are
        // read only after the list is known to be non-null and non-empty.
        if (county_needed_for_uniq && counties != null && counties.size() > 0 && counties.get(0) != null && counties.get(0).fips != null) {
            text = text + ", " + counties.get(0).fips + " County";
        }
        // Without a street address, the postal code comes before county and state.
        if (!hasStreetAddress) {
            if (postal_code != null && postal_code.length() > 0) {
                if (text.length() > 0) {
                    text = text + ", " + postal_code;
                } else {
                    text = postal_code;
                }
            }
        }

        if (county != null && county.length() > 0) {
            if (text.length() > 0) {
                text = text + ", " + county;
            } else {
                text = county;
            }
        }
        if (state_code != null && state_code.length() > 0) {
            if (text.length() > 0) {
                text = text + ", " + state_code;
            } else {
                text = state_code;
            }
        }
        // With a street address, the postal code comes last
        if (hasStreetAddress && postal_code != null && postal_code.length() > 0) {
            if (text.length() > 0) {
                text = text + ", " + postal_code;
            } else {
                text = postal_code;
            }
        }
        return text;
    }

    /**
     * Appends city and state code to name with ", " between them, skipping only null parts. For
     * example, "Lincoln Elementary" with city "Austin" and state_code "TX" gives "Lincoln
     * Elementary, Austin, TX". A null name returns null, whatever city and state hold.
     */
    public String getCityStateSuggestion(final String name) {
        if (name == null) {
            return null;
        }
        String text = name;
        if (city != null) {
            text += ", " + city;
        }
        if (state_code != null) {
            text += ", " + state_code;
        }
        return text;
    }

    /**
     * Appends each non-null argument in order and skips null ones. If every argument is null, the
     * result is an empty string.
     */
    private String safeConcat(String... args) {
        StringBuilder safeStringBuilder = new StringBuilder();
        for (String aString : args) {
            if (aString != null) {
                safeStringBuilder.append(aString);
            }
        }
        return safeStringBuilder.toString();
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the centroid, the counties,
     * full_address and validation_code lists, and the prop_status array with this object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAreaType() {
        return area_type;
    }

    public LatLong getCentroid() {
        return centroid;
    }

    public String getCity() {
        return city;
    }

    public String getCitySlugId() {
        return city_slug_id;
    }

    public List<County> getCounties() {
        return counties;
    }

    public String getCountry() {
        return country;
    }

    public String getCounty() {
        return county;
    }

    /**
     * Returns the first full_address entry when it is non-null. Otherwise it assembles an address
     * from the fields chosen by getLocationType. For example, a POSTAL_CODE suggestion with city
     * "Austin", postal_code "78701" and state_code "TX" gives "Austin, 78701 TX". A STATE
     * suggestion gives the full state name, or "" when state is null.
     */
    public String getFormattedAddress() {
        String address = "";
        if (full_address == null || full_address.isEmpty() || full_address.get(0) == null) {
            switch (getLocationType()) {
                case CITY:
                    address = safeConcat(city, ", ", state_code);
                    break;
                case STATE:
                    address = state != null ? state : "";
                    break;
                case POSTAL_CODE:
                    address = safeConcat(city, ", ", postal_code, " ", state_code);
                    break;
                case COUNTY:
                    // City and its trailing comma are added together, so county "Travis" with a
                    // null city and state_code "TX" gives "Travis, TX".
                    String county_city = city != null ? city + ", " : "";
                    address = safeConcat(county, ", ", county_city, state_code);
                    break;
                case STREET:
                    address = safeConcat(street, ", ", city, ", ", state_code);
                    break;
                case NEIGHBORHOOD:
                    address = safeConcat(neighborhood, ", ", city, ", ", state_code);
                    break;
                case SCHOOL:
                    address = safeConcat(school, ", ", city, ", ", state_code);
                    break;
                case SCHOOL_DISTRICT:
                    address = safeConcat(school_district, ", ", city, ", ", state_code);
                    break;
                case UNIVERSITY:
                    address = safeConcat(university, ", ", city, ", ", state_code);
                    break;
                case PARK:
                    address = safeConcat(park, ", ", city, ", ", state_code);
                    break;
                case ADDRESS:
                case NEAR:
                // ADDRESS, NEAR and any constant added later without its own case fall back to the
                // street line with city, state code and postal code.
                default:
                    address = safeConcat(line, ", ", city, ", ", state_code, " ", postal_code);
            }
        } else {
            if (!full_address.isEmpty()) {
                String zeroArr = full_address.get(0);
                if (zeroArr != null) {
                    address = zeroArr;
                }
            }
        }
        return address;
    }

    public List<String> getFull_address() {
        return full_address;
    }

    public String getId() {
        return _id;
    }

    public String getLine() {
        return line;
    }

    /**
     * Returns neighborhood and city joined by " - " (for example "Zilker - Austin"). It returns
     * the neighborhood alone when city is null or empty, and otherwise returns city as it is,
     * which may be null or empty.
     */
    public String getLocality() {
        String locality;
        if (neighborhood != null && neighborhood.length() > 0) {
            if (city != null && city.length() > 0) {
                locality = neighborhood + " - " + city;
            } else {
                locality = neighborhood;
            }
        } else {
            locality = city;
        }

        return locality;
    }

    /**
     * Starts from CITY and switches to the constant whose lower-cased name equals area_type
     * exactly. A null, unknown or differently cased value therefore yields CITY: "postal_code"
     * gives POSTAL_CODE, but "Postal_Code" gives CITY.
     */
    public LocationType getLocationType() {
        LocationType type = LocationType.CITY; // city
        if (area_type != null) {
            LocationType[] types = LocationType.values();
            for (LocationType typeInArray: types) {
                // Locale.ROOT keeps the lower-casing independent of the default locale, where
                // rules such as the Turkish dotless i would otherwise stop names like CITY from
                // matching.
                if (area_type.equals(typeInArray.name().toLowerCase(Locale.ROOT))) {
                    type = typeInArray;
                }
            }
        }
        return type;
    }

    public String getMprId() {
        return mpr_id;
    }

    public String getMpr_id() {
        return mpr_id;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getPark() {
        return park;
    }

    public String getPostalCode() {
        return postal_code;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolDistrict() {
        return school_district;
    }

    public String getSchoolDistrictId() {
        return school_district_id;
    }

    public String getSchoolId() {
        return school_id;
    }

    public Double getScore() {
        return _score;
    }

    public String getSlugId() {
        return slug_id;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return state_code;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Checks the five named-place types in this order and pairs the matching name with city and
     * state. isPlace is true exactly for the types that reach the final branch.
     */
    public String getSuggestedText() {
        if (isSchool()) {
            return getCityStateSuggestion(school);
        } else if (isSchoolDistrict()) {
            return getCityStateSuggestion(school_district);
        } else if (isUniversity()) {
            return getCityStateSuggestion(university);
        } else if (isStreet()) {
            return getCityStateSuggestion(street);
        } else if (isPark()) {
            return getCityStateSuggestion(park);
        } else {
            return getPlaceSuggestionText();
        }
    }

    /**
     * Because getLocationType defaults to CITY, a suggestion with no area type or an unknown one
     * is labeled "Cities".
     */
    public String getSuggestionsLabel() {
        String label;
        switch (getLocationType()) {
            case CITY:
                label = CITIES;
                break;
            case STATE:
                label = STATES;
                break;
            case POSTAL_CODE:
                label = ZIP_CODES;
                break;
            case COUNTY:
                label = COUNTIES;
                break;
            case STREET:
                label = STREETS;
                break;
            case NEIGHBORHOOD:
                label = NEIGHBORHOODS;
                break;
            case SCHOOL:
                label = SCHOOLS;
                break;
            case SCHOOL_DISTRICT:
                label = SCHOOL_DISTRICTS;
                break;
            case UNIVERSITY:
                label = UNIVERSITIES;
                break;
            case PARK:
                label = PARKS;
                break;
            default:
                label = PLACES;
        }

        return label;
    }

    public String getUniversity() {
        return university;
    }

    public String getUniversityId() {
        return universityId;
    }

    public boolean hasCatchment() {
        return has_catchment;
    }

    @Override
    public String toString() {
        return "LocationSuggestion{" +
                "area_type='" + area_type + '\'' +
                ", _id='" + _id + '\'' +
                ", _score=" + _score +
                ", street='" + street + '\'' +
                ", suffix='" + suffix + '\'' +
                ", city='" + city + '\'' +
                ", state_code='" + state_code + '\'' +
                ", country='" + country + '\'' +
                ", centroid=" + centroid +
                ", slug_id='" + slug_id + '\'' +
                ", city_slug_id='" + city_slug_id + '\'' +
                ", county='" + county + '\'' +
                ", geo_id='" + geo_id + '\'' +
                ", postal_code='" + postal_code + '\'' +
                ", neighborhood='" + neighborhood + '\'' +
                ", full_address=" + full_address +
                ", line='" + line + '\'' +
                ", validation_code=" + validation_code +
                ", counties=" + counties +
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
                ", state='" + state + '\'' +
                ", mpr_id='" + mpr_id + '\'' +
                ", prop_status=" + Arrays.toString(prop_status) +
                ", " + "AREA_TYPE_SCHOOL='" + AREA_TYPE_SCHOOL + '\'' +
                ", " + "AREA_TYPE_SCHOOL_DISTRICT='" + AREA_TYPE_SCHOOL_DISTRICT + '\'' +
                ", " + "AREA_TYPE_ADDRESS='" + AREA_TYPE_ADDRESS + '\'' +
                '}';
    }

    public boolean isAddress() {
        return AREA_TYPE_ADDRESS.equals(area_type);
    }

    public boolean isCity() {
        return AREA_TYPE_CITY.equals(area_type);
    }

    public boolean isCounty() {
        return AREA_TYPE_COUNTY.equals(area_type);
    }

    public boolean isCountyNeededForUniq() {
        return county_needed_for_uniq;
    }

    public boolean isForRent(){
        return prop_status != null && prop_status.length > 0 && PROPERTY_STATUS_FOR_RENT.equalsIgnoreCase(prop_status[0]);
    }

    public boolean isForSale(){
        return prop_status != null && prop_status.length > 0 && PROPERTY_STATUS_FOR_SALE.equalsIgnoreCase(prop_status[0]);
    }

    public boolean isLabel() {
        return isLabel;
    }

    public boolean isOffMarket() {
        return prop_status != null &&
                prop_status.length > 0 &&
                (PROPERTY_STATUS_NOT_FOR_SALE.equalsIgnoreCase(prop_status[0]) ||
                                PROPERTY_STATUS_OFF_MARKET.equalsIgnoreCase(prop_status[0]));
    }

    public boolean isPark() {
        return AREA_TYPE_PARK.equals(area_type);
    }

    /**
     * True for every area type except the five that getSuggestedText names directly, including
     * null and unknown types.
     */
    public boolean isPlace() {
        return !isSchool() && !isSchoolDistrict() && !isUniversity() && !isStreet() && !isPark();
    }

    public boolean isPostalCode() {
        return AREA_TYPE_POSTAL_CODE.equals(area_type);
    }

    public boolean isRecentlySold() {
        return prop_status != null && prop_status.length > 0 && PROPERTY_STATUS_RECENTLY_SOLD.equalsIgnoreCase(prop_status[0]);
    }

    public boolean isSchool() {
        return AREA_TYPE_SCHOOL.equals(area_type);
    }

    public boolean isSchoolDistrict() {
        return AREA_TYPE_SCHOOL_DISTRICT.equals(area_type);
    }

    public boolean isState() {
        return AREA_TYPE_STATE.equals(area_type);
    }

    public boolean isStreet() {
        return AREA_TYPE_STREET.equals(area_type);
    }

    public boolean isUniversity() {
        return AREA_TYPE_UNIVERSITY.equals(area_type);
    }

    //Master payload constructor
    public LocationSuggestion(
        String area_type,
        LatLong centroid,
        String city,
        String city_slug_id,
        County county_list,
        String country,
        String county,
        Boolean county_needed_for_uniq,
        String full_address,
        String geo_id,
        String id,
        Boolean has_catchment,
        String line,
        String mpr_id,
        String neighborhood,
        String park,
        String parkId,
        String postal_code,
        String prop_status,
        Double _score,
        String school,
        String school_district,
        String school_district_id,
        String school_id,
        String slug_id,
        String state,
        String state_code,
        String street,
        String suffix,
        String university,
        String universityId,
        String validation_code) {

        // Takes one value per field and wraps the single county, full address, validation code and
        // property status into one-element collections, so the getters that read lists behave as
        // they do after map parsing. A null input leaves that field null.
        this._id = id;
        this._score = _score;
        this.area_type = area_type;
        this.centroid = centroid;
        this.city = city;
        this.city_slug_id = city_slug_id;

        // Collections.singletonList is immutable, so the counties list set here cannot be added to
        // later.
        if (county_list != null) {
            this.counties = Collections.singletonList(county_list);
        }

        this.country = country;
        this.county = county;
        // coalesce receives Boolean.FALSE as the fallback for a null argument. The Boolean cast
        // then unboxes the result into the primitive field.
        this.county_needed_for_uniq = (Boolean) ObjectDefaults.coalesce(county_needed_for_uniq, Boolean.FALSE);
        if (full_address != null) {
            this.full_address = Collections.singletonList(full_address);
        }
        this.geo_id = geo_id;
        this.has_catchment = (Boolean) ObjectDefaults.coalesce(has_catchment, Boolean.FALSE);
        this.line = line;
        this.mpr_id = mpr_id;
        this.neighborhood = neighborhood;
        this.park = park;
        this.parkId = parkId;
        this.postal_code = postal_code;
        // A one-element array puts the status at index 0, the only slot the status checks read.
        if (prop_status != null) {
            this.prop_status = new String[1];
            this.prop_status[0] = prop_status;
        }
        this.school = school;
        this.school_district = school_district;
        this.school_district_id = school_district_id;
        this.school_id = school_id;
        this.slug_id = slug_id;
        this.state = state;
        this.state_code = state_code;
        this.street = street;
        this.suffix = suffix;
        this.university = university;
        this.universityId = universityId;

        if (validation_code != null) {
            this.validation_code = Collections.singletonList(validation_code);
        }
    }

    /**
     * Reads a flat string map whose keys are camelCase field names plus indexed keys such as
     * "address[0]" or "counties[0].name". A missing key leaves its field null, and a null map
     * throws NullPointerException at the first get.
     */
    public LocationSuggestion(Map<String, String> suggestionMap) {
        area_type = suggestionMap.get("areaType");
        _id = suggestionMap.get("sid");
        // The score and the two boolean flags arrive as strings and are converted by TypeSafeUtil.
        _score = TypeSafeUtil.safeDouble(suggestionMap.get("dScore"));

        street = suggestionMap.get("street");
        suffix = suggestionMap.get("suffix");

        city = suggestionMap.get("city");
        state_code = suggestionMap.get("stateCode");
        country = suggestionMap.get("country");

        slug_id = suggestionMap.get("slugId");
        city_slug_id = suggestionMap.get("citySlugId");
        county = suggestionMap.get("county");
        geo_id = suggestionMap.get("geoId");
        postal_code = suggestionMap.get("postalCode");
        neighborhood = suggestionMap.get("neighborhood");
        line = suggestionMap.get("line");
        county_needed_for_uniq = TypeSafeUtil.safeBool(suggestionMap.get("countyNeededForUniq"));

        school_id = suggestionMap.get("schoolId");
        school = suggestionMap.get("school");
        has_catchment = TypeSafeUtil.safeBool(suggestionMap.get("hasCatchment"));
        school_district_id = suggestionMap.get("schoolDistrictId");
        school_district = suggestionMap.get("schoolDistrict");
        university = suggestionMap.get("university");
        universityId = suggestionMap.get("universityId");
        park = suggestionMap.get("park");
        parkId = suggestionMap.get("parkId");
        state = suggestionMap.get("state");
        mpr_id = suggestionMap.get("mprId");

        String centroidLat = suggestionMap.get("centroidLat");
        String centroidLon = suggestionMap.get("centroidLon");
        // A centroid is built only when both coordinates are non-empty. If either one fails to
        // parse as a double, the exception is caught and centroid stays null.
        if (Strings.isNonEmpty(centroidLat) && Strings.isNonEmpty(centroidLon)) {
            try {
                centroid = new LatLong(Double.parseDouble(centroidLat), Double.parseDouble(centroidLon));
            } catch (NumberFormatException exception) {
                centroid = null;
            }
        }

        List<String> addressList = new ArrayList<>();
        String address;
        // Reads address[0], address[1] and so on until the first missing index, so a gap ends the
        // list. For example, keys address[0], address[1] and address[3] yield two entries.
        for (int i = 0; (address = suggestionMap.get("address[" + i + "]")) != null; i++) {
            addressList.add(address);
        }
        // The field is set only for a non-empty list, so otherwise it stays null, which is the
        // case getFormattedAddress checks for.
        if (addressList.size() > 0) {
            this.full_address = addressList;
        }

        String code;
        List<String> validationCodes = new ArrayList<>();
        for (int i = 0; (code = suggestionMap.get("validationCode[" + i + "]")) != null; i++) {
            validationCodes.add(code);
        }
        if (validationCodes.size() > 0) {
            validation_code = validationCodes;
        }

        String status;
        List<String> propStatus = new ArrayList<>();
        for (int i = 0; (status = suggestionMap.get("propStatus[" + i + "]")) != null; i++) {
            propStatus.add(status);
        }
        if (propStatus.size() > 0) {
            // Copied into an array so the status checks can read element 0.
            prop_status = propStatus.toArray(new String[0]);
        }

        String name;
        // Unlike the other indexed lists, counties is always set, and it is an empty list when no
        // counties[0].name key exists. Each entry needs a name key, while its fips and stateCode
        // may be null.
        counties = new ArrayList<>();
        for (int i = 0; (name = suggestionMap.get("counties[" + i + "].name")) != null; i++) {
            String fips = suggestionMap.get("counties[" + i + "].fips");
            String countyStateCode = suggestionMap.get("counties[" + i + "].stateCode");
            // The County constructor takes the state code, the fips and the name, in that order.
            counties.add(new County(countyStateCode, fips, name));
        }
    }
}
