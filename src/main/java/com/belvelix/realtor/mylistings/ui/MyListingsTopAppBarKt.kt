/*
 * Draws the header bar for the listings screen: a fixed-height white row with a heading on the
 * left and a notification bell button on the right, or nothing at all when hidden. The caller
 * supplies the visibility, the notification flag and the click handler, and the bar keeps no state
 * of its own.
 */
@file:JvmName("MyListingsTopAppBarKt")

package com.belvelix.realtor.mylistings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.R
import com.belvelix.realtor.common.ui.components.NotificationIcon
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun MyListingsTopAppBar(
    isVisible: Boolean,
    hasNotifications: Boolean,
    onBellClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
) {
    // When false the composable emits no layout, so the bar takes up no space instead of leaving a
    // blank 64dp gap.
    if (isVisible) {
        // The caller's modifier comes first in the chain, and the fixed width, height, background
        // and padding are added after it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(white)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RdcHeading3Text(stringResource(R.string.my_listings))

            // buttonModifier is applied only to this button, so callers can target the bell apart
            // from the row.
            IconButton(
                onClick = onBellClick,
                modifier = buttonModifier
            ) {
                NotificationIcon(hasNotifications)
            }
        }
    }
}

@Composable
@PreviewLightDark
private fun MyListingsTopAppBarPreview() {
    MyListingsTopAppBar(isVisible = true, hasNotifications = true, onBellClick = {})
}

@Composable
@PreviewLightDark
private fun MyListingsTopAppBarNoBellPreview() {
    // This preview renders empty, because isVisible is false and the bar emits nothing.
    MyListingsTopAppBar(isVisible = false, hasNotifications = false, onBellClick = {})
}
