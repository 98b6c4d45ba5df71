/*
 * Shows a URL in a full-screen dialog that holds a web view and a close button. RmnHoverModalPane
 * opens the Dialog. ModalPaneContent stretches the dialog's window and places a white surface
 * below the status bar. ModalPaneLayout stacks the web view under a top-left close button. The url
 * and headers pass unchanged into WebViewSettings, and onDismiss handles both the back press and
 * the close button.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.rmn_webview.WebViewComponent
import com.belvelix.realtor.common.ui.components.rmn_webview.WebViewSettings

/**
 * Full-screen modal pane that presents [url] in a [Dialog] backed by the shared
 * [WebViewComponent]. The close button invokes [onDismiss].
 */
@Composable
fun RmnHoverModalPane(
    url: String,
    headers: Map<String, String> = emptyMap(),
    onDismiss: () -> Unit,
) {
    // Outside taps are ignored, so only back or the close button dismiss the dialog. Turning off
    // the platform default width lets the content span the whole screen rather than a narrow
    // centred box.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        ModalPaneContent(url = url, headers = headers, onDismiss = onDismiss)
    }
}

@Composable
private fun ModalPaneContent(
    url: String,
    headers: Map<String, String>,
    onDismiss: () -> Unit,
) {
    val dialogView = LocalView.current
    // The resize lambda is remembered per dialog view, so recompositions pass the same instance
    // and a new one is built only when the view changes.
    OneTimeEffect(onRun = remember(dialogView) { { resizeDialogWindow(dialogView) } })

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        color = Color.White,
    ) {
        ModalPaneLayout(url = url, headers = headers, onDismiss = onDismiss)
    }
}

// Stretches the dialog window to full screen and clears its default background.
private fun resizeDialogWindow(view: android.view.View) {
    // The window is reached through the content view's parent. When that parent is not a
    // DialogWindowProvider, the function returns and the window keeps its default size.
    val window = (view.parent as? DialogWindowProvider)?.window ?: return
    window.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
    )
    window.setBackgroundDrawableResource(android.R.color.transparent)
}

@Composable
private fun ModalPaneLayout(
    url: String,
    headers: Map<String, String>,
    onDismiss: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        WebViewComponent(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 48.dp)
                .semantics { testTag = "rmn_hover_modal_pane" },
            webViewSettings = WebViewSettings(initialUrl = url, additionalHeaders = headers),
        )
        // Declared after the web view, so the Box draws it on top.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(12.dp),
            onClicked = onDismiss,
        )
    }
}
