package com.belvelix.realtor.exceptions;

import com.google.android.gms.maps.model.LatLng;

/**
 * Raised when an address or a coordinate pair gives no geocoding result.
 */
public class InvalidLocationException extends Exception {

    public InvalidLocationException(String address) {
        super("No location found for " + address);
    }

    public InvalidLocationException(LatLng coordinates) {
        super("No address found for " + coordinates);
    }
}
