/*
 * The referral url travels only through the fragment arguments set in newInstance, and it is read
 * at the moment continue is tapped. The view model comes from the store, extras and factory that
 * the three producers give, and it supplies the state that Compose collects. Close and continue
 * are plain callbacks into RentalAvailApplicationScreen.
 */
package com.quararo.rentalavailapplication.presentation.ui.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.quararo.rentalavailapplication.presentation.model.RentalAvailApplicationActions
import com.quararo.rentalavailapplication.presentation.vm.RentalAvailApplicationViewModel
import com.quararo.rentalavailapplication.presentation.vm.trackApplicationModalImpression
import com.quararo.rentalavailapplication.presentation.vm.trackContinueClick

/**
 * Full-screen dialog that explains the rental application and, on continue, opens the referral
 * url in the browser.
 */
class RentalAvailApplicationDialogFragment : DialogFragment() {

    private val viewModel: RentalAvailApplicationViewModel by createViewModelLazy(
        RentalAvailApplicationViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelExtrasProducer(null, this),
        ActivityViewModelFactoryProducer(this),
    )

    companion object {
        private const val REFERRAL_URL = "referralUrl"

        @JvmStatic
        fun newInstance(referralUrl: String) =
            RentalAvailApplicationDialogFragment().apply {
                // Kept in arguments, which the framework restores along with the fragment, so the
                // url survives recreation.
                arguments = Bundle().apply { putString(REFERRAL_URL, referralUrl) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the full-screen theme without an
        // action bar takes effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        // Runs only on the first creation, so a rotation or a restore does not count the modal
        // impression again.
        if (savedInstanceState == null) {
            trackApplicationModalImpression()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes of the composition when the view's lifecycle ends, which for a fragment comes
        // before the fragment itself is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // collectAsState recomposes the screen each time uiState emits a new value.
            val state by viewModel.uiState.collectAsState()
            RentalAvailApplicationScreen(
                state = state,
                actions = RentalAvailApplicationActions(
                    onClose = { dismiss() },
                    onContinue = { openReferralUrl() },
                ),
            )
        }
    }

    private fun openReferralUrl() {
        // Tracked before the launch, so the click is counted even when no browser can open the
        // url.
        trackContinueClick()
        // A missing argument or key yields an empty string instead of null.
        val referralUrl = arguments?.getString(REFERRAL_URL).orEmpty()
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(referralUrl)))
            // Reached only after startActivity returns, so when no app handles the url the dialog
            // stays open.
            dismiss()
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here; any other exception from
            // startActivity propagates.
            viewModel.trackLaunchBrowserFailed()
        }
    }
}
