/*
 * Forwards app analytics events to Braze, either straight through the Braze SDK or through the
 * marketing service, depending on a feature flag that is read once per instance.
 * initializeObserving subscribes to the event stream and looks up each event's action in one of
 * two name maps; actions with no name are dropped. For a small set of actions, the consumer builds
 * a property map from the event, with one helper per whitelisted key, and sends it along with the
 * event. The subscription handle is the only mutable state, and stopObserving releases it.
 */
package com.belvelix.legacyAnalytics.consumers.braze.internal

import android.annotation.SuppressLint
import android.app.Activity
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.belvelix.foundation.analytics.logException
import com.belvelix.legacyAnalytics.AnalyticEvent
import com.belvelix.legacyAnalytics.AnalyticsConsumer
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.models.PlatformFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.model.MarketingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.Action.*
import com.belvelix.foundation.analytics.DevAnalyticGroup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * The lifecycle hooks other than initializeObserving and stopObserving do nothing, so all the work
 * happens inside the stream subscription.
 */
internal class BrazeConsumer @Inject constructor(
    private val braze: Braze,
    private val getFeatureFlagEnabled: GetFeatureFlagEnabledUseCase,
    private val marketingService: MarketingService,
) : AnalyticsConsumer {
    /**
     * Handle of the single event subscription; it is null until initializeObserving runs.
     */
    private var disposable: Disposable? = null
    /**
     * Chooses both the name map and the delivery path. Because it is lazy, the flag is read when
     * the first event is processed and the answer is kept for the life of this consumer, so
     * changing the flag later has no effect on this instance.
     */
    private val usesMarketingService: Boolean by lazy { getFeatureFlagEnabled(PlatformFeatureKeys.GAA2509_FF_BRAZE_INIT) }

    companion object {
        val TAG: String = BrazeConsumer::class.java.simpleName
        /**
         * Added in front of every name taken from brazeEventWhitelist when the marketing service
         * path is on. Legacy names carry any prefix inside the string itself.
         */
        private const val ANDROID_PREFIX = "android_"
        private const val SOURCE_KEY = "source"
        private const val PHOTO_URL_KEY = "photo_url"
        private const val ADDRESS_KEY = "address"
        private const val PROPERTY_ID_KEY = "property_id"
        private const val IS_SAVED_KEY = "is_saved"
        private const val CONTEXT_KEY = "context"
        /**
         * Shared base for the forced sign-out names. The new map uses it bare and getEventName
         * prefixes it to "android_signout_forced", the same string the legacy map spells out, so
         * both paths report forced sign-outs with one name.
         */
        private const val SIGN_OUT_FORCED_EVENT = "signout_forced"

        /**
         * The order of this list is the order in which buildPropertiesMap calls the helpers, and
         * so the insertion order of the resulting map. A key added here also needs a branch in
         * that when, or it is ignored.
         */
        private val propertyWhitelist = listOf(
            PROPERTY_ID_KEY,
            SOURCE_KEY,
            PHOTO_URL_KEY,
            ADDRESS_KEY,
            IS_SAVED_KEY,
            CONTEXT_KEY,
        )

        /**
         * Only these actions carry properties; every other named action is logged with its name
         * alone.
         */
        private val shouldGetEventPropertiesSet = setOf(
            BRAZE_LDP_VIEW,
            LDP_LOAD,
            HOT_LDP_TWO_VIEWS,
            HOT_LDP_THREE_VIEWS,
            HOT_LDP_FOUR_VIEWS,
            AUTH_LEGACY_SIGN_OUT,
        )

        /**
         * Names used when the flag is off, sent exactly as written with no prefix added. This map
         * covers fewer actions than brazeEventWhitelist: none of the IAM, NOTIFICATION or
         * BRAZE_CONFIGURATION_FAILURE actions appear, so on this path those events get no name and
         * are skipped. Several names differ from the newer map; for example, SIGN_IN gives
         * "User_signed_in" here but "android_user_signed_in" on the other path.
         */
        private val legacyBrazeEventWhitelist = mapOf(
            LDP_SAVE_LISTING to "saved_listing",
            SRP_SAVE_LISTING to "saved_listing",
            SAVED_LISTING to "saved_listing",
            MY_LISTINGS_OPEN to "android_viewed_my_listings_tab",
            SAVE_SEARCH to "save_search",
            SAVE_SEARCH_REWRITE to "save_search",
            CONTACT_PROPERTY to "contacted_property",
            SHARE_SOCIAL_MEDIA to "shared_listing_via_social_network",
            SHARE_LISTING to "shared_listing",
            SHARE_LISTING_VIA_EMAIL to "shared_listing",
            TEXT_FRIEND to "shared_listing_via_text_message",
            CONTACTED_LISTINGS_SCREEN_IMPRESSION to "has_viewed_contacted_listings",
            SRP_SELECT_DRAW_SEARCH to "drawn_search_tapped",
            SRP_TAP_SORT to "tapped_srp_sort",
            SRP_TAP_INCREASE_RADIUS_BUTTON to "list_increase_radius",
            LDP_LOAD to "ldp_view",
            BRAZE_LDP_VIEW to "ldp_view",
            LDP_TAP_MORTGAGE_RATES to "tapped_ldp_mortgage_rates",
            LISTING_NOTIFICATION_DISPLAYED to "push_notification_sent",
            VIEW_MAP_SRP_RESULTS to "view_map_srp_results",
            VIEW_LIST_SRP_RESULTS to "view_list_srp_results",
            VIEW_HYBRID_SRP_RESULTS to "view_hybrid_srp_results",
            REGISTRATION to "user_signed_up",
            SIGN_IN to "User_signed_in",
            SIGN_OUT to "android_signout_manual",
            AUTH_REFRESH_FAIL_LOGOUT_REGULAR_USER to "android_$SIGN_OUT_FORCED_EVENT",
            AUTH_TOKEN_EXPIRED_LOGOUT_USER to "android_$SIGN_OUT_FORCED_EVENT",
            AUTH_EMAIL_PWD_MIGRATION_LOGOUT_USER to "android_$SIGN_OUT_FORCED_EVENT",
            AUTH_GOOGLE_MIGRATION_LOGOUT_USER to "android_$SIGN_OUT_FORCED_EVENT",
            AUTH_FACEBOOK_MIGRATION_LOGOUT_USER to "android_$SIGN_OUT_FORCED_EVENT",
            FORCED_SIGN_OUT to "android_$SIGN_OUT_FORCED_EVENT",
            AUTH_AUTH0_SIGN_UP_SUCCESS to "user_signed_up",
            AUTH_AUTH0_SIGN_IN_SUCCESS to "User_signed_in",
            REFINED_SEARCH_PERFORMED_NOT_SAVED to "refined_search_performed_not_saved",
            HOT_NOT_SAVED_LDP_LOAD to "hot_not_saved_ldp_loaded",
            HOT_LDP_TWO_VIEWS to "hot_ldp_two_views",
            HOT_LDP_THREE_VIEWS to "hot_ldp_three_views",
            HOT_LDP_FOUR_VIEWS to "hot_ldp_four_views",
            FOR_RENT_LDP_QUICKVIEW to "for_rent_ldp_quickview",
            AUTH_LEGACY_SIGN_OUT to "android_auth_legacy_signout",
            NOTIF_SCREEN_IMPRESSION to "viewed_notifs_page",
        )

        /**
         * Names used when the flag is on; each one gets ANDROID_PREFIX, so SRP_TAP_SORT becomes
         * "android_srp_sort_tapped". Several actions share one name, for example the three
         * save-listing actions all report "saved_listing".
         */
        private val brazeEventWhitelist = mapOf(
            LDP_SAVE_LISTING to "saved_listing",
            SRP_SAVE_LISTING to "saved_listing",
            SAVED_LISTING to "saved_listing",
            MY_LISTINGS_OPEN to "viewed_my_listings_tab",
            SAVE_SEARCH to "saved_search",
            SAVE_SEARCH_REWRITE to "saved_search",
            CONTACT_PROPERTY to "contacted_property",
            SHARE_SOCIAL_MEDIA to "shared_listing_via_social_network",
            SHARE_LISTING to "shared_listing",
            SHARE_LISTING_VIA_EMAIL to "shared_listing",
            TEXT_FRIEND to "shared_listing_via_text_message",
            CONTACTED_LISTINGS_SCREEN_IMPRESSION to "has_viewed_contacted_listings",
            SRP_SELECT_DRAW_SEARCH to "drawn_search_tapped",
            SRP_TAP_SORT to "srp_sort_tapped",
            SRP_TAP_INCREASE_RADIUS_BUTTON to "list_increase_radius",
            LDP_LOAD to "ldp_view",
            BRAZE_LDP_VIEW to "ldp_view",
            LDP_TAP_MORTGAGE_RATES to "tapped_ldp_mortgage_rates",
            LISTING_NOTIFICATION_DISPLAYED to "push_notification_sent",
            VIEW_MAP_SRP_RESULTS to "user_map_srp",
            VIEW_LIST_SRP_RESULTS to "user_list_srp",
            VIEW_HYBRID_SRP_RESULTS to "view_hybrid_srp_results",
            REGISTRATION to "signup",
            SIGN_IN to "user_signed_in",
            SIGN_OUT to "signout_by_user",
            AUTH_REFRESH_FAIL_LOGOUT_REGULAR_USER to SIGN_OUT_FORCED_EVENT,
            AUTH_TOKEN_EXPIRED_LOGOUT_USER to SIGN_OUT_FORCED_EVENT,
            AUTH_EMAIL_PWD_MIGRATION_LOGOUT_USER to SIGN_OUT_FORCED_EVENT,
            AUTH_GOOGLE_MIGRATION_LOGOUT_USER to SIGN_OUT_FORCED_EVENT,
            AUTH_FACEBOOK_MIGRATION_LOGOUT_USER to SIGN_OUT_FORCED_EVENT,
            FORCED_SIGN_OUT to SIGN_OUT_FORCED_EVENT,
            AUTH_AUTH0_SIGN_UP_SUCCESS to "signup",
            AUTH_AUTH0_SIGN_IN_SUCCESS to "user_signed_in",
            REFINED_SEARCH_PERFORMED_NOT_SAVED to "refined_search_performed_not_saved",
            HOT_NOT_SAVED_LDP_LOAD to "hot_not_saved_ldp_loaded",
            HOT_LDP_TWO_VIEWS to "hot_ldp_2x",
            HOT_LDP_THREE_VIEWS to "hot_ldp_3x",
            HOT_LDP_FOUR_VIEWS to "hot_ldp_4x",
            FOR_RENT_LDP_QUICKVIEW to "for_rent_ldp_quickview",

            IAM_BODY_CLICK to "iam_body_click",
            IAM_BUTTON_CLICK to "iam_button_click",
            IAM_DISMISSED to "iam_dismissed",
            IAM_IMPRESSION to "iam_impression",

            NOTIFICATION_OPT_IN to "notification_opt-in",
            NOTIFICATION_OPT_OUT to "notification_opt-out",
            NOTIFICATION_DIRECT_OPEN to "notification_direct_open",
            NOTIFICATION_RECEIVED to "notification_received",
            NOTIFICATION_DISMISSED to "notification_dismissed",
            AUTH_LEGACY_SIGN_OUT to "auth_legacy_signout",

            BRAZE_CONFIGURATION_FAILURE to "braze_configuration_failure",
            NOTIF_SCREEN_IMPRESSION to "viewed_notifs_page",
        )
    }

    /**
     * Activity start and stop need no work for this consumer.
     */
    override fun activityStart(activity: Activity?) = Unit

    override fun activityStop(activity: Activity?) = Unit

    /**
     * Checks the newer map whatever the flag says. With the flag off, an action found only there,
     * such as IAM_IMPRESSION, still returns true here, yet the subscriber drops it because it has
     * no legacy name.
     */
    override fun doesConsume(event: AnalyticEvent): Boolean {
        return brazeEventWhitelist[event.action] != null
    }

    override fun initialize() = Unit

    @SuppressLint("CheckResult")
    override fun initializeObserving(eventsObservable: Observable<AnalyticEvent>) {
        RealtorLog.d(TAG, "Initializing Braze consumer")
        // The subscriber handles every event on the stream itself, without calling doesConsume, so
        // filtering happens only through the name lookup below.
        disposable = eventsObservable.subscribe(
            { event ->
                RealtorLog.d(TAG, "Processing event: ${event.action}")
                // Runs for every event before its name is known, so the event records this
                // consumer even when nothing is sent for it.
                event.registerConsumer(this)
                val action = event.action
                val eventName = getEventName(action)
                RealtorLog.d(TAG, "Event name: $eventName")

                // Skips actions missing from the active map; an empty name would also be skipped,
                // though none of the maps here contains one.
                if (eventName.isNullOrEmpty()) return@subscribe
                RealtorLog.d(TAG, "Does get properties: ${doesGetProperties(event)}")
                // An empty property map still takes this branch, so a listed action with none of
                // its fields set is logged with an empty properties payload.
                if (doesGetProperties(event)) {
                    val propertiesMap = buildPropertiesMap(event)
                    RealtorLog.d(TAG, "Properties: $propertiesMap")
                    if (usesMarketingService) {
                        RealtorLog.d(
                            TAG,
                            "Logging event to marketing service with properties $propertiesMap",
                        )
                        // The cast drops nullability from the value type. It holds because every
                        // add helper writes only non-null values, so a new helper that could store
                        // null would break this assumption.
                        marketingService.logEvent(
                            MarketingEvent(
                                eventName,
                                propertiesMap as Map<String, Any>,
                            ),
                        )
                    } else {
                        RealtorLog.d(
                            TAG,
                            "Logging event directly to Braze with properties $propertiesMap",
                        )
                        val properties = buildBrazeProperties(propertiesMap)
                        braze.logCustomEvent(eventName, properties)
                    }
                    return@subscribe
                }
                // Same flag split as above, but without a properties payload.
                if (usesMarketingService) {
                    RealtorLog.d(
                        TAG,
                        "Logging event: $eventName to marketing service without properties",
                    )
                    marketingService.logEvent(
                        MarketingEvent(
                            eventName,
                        ),
                    )
                    return@subscribe
                }
                RealtorLog.d(TAG, "Logging event: $eventName directly to Braze without properties")
                braze.logCustomEvent(eventName)
            },
            { throwable ->
                RealtorLog.e(TAG, "Error logging event to Braze", throwable)
                // With RxJava's lambda subscriber, an error on the stream ends the subscription,
                // and so does an exception thrown by the event handler above. After this runs, no
                // later events are logged until initializeObserving is called again.
                RealtorLog.logException(
                    throwable,
                    Action.BRAZE_ANALYTICS_LOG_EVENT_FAILED,
                    DevAnalyticGroup.MARKETING_ANALYTICS,
                )
            },
        )
    }

    /**
     * Ends the subscription but leaves disposable set. Disposing an already-disposed handle has no
     * further effect.
     */
    override fun stopObserving() {
        disposable?.dispose()
    }

    override fun terminate() = Unit

    // region Helper methods

    private fun buildBrazeProperties(propertiesMap: Map<String, Any?>): BrazeProperties {
        // Copies every entry of the map, in insertion order, into a fresh BrazeProperties; only
        // the direct Braze path uses it.
        val properties = BrazeProperties()
        RealtorLog.d(TAG, "Building Braze properties with map: $propertiesMap")
        propertiesMap.forEach { (key, value) ->
            properties.addProperty(key, value)
        }
        return properties
    }

    /**
     * Each helper writes its key only when the event has a usable value, so the result can hold
     * anywhere from none to all six keys. For example, a HOT_LDP_TWO_VIEWS event with an address
     * and an image URL yields just those two keys, because source is written only for LDP views.
     */
    private fun buildPropertiesMap(event: AnalyticEvent): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().also { map ->
            propertyWhitelist.forEach { key ->
                when (key) {
                    ADDRESS_KEY -> addAddress(event, map)
                    SOURCE_KEY -> addSource(event, map)
                    PHOTO_URL_KEY -> addPhotoUrl(event, map)
                    IS_SAVED_KEY -> addIsSaved(event, map)
                    CONTEXT_KEY -> addContext(event, map)
                    PROPERTY_ID_KEY -> addPropertyId(event, map)
                }
            }
            RealtorLog.d(TAG, "Properties map: $map")
        }
    }

    private fun addAddress(event: AnalyticEvent, propertiesMap: MutableMap<String, Any?>) {
        event.address?.let { address ->
            propertiesMap[ADDRESS_KEY] = address
            RealtorLog.d(TAG, "Address: $address")
        }
    }

    private fun addSource(event: AnalyticEvent, propertiesMap: MutableMap<String, Any?>) {
        // Source is limited to the two LDP view actions, although the other actions in
        // shouldGetEventPropertiesSet also reach this helper.
        if (event.action == LDP_LOAD || event.action == BRAZE_LDP_VIEW) {
            event.ldpLaunchSource?.let { source ->
                val sourceText = source.toString()
                // The launch source is stored in its string form, not as the object itself.
                propertiesMap[SOURCE_KEY] = sourceText
                RealtorLog.d(TAG, "Source: $sourceText")
            }
        }
    }

    private fun addPhotoUrl(event: AnalyticEvent, propertiesMap: MutableMap<String, Any?>) {
        event.imageUrl?.let { photoUrl ->
            propertiesMap[PHOTO_URL_KEY] = photoUrl
            RealtorLog.d(TAG, "Photo url: $photoUrl")
        }
    }

    private fun addPropertyId(event: AnalyticEvent, propertiesMap: MutableMap<String, Any?>) {
        // Both the property index and its available id must be non-null; otherwise property_id is
        // left out.
        event.propertyIndex?.let { index ->
            val availableId = index.availableId
            if (availableId != null) {
                propertiesMap[PROPERTY_ID_KEY] = availableId
                RealtorLog.d(TAG, "Property id: $availableId")
            }
        }
    }

    private fun addIsSaved(event: AnalyticEvent, propertiesMap: MutableMap<String, Any?>) {
        // isSaved arrives as text, and only the exact string "true" becomes true. Any other value,
        // such as "True" or "yes", is stored as false, while a null leaves the key out.
        event.isSaved?.let { isSaved ->
            val isSavedText = isSaved == "true"
            // Stored as a Boolean, so the payload carries a boolean property rather than a string.
            propertiesMap[IS_SAVED_KEY] = isSavedText
            RealtorLog.d(TAG, "Is saved: $isSavedText")
        }
    }

    private fun addContext(event: AnalyticEvent, propertiesMap: MutableMap<String, Any?>) {
        event.context?.let { context ->
            propertiesMap[CONTEXT_KEY] = context
            RealtorLog.d(TAG, "Context: $context")
        }
    }

    /**
     * Returns null when the action is absent from the map for the current flag state, which makes
     * the subscriber drop the event. With the flag on, HOT_LDP_TWO_VIEWS gives
     * "android_hot_ldp_2x"; with the flag off, it gives the legacy name as written,
     * "hot_ldp_two_views".
     */
    private fun getEventName(action: Action): String? {
        return if (usesMarketingService) {
            brazeEventWhitelist[action]?.let { "$ANDROID_PREFIX$it" }
        } else {
            legacyBrazeEventWhitelist[action]
        }
    }

    /**
     * Depends only on the action, not on whether the event has any of the property fields set.
     */
    private fun doesGetProperties(event: AnalyticEvent): Boolean {
        return shouldGetEventPropertiesSet.contains(event.action)
    }

    // endregion
}
