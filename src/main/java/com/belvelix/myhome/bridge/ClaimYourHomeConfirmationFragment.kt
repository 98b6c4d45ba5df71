/*
 * Shows a dialog that asks the user to confirm claiming a home, drawn as a Compose screen that
 * starts in a loading state and is replaced with the property details once the activity-scoped
 * search view model emits a successful fetch. onCreateView reads the arguments, starts collecting
 * uiState, triggers the property load and impression tracking, then builds the ComposeView.
 * Confirming publishes "success" once the view model reports the claim; close and cancel reset the
 * claim bridge and publish "cancelled". Every exit goes through safeDismiss. When opened from
 * FTUE, the actions also push a screen state to the shared view model.
 */
package com.belvelix.myhome.bridge

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.myhome.R
import com.belvelix.myhome.ui.ClaimHomeConfirmationScreen
import com.belvelix.myhome.viewmodel.PropertyFetchState
import com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.ftue.ShareViewModel
import com.obdato.functional.ftue.sealed.ShowSearchActionsScreenState
import javax.inject.Inject
import kotlinx.coroutines.launch

class ClaimYourHomeConfirmationFragment : Hilt_ClaimYourHomeConfirmationFragment() {

    @Inject
    lateinit var settings: ISettings

    private lateinit var composeView: ComposeView

    /**
     * Both view models are scoped to the host activity, so state pushed here is seen by the
     * activity and its other fragments.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()
    private val searchViewModel: SearchActivityMyHomeViewModel by activityViewModels()

    /**
     * Set in onCreate from the arguments and overwritten in readArguments on the FTUE path.
     */
    private var initialSuggestion: LocationSuggestion? = null
    private var fromFtue: Boolean = false
    private var sellSelectedFromFtue: Boolean = false

    lateinit var locationSuggestion: LocationSuggestion

    companion object {
        fun newInstance() = ClaimYourHomeConfirmationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getSerializable("locationSuggestion")?.let {
            initialSuggestion = it as LocationSuggestion
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Collection is launched before composeView is assigned, but its block only runs once the
        // lifecycle reaches STARTED, after onCreateView has returned, so composeView is set by
        // then.
        observeData()
        readArguments()
        searchViewModel.loadPropertyDetail()
        searchViewModel.trackClaimModalImpression()

        composeView = showClaimYourHomeUI()
        return composeView
    }

    private fun observeData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole composition; any state other than Success falls
                // to the loading branch.
                searchViewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is PropertyFetchState.Success -> {
                            composeView.setContent {
                                ClaimHomeConfirmationScreen(
                                    {
                                        val context = requireContext()
                                        // The success callback publishes "success" and dismisses
                                        // with state loss allowed. The FTUE close state below is
                                        // sent right after this call, not inside the callback, so
                                        // it does not wait for the claim to finish.
                                        searchViewModel.handleClaimSuccess(
                                            onHomeClaimedSuccessfully = {
                                                publishResult(result = "success")
                                                safeDismiss { dismissAllowingStateLoss() }
                                            },
                                            sessionId = searchViewModel.getSessionId(context)
                                        )

                                        if (fromFtue) {
                                            shareViewModel.updateState(
                                                showSearchActionsScreenState = ShowSearchActionsScreenState.CloseSearchScreen
                                            )
                                        }
                                    },
                                    { onCloseClick() },
                                    {
                                        // The skip click is tracked only on the FTUE path.
                                        if (fromFtue) searchViewModel.trackClaimSkipClick()
                                        onCancelClick()
                                    },
                                    uiState.propertyInfo
                                )
                            }
                        }

                        else -> {
                            // While loading, the confirm action does nothing; close and cancel
                            // still work.
                            composeView.setContent {
                                ClaimHomeConfirmationScreen(
                                    { },
                                    { onCloseClick() },
                                    { onCancelClick() },
                                    isLoading = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Edge-to-edge is applied in onStart, when the view exists and the dialog window is shown.
        view?.let {
            EdgeToEdgeHelper.applyOnDialogFragment(this, it, R.color.dialog_system_bar_color)
        }
    }

    /**
     * Close differs from cancel: under FTUE it sends CancelSearchScreen rather than
     * CloseSearchScreen, and outside FTUE it leaves the search screen open. Both publish
     * "cancelled".
     */
    private fun onCloseClick() {
        if (fromFtue) {
            shareViewModel.updateState(
                showSearchActionsScreenState = ShowSearchActionsScreenState.CancelSearchScreen
            )
        }
        searchViewModel.resetClaimHomeBridge()
        publishResult(result = "cancelled")
        safeDismiss()
    }

    /**
     * Outside FTUE the search screen is closed directly through the search view model, not through
     * the shared state.
     */
    private fun onCancelClick() {
        if (fromFtue) {
            shareViewModel.updateState(
                showSearchActionsScreenState = ShowSearchActionsScreenState.CloseSearchScreen
            )
        } else {
            searchViewModel.closeSearchScreen()
        }

        searchViewModel.resetClaimHomeBridge()
        publishResult(result = "cancelled")
        safeDismiss()
    }

    private fun readArguments() {
        // Inside apply, this is the nullable arguments bundle, so with no arguments both flags end
        // up false and the FTUE block is skipped.
        arguments.apply {
            fromFtue = this?.getBoolean("isFromFtue") ?: false
            sellSelectedFromFtue = this?.getBoolean("isSellSelectedFromFtue") ?: false
            if (fromFtue) {
                // API 33 and later use the typed getSerializable; older versions use a soft cast.
                // A missing or mismatched value becomes an empty LocationSuggestion, so
                // initialSuggestion is never null on this path and the let below always runs.
                initialSuggestion = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this?.getSerializable("locationSuggestion", LocationSuggestion::class.java)
                } else {
                    this?.getSerializable("locationSuggestion") as? LocationSuggestion
                }) ?: LocationSuggestion()

                searchViewModel.setFromFtue(fromFtue)
                searchViewModel.setSellSelected(sellSelectedFromFtue)

                // Pre-select the location if provided
                initialSuggestion?.let { suggestion ->
                    searchViewModel.onLocationSuggestionSelected(suggestion = suggestion)
                }
                shareViewModel.updateState(
                    showSearchActionsScreenState = ShowSearchActionsScreenState.UpdateToolbar,
                )
            }
        }
    }

    private fun showClaimYourHomeUI() = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val view = LocalView.current

            // Light system bar icons are set only when the view's context is itself an Activity;
            // any other context skips this.
            val window = (view.context as? Activity)?.window
            if (window != null) {
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
                WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = true
            }

            // A placeholder loading screen shown until the uiState collector replaces the content.
            ClaimHomeConfirmationScreen(
                { },
                { onCloseClick() },
                { onCancelClick() },
                isLoading = true
            )
        }
    }

    /**
     * The lookup uses the same tag that show() passes. If no fragment with that tag is found, the
     * search screen is closed instead of dismissing. An IllegalStateException, for example from
     * parentFragmentManager when the fragment is detached, is logged and the activity is finished.
     */
    private fun safeDismiss(dismissFun: () -> Unit = { dismiss() }) {
        try {
            val isDialogVisible =
                parentFragmentManager.findFragmentByTag("ClaimYourHomeConfirmationFragment") != null
            if (isDialogVisible) {
                dismissFun()
            } else {
                searchViewModel.closeSearchScreen()
            }
        } catch (exception: IllegalStateException) {
            RealtorLog.e(
                "ClaimYourHomeConfirmationFragment",
                "IllegalStateExceptionOnDismiss",
                exception
            )
            activity?.finish()
        }
    }

    private fun publishResult(result: String) {
        // When claim home is not available, no result is set and listeners on the request key
        // receive nothing.
        if (searchViewModel.isClaimHomeAvailable) {
            setFragmentResult(
                "claimConfirmationRequestKey",
                bundleOf("result" to result)
            )
        }
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            // executePendingTransactions adds the fragment at once, so the tag lookup in
            // safeDismiss can find it. If the transaction fails with IllegalStateException, it is
            // only logged and the dialog is not shown.
            show(fragmentManager, "ClaimYourHomeConfirmationFragment")
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            RealtorLog.e(
                "ClaimYourHomeConfirmationFragment",
                "IllegalStateException",
                e
            )
        }
    }
}
