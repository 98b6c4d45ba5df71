/*
 * Renders a scrollable tour-request form with these parts: a property summary, a date pill that
 * opens a calendar, name, email and phone inputs, an optional veteran checkbox, a submit button
 * with a loading spinner, and a disclaimer. Each text edit is written both to local Compose state,
 * which drives the field, and straight into the mutable inputState, so the caller reads the
 * entered values from inputState once onSubmitClick fires. Fields are validated only when submit
 * is pressed, and each field's error flag clears on that field's next edit. The chosen date is
 * stored only in inputState. Three previews render the form with the disclaimer expanded, with it
 * collapsed, and while loading.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.leadform.BuildConfig
import com.belvelix.leadform.R
import com.belvelix.leadform.scheduletour.ScheduleTourDisplayData
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.LeadFormPropertyDetailsComponent
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.TextCheckbox
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.dates.createSelectableDates
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidEmail
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidFullNameAllowsNumbers
import com.belvelix.realtor.common.ui.components.helpers.xIsInvalidPhone
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor_core.extensions.toDisplayString
import java.time.Instant
import java.util.Date

// Base ids passed to the form's components.
private const val LDP_LEADFORM_TOP_SECTION_BASE_ID = "lead_form_top_section"
private const val LDP_LEADFORM_CALENDAR_BASE_ID = "ldp_leadform_calendar"
private const val LDP_LEADFORM_CALENDAR_TITLE_ID = "ldp_leadform_calendar_title"
private const val LDP_LEADFORM_CALENDAR_DATE_PICKER_BASE_ID = "ldp_leadform_calendar_datepicker"
private const val LDP_LEADFORM_TITLE_ID = "ldp_leadform_title"
private const val LDP_LEADFORM_NAME_BASE_ID = "ldp_leadform_name"
private const val LDP_LEADFORM_EMAIL_BASE_ID = "ldp_leadform_email"
private const val LDP_LEADFORM_PHONE_BASE_ID = "ldp_leadform_phone"
private const val LDP_LEADFORM_TCPA_ID = "ldp_leadform_tcpa_text"
private const val LDP_LEADFORM_SUBMIT_BASE_ID = "ldp_leadform_submit"
private const val LDP_LEADFORM_VETERAN_ID = "ldp_leadform_veteran_united_checkbox"

/**
 * Renders the form and mutates inputState in place: userFullName, userEmail, userPhoneNumber and
 * selectedDate are assigned here. isVeteran is only read, to seed the checkbox. The caller passes
 * isLoading to show progress; this function never sets it.
 */
@Composable
fun ScheduleTourUnityForm(
    modifier: Modifier = Modifier,
    inputState: ScheduleTourUnityLeadInputState,
    scheduleTourData: ScheduleTourDisplayData,
    actions: ScheduleTourUnityActions,
    isLoading: Boolean = false
) {
    // Read on every recomposition, so a new scheduleTourData can show or hide the veteran checkbox
    // without resetting any local state.
    val eligibleForUnityVUCheckbox = scheduleTourData.isEligibleForUnityVUCheckbox
    // rememberSaveable keeps the calendar open across configuration changes. The error flags below
    // use plain remember, so they reset when the activity is recreated.
    var showCalendar by rememberSaveable { mutableStateOf(false) }
    var isNameInvalid by remember { mutableStateOf(false) }
    var isEmailInvalid by remember { mutableStateOf(false) }
    var isPhoneInvalid by remember { mutableStateOf(false) }
    // Seeded once from inputState.isVeteran because remember has no key. Later changes to
    // inputState.isVeteran do not reach the checkbox; only taps on the checkbox change it.
    var isVeteranChecked by remember { mutableStateOf(inputState.isVeteran) }
    // The text inputs show the value they are given, so each keeps its text here, seeded from inputState.
    var fullName by remember { mutableStateOf(inputState.userFullName ?: "") }
    // A null email or phone in inputState becomes an empty string, so the inputs always receive
    // non-null text.
    var email by remember { mutableStateOf(inputState.userEmail ?: "") }
    var phoneNumber by remember { mutableStateOf(inputState.userPhoneNumber ?: "") }

    val scrollState = rememberScrollState()
    // animateContentSize comes first in the chain, so the column animates its height when the
    // checkbox appears or the error styling changes the field heights. verticalScroll lets the
    // form scroll when it is taller than the screen.
    Column(modifier = modifier
        .animateContentSize()
        .padding(16.dp)
        .verticalScroll(scrollState)) {
        LeadFormPropertyDetailsComponent(
            imageUrl = scheduleTourData.imageUrl,
            address = scheduleTourData.address,
            price = scheduleTourData.priceDisplay,
            testTagPrefix = LDP_LEADFORM_TOP_SECTION_BASE_ID
        )
        Spacer(Modifier.height(20.dp))

        RdcHeading4Text(text = stringResource(R.string.select_preferred_date), testTag = LDP_LEADFORM_CALENDAR_TITLE_ID)

        // The pill text is derived from inputState.selectedDate on each recomposition. With no
        // date chosen it shows an empty string. Tapping only sets showCalendar; the date itself is
        // applied in the calendar callback at the bottom.
        DatePickerPill(
            testTag = LDP_LEADFORM_CALENDAR_DATE_PICKER_BASE_ID,
            modifier = Modifier.padding(top = 10.dp, bottom = 24.dp).fillMaxWidth(),
            pillModifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            text = inputState.selectedDate?.toDisplayString() ?: "",
            cornerRadius = 8.dp,
            onClick = {
                showCalendar = true
            }
        )


        RdcHeading4Text(
            text = stringResource(R.string.your_information),
            testTag = LDP_LEADFORM_TITLE_ID
        )

        // Each input callback performs the same three steps: it updates the local text so the
        // field redraws, copies the text into inputState for submission, and clears the field's
        // error so the red state disappears while the user corrects it.
        LeadFormNameTextInput(modifier = Modifier.padding(top = 10.dp),
            textFieldModifier = Modifier
                .fillMaxWidth(),
            testTag = LDP_LEADFORM_NAME_BASE_ID,
            value = fullName,
            supportingText = "",
            isError = isNameInvalid,
            onInputChange = {
                fullName = it
                inputState.userFullName = it
                isNameInvalid = false

            },
            singleLine = true,
            placeholder = stringResource(id = R.string.unity_full_name)
        )

        LeadFormEmailTextInput(modifier = Modifier.padding(top = 16.dp),
            inputModifier = Modifier
                .fillMaxWidth(),
            testTag = LDP_LEADFORM_EMAIL_BASE_ID,
            value = email,
            supportingText = "",
            showError = isEmailInvalid,
            onInputChange = {
                email = it
                inputState.userEmail = it
                isEmailInvalid = false
            },
            singleLine = true,
            enabled = true,
            placeholder = stringResource(id = R.string.unity_email)
        )

        LeadFormPhoneTextInput(
            modifier = Modifier.padding(top = 16.dp),
            inputModifier = Modifier
                .fillMaxWidth(),
            testTag = LDP_LEADFORM_PHONE_BASE_ID,
            value = phoneNumber,
            isError = isPhoneInvalid,
            onInputChange = {
                phoneNumber = it
                inputState.userPhoneNumber = it
                isPhoneInvalid = false
            },
            placeholder = stringResource(id = R.string.unity_phone_number)
        )

        // When not eligible the checkbox is never composed, so actions.onIsVeteranChecked is never
        // called and isVeteranChecked keeps its seeded value unused.
        if (eligibleForUnityVUCheckbox) {
            TextCheckbox(
                modifier = Modifier.padding(top = 16.dp),
                checked = isVeteranChecked,
                text = stringResource(
                    R.string.i_have_served_in_the_us_military
                ),
                reduceTouchTarget = false,
                testTag = LDP_LEADFORM_VETERAN_ID,
                checkedColor = buttonPrimary,
                onCheckedChange = {
                    isVeteranChecked = it
                    actions.onIsVeteranChecked(it)
                }
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            // The button stays enabled while loading. Taps are instead ignored by the isLoading
            // guard in onClick, and the label is blanked so the spinner drawn over it is the only
            // visible content.
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = if (isLoading) "" else stringResource(R.string.request_tour_unity),
                enabled = true,
                testTag = LDP_LEADFORM_SUBMIT_BASE_ID,
                onClick = {
                    if (!isLoading) {
                        // Name rule depends on the flag. With isOptionalLastNameEnabled true, any
                        // non-blank text passes, for example a single word. Otherwise the stricter
                        // full-name check decides. In both branches a null or whitespace-only name
                        // such as three spaces counts as invalid, because null is mapped to an
                        // empty string first.
                        isNameInvalid = if (scheduleTourData.isOptionalLastNameEnabled) {
                            (inputState.userFullName ?: "").isBlank()
                        } else {
                            (inputState.userFullName ?: "").xIsInvalidFullNameAllowsNumbers()
                        }
                        // All three flags are assigned before the combined check, so every failing
                        // field shows its error at once rather than only the first one found.
                        isEmailInvalid = (inputState.userEmail ?: "").xIsInvalidEmail()
                        isPhoneInvalid = (inputState.userPhoneNumber ?: "").xIsInvalidPhone()

                        // Validation reads inputState, not the local text. Both hold the same
                        // value because every edit writes to both, and before any edit the local
                        // text was seeded from inputState.
                        if (!isNameInvalid && !isEmailInvalid && !isPhoneInvalid) {
                            actions.onSubmitClick()
                        }
                    }
                })

            // Declared after the button inside the centered Box, so the 24dp spinner is drawn on
            // top of the button at its center.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            }
        }

        // The disclaimer starts expanded when isBlueLinksEnabled is true and collapsed otherwise;
        // actions carries its link callbacks.
        SatUnityDisclaimerExpandableText(
            actions = actions,
            testTag = LDP_LEADFORM_TCPA_ID,
            expanded = scheduleTourData.isBlueLinksEnabled
        )


        // The calendar is composed only while showCalendar is true. Both selecting a date and
        // dismissing set it false, which removes the calendar on the next recomposition.
        if (showCalendar) {
            DatePickerCalendar(
                testTag = LDP_LEADFORM_CALENDAR_BASE_ID,
                actions = DatePickerCalendarActions(
                    onDateSelected = {
                        inputState.selectedDate = Date(it)
                        showCalendar = false
                    },
                    onDismissRequest = {
                        showCalendar = false
                    }
                ),
                selectableDates = createSelectableDates(
                    onDayChecked = actions.onCheckSelectableDate,
                    onYearChecked = actions.onCheckSelectableYear
                ),
                selectedDateMillis = inputState.selectedDate?.time ?: Instant.now().toEpochMilli()
            )

        }
    }
}

/**
 * Preview with all fields filled, the veteran checkbox shown, and the disclaimer expanded.
 * isOptionalLastNameEnabled is false in debug builds, so pressing submit there applies the
 * stricter full-name check.
 */
@PortraitPreviews
@Composable
fun PreviewScheduleTourUnityFormSuccess() {
    MaterialTheme {
        ScheduleTourUnityForm(
            inputState = ScheduleTourUnityLeadInputState(
                userFullName = "Alex Sample",
                userPhoneNumber = "(555) 010-0199",
                userEmail = "alex.sample@mail.example"
            ).apply {
                // Setting isVeteran before the form is composed makes the checkbox start checked,
                // because the seed is read only once.
                isVeteran = true
            },
            scheduleTourData = ScheduleTourDisplayData(
                propertyIndex = null,
                imageUrl = "",
                priceDisplay = "",
                webUrl = "",
                address = Details.fakeAddress.toOneLine().uppercase(),
                showVeteranCheckbox = false,
                withinVeteranLeadPriceRange = false,
                tourDates = emptyList(),
                isEligibleForUnityVUCheckbox = true,
                isBlueLinksEnabled = true,
                isOptionalLastNameEnabled = !BuildConfig.DEBUG
            ),
            actions = ScheduleTourUnityActions(
                onDisclaimerPrivacyClick = {},
                onDisclaimerTermsClick = {}
            )
        )
    }
}

/**
 * Same as the first preview except isBlueLinksEnabled is false, so the disclaimer starts
 * collapsed.
 */
@PortraitPreviews
@Composable
fun PreviewScheduleTourUnityFormSuccessJepsenOff() {
    MaterialTheme {
        ScheduleTourUnityForm(
            inputState = ScheduleTourUnityLeadInputState(
                userFullName = "Alex Sample",
                userPhoneNumber = "(555) 010-0199",
                userEmail = "alex.sample@mail.example"
            ).apply {
                isVeteran = true
            },
            scheduleTourData = ScheduleTourDisplayData(
                propertyIndex = null,
                imageUrl = "",
                priceDisplay = "",
                webUrl = "",
                address = Details.fakeAddress.toOneLine().uppercase(),
                showVeteranCheckbox = false,
                withinVeteranLeadPriceRange = false,
                tourDates = emptyList(),
                isEligibleForUnityVUCheckbox = true,
                isBlueLinksEnabled = false,
                isOptionalLastNameEnabled = !BuildConfig.DEBUG
            ),
            actions = ScheduleTourUnityActions(
                onDisclaimerPrivacyClick = {},
                onDisclaimerTermsClick = {}
            )
        )
    }
}

/**
 * Loading preview: isLoading blanks the button label and shows the spinner, and
 * isEligibleForUnityVUCheckbox false hides the veteran checkbox even though isVeteran is true.
 */
@PortraitPreviews
@Composable
fun PreviewScheduleTourUnityFormLoading() {
    MaterialTheme {
        ScheduleTourUnityForm(
            inputState = ScheduleTourUnityLeadInputState(
                userFullName = "Alex Sample",
                userPhoneNumber = "(555) 010-0199",
                userEmail = "alex.sample@mail.example"
            ).apply {
                isVeteran = true
            },
            scheduleTourData = ScheduleTourDisplayData(
                propertyIndex = null,
                imageUrl = "",
                priceDisplay = "",
                webUrl = "",
                address = Details.fakeAddress.toOneLine().uppercase(),
                showVeteranCheckbox = false,
                withinVeteranLeadPriceRange = false,
                tourDates = emptyList(),
                isEligibleForUnityVUCheckbox = false,
                isBlueLinksEnabled = true,
                isOptionalLastNameEnabled = !BuildConfig.DEBUG
            ),
            actions = ScheduleTourUnityActions(
                onDisclaimerPrivacyClick = {},
                onDisclaimerTermsClick = {}
            ),
            isLoading = true
        )
    }

}
