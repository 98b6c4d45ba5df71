/*
 * Shows the screen that confirms a rental application was requested: a Scaffold puts a title bar
 * with a back arrow above a scrollable column of confirmation text. The caller supplies whether an
 * email was sent, which picks the message, and a close callback that the title bar's back arrow
 * fires. Every test tag is built by appending a fixed suffix directly to the single testTag
 * parameter.
 */
package com.quararo.rentalapplication.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.TitleBar
import com.belvelix.realtor.common.ui.components.theme.White

/**
 * Tags are appended with no separator, so the default testTag gives the title tag
 * "rental_applications_confirmation_lead_formapplications_ldp_leadForm_top_title".
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RentalApplicationConfirmationScreen(
    isEmailSent: Boolean = false,
    onClose: () -> Unit = {},
    testTag: String = "rental_applications_confirmation_lead_form"
) {
    // testTagsAsResourceId exposes the tags below as resource ids to UI automation. The 20dp
    // horizontal padding sits on the Scaffold, so it insets both the title bar and the content.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(White)
            .padding(horizontal = 20.dp)
            .semantics { testTagsAsResourceId = true },
        topBar = {
            TitleBarContent(onClose, testTag)
        },
        content = { paddingValues ->
            ConfirmationContent(
                isEmailSent,
                testTag,
                testTag + "applications_ldp_leadForm_confirmation_text_1",
                paddingValues
            )
        }
    )
}

/**
 * The back arrow invokes onClose rather than any navigation of its own.
 */
@Composable
private fun TitleBarContent(onClose: () -> Unit, testTag: String) {
    TitleBar(
        modifier = Modifier
            .background(White)
            .fillMaxWidth()
            .padding(top = 18.dp, bottom = 30.dp),
        title = stringResource(R.string.application_requested),
        showBackArrow = true,
        onClick = onClose,
        testTag = testTag + "applications_ldp_leadForm_top_title"
    )
}

@Composable
private fun ConfirmationContent(
    isEmailSent: Boolean,
    testTag: String,
    messageTestTag: String,
    paddingValues: PaddingValues
) {
    // The Scaffold's paddingValues are applied first, so the text starts below the title bar
    // instead of under it.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .background(White)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When an email was sent, two texts appear: the email notice, tagged text_0, then the
        // follow-up message.
        if (isEmailSent) {
            RdcBody1Text(
                stringResource(id = R.string.sent_confirmation_email),
                modifier = Modifier.padding(bottom = 16.dp),
                testTag = testTag + "applications_ldp_leadForm_confirmation_text_0"
            )
            // This follow-up text and the single text in the else branch both use messageTestTag
            // (the text_1 suffix), so tests find the main message under the same tag in either
            // case.
            RdcBody1Text(stringResource(id = R.string.if_property_accepts_request_rental_beast), testTag = messageTestTag)
        } else {
            RdcBody1Text(
                stringResource(id = R.string.property_will_contact_you_about_next_steps), 
                modifier = Modifier.padding(bottom = 4.dp),
                testTag = messageTestTag
            )
        }
    }
}
