/*
 * Routes an incoming listing-detail intent to either the native or the web-view listing screen,
 * then closes itself. onCreate draws a black overlay, starts a delayed spinner job, and in a
 * second coroutine asks the RMN experience use case and, if needed, the view-type use case which
 * screen to open. Both launch helpers go through startTargetActivity, which marks navigation as
 * begun, copies the original intent into a new explicit one and finishes this activity. The
 * navigating flag and loadingState are shared between the spinner job and the routing coroutine,
 * so the spinner stays hidden once navigation or a routing failure has begun.
 */
package com.obdato.component.listing_detail_webview.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetLdpViewTypeUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HybridLdpActivity : Hilt_HybridLdpActivity() {
    /**
     * Holds the delayed spinner job, not the routing work; it is cancelled by beginNavigation and
     * onDestroy.
     */
    private var routingJob: Job? = null
    /**
     * Set once navigation starts; the spinner job checks it so it never switches the spinner on
     * afterward.
     */
    private var navigating = false
    /**
     * Compose state read inside setContent, so each change redraws the overlay.
     */
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)
    private val isLoading: Boolean
        get() = loadingState.value

    @Inject
    lateinit var ldpViewTypeUseCase: GetLdpViewTypeUseCase
    @Inject
    lateinit var rmnExperienceUseCase: RMNExperienceUseCase

    @Composable
    private fun LoadingOverlay(loading: Boolean) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            if (loading) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }

    private fun launchNativeLdp(originalIntent: Intent) {
        startTargetActivity(
            originalIntent = originalIntent,
            targetActivity = NativeLdpActivity::class.java,
        )
    }

    /**
     * Copies the extras (an empty bundle if there are none), data and action into an explicit
     * intent. FORWARD_RESULT makes the target return its result to whoever started this activity.
     * finish runs in finally, so this activity closes whether startActivity succeeds or throws; a
     * failure is only logged.
     */
    private fun startTargetActivity(originalIntent: Intent, targetActivity: Class<*>) {
        beginNavigation()
        try {
            Intent(this, targetActivity).apply {
                putExtras(originalIntent.extras ?: Bundle())
                data = originalIntent.data
                action = originalIntent.action
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }.also(::startActivity)
        } catch (e: Exception) {
            RealtorLog.logException(
                ex = e,
                action = Action.HYBRID_LDP_START_ACTIVITY_ERROR,
                group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW,
                message = "HybridLdpActivity: startActivity failed for ${targetActivity.simpleName}",
            )
        } finally {
            finish()
        }
    }

    private fun launchWebViewLdp(originalIntent: Intent) {
        startTargetActivity(
            originalIntent = originalIntent,
            targetActivity = WebViewLdpActivity::class.java,
        )
    }

    /**
     * Stops the pending spinner job and hides any spinner already showing, so the target opens
     * without the overlay spinning.
     */
    private fun beginNavigation() {
        navigating = true
        routingJob?.cancel()
        setLoading(false)
    }

    private fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back only closes this activity; no target screen is opened.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        setContent {
            LoadingOverlay(isLoading)
        }

        val view = window.decorView.findViewById<View>(android.R.id.content)
        EdgeToEdgeHelper.applyOnAppCompatActivity(
            activity = this,
            rootView = view,
            backgroundColor = android.R.color.transparent,
        )

        // Shows the spinner only if routing takes longer than a short delay
        routingJob =
            lifecycleScope.launch {
                // If routing finishes in 100 ms, this job is cancelled before the delay ends and
                // no spinner shows. If it takes 400 ms, the spinner shows from 250 ms until
                // beginNavigation runs.
                delay(250)
                if (!navigating) setLoading(true)
            }

        lifecycleScope.launch {
            try {
                val rmn = rmnExperienceUseCase(true).first()

                // A post-connected RMN state sends the user to the native screen and skips
                // view-type resolution.
                if (rmn.postConnected) {
                    launchNativeLdp(intent)
                    return@launch
                }

                val webViewTypeParams = WebViewTypeParams(intent)
                // first() takes only the first emission; a null result means there is no web-view
                // launch data.
                val webviewLaunchData = ldpViewTypeUseCase.resolveViewType(webViewTypeParams).first()

                if (webviewLaunchData != null) {
                    // The launch data is put on this activity's own intent so startTargetActivity
                    // copies it along with the other extras.
                    intent.putExtra("LAUNCH_DATA", webviewLaunchData)
                    launchWebViewLdp(intent)
                } else {
                    launchNativeLdp(intent)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                beginNavigation() // stop overlay + cancel spinner
                RealtorLog.logException(
                    ex = e,
                    action = Action.HYBRID_LDP_ROUTING_ERROR,
                    group = DevAnalyticGroup.LISTING_DETAIL_WEBVIEW,
                    message = "HybridLdpActivity: routing failed",
                )
            } finally {
                // Also closes the activity on the error path, where no target screen was started.
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancels the spinner job explicitly; the routing coroutine is tied to lifecycleScope.
        routingJob?.cancel()
        super.onDestroy()
    }

    companion object
}
