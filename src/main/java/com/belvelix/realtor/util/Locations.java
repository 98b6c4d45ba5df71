package com.belvelix.realtor.util;

import android.location.Address;

import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;

import java.util.Locale;

/**
 * Reads a chosen location suggestion as the search parts LocationSearchCriteria keeps: an
 * Address for street, city, state, county and postal code, and the search method its area type
 * asks for.
 */
public class Locations {

    private Locations() {
    }

    public static Address getSelectedLocationAddress(LocationSuggestion suggestion) {
        Address address = new Address(Locale.getDefault());
        if (suggestion.isAddress() && suggestion.getLine() != null) {
            address.setAddressLine(0, suggestion.getLine());
        }
        address.setLocality(suggestion.getCity());
        address.setAdminArea(suggestion.getStateCode());
        address.setSubAdminArea(suggestion.getCounty());
        address.setPostalCode(suggestion.getPostalCode());
        return address;
    }

    /**
     * Neighborhoods are city searches (the neighborhood goes with the city); "near" searches a
     * radius around the suggestion.
     */
    public static SearchMethod getSearchMethod(LocationSuggestion suggestion) {
        switch (suggestion.getLocationType()) {
            case STATE:
                return SearchMethod.STATE;
            case POSTAL_CODE:
                return SearchMethod.ZIPCODE;
            case COUNTY:
                return SearchMethod.COUNTY;
            case STREET:
                return SearchMethod.STREET;
            case NEAR:
                return SearchMethod.RADIUS;
            case SCHOOL:
                return SearchMethod.SCHOOL;
            case SCHOOL_DISTRICT:
                return SearchMethod.SCHOOL_DISTRICT;
            case ADDRESS:
                return SearchMethod.ADDRESS;
            case UNIVERSITY:
                return SearchMethod.UNIVERSITY;
            case PARK:
                return SearchMethod.PARK;
            case CITY:
            case NEIGHBORHOOD:
            default:
                return SearchMethod.CITY;
        }
    }
}
