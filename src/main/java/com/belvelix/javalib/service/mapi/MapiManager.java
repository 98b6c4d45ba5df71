package com.belvelix.javalib.service.mapi;

import com.belvelix.javalib.service.location.LocationManager;
import com.belvelix.javalib.service.search.SearchManager;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.network.gateways.IMapiGateway;

import java.util.HashMap;
import java.util.Map;

/**
 * A Class that acts as a parent of other nested Mapi class managers
 *
 * <p>To use, instantiate the class with a {@link IMapiGateway} instance and then use <code>getSearchManager</code> or <code>getDefaultSearchManager</code> to retrieve an instance of {@link SearchManager}</p>
 */
public class MapiManager {
    /**
     * A reference to the {@link IMapiGateway} instance
     */
    public final IMapiGateway mapiGateway;

    /**
     * A reference to the {@link IAwsMapiGateway} instance
     */
    public final IAwsMapiGateway awsMapiGateway;

    /**
     * A Map of {@link String} to {@link SearchManager}
     */
    private final Map<String, SearchManager> searchManagers = new HashMap<>();

    /**
     * A reference to the single {@link LocationManager} instance
     */
    private final LocationManager locationManager = new LocationManager(this);

    /**
     * The Constructor of the class
     *
     * @param mapiGateway the {@link IMapiGateway} instance
     * @param awsMapiGateway the {@link IAwsMapiGateway} instance
     */
    public MapiManager(IMapiGateway mapiGateway, IAwsMapiGateway awsMapiGateway) {
        // Field initializers have already run, so locationManager was handed this object while
        // both gateways were still null.
        this.mapiGateway = mapiGateway;
        // This must be set before the default SearchManager is created below, because each
        // SearchManager keeps the awsMapiGateway it was given at construction.
        this.awsMapiGateway = awsMapiGateway;

        // create the default SearchManager up front
        getDefaultSearchManager();
    }

    /**
     * A method to retrieve or instantiate (if it doesn't exist) a {@link SearchManager} under a key
     *
     * @param key the key in the Map to check or to instantiate a {@link SearchManager} under
     * @return the new or already existing {@link SearchManager} instance
     * @see #getDefaultSearchManager()
     */
    public SearchManager getSearchManager(String key) {
        // if a SearchManager does not exist with the given key, create a new instance under that key
        if (!searchManagers.containsKey(key)) {
            // Each key gets its own SearchManager, and all of them share awsMapiGateway. A null
            // key is accepted as a HashMap key.
            searchManagers.put(key, new SearchManager(this.awsMapiGateway));
        }

        // Repeated calls with the same key return the same instance.
        return searchManagers.get(key);
    }

    /**
     * A method to retrieve the <code>SearchManager</code> instance on the manager by using the 'default' key
     *
     * @return the <code>SearchManager</code> instance. If it does not exist, then a new instance will be created under the default name
     * @see #getSearchManager(String)
     * @see SearchManager
     */
    public SearchManager getDefaultSearchManager() {
        String defaultKey = "default";
        // get, or create, the default SearchManager under the default key
        return this.getSearchManager(defaultKey);
    }
}
