/*
 * Draws a text link followed by an icon in a centered row that reacts to taps on its whole area.
 * The caller's modifier receives the click handling, and each child gets a test tag made from the
 * shared prefix.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R

/**
 * Appended to testTagPrefix, so a prefix of "faq" tags the text "faq_link" and the icon
 * "faq_button".
 */
private const val AUTOMATION_ID_LINK = "_link"
private const val AUTOMATION_ID_BUTTON = "_button"

@Composable
fun LinkButton(
    text: String,
    modifier: Modifier = Modifier,
    iconPlace: Int = R.drawable.ic_link,
    onClick: () -> Unit = {},
    testTagPrefix: String = "",
) {
    // A remembered interaction source and a null indication make the row clickable without a
    // visual press effect.
    Row(
        modifier =
            modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RdcBody2TextLink(
            text = text,
            modifier =
                Modifier
                    .padding(vertical = 3.dp)
                    .testTag(testTagPrefix + AUTOMATION_ID_LINK),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The icon's accessibility label comes from a string resource and stays the same for any
        // drawable passed in iconPlace.
        Icon(
            painter = painterResource(id = iconPlace),
            contentDescription =
                stringResource(
                    R.string.link_icon_description,
                ),
            modifier = Modifier.testTag(testTagPrefix + AUTOMATION_ID_BUTTON),
        )
    }
}

/**
 * Preview passes the default link drawable explicitly and keeps the no-op click handler.
 */
@Preview
@Composable
private fun LinkButtonPreview() {
    LinkButton("Link button", Modifier.padding(20.dp), R.drawable.ic_link)
}
