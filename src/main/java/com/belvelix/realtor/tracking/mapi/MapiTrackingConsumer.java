/*
 * Forwards analytics events to the MAPI tracking service. Once initializeObserving subscribes to
 * the event stream, buildPostBody turns each emitted event into zero, one or two tracking Events,
 * and any non-empty PostBody is posted asynchronously with responses and failures ignored.
 * doesConsume uses the same action predicates that buildPostBody branches on, so the two must
 * change together. The nested helper builds each payload from the event plus session, device,
 * environment, OS and user values read from app-wide stores at build time. stopObserving releases
 * the subscription.
 */
package com.belvelix.realtor.tracking.mapi;

import android.app.Activity;
import android.os.Build;

import com.belvelix.androidlib.util.EnumStringer;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.network.mapitracking.Event;
import com.belvelix.network.mapitracking.EventBasePayload;
import com.belvelix.network.mapitracking.EventPayloadLdpEvent;
import com.belvelix.network.mapitracking.EventPayloadLegacyTurboSrpImpression;
import com.belvelix.network.mapitracking.EventPayloadSearchPerformed;
import com.belvelix.network.mapitracking.EventPayloadSrpImpression;
import com.belvelix.network.mapitracking.EventPayloadWebLinkClicked;
import com.belvelix.network.mapitracking.MapiTrackingRealtyEntity;
import com.belvelix.network.mapitracking.PostBody;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.DeviceIdStore;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.tracking.edw.Edw;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Posts the consumed {@link AnalyticEvent}s as MAPI tracking {@link Event}s.
 */
public class MapiTrackingConsumer implements AnalyticsConsumer {

    /**
     * Set by initializeObserving and cleared by stopObserving; it is null before observing starts
     * and after it stops.
     */
    private Subscription subscription;

    /**
     * The lifecycle hooks are empty: the consumer keeps no per-activity state and does all its
     * work through the subscription.
     */
    @Override
    public void inititialize() {

    }

    @Override
    public void activityStart(Activity activity) {

    }

    @Override
    public void activityStop(Activity activity) {

    }

    @Override
    public void terminate() {

    }

    /**
     * No scheduler is applied here, so body building runs on whatever thread the observable emits
     * on; only the network call is moved off that thread, by Retrofit's enqueue.
     */
    @Override
    public void initializeObserving(Observable<AnalyticEvent> analyticEventObservable) {
        subscription = analyticEventObservable.subscribe(new Action1<AnalyticEvent>() {
            @Override
            public void call(AnalyticEvent analyticEvent) {
                postEvent(analyticEvent);
            }

            /**
             * Builds the post body for the event and sends it to the tracking service
             */
            public void postEvent(AnalyticEvent analyticEvent) {

                // A null body means the event matched no supported action, or its payload builder
                // returned null (the legacy SRP builder does this for an empty page), so nothing
                // is sent.
                PostBody body = buildPostBody(analyticEvent);
                if (null != body) {
                    // enqueue makes the post asynchronous, and the empty callbacks mean a failed
                    // post is dropped without a retry and never reaches the event stream.
                    MainApplication.getInstance().mapiTrackingService.postEvents(body).enqueue(new Callback<Void>() {
                        // Responses and failures are ignored
                        @Override
                        public void onResponse(Call<Void> call,
                                               Response<Void> response) {
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                        }
                    });
                }
            }
        });
    }

    /**
     * A second call does nothing, because the first call already cleared the field; clearing it
     * also lets a later initializeObserving start fresh.
     */
    @Override
    public void stopObserving() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * An event with a null action is rejected up front; otherwise it is consumed when any
     * predicate below matches. Every predicate here has a matching branch in buildPostBody, so a
     * new action must be added in both places.
     */
    @Override
    public boolean doesConsume(AnalyticEvent analyticEvent) {
        return null != analyticEvent.getAction() && (isSrpImpression(analyticEvent) ||
                isSrpPageImpression(analyticEvent) ||
                isLdpListingImpression(analyticEvent) ||
                isLdpWeblinkClick(analyticEvent) ||
                isLdpAdditionalInfoDisplayed(analyticEvent) ||
                isLdpLeadFormViewed(analyticEvent) ||
                isGetDirections(analyticEvent) ||
                isSaveListing(analyticEvent) ||
                isSrpCardClick(analyticEvent) ||
                isSrpMapPinClick(analyticEvent) ||
                isShareListing(analyticEvent));
    }

    private boolean isShareListing(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.SHARE_LISTING;
    }

    private boolean isSrpCardClick(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.SRP_CARD_CLICK;
    }

    private boolean isSrpMapPinClick(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.SRP_MAP_PIN_CLICK;
    }

    private boolean isSaveListing(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.SAVE_LISTING;
    }

    private boolean isGetDirections(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.GET_DIRECTIONS;
    }

    private boolean isSrpImpression(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.SRP_IMPRESSION;
    }

    /**
     * Only SRP page impressions from the list, map or hybrid views count; the same action on
     * another page or from another source is not consumed.
     */
    private boolean isSrpPageImpression(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.PAGE_IMPRESSION
                && analyticEvent.getPageName() == PageName.SRP
                && (analyticEvent.getSource() == Source.LISTVIEW
                || analyticEvent.getSource() == Source.MAPVIEW
                || analyticEvent.getSource() == Source.HYBRIDVIEW);
    }

    /**
     * Both detail page names qualify, which are the two values TrackingUtil.getPageNameFromItem
     * can produce.
     */
    private boolean isLdpListingImpression(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.LISTING_IMPRESSION &&
                (analyticEvent.getPageName() == PageName.LDP ||
                        analyticEvent.getPageName() == PageName.LDP_NEW_HOME_PLAN);
    }

    private boolean isLdpWeblinkClick(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.LDP_WEBLINK_CLICK;
    }

    private boolean isLdpAdditionalInfoDisplayed(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.LDP_ADDITIONAL_INFO_DISPLAYED;
    }

    private boolean isLdpLeadFormViewed(AnalyticEvent analyticEvent) {
        return analyticEvent.getAction() == Action.LDP_LEAD_FORM_VIEWED;
    }

    /**
     * The branches are exclusive and are tested in the same order as in doesConsume. Each branch
     * adds at most one event, except SRP page impressions, which can add two. The method returns
     * null instead of an empty body.
     */
    private PostBody buildPostBody(AnalyticEvent analyticEvent) {
        List<Event> events = new ArrayList<>();

        if (isSrpImpression(analyticEvent)) {
            EventBasePayload basePayload;
            // A setting chooses between the current SRP impression payload and the deprecated
            // legacy one; both are sent under the SRP impression action's alternative label.
            if (SettingStore.getInstance().useSrpImpressionEvent()) {
                basePayload = MapiTrackingEventPayloadCoreHelper.buildSrpImpressionPayload(analyticEvent);
            } else {
                basePayload = MapiTrackingEventPayloadCoreHelper.buildLegacyTurboSrpImpressionPayload(analyticEvent);
            }
            if (basePayload != null) {
                Event event = new Event(Action.SRP_IMPRESSION.getAlternativeLabel(), basePayload);
                events.add(event);
            }
        } else if (isSrpPageImpression(analyticEvent)) {
            // A hybrid view reports both a map and a list search
            if (analyticEvent.getSource() == Source.MAPVIEW || analyticEvent.getSource() == Source.HYBRIDVIEW) {
                EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildSearchPerformedPayload(analyticEvent, "MapView");
                if (basePayload != null) {
                    Event event = new Event("search_performed", basePayload);
                    events.add(event);
                }
            }
            // The two ifs are independent rather than else-if, so a HYBRIDVIEW event passes both
            // and yields two search_performed events in one post body, MapView first and then
            // ListView.
            if (analyticEvent.getSource() == Source.LISTVIEW || analyticEvent.getSource() == Source.HYBRIDVIEW) {
                EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildSearchPerformedPayload(analyticEvent, "ListView");
                if (basePayload != null) {
                    Event event = new Event("search_performed", basePayload);
                    events.add(event);
                }
            }
        } else if (isLdpListingImpression(analyticEvent)) {
            // ldp_load, additional_info_displayed and leadform_displayed share the same unlabelled
            // LDP payload and differ only in their event name.
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpPayload(analyticEvent);
            if (basePayload != null) {
                Event event = new Event("ldp_load", basePayload);
                events.add(event);
            }
        } else if (isLdpWeblinkClick(analyticEvent)) {
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildWebLinkClickedPayload(analyticEvent);
            if (basePayload != null) {
                Event event = new Event("ldp_weblink_clicked", basePayload);
                events.add(event);
            }
        } else if (isLdpAdditionalInfoDisplayed(analyticEvent)) {
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpPayload(analyticEvent);
            if (basePayload != null) {
                Event event = new Event("additional_info_displayed", basePayload);
                events.add(event);
            }
        } else if (isLdpLeadFormViewed(analyticEvent)) {
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpPayload(analyticEvent);
            if (basePayload != null) {
                Event event = new Event("leadform_displayed", basePayload);
                events.add(event);
            }
        } else if (isGetDirections(analyticEvent)) {
            // The five remaining actions share the LDP event payload and the "action_event" name;
            // only the label passed tells them apart: MapDirections, Favorite, SelectedSrpCard,
            // SelectedMapPin or Share.
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpEventPayload(analyticEvent, "MapDirections");
            if (basePayload != null) {
                Event event = new Event("action_event", basePayload);
                events.add(event);
            }
        } else if (isSaveListing(analyticEvent)) {
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpEventPayload(analyticEvent, "Favorite");
            if (basePayload != null) {
                Event event = new Event("action_event", basePayload);
                events.add(event);
            }
        } else if (isSrpCardClick(analyticEvent)) {
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpEventPayload(analyticEvent, "SelectedSrpCard");
            if (basePayload != null) {
                Event event = new Event("action_event", basePayload);
                events.add(event);
            }
        } else if (isSrpMapPinClick(analyticEvent)) {
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpEventPayload(analyticEvent, "SelectedMapPin");
            if (basePayload != null) {
                Event event = new Event("action_event", basePayload);
                events.add(event);
            }
        } else if (isShareListing(analyticEvent)) {
            EventBasePayload basePayload = MapiTrackingEventPayloadCoreHelper.buildLdpEventPayload(analyticEvent, "Share");
            if (basePayload != null) {
                Event event = new Event("action_event", basePayload);
                events.add(event);
            }
        }

        return events.size() > 0 ? new PostBody(events) : null;
    }

    /**
     * Static payload builders. Every payload builder fills the same shared fields from singletons
     * at the moment it runs: session guid, device id, Build.MODEL, lower-cased environment name,
     * OS release and user id. Those values therefore reflect the app state when the event is
     * processed.
     */
    public static class MapiTrackingEventPayloadCoreHelper {

        /**
         * Returns null when the event's page items are null or empty, which leaves the SRP
         * impression branch without an event.
         */
        @Deprecated
        public static EventBasePayload buildLegacyTurboSrpImpressionPayload(AnalyticEvent analyticEvent) {
            EventBasePayload payload = null;
            List<AnalyticEvent.PageItem> pageItems = analyticEvent.getPageItems();

            if (null != pageItems && pageItems.size() != 0) {

                List<MapiTrackingRealtyEntity> showcase = new ArrayList<>();
                List<MapiTrackingRealtyEntity> nonShowcase = new ArrayList<>();
                // Items are split by the showcase flag alone, keeping page order within each list;
                // a turbo listing that is also showcase lands in the showcase list.
                for (AnalyticEvent.PageItem item : pageItems) {
                    MapiTrackingRealtyEntity entity = buildRealtyEntity(item);
                    if (item.getRealtyEntity().is_showcase) {
                        showcase.add(entity);
                    } else {
                        nonShowcase.add(entity);
                    }
                }

                // The search id comes from the Edw singleton, whereas buildSrpImpressionPayload
                // takes it from the event itself.
                payload = new EventPayloadLegacyTurboSrpImpression(
                        Edw.getInstance().getSessionGuid(), // sessionGuid
                        DeviceIdStore.getInstance().getDeviceId(), // deviceId
                        Build.MODEL, // device type
                        EnvironmentStore.getInstance().getStoredEnvironment().name().toLowerCase(),
                        Build.VERSION.RELEASE, // os version
                        getUserId(),
                        analyticEvent.getSource(),
                        // The first item's property status stands for the whole page
                        EnumStringer.getString(pageItems.get(0).getRealtyEntity().prop_status, MainApplication.getContext()),
                        Edw.getInstance().getSearchId(), // searchId
                        showcase,
                        nonShowcase);
            }

            return payload;
        }


        /**
         * Unlike the legacy builder, this one always returns a payload. A null source becomes the
         * empty string, and the event's own search id, turbo campaign ids and tracking value are
         * passed through.
         */
        public static EventBasePayload buildSrpImpressionPayload(AnalyticEvent analyticEvent) {
            String source = "";
            if (analyticEvent.getSource() != null) {
                source = analyticEvent.getSource().toString();
            }

            return new EventPayloadSrpImpression(
                    Edw.getInstance().getSessionGuid(), // sessionGuid
                    DeviceIdStore.getInstance().getDeviceId(), // deviceId
                    Build.MODEL, // device type
                    EnvironmentStore.getInstance().getStoredEnvironment().name().toLowerCase(),
                    Build.VERSION.RELEASE, // os version
                    getUserId(),
                    source,
                    analyticEvent.getSearchId(),
                    analyticEvent.getTurboCampaignIds(),
                    analyticEvent.getMapiTracking());
        }

        /**
         * The caller supplies the view string ("MapView" or "ListView"). Search name, result
         * count, property status, sort order and map bounds come from the event, and the search id
         * comes from Edw; the source is not included.
         */
        public static EventBasePayload buildSearchPerformedPayload(AnalyticEvent analyticEvent, String view) {
            return new EventPayloadSearchPerformed(
                    Edw.getInstance().getSessionGuid(), // sessionGuid
                    DeviceIdStore.getInstance().getDeviceId(), // deviceId
                    Build.MODEL, // device type
                    EnvironmentStore.getInstance().getStoredEnvironment().name().toLowerCase(),
                    Build.VERSION.RELEASE, // os version
                    getUserId(),
                    analyticEvent.getSearchName(),
                    analyticEvent.getResultCount(),
                    analyticEvent.getSearchPropertyStatus(),
                    analyticEvent.getSortOrder(),
                    analyticEvent.getBounds(),
                    view,
                    Edw.getInstance().getSearchId());
        }

        /**
         * Carries a single listing's turbo campaign id, tracking value, page number and rank,
         * together with the source (the empty string when null) and the type of the clicked link.
         */
        public static EventBasePayload buildWebLinkClickedPayload(AnalyticEvent analyticEvent) {
            String source = "";
            if (analyticEvent.getSource() != null) {
                source = analyticEvent.getSource().toString();
            }

            return new EventPayloadWebLinkClicked(
                    Edw.getInstance().getSessionGuid(), // sessionGuid
                    DeviceIdStore.getInstance().getDeviceId(), // deviceId
                    Build.MODEL, // device type
                    EnvironmentStore.getInstance().getStoredEnvironment().name().toLowerCase(),
                    Build.VERSION.RELEASE, // os version
                    getUserId(),
                    analyticEvent.getTurboCampaignId(),
                    analyticEvent.getMapiTracking(),
                    analyticEvent.getPageNumber(),
                    analyticEvent.getRank(),
                    source,
                    analyticEvent.getLinkType());
        }

        /**
         * Passes a null label; the three LDP view events use this, and only the action events
         * supply a label.
         */
        public static EventBasePayload buildLdpPayload(AnalyticEvent analyticEvent) {
            return buildLdpEventPayload(analyticEvent, null);
        }

        /**
         * The label goes first and may be null; the remaining fields match the web-link payload
         * except for the link type.
         */
        public static EventBasePayload buildLdpEventPayload(AnalyticEvent analyticEvent, String label) {
            String source = "";
            if (analyticEvent.getSource() != null) {
                source = analyticEvent.getSource().toString();
            }

            return new EventPayloadLdpEvent(
                    label,
                    Edw.getInstance().getSessionGuid(), // sessionGuid
                    DeviceIdStore.getInstance().getDeviceId(), // deviceId
                    Build.MODEL, // device type
                    EnvironmentStore.getInstance().getStoredEnvironment().name().toLowerCase(),
                    Build.VERSION.RELEASE, // os version
                    getUserId(),
                    analyticEvent.getTurboCampaignId(),
                    analyticEvent.getMapiTracking(),
                    analyticEvent.getPageNumber(),
                    analyticEvent.getRank(),
                    source);
        }

        /**
         * Builds one listing entry for the legacy payload. Listing and property ids are always
         * set, while campaign id, page number and rank are set only for turbo listings.
         */
        @Deprecated
        private static MapiTrackingRealtyEntity buildRealtyEntity(AnalyticEvent.PageItem pageItem) {
            RealtyEntity realtyEntity = pageItem.getRealtyEntity();
            MapiTrackingRealtyEntity.TrackingListingBuilder listingBuilder =
                    new MapiTrackingRealtyEntity.TrackingListingBuilder()
                            .setListingId(realtyEntity.listing_id)
                            .setPropertyId(realtyEntity.property_id);

            if (realtyEntity.is_turbo) {
                listingBuilder.setTurboCampaignId(realtyEntity.turbo_campaign_id);
                listingBuilder.setPageNumber(pageItem.getPageNo());
                listingBuilder.setRank(pageItem.getRank());
            }
            // Null or non-positive community and plan ids are left unset; for example, a
            // community_id of 0 is omitted.
            if (realtyEntity.community_id != null && realtyEntity.community_id > 0) {
                listingBuilder.setCommunityId(realtyEntity.community_id);
            }
            if (realtyEntity.plan_id != null && realtyEntity.plan_id > 0) {
                listingBuilder.setPlanId(realtyEntity.plan_id);
            }
            // The advertiser id is kept for any non-null, non-zero value, negative values
            // included.
            if (realtyEntity.advertiser_id != null && realtyEntity.advertiser_id != 0) {
                listingBuilder.setAdvertiserId(realtyEntity.advertiser_id);
            }

            return listingBuilder.build();
        }

        /**
         * A blank user id is turned into null, so a blank id reaches the payload as null.
         */
        private static String getUserId() {
            String userId = CurrentUserStore.getInstance().getUserId();
            if (Strings.isBlank(userId)) {
                userId = null;
            }
            return userId;
        }
    }
}
