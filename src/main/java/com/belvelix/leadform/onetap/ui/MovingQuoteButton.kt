/*
 * Draws a full-width, rounded grey-outlined row that calls the moving-quote callback of the given
 * OneTapActions when tapped. The row starts from screenPadding(), adds vertical spacing and a test
 * tag, then lays out a label that fills the width and a small chevron at the end.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcCaption2SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.grey500

/**
 * Test tag on the row, so UI automation can find and tap the button.
 */
private const val AUTOMATION_GET_MOVING_QUOTE_ID = "one_tap_lead_form_get_moving_quote_button"

@Composable
fun MovingQuoteButton(oneTapActions: OneTapActions) {
    // Modifier order matters: the 16/32 dp padding sits outside the border, the 12 dp padding
    // inside it, and clickable comes before that padding, so taps on it register too.
    Row(
        modifier = screenPadding()
            .fillMaxWidth()
            .testTag(AUTOMATION_GET_MOVING_QUOTE_ID)
            .padding(top = 16.dp, bottom = 32.dp)
            .drawBehind {
                // Sizes are turned into pixels inside the draw scope, so the 1 dp stroke and 8 dp
                // corners keep the same look on any screen density.
                drawRoundRect(
                    color = grey500,
                    cornerRadius = CornerRadius(8.dp.toPx()),
                    style = Stroke(width = 1.dp.toPx())
                )
            }
            .clickable { oneTapActions.onMovingQuoteClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the 20 dp chevron leaves over, which pushes the
        // chevron to the right edge.
        RdcCaption2SemiBoldText(
            text = stringResource(id = R.string.moving_quote_dialog_title_sentence_case),
            modifier = Modifier.weight(1f)
        )
        // The chevron's content description uses the plain title string, while the visible label
        // uses the sentence-case one.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right_grey600_48dp),
            contentDescription = stringResource(id = R.string.moving_quote_dialog_title),
            modifier = Modifier.size(20.dp)
        )
    }
}
