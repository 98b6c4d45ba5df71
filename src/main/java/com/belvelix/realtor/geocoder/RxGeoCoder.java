/*
 * Wraps android.location.Geocoder lookups in RxJava Observables and holds back further lookups for
 * a while after a failure. instance() returns the one object that init() created, so init must run
 * first. Each lookup method emits a single result or an error. When a lookup fails with an
 * exception, the public wrappers geocode and reverseGeocode fail fast until ten minutes have
 * passed, while geocoderGeocode and geocoderReverseGeocode skip that check.
 */
package com.belvelix.realtor.geocoder;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.belvelix.androidlib.rx.RxTransformer;
import com.belvelix.realtor.exceptions.InvalidLocationException;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RxGeoCoder {

    /**
     * 1000 * 60 * 10 = 600,000 ms, which is ten minutes.
     */
    private static final long GEOCODE_GRACE_PERIOD = 1000 * 60 * 10;
    private static RxGeoCoder sInstance;
    /**
     * Starts twenty minutes in the past, so the first check sees a gap of 20 minutes, more than
     * the 10-minute window, and lets the first lookup through.
     */
    private Date lastGeocoderAttemptedDate = new Date(Calendar.getInstance().getTimeInMillis() - GEOCODE_GRACE_PERIOD * 2);

    /* ***********************
     * LIFE CYCLE
     * ***********************/
    public static void init() {
        // Later calls leave the existing instance and its failure timestamp unchanged.
        if (sInstance == null) {
            sInstance = new RxGeoCoder();
        }
    }

    public static RxGeoCoder instance() {
        RxGeoCoder instance = RxGeoCoder.sInstance;
        if (instance == null) {
            // Reached when instance() runs before init().
            throw new NullPointerException("RxGeoCoder exception: Please call init first");
        }
        return instance;
    }

    /* ***********************
     * Public methods
     * ***********************/
    /**
     * Be careful with this method, it could trigger the grace period of geocoders
     */
    public Observable<LatLng> geocode(Geocoder geoCoder, String address) {

        // The window is checked when geocode is called, not when the Observable is subscribed.
        // Example: an IOException leaves the gap at 0, so calls fail until the gap exceeds 600,000
        // ms.
        if (Calendar.getInstance().getTimeInMillis() - lastGeocoderAttemptedDate.getTime() > GEOCODE_GRACE_PERIOD) {
            return geocoderGeocode(geoCoder, address);
        } else {
            return Observable.error(new IllegalStateException("RxGeoCoder exception: RxGeoCoder is in grace period"));
        }
    }

    public Observable<LatLng> geocoderGeocode(Geocoder geoCoder, String address) {
        // The lookup runs only on subscription, on the subscriber's thread, because no transformer
        // is applied here, unlike in reverseGeocode.
        return Observable.create(e -> {
            try {
                List<Address> addresses = geoCoder.getFromLocationName(address, 1);
                // With a maximum of one result, an empty list means no match. It emits
                // InvalidLocationException without starting the window.
                if (!addresses.isEmpty()) {
                    Address locationAddress = addresses.get(0);
                    double latitude = locationAddress.getLatitude();
                    double longitude = locationAddress.getLongitude();

                    LatLng point = new LatLng(latitude, longitude);
                    e.onNext(point);
                    e.onComplete();

                } else {
                    e.onError(new InvalidLocationException(address));
                }
            } catch (IOException exception) {
                // Only an IOException starts the window. Other exceptions are not caught here.
                lastGeocoderAttemptedDate = Calendar.getInstance().getTime();
                e.onError(exception);
            }
        });
    }

    /**
     * Emits the first Address found for the coordinates, or an error.
     */
    public Observable<Address> geocoderReverseGeocode(Geocoder geoCoder, LatLng coordinates) {
        return Observable.create(e -> {
            try {
                List<Address> addresses = geoCoder.getFromLocation(coordinates.latitude, coordinates.longitude, 1);
                if (!addresses.isEmpty()) {
                    e.onNext(addresses.get(0));
                    e.onComplete();
                } else {
                    e.onError(new InvalidLocationException(coordinates));
                }
            } catch (Exception exception) {
                lastGeocoderAttemptedDate = Calendar.getInstance().getTime();
                e.onError(exception);
            }
        });
    }

    /**
     * Applies the same window check as geocode, then composes
     * RxTransformer.observableTransformer() over the lookup.
     */
    public Observable<Address> reverseGeocode(Geocoder geoCoder,     LatLng coordinates) {
        if (Calendar.getInstance().getTimeInMillis() - lastGeocoderAttemptedDate.getTime() > GEOCODE_GRACE_PERIOD) {
            return geocoderReverseGeocode(geoCoder, coordinates)
                    .compose(RxTransformer.observableTransformer());
        } else {
            return Observable.error(new IllegalStateException("RxGeoCoder exception: RxGeoCoder is in grace period"));
        }
    }

}
