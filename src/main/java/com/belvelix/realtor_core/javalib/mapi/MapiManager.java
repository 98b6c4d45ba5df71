/*
 * Holds the gateway and the managers built on it, and counts network calls in flight. It keeps one
 * search manager per user-agent key, created on first request, and creates the "DEFAULT" one in
 * the constructor. It also holds a single listing manager. The increment and decrement methods
 * change the counter and post the old and new depth on the default EventBus. They must be called
 * in pairs so isNetworkBusy returns to false.
 */
package com.belvelix.realtor_core.javalib.mapi;

import com.belvelix.realtor_core.javalib.listing.ListingManager;
import com.belvelix.realtor_core.javalib.messages.NetworkCallDepthChanged;
import com.belvelix.realtor_core.javalib.search.MapiSearchManager;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MapiManager {

    private final Map<String, SearchManager> searchManagerMap = new HashMap<>();
    public final IAwsMapiGateway mAwsMapiGateway;
    private final ListingManager listingManager;
    private volatile int network_call_depth = 0;
    private volatile int sequence_id;


    public MapiManager(IAwsMapiGateway awsMapiGateway) {
        mAwsMapiGateway = awsMapiGateway;
        getSearchManager();
        listingManager = new ListingManager(mAwsMapiGateway);
    }

    public synchronized void decrementCallDepth() {
        network_call_depth--;
        // After the decrement, network_call_depth + 1 is the old depth; for example, 1→0 posts (1,
        // 0).
        EventBus.getDefault().post(new NetworkCallDepthChanged(network_call_depth + 1, network_call_depth));
    }

    public ListingManager getListingManager() {
        return listingManager;
    }

    public synchronized int getNextSequenceId() {
        // Returns the current value and then increments it, so the first call returns 0.
        return sequence_id++;
    }

    /**
     * The first request for a key creates a MapiSearchManager on the shared gateway; later
     * requests for that key get the same instance.
     */
    public SearchManager getSearchManager(String userAgent) {
        if (!searchManagerMap.containsKey(userAgent)) {
            searchManagerMap.put(userAgent, new MapiSearchManager(mAwsMapiGateway));
        }

        return searchManagerMap.get(userAgent);
    }

    public SearchManager getSearchManager() {
        return getSearchManager("DEFAULT");
    }
    public synchronized void incrementCallDepth() {
        network_call_depth++;
        EventBus.getDefault().post(new NetworkCallDepthChanged(network_call_depth - 1, network_call_depth));
    }

    public boolean isNetworkBusy() {
        return network_call_depth > 0;
    }
}
