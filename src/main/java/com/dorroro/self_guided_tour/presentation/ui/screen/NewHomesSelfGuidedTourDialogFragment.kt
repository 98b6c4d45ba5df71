/*
 * Shows a self-guided tour form for a new-homes listing as a dialog, then a web view of the tour,
 * and after that closes, optionally a "might also like" screen. newInstance writes the arguments;
 * parseArguments reads them back into initialization data that seeds the view model once. The
 * Compose screen drives the flow through its retry and success callbacks. Success opens the web
 * view as a child dialog, whose close result arrives through a listener on the child fragment
 * manager. On close this fragment posts its own result to its parent and dismisses itself.
 */
package com.dorroro.self_guided_tour.presentation.ui.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.dorroro.new_homes.R
import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourInitializationData
import com.dorroro.self_guided_tour.helper.sendLeadFormImpression
import com.dorroro.self_guided_tour.presentation.model.NewHomesSelfGuidedTourLeadFormUiState
import com.dorroro.self_guided_tour.presentation.vm.NewHomesSelfGuidedTourViewModel
import com.melrirex.leadforms.ui.R as LeadFormsR
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.activity.MightAlsoLikeActivity
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewHomesSelfGuidedTourDialogFragment : Hilt_NewHomesSelfGuidedTourDialogFragment() {

    /**
     * Scoped to this fragment, so the same instance and its state outlive view recreation and
     * configuration changes.
     */
    private val viewModel: NewHomesSelfGuidedTourViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SelfGuidedTourDialogTheme)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs only while the view model is new, so a recreated view keeps the retained view
        // model's state and does not track the impression again; after process death it runs anew.
        if (!viewModel.isInitialized) {
            initializeTour()
        }
        // Registered on every view creation. A new registration for the same key replaces the
        // earlier one, so one close runs onWebViewClosed once.
        registerWebViewListener()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it goes away with
            // the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // testTagsAsResourceId exposes Compose test tags as resource ids to UI automation
                // tools.
                Surface(
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    color = white
                ) {
                    // Retry closes this dialog; success hands over to showWebView.
                    NewHomesSelfGuidedTourScreen(
                        viewModel = viewModel,
                        onRetryClick = { dismiss() },
                        onSuccess = { showWebView() }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applies edge-to-edge system bar colouring in onStart, after the dialog's window exists.
        view?.let {
            EdgeToEdgeHelper.applyOnDialogFragment(this, it, R.color.self_guided_tour_system_bar)
        }
    }

    private fun initializeTour() {
        // Null means there were no arguments or no usable PROPERTY_INDEX. The dialog then closes
        // and the view model stays uninitialized, with no impression sent; onCreateView still
        // returns its view.
        val initData = parseArguments(arguments) ?: run {
            dismiss()
            return
        }
        viewModel.initialize(initData)
        // Impression failures are logged and swallowed, so tracking cannot stop the dialog from
        // opening.
        try {
            sendLeadFormImpression()
        } catch (e: Exception) {
            RealtorLog.logException(e, Action.NEW_HOMES_SGT_LEAD_FORM_IMPRESSION, DevAnalyticGroup.NEW_HOMES)
        }
    }

    private fun showWebView() {
        // Without a tour URL there is nothing to show, so close the dialog instead.
        val uiState = viewModel.uiState.value
        if (uiState.data.tourUrl.isEmpty()) {
            dismiss()
        } else {
            // Shown on the child fragment manager so that its close result reaches the listener
            // set up in registerWebViewListener.
            SelfGuidedTourWebViewDialogFragment.newInstance(uiState.data.tourUrl)
                .show(childFragmentManager, "SelfGuidedTourWebView")
        }
    }

    private fun registerWebViewListener() {
        childFragmentManager.setFragmentResultListener(
            "self_guided_tour_webview_closed",
            this
        ) { _, _ -> onWebViewClosed() }
    }

    private fun onWebViewClosed() {
        // Reads the state once, at close time. Only SubmittedWithYmal opens the might-also-like
        // activity; every other state goes straight to notifying the parent.
        when (val uiState = viewModel.uiState.value) {
            is NewHomesSelfGuidedTourLeadFormUiState.SubmittedWithYmal -> {
                openMightAlsoLike(uiState.leadSubmissionModel, uiState.mightAlsoLikeResults)
            }
            else -> { /* No YMAL to show; just notify parent and dismiss */ }
        }
        // Sent on every close, with or without YMAL results.
        setFragmentResult(
            "sgt_lead_form_webview_closed",
            bundleOf("sgt_webview_dismissed" to true)
        )
        // Dismissed after the activity launch, which uses the host activity rather than this
        // fragment.
        dismiss()
    }

    private fun openMightAlsoLike(
        leadSubmissionModel: LeadSubmissionModel,
        ymalResults: List<*>
    ) {
        // filterIsInstance keeps only MightAlsoLikeListingModel entries, so the list passed on can
        // be shorter than ymalResults.
        MightAlsoLikeActivity.startActivityForResult(
            requireActivity(),
            LdpLaunchSource.LDP,
            MightAlsoLikeActivity.LeadSource.OTHER,
            "ldp:lead-cta-email",
            PageName.LDP,
            leadSubmissionModel,
            ymalResults.filterIsInstance<MightAlsoLikeListingModel>(),
            1000
        )
    }

    // The typed getSerializable overload is only available from API 33.
    @Suppress("DEPRECATION")
    private fun parseArguments(arguments: Bundle?): NewHomesSelfGuidedTourInitializationData? = arguments?.let {
        // The string values fall back to "" when missing or of another type. For a bundle holding
        // only a PROPERTY_INDEX, this gives empty tourType, tourUrl and address.
        val tourType =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("TOUR_TYPE", String::class.java)
            } else {
                it.getSerializable("TOUR_TYPE") as? String
            }) ?: ""
        val tourUrl =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("TOUR_URL", String::class.java)
            } else {
                it.getSerializable("TOUR_URL") as? String
            }) ?: ""
        // PROPERTY_INDEX is the only required value; without it the whole parse returns null.
        val propertyIndex =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("PROPERTY_INDEX", PropertyIndex::class.java)
            } else {
                it.getSerializable("PROPERTY_INDEX") as? PropertyIndex
            }) ?: return null
        val addressLine =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ADDRESS_LINE", String::class.java)
            } else {
                it.getSerializable("ADDRESS_LINE") as? String
            }) ?: ""
        // Left nullable, with no fallback.
        val leadFormCardModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("LEAD_FORM_CARD_MODEL", LeadFormCardModel::class.java)
            } else {
                it.getSerializable("LEAD_FORM_CARD_MODEL") as? LeadFormCardModel
            }
        // defaultMessage is the address formatted into a string resource.
        val addressTitle = buildAddressTitle(addressLine)
        NewHomesSelfGuidedTourInitializationData(
            tourType = tourType,
            tourUrl = tourUrl,
            propertyIndex = propertyIndex,
            address = addressLine,
            leadFormCardModel = leadFormCardModel,
            defaultMessage = addressTitle
        )
    }

    /**
     * Returns "" when the fragment has no context.
     */
    private fun buildAddressTitle(addressLine: String) =
        context?.getString(LeadFormsR.string.lead_form_address_title, addressLine) ?: ""

    companion object {
        fun newInstance(
            tourType: String,
            tourUrl: String,
            propertyIndex: PropertyIndex?,
            address: String,
            leadFormCardModel: LeadFormCardModel?
        ) = NewHomesSelfGuidedTourDialogFragment().apply {
            // newInstance also stores a null propertyIndex. parseArguments then reads it as
            // missing, and the dialog dismisses itself.
            arguments = Bundle().apply {
                putSerializable("TOUR_TYPE", tourType)
                putSerializable("TOUR_URL", tourUrl)
                putSerializable("PROPERTY_INDEX", propertyIndex)
                putSerializable("ADDRESS_LINE", address)
                putSerializable("LEAD_FORM_CARD_MODEL", leadFormCardModel)
            }
        }
    }
}
