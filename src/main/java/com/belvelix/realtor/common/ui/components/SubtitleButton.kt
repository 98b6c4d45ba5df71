/*
 * Builds a full-row navigation button that stacks a main line of text over a grey subtitle and
 * ends with an arrow icon, plus a preview of it. The button has square corners, the theme's
 * primary color as content color, and 20 by 16 dp padding, and it forwards clicks to the caller.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.rdc.ui.R

/**
 * @param [testTag] test tag of the button
 * @param [mainTestTag] test tag of the main text
 * @param [subTestTag] test tag of the sub text
 */
@Composable
fun SubtitleButton(
    modifier: Modifier = Modifier,
    mainText: String,
    subText: String,
    onClick: () -> Unit,
    testTag: String,
    mainTestTag: String = "",
    subTestTag: String = "",
) =
    TextButton(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        shape = RoundedCornerShape(0.dp),
        colors =
            ButtonDefaults.textButtonColors().copy(contentColor = MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
    ) {
        // The two text lines stack vertically inside the button's horizontal content row.
        Column {
            RdcBody1Text(mainText, modifier = Modifier.testTag(mainTestTag))
            // The subtitle is given grey700 explicitly, so it stands apart from the main text.
            RdcBody2Text(subText, modifier = Modifier.testTag(subTestTag), color = grey700)
        }

        // Weight works here because the TextButton content is a RowScope; the spacer takes the
        // leftover width, pushing the arrow to the trailing edge.
        Spacer(modifier = Modifier.weight(1f))

        // A null content description marks the arrow as decorative to accessibility services.
        Icon(painterResource(id = R.drawable.ic_arrow), null)
    }

@Preview
@Composable
fun UnnamedButtonComponentPreview() =
    Surface {
        // Only the required arguments are passed, so both text test tags keep their defaults.
        SubtitleButton(
            modifier = Modifier.fillMaxWidth(),
            mainText = "Purchase",
            subText = "Sales History, Buying Tips, more",
            onClick = {},
            testTag = "",
        )
    }
