/*
 * Keeps the map's property markers in step with a listing data provider and drives the card pager
 * and analytics for them. onDataChanged queues removals, then updates, then additions onto the
 * marker thread, and each is merged by LatLong into an existing PropertyMarkerItem or becomes a
 * new one. A saved-listings change refreshes the state of every marker. Card interactions send
 * analytics events along one of two paths, chosen by SettingStore's mapi-tracking flag, and both
 * paths read searchCriteria, which setSearchCriteria supplies. A single tap opens listing detail
 * with the same-status entities sorted by distance from the tapped one.
 */
package com.belvelix.realtor.map;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivityIntent;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.map.card.CardPagerAdapter;
import com.belvelix.realtor.map.card.PropertyCardPagerAdapter;
import com.belvelix.realtor.map.pin.PropertyMarkerItem;
import com.belvelix.realtor.prefs.RecentListingsStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.testing.EspressoCountingIdlingResource;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.LatLongUtils;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.view.Polygon;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements both listener interfaces, so entity changes from the provider and saved-listing
 * changes both arrive here and are applied to the markers.
 */
public class PropertyMarkerCollection extends MarkerCollection<PropertyMarkerItem> implements MapRealtorEntityProvider.DataChangeListener, OnChange.Listener<SavedListings> {
    final static String TAG = PropertyMarkerCollection.class.getSimpleName();

    private AbstractSearchCriteria searchCriteria;
    private EspressoCountingIdlingResource idlingResource = EspressoCountingIdlingResource
            .getInstance();
    /**
     * The same store instance is handed to every PropertyMarkerItem that addMarker creates.
     */
    private volatile RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();
    /**
     * One list object is reused across turbo impressions: trackTurboImpression clears it and
     * refills it with exactly one PageItem before each send.
     */
    private List<AnalyticEvent.PageItem> pageItems;

    public PropertyMarkerCollection(MarkerCollectionContainer container) {
        super(container);
        // Fixed card height, read once from resources; showCardPager adds padding to it each time
        // the pager is shown.
        cardHeight = (int) container.getActivity().getResources()
                .getDimension(R.dimen.srp_image_normal_height);
        pageItems = new ArrayList<AnalyticEvent.PageItem>(1);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public CardPagerAdapter createCardAdapter() {
        return new PropertyCardPagerAdapter(container.getActivity());
    }

  /*
   * Tracks the card click and takes the user to the selected listing.
   */

    @Override
    public void onSingleTap() {
        // The entity on the pager's current page; the cast requires the card adapter to hold
        // RealtyEntity items.
        RealtyEntity entity = (RealtyEntity) cardAdapter.getItem(cardPager.getCurrentItem());
        // The mapi flag selects the event shape: a card-click event with mapi tracking items, or a
        // listing-impression event with pattern, ad type and result count.
        if (SettingStore.getInstance().isMapiTrackingEnabled()) {
            new AnalyticEventBuilder()
                    .setAction(Action.SRP_CARD_CLICK)
                    .setTurboCampaignId(entity.turbo_campaign_id)
                    .addMapiTrackingListItem(searchCriteria.getResultsInfo().getTracking())
                    .addMapiTrackingListItem(entity.tracking)
                    .setPageNumber(entity.page_no)
                    .setRank(entity.rank)
                    .setSource(Source.MAPVIEW).send();
        } else {
            AnalyticEventBuilder builder = new AnalyticEventBuilder()
                    .setPageName(PageName.SRP)
                    .setAction(Action.LISTING_IMPRESSION)
                    .setLinkElement(null)
                    .setPatternId(EdwPatternId.LISTING_MAP_CARD_CLICK)
                    .setPageVar(SettingStore.getInstance().getPageVar())
                            .setAdType(
                                    entity.is_turbo ? AdType.TURBO : TrackingUtil
                                            .getAdTypeFromFlags(entity.is_showcase, false))
                            .setResultCount(searchCriteria != null ? searchCriteria.getResultsInfo().getResultCount() : 1)
                    .setEdwListingId(EdwHelpers.toListingId(entity))
                            .setEventType(EventType.CLICK)
                    .setTurboCampaignId(entity.turbo_campaign_id);
            // The advertiser id is attached only when it is present and nonzero; the null check
            // comes first so that the comparison with 0 never unboxes null.
            if (entity.advertiser_id != null && entity.advertiser_id != 0) {
                builder.setAdvertiserId(entity.advertiser_id);
            }
            builder.send();
        }

    /*
     * sort by distance from the current listing and pass the selected listing
     */
        List<RealtyEntity> list = getVisibleEntitiesWithStatus(entity.prop_status);
        // The tapped entity can fall outside the shape used by the status filter, so it is
        // appended to make sure the detail screen receives it.
        if (!list.contains(entity)) {
            list.add(entity);
        }
        // The order is set by DistanceComparator, anchored at the tapped entity's own coordinates,
        // so the tapped listing's neighbours follow it in the list.
        Collections.sort(list, new DistanceComparator(new LatLong(entity.lat, entity.lon)));

        Intent launchIntent = ListingDetailActivityIntent
                .getLaunchIntent(list, entity, "Map", true);
        container.getActivity().startActivity(launchIntent);
    }

    @Override
    public void onCardSelected() {
        if (SettingStore.getInstance().isMapiTrackingEnabled()) {
            // Chooses pin-click or turbo-impression tracking by the same flag that onSingleTap
            // uses.
            trackPinClick();
        } else {
            trackTurboImpression();
        }
    }

    @Override
    public void resumeUpdates() {
        super.resumeUpdates();

        // On resume, tracking is sent again only while a card is showing.
        if (!isCardHidden()) {
            if (SettingStore.getInstance().isMapiTrackingEnabled()) {
                trackPinClick();
            } else {
                trackTurboImpression();
            }

        }
    }

    @Override
    void handleTouch(MotionEvent event) {
        // Press makes the current page's view VISIBLE and release makes it GONE; other actions,
        // such as move or cancel, leave it unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cardAdapter.updateView(cardPager.getCurrentItem(), View.VISIBLE);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            cardAdapter.updateView(cardPager.getCurrentItem(), View.GONE);
        }
    }

    @Override
    public Boolean onSavedListingsChanged(SavedListings savedListings) {
        // The current card is hidden and invalidated so that it is rebuilt with the new saved
        // state; the per-marker refresh is queued on the marker thread.
        cardAdapter.updateView(cardPager.getCurrentItem(), View.GONE);
        cardAdapter.invalidateView(cardPager.getCurrentItem());
        runOnMarkerThread(new Runnable() {
            @Override
            public void run() {
                for (PropertyMarkerItem item : getItems()) {
                    item.updateState();
                    updateItem(item);
                }
            }
        });
        return null;
    }

    @Override
    public void onDataChanged(final EntityChangeSet changeSet) {
        // The order matters: removals run first, so a point that is both removed and added loses
        // its emptied item and is then recreated cleanly from the added set.
        runOnMarkerThread(new Runnable() {
            @Override
            public void run() {
                // Null or empty sections of the change set are skipped.
                if (changeSet.removed != null && changeSet.removed.size() > 0) {
                    removeMarkers(changeSet.removed);
                }

                if (changeSet.updated != null && changeSet.updated.size() > 0) {
                    updateMarkers(changeSet.updated);
                }

                if (changeSet.added != null && changeSet.added.size() > 0) {
                    addMarkers(changeSet.added);
                }
            }
        });
    }

    private void addMarkers(Map<LatLong, Set<RealtyEntity>> points) {
        final long start = System.currentTimeMillis();

        for (LatLong point : points.keySet()) {
            Set<RealtyEntity> entities = points.get(point);
            PropertyMarkerItem item = getItem(point);
            if (item != null) {
                // updateItem runs only when addEntities reports a change; a point with no existing
                // item gets a new marker.
                if (item.addEntities(entities)) {
                    updateItem(item);
                }
            } else {
                addMarker(entities);
            }
        }

        RealtorLog.log(
                TAG,
                String.format("added %1$d markers in %2$dms", points.size(),
                        System.currentTimeMillis() - start));
    }

    /**
     * Uses the same merge rule as addMarkers, so an updated point that has no marker yet is
     * created rather than ignored.
     */
    private void updateMarkers(Map<LatLong, Set<RealtyEntity>> points) {
        final long start = System.currentTimeMillis();

        for (LatLong point : points.keySet()) {
            PropertyMarkerItem item = getItem(point);
            if (item != null) {
                if (item.addEntities(points.get(point))) {
                    updateItem(item);
                }
            } else {
                addMarker(points.get(point));
            }
        }

        RealtorLog.log(
                TAG,
                String.format("updated %1$d markers in %2$dms", points.size(),
                        System.currentTimeMillis() - start));
    }

    private void removeMarkers(Map<LatLong, Set<RealtyEntity>> data) {
        final long start = System.currentTimeMillis();

        for (LatLong key : data.keySet()) {
            PropertyMarkerItem item = getItem(key);

            if (item != null) {
                // Example: for an item holding 3 entities, removing all 3 removes the marker,
                // removing 1 redraws it, and removing one it doesn't hold leaves it untouched when
                // removeEntities returns false.
                boolean modified = item.removeEntities(data.get(key));
                if (item.getEntities().size() == 0) {
                    removeItem(item);
                } else if (modified) {
                    updateItem(item);
                }
            }
        }

        RealtorLog
                .log(TAG,
                        String.format("removed %1$d markers in %2$dms", data.size(), System.currentTimeMillis() - start));
    }

    private void addMarker(Set<RealtyEntity> entities) {
        // Each new item takes the zoom level current at the moment it is created.
        addItem(new PropertyMarkerItem(zoomLevel, container.getIconFactory(), entities,
                recentListingsStore));
    }

    @Override
    public void showCardPager() {
        // Sizes the pager to the card height plus medium padding before the superclass shows it.
        ViewGroup.LayoutParams params = cardPager.getLayoutParams();
        params.height = cardHeight + (int) container.getActivity().getResources()
                .getDimension(com.belvelix.realtor.R.dimen.padding_interior_medium);
        cardPager.setLayoutParams(params);

        super.showCardPager();

        // Tracking describes the first entity of the selected item, so that item must hold at
        // least one entity.
        List<RealtyEntity> entities = selectedItem.getEntities();
        RealtyEntity entity = entities.get(0);
        // For example, an item above its threshold whose first entity has status S gives "Detail
        // Pin Click - S"; otherwise the string starts with "Simple".
        String type = String.format("%s Pin Click - %s",
                selectedItem.isAboveThreshold() ? "Detail" : "Simple", entities.get(0).prop_status);
        MainApplication.tracker.a(new HitBuilders.EventBuilder()
                .a("Map").b(type)
                .a(Math.round(googleMap.a().b)).a());

        new AnalyticEventBuilder()
                .setAction(Action.PIN_CLICK)
                .put(Action.Extras.ZOOM_LEVEL, Math.round(googleMap.a().b))
                .put(Action.Extras.TYPE, type)
                .send();
        // A LOAD-type listing impression for the shown card, sent alongside the PIN_CLICK event
        // above.
        AnalyticEventBuilder builder = new AnalyticEventBuilder()
                .setPageName(PageName.SRP)
                .setAction(Action.LISTING_IMPRESSION)
                .setLinkElement(null)
                .setPageVar(SettingStore.getInstance().getPageVar())
                .setPatternId(EdwPatternId.LISTING_MAP_CARD)
                .setEventType(EventType.LOAD)
                .setAdType(entity.is_turbo ? AdType.TURBO : TrackingUtil
                        .getAdTypeFromFlags(entity.is_showcase, false))
                .setResultCount(searchCriteria != null ? searchCriteria.getResultsInfo().getResultCount() : 1)
                .setTurboCampaignId(entity.turbo_campaign_id);

        // The channel type is attached only when search criteria are present.
        if (searchCriteria != null && searchCriteria != null) {
            builder.setChannelType(TrackingUtil.getChannelTypeFromCriteria(searchCriteria, false));
        }

        if (entity.advertiser_id != null && entity.advertiser_id != 0) {
            builder.setAdvertiserId(entity.advertiser_id);
        }
        builder.send();
    }

    /**
     * After the new criteria are stored, deselectItem is called, so a selection made under the old
     * criteria does not carry over.
     */
    public void setSearchCriteria(AbstractSearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
        deselectItem();
    }

  /*
   * Fires SRP_IMPRESSION event for the current card if it shows a turbo listing
   */

    private void trackTurboImpression() {
        RealtyEntity entity = (RealtyEntity) cardAdapter.getItem(cardPager.getCurrentItem());
        // Fires only for turbo listings; for any other entity nothing is sent.
        if (entity.is_turbo) {
            pageItems.clear();
            pageItems.add(new AnalyticEvent.PageItem(entity));
            new AnalyticEventBuilder()
                    .setAction(Action.SRP_IMPRESSION)
                    .setSource(Source.MAPVIEW)
                    .setPageItems(pageItems)
                    .send();
        }
    }

    private void trackPinClick() {
        RealtyEntity entity = (RealtyEntity) cardAdapter.getItem(cardPager.getCurrentItem());

        List<String> turboCampaignIds = new ArrayList<String>();
        // The campaign id goes in as a single-element list, even when it is null.
        turboCampaignIds.add(entity.turbo_campaign_id);

        List<Object> trackingList = new ArrayList<Object>();
        trackingList.add(searchCriteria.getResultsInfo().getTracking());
        trackingList.add(entity.tracking);

        new AnalyticEventBuilder()
                .setAction(Action.SRP_MAP_PIN_CLICK)
                .setSource(Source.MAPVIEW)
                .setTurboCampaignIds(turboCampaignIds)
                .addMapiTrackingListItem(searchCriteria.getResultsInfo().getTracking())
                .addMapiTrackingListItem(entity.tracking)
                .setSearchId(searchCriteria.getSearchId())
                .send();
    }


    /**
     * Builds a Polygon from a region taken from the map and collects every entity across all
     * markers that has exactly the given status and lies inside it.
     */
    private List<RealtyEntity> getVisibleEntitiesWithStatus(PropertyStatus state) {
        Polygon shape = Polygon.fromRegion(googleMap.d().a());
        List<RealtyEntity> entities = new ArrayList<>();

        for (PropertyMarkerItem item : getItems()) {
            for (RealtyEntity entity : item.getEntities()) {
                // Status is compared by identity, which is exact for enum constants.
                if (entity.prop_status == state && shape.containsPoint(LatLongUtils.fromEntity(entity))) {
                    entities.add(entity);
                }
            }
        }

        return entities;
    }
}
