/*
 * Renders a full-width prompt that asks the user to turn on notifications. An icon, a centered
 * title, a subtitle and a confirm button are stacked in a centered column, and an underlined skip
 * link is pinned to the bottom of the same Box. The caller supplies all text and the icon, and
 * both clicks are reported only through the two callbacks, which default to no-ops, so the screen
 * holds no state of its own.
 */
package com.belvelix.realtor.firsttimeuser.ui.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.usermanagement.R_2

/**
 * Because the root sets testTagsAsResourceId, these tags surface as resource IDs that UI test
 * tools outside Compose can match, so renaming one breaks any test that looks it up.
 */
private const val PUSH_PRIMER_ICON_TEST_TAG = "pushPrimer_getNotified_image"
private const val PUSH_PRIMER_TITLE_TEST_TAG = "pushPrimer_getNotified_title"
private const val PUSH_PRIMER_DESCRIPTION_TEST_TAG = "pushPrimer_getNotified_description"
private const val PUSH_PRIMER_GET_NOTIFICATIONS_TEST_TAG = "pushPrimer_getNotifications_button"
private const val PUSH_PRIMER_SKIP_NOTIFICATIONS_TEST_TAG = "pushPrimer_skipNotifications_button"

@Preview(showBackground = true)
@Composable
fun NotificationPrimerPreview() {
    NotificationPrimerScreen(
        icon = R_2.drawable.spot_property_notification,
        title = "Turn on notifications?",
        subtitle = "Get notified when new homes hit the market and if the homes you like change their status",
        notifyMeText = "Yes, notify me",
        skipNotifyText = "Not now"
    )
}

/**
 * The icon is loaded with ImageVector.vectorResource, so it must be a vector drawable resource and
 * not a bitmap.
 */
@Composable
fun NotificationPrimerScreen(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    notifyMeText: String,
    skipNotifyText: String,
    modifier: Modifier = Modifier,
    onNotifyMeClick: () -> Unit = {},
    onSkipNotifyClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(white)
            .padding(horizontal = 40.dp).semantics(mergeDescendants = false) {
                // Set on the root, this flag applies to every descendant's test tag.
                // mergeDescendants = false keeps each child a separate semantics node, so each tag
                // stays individually findable.
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.Center
    ) {
        // The column and the skip link are both direct Box children and are laid out
        // independently. On a short container the bottom-aligned link can overlap the centered
        // column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // A null contentDescription marks the image as decorative, so screen readers skip it
            // and the title carries the meaning.
            Image(
                modifier = Modifier.testTag(PUSH_PRIMER_ICON_TEST_TAG),
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(32.dp))
            RdcHeading2Text(
                modifier = Modifier.testTag(PUSH_PRIMER_TITLE_TEST_TAG),
                text = title,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
            RdcBody2Text(
                modifier = Modifier.testTag(PUSH_PRIMER_DESCRIPTION_TEST_TAG),
                text = subtitle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The button's height is fixed at 48dp, and its width is left to the component.
            OutlineButton(
                onClick = onNotifyMeClick,
                text = notifyMeText,
                buttonColor = buttonPrimary,
                textColor = white,
                modifier = Modifier
                    .height(48.dp)
                    .testTag(tag = PUSH_PRIMER_GET_NOTIFICATIONS_TEST_TAG)
            )
        }

        // Modifier order matters here: the 16dp bottom padding is applied before clickable, so it
        // sits outside the tappable area and only the text itself responds to taps.
        RdcBody2SemiBoldText(
            text = skipNotifyText,
            style = TextStyle(
                textDecoration = TextDecoration.Underline
            ),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
                .clickable { onSkipNotifyClick() }
                .testTag(tag = PUSH_PRIMER_SKIP_NOTIFICATIONS_TEST_TAG)
        )
    }
}
