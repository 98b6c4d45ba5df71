/*
 * Compose footer for a questionnaire step that stacks an optional error message, an optional
 * continue button and a skip link in a centered column. The error line appears only for non-blank
 * text, and the button appears only when showContinueButton is true. The skip link always takes up
 * space, and disabling skip only hides it and stops its clicks so the layout does not shift. Test
 * tags in this footer are exposed as resource ids for UI automation.
 */
package com.obdato.feature.ftue.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.error_red
import com.obdato.feature.ftue.R

@Composable
fun FtueQuestionFooterComponent(
  modifier: Modifier = Modifier,
  errorText: String? = null,
  showContinueButton: Boolean,
  continueButtonText: String?,
  continueButtonWidth: Dp? = null,
  onContinueButtonClick: () -> Unit,
  isSkipEnabled: Boolean,
  skipButtonText: String? = null,
  onSkipButtonClick: () -> Unit,
  showBorder: Boolean = false
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .then(
        if (showBorder) {
          Modifier.border(
            BorderStroke(
              0.5.dp,
              MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
            )
          )
        } else {
          Modifier
        }
      )
      .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp)
      .semantics {
        // Lets automation tools such as UiAutomator see the testTag values below as resource ids.
        testTagsAsResourceId = true
      },
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    // Null, empty or whitespace-only text hides both the message and its 12dp spacer.
    if (!errorText.isNullOrBlank()) {
      RdcCaption1SemiBoldText(
        errorText,
        Modifier.testTag("error_first_time_user_text"),
        color = error_red,
        fontSize = 14.sp
      )
      Spacer(modifier = Modifier.height(12.dp))
    }
    if (showContinueButton) {
      // A given width is only a minimum, so longer labels can still widen the button. Without one,
      // the button spans the full width.
      val widthModifier = if (continueButtonWidth != null) {
        Modifier.widthIn(min = continueButtonWidth)
      } else {
        Modifier.fillMaxWidth()
      }
      FilledButton(
        continueButtonText ?: stringResource(R.string.continue_text),
        onContinueButtonClick,
        widthModifier
          .testTag("continue_first_time_user_button"),
        backgroundColor = buttonPrimary
      )
    }
    // This spacer stays even when the continue button is hidden, keeping the skip link 16dp below
    // the content above.
    Spacer(modifier = Modifier.height(16.dp))
    RdcBody2SemiBoldText(
      skipButtonText ?: "",
      Modifier
        .defaultMinSize(minHeight = 20.dp)
        .alpha(if (isSkipEnabled) 1f else 0f)
        .clickable(enabled = isSkipEnabled, onClick = { onSkipButtonClick() })
        .testTag("skip_first_time_user_button"),
      color = black_secondary
    )
  }
}
