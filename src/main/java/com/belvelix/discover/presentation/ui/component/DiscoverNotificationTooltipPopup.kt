/*
 * Shows a notification tooltip in a centered Popup, anchored to a point and size given by the
 * caller. The same viewAction callback handles three ways of dismissing it: a dismiss request from
 * the Popup, a tap anywhere in the tooltip's Box, and the tooltip's close button. The Popup stays
 * on screen for as long as this composable is composed, so the caller must stop composing it
 * inside viewAction.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.Popup

import com.belvelix.discover.R
import com.belvelix.realtor.common.ui.components.tooltip.RdcTooltip

@Composable
fun DiscoverNotificationTooltipPopup(
    offset: Offset,
    size: IntSize,
    title: String,
    description: String,
    viewAction: () -> Unit,
) {
    Popup(
        alignment = Alignment.Center,
        onDismissRequest = viewAction::invoke,
        content = {
            AnimatedVisibility(
                visible = true,
                content = {
                    Box(
                        modifier =
                            Modifier.pointerInput(Unit) {
                                // pointerInput(Unit) sets up the tap detector once, because the
                                // key never changes.
                                detectTapGestures(onTap = { viewAction() })
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The float offset is truncated to whole pixels, so an x of 12.7 becomes
                        // 12. Anchor height and width are passed through from the IntSize.
                        RdcTooltip(
                            anchorViewLocation = intArrayOf(offset.x.toInt(), offset.y.toInt()),
                            anchorHeight = size.height,
                            anchorWidth = size.width,
                            iconRes = R.drawable.notification_tooltip_image,
                            tooltipTitle = title,
                            tooltipText = description,
                            onCloseClicked = viewAction,
                        )
                    }
                },
            )
        },
    )
}
