/*
 * Draws the screen shown after a rental application request is sent. A centered title bar sits
 * above a scrollable column of body text, and the title bar's action icon calls onCloseClick. The
 * isUndefined flag picks between two messages. Every test tag is testTagBase plus a fixed suffix,
 * so a caller can give each instance its own automation prefix.
 */
package com.belvelix.leadform.rentalapplication.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.TitleBar

/**
 * These suffixes are appended to testTagBase; with testTagBase "apply", the title tag becomes
 * "apply_ApplicationRequested_title".
 */
private const val AUTOMATION_ID_APPLICATION_REQUESTED = "_ApplicationRequested"
private const val AUTOMATION_ID_CONFIRMATION = "_Confirmation"
private const val AUTOMATION_ID_ACCEPTS_REQUEST = "_AcceptsRequest"

@Composable
@Preview(showSystemUi = true)
private fun PreviewRentalApplicationConfirmationScreen() {
    // Draws both message variants so the preview covers the default branch and the isUndefined
    // branch.
    RentalApplicationConfirmationScreen()
    RentalApplicationConfirmationScreen(
        isUndefined = true
    )
}
@Composable
fun RentalApplicationConfirmationScreen(
    isUndefined: Boolean = false,
    onCloseClick: () -> Unit = {},
    testTagBase: String = ""
) {
    // The 20dp horizontal padding applies to the whole Scaffold, so the title bar and the body
    // share the same side margins.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 20.dp,
                vertical = 0.dp
            ),
        topBar = {
            TitleBar(
                title = stringResource(id = R.string.application_requested),
                isCenterAligned = true,
                onActionIconClick = onCloseClick,
                testTagBase = "${testTagBase}${AUTOMATION_ID_APPLICATION_REQUESTED}_title",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 18.dp,
                        bottom = 30.dp
                    )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When isUndefined is true, two paragraphs appear: the email confirmation note, then
            // the rental acceptance note. Otherwise a single next-steps message appears.
            if (isUndefined) {
                // The 16dp bottom padding separates this paragraph from the acceptance note below
                // it.
                RdcBody1Text(
                    text = stringResource(id = R.string.sent_confirmation_email),
                    modifier = Modifier.padding(bottom = 16.dp),
                    testTagBase = "${testTagBase}${AUTOMATION_ID_CONFIRMATION}_text"
                )
                RdcBody1Text(
                    text = stringResource(id = R.string.if_property_accepts_request_rental_beast),
                    testTagBase = "${testTagBase}${AUTOMATION_ID_ACCEPTS_REQUEST}_text"
                )
            } else {
                // This uses the same _Confirmation suffix as the first paragraph of the other
                // branch, so either branch exposes its first paragraph under one test tag.
                RdcBody1Text(
                    text = stringResource(id = R.string.property_will_contact_you_about_next_steps),
                    modifier = Modifier.padding(bottom = 4.dp),
                    testTagBase = "${testTagBase}${AUTOMATION_ID_CONFIRMATION}_text"
                )
            }

        }
    }
}
