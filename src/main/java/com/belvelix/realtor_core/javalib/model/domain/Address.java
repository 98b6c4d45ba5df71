/*
 * Models a postal address with optional coordinates, built either by parsing JSON through Gson in
 * valueOf or by chained setters, and read back through getters. Coordinates can come from three
 * places, the coordinate object, lat and lon, and lng (JSON key long), and getLat and getLon pick
 * among them in a fixed order. equals and hashCode compare location fields only, not street parts
 * or the unit.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.javalib.model.domain.property.Neighborhood;
import com.belvelix.realtor_core.utils.Strings;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Field names follow the JSON keys in snake case, so Gson maps them without annotations; private
 * fields such as street_name, lat and lon are still filled by Gson's reflection.
 */
@Instrumented
public class Address implements Serializable {
    public String line;
    public String unit;
    public String street_number;
    public String street;
    public String street_suffix;
    public String postal_code;
    public String city;
    public String state;
    public String state_code;
    public String county;
    public String fips_code;
    public String country;
    private String street_name;
    /**
     * Takes precedence over lat, lon and lng in getLat and getLon whenever the matching component
     * is non-zero.
     */
    public LatLong coordinate;
    private Double lat;
    private Double lon;
    /**
     * The JSON key is long, a Java keyword, so the field is named lng and mapped by annotation;
     * getLon prefers it over lon.
     */
    @SerializedName("long")
    @SuppressWarnings({"PMD.MemberName", "PMD.VariableName"})
    public Double lng;

    public String street_view_url;

    /**
     * Takes part in equals and hashCode through List equality, so the same neighborhoods in a
     * different order make two addresses unequal.
     */
    public List<Neighborhood> neighborhoods;

    public String neighborhood_name;

    /**
     * Null or empty input returns null without parsing; other input goes to
     * GsonInstrumentation.fromJson with a new Gson, and malformed JSON throws JsonSyntaxException
     * to the caller.
     */
    public static Address valueOf(String addressJson) throws JsonSyntaxException {

        if (addressJson != null && !addressJson.isEmpty()) {
            return GsonInstrumentation.fromJson(new Gson(), addressJson, Address.class);
        }

        return null;
    }

    public String getCity() {
        return city;
    }

    public String getFips_code() {
        return fips_code;
    }

    public String getFullAddressLine() {
        StringBuilder sb = new StringBuilder();

        if (Strings.isNonEmpty(line)) {
            sb.append(line);
            sb.append(", ");
        }

        if (Strings.isNonEmpty(city)) {
            sb.append(city);
            sb.append(", ");
        }

        if (Strings.isNonEmpty(state_code)) {
            sb.append(state_code);
            sb.append(' ');
        }

        if (Strings.isNonEmpty(postal_code)) {
            sb.append(postal_code);
        }

        return sb.toString();
    }

    public Double getLat() {
        // A latitude of exactly 0.0 on coordinate counts as absent, so the lat field is returned
        // instead, which may be null.
        if (coordinate != null && coordinate.getLatitude() != 0.0) {
            return coordinate.getLatitude();
        }
        return lat;
    }

    public String getLine() {
        return line;
    }

    public Double getLon() {
        // Order is coordinate longitude if non-zero, then lng, then lon only when lng is null.
        // With lng null and lon -97.7 the result is -97.7; with both set, lng wins.
        if (coordinate != null && coordinate.getLongitude() != 0.0) {
            return coordinate.getLongitude();
        }
        if (lng == null && lon != null) {
            return lon;
        }
        return lng;
    }

    public List<Neighborhood> getNeighborhoods() {
        return neighborhoods;
    }

    public String getPostalCode() {
        return postal_code;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return state_code;
    }

    public String getStreetNumber() {
        return street_number;
    }

    public String getStreet_name() {
        return street_name;
    }

    public String getStreet_suffix() {
        return street_suffix;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Uses the 31-multiplier scheme over the same fields equals compares except fips_code; since
     * that set is a subset, equal addresses still get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((city == null) ? 0 : city.hashCode());
        result = prime * result + ((line == null) ? 0 : line.hashCode());
        result = prime * result + ((postal_code == null) ? 0 : postal_code.hashCode());
        result = prime * result + ((state_code == null) ? 0 : state_code.hashCode());
        result = prime * result + ((county == null) ? 0 : county.hashCode());
        result = prime * result + ((country == null) ? 0 : country.hashCode());
        result = prime * result + ((lat == null) ? 0 : lat.hashCode());
        result = prime * result + ((lon == null) ? 0 : lon.hashCode());
        result = prime * result + ((lng == null) ? 0 : lng.hashCode());
        result = prime * result + ((neighborhoods == null) ? 0 : neighborhoods.hashCode());
        return result;
    }

    /**
     * Two addresses that differ only in unit, street parts, state name, coordinate,
     * street_view_url or neighborhood_name are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means an instance of a subclass never equals a plain Address,
        // even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Address other = (Address) obj;
        if (city == null) {
            if (other.city != null) {
                return false;
            }
        } else if (!city.equals(other.city)) {
            return false;
        }
        if (line == null) {
            if (other.line != null) {
                return false;
            }
        } else if (!line.equals(other.line)) {
            return false;
        }
        if (postal_code == null) {
            if (other.postal_code != null) {
                return false;
            }
        } else if (!postal_code.equals(other.postal_code)) {
            return false;
        }
        if (state_code == null) {
            if (other.state_code != null) {
                return false;
            }
        } else if (!state_code.equals(other.state_code)) {
            return false;
        }
        if (county == null) {
            if (other.county != null) {
                return false;
            }
        } else if (!county.equals(other.county)) {
            return false;
        }

        if (fips_code == null) {
            if (other.fips_code != null) {
                return false;
            }
        } else if (!fips_code.equals(other.fips_code)) {
            return false;
        }

        if (country == null) {
            if (other.country != null) {
                return false;
            }
        } else if (!country.equals(other.country)) {
            return false;
        }

        // Objects.equals treats two nulls as equal and a null and a value as unequal.
        if (!Objects.equals(lat, other.lat)) {
            return false;
        }
        if (!Objects.equals(lon, other.lon)) {
            return false;
        }
        if (!Objects.equals(neighborhoods, other.neighborhoods)) {
            return false;
        }
        if (!Objects.equals(lng, other.lng)) {
            return false;
        }
        return true;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * Address().setCity(c).setState_code(s); setFips_code is the exception and returns void.
     */
    public Address setCity(String city) {
        this.city = city;
        return this;
    }

    public Address setCoordinate(LatLong coordinate) {
        this.coordinate = coordinate;
        return this;
    }

    public Address setCountry(String country) {
        this.country = country;
        return this;
    }

    public Address setCounty(String county) {
        this.county = county;
        return this;
    }

    public void setFips_code(String fips_code) {
        this.fips_code = fips_code;
    }

    public Address setLat(Double lat) {
        this.lat = lat;
        return this;
    }

    public Address setLine(String line) {
        this.line = line;
        return this;
    }

    public Address setLng(Double lng) {
        this.lng = lng;
        return this;
    }

    public Address setLon(Double lon) {
        this.lon = lon;
        return this;
    }

    /**
     * Sets neighborhood_name, which no getter in this class exposes and which equals and hashCode
     * ignore.
     */
    public Address setNeighborhood_name(String neighborhood) {
        this.neighborhood_name = neighborhood;
        return this;
    }

    public Address setNeighborhoods(List<Neighborhood> neighborhoods) {
        this.neighborhoods = neighborhoods;
        return this;
    }

    public Address setPostal_code(String postal_code) {
        this.postal_code = postal_code;
        return this;
    }

    public Address setState(String state) {
        this.state = state;
        return this;
    }

    public Address setState_code(String state_code) {
        this.state_code = state_code;
        return this;
    }

    public Address setStreet(String street) {
        this.street = street;
        return this;
    }

    public Address setStreet_name(String street_name) {
        this.street_name = street_name;
        return this;
    }

    public Address setStreet_number(String street_number) {
        this.street_number = street_number;
        return this;
    }

    public Address setStreet_suffix(String street_suffix) {
        this.street_suffix = street_suffix;
        return this;
    }

    public Address setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * Includes every field except street_view_url.
     */
    @Override
    public String toString() {
        return "Address{" +
                "line='" + line + '\'' +
                ", unit='" + unit + '\'' +
                ", street_number='" + street_number + '\'' +
                ", street='" + street + '\'' +
                ", street_name='" + street_name + '\'' +
                ", street_suffix='" + street_suffix + '\'' +
                ", city='" + city + '\'' +
                ", postal_code='" + postal_code + '\'' +
                ", state='" + state + '\'' +
                ", state_code='" + state_code + '\'' +
                ", county='" + county + '\'' +
                ", fips_code='" + fips_code + '\'' +
                ", country='" + country + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", lng=" + lng +
                ", neighborhood_name='" + neighborhood_name + '\'' +
                ", neighborhoods=" + neighborhoods +
                ", coordinate=" + coordinate +
                '}';
    }
}
