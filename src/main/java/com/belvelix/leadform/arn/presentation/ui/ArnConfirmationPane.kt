/*
 * Compose pane that stacks a heading, a bold subtitle, a markdown body and a dark call-to-action
 * button in one Column. The caller supplies the click handler and an optional modifier. That
 * modifier applies only to the Column, because each child builds its own fresh Modifier. Every
 * element carries a constant from ArnConfirmationTestTags so UI tests can find it. The pane holds
 * no state of its own.
 */
package com.belvelix.leadform.arn.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody1MarkdownText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200

/**
 * These are plain dp counts, converted with .dp where they are used. A top padding of 0 keeps the
 * heading flush with the top of the Column.
 */
private const val TOP_PADDING_MAIN_TITLE = 0
private const val TOP_PADDING_SUBTITLE = 8
private const val TOP_PADDING_BODY = 12
private const val TOP_PADDING_CTA = 16
private const val BOTTOM_PADDING_CTA = 20

@Composable
fun ArnConfirmationPane(
    onGetStartedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        RdcHeading2Text(
            text = stringResource(R.string.arn_confirmation_main_title),
            modifier = Modifier
                .padding(top = TOP_PADDING_MAIN_TITLE.dp),
            color = grey1200,
            testTag = ArnConfirmationTestTags.MAIN_TITLE
        )

        RdcBody1Text(
            text = stringResource(R.string.arn_confirmation_title),
            modifier = Modifier
                .padding(top = TOP_PADDING_SUBTITLE.dp),
            fontWeight = FontWeight.Bold,
            color = grey1200,
            testTag = ArnConfirmationTestTags.SUBTITLE
        )

        RdcBody1MarkdownText(
            text = stringResource(R.string.arn_confirmation_body),
            modifier = Modifier
                .padding(top = TOP_PADDING_BODY.dp),
            testTag = ArnConfirmationTestTags.BODY
        )

        // Because of wrapContentSize, the button sizes to its content instead of stretching. Its
        // padding also supplies the bottom margin for the whole pane.
        GenericButton(
            text = stringResource(R.string.arn_confirmation_cta),
            modifier = Modifier
                .wrapContentSize()
                .padding(top = TOP_PADDING_CTA.dp, bottom = BOTTOM_PADDING_CTA.dp),
            onClick = onGetStartedClick,
            backgroundColor = grey1200,
            textColor = Color.White,
            borderColor = grey1200,
            testTag = ArnConfirmationTestTags.CTA_BUTTON_BASE
        )
    }
}

@Preview
@Composable
private fun ArnConfirmationPanePreview() {
    // Preview with a no-op click handler, since the pane needs no other input.
    ArnConfirmationPane(onGetStartedClick = {})
}
