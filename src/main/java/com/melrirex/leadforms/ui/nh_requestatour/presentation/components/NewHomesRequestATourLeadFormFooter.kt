/*
 * Renders the bottom of the tour request form: a submit button, a consent text with tappable
 * links, and a bottom sheet. On click the button wraps the current name, email, phone, message,
 * date and time strings in a NewHomesRequestATourLeadFormData and passes it to
 * actions.onSubmissionClick. Tapped consent items go to privacy, terms or the bottom sheet; any
 * other item string does nothing. The caller owns the sheet's visibility: it passes
 * showBottomSheet in and must update it when onShowBottomSheetChange fires with true on "others"
 * or false on dismiss.
 */
package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormActions
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormData
import com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui.NewHomesRequestTourLeadFormUiState
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.TCPAClickableText
import com.belvelix.realtor.common.ui.components.uimodels.TcpaClickableTextUiModel

/**
 * Each raw string is wrapped in a LeadInputField only when the button is clicked, so the submitted
 * values are the ones from the latest recomposition. isEnabled is passed through to the button
 * unchanged.
 */
@Composable
fun NewHomesRequestATourLeadFormFooter(
    isEnabled: Boolean,
    state: NewHomesRequestTourLeadFormUiState<*>,
    actions: NewHomesRequestATourLeadFormActions,
    nameInput: String,
    emailInput: String,
    phoneInput: String,
    messageInput: String,
    date: String,
    time: String,
    newHomesDefaultTcpa: AnnotatedString,
    newHomesDefaultTcpaAbbreviated: AnnotatedString,
    showBottomSheet: Boolean,
    onShowBottomSheetChange: (Boolean) -> Unit,
    testTagBase: String
) {
    // The spinner shows only when state is the Loading variant; every other state shows a normal
    // button. The test tag is testTagBase plus "_send", so "tour" gives "tour_send".
    FilledLoadingButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        text = stringResource(R.string.U),
        onClick = {
            actions.onSubmissionClick(
                NewHomesRequestATourLeadFormData(
                    name = LeadInputField(nameInput),
                    email = LeadInputField(emailInput),
                    phoneNumber = LeadInputField(phoneInput),
                    message = LeadInputField(messageInput),
                    date = LeadInputField(date),
                    time = LeadInputField(time)
                )
            )
        },
        isLoading = state is NewHomesRequestTourLeadFormUiState.Loading,
        isEnabled = isEnabled,
        testTag = "${testTagBase}_send"
    )

    // tcpa
    TCPAClickableText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        model = TcpaClickableTextUiModel(
            default = newHomesDefaultTcpa,
            abbreviated = newHomesDefaultTcpaAbbreviated,
            testTag = "test_tag"
        ),
        onClick = {
            when (it.item) {
                "Privacy Notice" -> actions.onPrivacyNoticeClick()
                "Terms of Use" -> actions.onTermsOfUseClick()
                "others" -> onShowBottomSheetChange(true)
            }
        }
    )

    // Bottom Sheet
    if (showBottomSheet) {
        // The sheet is composed only while showBottomSheet is true. Dismissing it hides it only
        // after the caller sets its state to false and recomposes.
        NewHomesTCPABottomSheet(
            title = stringResource(R.string.C),
            description = stringResource(R.string.F),
            onDismiss = { onShowBottomSheetChange(false) },
        )
    }
}
