/*
 * Drives a schedule-tour lead form. It loads listing detail for a property, builds display data
 * and a prefilled input state, and then submits a lead built from that input. Screen state flows
 * through uiState from Loading to LeadFormReady or Error, and after submission to PostSubmission
 * or LeadSubmissionFailure, while isSubmitting tracks an in-flight request.
 * generateScheduleTourData must run first, since it fills scheduleTourDisplayData, the cached tour
 * dates and the ARN flag that submission and the date checks read later. Submission goes through a
 * LeadManager whose outcome returns via scheduleTourLeadCallBack, with analytics events and New
 * Relic error events sent along the way.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.viewmodel

import android.content.Context
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.R
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.scheduletour.ScheduleTourDisplayData
import com.belvelix.leadform.scheduletour.unity.presentation.ui.ScheduleTourUnityLeadInputState
import com.belvelix.leadform.scheduletour.unity.presentation.ui.ScheduleTourUnityViewState
import com.belvelix.leadform.scheduletour.unity.presentation.ui.xGetLinkName
import com.belvelix.leadform.scheduletour.unity.presentation.ui.xGetModalTrigger
import com.belvelix.leadform.scheduletour.unity.presentation.ui.xGetMessageBody
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.common.ui.components.helpers.xDigitsOnly
import com.belvelix.realtor.common.ui.components.helpers.xSplitFullName
import com.belvelix.realtor_core.extensions.launch
import com.belvelix.realtor_core.extensions.xGetYear
import com.belvelix.realtor_core.extensions.xFormatDate
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/**
 * Hilt supplies every constructor argument; ioDispatcher is used only on the submit path.
 */
@HiltViewModel
class ScheduleTourUnityViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val listingDetailRepository: ListingDetailRepository,
    private val userStore: IUserStore,
    private val smarterLeadUserHistory: ISmarterLeadUserHistory,
    private val settings: ISettings,
    private val savedListingsManager: SavedListingsManager,
    private val trackerManager: RDCTrackerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /***
     * Flag to indicate if the ARN variant lead submission is enabled
     * set in [generateScheduleTourData]
     */
    var cachedIsArnVariantEnabled: Boolean = false


    /**
     * Starts in Loading and changes only through updateViewState, so every screen transition is an
     * emission on this flow.
     */
    private val _uiState: MutableStateFlow<ScheduleTourUnityViewState> =
        MutableStateFlow(ScheduleTourUnityViewState.Loading)
    val uiState: StateFlow<ScheduleTourUnityViewState> = _uiState.asStateFlow()

    /**
     * Set true by onSubmitClicked and cleared by the failure and success handlers, or when no
     * listing model is available at submit time.
     */
    private val _isSubmitting = MutableStateFlow<Boolean>(false)
    val isSubmitting = _isSubmitting.asStateFlow()

    /**
     * The display data that is used to populate the schedule tour lead form
     */
    var scheduleTourDisplayData: ScheduleTourDisplayData? = null

    /**
     * The list of tour dates that are available for scheduling
     */
    private val tourDates = mutableListOf<Date>()

    /**
     * Compose state holding the user's entries. The submission model, the analytics link name and
     * modal trigger, and the VU check all read its current value, so it must hold the latest input
     * before submit.
     */
    val scheduleToutLeadInputState = mutableStateOf(ScheduleTourUnityLeadInputState())

    /**
     * Moves the screen to Error and records the message as a SCHEDULE_TOUR_UNITY_ERROR event, so
     * the failure shows both to the user and in monitoring.
     */
    private fun updateAndLogErrorState(message: String) {
        updateViewState(ScheduleTourUnityViewState.Error)
        trackErrorOnNR(com.belvelix.realtor_core.network.tracking.enums.Action.SCHEDULE_TOUR_UNITY_ERROR, message)
    }

    /**
     * The emission happens inside a launched coroutine, so the new state is not necessarily on the
     * flow when this returns.
     */
    private fun updateViewState(viewState: ScheduleTourUnityViewState) {
        launch {
            _uiState.emit(viewState)
        }
    }

    /**
     * Sends a custom event only to New Relic, grouped under HOMES, with the message under the
     * "error" attribute; an omitted message sends an empty string.
     */
    private fun trackErrorOnNR(
        action: com.belvelix.realtor_core.network.tracking.enums.Action,
        message: String = ""
    ) {
        trackerManager.logEvent(
            event = TrackingEvent.Custom(
                action = action,
                attributes = mapOf("error" to message),
                group = DevAnalyticGroup.HOMES
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }


    /**
     * Replaces the whole state object, so observers of the Compose value see the change.
     */
    fun cacheInputState(inputState: ScheduleTourUnityLeadInputState) {
        scheduleToutLeadInputState.value = inputState
    }

    /**
     * Clears before adding so the list holds only the latest set; isDateSelectable and
     * isYearSelectable read it.
     */
    fun cacheTourDates(dates: List<Date>) {
        tourDates.clear()
        tourDates.addAll(dates)
    }

    /**
     * Generate ScheduleTourDisplayData for the given property index and emit the LeadFormReady state or error state
     */
    fun generateScheduleTourData(
        propertyIndex: PropertyIndex?,
        launchSource: String?,
        pageName: PageName?,
        formName: String?
    ) {
        // If it has been initialized, do nothing
        if (scheduleTourDisplayData != null) return
        // The work runs in a coroutine; a null property index skips the fetch and goes straight to
        // the error state.
        launch {
            propertyIndex
                ?.let {
                    // A null response means no listing detail, which ends in the error state with
                    // the index in the message.
                    val response = listingDetailRepository.fetchListingDetail(it)
                    if (response != null) {
                        scheduleTourDisplayData = ScheduleTourDisplayData.generateData(response)
                        // Stored here so submitLead can hand it to updateLeadSubmissionModel later
                        // without another fetch.
                        cachedIsArnVariantEnabled = response.leadFormCardModel.isArnVariantEnabled

                        val fullName = userStore.getLeadFormName()
                        // Only digits are kept, so a stored "(555) 123-4567" becomes "5551234567"
                        // before it prefills the form and later becomes fromPhone.
                        val cleanPhoneNum = userStore.getPhoneNumberFromLeadForm().xDigitsOnly()
                        val userEmailLeadForm = userStore.getLeadFormEmail().orEmpty()

                        val displayData = scheduleTourDisplayData

                        // Prefills the form from the stored lead-form details; isVeteran starts
                        // false and the first offered tour date is preselected, or null when there
                        // are none.
                        cacheInputState(
                            ScheduleTourUnityLeadInputState(
                                fullName,
                                cleanPhoneNum,
                                userEmailLeadForm,
                                displayData?.address,
                                formName.orEmpty(),
                                launchSource.orEmpty(),
                                pageName,
                                isVeteran = false,
                                selectedDate = displayData?.tourDates?.firstOrNull()
                            )
                        )
                        // Missing tour dates are cached as an empty list, which makes every date
                        // and year unselectable.
                        cacheTourDates(scheduleTourDisplayData?.tourDates.orEmpty())

                        // generateData may yield null, in which case the form is not shown and an
                        // error is logged instead.
                        if (displayData != null)
                            updateViewState(ScheduleTourUnityViewState.LeadFormReady(displayData))
                        else
                            updateAndLogErrorState("ScheduleTour Display data is null property index is $it")
                    } else {
                        updateAndLogErrorState("Listing detail response is null. property index is $it")
                    }
                } ?: kotlin.run {
                updateAndLogErrorState("Listing detail is null. property index is null")
            }

        }
    }

    /**
     * reset view state to show lead form
     * */
    fun resetToLeadFormAfterError() {
        // Does nothing if display data was never built, so the screen stays on Error.
        scheduleTourDisplayData?.let {
            updateViewState(ScheduleTourUnityViewState.LeadFormReady(it))
        }
    }

    /**
     * Changes the flag on the current input object in place; later reads of the value, such as
     * updateLeadSubmissionModel and shouldShowVUConfirmationMessage, see it.
     */
    fun setIsVeteran(isVeteran: Boolean) {
        scheduleToutLeadInputState.value.isVeteran = isVeteran
    }

    /**
     * Read from string resources on each access.
     */
    val confirmationBody: String
        get() = context.getString(R.string.unity_schedule_tour_lead_confirmation_content)

    /**
     * The flag is raised before the coroutine starts, so the UI can reflect the submission at
     * once.
     */
    fun onSubmitClicked() {
        _isSubmitting.value = true
        launch(dispatcher = ioDispatcher) {
            // The click is tracked only when the repository holds a model; otherwise nothing is
            // submitted.
            listingDetailRepository.getListingDetailModel()?.let { listingDetailModel ->
                trackingRequestTourClick()
                submitLead(listingDetailModel)
            } ?: kotlin.run {
                // No model means no submission and no callback, so the flag is cleared here and
                // the error is logged.
                _isSubmitting.value = false
                trackErrorOnNR(
                    com.belvelix.realtor_core.network.tracking.enums.Action.SCHEDULE_TOUR_UNITY_ERROR,
                    "Current listing detail is null. Can't submit Lead."
                )
            }
        }
    }

    private fun submitLead(
        listingDetailModel: ListingDetailModel,
    ) {
        // The listing's own submission model is changed in place, and that same object is given to
        // LeadManager, so the values set here and in updateLeadSubmissionModel are what gets sent.
        val leadSubmissionModel = listingDetailModel.leadSubmissionModel
        leadSubmissionModel.leadDataState.leadCategory = LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL
        // Loads history for the current member before LeadManager is built with it.
        smarterLeadUserHistory.populate(userStore.getMemberId())
        val leadManager = LeadManager(
            userStore,
            listingDetailRepository,
            smarterLeadUserHistory,
            context,
            settings,
            leadSubmissionModel,
            null
        )
        // Used only as a gate: if LeadManager yields no input, nothing is sent and only an error
        // event is logged.
        val leadSubmissionInput = leadManager.getLeadSubmissionInput()
        if (leadSubmissionInput != null) {
            // Fills the model from the cached input just before sending, using the ARN flag saved
            // during data generation.
            updateLeadSubmissionModel(leadSubmissionModel, cachedIsArnVariantEnabled)
            // Outcomes arrive through scheduleTourLeadCallBack rather than as a return value.
            leadManager.onSubmit(null, scheduleTourLeadCallBack)
        } else {
            trackErrorOnNR(
                com.belvelix.realtor_core.network.tracking.enums.Action.SCHEDULE_TOUR_UNITY_ERROR,
                "Lead submission input is null. Can't submit Lead."
            )
        }

    }

    /**
     * Listens to lead submission status in [LeadManager]
     */
    private val scheduleTourLeadCallBack: ILeadSubmission = object : ILeadSubmission {
        override fun onRequest() {
            // Currently nothing should be done on the UX side
        }

        override fun onFailure(errorTitle: String, errorDescription: String) {
            onLeadSubmissionFailure(errorTitle, errorDescription)
        }

        override fun onSuccess(leadSubmissionModel: LeadSubmissionModel?) {
            onLeadSuccess(leadSubmissionModel)
        }

        // The suggested listings are ignored; this path behaves the same as onSuccess.
        override fun onSuccessWithYMAL(
            mightAlsoLikeResults: MutableList<MightAlsoLikeListingModel>,
            leadSubmissionModel: LeadSubmissionModel?
        ) {
            onLeadSuccess(leadSubmissionModel)
        }

        override fun displayLeadSubmissionMessage(view: View) {
            // Currently nothing should be done on the UX side
        }

        override fun onViewDetachedFromWindow() {
            // Nothing should be done on the UX
        }
    }

    /**
     * Clears the submitting flag, shows the title and message to the user, and logs them joined as
     * "title - message" under the lead-submission error action.
     */
    fun onLeadSubmissionFailure(title: String, message: String) {
        _isSubmitting.value = false
        updateViewState(ScheduleTourUnityViewState.LeadSubmissionFailure(title, message))
        trackErrorOnNR(
            action = com.belvelix.realtor_core.network.tracking.enums.Action.SCHEDULE_TOUR_UNITY_LEAD_SUBMISSION_ERROR,
            message = "$title - $message"
        )
    }

    /**
     * A null model only clears the submitting flag; no tracking or state change follows.
     */
    fun onLeadSuccess(
        leadSubmissionModel: LeadSubmissionModel?
    ) {
        _isSubmitting.value = false
        leadSubmissionModel?.let {
            // Marks the listing as contacted only when the model carries a property index.
            it.propertyIndex?.let { index -> savedListingsManager.saveContactedListing(index) }
            LeadManager.Companion.trackLeadSubmission(it)
            // PostSubmission needs display data, so without it the screen goes to Error even
            // though the lead was sent. arnLeadId is the lead GUID only for ARN allocations and
            // null otherwise.
            scheduleTourDisplayData?.let { displayData ->
                updateViewState(
                    ScheduleTourUnityViewState.PostSubmission(
                        scheduleTourData = displayData,
                        isEligibleForVUMessage = shouldShowVUConfirmationMessage(it),
                        confirmationText = confirmationBody,
                        isArnAllocation = leadSubmissionModel.isArnAllocation,
                        arnLeadId = if (leadSubmissionModel.isArnAllocation) leadSubmissionModel.leadDataState
                            .leadGuid else null,
                        postSubmitExperience = leadSubmissionModel.postSubmitExperience,
                        arnFollowUpOriginalInquiryId = leadSubmissionModel.arnFollowUpOriginalInquiryId
                    )
                )
            } ?: updateAndLogErrorState("Lead submit successfully but ScheduleTourDisplayData is null")
        }
    }


    /**
     * Sends the TCPA link event only when the display data marks it eligible; if there is no
     * display data, nothing is sent.
     */
    fun trackTcpaLinkClick(linkName: String) {
        if (scheduleTourDisplayData?.isTcpaTrackingEligible == true) {
            val builder = AnalyticEventBuilder()
            builder.setAction(Action.LEAD_FORM_TCPA_LINKS_CLICK)
                .setLinkName(linkName)
                .send()
        }
    }

    /**
     * Track schedule tour modal impressions with the modal name
     * [PropertyStatus.for_sale]:[ClickPosition.SCHEDULE_TOUR]
     */
    fun trackingScheduleTourDisplay() {
        // The modal name joins the for-sale status and the schedule-tour click position with ":",
        // and the trigger comes from the current input state.
        val inputState = scheduleToutLeadInputState.value
        AnalyticEventBuilder()
            .setAction(Action.PCX_LDP_PRE_MODAL_IMPRESSION)
            .setModalName(
                listOf(
                    PropertyStatus.for_sale.toString(),
                    ClickPosition.SCHEDULE_TOUR.value
                ).joinToString(":")
            )
            .setModalTrigger(inputState.xGetModalTrigger())
            .send()
    }

    /**
     * Track [Action.PCX_LDP_UNITY_SAT_REQUEST_TOUR_CLICK]
     */
    fun trackingRequestTourClick() {
        // Called from onSubmitClicked on the IO dispatcher, once a listing model exists.
        val inputState = scheduleToutLeadInputState.value
        AnalyticEventBuilder()
            .setAction(Action.PCX_LDP_UNITY_SAT_REQUEST_TOUR_CLICK)
            .setLinkName(inputState.xGetLinkName())
            .send()
    }

    /**
     * Copies the user's entries into the submission model. Callers must cache the latest input
     * first, since only the current value is read.
     */
    fun updateLeadSubmissionModel(
        leadSubmission: LeadSubmissionModel,
        isArnVariantEnabled: Boolean = false
    ) {
        val state = scheduleToutLeadInputState.value
        leadSubmission.apply {
            this.isArnVariantEnabled = isArnVariantEnabled
            this.leadDataState.apply {
                leadCategory = LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL
                pageName = state.pageName
                fromPhone = state.userPhoneNumber
                // Both phone fields come from the same digits-only value held in the input state.
                fromFormattedPhone = Strings.formatPhoneNumber(state.userPhoneNumber)
                fromEmail = state.userEmail.orEmpty()

                (state.userFullName?.xSplitFullName()).let { fullNamePair ->
                    fromFirstName = fullNamePair?.first.orEmpty()
                    // When userFullName is null the pair is null, so the first and last names
                    // become empty strings while fromName stays null.
                    fromLastName = fullNamePair?.second.orEmpty()
                    fromName = state.userFullName
                }
                // Every lead from this form is sent with this fixed subject, "call" as the only
                // contact preference, and an in-person tour type.
                messageSubject = "Tell me more about this property"
                messageModified = false
                contactPreferences = listOf("call")

                isVeteran = state.isVeteran
                tourType = "in_person"
                // The form name sent is the formName held in the input state.
                formName = state.formName

                // The body is built from the input state, with times rendered in UTC.
                messageBody = state.xGetMessageBody(
                    timeZone = UTC_TIME_ZONE
                )
            }
            // Maps the launch source to an origin id. For example, "schedule_tour_open_house"
            // gives the open-house link name, while a source that was null (stored as an empty
            // string) or any other value gives "unknown".
            originId = when (state.launchSource) {
                "schedule_tour" ->
                    LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.value
                "schedule_tour_open_house" ->
                    LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE.value
                "schedule_tour_photo_gallery" ->
                    LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY.value
                else -> "unknown"
            }
        }
    }

    /**
     * @return true if the submission is eligible for the VU confirmation message and the user selects VU
     */
    fun shouldShowVUConfirmationMessage(leadSubmissionModel: LeadSubmissionModel): Boolean {
        // Both conditions must hold: the model's eligibility flag and the veteran choice in the
        // current input.
        return leadSubmissionModel.isEligibleForUnityVUConfirmationMessage &&
                scheduleToutLeadInputState.value.isVeteran
    }

    /**
     * Returns whatever the repository currently holds, which may be null.
     */
    fun getListingDetailModel(): ListingDetailModel? {
        return listingDetailRepository.getListingDetailModel()
    }

    /***
     * Check if the date is selectable
     */
    fun isDateSelectable(time: Long): Boolean {
        // Dates are compared as strings from xFormatDate, so a picked time matches a tour date
        // whenever both format to the same text, even if their milliseconds differ.
        val selectedDate = Date(time).xFormatDate()
        val offerDate = tourDates.map { it.xFormatDate() }
        return offerDate.contains(selectedDate)
    }

    /**
     * An empty cache rejects every year; otherwise a year passes if xGetYear of any tour date
     * equals it.
     */
    fun isYearSelectable(year: Int): Boolean {
        if (tourDates.isEmpty()) return false
        return tourDates.any { it.xGetYear() == year }
    }

    companion object {
        /**
         * Time zone name passed to xGetMessageBody when building the message body.
         */
        private const val UTC_TIME_ZONE = "UTC"
    }

}
