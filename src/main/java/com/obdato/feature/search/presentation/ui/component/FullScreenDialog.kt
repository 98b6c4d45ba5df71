/*
 * Wraps Compose's Dialog so content can span the full width by default, with
 * usePlatformDefaultWidth off, and removes the dimming the window normally draws behind the
 * dialog.
 */
package com.obdato.feature.search.presentation.ui.component

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The as? cast yields null when the view's parent is not a DialogWindowProvider. In that
        // case the dimming stays, but the content still renders.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // Remove the dimming behind the dialog window
        if (dialogWindowProvider != null) {
            // The dim amount is set to zero and FLAG_DIM_BEHIND is cleared, so no dimming is drawn
            // behind the dialog.
            dialogWindowProvider.window.setDimAmount(0f)
            dialogWindowProvider.window.clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
        }
        content()
    }
}
