/*
 * Shows the rental moving lead form in a dialog whose content is drawn with Compose. Callers use
 * show, which packs the source screen and moving date into the fragment arguments. onCreateView
 * reads them back, seeds the activity-scoped view model through loadDefaultValues and builds a
 * ComposeView. The form's callbacks go to that view model, except closing, which dismisses the
 * dialog.
 */
package com.quararo.rentalmovinglead.presentation.ui.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.quararo.rentalmovinglead.R
import com.quararo.rentalmovinglead.presentation.vm.RentalMovingLeadViewModel
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormActions
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel

class RentalMovingLeadDialogFragment : Hilt_RentalMovingLeadDialogFragment() {

    /**
     * Scoped to the hosting activity, so the form state outlives this fragment's view and is
     * shared with any other activityViewModels caller of the same type in that activity.
     */
    private val viewModel: RentalMovingLeadViewModel by activityViewModels()

    companion object {
        fun newInstance(sourceScreen: LeadDataModel.MovingLeadSource, movingDate: String) =
            RentalMovingLeadDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("sourceScreen", sourceScreen)
                bundle.putSerializable("movingDate", movingDate)
                arguments = bundle
            }

        @JvmStatic
        fun show(activity: FragmentActivity, sourceScreen: LeadDataModel.MovingLeadSource, movingDate: String) {
            // DialogFragment.show commits the transaction, and committing after the activity saved
            // its state throws IllegalStateException, so a finishing or state-saved host skips
            // showing instead.
            if (!activity.isFinishing) {
                val manager = activity.supportFragmentManager
                if (!manager.isStateSaved) {
                    val dialog = newInstance(sourceScreen, movingDate)
                    dialog.show(manager, dialog.tag)
                    // Runs the pending add at once, so the dialog fragment is attached by the time
                    // show returns rather than on a later main-thread pass.
                    manager.executePendingTransactions()
                }
            }
        }
    }

    private fun createComposeView(): ComposeView =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeScreen()
            }
        }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun composeScreen() {
        // A transparent surface leaves the dialog window's own background visible.
        // testTagsAsResourceId exposes Compose test tags as resource ids to UI automation tools.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true },
            color = Color.Transparent,
        ) {
            composeFormContent()
        }
    }

    @Composable
    private fun composeFormContent() {
        // Each form callback forwards its data unchanged to the view model.
        RentalMovingLeadScreen(
            viewModel = viewModel,
            actions = RentalMovingLeadFormActions(
                onCloseClick = { dismiss() },
                onInputUpdate = { errors ->
                    viewModel.updateInputErrors(errors)
                },
                onDateSelected = { dateFilters ->
                    viewModel.onDateSelected(dateFilters)
                },
                onSubmitClick = { updatedValues ->
                    viewModel.validateForm(updatedValues)
                }
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which happens after onCreate,
        // so it must stay here.
        setStyle(STYLE_NORMAL, R.style.RentalMovingLeadFormBottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // On API 33 and above, the typed getSerializable overload is used because the untyped one
        // is deprecated there. In both branches a missing argument falls back to LEAD_FORM.
        val movingSource =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getSerializable("sourceScreen", LeadDataModel.MovingLeadSource::class.java)
                    ?: LeadDataModel.MovingLeadSource.LEAD_FORM
            else
                arguments?.getSerializable("sourceScreen") as? LeadDataModel.MovingLeadSource
                    ?: LeadDataModel.MovingLeadSource.LEAD_FORM
        // An absent date becomes an empty string.
        val selectedMovingDate =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getSerializable("movingDate", String::class.java) ?: ""
            else
                arguments?.getSerializable("movingDate") as? String ?: ""
        // Called again each time the view is recreated, for example after a configuration change.
        viewModel.loadDefaultValues(movingSource, selectedMovingDate)

        return createComposeView()
    }

    override fun onStart() {
        super.onStart()
        // Skipped when there is no view yet. Otherwise the dialog window gets edge-to-edge
        // handling with the given background colour.
        view?.run {
            EdgeToEdgeHelper.applyOnDialogFragment(this@RentalMovingLeadDialogFragment, this, R.color.rentalMovingLeadDialogBackgroundColor)
        }
    }
}
