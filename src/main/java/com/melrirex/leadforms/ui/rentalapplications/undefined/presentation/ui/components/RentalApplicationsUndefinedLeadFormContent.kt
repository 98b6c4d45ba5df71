/*
 * Renders a rental application lead form as one column: logo, intro text, name, email and phone
 * inputs, a move-in date pill that opens a calendar, a message box, a send button and a
 * disclaimer. Name, email, phone and message live in saveable local state seeded from
 * `state.data`. The date and the per-field error flags are read from `data` on every recomposition
 * and change only through the `actions` callbacks. Editing a field clears that field's error and
 * re-enables sending, and pressing send disables the button and hands every current value to
 * `onUndefinedSubmitClick`.
 */
package com.melrirex.leadforms.ui.rentalapplications.undefined.presentation.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormData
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
import com.belvelix.realtor.common.ui.components.images.ImageRealtorRentalBeastLogo

/**
 * Requires `state.data` to be a `RentalApplicationUndefinedLeadFormData`. `testTagBase` prefixes
 * every test tag, so the empty default yields tags such as "_name" and "_send_button".
 */
@Composable
fun RentalApplicationsUndefinedLeadFormContent(
    state: RentalApplicationLeadFormUiState<*>,
    actions: RentalApplicationUndefinedLeadFormActions,
    scrollState: ScrollState,
    testTagBase: String = "",
) {
    // Loading only turns on the send button's spinner, and the inputs stay editable while it is
    // shown.
    val isLoading = state is RentalApplicationLeadFormUiState.Loading<*>
    // This is an unchecked cast, so any other data type throws ClassCastException during
    // composition.
    val data = state.data as RentalApplicationUndefinedLeadFormData

    // Saveable state keeps the calendar open across configuration changes.
    var isCalendarVisible by rememberSaveable {
        mutableStateOf(false)
    }
    // The initializer runs only on first composition, so later changes to `data.leadFormValues` do
    // not overwrite what the user has typed.
    var name by rememberSaveable {
        mutableStateOf(data.leadFormValues.name)
    }
    var email by rememberSaveable {
        mutableStateOf(data.leadFormValues.email)
    }
    var phone by rememberSaveable {
        mutableStateOf(data.leadFormValues.phone)
    }
    var message by rememberSaveable {
        mutableStateOf(data.leadFormValues.message)
    }
    // Unlike the text fields, the date is not held locally, so the pill and calendar show whatever
    // the caller last put in `data`.
    val dateInUtc = data.leadFormValues.dateSelectedInUtcMillis
    val dateYearMonthDay = data.leadFormValues.dateSelectedYearMonthDay

    // Despite its name, this flag is what enables the send button: true means enabled. Plain
    // `remember` resets it to true after recreation.
    var showErrors by remember { mutableStateOf(true) }

    // The strings are resolved here because `stringResource` is composable and cannot be called
    // inside the click lambdas below.
    val privacyNoticeUrl = stringResource(R.string.disclaimer_enhanced_disclosure_privacy_url)
    val termsOfUseUrl = stringResource(R.string.TOS_TCPA)
    // The `terms_of_use` format gets the resident URL and `disclaimerName` as arguments. The
    // result is submitted as `privacyPolicyHeading`.
    val termsOfUseUrlText = stringResource(
        id = R.string.terms_of_use,
        stringResource(R.string.tou_resident_url),
        data.disclaimerName,
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageRealtorRentalBeastLogo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .testTag(testTagBase + "_top_image")
        )
        RdcBody1Text(
            modifier = Modifier
                .padding(bottom = 24.dp),
            text = stringResource(id = R.string.rental_apps_undefined_text),
            testTag = testTagBase + "_top_text"
        )
        // Each edit stores the text, copies the current error data with only this field set to
        // false, and re-enables sending. The same pattern repeats for email, phone and message.
        LeadFormNameTextInput(
            modifier = Modifier
                .padding(top = 24.dp),
            textFieldValue = name,
            Modifier.fillMaxWidth(),
            onInputChange = {
                name = it
                actions.onInputUpdate(data.leadInputErrorData.copy(name = false))
                showErrors = true
            },
            showRequiredErrorMessage = data.leadInputErrorData.name,
            testTagBase = testTagBase + "_name",
        )
        LeadFormEmailTextInput(
            modifier = Modifier
                .padding(top = 16.dp),
            textFieldValue = email,
            Modifier.fillMaxWidth(),
            onInputChange = {
                email = it
                actions.onInputUpdate(data.leadInputErrorData.copy(email = false))
                showErrors = true
            },
            showRequiredErrorMessage = data.leadInputErrorData.email,
            testTagBase = testTagBase + "_email",
        )
        LeadFormPhoneTextInput(
            modifier = Modifier
                .padding(top = 16.dp),
            textFieldValue = phone,
            Modifier.fillMaxWidth(),
            onInputChange = {
                phone = it
                actions.onInputUpdate(data.leadInputErrorData.copy(phone = false))
                showErrors = true
            },
            showRequiredErrorMessage = data.leadInputErrorData.phone,
            testTagBase = testTagBase + "_phone",
        )
        // The pill displays the year-month-day string from `data`, and tapping it only makes the
        // calendar visible.
        DatePickerPill(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            Modifier
                .height(56.dp)
                .fillMaxWidth(),
            text = dateYearMonthDay,
            cornerRounding = 8.dp,
            label = stringResource(id = R.string.LeadForm_ScheduleViewing_PreferredDateOfMoveIn),
            onClick = {
                isCalendarVisible = true
            },
            testTagBase = testTagBase + "_date"
        )
        // Nothing is passed for a required-error message here, unlike name, email and phone.
        LeadFormMessageTextInput(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 20.dp),
            Modifier
                .fillMaxWidth()
                .height(120.dp),
            textFieldValue = message.orEmpty().ifEmpty {
                stringResource(
                    id = R.string.rental_apps_prepopulated_message,
                    data.listingAddress
                )
            },
            onInputChange = {
                message = it
                actions.onInputUpdate(data.leadInputErrorData.copy(message = false))
                showErrors = true
            },
            testTagBase = testTagBase + "_message",
        )
        // Pressing send sets `showErrors` to false, which disables the button until some field
        // changes. The typed values, the date from `data`, the formatted terms heading and the
        // disclaimer name are then packed into one `RentalApplicationLeadFormValuesModel`.
        FilledLoadingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            text = stringResource(R.string.button_send),
            onClick = {
                showErrors = false
                actions.onUndefinedSubmitClick(
                    RentalApplicationLeadFormValuesModel(
                        name = name,
                        phone = phone,
                        email = email,
                        message = message,
                        dateSelectedInUtcMillis = dateInUtc,
                        dateSelectedYearMonthDay = dateYearMonthDay,
                        privacyPolicyHeading = termsOfUseUrlText,
                        leadFormDisclaimerUsed = data.disclaimerName
                    )
                )
            },
            loading = isLoading,
            enabled = showErrors,
            testTag = testTagBase + "_send_button"
        )
        // The feature flag chooses between `RentalDisclaimer`, which also receives the outer
        // `scrollState`, and the simpler `PrivacyNoticeText`. In both branches a privacy click
        // calls `onPrivacyNoticeClick` with the same URL.
        if (data.jepsenFeatureFlagEnabled) {
            RentalDisclaimer(
                modifier = Modifier.padding(bottom = 20.dp),
                data = RentalDisclaimerData(
                    disclaimerText = stringResource(R.string.tou_resident_url),
                    leadFormDisclaimerName = data.disclaimerName,
                ),
                actions = RentalDisclaimerActions(
                    onTermsOfUseClicked = { actions.onTermsOfUseClick(termsOfUseUrl) },
                    onPrivacyNoticeClicked = {
                        actions.onPrivacyNoticeClick(privacyNoticeUrl)
                    },
                ),
                scrollState = scrollState,
                containerA11y = stringResource(R.string.onclick_container_text),
            )
        } else {
            // In this branch no terms-of-use callback is wired, so only the privacy notice link is
            // reachable.
            PrivacyNoticeText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                onTcpaClicked = { actions.onPrivacyNoticeClick(privacyNoticeUrl) },
                testTag = testTagBase + "_tcpa"
            )
        }

        // The calendar is composed inside the column only while the flag is set. Both selecting
        // and dismissing clear the flag, but only selecting reports a value.
        if (isCalendarVisible) {
            // A null `dateInUtc` is passed as 0L. A chosen date goes to `onDateSelected`, and the
            // pill shows it only once the caller supplies updated `data`.
            DatePickerCalendar(
                selectedDateMillis = dateInUtc ?: 0L,
                actions = DatePickerCalendarActions(
                    onDateSelected = { millis ->
                        actions.onDateSelected(millis)
                        isCalendarVisible = false
                    },
                    onDismissRequest = {
                        isCalendarVisible = false
                    },
                ),
                testTag = testTagBase + "_calendar"
            )
        }
    }
}
