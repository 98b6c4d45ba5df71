/*
 * Turns analytic events into Appboy custom events. The constructor fills actionMap with one Appboy
 * event name per supported Action, and doesConsume accepts an event only when its action is a key
 * in that map. Once initializeObserving subscribes to the event stream, each event received
 * registers this consumer on itself and is logged by its mapped name through Appboy, using the
 * context given at construction. stopObserving ends the subscription, and the activity and
 * lifecycle callbacks do nothing.
 */
package com.belvelix.realtor.tracking;

import android.app.Activity;
import android.content.Context;

import com.appboy.Appboy;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

class AppboyAnalyticsConsumer implements AnalyticsConsumer {
    /**
     * Set by initializeObserving and reset to null by stopObserving, so null means no stream is
     * being observed.
     */
    private Subscription subscription;

    /**
     * Map of the Analytic Action to the Appboy event.
     */
    private Map<Action, AppboyAction> actionMap = new HashMap<>();

    /**
     * One Appboy event entry: registerAction fills every entry as CUSTOM with value "0.0", and
     * logEvent reads text as the custom event name.
     */
    private final class AppboyAction {
        String text;
        EventType type;
        String value;

        AppboyAction(String text, EventType type, String value) {
            this.text = text;
            this.type = type;
            this.value = value;
        }
    }

    /**
     * Kind of Appboy event an entry stands for; the constructor only creates CUSTOM entries.
     */
    private enum EventType {
        CUSTOM, PURCHASE
    }

    /**
     * Provide the Android context to the Appboy service
     */
    private Context context;

    /**
     * Several actions share one name, e.g. SHARE_LISTING and SHARE_LISTING_VIA_EMAIL both log
     * "shared_listing", so Appboy cannot tell them apart. Registering an action a second time
     * replaces its earlier entry, since the map keeps one value per key.
     */
    public AppboyAnalyticsConsumer(Context context) {
        this.context = context;

        registerAction(Action.SAVE_LISTING, "saved_listing");
        registerAction(Action.SAVE_SEARCH, "save_search");
        registerAction(Action.CONTACT_PROPERTY, "contacted_property");
        registerAction(Action.SHARE_SOCIAL_MEDIA, "shared_listing_via_social_network");
        registerAction(Action.SHARE_LISTING, "shared_listing");
        registerAction(Action.SHARE_LISTING_VIA_EMAIL, "shared_listing");
        registerAction(Action.TEXT_FRIEND, "shared_listing_via_text_message");
        registerAction(Action.MENU_TAP_RECENT_LISTINGS, "has_viewed_recent_listings");
        registerAction(Action.MENU_TAP_NOTIFICATION, "has_viewed_notification");
        registerAction(Action.MENU_TAP_RECENT_SEARCHES, "has_viewed_recent_searches");
        registerAction(Action.MENU_TAP_SAVED_LISTINGS, "has_viewed_saved_listings");
        registerAction(Action.MENU_TAP_CONTACTED_LISTINGS, "has_viewed_contacted_listings");
        registerAction(Action.MENU_TAP_SAVED_SEARCHES, "has_viewed_saved_searches");
        registerAction(Action.MENU_TAP_FOR_SALE, "for_sale_tapped");
        registerAction(Action.MENU_TAP_FOR_RENT, "for_rent_tapped");
        registerAction(Action.SRP_SELECT_DRAW_SEARCH, "drawn_search_tapped");
        registerAction(Action.SRP_TAP_SORT, "tapped_srp_sort");
        registerAction(Action.SRP_TAP_INCREASE_RADIUS_BUTTON, "list_increase_radius");
        registerAction(Action.LDP_TAP_MORTGAGE_RATES, "tapped_ldp_mortgage_rates");
        registerAction(Action.CONTACT_PROPERTY, "contacted_property");
        registerAction(Action.FILTERS_CHANGE_CRITERIA_SEARCH_RETURNS_RESULTS, "advanced_search_succeed");
        registerAction(Action.FILTERS_CHANGE_CRITERIA_SEARCH_RETURNS_NO_RESULTS, "advanced_search_failed");
        registerAction(Action.LISTING_NOTIFICATION_DISPLAYED, "push_notification_sent");

        registerAction(Action.TAP_FILTER, "tap_filter");
        registerAction(Action.VIEW_MAP_SRP_RESULTS, "view_map_srp_results");
        registerAction(Action.VIEW_LIST_SRP_RESULTS, "view_list_srp_results");
        registerAction(Action.VIEW_HYBTID_SRP_RESULTS, "view_hybrid_srp_results");
    }

    /**
     * HashMap.put overwrites any entry already stored for the same action, so the last
     * registration of an action wins.
     */
    private void registerAction(Action action, String text) {
        actionMap.put(action, new AppboyAction(text, EventType.CUSTOM, "0.0"));
    }

    /**
     * Appboy needs no per-activity hooks here; all the work happens in the subscriber set up by
     * initializeObserving.
     */
    @Override
    public void activityStart(Activity activity) {
    }

    @Override
    public void activityStop(Activity activity) {
    }

    @Override
    public void inititialize() {
        // NO-OP

    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> eventObservable) {
        // The subscription is kept so stopObserving can unsubscribe later.
        subscription = eventObservable.subscribe(new Action1<AnalyticEvent>() {
            @Override
            public void call(AnalyticEvent analyticEvent) {
                logEvent(analyticEvent);
        }

            // Registers this consumer on the event first, then looks up the action's entry and
            // sends its text; e.g. an event with action SAVE_SEARCH is logged as "save_search".
            public void logEvent(AnalyticEvent analyticEvent) {
                // register this consumer with the event
                analyticEvent.registerConsumer(AppboyAnalyticsConsumer.this);
                // The name comes from the constructor's mapping, e.g. MENU_TAP_FOR_RENT gives
                // "for_rent_tapped".
                AppboyAction appboyAction = actionMap.get(analyticEvent.action);
                String string = appboyAction.text;
                Appboy.getInstance(context).logCustomEvent(string);
            }
        });
    }

    @Override
    public void stopObserving() {
        // The null check makes a second call harmless, and resetting to null lets a later
        // initializeObserving start cleanly.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void terminate() {
        // NO-OP
    }

    @Override
    public boolean doesConsume(AnalyticEvent analyticEvent) {
        // True exactly when the action was registered in the constructor, e.g. TAP_FILTER gives
        // true and an action never passed to registerAction gives false.
        return actionMap.containsKey(analyticEvent.getAction());
    }

}
