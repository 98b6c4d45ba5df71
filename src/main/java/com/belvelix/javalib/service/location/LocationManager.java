package com.belvelix.javalib.service.location;

import com.belvelix.javalib.model.domain.LocationQueryResponse;
import com.belvelix.javalib.service.mapi.MapiManager;
import com.belvelix.javalib.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A Class that holds a Map of {@link LocationQueryResponse}'s and an Executor for its parent {@link MapiManager}
 */
public class LocationManager {
    /**
     * A Map of Strings to {@link LocationQueryResponse}'s
     */
    final Map<String, LocationQueryResponse> locationCache = new HashMap<String, LocationQueryResponse>();

    /**
     * A single-threaded Executor instance
     */
    Executor executor = Executors.newSingleThreadExecutor();

    /**
     * A reference to our parent {@link MapiManager}
     */
    private final MapiManager mapiManager;

    /**
     * The constructor of our class
     *
     * @param mapiManager the parent {@link MapiManager}
     */
    public LocationManager(MapiManager mapiManager) {
        // This constructor runs from MapiManager's field initializer, so mapiManager is the parent
        // still under construction, with both gateways null. Only the reference is stored here.
        Preconditions.checkNotNull(mapiManager);

        this.mapiManager = mapiManager;
    }
}
