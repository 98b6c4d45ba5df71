/*
 * Shows a rental's fees and terms in a dialog fragment whose content is drawn with Compose.
 * newInstance puts the listing alias, property id, tab index, unit id and floor-plan flag into the
 * arguments and keeps an optional lead-form callback in a field. onCreate reads those arguments
 * and sends a LoadData event to the view model, or dismisses when the alias or property id is
 * missing. onCreateView sends an impression event and renders the pane from the view model's
 * state. It routes the pane's contact, tab, unit and back actions to analytics, the callback, the
 * view model and dismiss.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowFeesAndTermsScreenOutputsImpl
import com.quararo.rentalzillowfeesandterms.presentation.model.events.RentalsZillowFeesAndTermsUiEvent
import com.quararo.rentalzillowfeesandterms.presentation.ui.screen.RentalsZillowFeesAndTermsPane
import com.quararo.rentalzillowfeesandterms.presentation.vm.RentalsZillowFeesAndTermsViewModel
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsEmailClickAnalyticsUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSubpageModalImpressionAnalyticUseCase
import com.obdato.android.lib.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RentalsZillowFeesAndTermsDialogFragment : Hilt_RentalsZillowFeesAndTermsDialogFragment() {

    /**
     * Scoped to this fragment through viewModels(); it receives LoadData in onCreate and supplies
     * uiState to the composition.
     */
    private val viewModel: RentalsZillowFeesAndTermsViewModel by viewModels()

    @Inject
    lateinit var subpageModalImpressionAnalyticUseCase: SendRentalFeesTermsSubpageModalImpressionAnalyticUseCase

    @Inject
    lateinit var emailClickAnalyticsUseCase: SendRentalFeesTermsEmailClickAnalyticsUseCase

    /**
     * Set only by newInstance; when it is null, a contact click still sends analytics but no lead
     * form is shown.
     */
    private var leadFormCallback: RentalFeesTermsLeadFormCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called here rather than in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.RealtorCustomThemeLight)
        // Runs before any view exists, so loading may already be under way when the composition
        // first collects uiState.
        handleArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Defaults to false when the bundle or the key is absent.
            val fromFloorPlan = arguments?.getBoolean(ARG_FROM_FLOOR_PLAN) ?: false
            // Sent on every onCreateView call, so a recreated view sends the impression again.
            subpageModalImpressionAnalyticUseCase(fromFloorPlan)
            setContent {
                // Collection only happens while the lifecycle is at least STARTED.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // remember keeps one outputs object across recompositions, so the pane receives
                // the same lambdas each time.
                val composeOutputs = remember {
                    RentalsZillowFeesAndTermsScreenOutputsImpl(
                        onContactClick = {
                            emailClickAnalyticsUseCase()
                            leadFormCallback?.showLeadFormCard(this@RentalsZillowFeesAndTermsDialogFragment)
                        },
                        onTabSelected = { index ->
                            viewModel.selectTab(index)
                        },
                        onUnitSelected = { unit ->
                            viewModel.selectUnit(unit)
                        },
                        onBackClick = {
                            dismiss()
                        }
                    )
                }

                RentalsZillowFeesAndTermsPane(
                    inputs = uiState,
                    outputs = composeOutputs
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called in onStart because the dialog's window exists by then.
        EdgeToEdgeHelper.applyOnDialogFragment(this, backgroundColor = R.color.white)
    }

    private fun setLeadFormCallback(callback: RentalFeesTermsLeadFormCallback?) {
        this.leadFormCallback = callback
    }

    private fun handleArguments(arguments: Bundle?) {
        val listingAlias = arguments?.getString(ARG_LISTING_ALIAS)
        val propertyId = arguments?.getString(ARG_PROPERTY_ID)
        // getInt already returns 0 for a missing key; the ?: 0 covers a null bundle.
        val selectedTabIndex = arguments?.getInt(ARG_SELECTED_TAB_INDEX) ?: 0
        val selectedUnitId = arguments?.getString(ARG_SELECTED_UNIT_ID)

        // Only these two values are required; a null selectedUnitId is passed through unchanged.
        if (listingAlias != null && propertyId != null) {
            viewModel.onEvent(
                RentalsZillowFeesAndTermsUiEvent.LoadData(
                    listingAlias = listingAlias,
                    propertyId = propertyId,
                    selectedTabIndex = selectedTabIndex,
                    selectedUnitId = selectedUnitId
                )
            )
        } else {
            // Closes the dialog without loading, for example when the bundle itself is null.
            dismiss()
        }
    }

    companion object {

        private const val ARG_LISTING_ALIAS = "listing_alias"
        private const val ARG_PROPERTY_ID = "property_id"
        private const val ARG_SELECTED_TAB_INDEX = "selected_tab_index"
        private const val ARG_SELECTED_UNIT_ID = "selected_unit_id"
        private const val ARG_FROM_FLOOR_PLAN = "from_floor_plan"

        fun newInstance(
            listingAlias: String,
            propertyId: String,
            selectedTabIndex: Int = 0,
            selectedUnitId: String? = null,
            fromFloorPlan: Boolean = false,
            callback: RentalFeesTermsLeadFormCallback? = null
        ): RentalsZillowFeesAndTermsDialogFragment {
            return RentalsZillowFeesAndTermsDialogFragment().apply {
                val bundle = bundleOf(
                    ARG_LISTING_ALIAS to listingAlias,
                    ARG_PROPERTY_ID to propertyId,
                    ARG_SELECTED_TAB_INDEX to selectedTabIndex,
                    ARG_SELECTED_UNIT_ID to selectedUnitId,
                    ARG_FROM_FLOOR_PLAN to fromFloorPlan
                )
                // Only the bundled values live in the arguments; the callback is held in a plain
                // field.
                arguments = bundle
                setLeadFormCallback(callback)
            }
        }

        /**
         * The caller implements this to show the lead form; it receives this fragment so it can
         * act on the open dialog.
         */
        interface RentalFeesTermsLeadFormCallback {
            fun showLeadFormCard(dialogFragment: RentalsZillowFeesAndTermsDialogFragment)
        }
    }
}
