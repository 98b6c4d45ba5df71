/*
 * Draws a tappable, rounded, outlined box with centered body text, plus a preview. The caller sets
 * the size and any other styling through the modifier, and the component adds the shape, border,
 * click handling and text.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.theme.border_secondary
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun TextPill(
    modifier: Modifier,
    cornerRadius: Dp,
    text: String = "",
    onClick: () -> Unit = {},
    testTag: String = "",
) {
    // The caller's modifier is applied first, so its size holds for the whole pill. The same
    // RoundedCornerShape(cornerRadius) is used for both the clip and the border, so the outline
    // follows the clipped corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .border(BorderStroke(1.dp, border_secondary), RoundedCornerShape(cornerRadius))
            .xClickableNoFeedback(onClick),
        contentAlignment = Alignment.Center
    ) {
        // The label's test tag is the caller's testTag with "_text" added, so "slot" becomes
        // "slot_text".
        RdcBody2Text(text = text, color = text_primary, testTag = testTag + "_text")
    }
}

@Composable
@Preview(name = "Lead Text Pill", showBackground = true)
fun TextPillPreview() {
    // The 100.dp radius is more than half the 48.dp height, and RoundedCornerShape clamps it, so
    // the ends are fully round.
    TextPill(
        modifier = Modifier
            .width(113.33.dp)
            .height(48.dp), cornerRadius = 100.dp, text = "9:15 a.m."
    )
}
