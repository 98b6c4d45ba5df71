/*
 * Renders a tappable date field: an optional label above a rounded, bordered pill that holds the
 * given text on the left and a calendar icon on the right. The pill only shows the text it is
 * given and reports taps through onClick, so picking and formatting a date is up to the caller.
 */
package com.belvelix.realtor.common.ui.components.dates

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.theme.border_secondary
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.rdc.ui.R

/**
 * modifier applies to the outer column and pillModifier only to the pill row, so any size meant
 * for the pill goes in pillModifier. testTag is a prefix that each child gets with its own suffix,
 * so an empty prefix gives tags like _label.
 */
@Composable
fun DatePickerPill(
    modifier: Modifier = Modifier,
    pillModifier: Modifier = Modifier,
    text: String = "",
    cornerRadius: Dp,
    label: String = "",
    onClick: () -> Unit = {},
    testTag: String = "",
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty label skips both the label text and its 8 dp bottom gap, so the pill sits at
        // the top of the column.
        label.takeIf { it.isNotEmpty() }?.let {
            RdcBody2Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = it,
                color = text_primary,
                testTag = "${testTag}_label"
            )
        }
        // Clip and border share one shape, so the tap area and the outline follow the same
        // corners. The click modifier comes before the padding, so the 16 dp side padding is
        // tappable too.
        Row(
            modifier = pillModifier
                .clip(RoundedCornerShape(cornerRadius))
                .border(border = BorderStroke(width = 1.dp, color = border_secondary), RoundedCornerShape(cornerRadius))
                .xClickableNoFeedback(onClick)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RdcBody1Text(
                text = text,
                textAlign = TextAlign.Center,
                color = text_primary,
                testTag = "${testTag}_text"
            )
            // Takes the width left over after the text and icon, which pushes the icon to the
            // pill's end edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_calender),
                contentDescription = stringResource(id = R.string.calendar_icon),
                alignment = Alignment.Center,
                modifier = Modifier.testTag("${testTag}_calendarIcon")
            )
        }
    }
}

@Preview
@Composable
private fun DatePickerPreview() {
    DatePickerPill(
        modifier = Modifier
            .fillMaxWidth(),
        text = "11-16-2023",
        label = "Desired move-in date",
        cornerRadius = 8.dp,
    )
}
