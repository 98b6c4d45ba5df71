/*
 * Shows the fly-around web page in the library's WebViewActivity and adds analytics through a
 * Hilt-supplied view model. It tracks an open event when a page finishes loading, an error event
 * on load errors and a close event on destroy. Each event is tagged with the modal trigger taken
 * from the intent. The companion open builds the intent, points it at this class and adds that
 * trigger. After the activity has been paused, each resume reloads the url extra from a blank
 * page.
 */
package com.obdato.functional.search_business.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelix.androidlib.util.FlyAroundUtils
import com.belvelix.androidlib.webview.WebViewActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.search_business.presentation.viewmodel.FlyAroundWebViewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Instrumented
class FlyAroundWebViewActivity : Hilt_FlyAroundWebViewActivity() {

    private val flyAroundViewModel: FlyAroundWebViewViewModel by viewModels()

    /**
     * This is null when the intent has no trigger extra. Then open and close tracking are skipped,
     * but error tracking still runs with a null trigger.
     */
    private var modalTrigger: String? = null
    /**
     * This is set on every pause and never cleared, so every resume after the first pause reloads
     * the page.
     */
    private var paused = false

    override fun initViews() {
        super.initViews()
        val webView = findViewById<WebView>(com.obdato.android.lib.R.id.web_view)

        // Adjust the web view's constraint layout params
        val params = webView?.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            // goneTopMargin only applies when the view this one is constrained to on top is GONE.
            // Zero removes the gap in that case.
            params.goneTopMargin = 0
            // The params are assigned back so the changed margin is applied to the view.
            webView?.layoutParams = params
        }

        webView?.settings?.apply {
            // Don't use the cache, always load from the network
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        modalTrigger = intent.getStringExtra("fly_around_modal_trigger")

        // Override the WebViewClient to add page finish tracking
        findViewById<WebView>(com.obdato.android.lib.R.id.web_view).webViewClient = FlyAroundWebClient()
    }

    override fun onDestroy() {
        // Track close event
        modalTrigger?.let {
            // Tracked first, while the view model and trigger are still available and before the
            // WebView is torn down.
            flyAroundViewModel.trackClose(it)
        }

        // Clean up WebView resources
        findViewById<WebView>(com.obdato.android.lib.R.id.web_view)?.apply {
            // Blanking the page before clearing cache and history and calling destroy stops the
            // current content from running during teardown.
            loadUrl("about:blank")
            clearCache(true)
            clearHistory()
            removeAllViews()
            destroy()
        }

        super.onDestroy()
    }

    override fun onPause() {
        paused = true
        super.onPause()
        findViewById<WebView>(com.obdato.android.lib.R.id.web_view)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(com.obdato.android.lib.R.id.web_view)?.onResume()
        if (paused) {
            val url = intent.getStringExtra("url")
            if (url != null) {
                val webView = findViewById<WebView>(com.obdato.android.lib.R.id.web_view)
                // Loading blank first and running setUpWebView again gives a fresh load of the url
                // instead of continuing the old page.
                webView?.loadUrl("about:blank")
                viewModel?.setUpWebView(null, webView!!)
                webView?.loadUrl(url)
            }
        }
    }

    private inner class FlyAroundWebClient : MyWebClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // This runs after every finished load, so open can be tracked more than once per
            // activity, for example again after a resume reload.
            notifyPageFinished()
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            notifyPageError(errorCode, description, failingUrl)
        }
    }

    private fun notifyPageFinished() {
        // Track open event once page finishes loading
        modalTrigger?.let {
            flyAroundViewModel.trackOpen(it)
        }
    }

    private fun notifyPageError(
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Track error event
        flyAroundViewModel.trackError(
            errorCode = errorCode,
            description = description,
            failingUrl = failingUrl,
            modalTrigger = modalTrigger
        )
    }

    companion object {
        /**
         * Opens the FlyAroundWebViewActivity for the given property ID and page referrer.
         */
        fun open(context: Context, propertyId: String, pageReferrer: String, modalTrigger: String) {
            // The page address comes from the property ID and the page referrer.
            val url = FlyAroundUtils.buildFlyAroundUrl(propertyId, pageReferrer)
            val intent: Intent = WebViewActivity.createIntent(
                context.packageName,
                url,
                true,
                arrayOf(FlyAroundUtils.createFlyAroundWebViewParams()),
                "Fly Around"
            )

            // Without this, the intent would start whatever component createIntent set, and none
            // of this class's tracking would run.
            intent.setClassName(context.packageName, FlyAroundWebViewActivity::class.java.name)
            // The key must match the one read in onCreate, or no events would carry a trigger.
            intent.putExtra("fly_around_modal_trigger", modalTrigger)
            intent.putExtra("use_immersive_fly_around", true)

            context.startActivity(intent)
        }
    }
}
