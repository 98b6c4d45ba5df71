/*
 * Hosts caller content in a Compose Dialog whose window is restyled to have no dim behind it and
 * to draw under the system bars. The default properties turn off the platform width limit so
 * content can span the screen, and the window is adjusted before content() is composed.
 */
package com.belvelix.realtor.common.ui.components.dialog

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Passing other properties replaces this default entirely, so they must keep
 * usePlatformDefaultWidth = false to stay full width.
 */
@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // Remove the dim behind the dialog and let it draw edge to edge
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // If the view's parent is not a DialogWindowProvider, the window keeps its default dim and
        // insets, but content is still shown.
        if (dialogWindowProvider != null) {
            val window = dialogWindowProvider.window
            window.setDimAmount(0f)
            // With decor fitting off, content draws behind the status and navigation bars and must
            // handle insets itself.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        content()
    }
}
