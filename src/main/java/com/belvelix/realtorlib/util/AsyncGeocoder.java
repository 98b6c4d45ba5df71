/*
 * Turns coordinates into an address, and address text into coordinates, off the calling thread.
 * Results come back through callbacks on the Handler's thread. Each request is submitted to the
 * geocoder executor and tries the platform Geocoder first. On an empty result or any exception it
 * falls back, on the same worker thread, to the Google Geocoding web API through GoogleGeocoder,
 * whose HTTP responses go through the shared network Cache. GoogleGeocoder parses the JSON and
 * uses Populater handlers to fill an Address from typed components. The request's
 * RequestController is checked before submitting, before the fallback and before posting, so a
 * request canceled by then gets no callback.
 */
package com.belvelix.realtorlib.util;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;

import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.cache.Cache;
import com.belvelix.realtorlib.command.ExecutorServiceFactory;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AsyncGeocoder {
    static final String LOG_TAG = AsyncGeocoder.class.getSimpleName();
    /**
     * Lazily created single instance; getInstance is synchronized so concurrent first calls build
     * only one instance and bind only one Handler.
     */
    private static AsyncGeocoder gInstance;
    public ExecutorService geocoderExecutorService = ExecutorServiceFactory.make(ExecutorServiceFactory.Type.GEOCODER);
    /**
     * A Handler built with no arguments binds to the Looper of the thread constructing the
     * instance, which is the first caller of getInstance; every callback and every write of
     * lastFormattedAddress runs on that thread.
     */
    Handler uiThreadHandler = new Handler();
    private Geocoder geocoder;
    /**
     * One network cache shared by every GoogleGeocoder created here, so all web lookups from this
     * instance go through the same cache.
     */
    private Cache<HttpResponseData> cache = Cache.make(Cache.Type.NETWORK);
    /**
     * Written only inside runnables posted to uiThreadHandler; it starts as the unknown-address
     * text and is reset to it when a reverse lookup fails.
     */
    public String lastFormattedAddress = SearchCriteria.UNKNOWN_ADDRESS_TEXT;

    private AsyncGeocoder() {

    }

    public static synchronized AsyncGeocoder getInstance() {
        if (gInstance == null) {
            gInstance = new AsyncGeocoder();
        }

        return gInstance;
    }

    /**
     * Convenience overload: copies latitude and longitude into a LatLong and then takes the same
     * path as the LatLong overload.
     */
    public void reverseGeocode(Location location, final OnAddress onAddress) {
        final LatLong latLong =
                new LatLong(location.getLatitude(), location.getLongitude());
        reverseGeocode(latLong, onAddress);
    }

    public void reverseGeocode(final LatLong latLong,
                               final OnAddress onAddress) {
        // Checked before submitting so a request already canceled costs no executor work.
        if (RequestController.isRequestCanceled(onAddress
                .getRequestController())) {
            return;
        }
        geocoderExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks the platform geocoder for at most one match, and only the first Address
                    // is used.
                    List<Address> addressList = getGeocoder()
                            .getFromLocation(latLong.getLatitude(),
                                    latLong.getLongitude(), 1);
                    if ((addressList != null) && (addressList.size() > 0)) {
                        Address lookupAddress = addressList.get(0);
                        // A null formattedAddress makes informGetAddressSuccess build the text
                        // from the Address parts.
                        informGetAddressSuccess(lookupAddress, null, onAddress);
                    } else {
                        // A null or empty list is treated like a failure: the code logs it and
                        // falls back to the web lookup on this same worker thread.
                        RealtorLog.d(LOG_TAG, "Geocoder reversed 0 result for "
                                + String.valueOf(latLong));
                        googleReverseGeocode(latLong, onAddress);
                    }
                } catch (Exception e) {
                    RealtorLog.d(LOG_TAG,
                            "Geocoder failed to reverse for "
                                    + String.valueOf(latLong), e);
                    // Any exception also leads to the web fallback rather than straight to the
                    // failure callback, including an IOException when the platform service is
                    // unavailable.
                    googleReverseGeocode(latLong, onAddress);
                }
            }
        });
    }

    /**
     * Forward lookup with the same structure as reverseGeocode, resolving free-text address into
     * coordinates.
     */
    public void geocode(final String address, final OnLatLong onLatLong) {
        if (RequestController.isRequestCanceled(onLatLong.getRequestController())) {
            return;
        }
        geocoderExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // At most one match is requested; only its latitude and longitude are passed
                    // on, not the Address itself.
                    List<Address> addressList = getGeocoder()
                            .getFromLocationName(address, 1);
                    if ((addressList != null) && (addressList.size() > 0)) {
                        Address lookupAddress = addressList.get(0);
                        informGetLatLongSuccess(lookupAddress.getLatitude(),
                                lookupAddress.getLongitude(), onLatLong);
                    } else {
                        RealtorLog.d(
                                LOG_TAG,
                                "Geocoder returned 0 result for "
                                        + address
                        );
                        googleGeocode(address, onLatLong);
                    }
                } catch (Exception e) {
                    RealtorLog.d(LOG_TAG, "Geocoder failed for " + address,
                            e);
                    googleGeocode(address, onLatLong);
                }
            }
        });
    }

    /**
     * Runs synchronously on the executor thread that called it, so the blocking web request
     * happens here and not on the handler thread.
     */
    void googleReverseGeocode(LatLong latLong, OnAddress onAddress) {
        if (RequestController.isRequestCanceled(onAddress
                .getRequestController())) {
            return;
        }
        // A new GoogleGeocoder per call holds nothing except the shared cache, so no state carries
        // over between requests.
        GoogleGeocoder googleGeocoder = new GoogleGeocoder(cache);
        // Out-parameter that receives the response's formatted_address text when the lookup yields
        // one.
        StringBuilder sb = new StringBuilder();
        Address address = googleGeocoder.reverseGeocode(latLong, sb);
        if (address != null) {
            informGetAddressSuccess(address, sb.toString(), onAddress);
        } else {
            // A null Address reports failure; this covers an unusable response, a non-OK status
            // and empty formatted text.
            informGetAddressFailure(onAddress);
        }
    }

    void googleGeocode(String address, OnLatLong onLatLong) {
        if (RequestController.isRequestCanceled(onLatLong
                .getRequestController())) {
            return;
        }
        GoogleGeocoder googleGeocoder = new GoogleGeocoder(cache);
        // Null when URL encoding fails, when the response is rejected or unparsable, or when the
        // status is not OK.
        LatLong latLong = googleGeocoder.geocode(address);
        if (latLong != null) {
            informGetLatLongSuccess(latLong.getLatitude(),
                    latLong.getLongitude(), onLatLong);
        } else {
            informGetLatLongFailure(onLatLong);
        }
    }

    /**
     * formattedAddress is null for platform results, so the text is built from the Address parts,
     * for example "12 Main St, Springfield, IL 62704". A part that is null or empty (address line
     * 0 too) is left out. A trailing ", USA" (5 chars) is cut off: "12 Main St, Town, CA 90000,
     * USA" becomes "12 Main St, Town, CA 90000".
     */
    void informGetAddressSuccess(final Address lookupAddress,
                                 final String formattedAddress,
                                 final OnAddress onAddress) {
        if (RequestController.isRequestCanceled(onAddress
                .getRequestController())) {
            return;
        }
        // Cancellation is checked only at post time; the posted runnable does not check again, so
        // a cancel between posting and running still delivers the callback.
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (Strings.isEmptyOrWhiteSpace(formattedAddress)) {
                    lastFormattedAddress = Join.join(", ", lookupAddress.getAddressLine(0),
                            lookupAddress.getLocality(),
                            Join.join(" ", lookupAddress.getAdminArea(),
                                    lookupAddress.getPostalCode()));
                } else if (formattedAddress.endsWith(", USA")) {
                    lastFormattedAddress = formattedAddress.substring(0, formattedAddress
                            .length() - 5);
                } else {
                    lastFormattedAddress = formattedAddress;
                }
                // The callback receives exactly the string just stored, so getLastKnownAddress
                // matches what the listener was given.
                onAddress.onAddress(lookupAddress, lastFormattedAddress);
            }
        });
    }

    void informGetAddressFailure(final OnAddress onAddress) {
        // Reset is posted before the cancellation check, so even a canceled request clears the last
        // address, and an earlier success posted before it cannot overwrite it.
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                lastFormattedAddress = SearchCriteria.UNKNOWN_ADDRESS_TEXT;
            }
        });
        if (RequestController.isRequestCanceled(onAddress
                .getRequestController())) {
            return;
        }
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                onAddress.onFailure();
            }
        });
    }

    /**
     * Takes plain doubles so the platform Address path and the web LatLong path can share it; the
     * LatLong is built on the handler thread.
     */
    void informGetLatLongSuccess(final double lat, final double lng,
                                 final OnLatLong onLatLong) {
        if (RequestController.isRequestCanceled(onLatLong
                .getRequestController())) {
            return;
        }
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                onLatLong.onLatLong(new LatLong(lat, lng));
            }
        });
    }

    /**
     * Forward-lookup failure touches no shared state; only reverse lookups change
     * lastFormattedAddress.
     */
    void informGetLatLongFailure(final OnLatLong onLatLong) {
        if (RequestController.isRequestCanceled(onLatLong
                .getRequestController())) {
            return;
        }
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                onLatLong.onFailure();
            }
        });
    }

    /**
     * Lazily built with the application context; in the code shown it is called only from executor
     * runnables.
     */
    Geocoder getGeocoder() {
        if (geocoder == null) {
            geocoder = new Geocoder(RealtorBaseApplication.getInstance());
        }
        return geocoder;
    }

    /**
     * Returns the text stored by the last reverse result that ran on the handler thread. Before
     * any success, or after a failure, it returns the unknown-address text.
     */
    public String getLastKnownAddress() {
        return lastFormattedAddress;
    }

    /**
     * Builds Google Geocoding request URLs and hands each URL to the cache together with a
     * Procedure typed to the wanted result. The cache's return value is the lookup's result.
     */
    static class GoogleGeocoder {

        /**
         * The base already carries a query parameter, so each request appends its own parameter
         * with an ampersand.
         */
        private static final String GOOGLE_GEOCODE_BASE_PATH = "https://maps.googleapis.com/maps/api/geocode/json?sensor=true";
        private Cache<HttpResponseData> cache;

        GoogleGeocoder(Cache<HttpResponseData> cache) {
            this.cache = cache;
        }

        public Address reverseGeocode(LatLong latLong, StringBuilder builder) {
            // Coordinates become text via String.valueOf. For example, 40.7128 and -74.006 produce
            // latlng=40.7128,-74.006.
            String latlng = String.valueOf(latLong.getLatitude()) + ","
                    + String.valueOf(latLong.getLongitude());
            String url = GOOGLE_GEOCODE_BASE_PATH + "&latlng=" + latlng;
            // The handler keeps the parsed Address as a side effect, because the cache call
            // returns only the formatted text.
            ReverseGeocodeHandler reverseGeocodeProcedure = new ReverseGeocodeHandler(latLong);
            String address = cache.get(url, reverseGeocodeProcedure);

            // Empty text means there is no usable response; the builder is left untouched and null
            // is returned.
            if (Strings.isEmptyOrWhiteSpace(address)) {
                return null;
            } else {
                builder.append(address);
                // This is the Address filled during parsing, or null if the procedure never
                // reached populateAddress.
                return reverseGeocodeProcedure.getAddress();
            }

        }

        public LatLong geocode(String address) {
            LatLong ll = null;
            try {
                // The address text is URL-encoded as UTF-8, so for example "12 Main St" becomes
                // "12+Main+St".
                String url = GOOGLE_GEOCODE_BASE_PATH + "&address="
                        + URLEncoder.encode(address, "utf-8");
                ll = cache.get(url, new GeocodeHandler(address));
            } catch (UnsupportedEncodingException e) {
            }
            return ll;
        }

        /**
         * Maps a geocoding component type to the Address field it fills. There is one shared
         * handler per type, registered once in the static block.
         */
        abstract static class Populater {
            private static Map<String, Populater> gPopulaterMap = new HashMap<String, Populater>();

            static {
                gPopulaterMap.put("street_number", new Populater() {

                    @Override
                    void populateAddress(Address address,
                                         StrictJsonObject component)
                            throws JsonException {
                        String streetName = address.getAddressLine(0);
                        if (Strings.isEmptyOrWhiteSpace(streetName)) {
                            address.setAddressLine(0,
                                    component.getString("long_name"));
                        } else {
                            address.setAddressLine(0, component
                                    .getString("long_name")
                                    + " "
                                    + streetName);
                        }
                    }
                });

                gPopulaterMap.put("route", new Populater() {
                    @Override
                    void populateAddress(Address address,
                                         StrictJsonObject component)
                            throws JsonException {
                        String streetNumber = address.getAddressLine(0);
                        if (Strings.isEmptyOrWhiteSpace(streetNumber)) {
                            address.setAddressLine(0,
                                    component.getString("long_name"));
                        } else {
                            address.setAddressLine(0, streetNumber + " " + component
                                    .getString("long_name"));
                        }
                    }
                });

                gPopulaterMap.put("locality", new Populater() {
                    @Override
                    void populateAddress(Address address,
                                         StrictJsonObject component)
                            throws JsonException {
                        address.setLocality(component.getString("long_name"));
                    }
                });

                // Only the exact type "sublocality" matches; a component whose types include only
                // sublocality_level_1 fills nothing.
                gPopulaterMap.put("sublocality", new Populater() {
                    @Override
                    void populateAddress(Address address,
                                         StrictJsonObject component)
                            throws JsonException {
                        address.setSubLocality(component.getString("long_name"));
                    }
                });

                gPopulaterMap.put("administrative_area_level_1", new Populater() {
                    @Override
                    void populateAddress(Address address,
                                         StrictJsonObject component)
                            throws JsonException {
                        // State
                        String state = component.getString("short_name");
                        // short_name is preferred, giving "IL" rather than "Illinois"; long_name
                        // is used only when the short form is blank.
                        if (Strings.isEmptyOrWhiteSpace(state)) {
                            state = component.getString("long_name");
                        }
                        address.setAdminArea(state);
                    }
                });

                gPopulaterMap.put("country", new Populater() {
                    @Override
                    void populateAddress(Address address,
                                         StrictJsonObject component)
                            throws JsonException {
                        // One component fills both the country name and the code, for example
                        // "United States" and "US".
                        address.setCountryName(component.getString("long_name"));
                        address.setCountryCode(component.getString("short_name"));
                    }
                });

                gPopulaterMap.put("postal_code", new Populater() {
                    @Override
                    void populateAddress(Address address,
                                         StrictJsonObject component)
                            throws JsonException {
                        address.setPostalCode(component.getString("long_name"));
                    }
                });
            }

            /**
             * Returns false for types that have no handler, such as "political", so the caller
             * moves on to the component's next type.
             */
            static boolean populateAddress(String type, Address address,
                                           StrictJsonObject component) throws JsonException {
                boolean populated = false;
                Populater handler = gPopulaterMap.get(type);
                if (handler != null) {
                    handler.populateAddress(address, component);
                    populated = true;
                }
                return populated;
            }

            abstract void populateAddress(Address address,
                                          StrictJsonObject component) throws JsonException;
        }

        /**
         * Procedure run on the HTTP response of a reverse lookup. It returns formatted_address
         * and, as a side effect, builds the Address that is read afterwards through getAddress.
         */
        class ReverseGeocodeHandler implements
                Procedure<HttpResponseData, String> {
            private Address address;
            private LatLong latLong;

            ReverseGeocodeHandler(LatLong latLong) {
                this.latLong = latLong;
            }

            public Address getAddress() {
                return address;
            }

            @Override
            public String run(HttpResponseData data) {
                String formattedAddress = null;
                if (data != null) {
                    try {
                        String response = data.getResponseBody();
                        // Blank bodies and bodies starting with '[' are rejected before parsing,
                        // because only a top-level JSON object is read.
                        if (Strings.isEmptyOrWhiteSpace(response)
                                || response.startsWith("[")) {
                            return null;
                        }
                        StrictJsonObject jsonObject = new StrictJsonObject(
                                response);
                        // Any status other than "OK", for example ZERO_RESULTS, leaves the result
                        // null.
                        boolean resultOK = "OK".equals(jsonObject
                                .getString("status"));
                        if (resultOK) {
                            StrictJsonObject result = jsonObject.getJsonArray(
                                    "results").getJsonObject(0);
                            formattedAddress = result
                                    .getString("formatted_address");
                            // formatted_address is read before the components. If component
                            // parsing then throws, the catch only logs it, so the text is still
                            // returned and the Address may be partly filled.
                            populateAddress(result);
                        }
                    } catch (JsonException e) {
                        RealtorLog.d(LOG_TAG,
                                "GoogleGeocoder failed to reverse for "
                                        + latLong, e);
                    }
                }
                return formattedAddress;
            }

            private void populateAddress(StrictJsonObject result)
                    throws JsonException {
                // A fresh Address in the default locale for each response; it carries the queried
                // coordinates, not any read from the response.
                address = new Address(Locale.getDefault());
                address.setLatitude(latLong.getLatitude());
                address.setLongitude(latLong.getLongitude());
                StrictJsonArray componentList = result
                        .getJsonArray("address_components");
                // Find the logical components from the address components
                for (int ii = 0; ii < componentList.length(); ++ii) {
                    StrictJsonObject component = componentList.getJsonObject(ii);
                    StrictJsonArray types = component.getJsonArray("types");
                    // Check to see if any of the types tell us the information
                    // we want
                    // to populate into the address object.
                    for (int jj = 0; jj < types.length(); ++jj) {
                        // Types are tried in order. For a component typed ["locality",
                        // "political"], the locality handler fills the locality and the loop stops
                        // there.
                        String type = types.getString(jj);
                        if (Populater.populateAddress(type, address, component)) {
                            // We've populated something important,
                            // don't check other types
                            break;
                        }
                    }
                }
            }

        }

        /**
         * Procedure for forward lookups; it reads results[0].geometry.location into a LatLong.
         */
        class GeocodeHandler implements Procedure<HttpResponseData, LatLong> {
            private String address;

            GeocodeHandler(String address) {
                this.address = address;
            }

            @Override
            public LatLong run(HttpResponseData data) {
                LatLong ll = null;
                if (data != null) {
                    try {
                        String response = data.getResponseBody();
                        if (Strings.isEmptyOrWhiteSpace(response)
                                || response.startsWith("[")) {
                            return null;
                        }
                        StrictJsonObject jsonObject = new StrictJsonObject(
                                response);
                        boolean resultOK = "OK".equals(jsonObject
                                .getString("status"));
                        if (resultOK) {
                            StrictJsonObject result = jsonObject.getJsonArray(
                                    "results").getJsonObject(0);
                            StrictJsonObject geometry = result
                                    .getJsonObject("geometry");
                            StrictJsonObject location = geometry
                                    .getJsonObject("location");
                            double lat = location.getDouble("lat");
                            double lng = location.getDouble("lng");
                            ll = new LatLong(lat, lng);
                        }
                    } catch (JsonException e) {
                        RealtorLog.d(LOG_TAG, "GoogleGeocoder failed for "
                                + address, e);
                    }
                }
                // Null when data is null, when the body is rejected, when the status is not OK, or
                // when parsing throws JsonException.
                return ll;
            }
        }
    }

    /**
     * Callbacks for geocode: getRequestController is consulted for cancellation, and the other two
     * methods run on the handler's thread.
     */
    public interface OnLatLong {
        RequestController getRequestController();

        void onLatLong(LatLong latLong);

        void onFailure();
    }

    /**
     * Callbacks for reverseGeocode: onAddress receives the Address together with the same text
     * stored in lastFormattedAddress.
     */
    public interface OnAddress {
        RequestController getRequestController();

        void onAddress(Address address, String formattedAddress);

        void onFailure();
    }
}
