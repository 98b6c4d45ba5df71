/*
 * Draws a centre-aligned Material 3 top app bar with an empty title, a white container and a 5dp
 * shadow, padded for the status bar. Its only content is an optional notification button, and the
 * caller supplies that button's click handler and unread state.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.NotificationIcon
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * The opt-in is required because CenterAlignedTopAppBar and TopAppBarDefaults are marked
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverTopAppBar(
    modifier: Modifier = Modifier,
    notificationButtonModifier: Modifier,
    onNotificationButtonClick: () -> Unit,
    hasUnreadNotifications: Boolean,
    showNotificationButton: Boolean = true,
) {
    // The title slot is left empty on purpose, so the bar shows nothing but the notification
    // action on the right.
    CenterAlignedTopAppBar(
        title = {},
        actions = {
            if (showNotificationButton) {
                // When showNotificationButton is false, the actions slot stays empty and
                // onNotificationButtonClick is never wired to anything.
                IconButton(onClick = onNotificationButtonClick, modifier = notificationButtonModifier) {
                    // The caller's notificationButtonModifier is applied to the IconButton and is
                    // also passed to NotificationIcon, so it affects both the button and the icon.
                    NotificationIcon(hasUnreadNotifications, notificationButtonModifier)
                }
            }
        },
        modifier = modifier.shadow(5.dp),
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = white)
    )
}
