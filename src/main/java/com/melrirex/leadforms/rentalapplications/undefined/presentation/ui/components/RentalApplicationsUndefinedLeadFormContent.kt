/*
 * Renders a rental-application lead form in Compose with a header, name, email and phone inputs, a
 * date pill, a message field, a submit button, a privacy notice and a calendar that appears on
 * demand. Local MutableState objects hold the typed contact values, one error flag per contact
 * field and a calendar-visibility flag. The private top-level helpers are the only code that
 * changes these states. Typing stores the new value and clears that field's error, and submitting
 * recomputes all three error flags. Date picks and privacy taps are passed to the actions object,
 * and opening or closing the calendar only flips the visibility flag.
 */
package com.melrirex.leadforms.rentalapplications.undefined.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormData
import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.shared.presentation.ui.components.PhoneTextInput
import com.melrirex.leadforms.shared.presentation.ui.helpers.isNotTenDigits
import com.melrirex.leadforms.shared.presentation.ui.helpers.isValidEmail
import com.melrirex.leadforms.shared.presentation.ui.helpers.isValidFullName
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.PrivacyNoticeText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.images.ImageRealtorRentalBeastLogo
import com.obdato.functional.leadforms.R

/**
 * Builds a new copy of the stored model with only the name replaced, so Compose sees a changed
 * value and email and phone keep their text. Clearing the error here hides a submit-time error as
 * soon as the user edits. For example, typing "Alex" over "Al" stores copy(name = "Alex").
 */
private fun onNameChanged(
    savedValues: MutableState<SavedLeadFormInputValuesModel>,
    nameError: MutableState<Boolean>,
    name: String
) {
    savedValues.value = savedValues.value.copy(name = name)
    nameError.value = false
}

/**
 * Follows the same pattern for email: only email changes in the copy, and only the email error is
 * reset.
 */
private fun onEmailChanged(
    savedValues: MutableState<SavedLeadFormInputValuesModel>,
    emailError: MutableState<Boolean>,
    email: String
) {
    savedValues.value = savedValues.value.copy(email = email)
    emailError.value = false
}

/**
 * Follows the same pattern for phone; the text is stored as typed, and the ten-digit check runs
 * only in validateFields.
 */
private fun onPhoneChanged(
    savedValues: MutableState<SavedLeadFormInputValuesModel>,
    phoneError: MutableState<Boolean>,
    phone: String
) {
    savedValues.value = savedValues.value.copy(phone = phone)
    phoneError.value = false
}

private fun onMessageChanged(newMessage: String) {
    // The message input's value is not stored
}

/**
 * Reads the latest stored values and writes each helper's Boolean result straight into the
 * matching error flag. It runs only from the submit button, and each flag stays as set until that
 * field is edited or the form is submitted again.
 */
private fun validateFields(
    savedValues: MutableState<SavedLeadFormInputValuesModel>,
    nameError: MutableState<Boolean>,
    emailError: MutableState<Boolean>,
    phoneError: MutableState<Boolean>
) {
    nameError.value = isValidFullName(savedValues.value.name)
    emailError.value = isValidEmail(savedValues.value.email)
    phoneError.value = isNotTenDigits(savedValues.value.phone)
}

private fun onPrivacyNoticeClick(
    actions: RentalApplicationUndefinedLeadFormActions
) {
    actions.onPrivacyNoticeClick()
}

/**
 * Passes the picked date in milliseconds, as DatePickerCalendar supplies it, to actions, then
 * hides the calendar. The pill's label comes from data, so it changes only when the caller
 * recomposes with new data.
 */
private fun onDateSelected(
    actions: RentalApplicationUndefinedLeadFormActions,
    showCalendar: MutableState<Boolean>,
    selectedDate: Long
) {
    actions.onDateSelected(selectedDate)
    showCalendar.value = false
}

/**
 * Like openCalendar below, this only flips the flag that the final if block reads to add or remove
 * the calendar.
 */
private fun hideCalendar(showCalendar: MutableState<Boolean>) {
    showCalendar.value = false
}

private fun openCalendar(showCalendar: MutableState<Boolean>) {
    showCalendar.value = true
}

/**
 * testTagBase prefixes the tags of the header and the three contact inputs with suffixes such as
 * "_nameInput"; DatePickerPill receives the bare base.
 */
@Composable
fun RentalApplicationsUndefinedLeadFormContent(
    data: RentalApplicationUndefinedLeadFormData,
    actions: RentalApplicationUndefinedLeadFormActions,
    testTagBase: String = "rental_applications_undefined_lead_form"
) {
    // remember without keys seeds these values from data only on first composition, so later
    // changes to data do not reach them. They also are not kept across activity recreation, unlike
    // the flags below.
    val savedValues = remember {
        mutableStateOf(
            SavedLeadFormInputValuesModel(
                name = data.savedLeadFormInputValuesModel.name,
                phone = data.savedLeadFormInputValuesModel.phone,
                email = data.savedLeadFormInputValuesModel.email
            )
        )
    }
    // rememberSaveable keeps these Booleans across configuration changes and saved-state
    // restoration.
    val nameError = rememberSaveable { mutableStateOf(false) }
    val emailError = rememberSaveable { mutableStateOf(false) }
    val phoneError = rememberSaveable { mutableStateOf(false) }
    val showCalendar = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        ImageRealtorRentalBeastLogo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
        )

        RdcBody1Text(
            text = stringResource(R.string.j),
            testTag = "${testTagBase}_messageHeader"
        )

        // The initial name comes from data rather than savedValues; edits reach savedValues only
        // through onChangeName.
        LeadFormNameTextInput(
            modifier = Modifier.padding(top = 24.dp),
            rentalApplicationName = data.savedLeadFormInputValuesModel.name,
            textFieldModifier = Modifier.fillMaxWidth(),
            onChangeName = { onNameChanged(savedValues, nameError, it) },
            nameError = nameError.value,
            testTag = "${testTagBase}_nameInput"
        )

        LeadFormEmailTextInput(
            modifier = Modifier.padding(top = 16.dp),
            rentalApplicationEmail = data.savedLeadFormInputValuesModel.email,
            textFieldModifier = Modifier.fillMaxWidth(),
            onChangeEmail = { onEmailChanged(savedValues, emailError, it) },
            emailError = emailError.value,
            testTag = "${testTagBase}_emailInput"
        )

        PhoneTextInput(
            modifier = Modifier.padding(top = 16.dp),
            rentalApplicationPhone = data.savedLeadFormInputValuesModel.phone,
            textFieldModifier = Modifier.fillMaxWidth(),
            onChangeNumber = { onPhoneChanged(savedValues, phoneError, it) },
            phoneError = phoneError.value,
            testTag = "${testTagBase}_phoneInput"
        )

        // Clicking the pill only sets showCalendar to true; the label text is taken from data each
        // time the form recomposes.
        DatePickerPill(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            pillModifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            textLabel = data.dateSelectedYearMonthDay,
            cornerRadius = 8.dp,
            placeHolder = stringResource(R.string.b),
            onClick = { openCalendar(showCalendar) },
            testTagBase = testTagBase
        )

        // The message text goes to onMessageChanged, which does not add it to savedValues.
        LeadFormMessageTextInput(
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
            textFieldModifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            messageHint = stringResource(R.string.n, data.listingAddress),
            testTag = "${testTagBase}_messageInput",
            onValueChanged = { onMessageChanged(it) }
        )

        // Submitting only runs validateFields; no values are passed to actions from here.
        FilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            onClick = { validateFields(savedValues, nameError, emailError, phoneError) },
            buttonLabel = stringResource(R.string.r)
        )

        PrivacyNoticeText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            onClickPrivacyNotice = {
                onPrivacyNoticeClick(actions)
            }
        )

        // DatePickerCalendar stays in composition only while this flag is true. It opens with
        // data.dateSelectedInUtcMillis preselected, and both a selection and a dismissal set the
        // flag back to false.
        if (showCalendar.value) {
            DatePickerCalendar(
                selectedDateMillis = data.dateSelectedInUtcMillis,
                actions = DatePickerCalendarActions(
                    onDateSelected = { selectedDate ->
                        onDateSelected(actions, showCalendar, selectedDate)
                    },
                    onDismissRequest = {
                        hideCalendar(showCalendar)
                    }
                )
            )
        }
    }
}
