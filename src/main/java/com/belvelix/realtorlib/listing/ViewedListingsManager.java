/*
 * Keeps a process-wide set of listing ids marked as viewed, shared through a lazily created
 * singleton. Listings are matched by their IdItem, so a listing flagged once reads as viewed until
 * the set is cleared.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.util.IdItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Used to store which listings instances the user has viewed
 * this session.
 */
public class ViewedListingsManager {

    private static ViewedListingsManager gInstance;
    private final Set<IdItem> mListingIds;

    private final EnvSetting.Value<Boolean> SHOULD_CACHE_VIEWED_LISTINGS =
            EnvSetting.getInstance().getValue("cache_viewed_listings");

    private ViewedListingsManager() {
        mListingIds = new HashSet<IdItem>();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ViewedListingsManager getInstance() {
        if (gInstance == null) {
            gInstance = new ViewedListingsManager();
        }
        return gInstance;
    }

    public boolean isViewed(AbstractListing listing) {
        return mListingIds.contains(listing.getIdItem());
    }

    public void flagAsViewed(AbstractListing listing) {
        mListingIds.add(listing.getIdItem());
    }

    /**
     * Clears when forced, or when the cache_viewed_listings setting is off; with the setting on,
     * unforced calls keep the set.
     */
    public void clearViewedListings(boolean forceClear) {
        // forceClear trumps
        if (forceClear || !SHOULD_CACHE_VIEWED_LISTINGS.getValue()) {
            mListingIds.clear();
        }
    }
}
