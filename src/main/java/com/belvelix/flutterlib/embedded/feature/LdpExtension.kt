/*
 * Connects the native app to the Flutter listing detail screen. The companion helpers build plain
 * maps and push them to Flutter through FlutterEngineHelper.invokeMethod, each on a named channel
 * such as "ldp", "meta", "settings" or "PCX". launchLdp is the main entry point: it sends the
 * pages, lead form data, map toggles, optional post-connection data, settings, meta info, ad and
 * floor plan filters in a fixed order, then can navigate to a route and sends the cobuyer state.
 * In the other direction, the class instance registers a "shareListing" handler that Flutter calls
 * to open the native share sheet.
 */
package com.belvelix.flutterlib.embedded.feature

import android.content.Context
import android.content.Intent
import com.google.gson.GsonBuilder
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.share.ShareListingAnalyticModel
import com.belvelix.androidlib.share.ShareListingModel
import com.belvelix.androidlib.util.CobuyerUtils
import com.belvelix.androidlib.util.Phone
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.flutterlib.embedded.feature.share.ShareListingBottomSheetActivity
import com.belvelix.flutterlib.infrastructure.RealtorExtension
import com.belvelix.leadform.util.PhoneNumberFormattingTextWatcher
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.SearchFilter
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.realtor_core.settings.variants.IFirebaseRemoteConfigDelegate
import java.util.Locale

class LdpExtension(private val applicationContext: Context) : RealtorExtension() {
    override fun getChannelName(): String {
        return "ldp"
    }

    /**
     * Companion members need no LdpExtension instance, so native screens can push data to Flutter
     * before or without creating one.
     */
    companion object {
        /**
         * Sends the cobuyer initials and liked flag on the "meta" channel; launchLdp calls this
         * last, after any navigation.
         */
        fun sendCobuyerInfo(initials: String, liked: Boolean) {
            val cobuyerInfoJson = mapOf(
                "cobuyerInitials" to initials,
                "cobuyerLiked" to liked
            )
            FlutterEngineHelper.invokeMethod("meta", "setCobuyerInfo", cobuyerInfoJson)
        }

        /**
         * Reads the five layer flags from settings and sends them nested under a single "options"
         * key, not as top-level entries.
         */
        fun sendMapToggleOptions(context: Context, settings: ISettings) {
            val mapToggleOptions = mapOf(
                "satelliteEnabled" to settings.isMapCardSatelliteEnabled,
                "schoolsEnabled" to settings.isMapCardSchoolLayerEnabled,
                "crimeEnabled" to settings.isCrimeLayerVisibleOnLDP(),
                "floodEnabled" to settings.isFloodLayerVisibleOnLDP(),
                "noiseEnabled" to settings.isNoiseLayerVisibleOnLDP
            )
            FlutterEngineHelper.invokeMethod("map", "mapToggleOptionsAll", mapOf(
                "options" to mapToggleOptions
            ))
        }

        /**
         * Sends the "new" badges for the noise, flood and home value cards together with the
         * caller's contacted flag on the "meta" channel.
         */
        fun sendMetaInfo(context: Context, isContacted: Boolean, settings: ISettings) {
            val metaInfo = mapOf(
                "isNoiseCardNew" to settings.isNoiseNewOnLDP,
                "isFloodCardNew" to settings.isFloodNewOnLDP,
                "isHomeValueCardNew" to settings.isHomeValueCardNewOnLDP,
                "isContacted" to isContacted
            )
            FlutterEngineHelper.invokeMethod("meta", "setMetaInfo", metaInfo)
        }

        /**
         * Builds one flat map of feature flags and values from ISettings, IUserStore and
         * RemoteConfig, and sends it as a single "setSettings" call. launchLdp passes its
         * AuthenticationSettings as the userStore argument.
         */
        fun sendSettings(context: Context, userStore: IUserStore, settings: ISettings, repository: IPostConnectionRepository? = null, firebaseRemoteConfigDelegate: IFirebaseRemoteConfigDelegate? = null) {
            val preConnectionNumberForm = userStore.phoneNumberFromLeadForm
            val preTextNumberForm = userStore.phoneNumberFromTextLeadForm
            // Falls back to an empty string when no repository is given or it holds no phone
            // number, so the formatter always receives a non-null value.
            val assignedAgentPhoneNumber: String = repository?.phoneNumber?.value ?: ""
            // Every ad flag here is true only when its remote flag is on and the user has not
            // opted out of data tracking. For "is_flutter_native_map_enabled", map layers being
            // visible on Flutter LDP forces false; otherwise the settings value is used.
            // "pre_connection_phone_number" prefers the lead form number, uses the text lead form
            // number when the first is null, and is null when both are. On a tablet
            // "flu_ldp_design" is always "n", whatever the remote value.
            val commuteSettings = mapOf(
                "is_post_connection_experience" to settings.isPostConnectionExperience(userStore),
                "is_pcxPost_schedule_tour_agent_bioVariant_v2" to true,
                "is_showing_agent_number" to false,
                "assigned_agent_number" to PhoneNumberFormattingTextWatcher.formatPhoneNumber(assignedAgentPhoneNumber),
                "is_flutter_pdp_enabled" to settings.isFlutterPDPEnabled,
                "is_flutter_ldp_enabled" to settings.isFlutterLDPEnabled(userStore),
                "is_flutter_ldp_pcx_enabled" to RemoteConfig.isFlutterLdpPcxEnabled(context),
                "is_flutter_native_map_enabled" to if (RemoteConfig.isMapLayerVisibleOnFlutterLDP(context)) false else settings.isFlutterNativeMapEnabled,
                "is_open_house_covid_19_enabled" to RemoteConfig.isOpenHouseCovid19Enabled(context),
                "is_pre_connection_experience" to settings.isPreConnectedExperienceEnabled,
                "is_pure_market_tour_type_enabled" to RemoteConfig.isPureMarketTourTypeEnabled(context),
                "pre_connection_phone_number" to (preConnectionNumberForm ?: preTextNumberForm),
                "is_flood_data_card_displayed" to RemoteConfig.isFloodEnabled(context),
                "is_heatmap_layers_enabled" to RemoteConfig.isMapLayerVisibleOnFlutterLDP(context),
                "is_new_key_facts_enabled" to settings.isNewKeyFactsEnabled,
                "is_flood_data_card_displayed" to RemoteConfig.isFloodEnabled(context),
                "is_bx_hestia_enabled" to true,
                "rcm_tcpa_text" to RemoteConfig.getRcmTcpa(context),
                "rcm_disclosure_text" to RemoteConfig.getRcmDisclosure(context),
                "flu_ldp_top_car_ad" to (RemoteConfig.isFlutterLdpTopSectionCarouselAdEnabled(context) && !userStore.isUserDataTrackingOptedOut),
                "flu_ldp_list_ad" to (RemoteConfig.isFlutterLdpVerticalPhotoGalleryAdEnabled(context) && !userStore.isUserDataTrackingOptedOut),
                "flu_ldp_full_car_ad" to (RemoteConfig.isFlutterLdpFullScreenCarouselAdEnabled(context) && !userStore.isUserDataTrackingOptedOut),
                "is_flutter_ldp_tier_ad_enabled" to (RemoteConfig.isFlutterLdpTierAdEnabled(context) && !userStore.isUserDataTrackingOptedOut),
                "is_flutter_ldp_mortgage_ad_enabled" to (RemoteConfig.isFlutterLdpMortgageAdEnabled(context) && !userStore.isUserDataTrackingOptedOut),
                "is_transparent_lead_experience_enabled" to settings.isTransparentLeadExperienceEnabled,
                "get_show_contact_agent_cta_config" to settings.getShowContactAgentCtaConfig(),
                "is_video_tour_cm_lead_enabled" to RemoteConfig.isVideoTourCmLeadEnabled(context),
                "user_signed_in_email" to userStore.getSignInEmail(null),
                "user_lead_form_email" to userStore.leadFormEmail,
                "is_seller_lead_enabled" to RemoteConfig.isSellerLeadEnabled(context),
                "flu_ldp_design" to if (Phone.isTablet(context)) "n" else RemoteConfig.getFlutterLdpDesign(context),
                "is_avm_enabled" to RemoteConfig.isFlutterLdpAVMEnabled(context),
                "flu_ldp_commute" to RemoteConfig.isFlutterLdpCommuteEnabled(context),
                "is_nh_go_direct_enabled" to RemoteConfig.isNewHomeGoDirectEnabled(context),
                "is_rental_opc_enabled" to settings.isRentalOpc(),
                "is_flutter_ldp_for_rent_enabled" to RemoteConfig.isFlutterLdpForRentEnabled(context),
                "is_sf_feedback_enabled" to RemoteConfig.isFlutterSalesforceFeedbackEnabled(context),
                "is_flu_ldp_redesign_floor_plans_enabled" to RemoteConfig.isFlutterRedesignFloorPlansEnabled(context),
                "is_flu_ldp_fragment_activity_enabled" to RemoteConfig.isFlutterLdpFragmentActivityEnabled(context),
                "bx_collab_send_feedback_link" to RemoteConfig.isCollabShareEnabled(context),
                "is_gating_saved_homes_enabled" to RemoteConfig.isGateSavedHomes(context),
                "bx_collab_send_feedback_link" to (RemoteConfig.isCollabShareEnabled(context) && !userStore.isGuestUser),
                "is_design_uplift_enabled" to RemoteConfig.isN1DesignUpliftEnabled(context),
                "n1_design_uplift_bucket_value" to settings.n1DesignUpliftVariant
            )
            FlutterEngineHelper.invokeMethod("settings", "setSettings", commuteSettings)
        }

        /**
         * The steps below run in this order, and all data is sent before the navigation in step 9.
         * When shouldNavigate is false, every payload is still pushed but no screen is opened. The
         * cobuyer info is sent after the navigation call in either case.
         */
        fun launchLdp(
            context: Context,
            authenticationSettings:	AuthenticationSettings,
            settings: ISettings,
            properties: List<Map<String, String>>,
            searchId: String,
            launchSource: String,
            userHistory: ISmarterLeadUserHistory,
            currentMapListingPage: Int,
            disableCrabwalk: Boolean,
            searchFilterAdKeyValues: SearchFilterAdKeyValues?,
            firebaseRemoteConfigDelegate: IFirebaseRemoteConfigDelegate,
            mPostConnectionRepository: IPostConnectionRepository,
            ldpLaunchData: LdpLaunchData?,
            searchFilter: SearchFilter,
            shouldNavigate: Boolean,
            isContacted: Boolean) {
            // 1). Send the listing pages
            FlutterEngineHelper.invokeMethod("ldp", "SetPages", mapOf(
                "Properties" to properties,
                "SearchId" to searchId,
                "LaunchSource" to launchSource,
                "CurrentPage" to currentMapListingPage.toString(),
                "DisableCrabwalk" to disableCrabwalk.toString()
            ))

            // 2). Send user history data
            userHistory.populate(authenticationSettings.memberId)
            // The 'T' and 'Z' in the pattern are quoted literals. The Z is appended as a fixed
            // character, not produced as a time zone offset by the pattern.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .create()
            // userHistory is serialized only after populate has filled it for the member id above.
            // It is sent as a JSON string inside the map, not as a nested map.
            val userData = gson.toJson(userHistory)
            val userHistoryJson = mapOf(
                "from_name" to authenticationSettings.leadFormName,
                "from_email" to authenticationSettings.leadFormEmail,
                "from_phone" to authenticationSettings.phoneNumberFromLeadForm,
                "user_data" to userData,
                "move_in_date" to authenticationSettings.moveInDate
            )

            FlutterEngineHelper.invokeMethod("leadForm", "setData", userHistoryJson)

            // 3). Send map toggle options
            sendMapToggleOptions(context, settings)

            // 4). Send post-connection data
            if (RemoteConfig.isFlutterLdpPcxEnabled(context) && settings.isPostConnectionExperience(authenticationSettings)) {
                // An empty map is sent first to reset the post-connection data, so the "set" call
                // that follows starts from a cleared state on the Flutter side. Any missing
                // ldpLaunchData field is sent as an empty string through orEmpty.
                val pcxDataJson = java.util.HashMap<String, Any>()
                FlutterEngineHelper.invokeMethod("PCX", "resetDataForPostConnection", pcxDataJson)
                FlutterEngineHelper.invokeMethod("PCX", "setDataForPostConnection", mapOf(
                    "fullName" to authenticationSettings.assignedAgentFullName,
                    "phoneNumber" to authenticationSettings.assignedAgentPhoneNumber,
                    "agentPhotoUrl" to authenticationSettings.assignedAgentPhoto,
                    "bio" to authenticationSettings.agentBio,
                    "areasServed" to authenticationSettings.areasServed,
                    "brokerName" to authenticationSettings.assignedAgentBroker,
                    "searchGuid" to searchId,
                    "propertyId" to ldpLaunchData?.propertyId.orEmpty(),
                    "address" to ldpLaunchData?.address.orEmpty(),
                    "photoUrl" to ldpLaunchData?.photoUrl.orEmpty(),
                    "webUrl" to ldpLaunchData?.webDetailsUri.orEmpty()
                ))

                // The PCX flags are sent as the strings "true" or "false", not as booleans. Only
                // chatEnabled depends on the user; the other four are fixed to "true".
                FlutterEngineHelper.invokeMethod("PCX", "setChatEnabled", mapOf(
                    "chatEnabled" to authenticationSettings.shouldShowChat().toString()
                ))

                FlutterEngineHelper.invokeMethod("PCX", "setPropertyCardLdpLinkEnabled", mapOf(
                    "propertyCardLdpLinkEnabled" to "true"
                ))

                FlutterEngineHelper.invokeMethod("PCX", "setAttachmentSupportEnabled", mapOf(
                    "mediaAttachmentsEnabled" to "true"
                ))

                FlutterEngineHelper.invokeMethod("PCX", "setHasProperty", mapOf(
                    "hasProperty" to "true"
                ))

                FlutterEngineHelper.invokeMethod("PCX", "setRootScreen", mapOf(
                    "rootScreen" to "LDP"
                ))
            }

            // 5). Send settings
            sendSettings(context, authenticationSettings, settings, mPostConnectionRepository, firebaseRemoteConfigDelegate)

            // 6). Send IsContacted
            sendMetaInfo(context, isContacted, settings)

            // 7). Send Ad Key-Values
            searchFilterAdKeyValues?.apply {
                // This step runs only when searchFilterAdKeyValues is non-null, because of the
                // safe-call apply. With a null value, no ad key-values are sent.
                FlutterEngineHelper.invokeMethod("ads", "setSearchFilterAdKeyValues", mapOf(
                    "openHouseFilter" to openHouseFilter,
                    "minPrice" to minPrice,
                    "maxPrice" to maxPrice,
                    "minBath" to minBath,
                    "minBed" to minBed
                ))
            }

            // 8). Send Floor Plan query filter info
            searchFilter.apply {
                // Inside apply, minimumHomeSize, priceMin and the other names resolve to
                // properties of searchFilter.
                val minFloorPlanSqft = minimumHomeSize
                val maxFloorPlanSqft =  maximumHomeSize
                // The square footage is converted to Double and becomes null when the home size or
                // its sqFt is null. For example, a minimum size with sqFt 1500 is sent as 1500.0.
                FlutterEngineHelper.invokeMethod("Floor Plans", "setQueryFilter", mapOf(
                    "minPrice" to priceMin,
                    "maxPrice" to priceMax,
                    "minSqft" to minFloorPlanSqft?.sqFt?.toDouble(),
                    "maxSqft" to maxFloorPlanSqft?.sqFt?.toDouble(),
                    "minBeds" to bedsMin,
                    "maxBeds" to bedsMax,
                    "minBaths" to bathsMin
                ))
            }

            // 9. Navigate to Screen
            val routeName =  if (RemoteConfig.isFlutterLdpNewDesignEnabled(context) && !Phone.isTablet(context)) {
                "/details2"
            } else if (RemoteConfig.isFlutterLdpThreeSecondViewEnabled(context) && !Phone.isTablet(context)) {
                "/details_three_second_view"
            }
            else "/details"

            // When the fragment activity flag is on, navigate is asked to use the newer activity.
            // The same flag also reaches Flutter through "is_flu_ldp_fragment_activity_enabled" in
            // sendSettings.
            val shouldUseNewFragmentActivity = RemoteConfig.isFlutterLdpFragmentActivityEnabled(context)

            // The route chosen above gives the new design priority over the three-second view, and
            // tablets always get "/details". For example, both flags on a phone give "/details2";
            // the same flags on a tablet give "/details".
            if (shouldNavigate) {
                NavigateExtension.navigate(context, routeName, shouldUseNewFragmentActivity = shouldUseNewFragmentActivity)
            }

            // Update CobuyerInfo
            val firstInitial = CobuyerUtils.getInitials(ldpLaunchData?.cobuyerProperty)
            // The liked state is true only when CobuyerUtils reports the cobuyer property as liked
            // and the cobuyer saves remote flag is on.
            val isLiked = CobuyerUtils.isCobuyerLiked(ldpLaunchData?.cobuyerProperty) &&
                RemoteConfig.isCobuyerSavesEnabled(context)

            // The initials are uppercased with the device's default locale before sending.
            sendCobuyerInfo(firstInitial.uppercase(Locale.getDefault()), isLiked)
        }
    }

    init {
        // Flutter calls this handler with a map of listing fields. On success it opens
        // ShareListingBottomSheetActivity and answers true. On any exception it logs the error,
        // reports a non-fatal and answers false, so Flutter always gets a boolean result and never
        // an error result.
        addMethodCall("shareListing") { call, result ->
            try {
                // The cast checks only that the arguments are a Map. A null or non-map argument
                // throws here and ends in the catch block below.
                val listingMap: Map<String, String> = call.arguments as Map<String, String>
                // Any key missing from the map becomes an empty string. The arguments are passed
                // by position, so their order must match the ShareListingModel constructor.
                val listingModel = ShareListingModel(
                    listingMap["address"] ?: "",
                    listingMap["url"] ?: "",
                    listingMap["price"] ?: "",
                    listingMap["photoUrl"] ?: "",
                    listingMap["beds"] ?: "",
                    listingMap["baths"] ?: "",
                    listingMap["propertyId"] ?: "",
                    listingMap["listingId"] ?: "",
                    listingMap["city"] ?: ""
                )
                // The view is always CurrentView.LDP, whatever Flutter sends. The other analytic
                // fields default to empty strings, in the same way as the listing fields above.
                val analyticsModel = ShareListingAnalyticModel(
                    listingMap["siteSection"] ?: "",
                    CurrentView.LDP.name,
                    listingMap["position"] ?: "",
                    listingMap["clickAction"] ?: "",
                    listingMap["shareType"] ?: ""
                )
                val intent = Intent(applicationContext, ShareListingBottomSheetActivity::class.java)
                intent.putExtra("shared_listing_model", listingModel)
                intent.putExtra("shared_listing_analytic_model", analyticsModel)
                // The activity is started from the application context, which is not an Activity.
                // Android requires FLAG_ACTIVITY_NEW_TASK for such starts, and without it
                // startActivity throws.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                applicationContext.startActivity(intent)
                // The true result is sent right after startActivity returns. It confirms that the
                // sheet was launched, not that the user completed a share.
                result.success(true)
            } catch (e: Exception) {
                RealtorLog.e("LdpExtension", "Failed to share listing from flutter", e)
                // The original exception is wrapped as the cause of a new Exception with the same
                // message, so the non-fatal report keeps the underlying stack trace.
                FirebaseNonFatalErrorHandler.onError.call(
                    Exception("Failed to share listing from flutter", e)
                )
                result.success(false)
            }
        }
    }
}
