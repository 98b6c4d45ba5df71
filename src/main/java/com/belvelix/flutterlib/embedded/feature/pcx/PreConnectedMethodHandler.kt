/*
 * Handles lead-form calls that arrive over a Flutter MethodChannel: it saves the lead-form email
 * and phone, opens the privacy policy page, and submits tour leads. submitLead reads the shared
 * state in PcxExtension.preConnectedMethodState and builds a HestiaLeadManager. It then sends the
 * lead either through that manager or as a LeadEvent through the state's LeadManager. The private
 * helpers turn the category string from Flutter into lead categories and contact preferences, and
 * each send path answers the MethodChannel.Result with true or an error code.
 */
package com.belvelix.flutterlib.embedded.feature.pcx

import android.content.Context
import android.view.View
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.androidlib.util.LeadUtils
import com.belvelix.ldplib.cardViewModels.MightAlsoLikeListingViewModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.listener.hestiaLeadSubmission.HestiaLeadManager
import com.belvelix.leadform.util.LeadEventHelper
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.LeadDataViewModel
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse
import com.belvelix.realtor_core.network.moveanalytictracking.LinkName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import io.flutter.plugin.common.MethodChannel
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.net.ConnectException
import java.net.UnknownHostException

class PreConnectedMethodHandler(
    private val userStore: IUserStore,
    private val settings: ISettings
) {
    /**
     * Anything other than the two tour categories, null included, gives a one-element array
     * holding an empty string, not an empty array.
     */
    private fun toLeadDataContactPreferences(category: LeadDataViewModel.LeadCategory?): Array<String> = when (category) {
        LeadDataViewModel.LeadCategory.SCHEDULE_TOUR_TEXT -> arrayOf("text")
        LeadDataViewModel.LeadCategory.SCHEDULE_TOUR_CALL -> arrayOf("call")
        else -> arrayOf("")
    }

    /**
     * Same mapping as above, but for the LeadEvent category type used on the LeadEvent path; for
     * example SCHEDULE_TOUR_CALL becomes arrayOf("call").
     */
    private fun toLeadEventContactPreferences(category: LeadEvent.LeadCategory?): Array<String> =
        when (category) {
            LeadEvent.LeadCategory.SCHEDULE_TOUR_TEXT -> arrayOf("text")
            LeadEvent.LeadCategory.SCHEDULE_TOUR_CALL -> arrayOf("call")
            else -> arrayOf("")
        }

    /**
     * Only the exact strings CALL_ME and TEXT_ME match, so "call_me", any other value or null
     * yields null, and later a contact preference of [""].
     */
    private fun toLeadEventCategory(category: String?): LeadEvent.LeadCategory? {
        return when (category) {
            "CALL_ME" -> LeadEvent.LeadCategory.SCHEDULE_TOUR_CALL
            "TEXT_ME" -> LeadEvent.LeadCategory.SCHEDULE_TOUR_TEXT
            else -> null
        }
    }

    private fun toLeadDataCategory(category: String?): LeadDataViewModel.LeadCategory? {
        return when (category) {
            "CALL_ME" -> LeadDataViewModel.LeadCategory.SCHEDULE_TOUR_CALL
            "TEXT_ME" -> LeadDataViewModel.LeadCategory.SCHEDULE_TOUR_TEXT
            else -> null
        }
    }

    fun saveLeadFormEmail(email: String?) {
        // A null or empty email returns early, so a blank field never overwrites a stored
        // lead-form email.
        if (email.isNullOrEmpty()) return
        userStore.setEmailFromLeadForm(email)
    }

    fun saveLeadFormPhone(phone: String?) {
        // Unlike the email, the phone goes unchecked, null included, into both the lead-form and
        // the text-lead-form slots.
        userStore.setPhoneNumberFromLeadForm(phone)
        userStore.setPhoneNumberFromTextLeadForm(phone)
    }

    fun openPrivacyPolicy(context: Context) {
        WebLink.openWebLink(context, "https://www.homes.example/privacy-policy/", null)
    }

    fun submitLead(
        context: Context,
        fromPhone: String?,
        fromEmail: String?,
        leadCategory: String?,
        messageBody: String?,
        tourType: String?,
        isMilitary: String?,
        result: MethodChannel.Result
    ) {
        // The submission runs only when the shared state is set; otherwise the call returns
        // without answering result.
        val preConnectedMethodState = PcxExtension.preConnectedMethodState
        preConnectedMethodState?.let { methodState ->
            val listingDetailViewModel = methodState.listingDetailViewModel
            val leadSubmissionViewModel = listingDetailViewModel.B()
            val listingDetailRepository = methodState.listingDetailRepository
            val userHistory = methodState.userHistory
            val leadDataCategory = toLeadDataCategory(leadCategory)

            // User history is populated and the category stored on the lead data state before the
            // manager is built and before either send path reads them.
            userHistory.populate(userStore.memberId)
            leadSubmissionViewModel.leadDataState.setLeadCategory(leadDataCategory)

            // Each submission builds a new manager and keeps it in hestiaLeadManager, where
            // sendLeadViaHestia and trackLeadSubmission pick it up.
            hestiaLeadManager = HestiaLeadManager(
                userStore,
                listingDetailRepository,
                userHistory,
                context,
                settings,
                listingDetailViewModel.B(),
                listingDetailViewModel.A()
            )
            val hestiaLeadSubmissionInput = hestiaLeadManager.hestiaLeadSubmissionInput
            // Hestia is chosen only when the feature check passes and the manager produced a
            // submission input; otherwise the raw category string goes to the LeadEvent path,
            // which maps it itself.
            if (LeadUtils.isHestiaLeadEnabled(userStore, context) && hestiaLeadSubmissionInput != null) {
                sendLeadViaHestia(leadSubmissionViewModel, leadDataCategory, fromPhone, fromEmail, messageBody, tourType, isMilitary, result)
            } else {
                sendLeadViaMapi(context, fromPhone, fromEmail, leadCategory, messageBody, tourType, isMilitary, result)
            }
        }
    }

    /**
     * Builds a LeadEvent from the shared state and the user store, fills its lead data from the
     * form values, submits it through the state's LeadManager and reports the outcome to result.
     */
    private fun sendLeadViaMapi(
        context: Context,
        fromPhone: String?,
        fromEmail: String?,
        leadCategoryName: String?,
        messageBody: String?,
        tourType: String?,
        isMilitary: String?,
        result: MethodChannel.Result
    ) {
        val listingDetailViewModel = PcxExtension.preConnectedMethodState?.listingDetailViewModel
        val leadManager = PcxExtension.preConnectedMethodState?.leadManager
        val userHistory = PcxExtension.preConnectedMethodState?.userHistory
        val leadPayLoadClientData = LeadEventHelper.getLeadPayLoadClientData(context, userStore, settings)
        val leadEventCategory = toLeadEventCategory(leadCategoryName)
        val launchSource = PcxExtension.preConnectedMethodState?.launchSource
        val listingDetail = listingDetailViewModel?.B()
        val listingType = LeadEventHelper.getListingTypeFromListingDetail(listingDetailViewModel?.B())
        // This path dereferences listingDetailViewModel with !!, so it needs the shared state and
        // its listing model to be present.
        val isNewPlanSpecHome = listingDetailViewModel!!.isNewPlan || listingDetailViewModel.isNewPlanSpecHome
        val listingPageName = LeadEventHelper.getListingPageName(isNewPlanSpecHome, PcxExtension.preConnectedMethodState?.pageName)
        val memberId = userStore.memberId
        val lexParams = PcxExtension.preConnectedMethodState?.lexParams
        val aeParams = PcxExtension.preConnectedMethodState?.aeParams
        val leadEvent = LeadEvent(listingDetail, null, leadEventCategory, leadPayLoadClientData, listingType, listingPageName, memberId, userHistory, launchSource, lexParams, aeParams)
        leadEvent.payload.setMessageBody(messageBody)
        val leadData = leadEvent.payload.lead_data
        leadData.from_phone = fromPhone
        // Elvis replaces only null: a null email falls back to the sign-in email, but an empty
        // string is sent as it is.
        leadData.from_email = fromEmail ?: userStore.getSignInEmail(null)
        leadData.from_name = userStore.getUserFullName(null)
        leadData.message_subject = "Tell me more about this property"
        leadData.message_modified = "false"
        leadData.cash_reward_enabled = listingDetailViewModel.isCashbackEnabled
        leadData.contact_preference = toLeadEventContactPreferences(leadEventCategory)
        leadData.tour_type = tourType
        // Only the exact string "true" sets the flag; "True", "1" or null all give false.
        leadData.is_military_agent = isMilitary == "true"
        // The request runs on the IO scheduler and both callbacks run on the Android main thread,
        // where result is answered; if leadManager is null, the safe calls skip the submission.
        leadManager?.submitLead(leadEvent)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1 { leadSubmissionResponse ->
            val originId = when (launchSource) {
                "schedule_tour" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.linkName
                "schedule_tour_open_house" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE.linkName
                "schedule_tour_photo_gallery" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY.linkName
                else -> null
            }
            // The origin id goes onto the payload before tracking, so the tracked event carries
            // it; a launch source outside the three tour sources gives null.
            leadEvent.payload.origin_id = originId
            val submissionModel = listingDetailViewModel.B()
            leadManager.trackLeadSubmission(submissionModel, leadEvent, null, leadSubmissionResponse.getTrackingParams(), (listingDetailViewModel.isNewPlan && listingDetailViewModel.v()) || listingDetailViewModel.isNewPlanSpecHome)
            result.success(true)
        }, Action1 { throwable ->
            RealtorLog.e(PreConnectedMethodHandler::class.java.simpleName, throwable.message)
            FirebaseNonFatalErrorHandler.logException(throwable)
            // Unknown-host and connection failures reach Flutter with code client and every other
            // throwable with code unknown; all of them are also logged as non-fatal.
            if (throwable is UnknownHostException || throwable is ConnectException) {
                result.error("client", throwable.message, null)
            } else {
                result.error("unknown", throwable.message, null)
            }
        })
    }

    /**
     * Fills the Hestia lead data state from the form values and the user store, then submits
     * through hestiaLeadManager with a callback that completes result.
     */
    private fun sendLeadViaHestia(
        model: LeadSubmissionViewModel,
        category: LeadDataViewModel.LeadCategory?,
        fromPhone: String?,
        fromEmail: String?,
        messageBody: String?,
        tourType: String?,
        isMilitary: String?,
        result: MethodChannel.Result
    ) {
        val formName = PcxExtension.preConnectedMethodState?.launchSource
        model.leadDataState.pageName = PcxExtension.preConnectedMethodState?.pageName
        model.leadDataState.messageBody = messageBody
        model.leadDataState.fromPhone = fromPhone
        model.leadDataState.fromFormattedPhone = Strings.formatPhoneNumber(fromPhone)
        model.leadDataState.fromEmail = fromEmail ?: userStore.getSignInEmail(null)
        model.leadDataState.fromName = userStore.getUserFullName(null)
        model.leadDataState.messageSubject = "Tell me more about this property"
        model.leadDataState.setMessageModified(false)
        model.leadDataState.setContactPreferences(toLeadDataContactPreferences(category).toList())
        model.leadDataState.tourType = tourType
        model.leadDataState.setVeteran(isMilitary == "true")
        model.leadDataState.formName = formName
        // An unmatched form name gives the string "unknown" here, where the LeadEvent path gives
        // null.
        model.originId = when (formName) {
            "schedule_tour" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.linkName
            "schedule_tour_open_house" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE.linkName
            "schedule_tour_photo_gallery" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY.linkName
            else -> "unknown"
        }
        // Only the callbacks that carry a submitted model complete result with success, and only
        // when that model is non-null; every failure answers with code client, whatever its cause.
        val leadSubmission = object :
            ILeadSubmission {
            override fun onSuccess(response: LeadSubmissionResponse?) {}

            override fun onSuccess(submittedModel: LeadSubmissionViewModel?) {
                submittedModel?.let { trackLeadSubmission(it, result) }
            }

            override fun onSuccessWithYMAL(mightAlsoLikeResults: List<MightAlsoLikeListingViewModel>, submittedModel: LeadSubmissionViewModel?) {
                submittedModel?.let { trackLeadSubmission(it, result) }
            }

            override fun onFailure(errorTitle: String, errorDescription: String) {
                RealtorLog.e(PreConnectedMethodHandler::class.java.simpleName, errorDescription)
                FirebaseNonFatalErrorHandler.log(errorDescription)
                result.error("client", errorDescription, null)
            }

            override fun displayLeadSubmissionMessage(view: View) {}
            override fun onRequest() {}
            override fun onViewDetachedFromWindow() {}
        }
        // This method is reached only from submitLead after the assignment, so hestiaLeadManager
        // is initialised here.
        hestiaLeadManager.onSubmit(null, leadSubmission)
    }

    /**
     * Records tracking first, then answers Flutter with true.
     */
    private fun trackLeadSubmission(model: LeadSubmissionViewModel, result: MethodChannel.Result) {
        hestiaLeadManager.trackLeadSubmission(model)
        result.success(true)
    }
    /**
     * The field is lateinit, so reading it before the first submitLead throws
     * UninitializedPropertyAccessException; each submitLead replaces it.
     */
    lateinit var hestiaLeadManager: HestiaLeadManager
}
