/*
 * Shows a full-screen dialog where the user picks a tour date and time for a rental listing,
 * rendered in Compose from a view model shared with the host activity. On view creation it reads
 * the property index, lead form values and optional tracking params from its arguments. If either
 * required value is missing, it reports a non-fatal error and dismisses; otherwise it hands the
 * data to the view model. Date and time picks go to the view model. The email action closes this
 * dialog and opens a modular email lead form built from the view model's listing detail, params
 * and saved field values.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.leadform.R
import com.belvelix.leadform.rentalscheduletour.domain.internal.RentalScheduleTourEmailLeadFormCallback
import com.belvelix.leadform.rentalscheduletour.domain.model.RentalScheduleATourInitializationData
import com.belvelix.leadform.rentalscheduletour.presentation.vm.RentalScheduleTourViewModel
import com.belvelix.leadform.view.ModularLeadFormDialogFragment
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

class RentalScheduleTourDialogFragment : Hilt_RentalScheduleTourDialogFragment() {

    /**
     * Activity-scoped, so the instance outlives this dialog and is shared with anything else in
     * the activity that uses activityViewModels.
     */
    private val viewModel: RentalScheduleTourViewModel by activityViewModels()

    @Inject
    lateinit var userStore: IUserStore

    private var rootView: View? = null

    /**
     * Runs on every view creation, so initializeViewModel is called again whenever the view is
     * recreated; a null result ends the dialog instead.
     */
    private fun xValidateNonNullDependencies(initializationData: RentalScheduleATourInitializationData?) {
        if (initializationData == null) logAndFinish("Invalid property index or lead form values")
        else viewModel.initializeViewModel(initializationData)
    }

    /**
     * The message is prefixed with TAG before reporting, so the failure is recorded even though
     * the user only sees the dialog close.
     */
    private fun logAndFinish(errorMessage: String) {
        viewModel.sendFireBaseNonFatalError("$TAG - $errorMessage")
        dismiss()
    }

    // Returns null when the arguments lack the property index or the lead form values.
    private fun xSetInitializationData(args: Bundle?): RentalScheduleATourInitializationData? {
        return args?.let {
            val id: PropertyIndex? = when {
                // API 33 added the typed getSerializable overload; older versions use the
                // deprecated call, where the safe cast turns a value of the wrong type into null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(
                    EXTRA_PROPERTY_INDEX,
                    PropertyIndex::class.java
                )
                else -> @Suppress("DEPRECATION") it.getSerializable(EXTRA_PROPERTY_INDEX) as? PropertyIndex
            }

            // Only the map class is checked; key and value types are erased at runtime, so the
            // String to String shape relies on newInstance storing that type.
            val values: HashMap<String, String>? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(
                    EXTRA_LEAD_FORM_VALUES,
                    HashMap::class.java
                ) as? HashMap<String, String>

                else -> @Suppress("DEPRECATION") it.getSerializable(EXTRA_LEAD_FORM_VALUES) as? HashMap<String, String>
            }

            // AE and LEX params are optional and pass through as null. For example, arguments
            // holding an index and values but no AE_PARAMS still give a non-null result, with
            // aeParams = null.
            if (id != null && values != null) {
                val ae: AeParams? = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(EXTRA_AE_PARAMS, AeParams::class.java)
                    else -> @Suppress("DEPRECATION") it.getSerializable(EXTRA_AE_PARAMS) as? AeParams
                }

                val lex: LexParams? = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(EXTRA_LEX_PARAMS, LexParams::class.java)
                    else -> @Suppress("DEPRECATION") it.getSerializable(EXTRA_LEX_PARAMS) as? LexParams
                }
                RentalScheduleATourInitializationData(
                    propertyIndex = id,
                    aeParams = ae,
                    lexParams = lex,
                    leadFormValues = values
                )
            } else {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, because it has no effect once the
        // dialog exists.
        setStyle(STYLE_NORMAL, R.style.RealtorCustomThemeLight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialization happens before the ComposeView is built, so the view model holds the data
        // before the screen first collects state; on failure a view is still returned after
        // dismiss is requested.
        val initializationData = xSetInitializationData(arguments)
        xValidateNonNullDependencies(initializationData)
        val context = requireContext()
        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Surface(
                    modifier = Modifier.semantics {
                        testTagsAsResourceId = true
                    },
                ) {
                    // onEmailLeadForm dismisses before launching the email form, so only the new
                    // dialog stays on screen.
                    RentalScheduleTourScreen(
                        viewModel = viewModel,
                        actions = RentalScheduleTourActions(onBack = {
                            dismiss()
                        },
                            onEmailLeadForm = {
                                dismiss()
                                onLaunchEmailLeadForm()
                            },
                            onTimeSelected = { time -> viewModel.timeSelected(time) },
                            onDateSelected = { date -> viewModel.dateSelected(date) },
                            isDateSelectable = { viewModel.isDateSelectable(it) },
                            isYearSelectable = { viewModel.isYearSelectable(it) }),
                        testTagBase = AUTOMATION_ID_BASE
                    )
                }
            }
        }.also {
            rootView = it
        }
    }


    private fun onLaunchEmailLeadForm() {
        // Uses the deprecated nullable fragmentManager; a null manager or a null listing detail is
        // only reported as a non-fatal error, and no form is shown.
        val fragmentManager = fragmentManager
        fragmentManager?.let {
            val listingDetailImmutable = viewModel.getListingDetail()
            listingDetailImmutable?.let { persistentListingDetail ->
                xShowModularLeadForm(
                    it,
                    persistentListingDetail
                )
            }
                ?: run {
                    viewModel.sendFireBaseNonFatalError("$TAG - failed to show email lead form - listing detail null")
                }
        }
            ?: run {
                viewModel.sendFireBaseNonFatalError("$TAG - failed to show email lead form - fragment manager null")
            }
    }

    private fun xShowModularLeadForm(
        fragmentManager: FragmentManager,
        listingDetail: ListingDetailViewModel
    ) {
        // Opens the form only when no fragment tagged "SrpLeadDialogFragment" is found in this
        // fragment's manager.
        if (requireFragmentManager().findFragmentByTag("SrpLeadDialogFragment") == null) {
            val modularLeadFormDialog = ModularLeadFormDialogFragment()
            val leadFormCallbackListener = RentalScheduleTourEmailLeadFormCallback(
                fragmentManager, userStore
            )
            // Sets up the form as a secondary email lead from the listing detail page, with the
            // LEX and AE params given at creation.
            modularLeadFormDialog.setListingExtraInfo(
                listingDetail.getListing(),
                leadFormCallbackListener,
                "ldp:lead-cta-email",
                PageName.LDP,
                leadType = "secondary",
                lexParams = viewModel.getLexParams(),
                aeParams = viewModel.getAeParams(),
            )
            modularLeadFormDialog.setTextFieldValues(viewModel.getLeadFormValues())
            modularLeadFormDialog.show(fragmentManager)
        }
    }

    companion object {
        /**
         * Inside the companion object, javaClass is the companion's own class, so the tag is that
         * class's name.
         */
        private val TAG: String = javaClass.name
        private const val EXTRA_PROPERTY_INDEX = "PROPERTY_INDEX"
        private const val EXTRA_LEAD_FORM_VALUES = "LEAD_FORM_VALUES"
        private const val EXTRA_LEX_PARAMS = "LEX_PARAMS"
        private const val EXTRA_AE_PARAMS = "AE_PARAMS"
        private const val AUTOMATION_ID_BASE = "rental_schedule_tour"

        /**
         * Every argument is nullable and stored as is; a null index or map is accepted here and
         * only caught in onCreateView, which then dismisses.
         */
        @JvmStatic
        fun newInstance(
            propertyIndex: PropertyIndex?,
            lexParams: LexParams?,
            aeParams: AeParams?,
            leadFormValues: HashMap<String, String>?,
        ): RentalScheduleTourDialogFragment {
            val dialogFragment = RentalScheduleTourDialogFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_PROPERTY_INDEX, propertyIndex)
            args.putSerializable(EXTRA_LEX_PARAMS, lexParams)
            args.putSerializable(EXTRA_AE_PARAMS, aeParams)
            args.putSerializable(EXTRA_LEAD_FORM_VALUES, leadFormValues)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
