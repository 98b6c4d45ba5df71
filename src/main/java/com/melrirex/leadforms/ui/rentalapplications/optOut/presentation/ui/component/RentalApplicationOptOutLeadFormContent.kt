/*
 * Renders a Compose lead form for opting out of a rental application, with name, email, phone, a
 * check-in date pill, a message, a send button, a disclaimer or privacy notice, and a calendar
 * overlay shown on demand. Text fields keep their own saveable local state, seeded once from the
 * incoming form data. The selected date and the per-field error flags are read from the state on
 * every recomposition and change only through the actions callbacks. Each edit clears that field's
 * error and re-enables sending. Tapping send disables the button and passes a values model built
 * from the local state to onOptOutSubmitClick.
 */
package com.melrirex.leadforms.ui.rentalapplications.optOut.presentation.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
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
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.PrivacyNoticeText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.disclaimer.RentalDisclaimer
import com.belvelix.realtor.common.ui.components.disclaimer.RentalDisclaimerActions
import com.belvelix.realtor.common.ui.components.disclaimer.RentalDisclaimerData

/**
 * The caller must pass a state whose data is RentalApplicationOptOutLeadFormData, or the cast
 * below throws ClassCastException. testTagBase prefixes every test tag, so "optout" gives
 * "optout_name", and the default empty string gives "_name".
 */
@Composable
fun RentalApplicationsOptOutLeadFormContent(
    actions: RentalApplicationOptOutLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>,
    scrollState: ScrollState,
    testTagBase: String = ""
) {
    val data = state.data as RentalApplicationOptOutLeadFormData

    // rememberSaveable runs these initializers only on first composition and restores the values
    // after configuration changes, so a later change to data.leadFormValues does not overwrite
    // what the user has typed.
    val isCalendarVisible = rememberSaveable { mutableStateOf(false) }
    val nameState = rememberSaveable { mutableStateOf(data.leadFormValues.name) }
    val emailState = rememberSaveable { mutableStateOf(data.leadFormValues.email) }
    val phoneState = rememberSaveable { mutableStateOf(data.leadFormValues.phone) }
    val messageState = rememberSaveable { mutableStateOf(data.leadFormValues.message) }
    // Unlike the text fields, the date is not copied into local state, so a date reported through
    // onDateSelected reaches the pill only when the caller feeds it back in a new state.
    val dateSelectedInUtcMillis = data.leadFormValues.dateSelectedInUtcMillis
    val dateSelectedYearMonthDay = data.leadFormValues.dateSelectedYearMonthDay
    // Plain remember is not saveable, so after recreation the button starts enabled again. It
    // stays disabled after a send tap until any text field or the message changes.
    var isSubmitBtnEnabled by remember { mutableStateOf(true) }
    val tcpaPrivacyNotice = stringResource(R.string.tcpa_privacy_notice)
    val tcpaTermsOfUse = stringResource(R.string.tcpa_terms_of_use)
    val tcpaViewAll = stringResource(R.string.tcpa_view_all)
    // Formats the consent text with the view-all label and the disclaimer name, and sends it with
    // the submitted values.
    val tcpaText = stringResource(
        R.string.tcpa_text,
        tcpaViewAll,
        data.disclaimerName
    )
    val optOutSendButton = stringResource(R.string.opt_out_send_button)
    val preferredCheckInDate = stringResource(R.string.preferred_check_in_date)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcBody1Text(
            stringResource(R.string.opt_out_top_text),
            testTag = "${testTagBase}_top_text"
        )

        // The callback replaces only the name flag in a copy of the current error data, so errors
        // on the other fields stay as they are.
        LeadFormNameTextInput(
            modifier = Modifier.padding(top = 24.dp),
            value = nameState.value,
            textFieldModifier = Modifier.fillMaxWidth(),
            onInputChange = { value ->
                nameState.value = value
                actions.onInputUpdate(data.leadInputErrorData.copy(name = false))
                isSubmitBtnEnabled = true
            },
            isError = data.leadInputErrorData.name,
            testTag = "${testTagBase}_name"
        )

        // Same flow as the name field, but the error flag is passed as showError instead of
        // isError.
        LeadFormEmailTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = emailState.value,
            textFieldModifier = Modifier.fillMaxWidth(),
            onInputChange = { value ->
                emailState.value = value
                actions.onInputUpdate(data.leadInputErrorData.copy(email = false))
                isSubmitBtnEnabled = true
            },
            showError = data.leadInputErrorData.email,
            testTag = "${testTagBase}_email"
        )

        LeadFormPhoneTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = phoneState.value,
            textFieldModifier = Modifier.fillMaxWidth(),
            onInputChange = { value ->
                phoneState.value = value
                actions.onInputUpdate(data.leadInputErrorData.copy(phone = false))
                isSubmitBtnEnabled = true
            },
            isError = data.leadInputErrorData.phone,
            testTag = "${testTagBase}_phone"
        )

        // Tapping the pill only raises the calendar flag; the calendar itself is composed at the
        // end of the column.
        DatePickerPill(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            pillModifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            selectedDate = dateSelectedYearMonthDay,
            roundedCornerVertical = 8.dp,
            headline = preferredCheckInDate,
            onClick = { isCalendarVisible.value = true },
            testTag = "${testTagBase}_date"
        )

        LeadFormMessageTextInput(
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
            textFieldModifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            // An empty message falls back to a default text mentioning the listing address
            value = messageState.value.orEmpty().ifEmpty {
                // Calling stringResource inside ifEmpty is allowed because ifEmpty is inline and
                // its lambda runs during composition. orEmpty above turns a null message into the
                // empty case, so null also shows this text.
                stringResource(R.string.lead_form_default_message, data.listingAddress)
            },
            testTag = "${testTagBase}_message",
            onInputChange = { value ->
                messageState.value = value
                actions.onInputUpdate(
                    data.leadInputErrorData.copy(message = false)
                )
                isSubmitBtnEnabled = true
            }
        )

        // The button is disabled before the callback runs, which blocks a repeated send until an
        // input edit re-enables it. The spinner depends only on whether the state is Loading.
        FilledLoadingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            text = optOutSendButton,
            testTag = "${testTagBase}_send_button",
            onClick = {
                isSubmitBtnEnabled = false
                actions.onOptOutSubmitClick(
                    RentalApplicationLeadFormValuesModel(
                        nameState.value,
                        phoneState.value,
                        emailState.value,
                        messageState.value,
                        dateSelectedInUtcMillis,
                        dateSelectedYearMonthDay,
                        tcpaText,
                        disclaimerName = data.disclaimerName
                    )
                )
            },
            enabled = isSubmitBtnEnabled,
            isLoading = state is RentalApplicationLeadFormUiState.Loading<*>
        )

        // Show the RentalDisclaimer if enabled, else show PrivacyNoticeText
        if (data.isRentalDisclaimerEnabled) {
            // The disclaimer gets the caller's scrollState. Its terms and privacy links pass the
            // localized labels to the matching actions.
            RentalDisclaimer(
                modifier = Modifier.padding(bottom = 20.dp),
                data = RentalDisclaimerData(
                    headline = tcpaViewAll,
                    providerName = data.disclaimerName
                ),
                actions = RentalDisclaimerActions(
                    onClickTerms = {
                        actions.onTermsOfUseClick(tcpaTermsOfUse)
                    },
                    onClickPrivacy = {
                        actions.onPrivacyNoticeClick(tcpaPrivacyNotice)
                    }
                ),
                scrollState = scrollState,
                disclaimerHeadline = stringResource(R.string.disclaimer_headline)
            )
        } else {
            // Without the rental disclaimer, only a privacy notice link is offered, and there is
            // no terms-of-use link.
            PrivacyNoticeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                onPrivacyNoticeClick = {
                    actions.onPrivacyNoticeClick(tcpaPrivacyNotice)
                },
                testTag = "${testTagBase}_tcpa"
            )
        }

        // The calendar exists in composition only while the saveable flag is true, so it reopens
        // after recreation if it was open.
        if (isCalendarVisible.value) {
            // Passes 0 when no date has been chosen. A pick reports the millis to the caller and
            // then hides the calendar. Dismissing only hides it and leaves the date unchanged.
            DatePickerCalendar(
                selectedDateMillis = dateSelectedInUtcMillis ?: 0,
                actions = DatePickerCalendarActions(
                    onDateSelected = { selectedDateInUtcMillis ->
                        actions.onDateSelected(selectedDateInUtcMillis)
                        isCalendarVisible.value = false
                    },
                    onDismissRequest = {
                        isCalendarVisible.value = false
                    },
                ),
                testTag = "${testTagBase}_calendar"
            )
        }
    }
}
