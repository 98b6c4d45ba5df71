/*
 * Bridges a Flutter UI on the "PCX" method channel to native Android actions for agent contact,
 * chat, tours and lead capture. The constructor registers one handler per Flutter method name, and
 * each handler answers through the channel result. The static launchers in the companion fill the
 * shared state objects, push data and flags to Flutter, and then navigate to a Flutter route. The
 * handlers later read that same static state to find phone numbers, listings and callbacks, so a
 * launcher must run before the handlers that depend on it. Because the state is static, the most
 * recent launcher overwrites whatever an earlier one stored.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import android.content.Context
import android.content.Intent
import com.belvelix.androidlib.delegation.ContextWrapper
import com.belvelix.androidlib.delegation.ILaunchIntentDelegate
import com.belvelix.androidlib.delegation.ILeadSubmittedCallback
import com.belvelix.androidlib.delegation.IRecentListingsStore
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.util.ActivityAware
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.database.INotificationDatabase
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.flutterlib.embedded.feature.LdpExtension
import com.belvelix.flutterlib.embedded.feature.NavigateExtension
import com.belvelix.flutterlib.infrastructure.RealtorExtension
import com.belvelix.flutterlib.infrastructure.checkFlutterSupported
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.requests.IdSearchRequest
import com.belvelix.realtor_core.javalib.model.responses.IdSearchResponse
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.moveanalytictracking.ConversionType
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import java.io.File
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Receives its collaborators from the caller. Only some are kept as fields; the post-connection
 * repository, notification database and saved-listings manager are used during construction only.
 */
class PcxExtension(
        private val applicationContext: Context,
        private val iAwsMapiGateway: IAwsMapiGateway,
        private val leadSubmittedCallback: ILeadSubmittedCallback,
        postConnectionRepository: IPostConnectionRepository,
        private val launchIntentDelegate: ILaunchIntentDelegate,
        private val recentlyListingsStore: IRecentListingsStore,
        private val settingsActivity: Class<*>,
        private val userStore: IUserStore,
        private val settings: ISettings,
        notificationDatabase: INotificationDatabase,
        savedListingsManager: SavedListingsManager
) : RealtorExtension() {

    /**
     * Handles the post-connection actions such as SMS, calls, sharing and tracking. It gets a
     * ContextWrapper built from the same user store and settings that this extension holds.
     */
    private val pcxMethodHandler = PcxMethodHandler(
            ContextWrapper(userStore, settings),
            postConnectionRepository,
            savedListingsManager)
    /**
     * Handles the pre-connection lead form: saving the phone number and email, submitting the lead
     * and opening the privacy policy.
     */
    private val preConnectedMethodHandler = PreConnectedMethodHandler(userStore, settings)

    init {
        // Publishes the database to the companion so the static launchers can look up notification
        // settings. The launchers read this lateinit field whenever a member id is present, so an
        // instance must have been constructed before then, or the read throws
        // UninitializedPropertyAccessException.
        Companion.notificationDatabase = notificationDatabase

        // Every handler below is keyed by the exact method name that Flutter sends. Most of them
        // report true once the native side has run.
        addMethodCall("openNotificationSettings") { _, result ->
            pcxMethodHandler.openSettings(applicationContext, settingsActivity)
            result.success(true)
        }

        addMethodCall("readMessageCount") { call, result ->
            val arguments = call.arguments as Map<*, *>
            // Missing values are replaced by descriptive placeholder strings rather than null, so
            // the tracking call always receives two strings.
            val communicationDirection = arguments["communicationDirection"] as String?
                    ?: "No valid communication direction provided"
            val messageReadCount = arguments["count"] as String?
                    ?: "No valid messageReadCount provided"
            pcxMethodHandler.trackMessageRead(communicationDirection, messageReadCount)
            result.success(true)
        }

        // Both the agent phone number and the message must be present; if either is missing,
        // Flutter receives false and no SMS or lead is sent.
        addMethodCall("textAgent") { call, result ->
            val callArguments = call.arguments as Map<*, *>
            val agentPhoneNumber = callArguments["phoneNumber"] as String?
            if (agentPhoneNumber == null) {
                result.success(false)
                return@addMethodCall
            }
            val textMessage = callArguments["message"] as String?
            if (textMessage != null) {
                pcxMethodHandler.sendSms(applicationContext, agentPhoneNumber, textMessage)
                // A lead is recorded only after the SMS has been handed off, and only when
                // submitLeadIfReady finds a property index.
                submitLeadIfReady()
                result.success(true)
            } else result.success(false)
        }

        // Needs both a shortened URL from Flutter and a phone number in the current
        // pcxMethodState. Without a launcher having set that state, the handler answers false.
        addMethodCall("onTextClick") { call, result ->
            val arguments = call.arguments as Map<*, *>
            val shortenedUrl = arguments["shortenedUrl"] as String?
            if (shortenedUrl == null) {
                result.success(false)
                return@addMethodCall
            }
            // The state is captured in a local so the phone number check reads a single snapshot.
            // The later calls still read the companion field directly.
            val methodState = pcxMethodState
            val phoneNumber = methodState?.phoneNumber
            if (phoneNumber == null) {
                result.success(false)
            } else {
                // Passes the selected view model, the entity and the cached image file from the
                // last agent-bio launch, so the message can carry property details. Any of these
                // may be null.
                pcxMethodHandler.callAgentWithDetails(applicationContext, shortenedUrl, phoneNumber,
                        pcxMethodState?.listingDetailViewModel,
                        pcxMethodState?.realtyEntity,
                        pcxMethodState?.file)
                // Unlike textAgent, a lead is submitted here only when the launcher marked the
                // session as having a property.
                if (pcxMethodState?.hasProperty == true) {
                    submitLeadIfReady()
                }
                result.success(true)
            }
        }

        addMethodCall("onTextWithMessageAndAttachment") { call, result ->
            val arguments = call.arguments as Map<*, *>
            val agentPhoneNumber = arguments["agentPhoneNumber"] as String?
            val textMessage = arguments["textMessage"] as String?
            val filePath = arguments["cachedFilePath"] as String? ?: ""

            // The share is started from the current Flutter activity rather than the application
            // context.
            val flutterActivity = ActivityAware.getFlutterActivity(applicationContext)
            pcxMethodHandler.shareFile(flutterActivity, agentPhoneNumber, textMessage, filePath)
            result.success(true)
        }

        // Uses the same guard as onTextClick: with no phone number in pcxMethodState, Flutter gets
        // false and no call is placed.
        addMethodCall("onCallClick") { _, result ->
            val methodState = pcxMethodState
            val phoneNumber = methodState?.phoneNumber
            if (phoneNumber == null) {
                result.success(false)
            } else {
                pcxMethodHandler.callAgent(phoneNumber, applicationContext)
                if (pcxMethodState?.hasProperty == true) {
                    submitLeadIfReady()
                }
                result.success(true)
            }
        }

        // Submits a lead with no hasProperty check; submitLeadIfReady itself returns false when
        // there is no property index.
        addMethodCall("onScheduleTourClick") { _, result ->
            pcxMethodHandler.scheduleTour()
            submitLeadIfReady()
            result.success(true)
        }

        addMethodCall("onComplainClick") { _, result ->
            pcxMethodHandler.onComplainClicked(applicationContext)
            result.success(true)
        }

        addMethodCall("onAgentConnectionAbandonment") { _, result ->
            pcxMethodHandler.trackAbandonment()
            result.success(true)
        }

        // Acknowledges the call with no native work.
        addMethodCall("onAgentProfileLoadComplete") { _, result -> result.success(true) }

        // Like onScheduleTourClick, tracking runs first and then a lead attempt follows, with no
        // hasProperty check.
        addMethodCall("onMessageClick") { _, result ->
            pcxMethodHandler.trackChatOnMessageClick()
            submitLeadIfReady()
            result.success(true)
        }

        // A missing error text is tracked as an empty string.
        addMethodCall("onChatNetworkGeneralError") { call, result ->
            val arguments = call.arguments as Map<*, *>
            val error = arguments["error"] as String? ?: ""
            pcxMethodHandler.trackChatNetworkError(error)
            result.success(true)
        }

        addMethodCall("onChatNetworkNotConnected") { _, result ->
            pcxMethodHandler.trackChatNotConnected()
            result.success(true)
        }

        addMethodCall("onSendClick") { _, result ->
            pcxMethodHandler.sendChatMessage()
            result.success(true)
        }

        addMethodCall("onSharePropertyButtonClick") { _, result ->
            pcxMethodHandler.trackSharePropertyClick()
            result.success(true)
        }

        addMethodCall("onSharedPropertyImpression") { _, result ->
            pcxMethodHandler.trackSharedPropertyImpression()
            result.success(true)
        }

        addMethodCall("onSavedPropertiesClick") { _, result ->
            pcxMethodHandler.trackChatOnSavedPropertiesClick()
            result.success(true)
        }

        addMethodCall("onChatAbandonment") { _, result ->
            pcxMethodHandler.trackChatOnAbandonment()
            result.success(true)
        }

        // These five keys use non-nullable casts. Flutter must send each of them as a String, or
        // the cast throws inside the handler before any tracking happens.
        addMethodCall("onChatScreenImpression") { call, result ->
            val arguments = call.arguments as Map<*, *>
            val agentNameAvailable = arguments["agentNameAvailable"] as String
            val photoAvailable = arguments["agentPhotoAvailable"] as String
            val brokerInfoAvailable = arguments["brokerInfoAvailable"] as String
            val agentBioAvailable = arguments["agentBioAvailable"] as String
            val areasServedAvailable = arguments["areasServedAvailable"] as String
            pcxMethodHandler.trackChatOnScreenImpression(
                    agentNameAvailable,
                    photoAvailable,
                    brokerInfoAvailable,
                    agentBioAvailable,
                    areasServedAvailable)
            result.success(true)
        }

        addMethodCall("onChatDismissPatt") { _, result ->
            pcxMethodHandler.trackChatOnDismiss()
            result.success(true)
        }

        // Flutter's cancel is recorded only as post-connected abandonment; nothing is closed on
        // the native side.
        addMethodCall("cancel") { _, result ->
            pcxMethodHandler.trackPostConnectedAbandonment()
            result.success(true)
        }

        // The phone number may be null and is passed as is to the lead-form handler.
        addMethodCall("updateTextLeadPhoneNumber") { call, result ->
            val arguments = call.arguments as Map<*, *>
            val phoneNumber = arguments["phoneNumber"] as String?
            preConnectedMethodHandler.saveLeadFormPhone(phoneNumber)
            result.success(true)
        }

        addMethodCall("updateUserEmail") { call, result ->
            val arguments = call.arguments as Map<*, *>
            // The email is read from the "from_email" key, not a key named after the method.
            val userEmail = arguments["from_email"] as String?
            preConnectedMethodHandler.saveLeadFormEmail(userEmail)
            result.success(true)
        }

        // The argument keys differ from the variable names; the email and veteran flag come in as
        // "setUserEmail" and "setVeteran".
        addMethodCall("sendScheduleTourLead") { call, result ->
            val userPhoneNumber = call.argument<String>("userPhoneNumber")
            val userEmail = call.argument<String>("setUserEmail")
            val isVeteran = call.argument<String>("setVeteran")
            val reachType = call.argument<String>("reachType")
            val messageBody = call.argument<String>("messageBody")
            val tourType = call.argument<String>("tourType")

            // Flutter's result object is handed to submitLead, so that handler is the one that
            // answers Flutter. This lambda does not call result itself.
            preConnectedMethodHandler.submitLead(applicationContext, userPhoneNumber, userEmail,
                    reachType, messageBody, tourType, isVeteran, result)
            // Runs right after submitLead returns, without waiting for any asynchronous outcome it
            // may start.
            submitLeadIfReady()
        }

        addMethodCall("privacyPolicy") { _, result ->
            preConnectedMethodHandler.openPrivacyPolicy(applicationContext)
            result.success(true)
        }

        addMethodCall("initState") { _, result -> result.success(true) }

        // Flutter sends the flag as a string under "enabled".
        addMethodCall("onChatStatusChanged") { call, result ->
            val status = call.argument<String>("enabled")
            // Only the exact string "true" marks chat as ready. null, "TRUE" or "1" all count as
            // false.
            postConnectionRepository.setChatReady("true" == status)
            result.success(true)
        }

        // Opens the native listing detail page for a property card tapped in chat. At least one of
        // the two ids is required.
        addMethodCall("onChatPropertyCardClicked") { call, result ->
            val propertyId = call.argument<String>("propertyId")
            val listingId = call.argument<String>("listingId")
            val pageType = call.argument<String>("pageType")
            val searchGuid = call.argument<String>("searchGuid")

            // An empty string counts as missing, so "" for both ids is rejected. If one id is
            // given, the other may be null.
            if (propertyId.isNullOrEmpty() && listingId.isNullOrEmpty()) {
                // The error code "propertyId" lets Flutter tell this failure apart; the details
                // argument is null.
                result.error("propertyId", "Property ID is missing!", null)
                return@addMethodCall
            }

            // Searches a single PropertyIndex. subscribeOn puts the network request on the io
            // scheduler wherever it appears in the chain, and observeOn delivers both callbacks on
            // the main thread so an activity can be started.
            iAwsMapiGateway.searchPropertiesByIdsRx("mapsearch",
                            IdSearchRequest(listOf(PropertyIndex(propertyId, listingId))))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Action1<IdSearchResponse> {
                        override fun call(response: IdSearchResponse) {
                            val listingDetailResult = response.result
                            // The first search result is the listing to open, and the whole result
                            // list is passed as well. The LDP launch source is derived from the
                            // page-type string that Flutter sent.
                            val intent = launchIntentDelegate.getLaunchIntent(
                                    listingDetailResult.first(),
                                    listingDetailResult,
                                    "onChatPropertyCardClicked",
                                    LdpLaunchSource.fromPageTypeString(pageType),
                                    searchGuid,
                                    settings)
                            // Marks the launched screen to run without Flutter.
                            intent.putExtra("DISABLE_FLUTTER", true)
                            // NEW_TASK is needed because the activity is started from the
                            // application context, which is not an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            applicationContext.startActivity(intent)
                        }
                    }, object : Action1<Throwable> {
                        // On failure the error is logged, shown in a toast and reported as a
                        // non-fatal exception. Flutter has already received true by then.
                        override fun call(error: Throwable) {
                            RealtorLog.error("onChatPropertyCardClicked", error.message)
                            Toast.makeText(applicationContext,
                                    "onChatPropertyCardClicked: ${error.message}",
                                    1).show()
                            FirebaseNonFatalErrorHandler.logException(error)
                        }
                    })

            // Answers before the search finishes, so true means the request was started, not that
            // a page opened.
            result.success(true)
        }

        // Converts the recently viewed index entries into plain maps that the channel can carry,
        // keeping the store's order.
        addMethodCall("getRecentlyViewedProperties") { _, result ->
            val recentPropertiesArray = recentlyListingsStore.getRecentlyViewedAsArray()
            val properties: MutableList<Map<String, String?>> = ArrayList(
                    recentPropertiesArray.size)
            // A null property status stays null in the map instead of becoming the text "null".
            recentPropertiesArray.forEach { indexEntity: PropertyIndex ->
                properties.add(mapOf(
                        "propertyId" to indexEntity.propertyId,
                        "listingId" to indexEntity.listingId,
                        "propertyStatus" to indexEntity.propertyStatus?.toString()))
            }
            result.success(properties)
        }
    }

    /**
     * Must match the "PCX" channel name that the companion launchers use in sendMethod and
     * sendBooleanMethod.
     */
    override fun getChannelName(): String {
        return "PCX"
    }

    private fun submitLeadIfReady(): Boolean {
        // preConnectedMethodState is assigned in launchPreConnected and cleared by the
        // post-connection launchers. While it holds a view model with a property index, this
        // branch wins over post-connection state.
        val preConnectedPropertyIndex = preConnectedMethodState?.listingDetailViewModel?.propertyIndex
        if (preConnectedPropertyIndex != null) {
            preConnectedMethodState?.preConnectedInterface?.onLeadSubmitted(preConnectedPropertyIndex)
            return true
        }

        // In the post-connection path, the realty entity's index is preferred, and the view
        // model's index is used only when the entity or its index is null.
        val propertyIndex = pcxMethodState?.realtyEntity?.propertyIndex
                ?: pcxMethodState?.listingDetailViewModel?.propertyIndex
        // Returns the callback's own answer when an index exists, and false when neither state
        // source gives one. The handlers above ignore this return value.
        return propertyIndex?.let { leadSubmittedCallback.onLeadSubmitted(it) } ?: false
    }

    /**
     * The state here is process-wide and shared by every PcxExtension instance and every launcher.
     */
    companion object {
        lateinit var notificationDatabase: INotificationDatabase

        /**
         * Set only by launchPreConnected. Each post-connection launcher resets it to null, so
         * submitLeadIfReady falls back to pcxMethodState.
         */
        var preConnectedMethodState: PreConnectedMethodState? = null
        /**
         * Replaced as a whole by each post-connection launcher. The channel handlers read it to
         * find phone numbers, the listing and the cached file.
         */
        var pcxMethodState: PcxMethodState? = null

        /**
         * Starts post-connection chat with no agent details from the user store. It sends data,
         * analytics and flags to Flutter, and navigates only when the user has an access token.
         */
        @JvmStatic
        @JvmOverloads
        fun launchPostConnection(
                context: Context,
                userStore: IUserStore,
                propertyId: String?,
                webUrl: String?,
                address: String?,
                simpleAnalyticData: SimpleAnalyticData,
                isShareWithAgent: Boolean = false,
                sharePropertiesEnabled: Boolean,
                searchGuid: String,
                memberId: String?,
                notificationNudgeEnabled: Boolean,
                selectedRealtyEntity: RealtyEntity?,
                selectedListingDetailViewModel: ListingDetailViewModel?) {
            // A property counts as present if either an address or a property id is non-empty. For
            // example, address "" with property id "M123" gives true.
            val hasProperty = !address.isNullOrEmpty() || !propertyId.isNullOrEmpty()
            // Clearing the pre-connected state means a later lead goes to leadSubmittedCallback
            // rather than the pre-connected interface.
            preConnectedMethodState = null
            pcxMethodState = PcxMethodState(
                    null,
                    null,
                    null,
                    null,
                    null,
                    "",
                    webUrl,
                    address,
                    null,
                    null,
                    null,
                    simpleAnalyticData,
                    selectedRealtyEntity,
                    selectedListingDetailViewModel,
                    null,
                    true,
                    propertyId,
                    null,
                    hasProperty,
                    isShareWithAgent,
                    searchGuid)

            // Read back from the freshly set state, with nulls replaced by empty strings so
            // Flutter receives no null values. This launcher leaves the agent fields unset, so
            // those arrive empty.
            FlutterEngineHelper.sendMethod("PCX", "setDataForPostConnection", hashMapOf(
                    "fullName" to (pcxMethodState?.fullName ?: ""),
                    "phoneNumber" to (pcxMethodState?.phoneNumber ?: ""),
                    "photoUrl" to (pcxMethodState?.photoUrl ?: ""),
                    "webUrl" to (pcxMethodState?.webUrl ?: ""),
                    "address" to (pcxMethodState?.address ?: ""),
                    "brokerName" to (pcxMethodState?.brokerName ?: ""),
                    "agentPhotoUrl" to (pcxMethodState?.agentPhotoUrl ?: ""),
                    "bio" to (pcxMethodState?.bio ?: ""),
                    "areasServed" to (pcxMethodState?.areasServed ?: ""),
                    "propertyId" to (pcxMethodState?.propertyId ?: ""),
                    "hasProperty" to (pcxMethodState?.hasProperty ?: ""),
                    "isShareWithAgent" to (pcxMethodState?.isShareWithAgent ?: ""),
                    "searchGuid" to (pcxMethodState?.searchGuid ?: "")
            ))

            // The analytic data stores the action as an ordinal, which is mapped back to the
            // Action enum name. An ordinal outside Action.values() throws
            // ArrayIndexOutOfBoundsException here.
            FlutterEngineHelper.sendMethod("PCX", "setAnalyticData", hashMapOf(
                    "action" to Action.values()[simpleAnalyticData.getActionOrdinalValue()].name,
                    "BRAND_EXPERIENCE" to (simpleAnalyticData.brandExperience ?: ""),
                    "PAGE_TYPE" to (simpleAnalyticData.pageType ?: ""),
                    "CONVERSION_TYPE" to ConversionType.POST_CONNECTION_CTA_MESSAGE
                            .getConversionType(),
                    "SITE_SECTION" to (simpleAnalyticData.siteSelection ?: ""),
                    "LINK_NAME" to (simpleAnalyticData.linkName ?: "")))

            sendBooleanMethod("PCX", "setAttachmentSupportEnabled", "mediaAttachmentsEnabled", true)

            sendBooleanMethod("PCX", "setHasProperty", "hasProperty", hasProperty)

            sendBooleanMethod("PCX", "setIsShareWithAgent", "isShareWithAgent", isShareWithAgent)

            sendBooleanMethod("PCX", "setPropertyCardLdpLinkEnabled",
                    "propertyCardLdpLinkEnabled", true)

            sendBooleanMethod("PCX", "setSharePropertiesEnabled", "isSharePropertiesEnabled",
                    sharePropertiesEnabled)

            // With no member id, notifications count as not set. Otherwise the stored settings for
            // that member decide.
            val isNotificationSet = memberId
                    ?.let { notificationDatabase.getNotificationSettings(it).isNotificationEnabled() }
                    ?: false
            // The nudge is shown only when the feature flag is on and notifications are not
            // already enabled. For example, flag true with notifications enabled gives false.
            sendBooleanMethod("PCX", "setNotificationNudgeEnabled", "notificationNudgeEnabled",
                    !isNotificationSet && notificationNudgeEnabled)

            // Without an access token, the data and flags are still sent, but no screen is opened.
            if (Strings.isNonEmpty(userStore.getAccessToken())) {
                NavigateExtension.navigateWithInterceptor(context, "/chat_with_pcx_state")
            }
        }

        /**
         * Fills pcxMethodState with the assigned agent's details from the user store, and opens
         * the chat route without the intercepting navigator.
         */
        @JvmStatic
        fun openChatWithPcxState(context: Context, userStore: IUserStore, propertyId: String?, webUrl: String?, address: String?, simpleAnalyticData: SimpleAnalyticData, isShareWithAgent: Boolean, searchGuid: String) {
            val brokerName = userStore.getAssignedAgentBroker()
            val fullName = userStore.getAssignedAgentFullName()
            val bio = userStore.getAgentBio()
            val photoUrl = userStore.getAssignedAgentPhoto()
            val phoneNumber = userStore.getAssignedAgentPhoneNumber()
            val areasServed = userStore.getAreasServed()
            val fulfillmentId = userStore.getAgentAssignmentFulfillmentId()
            val assignmentId = userStore.getAgentAssignmentId()
            // Uses the same rule as launchPostConnection: a non-empty address or property id means
            // a property is present.
            val hasProperty = !address.isNullOrEmpty() || !propertyId.isNullOrEmpty()
            preConnectedMethodState = null
            pcxMethodState = PcxMethodState(fullName,
                    brokerName,
                    null,
                    phoneNumber,
                    bio,
                    areasServed,
                    webUrl,
                    address,
                    photoUrl,
                    fulfillmentId,
                    assignmentId,
                    simpleAnalyticData,
                    null,
                    null,
                    null,
                    true,
                    propertyId,
                    null,
                    hasProperty,
                    isShareWithAgent,
                    searchGuid)

            // Unlike launchPostConnection, no isShareWithAgent value is included in this map and
            // no boolean flags or analytics are sent. Only the data map reaches Flutter before
            // navigation.
            FlutterEngineHelper.sendMethod("PCX", "setDataForPostConnection", hashMapOf(
                    "fullName" to (pcxMethodState?.fullName ?: ""),
                    "phoneNumber" to (pcxMethodState?.phoneNumber ?: ""),
                    "photoUrl" to (pcxMethodState?.photoUrl ?: ""),
                    "webUrl" to (pcxMethodState?.webUrl ?: ""),
                    "address" to (pcxMethodState?.address ?: ""),
                    "brokerName" to (pcxMethodState?.brokerName ?: ""),
                    "agentPhotoUrl" to (pcxMethodState?.agentPhotoUrl ?: ""),
                    "bio" to (pcxMethodState?.bio ?: ""),
                    "areasServed" to (pcxMethodState?.areasServed ?: ""),
                    "hasProperty" to (pcxMethodState?.hasProperty ?: ""),
                    "propertyId" to (pcxMethodState?.propertyId ?: ""),
                    "searchGuid" to (pcxMethodState?.searchGuid ?: "")
            ))

            NavigateExtension.navigate("/chat_with_pcx_state", null, context)
        }

        /**
         * Runs the agent-profile and post-tour flows. It stores the state, starts caching the
         * property photo, resets and refills Flutter's data, sends the flags and navigates to the
         * chosen route.
         */
        fun launchPostConnectionWithAgentBio(
                args: PostConnectionWithAgentBioLaunchArgs,
                userStore: IUserStore,
                settings: ISettings,
                preserveSettingsStack: Boolean = false,
                isMetaInfoEnabled: Boolean = false) {
            val context = args.context
            val simpleAnalyticData = args.analyticData
            val selectedEntity = args.realtyEntity
            val selectedListingDetailViewModel = args.listingDetailViewModel
            // If Flutter is not supported on this device, it returns before any state changes or
            // messages.
            if (!checkFlutterSupported(context)) {
                return
            }

            preConnectedMethodState = null
            val trackingParams = args.srpTrackingParams

            // For an agent profile, the remote-config flag chooses between "AgentProfileLoader"
            // and "AgentProfile". Every other case uses "PostScheduleTour".
            val routeName = if (args.isAgentProfile) {
                if (RemoteConfig.isFlutterLdpPcxEnabled(context)) "AgentProfileLoader" else "AgentProfile"
            } else "PostScheduleTour"

            // The photo and address prefer the view model over the entity, as described in
            // getPhotoUrl and getDisplayAddress.
            val photoUrl = getPhotoUrl(context, selectedEntity, selectedListingDetailViewModel)
            var file: File? = null
            val address = getDisplayAddress(selectedEntity, selectedListingDetailViewModel)
            // The image is cached only when both an address and a photo URL exist. Otherwise the
            // file stays null, and onTextClick gets no attachment.
            if (address != null && photoUrl != null) {
                file = getCachedImageFile(context, address)
                // The download runs in the background, so the file may not exist yet when the
                // state below refers to it.
                AsyncTaskInstrumentation.execute(DownloadPropertyImage(),
                        DownloadPropertyImageArgs(photoUrl, file))
            }

            // Unlike the other launchers, this one stores the view model, the entity, the tracking
            // parameters and the cached file. isShareWithAgent is always false here.
            pcxMethodState = PcxMethodState(
                    args.fullName,
                    args.brokerName,
                    args.photoUrl,
                    args.phoneNumber,
                    args.bio,
                    args.areasServed,
                    args.webUrl,
                    args.address,
                    args.agentPhotoUrl,
                    args.fulfillmentId,
                    args.assignmentId,
                    simpleAnalyticData,
                    selectedEntity,
                    selectedListingDetailViewModel,
                    trackingParams,
                    args.isAgentProfile,
                    args.propertyId,
                    file,
                    args.hasProperty,
                    false,
                    args.searchGuid)

            // The reset goes out first, ahead of the analytics, data and flag messages that
            // follow.
            FlutterEngineHelper.sendMethod("PCX", "resetDataForPostConnection", HashMap<String, Any?>())
            // Agent-profile launches send an empty conversion type, while post-tour launches use
            // the schedule-tour conversion type.
            val conversionType = if (args.isAgentProfile) ""
            else ConversionType.POST_CONNECTION_CTA_SCHEDULE_TOUR.getConversionType()
            FlutterEngineHelper.sendMethod("PCX", "setAnalyticData", hashMapOf(
                    "action" to Action.values()[simpleAnalyticData.getActionOrdinalValue()].name,
                    "BRAND_EXPERIENCE" to (simpleAnalyticData.brandExperience ?: ""),
                    "PAGE_TYPE" to (simpleAnalyticData.pageType ?: ""),
                    "CONVERSION_TYPE" to conversionType,
                    "SITE_SECTION" to (simpleAnalyticData.siteSelection ?: ""),
                    "LINK_NAME" to (simpleAnalyticData.linkName ?: "")))

            // Built from args directly, not from pcxMethodState. areasServed and searchGuid are
            // passed without an empty-string fallback.
            FlutterEngineHelper.sendMethod("PCX", "setDataForPostConnection", hashMapOf(
                    "fullName" to (args.fullName ?: ""),
                    "phoneNumber" to (args.phoneNumber ?: ""),
                    "photoUrl" to (args.photoUrl ?: ""),
                    "webUrl" to (args.webUrl ?: ""),
                    "address" to (args.address ?: ""),
                    "brokerName" to (args.brokerName ?: ""),
                    "agentPhotoUrl" to (args.agentPhotoUrl ?: ""),
                    "bio" to (args.bio ?: ""),
                    "areasServed" to args.areasServed,
                    "propertyId" to (args.propertyId ?: ""),
                    "searchGuid" to args.searchGuid
            ))

            // When requested, LDP settings, map toggles and meta info are also pushed, through
            // LdpExtension.
            if (preserveSettingsStack) {
                LdpExtension.sendSettings(context, userStore, settings)
                LdpExtension.sendMapToggleOptions(context, settings)
                LdpExtension.sendMetaInfo(context, isMetaInfoEnabled, settings)
            }

            // A null hasProperty is treated as false.
            sendBooleanMethod("PCX", "setHasProperty", "hasProperty", args.hasProperty == true)
            sendBooleanMethod("PCX", "setComplaintEnabled", "complaintEnabled", true)
            sendBooleanMethod("PCX", "setChatEnabled", "chatEnabled", args.chatEnabled)
            sendBooleanMethod("PCX", "setAttachmentSupportEnabled", "mediaAttachmentsEnabled", true)
            sendBooleanMethod("PCX", "setSharePropertiesEnabled", "isSharePropertiesEnabled",
                    args.sharePropertiesEnabled)
            sendBooleanMethod("PCX", "setPropertyCardLdpLinkEnabled",
                    "propertyCardLdpLinkEnabled", true)

            // Same nudge rule as launchPostConnection: a member with notifications already enabled
            // never sees the nudge.
            val isNotificationSet = args.memberId?.let {
                notificationDatabase.getNotificationSettings(it).isNotificationEnabled()
            } ?: false
            val notificationNudgeEnabled = !isNotificationSet && args.notificationNudgeEnabled
            sendBooleanMethod("PCX", "setNotificationNudgeEnabled", "notificationNudgeEnabled",
                    notificationNudgeEnabled)

            // The route name is prefixed with "/". For example, a post-tour launch navigates to
            // "/PostScheduleTour".
            NavigateExtension.navigateWithInterceptor(context, "/$routeName",
                    intentInterceptor = object : NavigateExtension.IntentInterceptor {
                        override fun intercept(intent: Intent) {
                            if (trackingParams != null) {
                                // We copy the Map into a HashMap, a type that can be passed in an Intent
                                intent.putExtra("srpTrackingParams", HashMap(trackingParams))
                            }
                        }
                    })
        }

        /**
         * When a view model is present, its address line is used even if that line is null. The
         * entity's address applies only when there is no view model.
         */
        private fun getDisplayAddress(selectedEntity: RealtyEntity?,
                selectedListingDetailViewModel: ListingDetailViewModel?): String? {
            val entityAddress = selectedEntity?.address
            return if (selectedListingDetailViewModel != null) selectedListingDetailViewModel.addressLine
            else entityAddress
        }

        /**
         * Opens the post-connection flow for a scheduled tour by reusing
         * launchPostConnectionWithAgentBio, then tells Flutter to start at the schedule-tour
         * screen.
         */
        fun launchScheduleTour(args: PostConnectionLaunchArgs,
                userStore: IUserStore,
                settings: ISettings) {
            val context = args.context
            val simpleAnalyticData = args.simpleAnalyticData
            // Runs as a non-profile launch with no tracking parameters, so the route is
            // "/PostScheduleTour". The assignment id comes from the analytic data, and three
            // positional values are passed as empty strings.
            launchPostConnectionWithAgentBio(
                    PostConnectionWithAgentBioLaunchArgs(
                            context,
                            args.fullName,
                            args.brokerName,
                            args.photoUrl,
                            args.phoneNumber,
                            "",
                            "",
                            args.bio,
                            args.areasServed,
                            args.webUrl,
                            "",
                            simpleAnalyticData.assignmentId,
                            simpleAnalyticData,
                            args.realtyEntity,
                            args.listingDetailViewModel,
                            srpTrackingParams = null,
                            isAgentProfile = false,
                            propertyId = args.propertyId,
                            hasProperty = args.hasProperty,
                            chatEnabled = args.chatEnabled,
                            sharePropertiesEnabled = args.sharePropertiesEnabled,
                            searchGuid = args.searchGuid,
                            memberId = args.memberId,
                            notificationNudgeEnabled = args.notificationNudgeEnabled),
                    userStore,
                    settings
            )

            // Sent after the launcher has already sent its data and started navigation.
            FlutterEngineHelper.sendMethod("PCX", "setRootScreen",
                    hashMapOf("rootScreen" to "SCHEDULE_TOUR"))
        }

        /**
         * Starts the pre-connection lead form. It stores the state that submitLeadIfReady uses,
         * sends the listing and user data as strings, and opens "/PreScheduleTour".
         */
        fun launchPreConnected(preConnectedLaunchArgs: PreConnectedLaunchArgs) {
            val context = preConnectedLaunchArgs.context
            val listingDetailViewModel = preConnectedLaunchArgs.listingDetailViewModel
            val address = preConnectedLaunchArgs.address
            val simpleAnalyticData = preConnectedLaunchArgs.simpleAnalyticData
            val userPhoneNumber = preConnectedLaunchArgs.userPhoneNumber
            val userEmail = preConnectedLaunchArgs.userEmail
            val launchSource = preConnectedLaunchArgs.launchSource
            val pageName = preConnectedLaunchArgs.pageName
            val lexParams = preConnectedLaunchArgs.lexParams
            val aeParams = preConnectedLaunchArgs.aeParams
            val leadFormDelegate = preConnectedLaunchArgs.leadManager
            val listingDetailRepository = preConnectedLaunchArgs.listingDetailRepository
            val userHistory = preConnectedLaunchArgs.userHistory
            val isTourTypeEnabled = preConnectedLaunchArgs.tourTypeEnabled
            val preConnectedInterface = preConnectedLaunchArgs.preConnectedInterface

            // If Flutter is unsupported, it returns before touching any state.
            if (!checkFlutterSupported(context)) return

            // Setting this makes later lead submissions go to preConnectedInterface.
            // pcxMethodState is left as it was.
            preConnectedMethodState = PreConnectedMethodState(
                    listingDetailViewModel,
                    address,
                    simpleAnalyticData,
                    userPhoneNumber,
                    launchSource,
                    pageName,
                    lexParams,
                    aeParams,
                    leadFormDelegate,
                    listingDetailRepository,
                    userHistory,
                    preConnectedInterface)

            // Every value is a string. Nulls become "", and booleans are converted with toString.
            val preConnectedData: MutableMap<String, String> = HashMap()
            // A price of zero or below sends an empty list price. For example, a price of 0 gives
            // "", while a positive price gives priceLong, or "" if that is null.
            preConnectedData["listPrice"] = if (listingDetailViewModel.getPrice() <= 0) "" else
                listingDetailViewModel.priceLong ?: ""
            preConnectedData["photoUrl"] = listingDetailViewModel.getListingPhotoUrl() ?: ""
            preConnectedData["webUrl"] = listingDetailViewModel.canonicalWebUrl ?: ""
            preConnectedData["address"] = address ?: ""
            preConnectedData["androidImagePath"] = ""
            preConnectedData["userPhoneNumber"] = userPhoneNumber ?: ""
            // The user's email is sent only to Flutter; the stored state keeps the phone number
            // but not the email.
            preConnectedData["userEmail"] = userEmail ?: ""
            preConnectedData["tourTypeEnabled"] = isTourTypeEnabled.toString()

            preConnectedData["showVeteranCheckbox"] = listingDetailViewModel.shouldShowVeteranCheckbox().toString()

            preConnectedData["withinVeteranLeadPriceRange"] = listingDetailViewModel
                    .isWithinVeteranLeadPriceRange()
                    .toString()
            // The reset is sent before the new data.
            FlutterEngineHelper.sendMethod("PCX", "resetDataForPreConnected", HashMap<String, Any?>())
            FlutterEngineHelper.sendMethod("PCX", "setDataForPreConnected",
                    preConnectedData as Map<String, Any?>)

            // Navigation is the last step, after all data has been sent.
            NavigateExtension.navigateWithInterceptor(context, "/PreScheduleTour")
        }

        /**
         * Produces a device-sized photo URL for the selected listing, or null when there is no
         * photo.
         */
        private fun getPhotoUrl(context: Context,
                selectedEntity: RealtyEntity?,
                selectedListingDetailViewModel: ListingDetailViewModel?): String? {
            var photoUrl: String? = selectedEntity?.photoUrl
            // When a view model is present, its photo URL replaces the entity's, even if the view
            // model returns null.
            if (selectedListingDetailViewModel != null) {
                photoUrl = selectedListingDetailViewModel.getListingPhotoUrl()
            }

            // The raw URL is wrapped in ListingImageInfo so that a size variant can be chosen.
            return photoUrl?.let {
                getDeviceImageUrl(context, ListingImageInfo(it))
            }
        }

        /**
         * Chooses the large variant when ImageUtils says the device should use large images, and
         * the medium variant otherwise.
         */
        private fun getDeviceImageUrl(context: Context, imageInfo: ListingImageInfo) =
                if (ImageUtils.shouldUseLargeImage(context)) imageInfo.largeUrl else imageInfo.mediumUrl

        /**
         * The address is used as the file name, with '/' replaced by '_'. For example, "12 Main St" gives
         * <cacheDir>/12 Main St.jpg, and the same address always maps to the same file.
         */
        private fun getCachedImageFile(context: Context, address: String, noMedia: String = "/"): File {
            // noMedia is inserted between the cache directory and the file name, and its default
            // "/" acts as the path separator. Only '/' is replaced in the address, so other
            // characters stay in the file name.
            val cachePath = context.cacheDir.absolutePath + noMedia + address.replace('/', '_') + ".jpg"
            return File(cachePath)
        }
    }
}
