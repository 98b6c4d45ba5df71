/*
 * Shows a full-screen form that collects a moving quote request (origin zip, move size, move date,
 * and contact details) and submits it as a moving lead. Construction sets the date bounds, the
 * toolbar and the form in that order. Tapping the submit button runs every field check, builds a
 * LeadDataModel and passes it through leadFormCardModel.submitMovingLead. The result comes back
 * through a suspend callback and is handled on the main thread, where it ends in a snackbar or an
 * error alert and then the dialog is dismissed. Two Context extensions at the end open either this
 * form or a short yes/no prompt.
 */
package com.belvelix.leadform.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.apollographql.apollo3.api.ApolloResponse
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.callbacks.MovingLeadSubmissionCallback
import com.belvelix.ldplib.callbacks.result.MovingLeadSubmissionResult
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.leadform.R
import com.belvelix.leadform.databinding.MovingQuoteDialogBinding
import com.belvelix.leadform.util.PhoneNumberFormattingTextWatcher
import com.belvelix.leadform.util.ViewEnabler
import com.belvelix.leadform.util.leadSubmissionInputs.MovingLeadInput
import com.belvelix.realtor.mutations.SubmitMovingLeadMutation
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.splitName
import com.belvelix.realtor_core.javalib.model.LeadFormPropertiesViewModel
import com.belvelix.realtor_core.javalib.model.MovingDataOptionViewModel
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.UpliftAlertDialogBuilder
import com.obdato.designsystems.ui.utils.clearTime
import com.obdato.designsystems.ui.utils.getTextString
import com.obdato.designsystems.ui.utils.isValidEmailStructure
import com.obdato.designsystems.ui.utils.setTextIfNotEmpty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Splits the yyyy-MM-dd text of the date field into its year, month and day parts in
 * showDatePickerDialog.
 */
private const val REGEX_SPLIT = "-"
/**
 * Sent as the destination zip in place of the listing's postal code when the moving lead testing
 * setting is on.
 */
private const val TEST_LEAD_ZIP = "04756"
private const val ONE_DAY = 1
private const val SIX_MONTHS_IN_MONTHS = 6
private const val TWO_WEEKS_IN_DAYS = 14
/**
 * One pattern is used both to display and to parse dates, so the date field's text always has the
 * layout that showDatePickerDialog splits on dashes.
 */
private const val DATE_FORMAT = "yyyy-MM-dd"

class MovingQuoteDialog(
    private val context: Context,
    private val leadFormCardModel: LeadFormCardModel,
    private val phoneNo: String,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val leadForm: LeadFormPropertiesViewModel,
    private val movingDate: String?,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val pageName: PageName,
    private val listingDetailRepository: ListingDetailRepository,
    private val movingLeadSource: LeadDataModel.MovingLeadSource? = null,
    private val isHideNamePhoneAndEmailInputFeatureFlagEnabled: Boolean = false,
) : Dialog(context, R.style.RealtorCustomThemeLight) {

    /**
     * Inflated from the dialog's own layoutInflater, and set as the content view first in init so
     * that every later binding access works on views inside this dialog.
     */
    private val binding = MovingQuoteDialogBinding.inflate(layoutInflater)

    private val simpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
    /**
     * Reassigned once by setInitialMoveInDate and then changed in place by dateSetListener, and
     * validEntries checks it against the two bounds below.
     */
    private var selectedMovingDate = Calendar.getInstance()
    /**
     * Starts from the value returned by clearTime and is moved forward one day by
     * setMinAndMaxMovingDates. The earliest allowed move is therefore one day after that start.
     */
    private val minimumMovingDate = Calendar.getInstance().clearTime()
    /**
     * Moved forward six months from the current time by setMinAndMaxMovingDates, and used as the
     * date picker's maxDate and as the upper limit in validEntries.
     */
    private val maximumMovingDate = Calendar.getInstance()

    /**
     * Both conditions must hold, so the form opened by xShowMovingForm, which passes LINK, always
     * shows the contact fields. When this is true, contact data comes from userStore rather than
     * from the hidden inputs.
     */
    private val isHideNamePhoneEmailInputEnabled =
        isHideNamePhoneAndEmailInputFeatureFlagEnabled &&
            movingLeadSource == LeadDataModel.MovingLeadSource.LEAD_FORM

    /**
     * Assigned in setupMovingSizeAdapter. setUpMovingSizeDropDown and submitHestiaMovingQuote must
     * run after it, or reading the property throws.
     */
    private lateinit var movingSizeAdapter: ArrayAdapter<CharSequence>
    private lateinit var viewEnabler: ViewEnabler.EnableWhenAllHaveTextWatcher

    /**
     * setMinAndMaxMovingDates must run before initForm, because setInitialMoveInDate compares the
     * starting date with minimumMovingDate. Run in the other order, that comparison would use the
     * date before the one-day shift.
     */
    init {
        setContentView(binding.root)

        setMinAndMaxMovingDates()

        initToolbar()

        initForm()
    }

    private fun addViewListeners() {
        binding.movingDateTappableArea.setOnClickListener { showDatePickerDialog() }

        binding.phoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        // Submission starts only when every check passes. Failed checks leave the dialog open with
        // their errors shown.
        binding.getQuotes.setOnClickListener { view ->
            if (validEntries()) {
                hideKeyboard(view)
                submitHestiaMovingQuote()
            }
        }
    }

    private fun dismissWithoutVisibleFlashing() {
        // Runs dismiss as a coroutine dispatched to the main thread instead of calling it inline.
        CoroutineScope(Dispatchers.Main).launch {
            dismiss()
        }
    }

    /**
     * Built on the Context rather than on this dialog, so the alert stays visible after
     * dismissWithoutVisibleFlashing closes the form. It can be closed only with its OK button.
     */
    private fun displayErrorAlert(errorDescription: String) {
        AlertDialog.Builder(context, R.style.RealtorDialog)
            .setTitle(context.getString(R.string.submission_failed))
            .setMessage(errorDescription)
            .setPositiveButton(context.getString(R.string.ok), null)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The submit button stays disabled until all five fields have text. The last field, the phone
     * number, gets a Send keyboard action.
     */
    private fun enableEditTextListener() {
        val list =
            listOf<EditText>(
                binding.movingFrom,
                binding.firstName,
                binding.lastName,
                binding.email,
                binding.phoneNumber
            )

        viewEnabler = ViewEnabler.enableWhenAllHaveText(
            binding.getQuotes,
            *list.toTypedArray()
        ).enableWhenAllHaveTextWatcher

        list.lastOrNull()?.apply {
            imeOptions = EditorInfo.IME_ACTION_SEND
            // Returning true consumes the Send action. If the button is enabled, Send clicks it.
            // Otherwise Send moves focus to the first empty field.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (viewEnabler.isEnabled()) {
                        binding.getQuotes.performClick()
                    } else {
                        viewEnabler.firstEmptyEditTextView?.requestFocus()
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * The getter builds a new listener on each access. It receives a 0-based month from the
     * picker, which matches Calendar.MONTH, so the month is stored without adjustment.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener
        get() = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            selectedMovingDate.apply {
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.MONTH, month)
                set(Calendar.YEAR, year)
            }

            binding.movingDate.setText(simpleDateFormat.format(selectedMovingDate.time))
        }

    /**
     * onResult may be invoked off the main thread. Relaunching on Dispatchers.Main keeps the
     * alert, snackbar and dismiss calls on the UI thread.
     */
    private val movingSubmissionLeadCallback: MovingLeadSubmissionCallback
        get() = object : MovingLeadSubmissionCallback {
            override suspend fun onResult(result: MovingLeadSubmissionResult) {
                CoroutineScope(Dispatchers.Main).launch {
                    handleSubmissionResult(result)
                }
            }
        }

    /**
     * A null or empty error shows the generic not-sent message. After showing the alert, the form
     * closes in either case.
     */
    private fun handleSubmissionFailure(errors: String?) {
        displayErrorAlert(
            if (errors.isNullOrEmpty()) {
                context.getString(R.string.get_quote_msg_was_not_sent)
            } else {
                errors
            }
        )
        this@MovingQuoteDialog.dismissWithoutVisibleFlashing()
    }

    private fun handleSubmissionResult(result: MovingLeadSubmissionResult) {
        when (result) {
            is MovingLeadSubmissionResult.Failure -> handleSubmissionFailure(result.error)
            is MovingLeadSubmissionResult.Success -> handleSubmissionSuccess(result.response)
        }
    }

    /**
     * A missing data object or a null submitted flag counts as false. In that case the first
     * GraphQL error message, or the generic text if there is none, goes to
     * handleSubmissionFailure.
     */
    private fun handleSubmissionSuccess(submitMovingLeadMutation: ApolloResponse<SubmitMovingLeadMutation.Data>) {
        val sumbitted = submitMovingLeadMutation.data?.submit_moving_lead?.submitted ?: false

        if (sumbitted) {
            // The form is not dismissed here. showSnackbar dismisses it when the snackbar goes
            // away.
            showSnackbar(context.getString(R.string.moving_quote_requested))
        } else {
            val responseError = submitMovingLeadMutation.errors?.firstOrNull()?.message
            handleSubmissionFailure(responseError)
        }
    }

    /**
     * Besides the optional minimum length from the form config, the text must pass both
     * Strings.isEmailAddress and isValidEmailStructure.
     */
    private fun hasValidEmail(): Boolean {
        return binding.email.xValidateInput(
            minLength = leadForm.email?.minimumCharacterCount,
            errorResourceId = R.string.email_error_msg
        ) { text -> Strings.isEmailAddress(text) && text.isValidEmailStructure() }
    }

    private fun hasValidFirstName(): Boolean {
        return binding.firstName.xValidateInput(
            minLength = leadForm.firstName?.minimumCharacterCount,
            errorResourceId = R.string.first_name_error_msg
        )
    }

    private fun hasValidLastName(): Boolean {
        return binding.lastName.xValidateInput(
            minLength = leadForm.lastName?.minimumCharacterCount,
            errorResourceId = R.string.last_name_error_msg
        )
    }

    /**
     * The limits come from leadForm.fromZip and are null when the config leaves them out.
     */
    private fun hasValidMovingZip(): Boolean {
        return binding.movingFrom.xValidateInput(
            minLength = leadForm.fromZip?.minimumCharacterCount,
            maxLength = leadForm.fromZip?.maximumCharacterCount,
            isNumberOnly = true,
            errorResourceId = R.string.zip_error_msg
            )
    }

    private fun hasValidPhone(): Boolean {
        return binding.phoneNumber.xValidateInput(
            minLength = leadForm.phone?.minimumCharacterCount,
            maxLength = leadForm.phone?.maximumCharacterCount,
            isNumberOnly = true,
            errorResourceId = R.string.phone_no_error_msg
        )
    }

    private fun hideKeyboard(view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view passes a null window token.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun hideNamePhoneAndEmailViews() {
        binding.firstNameLayout.hide()
        binding.lastNameLayout.hide()
        binding.emailLayout.hide()
        binding.phoneLayout.hide()
        binding.firstNameHint.hide()
        binding.lastNameHint.hide()
        binding.emailHint.hide()
        binding.phoneHint.hide()
    }

    private fun initForm() {
        setTcpaText()

        addViewListeners()

        setPrePopulatedEditTextValues()

        setupMovingSizeAdapter()

        setUpMovingSizeDropDown()

        setInitialMoveInDate()

        // Hide name, phone, and email input fields when the feature flag is on for lead form leads
        if (isHideNamePhoneEmailInputEnabled) {
            hideNamePhoneAndEmailViews()
        }
    }

    private fun initToolbar() {
        binding.topToolbar.apply {
            title = context.resources.getString(R.string.moving_quote_dialog_title_sentence_case)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                this@MovingQuoteDialog.onBackPressed()
            }
        }
    }

    private fun setFirstLastEmailPhoneTextValues() {
        binding.firstName.setTextIfNotEmpty(firstName)
        binding.lastName.setTextIfNotEmpty(lastName)
        binding.email.setTextIfNotEmpty(email)
        binding.phoneNumber.setTextIfNotEmpty(phoneNo)
    }

    /**
     * Starts from now and takes the stored move-in date if it parses. An empty or null value, or a
     * ParseException, falls back to fourteen days from now. A null parse result leaves the date at
     * the current time.
     */
    private fun setInitialMoveInDate() {
        val date = Calendar.getInstance()

        if (movingDate == null || !Strings.isNonEmpty(movingDate)) {
            date.add(Calendar.DAY_OF_MONTH, TWO_WEEKS_IN_DAYS)
        } else {
            try {
                date.apply {
                    simpleDateFormat.parse(movingDate)
                        ?.let { time ->
                            setTime(time)
                        }
                }
            } catch (e: ParseException) {
                date.add(Calendar.DAY_OF_MONTH, TWO_WEEKS_IN_DAYS)
            }
        }

        // A stored date before minimumMovingDate is replaced by fourteen days from now, so a past
        // saved date never becomes the starting selection.
        if (date.timeInMillis < minimumMovingDate.timeInMillis) {
            date.apply {
                timeInMillis = System.currentTimeMillis()
                add(Calendar.DAY_OF_MONTH, TWO_WEEKS_IN_DAYS)
            }
        }

        // Replaces the calendar created at construction, so later edits from dateSetListener
        // change this instance.
        selectedMovingDate = date

        binding.movingDate.setText(
            simpleDateFormat.format(date.time)
        )
    }

    private fun setMinAndMaxMovingDates() {
        minimumMovingDate.add(Calendar.DAY_OF_MONTH, ONE_DAY)
        maximumMovingDate.add(Calendar.MONTH, SIX_MONTHS_IN_MONTHS)
    }

    private fun setPrePopulatedEditTextValues() {
        setFirstLastEmailPhoneTextValues()
        enableEditTextListener()
    }

    /**
     * The TCPA string is formatted with the submit button's label, and its HTML markup is rendered
     * with legacy mode.
     */
    private fun setTcpaText() {
        binding.movingQuoteTcpa.text = HtmlCompat.fromHtml(
            binding.movingQuoteTcpa.context.resources.getString(R.string.moving_lead_tcpa, binding.getQuotes.text),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun setUpMovingSizeDropDown() {
        // Falls back to position 0 when the list is too short for the model's default index. For
        // example, a default index of 2 with only two options gives position 0.
        val initialMovingSizePosition = if (movingSizeAdapter.count > MovingDataOptionViewModel.initialMovingSizePosition) {
            MovingDataOptionViewModel.initialMovingSizePosition
        } else {
            0
        }

        binding.movingSizeDropdown.apply {
            setAdapter(movingSizeAdapter)

            // TYPE_NULL keeps the soft keyboard from typing into the dropdown, so the value can
            // only come from the list. Passing false to setText shows the label without filtering
            // the list.
            inputType = InputType.TYPE_NULL
            if (movingSizeAdapter.count > 0) {
                setText(movingSizeAdapter.getItem(initialMovingSizePosition), false)
            }
        }
    }

    /**
     * Labels come from each option's text, and options with null text are skipped. A missing
     * movingSize config gives an empty adapter.
     */
    private fun setupMovingSizeAdapter() {
        movingSizeAdapter = ArrayAdapter<CharSequence>(
            context,
            R.layout.spinner_item,
            leadForm.movingSize?.options?.mapNotNull { it.text }.orEmpty()
        ).apply {
            setDropDownViewResource(R.layout.spinner_item)
        }
    }

    private fun showDatePickerDialog() {

        val calendar = Calendar.getInstance()

        // The field holds a date in yyyy-MM-dd form
        val dateParts = binding.movingDate.getTextString().split(REGEX_SPLIT.toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

        calendar.set(Calendar.YEAR, dateParts[0].toInt())
        calendar.set(Calendar.MONTH, dateParts[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dateParts[2].toInt())

        val datePickerDialog = DatePickerDialog(
            context,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )

        // The picker allows only dates from minimumMovingDate to maximumMovingDate, the same range
        // that validEntries enforces.
        datePickerDialog.datePicker.apply {
            minDate = minimumMovingDate.timeInMillis
            maxDate = maximumMovingDate.timeInMillis
        }

        hideKeyboard(binding.movingDate)
        datePickerDialog.show()
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(
            findViewById(android.R.id.content),
            message,
            BaseTransientBottomBar.LENGTH_SHORT
        ).apply {
            // Apply color and text appearance to message text in Snackbar
            (view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.body_2
                )
                setTextColor(Color.WHITE)
            }

            // The form closes whenever the snackbar is dismissed, whatever the dismissal event, so
            // after a successful submit it stays open for the snackbar's short duration.
            addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    this@MovingQuoteDialog.dismissWithoutVisibleFlashing()
                }
            })
            show()
        }
    }

    private fun submitHestiaMovingQuote() {
        // The position is found by matching the displayed label. An unmatched label gives -1, and
        // getOrNull then yields a null moveSize.
        val movingSizePosition = movingSizeAdapter.getPosition(binding.movingSizeDropdown.text.toString())
        val selectedMoveSize = leadForm.movingSize?.options?.getOrNull(movingSizePosition)?.value
        // In test mode the lead goes to TEST_LEAD_ZIP, and the contact details are not saved to
        // userStore.
        val isTest = settings.isMovingLeadTestingEnabled

        val model =
            LeadDataModel().apply {
                moveSize = selectedMoveSize
                this.pageName = this@MovingQuoteDialog.pageName
                moveInDate = binding.movingDate.getTextString()
                fromZip = binding.movingFrom.getTextString()

                toZip =
                    if (isTest) {
                        TEST_LEAD_ZIP
                    } else {
                        leadFormCardModel.postalCode
                    }

                // The stored name is split on spaces with empty pieces dropped. The first and last
                // words become the names, so "Ann Marie Lee" gives Ann and Lee, and a single word
                // "Ann" fills both. A null name gives empty strings and a fromName of one space.
                val (firstName, lastName) = if (isHideNamePhoneEmailInputEnabled) {
                    userStore.leadFormName
                        ?.split(' ')
                        ?.filter { it.isNotEmpty() }
                        ?.let { names ->
                            names.firstOrNull().orEmpty() to names.lastOrNull().orEmpty()
                        } ?: ("" to "")
                } else {
                    binding.firstName.getTextString() to binding.lastName.getTextString()
                }

                fromFirstName = firstName
                fromLastName = lastName
                fromName = "$firstName $lastName"

                fromEmail = if (isHideNamePhoneEmailInputEnabled) {
                    userStore.leadFormEmail
                } else {
                    binding.email.getTextString()
                }

                fromPhone = if (isHideNamePhoneEmailInputEnabled) {
                    userStore.phoneNumberFromLeadForm
                } else {
                    binding.phoneNumber.getTextString()
                }

                // Reflects which flow the lead came from.
                rentalMovingLeadSource = movingLeadSource
            }

        if (!isTest) {
            userStore.updateLeadFormInformation(
                model.fromName,
                model.fromEmail,
                model.fromPhone
            )
        }

        // Submit the lead through the GraphQL moving lead mutation
        leadFormCardModel.submitMovingLead(
            MovingLeadInput.getMovingLeadSubmissionInput(
                model,
                context,
                settings,
                userStore
            ),
            listingDetailRepository,
            movingSubmissionLeadCallback,
        )

        // Disabling the button blocks a second submission while the request is pending. The form
        // is then closed by either result path.
        binding.getQuotes.isEnabled = false
    }

    /**
     * Each check runs even after one fails, so every invalid field shows its error and both date
     * toasts can appear at once.
     */
    private fun validEntries(): Boolean {
        var isValidEntries = true

        if (!hasValidMovingZip()) {
            isValidEntries = false
        }

        if (!hasValidFirstName()) {
            isValidEntries = false
        }

        if (!hasValidLastName()) {
            isValidEntries = false
        }

        if (!hasValidEmail()) {
            isValidEntries = false
        }

        if (!hasValidPhone()) {
            isValidEntries = false
        }

        if (selectedMovingDate.timeInMillis < minimumMovingDate.timeInMillis) {
            Toast.makeText(
                context,
                context.getString(R.string.minimum_moving_date_error_msg),
                android.widget.Toast.LENGTH_LONG
            )
                .show()

            isValidEntries = false
        }

        if (selectedMovingDate.timeInMillis > maximumMovingDate.timeInMillis) {
            Toast.makeText(
                context,
                context.getString(R.string.maximum_moving_date_error_msg),
                android.widget.Toast.LENGTH_LONG
            )
                .show()

            isValidEntries = false
        }

        return isValidEntries
    }
}

/**
 * Reads the stored name, phone, email and move-in date from userStore to pre-fill the form. It
 * returns without showing anything if the Context, the card model or the form config is null. The
 * result is marked with the LINK source, so the contact fields are always visible.
 */
internal fun Context?.xShowMovingForm(
    leadFormCardModel: LeadFormCardModel?,
    leadForm: LeadFormPropertiesViewModel?,
    userStore: IUserStore,
    settings: ISettings,
    pageName: PageName,
    listingDetailRepository: ListingDetailRepository
) {
    val fullName: String = userStore.leadFormName ?: ""
    val names: List<String> = fullName.splitName()
    val firstName: String = names.firstOrNull() ?: ""
    // The first and second entries from splitName become first and last name. Missing entries
    // become empty strings.
    val lastName: String = names.getOrNull(1) ?: ""

    if (this == null || leadFormCardModel == null) return
    val phoneNumber: String = userStore.phoneNumberFromLeadForm ?: ""
    val email: String = userStore.leadFormEmail ?: ""
    if (leadForm == null) return
    MovingQuoteDialog(
        context = this,
        leadFormCardModel = leadFormCardModel,
        phoneNo = phoneNumber,
        firstName = firstName,
        lastName = lastName,
        email = email,
        leadForm = leadForm,
        movingDate = userStore.moveInDate ?: "",
        userStore = userStore,
        settings = settings,
        pageName = pageName,
        listingDetailRepository = listingDetailRepository,
        movingLeadSource = LeadDataModel.MovingLeadSource.LINK
    ).show()
}

/**
 * Shows a short prompt asking whether to get a moving quote. The two listeners are called for the
 * get-a-quote and no-thanks buttons, and either may be null.
 */
internal fun Context.xShowMovingQuoteDialog(
    onPositiveClick: DialogInterface.OnClickListener? = null,
    onNegativeClick: DialogInterface.OnClickListener? = null,
) {
    val dialog = UpliftAlertDialogBuilder(this)
        .setTitle(Strings.convertToSentenceCase(
            getString(R.string.moving_quote_dialog_title)
        ))
        .setMessage(R.string.moving_quote_dialog_message)
        .setPositiveButton(R.string.get_a_quote, onPositiveClick)
        .setNegativeButton(R.string.no_thanks, onNegativeClick)
        .create()
        .also {
            // Buttons exist only once the dialog is shown, so the underline is added in the show
            // listener. The cast assumes the builder produced an AppCompat AlertDialog.
            it.setOnShowListener { dialog ->
                (dialog as AppCompatAlertDialog).apply {
                    getButton(AppCompatAlertDialog.BUTTON_POSITIVE).apply {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    getButton(AppCompatAlertDialog.BUTTON_NEGATIVE).apply {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }
            }
        }

    dialog.show()
}
