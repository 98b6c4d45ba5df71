/*
 * Shows a full-width information banner on a subtle status background. It holds an optional
 * leading icon, a text that takes the remaining width, and an optional close button that calls
 * onClose. The icon and text carry test tags, and the outer box exposes those tags as resource ids
 * for UI automation. A preview renders it with an icon, a string resource and the close button.
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.rdc.ui.R

@Composable
fun StatusInfoBar(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    text: UiText,
    showClose: Boolean,
    onClose: () -> Unit = {},
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colorResource(R.color.status_info_subtle))
                .semantics {
                    // Lets UI test tools outside Compose see the testTag values set below as
                    // resource ids.
                    testTagsAsResourceId = true
                },
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconRes != null) {
                // A null content description marks the icon as decorative, so screen readers read
                // only the text.
                Icon(
                    modifier =
                        Modifier
                            .padding(end = 12.dp)
                            .testTag("morpheus_tutorial_badge"),
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = colorResource(R.color.figma_text_primary),
                )
            }
            // Weight 1f gives the text all the width left after the icon and close button, which
            // keeps the button at the far end of the row.
            RdcBody2Text(
                text = text.asString(),
                modifier =
                    Modifier
                        .weight(1f)
                        .testTag("morpheus_tutorial_text"),
                color = colorResource(R.color.slider_black),
            )

            // The button appears only when showClose is true. Since onClose defaults to an empty
            // lambda, a caller that shows the button without passing a handler gets a button that
            // does nothing.
            if (showClose) {
                CloseButton(
                    onClick = onClose,
                )
            }
        }
    }
}

@PreviewHybrid
@Composable
fun StatusInfoBarPreview() {
    StatusInfoBar(
        iconRes = R.drawable.ic_bottom_nav_search_filled,
        text =
            UiText.DynamicText(
                resId = R.string.article,
            ),
        showClose = true,
        onClose = {},
    )
}
