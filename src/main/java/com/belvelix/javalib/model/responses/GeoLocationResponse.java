/*
 * Holds a list of geocoding matches, each describing a place through country, state, city, postal
 * code, street or intersection, coordinates and a formatted text. Several JSON keys are renamed to
 * camelCase fields through Gson annotations. The outer class only exposes the list. The nested
 * class exposes read-only getters for most fields and a toString for debugging.
 */
package com.belvelix.javalib.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeoLocationResponse implements Serializable {


    /**
     * Public and also returned by getResults, so callers may read or replace it directly; it stays
     * null if the payload has no results.
     */
    public List<GeoLocation> results;

    public List<GeoLocation> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "GeoLocationResponse{" +
                "results=" + results +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing response.
     */
    public static class GeoLocation implements Serializable {
        String type;
        String country;
        @SerializedName(value = "state_code")
        String stateCode;

        /**
         * Boxed types here and below stay null when the key is absent, so callers unboxing them
         * must check for null first.
         */
        @SerializedName(value = "search_area_id")
        Integer searchAreaId;

        String city;

        @SerializedName(value = "postal_code")
        String postalCode;

        String street;

        String intersection;

        Double lat;

        Double lon;

        String formatted;

        /**
         * matchedMethod, citySateSearch and postalCodeSearch have getters but are left out of
         * toString.
         */
        @SerializedName(value = "matched_method")
        Integer matchedMethod;

        /**
         * Field name kept as spelled; it is bound to the city_state_search key.
         */
        @SerializedName(value = "city_state_search")
        Boolean citySateSearch;

        @SerializedName(value = "postal_code_search")
        Boolean postalCodeSearch;

        public String getCountry() {
            return country;
        }

        public String getStateCode() {
            return stateCode;
        }

        public Integer getSearchAreaId() {
            return searchAreaId;
        }

        public String getCity() {
            return city;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getStreet() {
            return street;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }

        public String getFormatted() {
            return formatted;
        }


    
        public String getIntersection() {
            return intersection;
        }

        public Integer getMatchedMethod() {
            return matchedMethod;
        }

        public Boolean getCitySateSearch() {
            return citySateSearch;
        }

        public Boolean getPostalCodeSearch() {
            return postalCodeSearch;
        }
    
        /**
         * searchAreaId is printed inside quotes even though it is an Integer; intersection is
         * omitted from the output.
         */
        @Override
        public String toString() {
            return "GeoLocation{" +
                    "type='" + type + '\'' +
                    ", country='" + country + '\'' +
                    ", stateCode='" + stateCode + '\'' +
                    ", searchAreaId='" + searchAreaId + '\'' +
                    ", city='" + city + '\'' +
                    ", postalCode='" + postalCode + '\'' +
                    ", street='" + street + '\'' +
                    ", lat=" + lat +
                    ", lon=" + lon +
                    ", formatted='" + formatted + '\'' +
                    '}';
        }
    }
}
