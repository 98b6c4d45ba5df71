/*
 * Shows the self-guided tour page as a full-screen column: a white title bar, with the web view
 * filling the rest. The title bar's click calls onClose. Test tags on the close button and the web
 * view let UI tests find them. The WebView is created, configured and loaded once, in the
 * AndroidView factory.
 */
package com.dorroro.self_guided_tour.presentation.ui.screen

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dorroro.new_homes.R
import com.belvelix.realtor.common.ui.components.TitleBar

/**
 * The self-guided tour page in a web view, under a title bar whose close button calls [onClose].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SelfGuidedTourWebViewScreen(
    url: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        TitleBar(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 16.dp),
            title = stringResource(id = R.string.self_guided_tour_title),
            onClick = onClose,
            testTag = "self_guided_tour_webview_close"
        )
        // The factory runs only when the view is first created. A different url passed on
        // recomposition is not loaded by this code.
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .testTag("self_guided_tour_webview"),
            factory = { context ->
                WebView(context).apply {
                    // The tour pages are scripted; links open inside this web view.
                    settings.javaScriptEnabled = true
                    // DOM storage enables the page's localStorage and sessionStorage APIs.
                    settings.domStorageEnabled = true
                    webViewClient = WebViewClient()
                    // Loading happens last, after the settings and client are in place, so the
                    // first page already runs with them.
                    loadUrl(url)
                }
            }
        )
    }
}
