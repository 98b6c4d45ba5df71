/*
 * Runs a three-step schedule-tour lead form: pick a date and time, enter contact details and
 * submit, then show the post-submission screen. generateScheduleTourData must run first. It loads
 * the listing, builds the display data and date lists, seeds the mutable lead input state and
 * selects the initial date and time. After that, UI callbacks from ScheduleTourActionsInterface
 * move the date and time indices, which refresh the LiveData summaries and write the choices back
 * into the lead input state. requestTourSubmitted validates phone and email into error LiveData.
 * submitLead copies the lead input into the listing's LeadSubmissionModel and hands it to
 * LeadManager, whose callback sets the submission state and screen.
 */
package com.belvelix.leadform.scheduletour

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.R
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.scheduletour.utils.ScheduleTourScreenUtils
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName
import com.belvelix.realtor_core.models.moveanalytictracking.PageType
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.ui.utils.InputState
import com.obdato.designsystems.ui.utils.InputType
import com.obdato.designsystems.ui.utils.validateInput
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Holds all form state for one screen instance; every LiveData here is written through its value
 * setter, so these methods are meant to be called on the main thread.
 */
@HiltViewModel
class ScheduleTourViewModel @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val userStore: IUserStore,
    private val smarterLeadUserHistory: ISmarterLeadUserHistory,
    private val settings: ISettings,
    private val savedListingsManager: SavedListingsManager
) : ViewModel(), ScheduleTourActionsInterface {

    /**
     * Stays null until generateScheduleTourData or updateLeadInputState sets it; every updater
     * uses a safe call, so updates made before then are dropped without error.
     */
    private var _leadInputState: ScheduleTourLeadInputState? = null
    private val _screenLoadingState = MutableLiveData<ScreenLoadingState>()
    private val _screenState = MutableLiveData<ScreenState>()
    private val _selectionState = MutableLiveData<SelectionState>()
    private val _tourTimes = MutableLiveData<List<TimeBlockType>>()
    private val _isMilitaryChecked = MutableLiveData<Boolean>()
    private val _tourTimeSummary = MutableLiveData<String>()
    private val _tourTimeConfirmation = MutableLiveData<String>()
    private val _leadInputErrorState = MutableLiveData<LeadInputErrorState>()
    /**
     * Collects the Email and Phone errors from one validation pass and is cleared by
     * AllFieldsValid, LeadInputErrorCleared and at the start of requestTourSubmitted; after a
     * submit where both fields fail it holds two entries.
     */
    val errorList = ArrayList<LeadInputErrorState>()
    private val _leadSubmissionState = MutableLiveData<LeadSubmissionState>()
    val leadSubmissionState: LiveData<LeadSubmissionState> = _leadSubmissionState

    /**
     * Mirrors scheduleTourDisplayData.tourDatesDisplay and is read with the same selectedDateIdx
     * as scheduleTourDates, so the two lists are expected to stay aligned entry for entry.
     */
    private var scheduleTourDataDisplay: List<ScheduleTourDateBlock>? = null
    /**
     * Raw dates behind the display blocks; they are used to generate time slots and to build the
     * lead message body.
     */
    private val scheduleTourDates = ArrayList<Date>()
    var isBlueLinksEnabled: Boolean = false
        private set

    val screenLoadingState: LiveData<ScreenLoadingState>
        get() = _screenLoadingState

    val leadInputErrorState: LiveData<LeadInputErrorState>
        get() = _leadInputErrorState

    val leadInputState: ScheduleTourLeadInputState?
        get() = _leadInputState

    val screenState: LiveData<ScreenState>
        get() = _screenState

    val selectionState: LiveData<SelectionState>
        get() = _selectionState

    val tourTimeConfirmation: LiveData<String>
        get() = _tourTimeConfirmation

    val tourTimeSummary: LiveData<String>
        get() = _tourTimeSummary

    val tourTimes: LiveData<List<TimeBlockType>>
        get() = _tourTimes

    val isMilitaryChecked: LiveData<Boolean>
        get() = _isMilitaryChecked

    var scheduleTourDisplayData: ScheduleTourDisplayData? = null
        private set

    /**
     * Not reset when data is regenerated: generateScheduleTourData reuses the current value as the
     * initial selection, which is 0 on first load.
     */
    var selectedDateIdx: Int = 0
        private set

    /**
     * Index into the _tourTimes list; it is reset to 0 only when a different date is picked.
     */
    var selectedTimeIdx: Int = 0
        private set

    /**
     * Set once display data and lead input have been generated; nothing here sets it back to
     * false.
     */
    var isInitialized: Boolean = false
        private set

    /**
     * Copied from the display data and combined with the veteran choice in requestTourSubmitted.
     */
    var withinVeteranLeadPriceRange: Boolean = false
        private set

    /**
     * Recomputed on every requestTourSubmitted call and otherwise only set through its updater.
     */
    var displayVUConfirmationMessage: Boolean = false
        private set

    /**
     * Gives observers defined screen and submission states before any listing data is loaded.
     */
    init {
        updateScreenState(ScreenState.SelectionScreen)
        updateLeadSubmissionState(LeadSubmissionState.LeadSubmissionCleared)
    }

    private fun clearErrorMessage() {
        updateInputValidationState(LeadInputErrorState.LeadInputErrorCleared)
    }

    /**
     * Out-of-range indexes, including any index while no dates are loaded, yield an empty list;
     * otherwise the slots are computed against the clock at the moment of the call, so the result
     * can differ between calls for the same date.
     */
    private fun generateTourTimes(selectedIndex: Int): List<TimeBlockType> {
        scheduleTourDates.getOrNull(selectedIndex)?.let { _selectedDate ->
            val curDate = Calendar.getInstance().time

            return ScheduleTourScreenUtils.retrievePossibleTourTimesAfterDate(curDate, _selectedDate)
        }

        return emptyList()
    }

    /**
     * An invalid input publishes errorState, which is also appended to errorList, before returning
     * false; a valid input changes no state.
     */
    private fun isInputValid(inputType: InputType, errorState: LeadInputErrorState): Boolean {
        return when (inputType.validateInput()) {
            is InputState.InputInvalid -> {
                updateInputValidationState(errorState)
                false
            }
            is InputState.InputValid -> true
        }
    }

    /**
     * isVeteran is tri-state: null means the checkbox is not shown and false means it is shown but
     * unticked; updateLeadSubmissionViewModel treats only true as a veteran.
     */
    private fun prepareInitialLeadInputState(
        phoneNumber: String,
        email: String,
        address: String,
        launchSource: String,
        pageName: PageName?,
        formName: String,
        shouldDisplayVUCheckbox: Boolean
    ) {
        _leadInputState = ScheduleTourLeadInputState(
            userPhoneNumber = phoneNumber,
            userEmail = email,
            rawAddress = address,
            launchSource = launchSource,
            pageName = pageName,
            formName = formName,
            isVeteran = if (shouldDisplayVUCheckbox) false else null
        )
    }

    /**
     * The order matters: the date is stored first, then the times for that date are regenerated
     * into _tourTimes, and only then does updateTourTimeDesc read _tourTimes.value; building the
     * description earlier would use the previous date's times.
     */
    private fun setCurrentTourDate(selectedIndex: Int, shouldTimeReset: Boolean) {
        selectedDateIdx = selectedIndex
        updateSelectedTourDate(selectedIndex)
        updateSelectedTourTime(selectedIndex, shouldTimeReset)
        updateTourTimeDesc()
    }

    /**
     * The three tracking methods send the same event and differ only in the click action value.
     */
    private fun trackingSelectionButtonClick() {
        AnalyticEventBuilder()
            .setAction(Action.PCX_LDP_PRE_REQUEST_TOUR)
            .setSiteSection("for_sale")
            .setPageType(PageType.LDP.value)
            .setModalTrigger(ClickPosition.SCHEDULE_TOUR.value)
            .setPosition(ClickPosition.SCHEDULE_TOUR.value)
            .setClickAction(ClickAction.SELECTED.value)
            .send()
    }

    private fun trackingTourDateSelectAction() {
        AnalyticEventBuilder()
            .setAction(Action.PCX_LDP_PRE_REQUEST_TOUR)
            .setSiteSection("for_sale")
            .setPageType(PageType.LDP.value)
            .setModalTrigger(ClickPosition.SCHEDULE_TOUR.value)
            .setPosition(ClickPosition.SCHEDULE_TOUR.value)
            .setClickAction(ClickAction.DATE_SELECTED.value)
            .send()
    }

    private fun trackingTourTimeSelectAction() {
        AnalyticEventBuilder()
            .setAction(Action.PCX_LDP_PRE_REQUEST_TOUR)
            .setSiteSection("for_sale")
            .setPageType(PageType.LDP.value)
            .setModalTrigger(ClickPosition.SCHEDULE_TOUR.value)
            .setPosition(ClickPosition.SCHEDULE_TOUR.value)
            .setClickAction(ClickAction.TIME_SELECTED.value)
            .send()
    }

    /**
     * Replaces any earlier preferences instead of adding to them.
     */
    private fun updateContactPreferenceLeadInput(contactPref: String) {
        _leadInputState?.contactPreferences = listOf(contactPref)
    }

    /**
     * Errors are appended without a duplicate check, so repeated validation without a clear in
     * between can list the same kind of error twice.
     */
    private fun updateErrorList(inputValidationState: LeadInputErrorState) {
        when (inputValidationState) {
            is LeadInputErrorState.AllFieldsValid,
            is LeadInputErrorState.LeadInputErrorCleared -> {
                errorList.clear()
            }

            is LeadInputErrorState.EmailError,
            is LeadInputErrorState.PhoneError -> {
                errorList.add(inputValidationState)
            }
        }
    }

    /**
     * The list is updated before the LiveData so that an observer reading errorList sees the entry
     * for the state it receives.
     */
    private fun updateInputValidationState(inputValidationState: LeadInputErrorState) {
        updateErrorList(inputValidationState)
        _leadInputErrorState.value = inputValidationState
    }

    private fun updateIsVeteranLeadInput(isVeteran: Boolean) {
        _leadInputState?.isVeteran = isVeteran
    }

    private fun updateScreenState(screenState: ScreenState) {
        _screenState.value = screenState
    }

    /**
     * An out-of-range index stores a null selectedDate in the lead input.
     */
    private fun updateSelectedTourDate(selectedIdx: Int) {
        selectedDateIdx = selectedIdx
        _leadInputState?.selectedDate = scheduleTourDataDisplay?.getOrNull(selectedIdx)
    }

    private fun updateSelectedTourDateLeadInput(_selectedDate: ScheduleTourDateBlock) {
        _leadInputState?.selectedDate = _selectedDate
    }

    /**
     * When shouldTimeReset is false the old index is kept; if it is beyond the new list's size,
     * getOrNull stores a null selectedTime.
     */
    private fun updateSelectedTourTime(selectedIdx: Int, shouldTimeReset: Boolean) {
        val tourTimes = generateTourTimes(selectedIdx)

        selectedTimeIdx = if (shouldTimeReset) {
            0
        } else {
            selectedTimeIdx
        }

        _tourTimes.value = tourTimes
        _leadInputState?.selectedTime = tourTimes.getOrNull(selectedTimeIdx)
    }

    private fun updateSelectedTourTimeLeadInput(_selectedTime: TimeBlockType) {
        _leadInputState?.selectedTime = _selectedTime
    }

    /**
     * Builds the short summary and the longer confirmation text and syncs the chosen date and time
     * into the lead input. For example, weekDay Tue, month Mar, day 5, slot Morning and timeDesc
     * 9-12 give "Tue, Mar 5, Morning" and "Tue, Mar 5, Morning (9-12)". If either the date or the
     * time is missing, nothing is updated and the previous strings remain.
     */
    private fun updateTourTimeDesc() {
        val scheduledTourDate = scheduleTourDataDisplay?.getOrNull(selectedDateIdx)
        val scheduledTourTime = _tourTimes.value?.getOrNull(selectedTimeIdx)

        if (scheduledTourDate != null && scheduledTourTime != null) {
            val tourDesc = "${scheduledTourDate.weekDay}, " +
                    "${scheduledTourDate.month} ${scheduledTourDate.day}, " +
                    scheduledTourTime.timeSlotType.value

            _tourTimeSummary.value = tourDesc
            val timeSlotDesc = scheduledTourTime.timeDesc?.value.orEmpty()
            val timeSlotDescText = if (timeSlotDesc.isNotEmpty()) "($timeSlotDesc)" else ""
            val tourTimeConfirmationDesc = "${scheduledTourDate.weekDay}, ${scheduledTourDate.month} ${scheduledTourDate.day}, " +
                    "${scheduledTourTime.timeSlotType.value} $timeSlotDescText"

            _tourTimeConfirmation.value = tourTimeConfirmationDesc

            updateSelectedTourDateLeadInput(scheduledTourDate)
            updateSelectedTourTimeLeadInput(scheduledTourTime)
        }
    }

    private fun updateViewState(loadingState: ScreenLoadingState) {
        _screenLoadingState.value = loadingState
    }

    /**
     * A null address is validated as an empty string with enforceLcsFormat set; a failure
     * publishes the enter_email error.
     */
    private fun validateEmail(emailAddress: String?): Boolean {
        return isInputValid(
            inputType = InputType.Email(
                input = emailAddress.orEmpty(),
                enforceLcsFormat = true
            ),
            errorState = LeadInputErrorState.EmailError(R.string.enter_email)
        )
    }

    /**
     * A null number is validated as an empty string; a failure publishes the enter_phone error.
     */
    private fun validatePhone(phoneNumber: String?): Boolean {
        return isInputValid(
            inputType = InputType.Phone(phoneNumber.orEmpty()),
            errorState = LeadInputErrorState.PhoneError(R.string.enter_phone)
        )
    }

    /**
     * Both validators run before the result is checked, so both errors can be published in one
     * pass. AllFieldsValid is published only when both pass, and when isSovaEnabled is true the
     * email counts as valid without being checked.
     */
    private fun validateScheduleTourLeadInputState(
        scheduleTourLeadInputState: ScheduleTourLeadInputState,
        isSovaEnabled: Boolean
    ) {
        val isUserEmailValid = if (isSovaEnabled) true else
            validateEmail(scheduleTourLeadInputState.userEmail)
        val isPhoneValid = validatePhone(scheduleTourLeadInputState.userPhoneNumber)

        if (isUserEmailValid && isPhoneValid) {
            updateInputValidationState(LeadInputErrorState.AllFieldsValid)
        }
    }

    /**
     * Going back to the selection step also clears any validation errors from the submission step.
     */
    override fun onChangeButtonClicked() {
        clearErrorMessage()
        updateScreenState(ScreenState.SelectionScreen)
    }

    /**
     * The success state is set even for a null model. Only a non-null model saves the contacted
     * listing (when it has a property index), is tracked, and switches to the post-submission
     * screen.
     */
    fun onLeadSuccess(leadSubmissionVM: LeadSubmissionModel?) {
        updateLeadSubmissionState(LeadSubmissionState.LeadSubmissionSuccess)

        leadSubmissionVM?.let {
            it.propertyIndex?.let { propertyIndex -> savedListingsManager.saveContactedListing(propertyIndex) }

            LeadManager.trackLeadSubmission(it)
            updateScreenState(ScreenState.PostSubmissionScreen)
        }
    }

    /**
     * Publishes the previous index as unselected so the UI can clear its highlight. Tapping the
     * already selected date keeps the time choice and only refreshes the description and tracking.
     */
    override fun onScheduleTourDateSelected(index: Int) {
        val prevIdx = selectedDateIdx

        if (index != prevIdx) {
            _selectionState.value = SelectionState.UnSelectedTourDateIndex(prevIdx)
            setCurrentTourDate(selectedIndex = index, shouldTimeReset = true)
        }

        updateTourTimeDesc()
        trackingTourDateSelectAction()
    }

    override fun onSelectButtonClicked() {
        updateScreenState(ScreenState.SubmissionScreen)
        trackingSelectionButtonClick()
    }

    /**
     * The index is stored even when unchanged, and updateTourTimeDesc then writes the time at that
     * index into the lead input.
     */
    override fun onTimeSelectedChanged(index: Int) {
        val prevIdx = selectedTimeIdx

        if (index != prevIdx) {
            _selectionState.value = SelectionState.UnSelectedTourTimeIndex(prevIdx)
        }

        selectedTimeIdx = index
        updateTourTimeDesc()
        trackingTourTimeSelectAction()
    }

    /**
     * The checkbox value also decides whether requestTourSubmitted validates the email.
     */
    override fun onVeteranCheckboxChanged(isChecked: Boolean) {
        _isMilitaryChecked.value = isChecked
        updateIsVeteranLeadInput(isVeteran = isChecked)
    }

    /**
     * Validates the form but does not submit it. The confirmation flag is true only when isVeteran
     * is true and the price is in range; a null isVeteran, as when the checkbox is hidden, gives
     * false.
     */
    fun requestTourSubmitted(phoneNumber: String, email: String?) {
        errorList.clear()

        _leadInputState?.let { inputState ->
            inputState.userPhoneNumber = phoneNumber
            inputState.userEmail = email
            // The email is only checked when the military checkbox is ticked
            validateScheduleTourLeadInputState(inputState, _isMilitaryChecked.value != true)
        }

        updateShouldDisplayVUConfirmationMessage(
            _leadInputState?.isVeteran == true && withinVeteranLeadPriceRange
        )
    }

    /**
     * Leaves without submitting when the repository has no listing model, the lead input is null
     * (for example before generateScheduleTourData), or LeadManager reports no submission input.
     * The lead category and user history are prepared before LeadManager is built, and the model
     * is filled before onSubmit.
     */
    fun submitLead(ctx: Context) {
        val listingDetails = listingDetailRepository.getListingDetailModel()

        listingDetails?.let {
            val leadSubmission = it.leadSubmissionModel

            // A null reachState is passed through as is, so the category comes from
            // ScheduleTourScreenUtils for a missing choice.
            val currentLeadCategory = ScheduleTourScreenUtils.getLeadCategory(_leadInputState?.reachState)
            smarterLeadUserHistory.populate(userStore.memberId)
            leadSubmission.leadDataState.leadCategory = currentLeadCategory

            val leadManager = LeadManager(
                userStore = userStore,
                listingDetailRepository = listingDetailRepository,
                leadUserHistory = smarterLeadUserHistory,
                context = ctx,
                settings = settings,
                leadSubmissionModel = leadSubmission,
                leadFormCardModel = null
            )

            leadManager.run {
                // Inside run the receiver is the LeadManager, so getLeadSubmissionInput is its
                // method, and return exits submitLead as a whole.
                if (getLeadSubmissionInput() == null || _leadInputState == null) {
                    return
                }

                // Fills the same LeadSubmissionModel instance that was given to LeadManager's
                // constructor, so the manager submits the updated fields.
                updateLeadSubmissionViewModel(ctx, leadSubmission)

                onSubmit(
                    null,
                    scheduleTourLeadCallBack
                )
            }
        }
    }

    /**
     * Does nothing before display data exists or when the listing is not eligible for TCPA
     * tracking.
     */
    fun trackTCPALinkClick(linkName: String) {
        scheduleTourDisplayData?.let {
            if (it.isTcpaTrackingEligible) {
                AnalyticEventBuilder()
                    .setAction(Action.LEAD_FORM_TCPA_LINKS_CLICK)
                    .setLinkName(linkName)
                    .send()
            }
        }
    }

    /**
     * Sends nothing until the lead input exists; the modal name is PropertyStatus.for_sale and the
     * schedule-tour position value joined by a colon.
     */
    fun trackingScheduleTourDisplay() {
        _leadInputState?.let { inputState ->
            AnalyticEventBuilder()
                .setAction(Action.PCX_LDP_PRE_MODAL_IMPRESSION)
                .setModalName("${PropertyStatus.for_sale}:${ClickPosition.SCHEDULE_TOUR.value}")
                .setModalTrigger(inputState.modalTrigger)
                .send()
        }
    }

    /**
     * Replaces the whole state; passing null turns every lead-input updater into a no-op.
     */
    fun updateLeadInputState(inputState: ScheduleTourLeadInputState?) {
        _leadInputState = inputState
    }

    fun updateLeadSubmissionState(leadSubmissionState: LeadSubmissionState) {
        this._leadSubmissionState.value = leadSubmissionState
    }

    /**
     * Mutates the given model in place from the current lead input and does nothing while that
     * input is null.
     */
    fun updateLeadSubmissionViewModel(
        context: Context,
        leadSubmissionVM: LeadSubmissionModel
    ) {
        _leadInputState?.let { scheduleTourLeadInputModel ->
            with(leadSubmissionVM) {
                leadDataState.pageName = scheduleTourLeadInputModel.pageName
                leadDataState.fromPhone = scheduleTourLeadInputModel.userPhoneNumber
                leadDataState.fromFormattedPhone = Strings.formatPhoneNumber(scheduleTourLeadInputModel.userPhoneNumber)
                // Only a veteran gets the typed email, which matches validation checking the email
                // only when the military checkbox is ticked; everyone else is sent the signed-in
                // email from the user store.
                leadDataState.fromEmail = if (scheduleTourLeadInputModel.isVeteran == true) {
                    scheduleTourLeadInputModel.userEmail
                } else {
                    userStore.getSignInEmail(null)
                }
                leadDataState.fromName = userStore.getUserFullName(null)
                leadDataState.messageSubject = "Tell me more about this property"
                leadDataState.messageModified = false

                // Contact preferences are dropped for the MOVING_LEAD category and sent as chosen
                // for every other category.
                val contactPrefs =
                    if (ScheduleTourScreenUtils.getLeadCategory(scheduleTourLeadInputModel.reachState) != LeadDataModel.LeadCategory.MOVING_LEAD) {
                        scheduleTourLeadInputModel.contactPreferences
                    } else {
                        null
                    }
                leadDataState.contactPreferences = contactPrefs
                leadDataState.isVeteran = scheduleTourLeadInputModel.isVeteran
                leadDataState.tourType = "in_person"
                leadDataState.formName = scheduleTourLeadInputModel.launchSource
                // Uses the raw Date at the selected index, which is null when the index is out of
                // range.
                val selectedTourDate = scheduleTourDates.getOrNull(selectedDateIdx)
                leadDataState.messageBody = scheduleTourLeadInputModel.getMessageBody(context, selectedTourDate)

                // Maps the three known launch sources to their link-name values; any other source,
                // including an empty one, gives "unknown".
                originId = when (scheduleTourLeadInputModel.launchSource) {
                    "schedule_tour" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_BOTTOM_CTA.value
                    "schedule_tour_photo_gallery" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_GALLERY.value
                    "schedule_tour_open_house" -> LinkName.LDP_SCHEDULE_TOUR_LEAD_FORM_OPEN_HOUSE.value
                    else -> "unknown"
                }
            }
        }
    }

    /**
     * The stored reachState later decides the lead category and whether contact preferences are
     * sent.
     */
    fun updateReachState(reachState: ReachState) {
        _leadInputState?.reachState = reachState

        // The single preference is wrapped in a one-element list.
        updateContactPreferenceLeadInput(reachState.contactPreference)
    }

    fun updateShouldDisplayVUConfirmationMessage(shouldDisplayVUConfirmationMessage: Boolean) {
        displayVUConfirmationMessage = shouldDisplayVUConfirmationMessage
    }

    fun updateUserEmail(emailAddress: String) {
        _leadInputState?.userEmail = emailAddress
    }

    fun updateUserPhoneNumber(phoneNumber: String) {
        _leadInputState?.userPhoneNumber = phoneNumber
    }

    fun updateWithinVeteranLeadPriceRange(isWithinRange: Boolean) {
        withinVeteranLeadPriceRange = isWithinRange
    }

    /**
     * When the index is null or the repository has no model for it, this publishes OnError, logs,
     * and changes no other state. Otherwise it stores the display data and flags, rebuilds the
     * lead input from the stored phone and email, which discards earlier edits, fills the dates,
     * selects the current date index, and publishes ScheduleTourDataReady.
     */
    override fun generateScheduleTourData(
        propertyIndex: PropertyIndex?,
        launchSource: String?,
        pageName: PageName?,
        formName: String?
    ) {
        if (propertyIndex == null || listingDetailRepository.getListingDetailModel(propertyIndex) == null) {
            updateViewState(ScreenLoadingState.OnError)
            RealtorLog.e(
                "ScheduleTourViewModel",
                "generateScreenData: listing detail is null. property index is $propertyIndex"
            )
            return
        }

        val listingDetailModel = listingDetailRepository.getListingDetailModel(propertyIndex)

        listingDetailModel?.let {
            val scheduleTourDisplayData = ScheduleTourDisplayData.generateData(
                listingDetailModel = it
            )
            this.scheduleTourDisplayData = scheduleTourDisplayData
            this.scheduleTourDataDisplay = scheduleTourDisplayData.tourDatesDisplay
            updateWithinVeteranLeadPriceRange(scheduleTourDisplayData.withinVeteranLeadPriceRange)
            isBlueLinksEnabled = scheduleTourDisplayData.isBlueLinksEnabled
            scheduleTourDates.clear()
            // Must run before setCurrentTourDate, because the date and time selections are written
            // into this newly created lead input.
            prepareInitialLeadInputState(
                phoneNumber = userStore.phoneNumberFromLeadForm.orEmpty(),
                email = userStore.leadFormEmail.orEmpty(),
                address = scheduleTourDisplayData.address,
                launchSource = launchSource.orEmpty(),
                pageName = pageName,
                shouldDisplayVUCheckbox = scheduleTourDisplayData.showVeteranCheckbox,
                formName = formName.orEmpty()
            )
            isInitialized = true
            scheduleTourDates.addAll(scheduleTourDisplayData.tourDates)

            // With no dates there is no selection, _tourTimes keeps its previous value, and the
            // data is still published as ready.
            if (scheduleTourDates.isNotEmpty()) {
                setCurrentTourDate(
                    selectedIndex = selectedDateIdx,
                    shouldTimeReset = false
                )
            }

            updateViewState(ScreenLoadingState.ScheduleTourDataReady(scheduleTourDisplayData))
        }
    }

    /**
     * Failures publish the error title and description; both success paths go to onLeadSuccess,
     * the might-also-like list is ignored, and the other callbacks do nothing.
     */
    private val scheduleTourLeadCallBack = object : ILeadSubmission {
        override fun onFailure(errorTitle: String, errorDescription: String) {
            updateLeadSubmissionState(LeadSubmissionState.LeadSubmissionError(errorTitle, errorDescription))
        }

        override fun onRequest() {
        }

        override fun onSuccess(result: LeadSubmissionModel?) {
            onLeadSuccess(result)
        }

        override fun onSuccessWithYMAL(
            mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
            leadSubmissionVM: LeadSubmissionModel?
        ) {
            onLeadSuccess(leadSubmissionVM)
        }

        override fun onViewDetachedFromWindow() {
        }

        override fun displayLeadSubmissionMessage(snackBarView: View) {
        }
    }
}
