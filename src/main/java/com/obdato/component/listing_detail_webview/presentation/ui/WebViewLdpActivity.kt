/*
 * Hosts a web-rendered listing detail screen in Compose and turns the one-off UI events from its
 * view model into native Android actions. onCreate reads the launch data from the intent and
 * finishes as canceled when it is absent. Otherwise it starts collecting view-model events while
 * the activity is at least started, then sets the Compose content. Each event is routed to a
 * browser, a custom tab, a use case or a started activity. Save and hide actions that need login
 * first go through a registration screen, and the view model is called again only when that screen
 * returns RESULT_OK.
 */
package com.obdato.component.listing_detail_webview.presentation.ui

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.registration_gate.presentation.EmailLoginNudgeDisplayer
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.usecase.launchOthers.LaunchFullScreenMapUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.report.NavigateToFeedbackUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.share.ShowShareBottomSheetUseCase
import com.obdato.component.listing_detail_webview.presentation.intent.LdpIntentFactory
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeNavigation
import com.obdato.component.listing_detail_webview.presentation.model.events.WebViewUiEvent
import com.obdato.component.listing_detail_webview.presentation.ui.screen.ListingDetailWebViewScreenInputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.screen.ListingDetailWebViewScreenOutputsImpl
import com.obdato.component.listing_detail_webview.presentation.ui.webview.screen.HWebScreen
import com.obdato.component.listing_detail_webview.presentation.util.openInCustomTab
import com.obdato.component.listing_detail_webview.presentation.util.openInExternalBrowser
import com.obdato.component.listing_detail_webview.presentation.vm.ListingDetailWebViewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebViewLdpActivity : Hilt_WebViewLdpActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and each recreated instance collects the same view model's events.
     */
    private val viewModel: ListingDetailWebViewViewModel by viewModels()

    @Inject
    lateinit var navigateToFeedbackUseCase: NavigateToFeedbackUseCase

    @Inject
    lateinit var emailLoginNudgeDisplayer: EmailLoginNudgeDisplayer

    @Inject
    lateinit var searchConversionEventTracker: SearchConversionEventTracker

    @Inject
    lateinit var eventRepository: IEventRepository

    @Inject
    lateinit var ldpIntentFactory: LdpIntentFactory

    @Inject
    lateinit var launchFullScreenMapUseCase: LaunchFullScreenMapUseCase

    @Inject
    lateinit var showShareBottomSheetUseCase: ShowShareBottomSheetUseCase

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started; launching it later from an event is allowed. On RESULT_OK the view
     * model's save handler runs again now that the login flow has finished. Any other code,
     * including the user backing out, does nothing.
     */
    private val saveListingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> viewModel.onSaveClicked()
            else -> {
                /* No-op */
            }
        }
    }

    /**
     * Same pattern as the save launcher: a RESULT_OK from the login flow replays the hide action
     * on the view model, and every other result is ignored.
     */
    private val hideListingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> viewModel.onHideClicked()
            else -> {
                /* No-op */
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Taken at the very start of creation and handed to the screen inputs, so the measured
        // load time includes intent parsing and content setup.
        val loadStartTimeMs = SystemClock.elapsedRealtime()

        // The safe cast turns both a missing extra and an extra of another type into null. The
        // early return then stops onCreate before any collector, back callback or content is set
        // up.
        val launchData = intent.getSerializableExtra("LAUNCH_DATA") as? WebViewLaunchData
            ?: run {
                finishWithCanceled()
                return
            }

        // A null saved state means a fresh creation rather than a recreation after rotation or
        // process restore, so recreations do not enqueue the nudge again.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                emailLoginNudgeDisplayer.maybeEnqueue()
            }
        }

        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the activity drops below STARTED and resumes
            // on return, so no navigation or activity launch is triggered while the screen is in
            // the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event -> handleWebViewUiEvent(event) }
            }
        }

        // Replaces the default back behaviour: every back press logs the LDP back action with the
        // "webview" label and then closes the activity as canceled, instead of stepping back
        // inside the web content.
        onBackPressedDispatcher.addCallback(this) {
            searchConversionEventTracker.trackLdpBackButton("webview")
            finishWithCanceled()
        }

        setContent {
            HWebScreen(
                inputs = ListingDetailWebViewScreenInputsImpl(
                    launchData = launchData,
                    loadStartTimeMs = loadStartTimeMs,
                ),
                outputs = ListingDetailWebViewScreenOutputsImpl(
                    onDismiss = { finishWithCanceled() },
                ),
            )
        }
        // Edge-to-edge handling is applied to the standard content root, with white passed as the
        // color resource.
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        EdgeToEdgeHelper.applyOnAppCompatActivity(
            this,
            rootView,
            android.R.color.white,
        )
    }

    private fun handleWebViewUiEvent(event: WebViewUiEvent) {
        when (event) {
            is NativeNavigation -> handleNativeNavigation(event)
            is WebViewUiEvent.OpenExternalBrowser -> openInExternalBrowser(event.url)
            is WebViewUiEvent.OpenChromeCustomTab -> openInCustomTab(event.url)
        }
    }

    private fun handleNativeNavigation(action: NativeNavigation) {
        // Events that need launchers, use cases or a result code are handled here. Every other
        // navigation type goes to the intent factory, and when it returns null the event is
        // silently dropped.
        when (action) {
            is NativeNavigation.SaveListingLoginRequired -> launchSaveListingLogin(action)
            is NativeNavigation.HideListingLoginRequired -> launchHideListingLogin(action)
            is NativeNavigation.NavigateToSavedListings -> navigateToSavedListings()
            is NativeNavigation.ShowMapPin -> launchFullScreenMap(action)
            is NativeNavigation.ShareListing -> shareListing()
            is NativeNavigation.NavigateToFeedback -> handleNavigateToFeedback(action)
            else -> ldpIntentFactory.createIntent(action)?.let { startActivity(it) }
        }
    }

    /**
     * Runs on lifecycleScope so the suspending use case is cancelled if the activity is destroyed;
     * the share and feedback handlers below follow the same pattern.
     */
    private fun launchFullScreenMap(action: NativeNavigation.ShowMapPin) {
        lifecycleScope.launch {
            launchFullScreenMapUseCase(
                context = this@WebViewLdpActivity,
                options = null,
                propertyIndex = viewModel.propertyIndex,
                mapLayers = action.mapLayers,
            )
        }
    }

    private fun shareListing() {
        lifecycleScope.launch {
            showShareBottomSheetUseCase(
                activity = this@WebViewLdpActivity,
                propertyIndex = viewModel.propertyIndex,
                trackingDispatcher = viewModel.rootTrackingDispatcher,
            )
        }
    }

    private fun handleNavigateToFeedback(action: NativeNavigation.NavigateToFeedback) {
        lifecycleScope.launch {
            navigateToFeedbackUseCase(this@WebViewLdpActivity, action.propertyIndex)
        }
    }

    private fun launchSaveListingLogin(action: NativeNavigation.SaveListingLoginRequired) {
        // The flag only picks which login screen opens. Both get the same action, property index,
        // entry point and source, and both report back through saveListingLauncher.
        val intent = if (action.isRegistrationGateEnabled) {
            RegistrationGateActivity.createIntent(
                this,
                ActivityActionEnum.LDP_SAVE_LISTING,
                action.propertyIndex,
                SignUpPointOfEntry.SAVE_HOME,
                AuthLaunchSource.LDP_TOP_SECTION,
                null,
            )
        } else {
            RegistrationActivity.createIntent(
                this,
                ActivityActionEnum.LDP_SAVE_LISTING,
                action.propertyIndex,
                SignUpPointOfEntry.SAVE_HOME,
                AuthLaunchSource.LDP_TOP_SECTION,
                false,
            )
        }
        saveListingLauncher.launch(intent)
    }

    /**
     * Hide never consults a registration-gate flag; it always opens the plain registration screen
     * with the hide-specific action and entry point.
     */
    private fun launchHideListingLogin(action: NativeNavigation.HideListingLoginRequired) {
        val intent = RegistrationActivity.createIntent(
            this,
            ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_EMAIL,
            action.propertyIndex,
            SignUpPointOfEntry.HIDE_LISTING,
            AuthLaunchSource.LDP_TOP_SECTION,
            false,
        )
        hideListingLauncher.launch(intent)
    }

    private fun navigateToSavedListings() {
        // Drops the launch-source extra, then sets result code 3, which is neither RESULT_OK (-1)
        // nor RESULT_CANCELED (0), so the caller can tell this exit apart. It also broadcasts a
        // saved-listings navigation event tagged with the SRP location before closing.
        intent.removeExtra("LDP_LAUNCH_PROPERTY_SOURCE")
        setResult(3)
        eventRepository.send(Event(NavigateToSavedListings, ObservationLocation.SRP))
        finish()
    }

    /**
     * Shared exit path for missing launch data, back presses and screen dismissal, so each of them
     * reports RESULT_CANCELED to the caller.
     */
    private fun finishWithCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object
}
