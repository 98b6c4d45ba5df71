/*
 * Drives the tour request form. configureViewData must run first, because it sets the lateinit
 * viewData and posts Loaded or Error depending on whether address, price and image URL are all
 * non-empty. Dates the user picks collect in an internal list, and each add or removal posts a
 * DateSelectedViewState built from that list. Submission checks name, email and phone, posting an
 * error state for each failing field, or AllFieldsValid when none fails. Every stream is set
 * through LiveData's value setter, so every public call must come from the main thread.
 */
package com.belvelix.leadform.requesttour

import android.util.DisplayMetrics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils
import com.obdato.designsystems.ui.utils.DateTimeUtils
import com.obdato.designsystems.ui.utils.DateTimeUtilsKt
import com.obdato.designsystems.ui.utils.InputState
import com.obdato.designsystems.ui.utils.InputType
import com.obdato.designsystems.ui.utils.TextInputUtilsKt

class RequestATourLeadFormViewModel : ViewModel() {

    private companion object {
        /**
         * Once this many dates are held, the add-date control is reported as disabled.
         */
        private const val MAX_DATES_ALLOWED = 3
    }

    private val mutablePageLoadingViewState: MutableLiveData<PageLoadingViewState> = MutableLiveData()
    val pageLoadingViewState: LiveData<PageLoadingViewState>
        get() = mutablePageLoadingViewState

    private val mutableDateSelectedViewState: MutableLiveData<DateSelectedViewState> = MutableLiveData()
    val dateSelectedViewState: LiveData<DateSelectedViewState>
        get() = mutableDateSelectedViewState

    private val mutableInputValidationState: MutableLiveData<InputValidationState> = MutableLiveData()
    val leadSubmissionInputState: LiveData<InputValidationState>
        get() = mutableInputValidationState

    /**
     * Holds formatted date strings in the order they were added. removeDate indexes into this same
     * order.
     */
    private val datesSelected = mutableListOf<String>()
    /**
     * Reading this before configureViewData throws UninitializedPropertyAccessException.
     */
    lateinit var viewData: RequestATourViewData
        private set

    private fun getFormattedListingImageUrl(
        displayMetrics: DisplayMetrics?,
        photoUrl: String
    ): String {
        // With no display metrics the URL is an empty string, which makes setPageLoadingState
        // report Error.
        return displayMetrics?.let {
            ImageUtils.a.b(it, photoUrl)
        } ?: ""
    }

    private fun areImagePriceAndAddressValid(): Boolean {
        return viewData.address.isNotEmpty() && viewData.price.isNotEmpty()
                && viewData.photoUrl.isNotEmpty()
    }

    private fun setPageLoadingState() {
        if (areImagePriceAndAddressValid()) {
            updatePageLoadingViewState(PageLoadingViewState.Loaded)
        } else {
            updatePageLoadingViewState(PageLoadingViewState.Error)
        }
    }

    private fun updatePageLoadingViewState(pageLoadingViewState: PageLoadingViewState) {
        mutablePageLoadingViewState.value = pageLoadingViewState
    }

    private fun updateDateSelectViewState(dateSelectedViewState: DateSelectedViewState) {
        mutableDateSelectedViewState.value = dateSelectedViewState
    }

    private fun updateInputValidationState(inputValidationState: InputValidationState) {
        mutableInputValidationState.value = inputValidationState
    }

    private fun validateName(name: String): Boolean {
        return isInputValid(InputType.Name(name), InputValidationState.NameError(nameErrorId))
    }

    private fun validateEmail(email: String): Boolean {
        return isInputValid(
            InputType.Email(email, true),
            InputValidationState.EmailError(emailErrorId)
        )
    }

    private fun validatePhone(phone: String): Boolean {
        return isInputValid(InputType.Phone((phone)), InputValidationState.PhoneError(phoneErrorId))
    }

    /**
     * A failure posts the field's error state at once. A success posts nothing, so any earlier
     * state stays in place.
     */
    private fun isInputValid(inputType: InputType, errorState: InputValidationState): Boolean {
        return when (TextInputUtilsKt.G(inputType)) {
            is InputState.InputInvalid -> {
                updateInputValidationState(errorState)
                false
            }
            is InputState.InputValid -> true
        }
    }

    private fun isDateValid(date: Pair<String, String>): Boolean {
        return date.first.isNotEmpty() && date.second.isNotEmpty()
    }

    val dateDropDownLabelId: Int
        get() = dropDownDateLabelId

    val timeDropDownLabelId: Int
        get() = dropDownTimeLabelId

    val timeDropDownValuesId: Int
        get() = dropDownTimeValuesId

    val viewDateChipIds: List<Int>
        get() = dateChipIds

    val viewsToHideOnSubmissionIds: List<Int>
        get() = viewToHideOnSubmissionIds

    fun configureViewData(
        requestATourLeadFormData: RequestATourLeadFormData,
        displayMetrics: DisplayMetrics?
    ) {
        viewData = RequestATourViewData(
            address = requestATourLeadFormData.address,
            price = requestATourLeadFormData.price,
            photoUrl = getFormattedListingImageUrl(displayMetrics, requestATourLeadFormData.photoUrl)
        )
        setPageLoadingState()
    }

    fun removeDate(dateIndex: Int) {
        // An index outside 0 until the list size throws IndexOutOfBoundsException from removeAt.
        datesSelected.removeAt(dateIndex)
        updateDateSelectViewState(DateSelectedViewState.DateRemoved(datesSelected))
    }

    fun addDate(date: Pair<String, String>) {
        // A pair with an empty first or second part is dropped silently, with no state update.
        if (isDateValid(date)) {
            datesSelected.add(DateTimeUtilsKt.f(date))

            // For example, adding the third date makes the size 3, so isDateDisabled is true. With
            // one or two dates it stays false.
            val isDateDisabled = datesSelected.size >= MAX_DATES_ALLOWED
            updateDateSelectViewState(
                DateSelectedViewState.DateAdded(
                    selectedDate = datesSelected.y0(),
                    dropDownTime = datesSelected.o(),
                    isDateDisabled = isDateDisabled
                )
            )
        }
    }

    fun validateLeadSubmissionInput(input: LeadSubmissionInput) {
        // All three checks always run, with no short-circuit, so each invalid field posts its own
        // error. When several fail, the LiveData keeps the last failing one in name, email, phone
        // order.
        val nameValid = validateName(input.name)
        val emailValid = validateEmail(input.email)
        val phoneValid = validatePhone(input.phone)

        if (nameValid && emailValid && phoneValid) {
            updateInputValidationState(InputValidationState.AllFieldsValid)
        }
    }

    fun createValuesForDateDropDown(): List<String> {
        return DateTimeUtilsKt.c(6, DateTimeUtils.a.c())
    }
}
