/*
 * Shows a white, full-width screen that asks the user to turn on notifications. A centered image,
 * heading and description sit above a footer pinned to the bottom, which holds a continue button
 * and a skip button. The buttons only forward clicks to onFirstAction and onSecondAction, which
 * default to no-ops, so the caller decides what each does. Test tags, together with
 * testTagsAsResourceId, expose each element to UI tests as a resource id.
 */
package com.obdato.feature.ftue.presentation.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.presentation.ui.component.FtueQuestionFooterComponent

/**
 * The opt-in is required because testTagsAsResourceId is experimental Compose API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NotificationPrimerScreen(
    modifier: Modifier = Modifier,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    // A Box lets the centered column and the bottom footer be aligned independently in the same
    // space, and the 40 dp horizontal padding applies to both.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = White)
            .padding(horizontal = 40.dp)
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.push_primer_get_notified),
                contentDescription = null,
                modifier = Modifier.testTag("pushPrimer_getNotified_image")
            )

            // Leaves 32 dp between the image and the heading.
            Spacer(modifier = Modifier.size(32.dp))

            RdcHeading2Text(
                text = stringResource(R.string.push_primer_title),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .testTag("pushPrimer_getNotified_title")
            )

            // Only 4 dp separates the heading from the description, so they read as one block.
            Spacer(modifier = Modifier.size(4.dp))

            RdcBody2Text(
                text = stringResource(R.string.push_primer_description),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .testTag("pushPrimer_getNotified_description")
            )

        }

        // Continue is wired to onFirstAction and skip to onSecondAction, and both buttons are
        // always shown and enabled.
        FtueQuestionFooterComponent(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            showContinueButton = true,
            continueButtonText = stringResource(R.string.push_primer_primary_action),
            onContinueButtonClick = onFirstAction,
            isSkipEnabled = true,
            skipButtonText = stringResource(R.string.push_primer_secondary_action),
            onSkipButtonClick = onSecondAction
        )

    }
}
