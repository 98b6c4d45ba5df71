/*
 * Draws the bottom area of a question screen: an optional red error line, a full-width continue
 * button and an underlined skip link, stacked and centered. Each part appears only when its flag
 * or text allows it. The two click handlers are passed straight through to the button and the
 * link. Test tags on each part are exposed as resource ids so automated UI tests can find them.
 */
package com.belvelix.realtor.firsttimeuser.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.Red600
import com.belvelix.realtor.usermanagement.R_2

/**
 * UI tests use these tag strings to find the error text, the continue button and the skip link, so
 * changing them breaks those lookups.
 */
private const val ERROR_FIRST_TIME_USER_TEST_TAG = "error_first_time_user_text"
private const val CONTINUE_FIRST_TIME_USER_TEST_TAG = "continue_first_time_user_button"
private const val SKIP_FIRST_TIME_USER_TEST_TAG = "skip_first_time_user_button"

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FtueQuestionFooterComponent(
    errorMessage: String? = null,
    showContinue: Boolean,
    continueText: String?,
    onContinueButtonClick: () -> Unit,
    showSkip: Boolean,
    skipText: String?,
    onSkipButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null, empty or whitespace-only message shows nothing, and the 10dp gap below it is
        // left out as well.
        if (!errorMessage.isNullOrBlank()) {
            RdcCaption1SemiBoldText(
                modifier = Modifier.testTag(ERROR_FIRST_TIME_USER_TEST_TAG),
                text = errorMessage,
                color = Red600,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        if (showContinue) {
            // When continueText is null, the localized default string is used. An empty string is
            // not replaced and gives a button with no label.
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(CONTINUE_FIRST_TIME_USER_TEST_TAG),
                text = continueText ?: stringResource(R_2.string.continue_next_step),
                onClick = onContinueButtonClick,
            )
        }

        // Unlike continue, skip has no default text: the link appears only when the flag is set
        // and the text is non-blank.
        if (showSkip && !skipText.isNullOrBlank()) {
            // This 16dp gap is added even when the continue button is hidden.
            Spacer(modifier = Modifier.height(16.dp))
            RdcBody2SemiBoldText(
                modifier = Modifier.clickable(onClick = onSkipButtonClick).testTag(SKIP_FIRST_TIME_USER_TEST_TAG),
                text = skipText,
                color = Grey1200,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

@Composable
@Preview
fun FtueQuestionFooterComponentPreview() {
    // Preview with the error, the button and the skip link all visible.
    FtueQuestionFooterComponent(
        errorMessage = "Please select one of the options before continuing",
        showContinue = true,
        continueText = "Continue",
        onContinueButtonClick = {},
        showSkip = true,
        skipText = "Skip and see all listings",
        onSkipButtonClick = {}
    )
}
