/*
 * Holds the location part of a property search: a SearchMethod plus the fields that method uses,
 * such as city, state, postal code, street, a point with a radius in miles, a polygon, an MLS id,
 * or the map view it was sketched on. Instances come from the static factories or from one of
 * three loaders: applyLocationJson for a server location object, applySavedSearch for a
 * saved-search resource, and applyRecentSearchJson, the inverse of toRecentSearchJson. Several
 * setters also switch searchMethod. equals and hashCode compare every field, while quasiEquals
 * compares only what matters for the current method.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;
import android.location.Address;

import com.belvelix.realtorlib.map.MapBoundaries;
import com.belvelix.realtorlib.service.SavedSearchesService;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.Parsers;
import com.belvelix.realtorlib.util.QuasiComparable;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtorlib.view.Polygon;

import java.io.Serializable;
import java.util.Locale;

@SuppressLint("FieldGetter")
public class LocationCriteria implements Serializable, QuasiComparable {
    /**
     * Fallback radius used by applyRecentSearchJson when the JSON has no "radius" entry.
     */
    public static final double DEFAULT_RADIUS = 1.0;
    private static final long serialVersionUID = 1L;
    static final String LOG_TAG = LocationCriteria.class.getSimpleName();
    public final static String NEIGHBHORHOOD_CITY_DELIMITER = " - ";

    private String city;
    private int searchAreaId;
    private String state;
    private String country;
    private String intersection;
    private LatLong latLong;
    /**
     * Radius in miles. It starts at 1, is 0 for fromPointAndMapData, and applySavedSearch may
     * derive it from the map height.
     */
    private double radiusInMile = 1;
    private String postalCode;
    private String street;
    /**
     * Created non-null so that applySavedSearch can clear and refill it in place.
     * applyRecentSearchJson replaces it with whatever Polygon.fromSavedJson returns.
     */
    private Polygon searchPolygon = new Polygon();
    private String mlsid;
    private com.belvelix.realtorlib.search.SearchMethod searchMethod = SearchMethod.RADIUS;
    private MapViewCriteria mapViewCriteria;
    /**
     * True for sketched searches. The map factories and the drawn-polygon checks in the loaders
     * set it; only setLatLong clears it.
     */
    private boolean isDrawn;


    /**
     * @param latitudeSpan  in degree
     * @param longitudeSpan in degree
     */
    public static LocationCriteria fromPolygonAndMapData(LatLong center, double latitudeSpan, double longitudeSpan, Polygon searchPolygon, Polygon drawnPolygon) {
        // The searchPolygon drives the query, while the drawnPolygon is kept only inside the map
        // view for redisplay.
        LocationCriteria searchCriteria = new LocationCriteria();
        searchCriteria.searchPolygon = searchPolygon;
        searchCriteria.searchMethod = SearchMethod.POLYGON;
        searchCriteria.isDrawn = true;
        searchCriteria.mapViewCriteria = new MapViewCriteria(latitudeSpan, longitudeSpan, center, drawnPolygon);
        return searchCriteria;
    }

    public static LocationCriteria fromPointAndMapData(LatLong center, double latitudeSpan, double longitudeSpan, LatLong point) {
        LocationCriteria searchCriteria = new LocationCriteria();
        searchCriteria.searchMethod = SearchMethod.RADIUS;
        searchCriteria.latLong = point;
        // A radius of 0 marks a bare tapped point. applySavedSearch replaces a 0 radius with one
        // derived from the map height.
        searchCriteria.radiusInMile = 0;
        searchCriteria.isDrawn = true;
        searchCriteria.mapViewCriteria = new MapViewCriteria(latitudeSpan, longitudeSpan, center, null);
        return searchCriteria;
    }

    public static LocationCriteria fromLatLong(LatLong latLong) {
        LocationCriteria searchCriteria = new LocationCriteria();
        // setLatLong also forces RADIUS and clears isDrawn, so this criteria keeps the default
        // 1-mile radius and is not treated as drawn.
        searchCriteria.setLatLong(latLong);
        return searchCriteria;
    }

    public String getCity() {
        return city;
    }

    public int getSearchAreaId() {
        return searchAreaId;
    }

    public String getState() {
        return state;
    }

    /**
     * Note that this just based on the search method
     *
     * @return true if this location was set based on a city and state, rather than zip code or an address
     */
    public boolean isCityStateSearch() {
        return SearchMethod.CITY.equals(searchMethod);
    }

    public String getCountry() {
        return country;
    }

    public String getIntersection() {
        return intersection;
    }

    public void setLatLong(LatLong latLong) {
        // Setting a point always switches to a radius search and marks it as not sketched,
        // whatever the previous method was.
        this.searchMethod = SearchMethod.RADIUS;
        this.latLong = latLong;
        this.isDrawn = false;
    }

    public LatLong getLatLong() {
        return latLong;
    }

    public void setRadius(double radius) {
        this.radiusInMile = radius;
    }

    public double getRadius() {
        return radiusInMile;
    }

    public boolean isRadiusSearch() {
        return SearchMethod.RADIUS.equals(searchMethod);
    }

    public boolean isFullAddressSearch() {
        return SearchMethod.ADDRESS.equals(searchMethod);
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public boolean isPostalCodeSearch() {
        return SearchMethod.ZIPCODE.equals(searchMethod);
    }

    public String getStreet() {
        return street;
    }

    public SearchMethod getSearchMethod() {
        return searchMethod;
    }

    public void setAddress(Address address) {
        this.street = address.getAddressLine(0);
        this.city = address.getLocality();
        this.state = address.getAdminArea();
        this.postalCode = address.getPostalCode();
    }

    public void setAddress(LocationCriteria search) {
        // Copies the same four fields as the Address overload and leaves the other's search method
        // alone.
        this.street = search.street;
        this.city = search.city;
        this.state = search.state;
        this.postalCode = search.postalCode;
    }

    public String getFormattedAddress() {
        // Returns "" unless the city/state fragment is non-empty. For example, street "1 Oak St",
        // city "Austin", state "TX" and postal "78701" give "1 Oak St, Austin, TX 78701", while a
        // street with no city gives "".
        final String result;
        final String cityStatePostalFragment = getCityStateAndPostalFragment();
        if (Strings.isNonEmpty(cityStatePostalFragment)) {
            result = getStreetFragment() + cityStatePostalFragment;
        } else {
            result = "";
        }
        return result;
    }


    public void applyLocationJson(StrictJsonObject locationJson) throws JsonException {
        // Fills the address fields first, then chooses the method in a fixed order:
        // CityStateSearch wins, then PostalCodeSearch with a non-empty postal code, then
        // MatchedMethod 1 with a non-empty street, then a latitude/longitude pair with a non-empty
        // street, and otherwise CITY. latLong is assigned only in the radius branch, so other
        // branches keep any earlier point.
        StrictJsonObject cityStateJson = locationJson.getJsonObject("CityState");
        this.city = cityStateJson.getString("City");
        this.searchAreaId = cityStateJson.getInt("SearchAreaID");
        this.state = cityStateJson.getString("StateID");
        this.postalCode = locationJson.getString("PostalCode");
        this.country = locationJson.getString("Country");
        this.intersection = locationJson.optString("Intersection");
        this.street = locationJson.getString("Street");
        int geoMatchMethod = locationJson.optInt("MatchedMethod");
        boolean cityStateSearch = locationJson.getBoolean("CityStateSearch");
        if (cityStateSearch) {
            searchMethod = SearchMethod.CITY;
        } else if (locationJson.getBoolean("PostalCodeSearch") && postalCode != null && !postalCode.equals("")) {
            searchMethod = SearchMethod.ZIPCODE;
        } else if ((geoMatchMethod == 1) && !street.equals("")) {
            searchMethod = SearchMethod.ADDRESS;
        } else if (locationJson.has("Latitude") && locationJson.has("Longitude") && !street.equals("")) {
            latLong = new LatLong(locationJson.getDouble("Latitude"), locationJson.getDouble("Longitude"));
            searchMethod = SearchMethod.RADIUS;
        } else {
            searchMethod = SearchMethod.CITY;//default SearchMethod
        }
    }

    public void applySavedSearch(SavedSearchesService.SavedSearch savedResource) {
        // The "loc" string is preferred over "points". The number of parsed points then decides
        // the shape: one point means radius, more than one means polygon.
        SavedSearchesService.Query query = savedResource.query;
        String points;
        if (Strings.isNonEmpty(query.loc)) {
            points = query.loc;
        } else {
            points = query.points;
        }
        LatLong[] latLonPoints = LatLong.fromSavedResource(points);

        // This may throw IllegalArgumentException before any field has been changed, so a rejected
        // resource leaves this object as it was.
        searchMethod = getSearchMethodFromResource(savedResource, latLonPoints);
        city = normalizeNull(query.city);

        String neighbhorhood = normalizeNull(query.neighborhood);
        // The neighborhood is used only as a prefix to a non-empty city, giving "Mission - San
        // Francisco", for example.
        if (Strings.isNonEmpty(city) && Strings.isNonEmpty(neighbhorhood)) {
            city = neighbhorhood + NEIGHBHORHOOD_CITY_DELIMITER + city;
        }
        state = normalizeNull(query.state_code);
        postalCode = normalizeNull(query.postal_code);
        // Only a single point becomes latLong; polygon points go into searchPolygon below.
        this.latLong = (latLonPoints.length == 1) ? latLonPoints[0] : null;
        // An absent radius becomes 0, and 0 is the fallback passed to the parser for unparseable
        // text. That 0 can trigger the derived radius at the end of this method.
        this.radiusInMile = Strings.isNonEmpty(query.radius) ? Parsers.toDouble(query.radius, 0) : 0;
        this.mlsid = query.mls_id;

        if (savedResource.location_data != null) {
            // The street is taken only when location_data exists, and the literal "unknown"
            // becomes null. location_data then fills the city, state and postal code only where
            // the query left them blank.
            street = normalizeStreet(query.address);
            if (Strings.isEmptyOrWhiteSpace(city)) {
                city = normalizeNull(savedResource.location_data.city);
            }
            if (Strings.isEmptyOrWhiteSpace(state)) {
                state = normalizeNull(savedResource.location_data.state);
            }
            if (Strings.isEmptyOrWhiteSpace(postalCode)) {
                postalCode = normalizeNull(savedResource.location_data.zip_code);
            }
        }

        // Cleared first so that points from a previously applied search don't survive. A one-point
        // or zero-point search leaves the polygon empty.
        searchPolygon.clear();
        if (latLonPoints.length > 1) {
            for (LatLong point : latLonPoints) {
                searchPolygon.add(point);
            }
        }

        if (savedResource.sketch_data != null) {
            // Without sketch_data, mapViewCriteria keeps any earlier value.
            mapViewCriteria = MapViewCriteria.fromSavedResource(savedResource.sketch_data, latLonPoints);
        }

        if (mapViewCriteria != null && mapViewCriteria.getDrawnPolygon() != null) {
            // isDrawn is only ever set to true here, never reset to false.
            isDrawn = true;
        }

        if (radiusInMile == 0 && searchMethod.equals(SearchMethod.RADIUS) && mapViewCriteria != null) {
            //Note: if radius is zero/missing then calculate a radius as 0.15 of the map height
            double diameterInMile = MapUtil.oneDegreeLatitudeInMiles(MapUtil.toE6(mapViewCriteria.getMapCenterLatitude())) * mapViewCriteria.getLatitudeSpan();
            this.radiusInMile = 0.15 * diameterInMile;
        }
    }

    /**
     * Should match LocationCriteria.applyRecentSearchJson.
     */
    public StrictJsonObject toRecentSearchJson() throws JsonException {
        // The method is written in lowercase; getSearchMethodFromJson uppercases it again when the
        // JSON is read back. "latlong" and "polygon" are omitted when their helpers return null,
        // and "zipcode" is omitted when the postal code is null.
        StrictJsonObject locationJson = new StrictJsonObject();

        //Simple fields first
        locationJson.put("searchmethod", searchMethod.toString().toLowerCase(Locale.US));
        locationJson.put("city", city);
        locationJson.put("state", state);
        locationJson.put("searchareaid", searchAreaId);
        locationJson.put("country", country);
        locationJson.put("intersection", intersection);

        //latLong
        StrictJsonObject latLongJson = LatLong.toSavedJson(latLong);
        if (latLongJson != null) {
            locationJson.put("latlong", latLongJson);
        }

        locationJson.put("radius", radiusInMile);
        if (postalCode != null) {
            locationJson.put("zipcode", postalCode);
        }

        locationJson.put("address", street);
        locationJson.put("mlsid", mlsid);

        //Polygon
        StrictJsonArray polygonJsonArray = Polygon.toSavedJson(searchPolygon);
        if (polygonJsonArray != null) {
            locationJson.put("polygon", polygonJsonArray);
        }

        //MapViewCriteria
        if (mapViewCriteria != null) {
            locationJson.put("SketchASearchData", MapViewCriteria.toRecentSearchJson(mapViewCriteria));
        }

        return locationJson;
    }

    /**
     * Should match LocationCriteria.toRecentSearchJson.
     */
    public void applyRecentSearchJson(StrictJsonObject locationJson) throws JsonException {
        // The method is parsed first, so an empty or unknown "searchmethod" throws before any
        // field is overwritten. After that, every field is replaced, with missing keys becoming
        // null, 0 or DEFAULT_RADIUS.
        this.searchMethod = getSearchMethodFromJson(locationJson);
        this.city = locationJson.optString("city", null);
        this.state = locationJson.optString("state", null);
        this.searchAreaId = locationJson.optInt("searchareaid");
        this.country = locationJson.optString("country", null);
        this.intersection = locationJson.optString("intersection", null);
        this.latLong = LatLong.fromSavedJson(locationJson.optJsonObject("latlong"));
        this.radiusInMile = locationJson.optDouble("radius", DEFAULT_RADIUS);
        this.postalCode = locationJson.optString("zipcode", null);
        this.street = locationJson.optString("address", null);
        this.mlsid = locationJson.optString("mlsid", null);
        this.searchPolygon = Polygon.fromSavedJson(locationJson.optJsonArray("polygon"));
        this.mapViewCriteria = MapViewCriteria.fromRecentSearchJson(locationJson.optJsonObject("SketchASearchData"));

        // As in applySavedSearch, isDrawn can become true here but is never cleared.
        if (mapViewCriteria != null && mapViewCriteria.getDrawnPolygon() != null) {
            isDrawn = true;
        }
    }

    private String getCityStateAndPostalFragment() {
        // City and state must both be non-null to produce anything. With a postal code this gives
        // "Austin, TX 78701", and without one "Austin, TX". A postal code with no city gives "".
        String result;
        if (Strings.isNonEmpty(postalCode)) {
            if (city != null && state != null) {
                result = city + ", " + state + " " + postalCode;
            } else {
                result = "";
            }
        } else if (Strings.isNonEmpty(city)) {
            if (city != null && state != null) {
                result = city + ", " + state;
            } else {
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }

    private String getStreetFragment() {
        // The trailing ", " lets getFormattedAddress append the city fragment directly.
        if (Strings.isNonEmpty(street)) {
            return street + ", ";
        } else {
            return "";
        }
    }

    public String getMlsid() {
        return mlsid;
    }

    public void setMlsid(String mlsid) {
        // Assigning an MLS id always switches the search to MLSID and leaves the location fields
        // in place.
        this.searchMethod = SearchMethod.MLSID;
        this.mlsid = mlsid;
    }

    public void setSearchMethod(SearchMethod searchMethod) {
        // Changes only the method, so fields left over from another method stay set.
        this.searchMethod = searchMethod;
    }


    public Polygon getSearchPolygon() {
        return searchPolygon;
    }

    /**
     * @return the same as {@link MapViewCriteria#getDrawnPolygon()} when search method is polygon <br/>
     * or the same as the search point (could be an empty polygon) for a find-near-point search <br/>
     * or null for non-sketched searches.
     */
    public Polygon getDrawnPolygon() {
        // For polygon searches, this falls back to searchPolygon when the map view has no drawn
        // polygon or an empty one. For radius searches it builds a new one-point polygon on each
        // call, and returns null when there is no point. Every other method gives null.
        Polygon result = null;
        if (isPolygonSearch()) {
            Polygon polygon = mapViewCriteria == null ? null : mapViewCriteria.getDrawnPolygon();
            if (polygon == null || polygon.isEmpty()) {
                polygon = searchPolygon;
            }
            result = polygon;
        } else if (isRadiusSearch()) {
            LatLong latLong = getLatLong();
            if (latLong != null) {
                result = new Polygon();
                result.add(latLong);
            }
        }
        return result;
    }

    public Double getLatitudeSpan() {
        // Returns a boxed null rather than 0 when there is no map view.
        return mapViewCriteria != null ? mapViewCriteria.getLatitudeSpan() : null;
    }

    public Double getLongitudSpan() {
        return mapViewCriteria != null ? mapViewCriteria.getLongitudeSpan() : null;
    }

    public MapViewCriteria getMapViewCriteria() {
        return mapViewCriteria;
    }

    public boolean isPolygonSearch() {
        return SearchMethod.POLYGON.equals(searchMethod);
    }

    public boolean isDrawnSearch() {
        // A radius search counts as drawn only when it also has a point.
        return isDrawn && (isPolygonSearch() || getLatLong() != null);
    }

    public MapBoundaries computeMapBoundaries(double marginRatio) {
        MapBoundaries result;
        if (isPolygonSearch()) {
            // The points are copied into a new Polygon so that MapBoundaries never receives the
            // searchPolygon field itself.
            Polygon polygon = new Polygon();
            polygon.addAll(this.searchPolygon);
            result = MapBoundaries.fromPolygon(polygon, marginRatio);
        } else if (isDrawn && latLong != null) {
            // radius in miles converted to degrees
            result = MapBoundaries.fromCircle(latLong, radiusInMile / 69.04676666999693, marginRatio);
        } else {
            // Non-drawn searches that are not polygons, such as city or ZIP searches, show the
            // whole US map.
            result = MapBoundaries.US_MAP;
        }
        return result;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so a subclass instance never equals a plain
        // LocationCriteria.
        if (o == null || getClass() != o.getClass()) return false;

        LocationCriteria that = (LocationCriteria) o;

        if (isDrawn != that.isDrawn) return false;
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
        if (searchPolygon != null ? !searchPolygon.equals(that.searchPolygon) : that.searchPolygon != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (street != null ? !street.equals(that.street) : that.street != null) return false;

        return true;
    }

    /**
     * Checks for equality that's "good enough" for client purposes, ignoring fields that are
     * not significant for the given search method and fields that are missing on either side.
     */
    @Override
    public boolean quasiEquals(Object o) {
        if (this == o) return true;

        if (o == null || !(o instanceof LocationCriteria)) return false;

        LocationCriteria that = (LocationCriteria) o;

        // Checks run as one else-if chain in this order. When the radius branch below runs and the
        // points are within 0.5 miles of each other, the chain ends there, so the area id, city,
        // country and intersection are not compared for that case.
        if (searchMethod != SearchMethod.RADIUS && isDrawn != that.isDrawn) {
            //drawn/not-drawn only matters for non-radius searches
            return false;
        } else if (searchMethod != that.searchMethod) {
            return false;
        } else if (searchMethod != SearchMethod.POLYGON && Math.round(radiusInMile) != Math.round(that.radiusInMile)) {
            return false;
        } else if (searchMethod == SearchMethod.RADIUS && (latLong != null && that.latLong != null)) {
            //radius searches with the same rounded radius: just compare points
            if (MapUtil.distanceBetweenInMiles(latLong, that.latLong) > 0.5) {
                return false;
            }
        } else if (latLong != null ? !latLong.equals(that.latLong) : that.latLong != null) {
            return false;

        } else if (searchMethod != SearchMethod.ZIPCODE && searchAreaId != 0 && that.searchAreaId != 0 && searchAreaId != that.searchAreaId) {
            // Ignore searchAreaId for ZipCode searches, and when either one of it is not set (zero)
            return false;
        } else if (searchMethod != SearchMethod.RADIUS && searchMethod != SearchMethod.ZIPCODE && !Strings.equalIfBothPresent(city, that.city)) {
            return false;
        } else if (searchMethod != SearchMethod.RADIUS && searchMethod != SearchMethod.ZIPCODE && !Strings.equalIfBothPresent(country, that.country)) {
            return false;
        } else if (searchMethod != SearchMethod.RADIUS && searchMethod != SearchMethod.ZIPCODE && !Strings.equalIfBothPresent(intersection, that.intersection)) {
            return false;
        }

        // This second chain runs for every method. The map view and polygon need an exact match,
        // while text fields only need to match when both sides have a value.
        if (mapViewCriteria != null ? !mapViewCriteria.equals(that.mapViewCriteria) : that.mapViewCriteria != null) {
            return false;
        } else if (!Strings.equalIfBothPresent(mlsid, that.mlsid)) {
            return false;
        } else if (searchMethod != SearchMethod.RADIUS && !Strings.equalIfBothPresent(postalCode, that.postalCode)) {
            //post code is ignored for radius searches
            return false;
        } else if (searchPolygon != null ? !searchPolygon.equals(that.searchPolygon) : that.searchPolygon != null) {
            return false;
        } else if (searchMethod != SearchMethod.RADIUS && searchMethod != SearchMethod.ZIPCODE && !Strings.equalIfBothPresent(street, that.street)) {
            return false;
        } else if (searchMethod != SearchMethod.RADIUS && searchMethod != SearchMethod.ZIPCODE && !Strings.equalIfBothPresent(state, that.state)) {
            return false;
        }
        return true;
    }

    private static String normalizeStreet(String streetParam) {
        // A street of "unknown", in any letter case, is stored as null.
        return "unknown".equalsIgnoreCase(streetParam) ? null : streetParam;
    }

    private static String normalizeNull(String aString) {
        // Turns the literal text "null", in any case, into a real null. Any other value, including
        // an empty string, passes through unchanged.
        return "null".equalsIgnoreCase(aString) ? null : aString;
    }

    @Override
    public int hashCode() {
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + searchAreaId;
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (intersection != null ? intersection.hashCode() : 0);
        result = 31 * result + (latLong != null ? latLong.hashCode() : 0);
        long temp;
        // Both +0.0 and -0.0 compare equal to +0.0 here, so both zeros hash to 0.
        temp = radiusInMile != +0.0d ? Double.doubleToLongBits(radiusInMile) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (searchPolygon != null ? searchPolygon.hashCode() : 0);
        result = 31 * result + (mlsid != null ? mlsid.hashCode() : 0);
        result = 31 * result + (searchMethod != null ? searchMethod.hashCode() : 0);
        result = 31 * result + (mapViewCriteria != null ? mapViewCriteria.hashCode() : 0);
        result = 31 * result + (isDrawn ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationCriteria{" +
                "city='" + city + '\'' +
                ", searchAreaId=" + searchAreaId +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", intersection='" + intersection + '\'' +
                ", latLong=" + latLong +
                ", radius=" + radiusInMile +
                ", postalCode='" + postalCode + '\'' +
                ", street='" + street + '\'' +
                ", searchPolygon=" + searchPolygon +
                ", mlsid='" + mlsid + '\'' +
                ", searchMethod=" + searchMethod +
                ", mapViewCriteria=" + mapViewCriteria +
                ", isDrawn=" + isDrawn +
                '}';
    }


    private static SearchMethod getSearchMethodFromJson(StrictJsonObject locationJson) throws IllegalArgumentException, JsonException {
        // "postalcode" in any case maps to ZIPCODE; other text must match an enum constant name
        // after uppercasing. valueOf throws IllegalArgumentException for an unknown name.
        String searchMethodVal = locationJson.getString("searchmethod");
        if (Strings.isEmptyOrWhiteSpace(searchMethodVal)) {
            throw new IllegalArgumentException("Empty searchmethod for LocationCriteria: " + locationJson.toString());
        }
        if ("POSTALCODE".equalsIgnoreCase(searchMethodVal)) {//avoid tracking this edge case in enum
            return SearchMethod.ZIPCODE;
        } else {
            return SearchMethod.valueOf(searchMethodVal.toUpperCase(Locale.US));
        }
    }


    private static SearchMethod getSearchMethodFromResource(SavedSearchesService.SavedSearch savedResource, LatLong[] latLongs) {
        // Precedence: an MLS id wins, then the point count (one point is radius, several are
        // polygon), then address plus postal code when location_data exists, then postal code
        // alone, then city, neighborhood or state. A query with none of these throws.
        final SearchMethod searchMethod;

        final SavedSearchesService.Query query = savedResource.query;
        if (Strings.isNonEmpty(query.mls_id)) {
            searchMethod = SearchMethod.MLSID;
        } else if (latLongs.length == 1) {
            searchMethod = SearchMethod.RADIUS;
        } else if (latLongs.length > 1) {
            searchMethod = SearchMethod.POLYGON;
        } else if (savedResource.location_data != null && Strings.isNonEmpty(query.address) && Strings.isNonEmpty(query.postal_code)) {
            searchMethod = SearchMethod.ADDRESS;
        } else if (Strings.isNonEmpty(query.postal_code)) {
            searchMethod = SearchMethod.ZIPCODE;
        } else if (Strings.isNonEmpty(query.city) || Strings.isNonEmpty(query.neighborhood) || Strings.isNonEmpty(query.state_code)) {
            searchMethod = SearchMethod.CITY;
        } else {
            throw new IllegalArgumentException("Unknown searchmethod for LocationCriteria: " + query.toString());
        }

        return searchMethod;
    }

}
