/*
 * Lays out the feed's top header, with a welcome title on the left and a notifications icon button
 * on the right, kept apart by SpaceBetween and centred vertically. The title is a string resource
 * from the section model. It is resolved through a Context that defaults to the composition's
 * local one but can be passed in instead. The same resource also becomes the title's accessibility
 * description, and the title and the button each carry a fixed test tag for UI tests. The icon
 * content and the click handler are split out into private helpers.
 */
package com.obdato.foryou.presentation.ui.components

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.foryou.presentation.model.state.ForYouSection

@Composable
fun WelcomeHeaderSection(
    modifier: Modifier = Modifier,
    welcomeHeaderSection: ForYouSection.WelcomeHeaderSection,
    context: Context = LocalContext.current
) {
    Row(
        modifier = modifier
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is a resource ID, so it is turned into text before display. An ID that does
        // not resolve makes getString throw.
        val title = context.getString(welcomeHeaderSection.title)
        // The fixed 318dp width reserves the title's slot, and wrapContentSize lets the text
        // measure at its natural size and sit centred inside that slot.
        RdcHeading2Text(
            text = title,
            modifier = Modifier
                .width(318.dp)
                .wrapContentSize()
                .semantics(mergeDescendants = false) {
                    setWelcomeHeaderSemantics(context, welcomeHeaderSection, this)
                },
            color = white,
            testTag = "rmn_feed_welcome_header"
        )

        IconButton(
            onClick = { onNotificationsClick() },
            modifier = Modifier.testTag("rmn_feed_notifications_button"),
            content = { notificationIconLambda() }
        )
    }
}

private fun setWelcomeHeaderSemantics(
    context: Context,
    headerSection: ForYouSection.WelcomeHeaderSection,
    semanticsPropertyReceiver: SemanticsPropertyReceiver
) {
    // This sets the description to the resolved title string, so screen readers announce the same
    // words shown on screen.
    semanticsPropertyReceiver.contentDescription = context.getString(headerSection.title)
}

private fun onNotificationsClick() {
}

@Composable
private fun notificationIconLambda() {
    // The icon carries its own description, so the button is announced as "Notifications".
    Icon(
        imageVector = Icons.Default.Notifications,
        contentDescription = "Notifications",
        tint = white
    )
}
