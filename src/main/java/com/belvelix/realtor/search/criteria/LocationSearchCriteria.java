/*
 * Holds the location part of a property search: which place is searched (city, ZIP code, county,
 * state, school, school district, street address, MLS id, point or polygon) and how, recorded in
 * searchMethod. Static factories build an instance from loose fields, a SearchFilter, school data
 * or a string of drawn points, while applySavedSearch, setLocationSuggestion and the two
 * applyParsedLocation overloads refill an existing instance and pick searchMethod from whichever
 * fields turn out to be present. The predicates and getDrawnPolygon read searchMethod together
 * with the polygon and map-view data. equals and hashCode give a strict comparison, quasiEquals a
 * looser one that tolerates absent fields and nearby radius centers, and getFormattedAddress
 * derives a display string.
 */
package com.belvelix.realtor.search.criteria;

import android.annotation.SuppressLint;
import android.location.Address;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.database.room.table.CommuteSearchRoomModel;
import com.belvelix.functional.rdc_map.util.LatLongUtils;
import com.belvelix.functional.rdc_map.util.MapUtil;
import com.belvelix.functional.rdc_map.util.PolygonMapUtils;
import com.belvelix.realtor.AddressUtil;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.converter.LocationSuggestionToSearchLocationConverter;
import com.belvelix.realtor.search.criteria.converter.SearchParamsToLocationSearchCriteriaConverter;
import com.belvelix.realtor.util.Locations;
import com.belvelix.realtorlib.util.QuasiComparable;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.domain.GeoPolygon;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilter;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.javalib.model.responses.GeoLocation;
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace;
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry;
import com.belvelix.realtor_core.javalib.model.responses.Location;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.javalib.model.responses.LocationType;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Instances are mutable and most setters return this for chaining. A new instance is a RADIUS
 * search with no center, an empty polygon list and every other field unset, so isEmpty reports it
 * as empty.
 */
@SuppressLint("FieldGetter")
public class LocationSearchCriteria implements Serializable, QuasiComparable, Cloneable {
    /**
     * Fixed so that serialized instances keep deserializing after compatible changes to the
     * fields; any change to the shape of the fields has to be checked against data already stored
     * in serialized form.
     */
    private static final long serialVersionUID = 1L;
    private static final String LOG_TAG = LocationSearchCriteria.class.getSimpleName();
    /**
     * Joins a neighborhood and a city in applyParsedLocation, for example "Downtown" and "Austin"
     * become "Downtown - Austin"; a parsed city that already contains it is kept as it is.
     */
    public static final String NEIGHBOURHOOD_CITY_DELIMITER = " - ";
    /**
     * Returned by getZoomLevel whenever no positive zoom level has been set.
     */
    public static final int LATLONG_ZOOMLEVEL_SEARCH_THRESHOLD = 16;
    /**
     * Applied by applySavedSearch to a RADIUS search that has map-view data but no stored radius.
     */
    public static final float DEFAULT_RADIUS_MILES = 2f;

    /**
     * These five values (slugId, location, geoType, citySlugId, countyNeededForUnique) travel as a
     * group: copySearchParams copies exactly these, and createLocationCriteriaFrom(SearchFilter)
     * copies the first four from the filter onto every criteria it builds.
     */
    private String slugId;
    private String location;

    private String geoType;
    private String citySlugId;
    /**
     * A Boolean, so it stays null until one of the factories or loaders sets it; the SearchFilter
     * factory sets it to TRUE or FALSE only on its city branch.
     */
    private Boolean countyNeededForUnique;


    // School ID
    private String mSchoolId;
    private String mSchoolName;
    /**
     * Filled from a suggestion, a parsed location, or a saved search (only when that search
     * carries a school id); it is not part of equals or hashCode.
     */
    private boolean hasCatchment;
    // School district ID
    private String mSchoolDistrictId;
    private String mSchoolDistrictName;
    // City
    private String city;
    // Neighborhood
    private String neighborhood;
    // State
    private String state;
    // County
    private String county;
    private String country;
    // Region and Id
    private int searchAreaId;
    private String intersection;
    // LatLong and radius
    private LatLong latLong;
    /**
     * Zero means no radius is stored; applySavedSearch can replace 0 with DEFAULT_RADIUS_MILES.
     */
    private float radiusInMile;
    private int mapHeight;
    private int mapWidth;
    private String postalCode;
    private String street;
    // Preferred display form of the address, when present
    private String formattedAddress;
    /**
     * The points of the search area. The list setter keeps the caller's list object itself, and
     * the field can become null through clearSearchPolygon or setSearchPolygon(null), so readers
     * check for null.
     */
    private List<LatLong> mSearchPolygon;
    // MLS ID
    private String mlsid;
    /**
     * Set by applySavedSearch from the first parsed center point and carried into
     * createLocationCriteriaFromSearchParams; equals and hashCode ignore it.
     */
    private LatLong currentMapCenter;

    /**
     * Drives which fields the predicates, equals, quasiEquals and hashCode look at, so changing it
     * changes how the same fields are compared.
     */
    private SearchMethod searchMethod = SearchMethod.RADIUS;
    /**
     * Map spans, center and drawn polygon; compared exactly in both equals and quasiEquals and
     * cloned deeply.
     */
    private MapViewSearchCriteria mapViewCriteria;
    private LatLongGeometry mLocationBoundaries;
    private String propertyId;

    // Viewport bounds
    private LatLong viewPortBoundsTopLeft;
    private LatLong viewPortBoundsBottomRight;

    /**
     * The commute fields are filled by applySavedSearch for commute searches or by their setters,
     * and none of them is part of equals, quasiEquals or hashCode.
     */
    private GooglePlace commutePlace;
    private int commuteTravelTime;
    private String commuteTransportationType;

    /**
     * Values of 0 or below count as unset, see getZoomLevel.
     */
    private int mZoomLevel;

    /**
     * Starts with an empty, modifiable polygon list so applySavedSearch can clear and refill it in
     * place.
     */
    public LocationSearchCriteria() {
        mSearchPolygon = new ArrayList<>();
    }

    /**
     * Replaces the polygon with points built from the bounds by PolygonMapUtils; the search method
     * is left as it was.
     */
    public LocationSearchCriteria setSearchPolygon(LatLngBounds bounds) {
        mSearchPolygon = PolygonMapUtils.boundsToLatLongs(bounds);
        return this;
    }


    /**
     * CITY search with only city and state set; the fields are written directly, and the other
     * fields keep their defaults.
     */
    public static LocationSearchCriteria createLocationCriteriaFrom(String city, String state) {
        LocationSearchCriteria locationSearchCriteria = new LocationSearchCriteria();
        locationSearchCriteria.setSearchMethod(SearchMethod.CITY);
        locationSearchCriteria.city = city;
        locationSearchCriteria.state = state;
        return locationSearchCriteria;
    }

    /**
     * COUNTY search with only county and state set.
     */
    public static LocationSearchCriteria createLocationCriteriaFromCounty(String county, String state) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setSearchMethod(SearchMethod.COUNTY);
        criteria.setCounty(county);
        criteria.setState(state);
        return criteria;
    }

    /**
     * Joins the points of every GeoPolygon, in list order, into one flat list, so separate
     * polygons end up as a single point list of a VIEWPORT search with no map-view data.
     */
    private static LocationSearchCriteria createLocationCriteriaFromLocationSearchCriteria(List<GeoPolygon> geoPolygons) {
        List<LatLong> searchPolygons = new ArrayList<>();
        for (GeoPolygon polygon : geoPolygons) {
            searchPolygons.addAll(polygon.getPoints());
        }
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setSearchMethod(SearchMethod.VIEWPORT);
        criteria.setSearchPolygon(searchPolygons);
        return criteria;
    }

    /**
     * Same as the four-argument address factory with no postal code.
     */
    public static LocationSearchCriteria createLocationCriteriaFrom(String street, String city, String state) {
        return createLocationCriteriaFrom(street, city, state, null);
    }

    /**
     * ADDRESS search from the separate parts; postalCode may be null.
     */
    public static LocationSearchCriteria createLocationCriteriaFrom(String street, String city,
                                                                    String state, String postalCode) {

        LocationSearchCriteria locationSearchCriteria = new LocationSearchCriteria();
        locationSearchCriteria.setSearchMethod(SearchMethod.ADDRESS);
        locationSearchCriteria.street = street;
        locationSearchCriteria.city = city;
        locationSearchCriteria.state = state;
        locationSearchCriteria.postalCode = postalCode;
        return locationSearchCriteria;
    }

    /**
     * byState chooses between a STATE search (location is the state) and a ZIPCODE search
     * (location is the postal code); it is unboxed by the if, so it must not be null.
     */
    public static LocationSearchCriteria createLocationCriteriaFrom(String location, Boolean byState) {

        LocationSearchCriteria criteria = new LocationSearchCriteria();
        if (byState) {
            criteria.setSearchMethod(SearchMethod.STATE);
            criteria.state = location;
        } else {
            criteria.setSearchMethod(SearchMethod.ZIPCODE);
            criteria.postalCode = location;
        }

        return criteria;
    }

    /**
     * Tries the filter's values in a fixed order: postal code, city, polygons, school district,
     * school, county, state, then points; the first present one wins and later ones are ignored.
     * For example a filter with postal code "78701" and city "Austin" yields a ZIPCODE search
     * holding only the postal code. The method never returns null: when nothing matches it returns
     * a new empty criteria, which gets no slug or location fields copied.
     */
    public static LocationSearchCriteria createLocationCriteriaFrom(SearchFilter filter) {
        SearchFilterBuilder builderCopy = filter.getBuilderCopy();
        LocationSearchCriteria criteria;
        if (Strings.isNonEmpty(builderCopy.getPostalCode())) {
            criteria = createLocationCriteriaFrom(builderCopy.getPostalCode(), Boolean.FALSE);
        } else if (Strings.isNonEmpty(builderCopy.getCity())) {
            criteria = createLocationCriteriaFrom(builderCopy.getCity(), builderCopy.getState());
            // A neighborhood narrows the city search; a university, street or park area type also
            // switches the method, and any other area type keeps it as CITY.
            if (Strings.isNonEmpty(builderCopy.getNeighbourhood())) {
                criteria.neighborhood = builderCopy.getNeighbourhood();
                String areaType = filter.areaType;
                if (areaType != null) {
                    if (areaType.equalsIgnoreCase(LocationType.UNIVERSITY.name())) {
                        criteria.setSearchMethod(SearchMethod.UNIVERSITY);
                    } else if (filter.areaType.equalsIgnoreCase(LocationType.STREET.name())) {
                        criteria.setSearchMethod(SearchMethod.STREET);
                    } else if (filter.areaType.equalsIgnoreCase(LocationType.PARK.name())) {
                        criteria.setSearchMethod(SearchMethod.PARK);
                    }
                }
            }
            // A street in the filter overrides whatever the neighborhood step stored and always
            // forces a STREET search.
            if (Strings.isNonEmpty(builderCopy.getStreet())) {
                criteria.neighborhood = builderCopy.getStreet();
                criteria.setSearchMethod(SearchMethod.STREET);
            }
            // The county is kept only on this city branch, and the flag records whether one was
            // present.
            if (Strings.isNonEmpty(builderCopy.getCounty())) {
                criteria.county = builderCopy.getCounty();
                criteria.countyNeededForUnique = Boolean.TRUE;
            } else {
                criteria.countyNeededForUnique = Boolean.FALSE;
            }
        } else if (builderCopy.getPolygons() != null && !builderCopy.getPolygons().isEmpty()) {
            criteria = createLocationCriteriaFromLocationSearchCriteria(builderCopy.getPolygons());
        } else if (Strings.isNonEmpty(filter.schoolDistrictId)) {
            // Null district name, city or state become "" before the district factory is called.
            String districtName = filter.schoolDistrictName == null ? "" : filter.schoolDistrictName;
            String districtCity = filter.city == null ? "" : filter.city;
            String districtState = filter.state != null ? filter.state : "";
            criteria = createLocationCriteriaFromSchoolDistrict(filter.schoolDistrictId, districtName,
                    districtCity, districtState);
        } else if (Strings.isNonEmpty(filter.schoolId)) {
            // The filter's location text is used as the school name.
            criteria = createLocationCriteriaFromSchool(filter.schoolId, filter.toLocationText(), filter.city,
                    filter.state);
        } else if (Strings.isNonEmpty(builderCopy.getCounty())) {
            criteria = createLocationCriteriaFromCounty(builderCopy.getCounty(), builderCopy.getState());
        } else if (Strings.isNonEmpty(builderCopy.getState())) {
            criteria = createLocationCriteriaFrom(builderCopy.getState(), Boolean.TRUE);
        } else if (Strings.isNonEmpty(filter.points)) {
            // Only a parsed list of at least four points becomes a drawn search. Anything shorter
            // falls back to a state search, or to no criteria.
            if (LatLongUtils.parseLatLongPoints(filter.points).length >= 4) {
                // This can still be null when GeoPolygon parsing yields no polygons or no points,
                // which ends in the empty fallback below.
                criteria = createDrawSearchLocationCriteria(filter.points);
            } else if (Strings.isNonEmpty(builderCopy.getState())) {
                criteria = createLocationCriteriaFrom(builderCopy.getState(), Boolean.TRUE);
            } else {
                criteria = null;
            }
        } else {
            criteria = null;
        }

        // The slug and location fields of the filter are copied onto whichever criteria was built,
        // overriding any set by the branch factories.
        if (criteria != null) {
            criteria.citySlugId = filter.citySlugId;
            criteria.slugId = filter.slugId;
            criteria.geoType = filter.areaType;
            criteria.location = filter.location;
        }
        if (criteria == null) {
            return new LocationSearchCriteria();
        }
        return criteria;
    }

    /**
     * AddressUtil turns the text into an Address, and setAddress spreads it over street, city,
     * state, county and postal code.
     */
    public static LocationSearchCriteria fromAddress(String address) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setAddress(AddressUtil.stringToAddress(address)).setSearchMethod(SearchMethod.ADDRESS);
        return criteria;
    }

    /**
     * Keeps the point and also searches a square polygon built around it by LatLongUtils, as a
     * VIEWPORT search.
     */
    public static LocationSearchCriteria fromLatLong(LatLong latLong) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setLatLong(latLong).setSearchMethod(SearchMethod.VIEWPORT).setSearchPolygon(LatLongUtils.getSquareAroundPoint(latLong));
        return criteria;
    }

    /**
     * RADIUS search with radius 0; the map-view data holds the spans and the point as center, and
     * no drawn polygon.
     */
    public static LocationSearchCriteria fromPointAndMapData(LatLong latLong, int latSpan, int lngSpan) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.searchMethod = SearchMethod.RADIUS;
        criteria.latLong = latLong;
        criteria.radiusInMile = 0;
        criteria.mapViewCriteria = new MapViewSearchCriteria(latSpan, lngSpan, latLong, null);
        return criteria;
    }

    /**
     * The method depends on the flags only when drawnPolygon is non-empty: the school flag wins
     * over the user-drawn flag, so both true gives SCHOOL_LEGACY; an empty or null drawnPolygon
     * always gives VIEWPORT. The search polygon is stored as passed and can differ from the drawn
     * one kept in the map-view data.
     */
    public static LocationSearchCriteria fromPolygonAndMapData(LatLong center, int latSpan, int lngSpan,
                                                               List<LatLong> searchPolygon, List<LatLong> drawnPolygon,
                                                               boolean isSchoolSearch, boolean isUserDrawn) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.mSearchPolygon = searchPolygon;
        if (drawnPolygon != null && drawnPolygon.size() != 0) {
            if (isSchoolSearch) {
                criteria.searchMethod = SearchMethod.SCHOOL_LEGACY;
            } else if (isUserDrawn) {
                criteria.searchMethod = SearchMethod.USER_DRAWN;
            } else {
                criteria.searchMethod = SearchMethod.VIEWPORT;
            }
        } else {
            criteria.searchMethod = SearchMethod.VIEWPORT;
        }
        criteria.mapViewCriteria = new MapViewSearchCriteria(latSpan, lngSpan, center, drawnPolygon);
        return criteria;
    }

    /**
     * Null school gives null; a school without a location gets "" for city and state.
     */
    public static LocationSearchCriteria createLocationCriteriaFromSchool(School school) {
        if (school == null) {
            return null;
        }
        String id = school.id;
        String name = school.name;
        Location location = school.location;
        String city = location == null ? "" : location.city;
        String state = location != null ? location.state : "";
        return createLocationCriteriaFromSchool(id, name, city, state);
    }

    /**
     * School instances take the school path and every other ISchoolInfo is treated as a school
     * district.
     */
    public static LocationSearchCriteria createLocationCriteriaFromSchoolInfo(ISchoolInfo schoolInfo) {
        if (schoolInfo == null) {
            return null;
        }
        if (schoolInfo instanceof School) {
            return createLocationCriteriaFromSchool((School) schoolInfo);
        } else {
            return createLocationCriteriaFromSchoolDistrict(schoolInfo);
        }
    }

    /**
     * Same as the School overload for the other school model; missing city or state become "".
     */
    public static LocationSearchCriteria createLocationCriteriaFromSchool(com.belvelix.ldplib.model.School school) {
        if (school == null) {
            return null;
        }
        String id = school.getId();
        String name = school.getName();
        String city = school.getCity() == null ? "" : school.getCity();
        String state = school.getState() != null ? school.getState() : "";
        return createLocationCriteriaFromSchool(id, name, city, state);
    }

    /**
     * Reads id, name and the location address's city and state into a SCHOOL_DISTRICT search.
     */
    public static LocationSearchCriteria createLocationCriteriaFromSchoolDistrict(ISchoolInfo school) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setSchoolDistrictId(school.getId());
        criteria.setSchoolDistrictName(school.getName());
        criteria.setCity(school.getLocationAddress().getCity());
        criteria.setState(school.getLocationAddress().getState());
        criteria.setSearchMethod(SearchMethod.SCHOOL_DISTRICT);

        return criteria;
    }

    /**
     * SCHOOL_DISTRICT search from plain values, stored as given.
     */
    public static LocationSearchCriteria createLocationCriteriaFromSchoolDistrict(String districtId, String districtName,
                                                                                  String city, String state) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setSchoolDistrictId(districtId);
        criteria.setSchoolDistrictName(districtName);
        criteria.setCity(city);
        criteria.setState(state);
        criteria.setSearchMethod(SearchMethod.SCHOOL_DISTRICT);

        return criteria;
    }

    /**
     * Builds a US-locale Address whose first line is the school name, so setAddress stores the
     * name as street, the city and state code in their fields, and leaves county and postal code
     * null because the Address has none. The search method is set last so nothing overwrites
     * SCHOOL.
     */
    public static LocationSearchCriteria createLocationCriteriaFromSchool(String schoolId, String schoolName, String city, String stateCode) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setSchoolId(schoolId);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, schoolName);
        address.setLocality(city);
        address.setAdminArea(stateCode);

        criteria.setAddress(address);
        criteria.setSchoolName(schoolName);
        criteria.setSearchMethod(SearchMethod.SCHOOL);
        return criteria;
    }

    /**
     * Collects every point into bounds and a flat list. The point count is checked before build()
     * because LatLngBounds.Builder cannot build from no points. One point gives a VIEWPORT square
     * around the bounds center, which is that point; two or more give a USER_DRAWN search centered
     * on the bounding box, with the same list as search and drawn polygon. Returns null when
     * parsing gives no polygons or no points.
     */
    private static LocationSearchCriteria createDrawSearchLocationCriteria(String searchPoints) {
        final List<GeoPolygon> geoPolygons = GeoPolygon.fromString(searchPoints);
        if (geoPolygons == null || geoPolygons.size() == 0) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int numSearchPoints = 0;
        List<LatLong> searchPolygons = new ArrayList<>();
        for (GeoPolygon polygon : geoPolygons) {
            if (polygon.getPoints() != null) {
                for (LatLong point : polygon.getPoints()) {
                    numSearchPoints++;
                    builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
                    searchPolygons.add(point);
                }
            }
        }

        if (numSearchPoints == 0) {
            return null;
        }

        LatLngBounds bound = builder.build();
        LatLng boxCenter = bound.getCenter();

        LocationSearchCriteria locationCriteria = null;
        if (numSearchPoints == 1) {
            locationCriteria = LocationSearchCriteria.fromLatLong(
                    new LatLong(boxCenter.latitude, boxCenter.longitude));
        } else {
            locationCriteria = LocationSearchCriteria.fromPolygonAndMapData(
                    new LatLong(boxCenter.latitude, boxCenter.longitude),
                    MapUtil.latSpanE6(bound),
                    MapUtil.lngSpanE6(bound), searchPolygons, searchPolygons,
                    false, true);
        }

        return locationCriteria;
    }

    /**
     * Picks one fragment by priority: postal code, then county, then city with an optional
     * neighborhood. Example: city "Austin", state "TX", postal "78701" gives "Austin, TX 78701". A
     * present postal code with null city or state yields "", and the county and city options are
     * then not tried.
     */
    private String getCityStateAndPostalFragment() {
        String cityStateAndPostalFragment = "";
        if (Strings.isNonEmpty(postalCode)) {
            if (city != null && state != null) {
                cityStateAndPostalFragment = city + ", " + state + " " + postalCode;
            }
        } else if (Strings.isNonEmpty(county)) {
            if (county != null && state != null) {
                cityStateAndPostalFragment = county + ", " + state;
            }
        } else if (Strings.isNonEmpty(city)) {
            if (Strings.isNonEmpty(neighborhood)) {
                if (city != null && state != null && neighborhood != null) {
                    cityStateAndPostalFragment = neighborhood + ", " + city + ", " + state;
                }
            } else if (city != null && state != null) {
                cityStateAndPostalFragment = city + ", " + state;
            }
        }
        return cityStateAndPostalFragment;
    }

    /**
     * Street followed by ", " so it can be prefixed to the city fragment, or "" without a street.
     */
    private String getStreetFragment() {
        String streetFragment = "";
        if (Strings.isNonEmpty(street)) {
            streetFragment = street + ", ";
        }
        return streetFragment;
    }

    /**
     * Needs one of the four polygon methods and more than one point; a polygon method with a null
     * or single-point list is not a polygon search.
     */
    public boolean isPolygonSearch() {
        return (SearchMethod.SAVED_DRAWN.equals(searchMethod) || SearchMethod.USER_DRAWN.equals(searchMethod)
                || SearchMethod.SCHOOL_LEGACY.equals(searchMethod) || SearchMethod.VIEWPORT.equals(searchMethod))
                && mSearchPolygon != null
                && mSearchPolygon.size() > 1;
    }

    /**
     * SCHOOL_LEGACY counts both as a school search and, with enough points, as a polygon search.
     */
    public boolean isSchoolSearch() {
        return (SearchMethod.SCHOOL_LEGACY.equals(searchMethod) || SearchMethod.SCHOOL.equals(searchMethod)
                || SearchMethod.SCHOOL_DISTRICT.equals(searchMethod));
    }

    public boolean isUserDrawnSearch() {
        return (SearchMethod.USER_DRAWN.equals(searchMethod));
    }

    public boolean isViewportSearch() {
        return (searchMethod == SearchMethod.VIEWPORT);
    }

    public boolean isDrawnSearch() {
        return (SearchMethod.SAVED_DRAWN.equals(searchMethod) || SearchMethod.USER_DRAWN.equals(searchMethod));
    }

    /**
     * Only CITY, ZIPCODE, COUNTY and STATE searches qualify.
     */
    public boolean isAppIndexSupportedSearch() {
        if (searchMethod == SearchMethod.CITY ||
                searchMethod == SearchMethod.ZIPCODE ||
                searchMethod == SearchMethod.COUNTY ||
                searchMethod == SearchMethod.STATE) {
            return true;
        }
        return false;
    }

    public boolean isRadiusSearch() {
        return (SearchMethod.RADIUS.equals(searchMethod));
    }

    public boolean isCurrentLocationSearch() {
        return (searchMethod == SearchMethod.CURRENT_LOCATION);
    }

    public boolean isFullAddressSearch() {
        return SearchMethod.ADDRESS.equals(searchMethod);
    }

    /**
     * Only the listed fields count. Neighborhood, school and district names, slug fields, map-view
     * data, radius and searchMethod are ignored, so a criteria holding only a neighborhood is
     * still empty.
     */
    public boolean isEmpty() {
        return mSchoolId == null &&
                mSchoolDistrictId == null &&
                city == null &&
                state == null &&
                county == null &&
                country == null &&
                searchAreaId == 0 &&
                latLong == null &&
                postalCode == null &&
                street == null &&
                (mSearchPolygon == null || mSearchPolygon.isEmpty()) &&
                mlsid == null &&
                mLocationBoundaries == null &&
                viewPortBoundsTopLeft == null &&
                viewPortBoundsBottomRight == null;
    }

    /**
     * Overwrites the address fields from the suggestion, then neighborhood: the plain neighborhood
     * first, replaced in turn by a street, park or university value, so the last matching kind
     * wins. State is replaced only for state suggestions, otherwise it keeps the value setAddress
     * stored. The point is cleared, while MLS id, polygon and map-view data are left as they were.
     * suggestion must not be null.
     */
    public LocationSearchCriteria setLocationSuggestion(LocationSuggestion suggestion) {
        setLatLong(null);
        setAddress(Locations.getSelectedLocationAddress(suggestion));
        setCounty(suggestion.getCounty());

        if (suggestion.getNeighborhood() == null) {
            setNeighborhood(null);
        } else {
            setNeighborhood(suggestion.getNeighborhood());
        }

        if (suggestion.isStreet()) {
            setNeighborhood(suggestion.getStreet());
        }

        if (suggestion.isPark()) {
            setNeighborhood(suggestion.getPark());
        }

        if (suggestion.isUniversity()) {
            setNeighborhood(suggestion.getUniversity());
        }

        if (suggestion.isState()) {
            setState(suggestion.getState());
        }

        // The method is chosen from the suggestion by Locations after the address setters, so
        // nothing below overwrites it.
        setSearchMethod(Locations.getSearchMethod(suggestion));

        setHasCatchment(suggestion.hasCatchment());

        setSchoolName(suggestion.getSchool());
        setSchoolId(suggestion.getSchoolId());
        setSchoolDistrictId(suggestion.getSchoolDistrictId());
        setSchoolDistrictName(suggestion.getSchoolDistrict());

        setSlugId(suggestion.getSlugId());
        setCitySlugId(suggestion.getCitySlugId());

        setCountyNeededForUnique(suggestion.isCountyNeededForUniq());

        setLocation(suggestion);
        setGeoType(suggestion.getAreaType());
        return this;
    }

    private void setLocation(LocationSuggestion suggestion) {
        // Derives the location text from the whole suggestion through its converter.
        location = LocationSuggestionToSearchLocationConverter.INSTANCE.parseSearchLocation(suggestion);
    }

    /**
     * The seed receives only the five slug and location fields plus the current map center; every
     * other field of searchParams reaches the result only through the converter.
     */
    public static LocationSearchCriteria createLocationCriteriaFromSearchParams(LocationSearchCriteria searchParams) {
        LocationSearchCriteria seed = new LocationSearchCriteria().copySearchParams(searchParams);
        seed.currentMapCenter = searchParams.currentMapCenter;
        return SearchParamsToLocationSearchCriteriaConverter.INSTANCE.createLocationSearchCriteriaFromSearchParams(seed);
    }

    /**
     * Order matters here: the method is chosen first from the parsed points, map-view data must
     * exist before the default radius check, and the commute checks run last so COMMUTE overrides
     * any earlier method. The point is kept only for exactly one parsed point and the polygon only
     * for more than one. Fields a saved search does not carry (formattedAddress, searchAreaId,
     * country, intersection) keep their previous values.
     */
    public void applySavedSearch(ISearch search) {
        final LatLong[] latLongLocations = LatLongUtils.parseLatLongPoints(search.getSearchPoints());
        searchMethod = getSearchMethodFromResource(search, latLongLocations);

        countyNeededForUnique = search.countyNeededForUnique();

        slugId = search.getSlugId();
        citySlugId = search.getCitySlugId();
        location = search.getLocation();
        geoType = search.getGeoType();
        city = normalizeNull(search.getCity());
        mSchoolId = search.getSchoolId();
        // Catchment is read only for school searches; without a school id the previous value
        // stays.
        if (mSchoolId != null) {
            hasCatchment = search.hasCatchment();
        }
        // School and district names are replaced only when the saved search has one, while the ids
        // are always replaced.
        if (search.getSchoolName() != null) {
            mSchoolName = search.getSchoolName();
        }

        mSchoolDistrictId = search.getSchoolDistrictId();
        if (search.getSchoolDistrictName() != null) {
            mSchoolDistrictName = search.getSchoolDistrictName();
        }

        neighborhood = normalizeNull(search.getNeighborhood());
        state = normalizeNull(search.getStateCode());
        county = normalizeNull(search.getCounty());
        postalCode = normalizeNull(search.getZipCode());

        latLong = latLongLocations.length == 1 ? latLongLocations[0] : null;

        if (search.getRadius() != null) {
            radiusInMile = search.getRadius();
        } else {
            radiusInMile = 0;
        }
        mlsid = search.getMlsId();
        // A null saved street leaves the current street; the value "unknown" clears it.
        if (search.getStreet() != null) {
            street = normalizeStreet(search.getStreet());
        }

        if (Strings.isNullOrEmpty(city))
            city = normalizeNull(search.getCity());

        // A missing or empty state code falls back to the saved state value.
        if (Strings.isNullOrEmpty(state))
            state = normalizeNull(search.getState());

        if (Strings.isNullOrEmpty(postalCode))
            postalCode = normalizeNull(search.getZipCode());

        // Empties the existing list object in place, so a list handed in through setSearchPolygon
        // is emptied as well; the field must be non-null here.
        mSearchPolygon.clear();
        if (latLongLocations.length > 1) {
            Collections.addAll(mSearchPolygon, latLongLocations);
        }

        String customPolygon = search.getSketchPoints();
        if (customPolygon != null) {
            // Sketch strings starting with three brackets lose one nesting level: "(((1 2)))"
            // becomes "((1 2))", since each non-overlapping "((" turns into "(" and each "))" into
            // ")".
            if (customPolygon.startsWith("(((")) {
                customPolygon = customPolygon.replace("((", "(");
                customPolygon = customPolygon.replace("))", ")");
            }
            // With a sketch, the map-view data gets the sketch and the parsed points; with only a
            // center, neither; with neither, the previous map-view data stays.
            mapViewCriteria = MapViewSearchCriteria.fromSavedResource(customPolygon,
                    latLongLocations, search.getLatSpan(), search.getLonSpan(), search.getCenter());
        } else if (search.getCenter() != null) {
            mapViewCriteria = MapViewSearchCriteria.fromSavedResource(null, null,
                    search.getLatSpan(), search.getLonSpan(), search.getCenter());
        }

        // A radius search with map data but no stored radius gets the default radius.
        if (radiusInMile == 0 && searchMethod.equals(SearchMethod.RADIUS) && mapViewCriteria != null) {
            radiusInMile = DEFAULT_RADIUS_MILES;
        }

        // The first parsed center point becomes the current map center; an unparsable center
        // leaves the previous value.
        if (search.getCenter() != null) {
            LatLong[] result = LatLongUtils.parseLatLongPoints(search.getCenter());
            if (result.length > 0) {
                currentMapCenter = result[0];
            }
        }

        // A commute search needs address, coordinates, travel time and traffic flag all present,
        // and is read this way only for models other than the commute room model, which is handled
        // below with its own getters and does not set the transportation type.
        if (!Strings.isNullOrEmpty(search.getCommuteAddress()) &&
                !Strings.isNullOrEmpty(search.getCommuteLatLong()) &&
                search.getCommuteTravelTime() != null &&
                search.isCommuteWithTraffic() != null &&
                !(search instanceof CommuteSearchRoomModel)) {
            searchMethod = SearchMethod.COMMUTE;
            final GooglePlace googlePlace = new GooglePlace();
            googlePlace.setAddress(search.getCommuteAddress());
            googlePlace.setLatLng(LatLongUtils.parseLatLong(search.getCommuteLatLong()));
            commutePlace = googlePlace;
            commuteTravelTime = search.getCommuteTravelTime();
            commuteTransportationType = search.getTransportationType();
        }

        if (search instanceof CommuteSearchRoomModel) {
            final CommuteSearchRoomModel commuteSearch = (CommuteSearchRoomModel) search;
            commutePlace = commuteSearch.getCommutePlace();
            commuteTravelTime = commuteSearch.getCommuteTravelTime2();
        }
    }

    /**
     * Rules are tried in order and the first match wins: commute model, MLS id, one point
     * (RADIUS), several points, school, district, street with ZIP (ADDRESS), ZIP, county with
     * state and no city, university, park, street area types, city-like fields, then STATE when
     * city, county, neighborhood and ZIP are all empty. A county with no state and no address
     * matches nothing and throws IllegalArgumentException.
     */
    public static SearchMethod getSearchMethodFromResource(ISearch search, LatLong[] latLongLocations) {

        if (search instanceof CommuteSearchRoomModel) {
            return SearchMethod.COMMUTE;
        }

        if (!Strings.isNullOrEmpty(search.getMlsId())) {
            return SearchMethod.MLSID;
        } else if (latLongLocations.length == 1) {
            return SearchMethod.RADIUS;
        } else if (latLongLocations.length > 1) {
            // Four or more points whose first four alternate shared latitude and longitude form an
            // axis-aligned rectangle, such as (1,2),(1,5),(3,5),(3,2), and count as VIEWPORT; any
            // other shape is SAVED_DRAWN. The checks use exact double equality.
            if (latLongLocations.length >= 4 &&
                    latLongLocations[0].getLatitude() == latLongLocations[1].getLatitude() &&
                    latLongLocations[1].getLongitude() == latLongLocations[2].getLongitude() &&
                    latLongLocations[2].getLatitude() == latLongLocations[3].getLatitude() &&
                    latLongLocations[3].getLongitude() == latLongLocations[0].getLongitude()) {
                return SearchMethod.VIEWPORT;
            } else {
                return SearchMethod.SAVED_DRAWN;
            }
        } else if (Strings.isNonEmpty(search.getSchoolId()) || (Strings.isNonEmpty(search.getSchoolName()))) {
            return SearchMethod.SCHOOL;
        } else if (Strings.isNonEmpty(search.getSchoolDistrictId()) || (Strings.isNonEmpty(search.getSchoolDistrictName()))) {
            return SearchMethod.SCHOOL_DISTRICT;
        } else if (!Strings.isNullOrEmpty(search.getStreet()) && !Strings.isNullOrEmpty(search.getZipCode())) {
            return SearchMethod.ADDRESS;
        } else if (!Strings.isNullOrEmpty(search.getZipCode())) {
            return SearchMethod.ZIPCODE;
        } else if (!Strings.isNullOrEmpty(search.getCounty()) && !Strings.isNullOrEmpty(search.getState()) && Strings.isNullOrEmpty(search.getCity())) {
            return SearchMethod.COUNTY;
        } else if (search.getGeoType() != null && search.getGeoType().equalsIgnoreCase(LocationType.UNIVERSITY.name())) {
            return SearchMethod.UNIVERSITY;
        } else if (search.getGeoType() != null && search.getGeoType().equalsIgnoreCase(LocationType.PARK.name())) {
            return SearchMethod.PARK;
        } else if (search.getGeoType() != null && search.getGeoType().equalsIgnoreCase(LocationType.STREET.name())) {
            return SearchMethod.STREET;
        } else if (!Strings.isNullOrEmpty(search.getCity()) || !Strings.isNullOrEmpty(search.getNeighborhood()) || !Strings.isNullOrEmpty(search.getZipCode())) {
            return SearchMethod.CITY;
        } else if (Strings.isNullOrEmpty(search.getCity()) && Strings.isNullOrEmpty(search.getCounty()) && Strings.isNullOrEmpty(search.getNeighborhood()) && Strings.isNullOrEmpty(search.getZipCode())) {
            return SearchMethod.STATE;
        } else if (!Strings.isNullOrEmpty(search.getAddress())) {
            return SearchMethod.COUNTY;
        } else {
            throw new IllegalArgumentException("Unknown searchmethod for LocationCriteria: " + search.toString());
        }
    }

    /**
     * Turns the text "null", in any letter case, into a real null; other values pass through.
     */
    private static String normalizeNull(String value) {
        return "null".equalsIgnoreCase(value) ? null : value;
    }

    /**
     * Turns "unknown", in any letter case, into null; the value must not be null.
     */
    private static String normalizeStreet(String streetValue) {
        return streetValue.equalsIgnoreCase("unknown") ? null : streetValue;
    }

    /**
     * Overwrites street, city, state, county and postal code even when the Address lacks them, so
     * missing parts become null; a null locality falls back to the sub-locality. The search method
     * is not changed. address must not be null.
     */
    public LocationSearchCriteria setAddress(Address address) {
        street = address.getAddressLine(0);
        city = address.getLocality();

        if (city == null) {
            city = address.getSubLocality();
        }

        state = address.getAdminArea();
        county = address.getSubAdminArea();
        postalCode = address.getPostalCode();
        formattedAddress = "";

        return this;
    }

    /**
     * Also switches the search to MLSID.
     */
    public LocationSearchCriteria setMlsid(String mlsid) {
        searchMethod = SearchMethod.MLSID;
        this.mlsid = mlsid;
        return this;
    }

    /**
     * Also switches the search to PROPERTY_ID.
     */
    public LocationSearchCriteria setPropertyId(String propertyId) {
        searchMethod = SearchMethod.PROPERTY_ID;
        this.propertyId = propertyId;
        return this;
    }

    public LocationSearchCriteria setLatLong(LatLong latLong) {
        this.latLong = latLong;
        return this;
    }

    public LocationSearchCriteria setSearchMethod(SearchMethod searchMethod) {
        this.searchMethod = searchMethod;
        return this;
    }

    public LocationSearchCriteria setRadius(float radiusInMile) {
        this.radiusInMile = radiusInMile;
        return this;
    }

    public LocationSearchCriteria setMapHeight(int mapHeight) {
        this.mapHeight = mapHeight;
        return this;
    }

    public LocationSearchCriteria setMapWidth(int mapWidth) {
        this.mapWidth = mapWidth;
        return this;
    }

    public LocationSearchCriteria setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public LocationSearchCriteria setLocationBoundaries(LatLongGeometry boundaries) {
        this.mLocationBoundaries = boundaries;
        return this;
    }

    public LocationSearchCriteria setViewPortBoundsTopLeft(LatLong viewPortBoundsTopLeft) {
        this.viewPortBoundsTopLeft = viewPortBoundsTopLeft;
        return this;
    }


    public LocationSearchCriteria setViewPortBoundsBottomRight(
            LatLong viewPortBoundsBottomRight) {
        this.viewPortBoundsBottomRight = viewPortBoundsBottomRight;
        return this;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public int getSearchAreaId() {
        return searchAreaId;
    }

    public float getRadius() {
        return radiusInMile;
    }

    public LatLong getLatLong() {
        return latLong;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    public int getMapWidth() {
        return mapWidth;
    }

    /**
     * Returns the live list, so changes by the caller affect this criteria and its equality.
     */
    public List<LatLong> getSearchPolygon() {
        return mSearchPolygon;
    }

    public LocationSearchCriteria setSearchPolygon(List<LatLong> searchPolygon) {
        mSearchPolygon = searchPolygon;
        return this;
    }

    /**
     * Afterwards isPolygonSearch is false and getDrawnPolygon can return null for polygon methods.
     */
    public LocationSearchCriteria clearSearchPolygon() {
        mSearchPolygon = null;
        return this;
    }

    public String getStreet() {
        return street;
    }

    public String getSchoolDistrictId() {
        return mSchoolDistrictId;
    }

    public void setSchoolDistrictId(String id) {
        mSchoolDistrictId = id;
    }

    public String getSchoolDistrictName() {
        return mSchoolDistrictName;
    }

    public void setSchoolDistrictName(String name) {
        mSchoolDistrictName = name;
    }

    public String getSchoolId() {
        return mSchoolId;
    }

    public void setSchoolId(String schoolId) {
        mSchoolId = schoolId;
    }

    public String getSchoolName() {
        return mSchoolName;
    }

    public void setSchoolName(String name) {
        mSchoolName = name;
    }

    public boolean isHasCatchment() {
        return hasCatchment;
    }

    public void setHasCatchment(boolean hasCatchment) {
        this.hasCatchment = hasCatchment;
    }

    public SearchMethod getSearchMethod() {
        return searchMethod;
    }

    public String getMlsid() {
        return mlsid;
    }

    public String getPropertyId() {
        return propertyId;
    }

    /**
     * Formats the criteria as an address string for display.
     */
    public String getFormattedAddress() {
        // Tries in order: a stored formatted address, a street that already contains both city and
        // postal code (for example "1 Main St, Austin, TX 78701"), the location text, then street
        // fragment plus city and state fragment. The street is never returned alone when the city
        // and state fragment is empty; the result is then "".
        if (Strings.isNonEmpty(formattedAddress)) {
            return formattedAddress;
        }
        if (Strings.isNonEmpty(street) && city != null && postalCode != null && street.contains(city) && street.contains(postalCode)) {
            return street;
        }
        if (Strings.isNonEmpty(location)) {
            return location;
        }
        String cityStateZipFragment = getCityStateAndPostalFragment();
        if (Strings.isNonEmpty(cityStateZipFragment)) {
            return getStreetFragment() + cityStateZipFragment;
        } else {
            return "";
        }
    }

    public LatLong getCurrentMapCenter() {
        return currentMapCenter;
    }

    public void setCurrentMapCenter(LatLong currentMapCenter) {
        this.currentMapCenter = currentMapCenter;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public LatLong getViewPortBoundsTopLeft() {
        return viewPortBoundsTopLeft;
    }

    public LatLong getViewPortBoundsBottomRight() {
        return viewPortBoundsBottomRight;
    }

    public String getSlugId() {
        return slugId;
    }

    public LocationSearchCriteria setSlugId(String slugId) {
        this.slugId = slugId;
        return this;
    }

    /**
     * True for any LocationSearchCriteria whose radius matches, and also whenever either side has
     * a point regardless of radius; no other field is compared.
     */
    public boolean filtersEquals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof LocationSearchCriteria)) return false;

        LocationSearchCriteria that = (LocationSearchCriteria) o;
        return (radiusInMile == that.radiusInMile || latLong != null || that.latLong != null);
    }

    /**
     * Uses getClass, so subclasses never equal this class. School and district searches compare
     * only id or name, as the comment below says; all other methods compare the listed fields,
     * while county, neighborhood, formattedAddress, slug fields, commute fields and zoom level are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationSearchCriteria that = (LocationSearchCriteria) o;
        // School and district searches need the same search method on both sides, then compare
        // only the id or the name and skip every other field.
        if ((searchMethod == SearchMethod.SCHOOL || searchMethod == SearchMethod.SCHOOL_DISTRICT)
                && that.searchMethod != searchMethod) return false;
        if (searchMethod == SearchMethod.SCHOOL) {
            return (mSchoolId != null && mSchoolId.equals(that.mSchoolId)) || (mSchoolName != null && mSchoolName.equals(that.mSchoolName));
        } else if (searchMethod == SearchMethod.SCHOOL_DISTRICT) {
            return (mSchoolDistrictId != null && mSchoolDistrictId.equals(that.mSchoolDistrictId)) || (mSchoolDistrictName != null && mSchoolDistrictName.equals(that.mSchoolDistrictName));
        }

        // Both radii are float fields widened to double for Double.compare.
        if (Double.compare(that.radiusInMile, radiusInMile) != 0) return false;
        if (searchAreaId != that.searchAreaId) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (country != null ? !country.equals(that.country) : that.country != null) return false;
        if (intersection != null ? !intersection.equals(that.intersection) : that.intersection != null)
            return false;
        if (latLong != null ? !latLong.equals(that.latLong) : that.latLong != null) return false;
        if (mapViewCriteria != null ? !mapViewCriteria.equals(that.mapViewCriteria) : that.mapViewCriteria != null)
            return false;
        if (mlsid != null ? !mlsid.equals(that.mlsid) : that.mlsid != null) return false;
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        if (searchMethod != that.searchMethod) return false;
        if (mSearchPolygon != null ? !mSearchPolygon.equals(that.mSearchPolygon) : that.mSearchPolygon != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        return street != null ? street.equals(that.street) : that.street == null;
    }

    /**
     * School and district searches compare only ids and return before the method check, so only
     * this side's method decides, and this side's id must be non-null. Everything else requires
     * equal methods and then compares per method as below.
     */
    @Override
    public boolean quasiEquals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof LocationSearchCriteria)) return false;

        LocationSearchCriteria that = (LocationSearchCriteria) o;

        if (searchMethod == SearchMethod.SCHOOL) {
            return mSchoolId.equals(that.mSchoolId);
        } else if (searchMethod == SearchMethod.SCHOOL_DISTRICT) {
            return mSchoolDistrictId.equals(that.mSchoolDistrictId);
        }
        if (searchMethod != that.searchMethod) return false;

        // Polygon-based searches ignore the radius; all others compare it rounded.
        if (searchMethod != SearchMethod.SAVED_DRAWN &&
                searchMethod != SearchMethod.USER_DRAWN &&
                searchMethod != SearchMethod.SCHOOL_LEGACY &&
                searchMethod != SearchMethod.VIEWPORT &&
                Math.round(radiusInMile) != Math.round(that.radiusInMile)) {
            return false;
        }

        // Optional text fields only mismatch when both sides are present and differ.
        if (searchMethod == SearchMethod.RADIUS && latLong != null && that.latLong != null) {
            // Radius search centers may differ by a small distance.
            double distance = MapUtil.approxDistance(latLong, that.latLong);
            if (distance > 0.5) {
                return false;
            }
        } else {
            if (latLong != null ? !latLong.equals(that.latLong) : that.latLong != null) return false;
            // Area ids differ only when both are non-zero, and ZIP searches ignore them entirely.
            if (searchMethod != SearchMethod.ZIPCODE && (searchAreaId != 0 && that.searchAreaId != 0 && searchAreaId != that.searchAreaId))
                return false;

            if (searchMethod != SearchMethod.RADIUS && searchMethod != SearchMethod.ZIPCODE) {

                if (!Strings.equalIfBothPresent(city, that.city)) {
                    return false;
                }
                if (!Strings.equalIfBothPresent(country, that.country)) {
                    return false;
                }
                if (!Strings.equalIfBothPresent(intersection, that.intersection)) {
                    return false;
                }
            }
        }

        // Map-view data and polygons are compared exactly even here, so two searches differing
        // only in map spans are not quasi-equal.
        if (mapViewCriteria != null ? !mapViewCriteria.equals(that.mapViewCriteria) : that.mapViewCriteria != null)
            return false;


        if (!Strings.equalIfBothPresent(mlsid, that.mlsid)) {
            return false;
        }
        // Radius searches ignore postal code, and radius and ZIP searches also ignore street and
        // state.
        if (searchMethod != SearchMethod.RADIUS)
            if (!Strings.equalIfBothPresent(postalCode, that.postalCode)) {
                return false;
            }
        if (mSearchPolygon != null ? !mSearchPolygon.equals(that.mSearchPolygon) : that.mSearchPolygon != null)
            return false;

        if (searchMethod != SearchMethod.RADIUS && searchMethod != SearchMethod.ZIPCODE) {
            if (!Strings.equalIfBothPresent(street, that.street)) {
                return false;
            }
            if (!Strings.equalIfBothPresent(state, that.state)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // School and district searches are equal on id or name alone, so they hash by method only.
        if (searchMethod == SearchMethod.SCHOOL || searchMethod == SearchMethod.SCHOOL_DISTRICT) {
            return searchMethod.hashCode();
        }
        // Hashes the same fields that equals compares, with the usual 31 multiplier, so equal
        // criteria hash alike.
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + searchAreaId;
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (intersection != null ? intersection.hashCode() : 0);
        result = 31 * result + (latLong != null ? latLong.hashCode() : 0);
        long temp;
        // The float radius is widened to double and its 64 bits are folded into an int the way
        // Double.hashCode does; a zero radius contributes 0.
        temp = radiusInMile != 0 ? Double.doubleToLongBits(radiusInMile) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (mSearchPolygon != null ? mSearchPolygon.hashCode() : 0);
        result = 31 * result + (mlsid != null ? mlsid.hashCode() : 0);
        result = 31 * result + (searchMethod != null ? searchMethod.hashCode() : 0);
        result = 31 * result + (mapViewCriteria != null ? mapViewCriteria.hashCode() : 0);
        return result;
    }

    /**
     * Omits the slug fields, neighborhood, school and district names and commute fields.
     */
    @Override
    public String toString() {
        return "LocationSearchCriteria{" +
                "mSchoolId='" + mSchoolId + '\'' +
                ", mSchoolDistrictId='" + mSchoolDistrictId + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", county='" + county + '\'' +
                ", country='" + country + '\'' +
                ", searchAreaId=" + searchAreaId +
                ", intersection='" + intersection + '\'' +
                ", latLong=" + latLong +
                ", radiusInMile=" + radiusInMile +
                ", mapHeight=" + mapHeight +
                ", mapWidth=" + mapWidth +
                ", postalCode='" + postalCode + '\'' +
                ", street='" + street + '\'' +
                ", formattedAddress='" + formattedAddress + '\'' +
                ", mSearchPolygon=" + mSearchPolygon +
                ", mlsid='" + mlsid + '\'' +
                ", searchMethod=" + searchMethod +
                ", mapViewCriteria=" + mapViewCriteria +
                ", mLocationBoundaries=" + mLocationBoundaries +
                ", viewPortBoundsTopLeft=" + viewPortBoundsTopLeft +
                ", viewPortBoundsBottomRight=" + viewPortBoundsBottomRight +
                ", mZoomLevel=" + mZoomLevel +
                '}';
    }

    public MapViewSearchCriteria getMapViewCriteria() {
        return mapViewCriteria;
    }

    public void setMapViewCriteria(MapViewSearchCriteria mapViewCriteria) {
        this.mapViewCriteria = mapViewCriteria;
    }

    /**
     * Plain average of the two corners: top-left (40, -75) and bottom-right (38, -73) give (39,
     * -74); null unless both corners are set.
     */
    public LatLong getViewPortBoundsCenter() {
        if (viewPortBoundsTopLeft != null && viewPortBoundsBottomRight != null) {
            return new LatLong((viewPortBoundsTopLeft.getLatitude() + viewPortBoundsBottomRight.getLatitude()) / 2,
                    (viewPortBoundsTopLeft.getLongitude() + viewPortBoundsBottomRight.getLongitude()) / 2);
        } else {
            return null;
        }
    }

    /**
     * Overwrites the address and school fields with the geocoding result, nulls included, then
     * picks the method from the location type. Checks use the stored values, so a CITY type with
     * an empty city falls through to later rules. The point is set only in the radius branch;
     * otherwise the previous point stays, as do polygon, map-view data, MLS id and slug fields.
     * Anything unmatched becomes ADDRESS.
     */
    public void applyParsedLocation(GeoLocation geoLocation) {
        String parsedCity = geoLocation.getCity();
        // Prefix the neighborhood to the city unless the city already carries one.
        if (parsedCity != null && !parsedCity.contains(NEIGHBOURHOOD_CITY_DELIMITER)
                && geoLocation.getNeighborhood() != null) {
            city = geoLocation.getNeighborhood() + NEIGHBOURHOOD_CITY_DELIMITER + parsedCity;
        } else {
            city = parsedCity;
        }
        // A null area id is stored as 0, which means none.
        searchAreaId = geoLocation.getSearchAreaId() != null ? geoLocation.getSearchAreaId() : 0;
        state = geoLocation.getStateCode();
        postalCode = geoLocation.getPostalCode();
        street = geoLocation.getStreet();
        country = geoLocation.getCountry();
        intersection = geoLocation.getIntersection();
        formattedAddress = geoLocation.getFormattedAddress();
        county = geoLocation.getCounty();
        mSchoolId = geoLocation.getSchool_id();
        hasCatchment = geoLocation.isHas_catchment();
        mSchoolDistrictId = geoLocation.getSchool_district_id();
        neighborhood = geoLocation.getNeighborhood();
        LocationType locationType = geoLocation.getType();
        Double latitude = geoLocation.getLatitude();
        Double longitude = geoLocation.getLongitude();

        if (locationType == LocationType.STREET && Strings.isNonEmpty(street)) {
            searchMethod = SearchMethod.ADDRESS;
        } else if ((locationType == LocationType.CITY && Strings.isNonEmpty(city))
                || (locationType == LocationType.NEIGHBORHOOD && Strings.isNonEmpty(neighborhood))) {
            searchMethod = SearchMethod.CITY;
        } else if (locationType == LocationType.POSTAL_CODE && Strings.isNonEmpty(postalCode)) {
            searchMethod = SearchMethod.ZIPCODE;
        } else if (locationType == LocationType.COUNTY && Strings.isNonEmpty(county)) {
            searchMethod = SearchMethod.COUNTY;
        } else if (locationType == LocationType.STATE && Strings.isNullOrEmpty(city)) {
            searchMethod = SearchMethod.STATE;
        } else if (locationType == LocationType.SCHOOL && Strings.isNonEmpty(mSchoolId)) {
            searchMethod = SearchMethod.SCHOOL;
        } else if (locationType == LocationType.SCHOOL_DISTRICT && Strings.isNonEmpty(mSchoolDistrictId)) {
            searchMethod = SearchMethod.SCHOOL_DISTRICT;
        } else if (latitude != null && longitude != null && Strings.isNonEmpty(street)) {
            latLong = new LatLong(geoLocation.getLatitude(), geoLocation.getLongitude());
            searchMethod = SearchMethod.RADIUS;
        } else {
            searchMethod = SearchMethod.ADDRESS;
        }
    }

    /**
     * Unlike the GeoLocation overload, this keeps the city unprefixed, leaves area id and
     * intersection untouched, and sets the neighborhood only for university, park and street
     * types. STATE types store the state value, others the state code. A street type with a street
     * becomes ADDRESS and without one STREET; countyNeededForUnique changes only for city results.
     */
    public void applyParsedLocation(LocationSuggestion parsedLocationSuggestion) {

        city = parsedLocationSuggestion.getCity();
        postalCode = parsedLocationSuggestion.getPostalCode();
        street = parsedLocationSuggestion.getStreet();
        country = parsedLocationSuggestion.getCountry();
        formattedAddress = parsedLocationSuggestion.getFormattedAddress();
        county = parsedLocationSuggestion.getCounty();
        mSchoolName = parsedLocationSuggestion.getSchool();
        mSchoolId = parsedLocationSuggestion.getSchoolId();
        hasCatchment = parsedLocationSuggestion.hasCatchment();
        mSchoolDistrictId = parsedLocationSuggestion.getSchoolDistrictId();
        mSchoolDistrictName = parsedLocationSuggestion.getSchoolDistrict();
        LocationType locationType = parsedLocationSuggestion.getLocationType();
        if (locationType == LocationType.UNIVERSITY) {
            neighborhood = parsedLocationSuggestion.getUniversity();
        }
        if (locationType == LocationType.PARK) {
            neighborhood = parsedLocationSuggestion.getPark();
        }
        if (locationType == LocationType.STREET) {
            neighborhood = parsedLocationSuggestion.getStreet();
        }
        if (locationType == LocationType.STATE) {
            state = parsedLocationSuggestion.getState();
        } else {
            state = parsedLocationSuggestion.getStateCode();
        }

        Double latitude = null;
        Double longitude = null;
        if (parsedLocationSuggestion.getCentroid() != null) {
            latitude = parsedLocationSuggestion.getCentroid().getLatitude();
            longitude = parsedLocationSuggestion.getCentroid().getLongitude();
        }
        if (locationType == LocationType.STREET && Strings.isNonEmpty(street)) {
            searchMethod = SearchMethod.ADDRESS;
        } else if (locationType == LocationType.CITY && Strings.isNonEmpty(city)) {
            searchMethod = SearchMethod.CITY;
            countyNeededForUnique = parsedLocationSuggestion.isCountyNeededForUniq();
        } else if (locationType == LocationType.STREET) {
            searchMethod = SearchMethod.STREET;
        } else if (locationType == LocationType.UNIVERSITY) {
            searchMethod = SearchMethod.UNIVERSITY;
        } else if (locationType == LocationType.PARK) {
            searchMethod = SearchMethod.PARK;
        } else if (locationType == LocationType.POSTAL_CODE && Strings.isNonEmpty(postalCode)) {
            searchMethod = SearchMethod.ZIPCODE;
        } else if (locationType == LocationType.COUNTY && Strings.isNonEmpty(county)) {
            searchMethod = SearchMethod.COUNTY;
        } else if (locationType == LocationType.STATE && Strings.isNullOrEmpty(city)) {
            searchMethod = SearchMethod.STATE;
        } else if (locationType == LocationType.SCHOOL && Strings.isNonEmpty(mSchoolId)) {
            searchMethod = SearchMethod.SCHOOL;
        } else if (locationType == LocationType.SCHOOL_DISTRICT && Strings.isNonEmpty(mSchoolDistrictId)) {
            searchMethod = SearchMethod.SCHOOL_DISTRICT;
        } else if (latitude != null && longitude != null && Strings.isNonEmpty(street)) {
            // The centroid must be non-null here, which the latitude and longitude checks above
            // guarantee.
            latLong = new LatLong(parsedLocationSuggestion.getCentroid().getLatitude(), parsedLocationSuggestion.getCentroid().getLongitude());
            searchMethod = SearchMethod.RADIUS;
        } else {
            searchMethod = SearchMethod.ADDRESS;
        }
    }

    /**
     * Unset or non-positive levels fall back to 16; for example 0 or -3 both return 16.
     */
    public int getZoomLevel() {
        if (mZoomLevel <= 0) {
            return LATLONG_ZOOMLEVEL_SEARCH_THRESHOLD;
        }
        return mZoomLevel;

    }

    public LocationSearchCriteria setZoomLevel(int zoomLevel) {
        this.mZoomLevel = zoomLevel;
        return this;
    }

    /**
     * Copies references to the five slug and location fields only; other fields of both objects
     * are untouched.
     */
    public LocationSearchCriteria copySearchParams(LocationSearchCriteria searchParams) {
        this.slugId = searchParams.slugId;
        this.citySlugId = searchParams.citySlugId;
        this.location = searchParams.location;
        this.geoType = searchParams.geoType;
        this.countyNeededForUnique = searchParams.countyNeededForUnique;

        return this;
    }

    /**
     * super.clone copies every field; the polygon, map-view data and viewport corners are then
     * replaced with copies, while the point, location boundaries and commute place stay shared
     * with the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        LocationSearchCriteria clone = (LocationSearchCriteria) super.clone();

        if (latLong != null)
            clone.latLong = latLong;
        if (mSearchPolygon != null) {
            clone.mSearchPolygon = PolygonUtils.clone(mSearchPolygon);
        }
        if (mapViewCriteria != null)
            clone.mapViewCriteria = (MapViewSearchCriteria) mapViewCriteria.clone();
        if (mLocationBoundaries != null) {
            clone.mLocationBoundaries = mLocationBoundaries;
        }
        if (viewPortBoundsTopLeft != null) {
            clone.viewPortBoundsTopLeft = new LatLong(viewPortBoundsTopLeft.getLatitude(), viewPortBoundsTopLeft.getLongitude());
        }
        if (viewPortBoundsBottomRight != null) {
            clone.viewPortBoundsBottomRight = new LatLong(viewPortBoundsBottomRight.getLatitude(), viewPortBoundsBottomRight.getLongitude());
        }

        if (mLocationBoundaries != null) {
            clone.mLocationBoundaries = mLocationBoundaries;
        }
        return clone;
    }

    public GooglePlace getCommutePlace() {
        return commutePlace;
    }

    public void setCommutePlace(GooglePlace commutePlace) {
        this.commutePlace = commutePlace;
    }

    public int getCommuteTravelTime() {
        return commuteTravelTime;
    }

    public void setCommuteTravelTime(int commuteTravelTime) {
        this.commuteTravelTime = commuteTravelTime;
    }

    public String getCommuteTransportationType() {
        return commuteTransportationType;
    }

    public String getCitySlugId() {
        return citySlugId;
    }

    public LocationSearchCriteria setCitySlugId(String citySlugId) {
        this.citySlugId = citySlugId;
        return this;
    }

    public Boolean getCountyNeededForUnique() {
        return countyNeededForUnique;
    }

    public LocationSearchCriteria setCountyNeededForUnique(Boolean countyNeededForUnique) {
        this.countyNeededForUnique = countyNeededForUnique;
        return this;
    }

    public LocationSearchCriteria setGeoType(String geoType) {
        this.geoType = geoType;
        return this;
    }

    public String getGeoType() {
        return geoType;
    }

    public String getLocation() {
        return location;
    }

    public LocationSearchCriteria setLocation(String location) {
        this.location = location;
        return this;
    }

    /**
     * Polygon searches prefer the drawn polygon from map-view data and fall back to the search
     * polygon; radius searches return a one-point list of the center, or null without one; every
     * other method returns null.
     */
    public List<LatLong> getDrawnPolygon() {
        if (isPolygonSearch()) {
            List<LatLong> drawnLocations = null;
            if (mapViewCriteria != null) {
                drawnLocations = mapViewCriteria.getDrawnPolygon();
            }
            if (drawnLocations == null || drawnLocations.isEmpty()) {
                drawnLocations = mSearchPolygon;
            }
            return drawnLocations;
        } else if (isRadiusSearch()) {
            List<LatLong> drawnPolygon = null;
            LatLong latLong = getLatLong();
            if (latLong != null) {
                drawnPolygon = new ArrayList<>();
                drawnPolygon.add(latLong);
            }
            return drawnPolygon;
        }

        return null;
    }

    public LatLongGeometry getLocationBoundaries() {
        return mLocationBoundaries;
    }

}
