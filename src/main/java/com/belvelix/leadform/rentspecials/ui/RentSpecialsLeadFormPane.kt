package com.belvelix.leadform.rentspecials.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.leadform.R
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsSubmissionState
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcTextInput
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Layout constants for the rent specials form.
private const val DATE_PILL_HEIGHT_DP = 56
private const val DATE_PILL_RADIUS_DP = 8
private const val FIELD_BOTTOM_PADDING_DP = 16
private const val LABEL_BOTTOM_PADDING_DP = 4
private const val MESSAGE_MAX_LINES = 4
private const val MESSAGE_HEIGHT_DP = 100
private const val SUBMIT_BOTTOM_PADDING_DP = 16

/**
 * Form content for the rent specials lead form.
 *
 * Displays inputs for full name, email, phone number, move-in date, and message,
 * followed by a submit button and a disclaimer. Shows a date picker calendar
 * when the move-in date field is tapped.
 *
 * @param formState The current values and validation errors of all form fields.
 * @param submissionState The current lifecycle state of the form submission, used to show
 * loading on the submit button while submitting.
 * @param onFormChange Invoked with an updated [RentSpecialsFormState] on every field change.
 * @param onSubmit Invoked when the user taps the submit button.
 * @param modifier Optional [Modifier] applied to the root [androidx.compose.foundation.layout.Column].
 */
@Composable
fun RentSpecialsLeadFormPane(
    formState: RentSpecialsFormState,
    submissionState: RentSpecialsSubmissionState,
    onFormChange: (RentSpecialsFormState) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the calendar open across configuration changes and saved-state
    // restoration.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxWidth()) {
        // Full name
        LeadFormNameTextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = FIELD_BOTTOM_PADDING_DP.dp),
            textFieldModifier = Modifier.fillMaxWidth(),
            value = formState.fullName,
            onInputChange = { onFormChange(formState.copy(fullName = it)) },
            isError = formState.nameError,
            label = stringResource(R.string.rent_specials_name_label),
            testTag = "rent_specials_full_name_field",
        )

        // Email
        LeadFormEmailTextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = FIELD_BOTTOM_PADDING_DP.dp),
            inputModifier = Modifier.fillMaxWidth(),
            value = formState.email,
            onInputChange = { onFormChange(formState.copy(email = it)) },
            showError = formState.emailError,
            label = stringResource(R.string.rent_specials_email_label),
            testTag = "rent_specials_email_field",
        )

        // Phone
        LeadFormPhoneTextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = FIELD_BOTTOM_PADDING_DP.dp),
            inputModifier = Modifier.fillMaxWidth(),
            value = formState.phone,
            onInputChange = { onFormChange(formState.copy(phone = it)) },
            isError = formState.phoneError,
            label = stringResource(R.string.rent_specials_phone_label),
            testTag = "rent_specials_phone_field",
        )

        // Move-in date pill
        DatePickerPill(
            modifier = Modifier.padding(bottom = FIELD_BOTTOM_PADDING_DP.dp),
            pillModifier = Modifier
                .height(DATE_PILL_HEIGHT_DP.dp)
                .fillMaxWidth(),
            cornerRadius = DATE_PILL_RADIUS_DP.dp,
            text = formState.moveInDate,
            label = stringResource(R.string.rent_specials_move_in_date_label),
            onClick = { showDatePicker = true },
            testTag = "rent_specials_move_in_date_field",
        )

        // Message
        RdcBody2Text(
            text = stringResource(R.string.rent_specials_message_label),
            modifier = Modifier.padding(bottom = LABEL_BOTTOM_PADDING_DP.dp),
            color = text_primary,
        )
        // Padding is applied after height, so the bottom 16dp is inside the 100dp box and the
        // input itself gets 84dp.
        RdcTextInput(
            onInputChange = { onFormChange(formState.copy(message = it)) },
            modifier = Modifier
                .fillMaxWidth()
                .height(MESSAGE_HEIGHT_DP.dp)
                .padding(bottom = FIELD_BOTTOM_PADDING_DP.dp)
                .testTag("rent_specials_message_field"),
            value = formState.message,
            placeholder = stringResource(R.string.rent_specials_message_hint),
            maxLines = MESSAGE_MAX_LINES,
        )

        // Submit button
        FilledLoadingButton(
            text = stringResource(R.string.rent_specials_send_button),
            onClick = onSubmit,
            loading = submissionState is RentSpecialsSubmissionState.Submitting,
            enabled = isFormValid(formState),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("rent_specials_submit_button"),
        )

        // Disclaimer
        val disclaimerText = stringResource(R.string.rent_specials_disclaimer)
        // Each pair is a display text and its URL. The list order must follow the order in which
        // the texts appear in the disclaimer string.
        val linkedTexts = listOf(
            stringResource(R.string.rent_specials_realtor_com) to stringResource(R.string.rent_specials_realtor_com_url),
            stringResource(com.belvelix.realtor.rdc.ui.R.string.terms_of_use) to stringResource(com.belvelix.realtor.rdc.ui.R.string.terms_of_use_url),
            stringResource(com.belvelix.realtor.rdc.ui.R.string.privacy_policy) to stringResource(com.belvelix.realtor.rdc.ui.R.string.privacy_policy_url),
        )

        // One style instance is shared by all three link annotations.
        val linkStyles = TextLinkStyles(style = body2BoldUnderlineSpanStyle())
        val annotatedDisclaimer = buildAnnotatedString {
            var cursor = 0
            // Links are matched in list order, each search starting at the cursor, so every link
            // text must appear in the disclaimer after the previous one. A text that only appears
            // earlier, or not at all, stays plain.
            linkedTexts.forEach { (linkText, url) ->
                val start = disclaimerText.indexOf(linkText, cursor)
                // When a text is found, the plain text before it is appended, then the link. For
                // example, with cursor 0 and "Terms of Use" at index 24, characters 0 to 23 are
                // appended plain, then the link, and the cursor moves to 36.
                if (start != -1) {
                    append(disclaimerText.substring(cursor, start))
                    withLink(LinkAnnotation.Url(url, linkStyles)) {
                        append(linkText)
                    }
                    // Only the first match after the cursor is linked. Later repeats of the same
                    // text stay plain.
                    cursor = start + linkText.length
                }
            }
            // Appends whatever follows the last link. If no link text was found, this is the whole
            // disclaimer.
            append(disclaimerText.substring(cursor))
        }

        // The font, size and spacing match body2BoldUnderlineSpanStyle, so plain and linked runs
        // differ only in weight and underline.
        Text(
            text = annotatedDisclaimer,
            modifier = Modifier
                .padding(top = FIELD_BOTTOM_PADDING_DP.dp)
                .testTag("rent_specials_disclaimer_text"),
            fontSize = 12.sp,
            fontFamily = galanoGrotesqueFontFamily,
            letterSpacing = 0.01.em,
            color = text_primary,
        )
    }

    // Date picker calendar
    if (showDatePicker) {
        // This is drawn outside the Column, after the form. The picker's millis are formatted as
        // MM/dd/yyyy in Locale.US, so the month and day order does not depend on the device
        // locale. The calendar opens on the current time, read again on every recomposition.
        DatePickerCalendar(
            actions = DatePickerCalendarActions(
                onDateSelected = { millis ->
                    val formatted = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(millis))
                    onFormChange(formState.copy(moveInDate = formatted))
                    showDatePicker = false
                },
                onDismissRequest = { showDatePicker = false },
                onCancel = { showDatePicker = false },
            ),
            selectedDateMillis = Date().time,
        )
    }
}

/**
 * Returns a [SpanStyle] for disclaimer link spans inside an [androidx.compose.ui.text.AnnotatedString].
 */
private fun body2BoldUnderlineSpanStyle(): SpanStyle = SpanStyle(
    color = text_primary,
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.01.em,
    textDecoration = TextDecoration.Underline,
)

/**
 * Returns `true` when the minimum required fields (full name, email, and move-in date) are filled.
 */
private fun isFormValid(formState: RentSpecialsFormState): Boolean {
    // Phone and message are optional. The field error values are not checked here, so the button
    // can be enabled while an error is shown. Whitespace-only input counts as empty.
    return formState.fullName.isNotBlank() &&
        formState.email.isNotBlank() &&
        formState.moveInDate.isNotBlank()
}

/**
 * The default form state has blank fields, so the preview shows the submit button disabled and the
 * move-in date showing its hint.
 */
@Preview
@Composable
private fun RentSpecialsLeadFormPanePreview() {
    RentSpecialsLeadFormPane(
        formState = RentSpecialsFormState(),
        submissionState = RentSpecialsSubmissionState.Idle,
        onFormChange = {},
        onSubmit = {},
        modifier = Modifier.padding(16.dp),
    )
}
