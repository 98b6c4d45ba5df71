/*
 * Each lookup is submitted as a task to a single executor. The blocking Geocoder call runs on that
 * executor, and the outcome is handed back through uiThreadHandler, so results arrive on the main
 * thread. Reverse lookups also store their formatted text in lastFormattedAddress, which
 * getLastKnownAddress returns to any thread. The Geocoder is built lazily from the stored context,
 * so getInstance(Context) must have run before the first lookup.
 */
package com.belvelix.realtor.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.belvelix.realtor.command.ExecutorServiceFactory;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Singleton that turns coordinates into addresses and addresses into coordinates with the platform
 * Geocoder on the geocoder executor. Callbacks are posted to the main thread.
 */
public class AsyncGeocoder {
    static final String LOG_TAG = AsyncGeocoder.class.getSimpleName();
    /** Same text as SearchCriteria.UNKNOWN_ADDRESS_TEXT. */
    static final String UNKNOWN_ADDRESS_TEXT = "Unknown address";
    /**
     * Created lazily under the class lock by getInstance().
     */
    private static AsyncGeocoder gInstance;
    /**
     * The lookups run here, off the main thread, because the Geocoder calls block.
     */
    private final ExecutorService geocoderExecutorService =
            ExecutorServiceFactory.createExecutor(ExecutorServiceFactory.Type.GEOCODER);
    /**
     * Every callback, and every write to lastFormattedAddress, goes through this main-thread
     * handler.
     */
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once, by the first getInstance(Context) call; later contexts are ignored.
     */
    private Context context;
    /**
     * Built on first use by getGeocoder, which is synchronized because executor tasks may reach it
     * together.
     */
    private Geocoder geocoder;
    /**
     * Holds the text last passed to OnAddress.onAddress. A failed reverse lookup resets it.
     */
    private volatile String lastFormattedAddress = UNKNOWN_ADDRESS_TEXT;

    private AsyncGeocoder() {
    }

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized AsyncGeocoder getInstance() {
        if (gInstance == null) {
            gInstance = new AsyncGeocoder();
        }
        return gInstance;
    }

    /**
     * The instance the app module provides: it keeps the application context for the Geocoder.
     */
    public static synchronized AsyncGeocoder getInstance(Context context) {
        AsyncGeocoder instance = getInstance();
        // Only the first caller's context is kept. Storing the application context means the
        // singleton does not hold the passed-in context itself.
        if (instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void reverseGeocode(Location location, final OnAddress onAddress) {
        reverseGeocode(new LatLong(location.getLatitude(), location.getLongitude()), onAddress);
    }

    /**
     * Only one result is asked for. An empty list or any exception reports a failure.
     */
    public void reverseGeocode(final LatLong latLong, final OnAddress onAddress) {
        // Returns at once; the result comes later through onAddress.
        geocoderExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addressList = getGeocoder()
                            .getFromLocation(latLong.getLatitude(), latLong.getLongitude(), 1);
                    // A null list and an empty list are both treated as no result.
                    if (addressList != null && !addressList.isEmpty()) {
                        informGetAddressSuccess(addressList.get(0), onAddress);
                        // Returning here skips the failure report below, so each lookup reports
                        // exactly one outcome.
                        return;
                    }
                    RealtorLog.d(LOG_TAG, "Geocoder reversed 0 result for " + latLong);
                } catch (Exception e) {
                    RealtorLog.d(LOG_TAG, "Geocoder failed to reverse for " + latLong, e);
                }
                // Reached both when no address was found and after a caught exception.
                informGetAddressFailure(onAddress);
            }
        });
    }

    /**
     * Works the same way as reverseGeocode, but it leaves lastFormattedAddress unchanged.
     */
    public void geocode(final String address, final OnLatLong onLatLong) {
        geocoderExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addressList = getGeocoder().getFromLocationName(address, 1);
                    if (addressList != null && !addressList.isEmpty()) {
                        // Made final so that the posted Runnable can capture it.
                        final Address lookupAddress = addressList.get(0);
                        uiThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onLatLong.onLatLong(new LatLong(lookupAddress.getLatitude(),
                                        lookupAddress.getLongitude()));
                            }
                        });
                        return;
                    }
                    RealtorLog.d(LOG_TAG, "Geocoder returned 0 result for " + address);
                } catch (Exception e) {
                    RealtorLog.d(LOG_TAG, "Geocoder failed for " + address, e);
                }
                uiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLatLong.onFailure();
                    }
                });
            }
        });
    }

    /**
     * The text is built from the Address parts, for example "12 Main St, Springfield, IL 62704".
     * Parts that are null or empty are left out.
     */
    void informGetAddressSuccess(final Address lookupAddress, final OnAddress onAddress) {
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The admin area and postal code are joined with a space first, and that pair
                // becomes the last comma-separated part. Writing on the main thread means the
                // callback gets the same string that getLastKnownAddress returns.
                lastFormattedAddress = Join.join(", ", lookupAddress.getAddressLine(0),
                        lookupAddress.getLocality(),
                        Join.join(" ", lookupAddress.getAdminArea(), lookupAddress.getPostalCode()));
                onAddress.onAddress(lookupAddress, lastFormattedAddress);
            }
        });
    }

    void informGetAddressFailure(final OnAddress onAddress) {
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Resetting the text keeps getLastKnownAddress from reporting an older address
                // after a lookup has failed.
                lastFormattedAddress = UNKNOWN_ADDRESS_TEXT;
                onAddress.onFailure();
            }
        });
    }

    synchronized Geocoder getGeocoder() {
        if (geocoder == null) {
            geocoder = new Geocoder(context);
        }
        return geocoder;
    }

    /**
     * Returns "Unknown address" until a reverse lookup succeeds. Because the field is volatile, a
     * caller on any thread sees the latest value posted.
     */
    public String getLastKnownAddress() {
        return lastFormattedAddress;
    }

    /**
     * Exactly one of these methods is called on the main thread for each geocode request.
     */
    public interface OnLatLong {
        void onLatLong(LatLong latLong);

        void onFailure();
    }

    /**
     * Exactly one of these methods is called on the main thread for each reverseGeocode request,
     * after lastFormattedAddress has been updated.
     */
    public interface OnAddress {
        void onAddress(Address address, String formattedAddress);

        void onFailure();
    }
}
