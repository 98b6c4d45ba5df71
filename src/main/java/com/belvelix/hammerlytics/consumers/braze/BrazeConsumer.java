/*
 * Forwards selected analytic events to Braze as custom events. The constructor builds a table from
 * app actions to Braze event names, with several actions sharing one name. doesConsume accepts
 * only actions in that table, so the hub's filtered stream delivers only mapped events. For each
 * delivered event, the subscriber looks up the name and builds a property bag from optional event
 * fields. It logs the name with those properties only for listing detail view actions, and the
 * name alone otherwise.
 */
package com.belvelix.hammerlytics.consumers.braze;

import android.app.Activity;
import android.content.Context;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BrazeConsumer implements AnalyticsConsumer {
    private Disposable disposable;

    /**
     * Value type of mActions, holding the Braze event name together with a type and a price.
     */
    private final class BrazeAction
    {
        String name;
        EventType type;
        String price;

        BrazeAction(String name, EventType type, String price)
        {
            this.name = name;
            this.type = type;
            this.price = price;
        }
    }

    private enum EventType
    {
        CUSTOM
    }

    /**
     * Shared Braze name for the forced sign-out actions; the token-refresh failure action is
     * mapped to the same text written as a literal.
     */
    private static final String SIGN_OUT_FORCED_EVENT = "android_signout_forced";

    private Context mContext;
    /**
     * Each action maps to at most one Braze name, and a repeated action key would overwrite the
     * earlier entry. Many actions may share one name, for example LDP_SAVE_LISTING,
     * SRP_SAVE_LISTING and SAVED_LISTING all log saved_listing.
     */
    private Map<Action, BrazeAction> mActions = new HashMap<>();

    public BrazeConsumer(Context context)
    {
        mContext = context;

        putCustomAction(Action.LDP_SAVE_LISTING, "saved_listing");
        putCustomAction(Action.SRP_SAVE_LISTING, "saved_listing");
        putCustomAction(Action.SAVED_LISTING, "saved_listing");
        putCustomAction(Action.MY_LISTINGS_OPEN, "android_viewed_my_listings_tab");
        putCustomAction(Action.SAVE_SEARCH, "save_search");
        putCustomAction(Action.SAVE_SEARCH_REWRITE, "save_search");
        putCustomAction(Action.CONTACT_PROPERTY, "contacted_property");
        putCustomAction(Action.SHARE_SOCIAL_MEDIA, "shared_listing_via_social_network");
        putCustomAction(Action.SHARE_LISTING, "shared_listing");
        putCustomAction(Action.SHARE_LISTING_VIA_EMAIL, "shared_listing");
        putCustomAction(Action.TEXT_FRIEND, "shared_listing_via_text_message");
        putCustomAction(Action.MENU_TAP_NOTIFICATION, "has_viewed_notification");
        putCustomAction(Action.CONTACTED_LISTINGS_SCREEN_IMPRESSION, "has_viewed_contacted_listings");

        putCustomAction(Action.MENU_TAP_FOR_SALE, "for_sale_tapped");
        putCustomAction(Action.MENU_TAP_FOR_RENT, "for_rent_tapped");
        putCustomAction(Action.SRP_SELECT_DRAW_SEARCH, "drawn_search_tapped");
        putCustomAction(Action.SRP_TAP_SORT, "tapped_srp_sort");
        putCustomAction(Action.SRP_TAP_INCREASE_RADIUS_BUTTON, "list_increase_radius");
        putCustomAction(Action.LDP_LOAD, "ldp_view");
        putCustomAction(Action.LDP_TAP_MORTGAGE_RATES, "tapped_ldp_mortgage_rates");
        putCustomAction(Action.FILTERS_CHANGE_CRITERIA_SEARCH_RETURNS_RESULTS, "advanced_search_succeed");
        putCustomAction(Action.FILTERS_CHANGE_CRITERIA_SEARCH_RETURNS_NO_RESULTS, "advanced_search_failed");
        putCustomAction(Action.LISTING_NOTIFICATION_DISPLAYED, "push_notification_sent");
        putCustomAction(Action.TAP_FILTER, "tap_filter");
        putCustomAction(Action.VIEW_MAP_SRP_RESULTS, "view_map_srp_results");
        putCustomAction(Action.VIEW_LIST_SRP_RESULTS, "view_list_srp_results");
        putCustomAction(Action.VIEW_HYBRID_SRP_RESULTS, "view_hybrid_srp_results");
        putCustomAction(Action.REGISTRATION, "user_signed_up");
        putCustomAction(Action.SIGN_IN, "User_signed_in");
        putCustomAction(Action.SIGN_OUT, "android_signout_manual");
        putCustomAction(Action.AUTH_REFRESH_FAIL_LOGOUT_REGULAR_USER, "android_signout_forced");
        putCustomAction(Action.AUTH_TOKEN_EXPIRED_LOGOUT_USER, SIGN_OUT_FORCED_EVENT);
        putCustomAction(Action.AUTH_EMAIL_PWD_MIGRATION_LOGOUT_USER, SIGN_OUT_FORCED_EVENT);
        putCustomAction(Action.AUTH_GOOGLE_MIGRATION_LOGOUT_USER, SIGN_OUT_FORCED_EVENT);
        putCustomAction(Action.AUTH_FACEBOOK_MIGRATION_LOGOUT_USER, SIGN_OUT_FORCED_EVENT);
        putCustomAction(Action.AUTH_AUTH0_SIGN_UP_SUCCESS, "user_signed_up");
        putCustomAction(Action.AUTH_AUTH0_SIGN_IN_SUCCESS, "User_signed_in");
        putCustomAction(Action.SOCIAL_REGISTRATION, "User_signed_in_or_signed_out_using_social_media");
        putCustomAction(Action.REFINED_SEARCH_PERFORMED_NOT_SAVED, "refined_search_performed_not_saved");
        putCustomAction(Action.SRP_LIST, "user_on_list_srp");
        putCustomAction(Action.SRP_MAP, "user_on_map_srp");
        putCustomAction(Action.HOT_NOT_SAVED_LDP_LOAD, "hot_not_saved_ldp_loaded");
        putCustomAction(Action.HOT_LDP_TWO_VIEWS, "hot_ldp_two_views");
        putCustomAction(Action.HOT_LDP_THREE_VIEWS, "hot_ldp_three_views");
        putCustomAction(Action.HOT_LDP_FOUR_VIEWS, "hot_ldp_four_views");
        putCustomAction(Action.FOR_RENT_LDP_QUICKVIEW, "for_rent_ldp_quickview");
    }

    /**
     * Every table entry is created here, so every entry is CUSTOM with price "0.0"; only the name
     * is read when logging.
     */
    private void putCustomAction(Action action, String name)
    {
        mActions.put(action, new BrazeAction(name, EventType.CUSTOM, "0.0"));
    }

    @Override
    public void activityStart(Activity activity) {
    }

    @Override
    public void activityStop(Activity activity) {
    }

    @Override
    public boolean doesConsume(AnalyticEvent analyticEvent) {
        // Keyed by the event's action, so an event whose action is not in the table, including a
        // null action, is rejected and never reaches the subscriber.
        return mActions.containsKey(analyticEvent.getAction());
    }

    @Override
    public void initialize() {
    }

    @Override
    public void initializeObserving(Observable<AnalyticEvent> eventsObservable) {
        // Runs on the io scheduler set up by Hammerlytics.registerConsumer.
        disposable = eventsObservable.subscribe(analyticEvent -> {
            analyticEvent.registerConsumer(BrazeConsumer.this);

            // Depends on doesConsume having accepted this event's action, so the table lookup
            // finds an entry to read the name from.
            String eventId = mActions.get(analyticEvent.mAction).name;
            BrazeProperties brazeProperties = new BrazeProperties();
            LdpLaunchSource ldpLaunchSource = analyticEvent.getLdpLaunchSource();

            // The launch source is attached only for LDP_LOAD; for example, a HOT_LDP_TWO_VIEWS
            // event that has a launch source still gets no source property.
            if (analyticEvent.getAction() == Action.LDP_LOAD && ldpLaunchSource != null)
            {
                brazeProperties.addProperty("source", ldpLaunchSource.toString());
            }

            PropertyIndex propertyIndex = analyticEvent.getPropertyIndex();
            if (propertyIndex != null)
            {
                // Uses the property index's available id as the property_id value.
                brazeProperties.addProperty("property_id", propertyIndex.getAvailableId());
            }

            String imageUrl = analyticEvent.getImageUrl();
            if (imageUrl != null)
            {
                brazeProperties.addProperty("photo_url", imageUrl);
            }

            String address = analyticEvent.getAddress();
            if (address != null)
            {
                brazeProperties.addProperty("address", address);
            }

            String isSaved = analyticEvent.getIsSaved();
            if (isSaved != null)
            {
                // Sent as a boolean: only the exact string "true" gives true, while "TRUE" or
                // "yes" give false.
                brazeProperties.addProperty("is_saved", isSaved.equals("true"));
            }

            // Only listing detail views send the collected properties
            if (analyticEvent.getAction() == Action.LDP_LOAD || analyticEvent.getAction() == Action.HOT_LDP_TWO_VIEWS ||
                analyticEvent.getAction() == Action.HOT_LDP_THREE_VIEWS || analyticEvent.getAction() == Action.HOT_LDP_FOUR_VIEWS)
            {
                // Properties are built for every event but only sent for the four listing detail
                // actions; for example, SAVED_LISTING with an address logs saved_listing without
                // it.
                Braze.getInstance(mContext).logCustomEvent(eventId, brazeProperties);
            }
            else
            {
                Braze.getInstance(mContext).logCustomEvent(eventId);
            }
        }, FirebaseNonFatalErrorHandler.onError);
    }

    /**
     * After disposal no further events reach Braze. The action table is kept, so observing can
     * start again with a new initializeObserving call.
     */
    @Override
    public void stopObserving() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void terminate() {
    }
}
