/*
 * Loads listing details one request at a time and records listings as viewed. loadDetail queues a
 * request and either records the view at once or posts a delayed marker. The queue runs on a
 * shared static Handler: each run takes the head item, picks a request builder from the listing's
 * status and id type, and answers from an in-memory cache or the API. Results go to each item's
 * ListingDetailListener. The activity is held weakly, and queued work stops once it is gone.
 */
package com.belvelix.realtor.listingdetail.activity.listingdetail;

import android.os.Handler;

import com.belvelix.javalib.model.domain.Metadata;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ListingDetailRequestBuilder;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.manager.RecentSearchManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LdpDetailUpdater
{
    /**
     * Shared by every instance and tied to the thread that first loads this class; all queue runs
     * and viewed markers are posted here.
     */
    private static final Handler uiHandler = new Handler();
    /**
     * Weak so pending runnables do not keep a finished activity alive; each use checks for null.
     */
    private final WeakReference<ListingDetailActivity> activityRef;

    /**
     * Delay before a listing is recorded as viewed when loadDetail asks for a delayed marker.
     */
    private final int delayMillis = 1500;
    DetailUpdateQueue updateQueue;
    private ViewedMarkerRunnable viewedMarkerRunnable;

    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();

    /**
     * Cache of parsed details keyed by listing. A hit answers the listener without a network call
     * and reuses the cached metadata tracking.
     */
    HashMap<RealtyEntity, DetailItem> detailItems = new HashMap<>();

    LdpDetailUpdater(ListingDetailActivity activity)
    {
        activityRef = new WeakReference<>(activity);
        updateQueue = new DetailUpdateQueue();
    }

    /**
     * The request id ties the queued fetch to its viewed marker, so cancelViewedMarker can drop
     * both. With a delayed marker, the listing at position is looked up when the 1500 ms delay
     * ends rather than now; otherwise the given listing is recorded immediately.
     */
    void loadDetail(ListingDetailListener listener, RealtyEntity listing, boolean delayedViewedMarker, int position)
    {
        int requestId = updateQueue.nextRequestId();
        updateQueue.enqueue(listener, requestId, null, listing);

        if (delayedViewedMarker)
        {
            // Only the latest marker is kept in this field, so cancelViewedMarker can reach only
            // that one.
            viewedMarkerRunnable = new ViewedMarkerRunnable(position, requestId);
            uiHandler.postDelayed(viewedMarkerRunnable, delayMillis);
        }
        else
        {
            recordViewedListing(listing);
        }
    }

    /**
     * Drops the queued fetch with the same request id, if it has not started yet, along with the
     * pending view record. A fetch already taken off the queue still completes.
     */
    void cancelViewedMarker()
    {
        if (viewedMarkerRunnable != null)
        {
            updateQueue.removeRequest(viewedMarkerRunnable.requestId);
            uiHandler.removeCallbacks(viewedMarkerRunnable);
            viewedMarkerRunnable = null;
        }
    }

    /**
     * Forces a queue run even while busy. After a fetch starts, nothing in this class clears busy,
     * so later items wait for this call.
     */
    void startQueue()
    {
        updateQueue.scheduleNext(true);
    }

    void recordViewedListing(RealtyEntity listing)
    {
        recentListingsStore.addListing(listing);
        // Record a search if and when we are using search criteria.
        ListingDetailActivity activity = activityRef.get();
        // A search is added to recent searches only when the activity is alive and its criteria
        // are form-based.
        AbstractSearchCriteria criteria = activity != null ? activity.ldpSearch.getCriteria() : null;
        if (criteria != null && criteria instanceof FormSearchCriteria)
        {
            RecentSearchManager.addRecentSearch((FormSearchCriteria) criteria);
        }
    }

    void markListingViewed(int position)
    {
        ListingDetailActivity activity = activityRef.get();

        if (activity != null)
        {
            // Resolves position against the activity's current search list at the moment the
            // marker fires.
            recordViewedListing(activity.getLdpSearch().getListing(position));
        }
    }

    public interface ListingDetailListener
    {
        void onDetailLoaded(RealtyEntity listing, RealtyEntityDetail detail, String analyticsTracking);

        void onDetailError(RealtyEntity listing, ApiResponse apiError);
    }

    /**
     * One queued request; it is later filled with the parsed detail and metadata and then stored
     * as the cache entry.
     */
    class DetailItem
    {
        RealtyEntity listing;
        ListingDetailListener listener;
        Metadata metadata;
        RealtyEntityDetail detail;
        int requestId;

        DetailItem(ListingDetailListener listener, int requestId, RealtyEntityDetail detail, RealtyEntity listing)
        {
            this.requestId = requestId;
            this.detail = detail;
            this.listing = listing;
            this.listener = listener;
        }
    }

    private class DetailUpdateQueue
    {
        List<DetailItem> items = new ArrayList<>();
        boolean busy = false;
        /**
         * Ids start at 0 and increase by one per call, so they stay unique for this updater's
         * lifetime.
         */
        private int nextId = 0;

        int nextRequestId()
        {
            return nextId++;
        }

        void enqueue(ListingDetailListener listener, int requestId, RealtyEntityDetail detail, RealtyEntity listing)
        {
            items.add(new DetailItem(listener, requestId, detail, listing));
            scheduleNext(false);
        }

        /**
         * Removes the first item with this id; nothing happens if that item has already been taken
         * for fetching.
         */
        void removeRequest(int requestId)
        {
            for (int i = 0; i < items.size(); i++)
            {
                if (items.get(i).requestId == requestId)
                {
                    items.remove(i);
                    return;
                }
            }
        }

        /**
         * Without force, a run is posted only when the queue is idle, so enqueueing during a fetch
         * just adds to the list. Each run takes at most one item, and busy is cleared only when
         * the list is empty or the activity is gone.
         */
        void scheduleNext(boolean force)
        {
            if (force || !busy)
            {
                busy = true;
                uiHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ListingDetailActivity activity = activityRef.get();

                        if (activity != null && items.size() > 0)
                        {
                            DetailItem item = items.remove(0);
                            // The loading indicator animates only if this item is the listing on
                            // screen; background fetches stay silent.
                            if (activity.isCurrentListing(item.listing.getId()))
                            {
                                activity.animateLoadingIndicator(true);
                            }
                            fetchDetail(item);
                        }
                        else
                        {
                            busy = false;
                        }
                    }
                });
            }
        }

        private void fetchDetail(final DetailItem item)
        {
            // Items without a listener are dropped with no fetch and no cache entry.
            if (item.listener != null)
            {
                IdItem id = item.listing.getId();
                ListingDetailRequestBuilder builder;

                // The checks run in this order and the first match wins. A rental uses the rent
                // request even if it is also a plan or a turbo listing, and a sold listing uses
                // the sold request even when it is turbo.
                if (item.listing.prop_status == PropertyStatus.for_rent)
                {
                    builder = ListingDetailRequestBuilder.forRent(id.getMasterPropertyId(), id.getMasterListingId());
                }
                else if (id.getType() == IdItem.Type.NEW_HOME_PLAN)
                {
                    builder = ListingDetailRequestBuilder.forPlan(id.getPlanId());
                }
                else if (item.listing.prop_status == PropertyStatus.recently_sold)
                {
                    builder = ListingDetailRequestBuilder.forSold(id.getMasterPropertyId());
                }
                else if (item.listing.is_turbo)
                {
                    builder = ListingDetailRequestBuilder.forTurbo(id.getMasterPropertyId(), id.getMasterListingId(), item.listing.turbo_campaign_id);
                }
                else
                {
                    builder = ListingDetailRequestBuilder.forListing(id.getMasterPropertyId(), id.getMasterListingId());
                }

                // Check if detail was already loaded
                if (detailItems.containsKey(item.listing) && item.listener != null)
                {
                    DetailItem cachedItem = detailItems.get(item.listing);
                    item.listener.onDetailLoaded(cachedItem.listing, cachedItem.detail, cachedItem.metadata.tracking);
                }
                else if (item.listener != null)
                {
                    apiGateway.send(builder, new ResponseCallbacks()
                    {
                        @Override
                        public void onFailure(Object result)
                        {
                            handleError((ApiResponse) result);
                        }

                        @Override
                        public void onSuccess(Object result) throws Exception
                        {
                            handleSuccess((ApiResponse)result);
                        }

                        public void handleSuccess(ApiResponse response) throws Exception
                        {
                            if (item.listener != null)
                            {
                                StrictJsonObject json = response.getJson();
                                // The meta block is parsed separately, and its tracking value is
                                // what the listener receives as analyticsTracking.
                                Metadata meta = MainApplication.getJsonParser().fromJson(json.getObject("meta").toString(), Metadata.class);
                                item.metadata = meta;
                                item.detail = new RealtyEntityDetail();
                                item.detail.parse(json.getObject("listing"));
                                // Advertisers are linked only when the parsed detail reports some.
                                if (item.detail != null && (item.detail.hasAdvertisers()))
                                {
                                    item.detail.linkAdvertisers();
                                }
                                // Cached before the listener is notified, so any later request for
                                // the same listing hits the cache.
                                detailItems.put(item.listing, item);
                                item.listener.onDetailLoaded(item.listing, item.detail, meta.tracking);
                            }
                        }

                        public void handleError(ApiResponse response)
                        {
                            if (item.listener != null)
                            {
                                // Errors are passed on as they are and nothing is cached, so a
                                // later request for the same listing tries the API again.
                                item.listener.onDetailError(item.listing, response);
                            }
                        }
                    });
                }
            }
        }
    }

    private class ViewedMarkerRunnable implements Runnable
    {
        int requestId;
        private int position;

        ViewedMarkerRunnable(int position, int requestId)
        {
            this.position = position;
            this.requestId = requestId;
        }

        /**
         * Runs on the shared handler after the delay, unless cancelViewedMarker removed it first.
         */
        @Override
        public void run()
        {
            // Record the listing as viewed
            markListingViewed(position);
        }
    }
}
