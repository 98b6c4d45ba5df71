/*
 * Builds a one-line privacy notice as a row of three text pieces. The row holds a leading caption,
 * a tappable privacy notice link, and a closing period drawn in the link color. The pieces are
 * centered vertically and packed from the start.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.rdc.ui.R

@Preview
@Composable
private fun PreviewPrivacyText() {
    PrivacyNoticeText()
}

@Composable
fun PrivacyNoticeText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    textColor: Color = grey900,
    linkColor: Color = text_primary,
    testTag: String = "",
) {
    // The test tag goes on the whole row rather than on the link, so a test finds the notice as a
    // unit.
    Row(
        modifier = modifier.testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RdcCaption1Text(stringResource(R.string.by_sending_a_request_capitalized),
            color = textColor)
        // Only this middle piece receives onClick, which by default does nothing. The 2.dp start
        // padding keeps a small gap after the caption.
        RdcCaption3TextLink(stringResource(R.string.privacy_notice_text_capitalized),
            Modifier.padding(start = 2.dp).xClickableNoFeedback(onClick),
            color = linkColor)
        // The period takes linkColor without an underline, so it matches the link visually but
        // does not react to taps.
        RdcCaption3TextLinkNoUnderline(stringResource(R.string.period), color = linkColor)
    }
}
