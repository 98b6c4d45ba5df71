/*
 * Hosts the Flutter route PreScheduleTour and answers method calls arriving on the PCX channel.
 * After injection in onCreate, onInitState pushes intent extras to Flutter, and handleCustomCall
 * dispatches by method name: it stores a phone number, opens the privacy page, acknowledges
 * cancel, or builds a LeadEvent from the intent's listing detail and submits it. Submission runs
 * on an IO thread and answers the Flutter result on the main thread, either with success or with a
 * client or unknown error code. onDestroy tells Flutter to reset its data before the activity is
 * torn down.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import android.os.Bundle
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.androidlib.util.RealtorLog
import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.javalib.model.ISmarterLeadUserHistory
import com.belvelix.javalib.model.ListingDetail
import com.belvelix.javalib.model.domain.LeadEvent
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.util.LeadEventHelper
import com.belvelix.leadform.util.LeadManager
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.network.moveanalytictracking.LinkName
import com.belvelix.settings.UserStore
import dagger.android.AndroidInjection
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.HashMap
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PreConnectedActivity : BaseRealtorFlutterActivity() {
    @Inject
    lateinit var leadManager: LeadManager

    @Inject
    lateinit var smarterLeadUserHistory: ISmarterLeadUserHistory

    /**
     * Outgoing method names sent to Flutter carry no channel prefix, unlike the incoming names
     * below.
     */
    private val setDataAction = "setDataForPreConnected"
    /**
     * Built from channelName, which resolves to this class's getChannelName, giving for example
     * PCX:updateTextLeadPhoneNumber.
     */
    private val updatePhoneNumberAction = "$channelName:updateTextLeadPhoneNumber"
    private val scheduleTourAction = "$channelName:sendScheduleTourLead"
    private val privacyPolicyAction = "$channelName:privacyPolicy"
    /**
     * Error codes for result.error: clientType marks connectivity failures and unknownType marks
     * every other failure.
     */
    private val clientType = "client"
    private val unknownType = "unknown"
    private val privacyPolicyUrl = "https://www.homefinder-app.example/privacy-policy/"

    private val resetDataAction = "resetDataForPreConnected"
    /**
     * Read from the intent in onCreate and null when the extra is absent; it is passed to
     * LeadEventHelper.getListingPageName.
     */
    private var pageName: PageName? = null

    /**
     * Maps Flutter's reachType to a schedule-tour lead category; any other string, including null,
     * yields null, which getContactPreference turns into a single empty preference.
     */
    private fun toLeadCategory(text: String?): LeadEvent.LeadCategory? {
        return when (text) {
            "TEXT_ME" -> LeadEvent.LeadCategory.SCHEDULE_TOUR_TEXT
            "CALL_ME" -> LeadEvent.LeadCategory.SCHEDULE_TOUR_CALL
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit leadManager and smarterLeadUserHistory, which handleCustomCall reads
        // when a schedule-tour call arrives.
        AndroidInjection.inject(this)
        // The cast admits null, so a missing extra leaves pageName null, while an extra of another
        // type throws ClassCastException.
        pageName = intent?.getSerializableExtra("pageName") as PageName?
    }

    override fun onDestroy() {
        // Asks Flutter to clear the data that onInitState sent, passing an empty argument map.
        FlutterEngineHelper.invokeMethod(channelName, resetDataAction, HashMap())
        super.onDestroy()
    }

    override fun getChannelName(): String = "PCX"

    /**
     * Returns true when the method is handled here and false otherwise; for a schedule-tour call
     * it returns true at once and answers result later from the subscription.
     */
    override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        val isDone = when {
            call.method == updatePhoneNumberAction -> {
                // The arguments must be a map, and a phoneNumber value that is not a String throws
                // ClassCastException.
                val arguments = call.arguments as Map<*, *>
                val phoneNumber = arguments["phoneNumber"] as String?

                UserStore.setPhoneNumberFromLeadForm(this, phoneNumber)
                UserStore.setPhoneNumberFromTextLeadForm(this, phoneNumber)
                true
            }
            call.method == scheduleTourAction -> {
                // The listingDetail extra is required; the non-null cast throws when it is absent.
                val detail = intent.getSerializableExtra("listingDetail") as ListingDetail
                val phoneNumber = call.argument<String>("userPhoneNumber")
                val reachType = call.argument<String>("reachType")
                val message = call.argument<String>("messageBody")

                val detailTrackingParams = LeadEventHelper.getLeadPayLoadClientData(this, null, detail.getDetailTracking())
                val leadCategory = toLeadCategory(reachType)
                // -1 marks an absent extra, so a stored 42 stays 42 and a missing extra becomes
                // null.
                val advertisingId =
                    intent.getIntExtra("LEX_ADVERTISING_ID", -1).takeIf { id -> id != -1 }
                val launchSource = intent.getStringExtra("launchSource")
                val listingType = LeadEventHelper.getListingTypeFromListingDetail(detail)
                val appPageName = LeadEventHelper.getListingPageName(detail.isNewPlan, pageName)
                val mapiMemberId = UserStore.getMemberId(this)
                val leadEvent = LeadEvent(
                    detail,
                    null,
                    leadCategory,
                    detailTrackingParams,
                    listingType,
                    appPageName,
                    mapiMemberId,
                    smarterLeadUserHistory,
                    launchSource,
                    intent.getStringExtra("CID"),
                    advertisingId,
                    intent.getStringExtra("LEX_ASSET_ID")
                )

                // After construction, overrides payload fields with values from Flutter and with
                // the stored sign-in email and full name.
                leadEvent.payload.let { payload ->
                    payload.setMessageBody(message)
                    payload.lead_data.let { leadData ->
                        leadData.from_phone = phoneNumber
                        leadData.from_email = UserStore.getSignInEmail(this, null)
                        leadData.from_name = UserStore.getUserFullName(this, null)
                        leadData.message_subject = "Tell me more about this property"
                        leadData.message_modified = "false"
                        leadData.cash_reward_enabled = detail.isCashbackEnabled
                        // Derived from the same category as the lead, for example TEXT_ME gives
                        // ["text"].
                        leadData.contact_preference = getContactPreference(leadCategory)
                    }
                }

                // submitLead runs on the IO scheduler and its callbacks run on the main thread,
                // where result is answered.
                leadManager.submitLead(leadEvent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            run {
                                // origin_id is set only after a successful submission, so it
                                // reaches trackLeadSubmission but not the request already sent; an
                                // unlisted launch source gives null.
                                leadEvent.payload.let { payload ->
                                    payload.origin_id = when (launchSource) {
                                        "schedule_tour" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.getLinkName()
                                        "schedule_tour_open_house" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE.getLinkName()
                                        "schedule_tour_photo_gallery" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY.getLinkName()
                                        else -> null
                                    }
                                }

                                leadManager.trackLeadSubmission(
                                    detail, leadEvent, null,
                                    response.getTrackingParams()
                                )
                                result.success(true)
                            }
                        },
                        { throwable ->
                            run {
                                // Failures are logged locally and reported as non-fatal before
                                // Flutter is told.
                                RealtorLog.e(
                                    PreConnectedActivity::class.java.simpleName,
                                    throwable.message
                                )
                                FirebaseNonFatalErrorHandler.logException(throwable)

                                // Connectivity failures are reported to Flutter as client errors.
                                if (throwable is UnknownHostException || throwable is ConnectException) {
                                    // For example, an UnknownHostException reaches Flutter with
                                    // error code client and the exception message.
                                    result.error(clientType, throwable.message, null)
                                } else {
                                    result.error(unknownType, throwable.message, null)
                                }
                            }
                        }
                    )
                // Returning true only means the call was claimed; Flutter gets its answer when the
                // submission finishes.
                true
            }
            call.method == privacyPolicyAction -> {
                WebLink.openWebLink(this, privacyPolicyUrl, null)
                true
            }
            // Cancel is claimed without any action and without answering result here.
            call.method == "${channelName}:cancel" -> {
                true
            }
            else -> false
        }

        return isDone
    }

    override fun onInitState(result: MethodChannel.Result) {
        // Missing extras become empty strings, so Flutter always receives all five keys as
        // strings.
        val arg = HashMap<String, String>().apply {
            put("photoUrl", intent.getStringExtra("photoUrl") ?: "")
            put("webUrl", intent.getStringExtra("webUrl") ?: "")
            put("androidImagePath", intent.getStringExtra("androidImagePath") ?: "")
            put("address", intent.getStringExtra("address") ?: "")
            put("userPhoneNumber", intent.getStringExtra("userPhoneNumber") ?: "")
        }
        FlutterEngineHelper.invokeMethod(channelName, setDataAction, arg)

        // Reports success only after the data has been sent to Flutter.
        result.success(true)
    }

    override fun getRouteName(): String = "PreScheduleTour"

    /**
     * Always returns a one-element array; an unmatched or null category gives [""].
     */
    private fun getContactPreference(leadCategory: LeadEvent.LeadCategory?) = when (leadCategory) {
        LeadEvent.LeadCategory.SCHEDULE_TOUR_TEXT -> arrayOf("text")
        LeadEvent.LeadCategory.SCHEDULE_TOUR_CALL -> arrayOf("call")
        else -> arrayOf("")
    }
}
