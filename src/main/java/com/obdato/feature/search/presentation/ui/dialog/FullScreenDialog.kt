/*
 * Shows content in a Compose dialog whose window is not dimmed, so the screen behind stays fully
 * visible.
 */
package com.obdato.feature.search.presentation.ui.dialog

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

/**
 * A wrapper of Dialog in order to display dialogs with a
 * transparent background and full screen support
 */
@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // The dialog's view sits under a parent that provides its window; if that cast fails,
        // dimming is left unchanged.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        dialogWindowProvider?.window?.run {
            // A zero dim amount plus the cleared flag leaves the background undarkened.
            setDimAmount(0F)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        content()
    }
}
