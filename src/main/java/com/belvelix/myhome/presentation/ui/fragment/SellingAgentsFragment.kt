/*
 * Shows the selling-agents screen as a full-screen dialog whose content is drawn with Compose from
 * a shared AgentProfileContainer. The activity-scoped RCSAgentsViewModel supplies the listing and
 * agent-profile data. It also receives the back and close requests, and each event it emits
 * dismisses the dialog. In onCreateView the container must be created before the model and click
 * handlers are bound to it, and only then is the ComposeView that reads it built. Clicks go to
 * SellingAgentsViewModel for navigation to a lead form or confirmation, and to
 * RCSTrackingEventViewModel for tracking.
 */
package com.belvelix.myhome.presentation.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belvelix.leadform.realchoiceselling.presentation.viewmodel.RCSTrackingEventViewModel
import com.belvelix.myhome.R
import com.belvelix.myhome.presentation.model.states.RCSAgentsNavigationState
import com.belvelix.myhome.presentation.vm.RCSAgentsViewModel
import com.belvelix.myhome.presentation.vm.SellingAgentsViewModel
import com.belvelix.myhome.ui.AgentWrapper
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileContainer
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.designsystems.InfoBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SellingAgentsFragment : Hilt_SellingAgentsFragment() {

    /**
     * Activity-scoped, so this instance is shared with the host activity, while the two view
     * models below belong to this fragment alone.
     */
    private val rcsAgentsViewModel: RCSAgentsViewModel by activityViewModels()
    private val sellingAgentsViewModel: SellingAgentsViewModel by viewModels()
    private val rcsTrackingEventViewModel: RCSTrackingEventViewModel by viewModels()
    /**
     * Assigned at the start of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agentProfileContainer: AgentProfileContainer

    // Dismisses this dialog whenever the shared view model signals it
    private fun collectFragmentDismissal() {
        // Launched in the fragment's lifecycleScope, not the view's, so collection runs until the
        // fragment is destroyed, and every emission dismisses regardless of its value.
        lifecycleScope.launch {
            rcsAgentsViewModel.getEvents().collect {
                this@SellingAgentsFragment.dismiss()
            }
        }
    }

    private fun initAgentProfileContainer() {
        agentProfileContainer = AgentProfileContainer(requireContext())
    }

    private fun configureDialogWindow(dialog: Dialog) {
        // With no window there is nothing to size, so layout and edge-to-edge setup are skipped.
        val window = dialog.window ?: return
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Passing false lets content draw behind the system bars; onStart later applies the bar
        // colour through EdgeToEdgeHelper.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    private fun showInfoBottomSheet(accessibilityId: String) {
        InfoBottomSheetDialogFragment.newInstance(
            getString(R.string.selling_agents_info_title),
            getString(R.string.selling_agents_info_description),
        ).show(childFragmentManager, "INFO_FRAGMENT")
    }

    private fun setInfoButtonClickListener() {
        agentProfileContainer.infoButtonClick = { accessibilityId ->
            showInfoBottomSheet(accessibilityId)
        }
    }

    private fun bindAgentProfileModel() {
        // When the model is null, nothing is assigned and no trace call is made, but the Veterans
        // United card binding below still runs.
        rcsAgentsViewModel.getAgentProfileOnPdpModel()?.let { model ->
            agentProfileContainer.model = model
            // A non-empty agent list means the data is ready, so the load trace stops; an empty
            // list starts it instead.
            if (model.agents.isNotEmpty())
                sellingAgentsViewModel.stopLoadPerformanceTrace()
            else
                sellingAgentsViewModel.startLoadPerformanceTrace()
        }
        bindSellersVeteransUnitedCard()
    }

    private fun bindSellersVeteransUnitedCard() {
        val listingDetail = rcsAgentsViewModel.listingDetailModel
        // Both flags must be true; a null listing makes both comparisons false, so the method
        // returns early and the card stays unset.
        val isVeteransUnitedEnabled = listingDetail?.isSellersVeteransUnitedEligible == true
                && listingDetail?.isSellersRCSVeteransUnitedEnabled == true
        if (!isVeteransUnitedEnabled) return
        agentProfileContainer.isSellersVeteransUnitedEligible = true
        // The location and profile are read when the card is clicked, not at binding time; a null
        // suggested location sends neither the navigation nor the click event.
        val veteransUnitedClickAction: () -> Unit = {
            rcsAgentsViewModel.getSuggestedLocation()?.let { suggestion ->
                sellingAgentsViewModel.navigateToLeadFormOrConfirmation(
                    rcsAgentsViewModel.listingDetailModel,
                    rcsAgentsViewModel.getAgentProfileOnPdpModel(),
                    isVeteransUnitedLeadForm = true,
                    suggestedLocation = suggestion
                )
                sellingAgentsViewModel.sendVeteransUnitedClickEvent(rcsAgentsViewModel.getAgentProfileOnPdpModel())
            }
        }
        agentProfileContainer.sellersVeteransUnitedAgentsCardModel =
            rcsAgentsViewModel.createVeteransUnitedCardModel(onContinueClicked = veteransUnitedClickAction, context = requireContext())
    }

    private fun setViewProposalClickListener() {
        // Navigation happens only when a suggested location exists, but the proposal tracking
        // event is sent on every click.
        agentProfileContainer.viewProposalButtonClick = { agentName, position, agentsNumber, homesSoldNearby, agentPhotoUrl, hasInverseLogo ->
            rcsAgentsViewModel.getSuggestedLocation()?.let {
                sellingAgentsViewModel.navigateToLeadFormOrConfirmation(
                    rcsAgentsViewModel.listingDetailModel,
                    rcsAgentsViewModel.getAgentProfileOnPdpModel(),
                    agentName,
                    position,
                    agentsNumber,
                    homesSoldNearby,
                    agentPhotoUrl,
                    hasInverseLogo,
                    suggestedLocation = it
                )
            }
            rcsTrackingEventViewModel.prepareOnAgentProposalClickRCS(
                position,
                agentsNumber,
                rcsAgentsViewModel.getAgentProfileOnPdpModel()
            )
        }
    }

    private fun createComposeView(): ComposeView =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, tying it to
            // this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AgentWrapper(
                    agentProfileContainer = agentProfileContainer,
                    navigationIconClick = {
                        rcsAgentsViewModel.navigateTo(
                            navigationState = RCSAgentsNavigationState.DismissSellingAgents()
                        )
                    }
                )
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        val dialog = ComponentDialog(requireContext(), theme)
        // Back presses do not dismiss here; they pass a "native_back" dismiss request to the
        // shared view model, and the callback is removed with this fragment's lifecycle.
        dialog.onBackPressedDispatcher.addCallback(this) {
            rcsAgentsViewModel.navigateTo(RCSAgentsNavigationState.DismissSellingAgents("native_back"))
        }
        configureDialogWindow(dialog)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires again whenever the fragment is recreated.
        rcsTrackingEventViewModel.sendOnAgentProfilesModalAppears()
        collectFragmentDismissal()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: binding and listener setup write into the container, and the
        // ComposeView reads it.
        initAgentProfileContainer()
        bindAgentProfileModel()
        setInfoButtonClickListener()
        setViewProposalClickListener()
        return createComposeView()
    }

    override fun onStart() {
        super.onStart()
        // Called in onStart, when the view exists and the dialog is being shown.
        EdgeToEdgeHelper.applyOnDialogFragment(this, view, R.color.selling_agents_system_bar)
    }

    /**
     * Adds an instance the FragmentManager builds from the class, with null arguments and the tag
     * "SellingAgentsFragment"; an IllegalStateException from commit is logged, not thrown to the
     * caller.
     */
    fun show(fragmentManager: FragmentManager) {
        try {
            fragmentManager.beginTransaction()
                .add(
                    SellingAgentsFragment::class.java,
                    null,
                    "SellingAgentsFragment"
                )
                .commit()
        } catch (e: IllegalStateException) {
            RealtorLog.e("SellingAgentsFragment", "IllegalStateException", e)
        }
    }

    companion object {
        fun newInstance(): SellingAgentsFragment {
            return SellingAgentsFragment()
        }
    }
}
