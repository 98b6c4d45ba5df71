/*
 * Renders the opt-out rental application lead form as one vertical column: a header, name, email
 * and phone inputs, a date pill, a read-only message with the listing address, a submit button and
 * a privacy notice. Text typed into a field goes through its change callback into the local
 * savedValues copy and clears that field's error flag. Pressing the button recomputes all three
 * error flags from savedValues. Tapping the date pill sets showCalendar, which shows a calendar;
 * picking a date forwards it to actions.onDateSelected and hides the calendar, and dismissing it
 * also hides it.
 */
package com.melrirex.leadforms.rentalapplications.optOut.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData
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
import com.obdato.functional.leadforms.R

/**
 * This Composable contains the content of the Rental Application Opt Out Lead Form
 *
 * @param actions RentalApplicationOptOutLeadFormActions model with view click actions
 * @param data RentalApplicationOptOutLeadFormData model with view data
 */
@Composable
fun RentalApplicationOptOutLeadForm(
    actions: RentalApplicationOptOutLeadFormActions,
    data: RentalApplicationOptOutLeadFormData,
    testTagBase: String = "rental_applications_opt_in_no_lead_form"
) {
    /** Holds saved values within the inputs given the values are saved */
    var savedValues by remember {
        // The copy is seeded once from data. Because remember has no key, a later data with
        // different saved values does not reset it. Unlike the rememberSaveable flags below, it is
        // not kept across configuration changes or process recreation.
        mutableStateOf(
            SavedLeadFormInputValuesModel(
                data.savedLeadFormInputValuesModel.name,
                data.savedLeadFormInputValuesModel.phone,
                data.savedLeadFormInputValuesModel.email
            )
        )
    }

    /** keep date picker open or closed */
    var showCalendar by rememberSaveable { mutableStateOf(false) }

    /** Input errors in the lead form */
    var nameError by rememberSaveable { mutableStateOf(false) }
    // Each error flag is set only by the button and cleared only by typing into its own field, so
    // an error stays shown until the user edits that field.
    var emailError by rememberSaveable { mutableStateOf(false) }
    var phoneError by rememberSaveable { mutableStateOf(false) }

    // Children are stacked top to bottom in declaration order, so the spacing comes from each
    // child's own top and bottom padding.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Static header text from resources with no input or state.
        RdcBody1Text(
            text = stringResource(id = R.string.opt_out_lead_form_message_header),
            testTag = "${testTagBase}_messageHeader"
        )

        // The field is given its value from data, while edits are written to savedValues. The
        // button validates savedValues, not data.
        LeadFormNameTextInput(
            modifier = Modifier
                .padding(top = 24.dp),
            name = data.savedLeadFormInputValuesModel.name,
            textFieldModifier = Modifier.fillMaxWidth(),
            onNameChange = { userInput ->
                savedValues = savedValues.copy(name = userInput)
                nameError = false
            },
            showError = nameError,
            testTag = "${testTagBase}_nameInput"
        )
        // Same flow as the name input: edits go to savedValues.email and clear emailError.
        LeadFormEmailTextInput(
            modifier = Modifier
                .padding(top = 16.dp),
            email = data.savedLeadFormInputValuesModel.email,
            textFieldModifier = Modifier.fillMaxWidth(),
            onEmailChange = { userInput ->
                savedValues = savedValues.copy(email = userInput)
                emailError = false
            },
            showError = emailError,
            testTag = "${testTagBase}_emailInput"
        )
        // Edits go to savedValues.phone and clear phoneError. The button checks them with
        // isNotTenDigits.
        PhoneTextInput(
            modifier = Modifier
                .padding(top = 16.dp),
            phone = data.savedLeadFormInputValuesModel.phone,
            textFieldModifier = Modifier.fillMaxWidth(),
            onPhoneChange = { userInput ->
                savedValues = savedValues.copy(phone = userInput)
                phoneError = false
            },
            showError = phoneError,
            testTag = "${testTagBase}_phoneInput"
        )

        // The pill shows data.dateSelectedYearMonthDay, while the calendar below receives
        // data.dateSelectedInUtcMillis. Any value change on the pill only opens the calendar; the
        // chosen date comes from the calendar callback. Its test tag is testTagBase with no
        // suffix.
        DatePickerPill(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            fieldModifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            selectedDateMillis = data.dateSelectedYearMonthDay,
            cornerRadiusDp = 8.dp,
            label = stringResource(R.string.date_picker_label),
            onValueChange = {
                showCalendar = true // do not consume this call
            },
            testTag = testTagBase
        )

        // The text is built from a string resource filled with data.listingAddress. The empty
        // onValueChange ignores every edit, so the shown text always matches the resource.
        LeadFormMessageTextInput(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 20.dp),
            textFieldModifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            value = stringResource(R.string.lead_form_message_with_address, data.listingAddress),
            onValueChange = { /* Consume on purpose. Message should be read only */ },
            testTag = "${testTagBase}_messageInput"
        )

        // This click only updates the three error flags from savedValues. It calls nothing on
        // actions, so no form data is passed on from here.
        FilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            text = stringResource(id = R.string.lead_form_button_text),
            onClick = {
                // Updates the input errors from the current values
                nameError = savedValues.name.isValidFullName()
                emailError = savedValues.email.isValidEmail()
                phoneError = savedValues.phone.isNotTenDigits()
            }
        )

        // Clicks are forwarded unchanged to actions.onPrivacyNoticeClick.
        PrivacyNoticeText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            onClick = { actions.onPrivacyNoticeClick() }
        )

        // The calendar is composed only while showCalendar is true. Because that flag is saveable,
        // an open calendar reappears after recreation.
        if (showCalendar) {
            // The pick is forwarded before the calendar closes. Both callbacks set showCalendar to
            // false, so the calendar closes after either a pick or a dismissal.
            DatePickerCalendar(
                selectedDateMillis = data.dateSelectedInUtcMillis,
                actions = DatePickerCalendarActions(
                    onDateSelected = { dateSelectedInMillis ->
                        actions.onDateSelected(dateSelectedInMillis)
                        showCalendar = false
                    },
                    onDismissRequest = {
                        showCalendar = false
                    }
                )
            )
        }
    }
}
