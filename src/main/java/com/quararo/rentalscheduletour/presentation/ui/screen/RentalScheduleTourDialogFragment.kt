/*
 * Hosts the rental schedule-tour screen as a full dialog whose Compose content reads and drives an
 * activity-scoped view model. Arguments written by newInstance are read back in onCreateView to
 * initialize that view model; a missing property index or lead-form map logs an error and
 * dismisses the dialog. Screen events arrive through a RentalScheduleTourActions whose lambdas
 * forward to the view model or close the dialog. Opening the email lead form dismisses this
 * dialog, then shows a modular lead-form dialog built from the view model's listing and params.
 */
package com.quararo.rentalscheduletour.presentation.ui.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.quararo.rentalscheduletour.domain.internal.RentalScheduleTourEmailLeadFormCallback
import com.quararo.rentalscheduletour.domain.model.RentalScheduleATourInitializationData
import com.quararo.rentalscheduletour.presentation.vm.RentalScheduleTourViewModel
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.leadform.R
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class RentalScheduleTourDialogFragment : Hilt_RentalScheduleTourDialogFragment() {

    /**
     * Injected by Hilt and handed to the email lead-form callback, so it must be set before
     * showLeadFormDialog runs.
     */
    @Inject
    lateinit var userStore: IUserStore

    private var composeView: View? = null

    /**
     * Scoped to the host activity, so its state outlives this dialog and is shared with other
     * users of the same activity.
     */
    private val viewModel: RentalScheduleTourViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the theme to apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RealtorCustomThemeLight)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on each view creation, before composition is set up; invalid arguments dismiss the
        // dialog, but a view is still returned.
        initializeFromBundle(arguments)

        val view = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view being detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenSurface(this@RentalScheduleTourDialogFragment)
            }
        }
        composeView = view
        return view
    }

    override fun onStart() {
        super.onStart()
        // view is null when onCreateView produced none, and edge-to-edge setup is then skipped.
        view?.run {
            EdgeToEdgeHelper.applyOnDialogFragment(this@RentalScheduleTourDialogFragment, this, R.color.white)
        }
    }

    // Exposes test tags as resource ids for UI automation
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun ScreenSurface(fragment: RentalScheduleTourDialogFragment) {
        Surface(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
            ScreenContent(fragment)
        }
    }

    @Composable
    private fun ScreenContent(fragment: RentalScheduleTourDialogFragment) {
        RentalScheduleTourScreen(
            fragment.viewModel,
            createScreenActions(fragment),
            ID
        )
    }

    /**
     * A new actions object is built each time ScreenContent composes; every lambda captures the
     * fragment and routes to the handlers below.
     */
    @Composable
    private fun createScreenActions(fragment: RentalScheduleTourDialogFragment) = RentalScheduleTourActions(
        onCloseClick = { handleCloseClick(fragment) },
        onOpenEmailLeadFormClick = { handleOpenEmailLeadFormClick(fragment) },
        onTimeSelected = { date -> handleTimeSelected(fragment, date) },
        onDateSelected = { date -> handleDateSelected(fragment, date) },
        onCheckSelectableDate = { timestamp -> checkSelectableDate(fragment, timestamp) },
        onCheckSelectableYear = { year -> checkSelectableYear(fragment, year) }
    )

    private fun handleCloseClick(fragment: RentalScheduleTourDialogFragment) {
        fragment.dismiss()
    }

    private fun handleOpenEmailLeadFormClick(fragment: RentalScheduleTourDialogFragment) {
        // Dismisses first, then shows the lead form; if the fragment manager or listing detail is
        // missing, only the dismissal happens and an error is logged.
        fragment.dismiss()
        fragment.showEmailLeadForm()
    }

    private fun handleTimeSelected(fragment: RentalScheduleTourDialogFragment, date: Date) {
        fragment.viewModel.showSelectedDateTime(date)
    }

    private fun handleDateSelected(fragment: RentalScheduleTourDialogFragment, date: Date) {
        fragment.viewModel.selectDate(date)
    }

    /**
     * The screen's date and year checks are answered entirely by the view model, through
     * hasDateForTime for a timestamp and hasDatesInYear for a year.
     */
    private fun checkSelectableDate(fragment: RentalScheduleTourDialogFragment, timestamp: Long): Boolean =
        fragment.viewModel.hasDateForTime(timestamp)

    private fun checkSelectableYear(fragment: RentalScheduleTourDialogFragment, year: Int): Boolean =
        fragment.viewModel.hasDatesInYear(year)

    private fun initializeFromBundle(bundle: Bundle?) {
        val initializationData = getInitializationData(bundle)
        if (initializationData != null) {
            viewModel.initialize(initializationData)
        } else {
            // Example: arguments holding a PropertyIndex but no lead-form map give null here, so
            // the error is logged and the dialog dismissed.
            showErrorAndDismiss("Invalid property index or lead form values")
        }
    }

    private fun getInitializationData(bundle: Bundle?): RentalScheduleATourInitializationData? {
        // Without arguments there is nothing to read, so the dialog is treated as invalid.
        bundle ?: return null
        // The typed getSerializable overload exists only from API 33; older versions use the
        // untyped call with a safe cast, so a wrong type becomes null.
        val isODiffSDKVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val propertyIndex = if (isODiffSDKVersion) {
            bundle.getSerializable(BUNDLE_KEY_PROPERTY_INDEX, PropertyIndex::class.java)
        } else {
            bundle.getSerializable(BUNDLE_KEY_PROPERTY_INDEX) as? PropertyIndex
        }
        val leadFormValues = if (isODiffSDKVersion) {
            bundle.getSerializable(BUNDLE_KEY_LEAD_FORM_VALUES, HashMap::class.java)
        } else {
            bundle.getSerializable(BUNDLE_KEY_LEAD_FORM_VALUES) as? HashMap<*, *>
        }

        // AE and LEX params are read only once both required values are present, and each may
        // itself be null.
        return propertyIndex?.let {
            leadFormValues?.let {
                RentalScheduleATourInitializationData(
                    propertyIndex = propertyIndex,
                    aeParams = if (isODiffSDKVersion) {
                        bundle.getSerializable(BUNDLE_KEY_AE_PARAMS, AeParams::class.java)
                    } else {
                        bundle.getSerializable(BUNDLE_KEY_AE_PARAMS) as? AeParams
                    },
                    lexParams = if (isODiffSDKVersion) {
                        bundle.getSerializable(BUNDLE_KEY_LEX_PARAMS, LexParams::class.java)
                    } else {
                        bundle.getSerializable(BUNDLE_KEY_LEX_PARAMS) as? LexParams
                    },
                    leadFormValues = leadFormValues as HashMap<String, String>
                )
            }
        }
    }

    private fun showEmailLeadForm() {
        val fragmentManager = this.fragmentManager
        if (fragmentManager == null) {
            // Without a manager there is nowhere to show the lead form, so the attempt is logged
            // and abandoned.
            viewModel.logError(TAG + " - failed to show email lead form - fragment manager null")
            return
        }
        // The form is built from the view model's listing detail; a null result is logged instead.
        viewModel.getListingDetail()?.let {
            showLeadFormDialog(fragmentManager, it)
        } ?: run {
            viewModel.logError(TAG + " - failed to show email lead form - listing detail null")
        }
    }

    private fun showLeadFormDialog(fragmentManager: FragmentManager, listingDetail: ListingDetailModel) {
        val leadFormRcsTag = "SrpLeadDialogFragment"
        val modularLeadFormTag = "ldp:lead-cta-email"
        // If a fragment tagged SrpLeadDialogFragment is already present, nothing is shown, so a
        // second lead dialog is not stacked on top.
        requireFragmentManager().findFragmentByTag(leadFormRcsTag) ?: run {
            ModularLeadFormDialogFragment().apply {
                // Configures the form from the listing's lead-form model, a callback holding the
                // same fragment manager and user store, and the view model's LEX and AE params.
                setListingExtraInfo(
                    listingDetail.modularLeadFormDialogFragmentModel,
                    RentalScheduleTourEmailLeadFormCallback(fragmentManager, userStore),
                    modularLeadFormTag,
                    PageName.LDP,
                    "secondary",
                    viewModel.getLexParams(),
                    viewModel.getAeParams()
                )
                setTextFieldValues(viewModel.getQueryParams())
            }.show(fragmentManager)
        }
    }

    private fun showErrorAndDismiss(errorMessage: String) {
        viewModel.logError(TAG + " - " + errorMessage)
        dismiss()
    }

    companion object {
        private val TAG = this::class.java.name.toString()
        const val ID: String = "rental_schedule_tour"
        private const val BUNDLE_KEY_PROPERTY_INDEX = "PROPERTY_INDEX"
        private const val BUNDLE_KEY_LEAD_FORM_VALUES = "LEAD_FORM_VALUES"
        private const val BUNDLE_KEY_AE_PARAMS = "AE_PARAMS"
        private const val BUNDLE_KEY_LEX_PARAMS = "LEX_PARAMS"

        @JvmStatic
        fun newInstance(propertyIndex: PropertyIndex?, lexParams: LexParams?, aeParams: AeParams?, leadFormValues: HashMap<*, *>?): RentalScheduleTourDialogFragment =
            RentalScheduleTourDialogFragment().apply {
                // All four keys are written even when a value is null; only a missing property
                // index or lead-form map later makes initialization fail.
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_PROPERTY_INDEX, propertyIndex)
                    putSerializable(BUNDLE_KEY_LEX_PARAMS, lexParams)
                    putSerializable(BUNDLE_KEY_AE_PARAMS, aeParams)
                    putSerializable(BUNDLE_KEY_LEAD_FORM_VALUES, leadFormValues)
                }
            }
    }
}
