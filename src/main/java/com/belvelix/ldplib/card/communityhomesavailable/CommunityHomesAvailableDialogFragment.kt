/*
 * Shows a full-screen dialog that lists a community's available homes, drawn with Compose from the
 * view model's UI state. The host should call setViewChildren before the view is created;
 * onCreateView then hands it to the view model, which later opens the current listing. Tapping a
 * home builds an intent with the injected use case, starts the native listing activity and
 * dismisses the dialog. The back action dismisses directly, and the contact action opens the
 * current listing through the view children, then dismisses.
 */
package com.belvelix.ldplib.card.communityhomesavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.belvelix.ldplib.LdpContract.ViewChildren
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.communityhomesavailable.vm.CommunityHomesAvailableViewModel
import com.belvelix.ldplib.compose.presentation.homes_available.CommunityHomesAvailableDialogScreen
import com.belvelix.ldplib.compose.presentation.homes_available.model.CommunityHomesAvailableDialogEntryPointModel
import com.belvelix.ldplib.domain.usecase.cdp.GetLdpIntentForCommunityHomeAvailableUseCase
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.obdato.functional.cdp.model.HomeAvailableUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommunityHomesAvailableDialogFragment : Hilt_CommunityHomesAvailableDialogFragment() {
    /**
     * Scoped to this fragment, so it outlives configuration changes while the viewChildren field
     * below does not.
     */
    private val viewModel: CommunityHomesAvailableViewModel by viewModels()

    private var viewChildren: ViewChildren? = null

    @Inject
    lateinit var intentForCommunityHomeAvailableUseCase: GetLdpIntentForCommunityHomeAvailableUseCase

    /**
     * Only takes effect if called before onCreateView, because that is the one place the value is
     * copied into the view model.
     */
    fun setViewChildren(viewChildren: ViewChildren?) {
        this.viewChildren = viewChildren
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Assigns only when non-null, so a recreated fragment whose field is null keeps the value
        // the view model already holds.
        viewChildren?.let { viewModel.viewChildren = it }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                renderDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, by which point the dialog and its window exist for the edge-to-edge
        // settings to act on.
        EdgeToEdgeHelper.applyOnDialogFragment(
            dialogFragment = this,
            lightStatusBar = null,
            statusBarColor = R.color.status_bar_color,
        )
    }

    @Composable
    private fun renderDialog() {
        // Recomposes on each new uiState, so a model that later becomes null closes the dialog.
        val uiState by viewModel.uiState.collectAsState()
        val model = uiState.model

        // Nothing to show without a model, so close the dialog.
        if (model == null) {
            // Called from composition; return skips drawing an empty surface.
            dismiss()
            return
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = white,
        ) {
            renderContent(model = model)
        }
    }

    @Composable
    private fun renderContent(
        model: CommunityHomesAvailableDialogEntryPointModel,
    ) {
        CommunityHomesAvailableDialogScreen(
            title = model.title,
            homes = model.homes,
            onBack = ::dismissDialog,
            onHomeClick = ::onHomeClicked,
            onContactBuilder = ::onCurrentListingClicked,
        )
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun onHomeClicked(home: HomeAvailableUiModel) {
        launchNativeLdp(home = home)
    }

    private fun onCurrentListingClicked() {
        openCurrentListing()
    }

    private fun openCurrentListing() {
        // Both values come from the same listing model; isCommunity falls back to false when the
        // view children or model are missing.
        val currentModel = viewModel.viewChildren?.getListingDetailModel()
        val sourceId = currentModel?.propertyIndex
        val isCommunity = viewModel.viewChildren?.getListingDetailModel()?.isCommunity ?: false

        viewModel.viewChildren?.apply {
            // With no property index nothing opens, yet the dialog still closes below.
            if (sourceId != null) {
                openListing(
                    sourceId,
                    isCommunity,
                )
            }
        }

        dismiss()
    }

    private fun launchNativeLdp(home: HomeAvailableUiModel) {
        val nativeLdpIntent =
            intentForCommunityHomeAvailableUseCase.getLdpIntentForCommunityHomeAvailable(
                home = home,
            )
        // Names the target activity explicitly, overriding any component the use case set.
        nativeLdpIntent.setClassName(
            requireContext(),
            "com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity",
        )
        // Starts from the fragment's context, then dismisses so returning skips this dialog.
        requireContext().startActivity(nativeLdpIntent)
        dismiss()
    }

    companion object {
        fun newInstance(
            title: String,
            homes: List<HomeAvailableUiModel>,
        ): CommunityHomesAvailableDialogFragment =
            CommunityHomesAvailableDialogFragment().apply {
                // The model must be a type bundleOf accepts, such as Parcelable or Serializable,
                // or this throws IllegalArgumentException at creation.
                arguments =
                    bundleOf(
                        "arg_community_homes_available_model" to
                            CommunityHomesAvailableDialogEntryPointModel(
                                title = title,
                                homes = homes,
                            ),
                    )
            }
    }
}
