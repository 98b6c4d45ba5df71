package com.belvelix.legacyAnalytics;

import android.app.Activity;
import android.os.Build;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher;
import com.belvelix.analytics.interfaces.SuperProperties;
import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.model.SdkKeys;
import com.belvelix.analytics.segment.IAdobeAnalyticsCallBack;
import com.belvelix.analytics.segment.SegmentDispatcher;
import com.belvelix.legacyAnalytics.util.TrackingValueUtil;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.models.moveanalytictracking.AnalyticTrackingDestination;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MoveAnalyticsConsumer implements AnalyticsConsumer {
    /**
     * Static and shared by all instances; membership of an action here decides both doesConsume
     * and whether initializeObserving dispatches the event.
     */
    private static final Map<Action, EventHandler> eventHandlers = new HashMap<>();
    private static String referrer = null;
    /**
     * Static, so every instance shares it; each constructor that receives a SegmentDispatcher
     * overwrites it, and the last one wins.
     */
    private static SegmentDispatcher mSegmentDispatcher;

    private static final Set<String> whiteListedEvents = new HashSet<>();

    /**
     * Every SDK key lookup made by this Analytics instance resolves through the static getSdkValue
     * below.
     */
    private final Analytics analytics = new Analytics() {
        @Override
        public String getSdkValue(SdkKeys key, Analytics analytics, Event event) {
            return MoveAnalyticsConsumer.getSdkValue(key, event);
        }
    };

    /**
     * Segment dispatchers get the Adobe and referrer callbacks before registration; all
     * dispatchers are added in list order.
     */
    public MoveAnalyticsConsumer(SuperProperties superProperties, List<AnalyticsEventDispatcher> dispatchers) {
        dispatchers.forEach((dispatcher) -> {
            if (dispatcher instanceof SegmentDispatcher) {
                mSegmentDispatcher = (SegmentDispatcher) dispatcher;
                mSegmentDispatcher.setAdobeAnalyticsCallBack(getAdobeAnalyticsCallBack());
                mSegmentDispatcher.setReferrerCallback(new MoveAnalyticsReferrerCallback(this));
                analytics.addDispatcher(mSegmentDispatcher);
            } else {
                analytics.addDispatcher(dispatcher);
            }
        });
        analytics.setSuperProperties(superProperties);
    }

    private static void addSegmentClickEvents(Action[] actions) {
        for (Action action : actions) {
            eventHandlers.put(action, (EventHandler) (analyticEvent, analytics) -> {
                return sendClickAnalyticEvent(analytics, analyticEvent.getSiteSection(), analyticEvent.getPageType(), analyticEvent.getPosition(), analyticEvent.getClickAction());
            });
        }
    }

    private static void addSegmentLinkNameOnlyEvents(Action[] actions) {
        for (Action action : actions) {
            eventHandlers.put(action, handleLinkNameOnlyEvent());
        }
    }

    private static void addSegmentMenuItemEvents(Action[] actions) {
        for (Action action : actions) {
            eventHandlers.put(action, handleMenuItemEvent());
        }
    }

    private IAdobeAnalyticsCallBack getAdobeAnalyticsCallBack() {
        // Method reference over the live set, so names added to whiteListedEvents later are still
        // seen; any other event name yields false.
        return whiteListedEvents::contains;
    }

    private static String getListingId(AnalyticEvent event) {
        if (event.getListingID() != null) return event.getListingID();
        return "unknown";
    }

    private String getReferrer() {
        return referrer;
    }

    public static String getSdkValue(SdkKeys key, Event event) {
        String result = null;
        switch (key) {
            case CATEGORY:
            case CHANNEL:
                // The event's own siteSection wins over the page's; a key mapped to null counts as
                // absent, and if both are null the null check below returns "".
                if (event.getExtras().get("siteSection") == null) {
                    result = (String) event.getPageExtras().get("siteSection");
                } else {
                    result = (String) event.getExtras().get("siteSection");
                }
                break;
            case BUILD_ID:
                result = Build.ID;
                break;
            case BUILD_MODEL:
                result = Build.MODEL;
                break;
            case LOCALE:
                result = Locale.getDefault().toString();
                break;
            case OS_VERSION:
                result = Build.VERSION.RELEASE;
                break;
            case OS:
                result = Build.PRODUCT;
                break;
            case HIT_ID:
                // A fresh UUID on every call, so two lookups for the same event give different hit
                // ids.
                result = UUID.randomUUID().toString();
                break;
            case SEGMENT_ENABLED:
                result = "y";
                break;
            case GOOGLE_ADVERTISING_ID:
                result = LegacyAnalytics.get().getGlobals().get(Action.Globals.GOOGLE_ADVERTISING_ID).toString();
                break;
            case SCREEN_RESOLUTION:
                // Returns "" early without the missing-key log below.
                if (LegacyAnalytics.get().getGlobals().get(Action.Globals.DISPLAY_RESOLUTION) == null)
                    return "";
                result = LegacyAnalytics.get().getGlobals().get(Action.Globals.DISPLAY_RESOLUTION).toString();
                break;
            case EVENT:
                result = event.getEventName();
                break;
            default:
                // Any SdkKeys value not listed above throws, so a new key needs its own case here.
                throw new RuntimeException(null, null);
        }
        // Null results become "", so dispatchers never receive null from this method.
        if (result == null) {
            RealtorLog.d(MoveAnalyticsConsumer.class.getSimpleName(), "Missing key" + key.value);
            return "";
        }
        return result;
    }

    private static String getTourUid(AnalyticEvent event) {
        // A "tour_uid" key mapped to null returns null, not "unknown".
        if (event.getAdditionalData() != null && event.getAdditionalData().containsKey("tour_uid"))
            return (String) event.getAdditionalData().get("tour_uid");
        return "unknown";
    }

    private static EventHandler handleClickWithListingIdEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .addProperty("listingId", getListingId(analyticEvent))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private static EventHandler handleLinkNameOnlyEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("click")
                .addProperty("linkName", analyticEvent.getLinkName())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private static EventHandler handleMenuItemEvent() {
        // Position and menu item fill the siteSection and pageType slots of the two-part link
        // name.
        return (analyticEvent, analytics) -> sendClickAnalyticEvent(analytics, analyticEvent.getPosition(), analyticEvent.getMenuItem());
    }

    private static EventHandler handleModalImpressionEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("modalImpression")
                .addProperty("modalName", analyticEvent.getModalName())
                .addProperty("modalTrigger", analyticEvent.getModalTrigger())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private static EventHandler handlePageLoadEvent(String pageUri) {
        // pageUri is fixed when the handler is built; the incoming event's fields are not read.
        return (analyticEvent, analytics) -> analytics.trackPage(pageUri).withSuperProperties();
    }

    private static EventHandler handleSelectionListEvent() {
        return (analyticEvent, analytics) -> analytics
                .trackEvent("click")
                .addProperty("selectionList", analyticEvent.getSelectionList())
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private boolean isConsumerEnabled() {
        String trackingDestination = LegacyAnalytics.get().getTrackingDestination();
        return AnalyticTrackingDestination.SEGMENT.getValue().equals(trackingDestination);
    }

    private static EventBuilder sendAuthAnalyticEvent(String action, Analytics analytics, AnalyticEvent analyticEvent) {
        String linkName;
        if (analyticEvent.getSiteSection() == null) {
            Event lastPage = Analytics.getLastPageEvent();
            // Without a siteSection on the event, the last page's siteSection is used; with no
            // last page, %s renders "null". For example "search", "srp", "email" gives
            // "search:srp:email".
            linkName = String.format("%s:%s:%s",
                    lastPage != null && lastPage.getExtras() != null ? (String) lastPage.getExtras().get("siteSection") : null,
                    analyticEvent.getPageId(),
                    analyticEvent.getSourceType());
        } else {
            linkName = String.format("%s:%s:%s", analyticEvent.getSiteSection(), analyticEvent.getPageId(), analyticEvent.getSourceType());
        }
        // linkName is the last property set, after the last-page merge and the super properties.
        EventBuilder eventBuilder = analytics.trackEvent(action)
                .addProperty("registrationType", analyticEvent.getSourceType())
                .mergeWithLastPage()
                .withSuperProperties()
                .addProperty("linkName", linkName);
        // Optional properties are added only when non-null, so absent values leave no key behind.
        if (analyticEvent.getModalName() != null) eventBuilder.addProperty("modalName", analyticEvent.getModalName());
        if (analyticEvent.getModalTrigger() != null)
            eventBuilder.addProperty("modalTrigger", analyticEvent.getModalTrigger());
        if (analyticEvent.getRegisteredUserActivity() != null)
            eventBuilder.addProperty("registeredUserActivity", analyticEvent.getRegisteredUserActivity());
        return eventBuilder;
    }

    private static EventBuilder sendClickAnalyticEvent(Analytics analytics, String siteSection, String pageType, String position, String action) {
        return analytics
                .trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType, position, action))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private static EventBuilder sendClickAnalyticEvent(Analytics analytics, String siteSection, String pageType, String position) {
        return analytics
                .trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType, position))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private static EventBuilder sendClickAnalyticEvent(Analytics analytics, String siteSection, String pageType) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics analytics, String siteSection, String pageType, String position) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType, position))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    private static EventBuilder sendClickAnalyticEventWithLinkName(Analytics analytics, String siteSection, String pageType) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.linkNameFormatter(siteSection, pageType))
                .mergeWithLastPage()
                .withSuperProperties();
    }

    @Override
    public void activityStart(Activity activity) {

    }

    @Override
    public void activityStop(Activity activity) {

    }

    @Override
    public boolean doesConsume(AnalyticEvent event) {
        // The tracking destination is read on every call; anything other than the SEGMENT value
        // makes this consumer refuse all events.
        if (isConsumerEnabled()) {
            return eventHandlers.containsKey(event.getAction());
        } else {
            return false;
        }
    }

    @Override
    public void initialize() {

    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> observable) {
        // An exception thrown while handling an event goes to the error callback, which logs it;
        // under RxJava rules the subscription then ends, and later events are not processed.
        observable.subscribe(event -> {
            Action action = event.getAction();
            // Only the handler map is checked here, not isConsumerEnabled.
            if (eventHandlers.containsKey(action)) {
                EventBuilder builder = eventHandlers.get(action).prepareEvent(event, analytics);
                // set parityId when present
                if (event.getParityId() != null)
                    builder.addProperty("parityId", event.getParityId());

                builder.send();

            }
        }, (e) -> RealtorLog.e(e));
    }

    @Override
    public void stopObserving() {

    }

    @Override
    public void terminate() {

    }

    /**
     * Builds, but does not send, the event for one action; initializeObserving adds parityId and
     * sends it.
     */
    static private interface EventHandler {
        EventBuilder prepareEvent(AnalyticEvent analyticEvent, Analytics analytics);
    }
}
