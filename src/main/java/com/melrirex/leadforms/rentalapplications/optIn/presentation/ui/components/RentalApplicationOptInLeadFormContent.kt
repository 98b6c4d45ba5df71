/*
 * Renders the rental application opt-in form: a logo, a message, name, email and phone inputs, a
 * submit button, a privacy notice and a date picker that can be shown. Typed values are held in a
 * remembered SavedLeadFormInputValuesModel seeded from data. The three error flags and the
 * calendar's visibility use rememberSaveable. Editing a field clears its own error flag, and
 * pressing submit recomputes all three flags. The privacy notice click and a chosen date are
 * passed to the caller through actions.
 */
package com.melrirex.leadforms.rentalapplications.optIn.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData
import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormEmailTextInput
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
import com.belvelix.realtor.common.ui.components.images.ImageRealtorRentalBeastLogo
import com.obdato.functional.leadforms.R
import java.time.Instant

@Composable
fun RentalApplicationOptInLeadFormContent(
    actions: RentalApplicationOptInLeadFormActions,
    data: RentalApplicationOptInLeadFormData,
    testTagBase: String = "rental_applications_opt_in_yes_lead_form"
) {
    // Built only from data's name, phone and email at first composition. Because remember has no
    // keys, a new data passed in later does not reset it. Since this is remember and not
    // rememberSaveable, it is rebuilt from data when the activity is recreated.
    val savedValues = remember {
        mutableStateOf(
            SavedLeadFormInputValuesModel(
                name = data.savedLeadFormInputValuesModel.name,
                phone = data.savedLeadFormInputValuesModel.phone,
                email = data.savedLeadFormInputValuesModel.email
            )
        )
    }

    // These flags survive recreation through rememberSaveable. The calendar is composed only while
    // showCalendar is true.
    var showCalendar by rememberSaveable { mutableStateOf(false) }
    var nameError: Boolean by rememberSaveable { mutableStateOf(false) }
    var emailError: Boolean by rememberSaveable { mutableStateOf(false) }
    var phoneError: Boolean by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageRealtorRentalBeastLogo(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp)
        )
        RdcBody1Text(
            text = stringResource(id = R.string.rp_work_out_which_one_suits_you_best),
            testTag = "${testTagBase}_messageHeader"
        )
        // Each edit replaces the held model with a copy that carries the new name. It also clears
        // nameError, so the error styling goes away as soon as the user types. The value shown in
        // the field is read from data rather than from savedValues.
        LeadFormNameTextInput(
            modifier = Modifier.padding(top = 24.dp),
            value = data.savedLeadFormInputValuesModel.name,
            Modifier.fillMaxWidth(),
            onValueChanged = {
                savedValues.value = savedValues.value.copy(name = it)
                nameError = false
            },
            isError = nameError,
            testTag = "${testTagBase}_nameInput"
        )

        LeadFormEmailTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = data.savedLeadFormInputValuesModel.email,
            Modifier.fillMaxWidth(),
            onValueChanged = {
                savedValues.value = savedValues.value.copy(email = it)
                emailError = false
            },
            isError = emailError,
            testTag = "${testTagBase}_emailInput"
        )
        // As the last field, the phone input uses the Done IME action.
        PhoneTextInput(
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
            value = data.savedLeadFormInputValuesModel.phone,
            Modifier.fillMaxWidth(),
            onValueChanged = {
                savedValues.value = savedValues.value.copy(phone = it)
                phoneError = false
            },
            isError = phoneError,
            imeAction = ImeAction.Done,
            testTag = "${testTagBase}_phoneInput"
        )

        // Each flag is set to the result of its helper applied to the value held in savedValues.
        // No action is invoked here, so pressing submit only updates the error flags that the
        // inputs display.
        FilledButton(
            text = stringResource(id = R.string.rp_submit_opt_in),
            onClick = {
                nameError = savedValues.value.name.isValidFullName()
                emailError = savedValues.value.email.isValidEmail()
                phoneError = savedValues.value.phone.isNotTenDigits()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp)
        )
        // The click is forwarded unchanged to the caller's privacy notice action.
        PrivacyNoticeText(
            modifier = Modifier.padding(bottom = 20.dp),
            onClick = {
                actions.onPrivacyNoticeClick()
            }
        )

        // The lower bound is the current time in epoch milliseconds, read again on each
        // recomposition. A selected date's millis go to actions.onDateSelected before the calendar
        // hides. Dismissing the calendar hides it without calling any action.
        if (showCalendar) {
            DatePickerCalendar(
                minSelectedDate = Instant.now().toEpochMilli(),
                actions = DatePickerCalendarActions(
                    onDateSelected = {
                        actions.onDateSelected(it)
                        showCalendar = false
                    },
                    onDismissCalendar = { showCalendar = false }
                )
            )
        }
    }
}
