/*
 * Holds the location part of a property search: a SearchMethod plus the fields that method uses,
 * such as city and state, postal code, a point with a radius in miles, a polygon or an MLS id.
 * Objects come from the static factories and setters. They can also be filled from a
 * location-lookup result, a saved search, or the recent-search JSON that toRecentSearchJson writes
 * and applyRecentSearchJson reads back. Setters that pick a kind of search overwrite searchMethod,
 * so the last such call wins. The result feeds SearchMethod.getPostParams, a display address, map
 * boundaries and two equality checks; quasiEquals compares only the fields the current method
 * relies on.
 */
package com.belvelix.realtor.search;

import android.location.Address;

import com.belvelix.realtor.map.MapBoundaries;
import com.belvelix.realtor.util.MapUtil;
import com.belvelix.realtorlib.util.QuasiComparable;
import com.belvelix.realtor.util.RealtorLog;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor.view.Polygon;

import java.io.Serializable;

public class LocationCriteria implements Serializable, QuasiComparable {

	private static final long serialVersionUID = 1L;

	/**
	 * Radius in miles, as computeMapBoundaries treats it; the starting value and the fallback when
	 * recent-search JSON has no "radius".
	 */
	private static final double DEFAULT_RADIUS = 1.0;

	private String city;
	private int searchAreaId;
	private String state;
	private String country;
	private String intersection;
	private LatLong latLong;
	private double radius = DEFAULT_RADIUS;
	private int matchedMethod;
	private String postalCode;
	private String street;
	/**
	 * Starts empty rather than null; applySavedSearchJson clears and refills this same instance,
	 * while applyRecentSearchJson replaces it.
	 */
	private Polygon searchPolygon = new Polygon();
	private String mlsid;
	/**
	 * A new object counts as a radius search even with no point, so isDrawnSearch and
	 * computeMapBoundaries also check latLong.
	 */
	private SearchMethod searchMethod = SearchMethod.RADIUS;
	private MapViewCriteria mapViewCriteria;
	/**
	 * True when the point or polygon was placed on the map; set by the map factories or by loaded
	 * map data holding a drawn polygon, and cleared by setLatLong.
	 */
	private boolean isDrawn;

	/**
	 * searchPolygon is the shape sent to the search and is stored as given; mapDrawnPolygon goes
	 * into mapViewCriteria and is what getDrawnPolygon shows.
	 */
	public static LocationCriteria fromPolygonAndMapData(LatLong currentMapCenter, double mapLatitudeSpan, double mapLongitudeSpan, Polygon searchPolygon, Polygon mapDrawnPolygon) {
		LocationCriteria criteria = new LocationCriteria();
		criteria.searchPolygon = searchPolygon;
		criteria.searchMethod = SearchMethod.POLYGON;
		criteria.isDrawn = true;
		criteria.mapViewCriteria = new MapViewCriteria(mapLatitudeSpan, mapLongitudeSpan, currentMapCenter, mapDrawnPolygon);
		return criteria;
	}
	
	public static LocationCriteria fromPointAndMapData(LatLong currentMapCenter, double mapLatitudeSpan, double mapLongitudeSpan, LatLong searchPoint) {
		LocationCriteria criteria = new LocationCriteria();
		criteria.searchMethod = SearchMethod.RADIUS;
		criteria.latLong = searchPoint;
		// A 0 radius marks a bare point; if read back by applySavedSearchJson it is widened to a
		// circle sized from the map span.
		criteria.radius = 0;
		criteria.isDrawn = true;
		criteria.mapViewCriteria = new MapViewCriteria(mapLatitudeSpan, mapLongitudeSpan, currentMapCenter, null);
		return criteria;
	}
	
	public static LocationCriteria fromLatLong(LatLong latLong) {
		// Going through setLatLong makes this an undrawn RADIUS search with the default 1.0
		// radius.
		LocationCriteria criteria = new LocationCriteria();
		criteria.setLatLong(latLong);
		return criteria;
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

	public boolean isCityStateSearch() {
		return SearchMethod.CITY.equals(searchMethod);
	}

	public String getCountry() {
		return country;
	}

	public String getIntersection() {
		return intersection;
	}

	/**
	 * Always assume point search for lat long
	 * @param latLong
	 */
	public void setLatLong(LatLong latLong) {
		// Clearing isDrawn makes a point set from code count as undrawn, so computeMapBoundaries
		// gives the global map for it.
		searchMethod = SearchMethod.RADIUS;
		this.latLong = latLong;
		isDrawn = false;
	}

	public LatLong getLatLong() {
		return latLong;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	public double getRadius() {
		return radius;
	}

	public boolean isRadiusSearch() {
		return SearchMethod.RADIUS.equals(searchMethod);
	}

	public int getMatchedMethod() {
		return matchedMethod;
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

	public LocationCriteria setAddress(Address address) {
		// Only the first address line becomes the street; postalCode is overwritten even when the
		// Address has none, and searchMethod is left unchanged.
		street = address.getAddressLine(0);
		city = address.getLocality();
		state = address.getAdminArea();
		postalCode = address.getPostalCode();
		return this;
	}

	public String getFormattedAddress() {
		// Example: street "12 Elm St", city "Springfield", state "IL", postal "62701" gives "12
		// Elm St, Springfield, IL 62701".
		String addressString = getStreetFragment() + getCityStateAndPostalFragment();
		return addressString;
	}

	public String generateSearchParams() {
		// Each SearchMethod constant builds its own parameters from this object's fields.
		return searchMethod.getPostParams(this);
	}

	public void applyLocationJson(StrictJsonObject jsonObject) throws JsonException {
		StrictJsonObject cityState = jsonObject.getJsonObject("CityState");
		city = cityState.getString("City");
		searchAreaId = cityState.getInt("SearchAreaID");
		state = cityState.getString("StateID");
		boolean isCityStateSearch = jsonObject.getBoolean("CityStateSearch");
		// Lat/long is read only for non city/state results; a city/state result clears it.
		// Otherwise latLong keeps its previous value, and the method choice below also sees it.
		if (!isCityStateSearch && jsonObject.has("Latitude") && jsonObject.has("Longitude")) {
			latLong = new LatLong(jsonObject.getDouble("Latitude"), jsonObject.getDouble("Longitude"));
		} else if (isCityStateSearch) {
			latLong = null;
		}
		// The postal-code flag wins; otherwise a latLong, including one kept from before this
		// call, gives RADIUS and no latLong gives CITY. Example: CityStateSearch true and
		// PostalCodeSearch false clear latLong, so CITY is chosen.
		if (jsonObject.getBoolean("PostalCodeSearch")) {
			searchMethod = SearchMethod.ZIPCODE;
		} else {
			if (latLong != null) {
				searchMethod = SearchMethod.RADIUS;
			} else {
				searchMethod = SearchMethod.CITY;
			}
		}
		country = jsonObject.getString("Country");
		intersection = jsonObject.getString("Intersection");
		matchedMethod = jsonObject.getInt("MatchedMethod");
		postalCode = jsonObject.getString("PostalCode");
		street = jsonObject.getString("Street");
	}

	public void applySavedSearchJson(StrictJsonObject jsonObject) throws JsonException {
		String parsedSearchMethod = jsonObject.getString("searchmethod");
		// A blank method name is rejected before any field changes, so a failed call leaves the
		// object as it was.
		if (Strings.isEmptyOrWhiteSpace(parsedSearchMethod)) {
			throw new JsonException("invalid json for LocationCriteria: " + jsonObject.toString());
		}
		// Names arrive in any case, so "radius" maps to RADIUS; an unknown name makes Enum.valueOf
		// throw IllegalArgumentException after the check above.
		searchMethod = SearchMethod.valueOf(parsedSearchMethod.toUpperCase());
		city = normalizeNull(jsonObject.getString("city"));
		state = normalizeNull(jsonObject.getString("state"));
		// The point is read from the top-level object, not from a nested "latlong" entry as in
		// recent-search JSON.
		latLong = LatLong.fromJson(jsonObject);
		// A null "radius" keeps the current radius.
		if (!jsonObject.isNull("radius")) {
			radius = jsonObject.getDouble("radius");
		}
		postalCode = jsonObject.isNull("zipcode") ? null : jsonObject.getString("zipcode");
		street = normalizeStreet(jsonObject.getString("address"));
		mlsid = jsonObject.getString("mlsid");
		StrictJsonArray polygonJson = jsonObject.getJsonArray("polygon");
		// Points that LatLong.fromJson cannot read are skipped instead of failing the whole load.
		searchPolygon.clear();
		if (polygonJson != null) {
			for (int i = 0; i < polygonJson.length(); i++) {
				LatLong latLong = LatLong.fromJson(polygonJson.getJsonObject(i));
				if (latLong != null) {
					searchPolygon.add(latLong);
				}
			}
		}
		StrictJsonArray attributes = jsonObject.getJsonArray("attributes");
		for (int i = 0; i < attributes.length(); i++) {
			StrictJsonObject attribute = (StrictJsonObject) attributes.get(i);
			// Only the "SketchASearchData" attribute is used; its value is percent-encoded
			// map-view XML, and if several match the last one wins.
			if (attribute.getString("name").equals("SketchASearchData")) {
				String mapViewXml = Strings.unpercentEncode(attribute.getString("value"));
				try {
					mapViewCriteria = MapViewCriteria.fromSavedSearchXml(mapViewXml);
				} catch (MapViewCriteria.XmlParsingException e) {
					// unreadable map view data: log it and continue without a map view
					RealtorLog.e("LocationCriteria", "applySavedSearchJson; searchMethod = " + searchMethod + " and set mapViewCriteria = null instead.", e);
					mapViewCriteria = null;
					isDrawn = false;
				}
			}
		}
		// isDrawn is only raised here; when there is no drawn polygon it keeps whatever value it
		// had.
		if (mapViewCriteria != null && mapViewCriteria.getDrawnPolygon() != null) {
			isDrawn = true;
		}
		if (radius == 0 && searchMethod.equals(SearchMethod.RADIUS)) {
			// its supposed to be a point, but search ended up getting a 0 radius
			// so we convert it to a circle search
			double latitudeSpan = 0;
			if (mapViewCriteria != null) {
				// Converts the map's latitude span to miles using miles per degree at the map's
				// center latitude, then takes 15% as the radius. Example: a span covering 10 miles
				// gives a 1.5-mile radius. Without map view data the radius stays 0.
				int centerLatE6 = MapUtil.toE6(mapViewCriteria.getMapCenterLatitude());
				double oneDegreeLatToMiles = MapUtil.oneDegreeLatitudeInMiles(centerLatE6);
				latitudeSpan = mapViewCriteria.getLatitudeSpan() * oneDegreeLatToMiles;
				radius = latitudeSpan * 0.15;
			}
		}

	}

	public StrictJsonObject toRecentSearchJson() throws JsonException {
		StrictJsonObject json = new StrictJsonObject();
		// Written lower-case; applyRecentSearchJson upper-cases it again before valueOf.
		json.put("searchmethod", searchMethod.toString().toLowerCase());
		json.put("city", city);
		json.put("state", state);
		json.put("searchareaid", searchAreaId);
		json.put("country", country);
		json.put("intersection", intersection);
		json.put("matchedmethod", matchedMethod);
		// isDrawn is not written; on reading it is recovered only from a drawn polygon inside
		// SketchASearchData.
		StrictJsonObject latLongJson = LatLong.toJson(latLong);
		if (latLongJson != null) {
			json.put("latlong", latLongJson);
		}
		json.put("radius", radius);
		if (postalCode != null) {
			json.put("zipcode", postalCode);
		}
		json.put("address", street);
		json.put("mlsid", mlsid);
		StrictJsonArray polygonJson = Polygon.toJson(searchPolygon);
		if (polygonJson != null) {
			json.put("polygon", polygonJson);
		}
		if (mapViewCriteria != null) {
			StrictJsonObject sketchaSearchJson = MapViewCriteria.toRecentSearchJson(mapViewCriteria);
			json.put("SketchASearchData", sketchaSearchJson);
		}
		return json;
	}

	public void applyRecentSearchJson(StrictJsonObject json) throws JsonException {
		String parsedSearchMethod = json.getString("searchmethod");
		if (Strings.isEmptyOrWhiteSpace(parsedSearchMethod)) {
			throw new JsonException("invalid json for LocationCriteria: " + json.toString());
		}
		searchMethod = SearchMethod.valueOf(parsedSearchMethod.toUpperCase());
		// Unlike the saved-search path, every field is overwritten here, with missing keys giving
		// null, 0 or DEFAULT_RADIUS.
		city = json.optString("city", null);
		state = json.optString("state", null);
		searchAreaId = json.optInt("searchareaid");
		country = json.optString("country", null);
		intersection = json.optString("intersection", null);
		matchedMethod = json.optInt("matchedmethod");
		latLong = LatLong.fromJson(json.optJsonObject("latlong"));
		radius = json.optDouble("radius", DEFAULT_RADIUS);
		postalCode = json.optString("zipcode", null);
		street = json.optString("address", null);
		mlsid = json.optString("mlsid", null);
		searchPolygon = Polygon.fromJson(json.optJsonArray("polygon"));
		mapViewCriteria = MapViewCriteria.fromRecentSearchJson(json.optJsonObject("SketchASearchData"));
		// isDrawn is only ever set to true here, never cleared.
		if (mapViewCriteria != null && mapViewCriteria.getDrawnPolygon() != null) {
			isDrawn = true;
		}
	}

	private String getCityStateAndPostalFragment() {
		String addressString;
		// Only city decides whether this part appears; a postal code without a city is dropped.
		if (Strings.hasContent(postalCode) && Strings.hasContent(city)) {
			addressString = city + ", " + state + " " + postalCode;
		} else if (Strings.hasContent(city)) {
			addressString = city + ", " + state;
		} else {
			addressString = "";
		}
		return addressString;
	}

	private String getStreetFragment() {
		String addressString;
		if (Strings.hasContent(street)) {
			addressString = street + ", ";
		} else {
			addressString = "";
		}
		return addressString;
	}

	public String getMlsid() {
		return mlsid;
	}

	public void setMlsid(String mlsid) {
		// Setting an MLS id switches the search to MLSID whatever the previous method was.
		searchMethod = SearchMethod.MLSID;
		this.mlsid = mlsid;
	}

	public Polygon getSearchPolygon() {
		return searchPolygon;
	}

	// warning: this returns the drawn polygon primarily for display,
	// it should not be used as the polygon searched
	public Polygon getDrawnPolygon() {
		Polygon userDrawnPolygon;
		// A polygon search returns the map's drawn polygon or, when that is missing or empty, the
		// searchPolygon instance itself. Any other method returns a new polygon holding just the
		// point, or an empty one.
		if (isPolygonSearch()) {
			userDrawnPolygon = (mapViewCriteria == null ? null : mapViewCriteria.getDrawnPolygon());
			if (userDrawnPolygon == null || userDrawnPolygon.isEmpty()) {
				// fall back to the searched polygon
				userDrawnPolygon = searchPolygon;
			}
		} else {
			userDrawnPolygon = new Polygon();
			LatLong ll = getLatLong();
			if (ll != null) {
				userDrawnPolygon.add(ll);
			}
		}
		return userDrawnPolygon;
	}

	public double getLatitudeSpan() {
		// Reads straight from mapViewCriteria, so it is only usable when a factory or loaded JSON
		// supplied map data.
		return mapViewCriteria.getLatitudeSpan();
	}

	public MapViewCriteria getMapViewCriteria() {
		return mapViewCriteria;
	}

	public boolean isPolygonSearch() {
		return SearchMethod.POLYGON.equals(searchMethod);
	}

	// returns true if the user explicitly drew this point or polygon search
	public boolean isDrawnSearch() {
		// A drawn point search also needs a point; a drawn polygon search needs no further check.
		return isDrawn && (isPolygonSearch() || getLatLong() != null);
	}

	public MapBoundaries computeMapBoundaries(double paddingRatio) {
		MapBoundaries mapBoundaries;
		if (isPolygonSearch()) {
			// The polygon is copied, so MapBoundaries never receives the searchPolygon instance.
			Polygon searchArea = new Polygon();
			searchArea.addAll(searchPolygon);
			mapBoundaries = MapBoundaries.fromPolygon(searchArea, paddingRatio);
		} else if (isDrawn && latLong != null) {
			// radius in miles converted to degrees of latitude
			double radiusInDegrees = radius / 69.04676666999693;
			// Example: a 1-mile radius becomes about 0.0145 degrees. City, postal-code, MLS and
			// undrawn point searches all get GLOBAL_MAP.
			mapBoundaries = MapBoundaries.fromCircle(latLong, radiusInDegrees, paddingRatio);
		} else {
			mapBoundaries = MapBoundaries.GLOBAL_MAP;
		}
		return mapBoundaries;
	}

    @Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationCriteria that = (LocationCriteria) o;
        if (isDrawn != that.isDrawn) return false;
        if (matchedMethod != that.matchedMethod) return false;
        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself.
        if (Double.compare(that.radius, radius) != 0) return false;
        if (searchAreaId != that.searchAreaId) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (country != null ? !country.equals(that.country) : that.country != null) return false;
        if (intersection != null ? !intersection.equals(that.intersection) : that.intersection != null) return false;
        if (latLong != null ? !latLong.equals(that.latLong) : that.latLong != null) return false;
        if (mapViewCriteria != null ? !mapViewCriteria.equals(that.mapViewCriteria) : that.mapViewCriteria != null) return false;
        if (mlsid != null ? !mlsid.equals(that.mlsid) : that.mlsid != null) return false;
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null) return false;
        if (searchMethod != that.searchMethod) return false;
        if (searchPolygon != null ? !searchPolygon.equals(that.searchPolygon) : that.searchPolygon != null) return false;
        if (state != null ? !state.equals(that.state) : that.state != null) return false;
        if (street != null ? !street.equals(that.street) : that.street != null) return false;
        return true;
    }

	@Override
	public boolean quasiEquals(Object o) {
		if (this == o) return true;
		if (o == null || !(o instanceof LocationCriteria)) return false;
		LocationCriteria that = (LocationCriteria) o;
		
		// only the location fields relevant to the search method are compared
		if (searchMethod != SearchMethod.RADIUS && isDrawn != that.isDrawn) return false;
		if (searchMethod != SearchMethod.ZIPCODE && matchedMethod != that.matchedMethod) return false;
		if (searchMethod != that.searchMethod) return false;
		// Radii are compared after rounding, so 0.6 and 1.4 both round to 1 and match.
		if (searchMethod != SearchMethod.POLYGON && Math.round(radius) != Math.round(that.radius)) return false;
		// Two radius searches with points at most 0.5 miles apart match, and then searchAreaId and
		// the place names are not compared. Otherwise the points must be equal or both null.
		if (searchMethod == SearchMethod.RADIUS && latLong != null && that.latLong != null) {
			double distance = MapUtil.distanceBetweenInMiles(latLong, that.latLong); 
			if (distance > 0.5) {
				return false;
			}
		} else if (latLong != null ? !latLong.equals(that.latLong) : that.latLong != null) {
			return false;
		} else {
			if (searchMethod != SearchMethod.ZIPCODE && searchAreaId != that.searchAreaId) return false;
			if (searchMethod == SearchMethod.RADIUS || searchMethod == SearchMethod.ZIPCODE) {
				// city, country and intersection are ignored for radius and zipcode searches
			} else {
				if (city != null ? !city.equals(that.city) : that.city != null) return false;
				if (country != null ? !country.equals(that.country) : that.country != null) return false;
				if (intersection != null ? !intersection.equals(that.intersection) : that.intersection != null) return false;
			}
		}
		if (mapViewCriteria != null ? !mapViewCriteria.equals(that.mapViewCriteria) : that.mapViewCriteria != null) return false;
		if (mlsid != null ? !mlsid.equals(that.mlsid) : that.mlsid != null) return false;
		// Postal code is ignored only for RADIUS; state and street are ignored for both RADIUS and
		// ZIPCODE below.
		if (searchMethod != SearchMethod.RADIUS && (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)) return false;
		if (searchPolygon != null ? !searchPolygon.equals(that.searchPolygon) : that.searchPolygon != null) return false;
		if (searchMethod == SearchMethod.RADIUS || searchMethod == SearchMethod.ZIPCODE) {
			// state and street are ignored for radius and zipcode searches
			return true;
		}
		if (state != null ? !state.equals(that.state) : that.state != null) return false;
		if (street != null ? !street.equals(that.street) : that.street != null) return false;
		return true;
	}

	private String normalizeStreet(String street) {
		// "unknown" in any case becomes null.
		return "unknown".equalsIgnoreCase(street) ? null : street;
	}

	private String normalizeNull(String aString) {
		// The text "null" in any case becomes a real null.
		if ("null".equalsIgnoreCase(aString)) {
			return null;
		} else {
			return aString;
		}
	}

    @Override
	public int hashCode() {
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + searchAreaId;
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (intersection != null ? intersection.hashCode() : 0);
        result = 31 * result + (latLong != null ? latLong.hashCode() : 0);
        // 0.0 and -0.0 both hash to 0, which keeps equal objects on equal hashes.
        long temp = radius != +0.0d ? Double.doubleToLongBits(radius) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + matchedMethod;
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
				", radius=" + radius +
				", matchedMethod=" + matchedMethod +
				", postalCode='" + postalCode + '\'' +
				", street='" + street + '\'' +
				", searchPolygon=" + searchPolygon +
				", mlsid='" + mlsid + '\'' +
				", searchMethod=" + searchMethod +
				", mapViewCriteria=" + mapViewCriteria +
				", isDrawn=" + isDrawn +
				'}';
	}
}
