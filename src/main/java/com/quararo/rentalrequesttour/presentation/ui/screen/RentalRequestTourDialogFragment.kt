/*
 * Hosts a Compose form for requesting a rental tour inside a dialog fragment, backed by a view
 * model scoped to the host activity. newInstance packs the property index, address, date, lead
 * form card and entry point into serializable arguments. onCreateView parses them back and
 * initializes the view model, or tracks an event and dismisses when no property index can be read.
 * Form callbacks are routed to view model calls. After a successful submission, the entered
 * contact data is written into the lead form card, and a one-tap lead form dialog is shown in
 * place of this one.
 */
package com.quararo.rentalrequesttour.presentation.ui.screen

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
import androidx.fragment.app.activityViewModels
import com.quararo.rentalrequesttour.R
import com.quararo.rentalrequesttour.domain.model.RentalRequestTourInitializationData
import com.quararo.rentalrequesttour.domain.model.RentalRequestTourSubmitLeadData
import com.quararo.rentalrequesttour.presentation.vm.RentalRequestTourViewModel
import com.quararo.rentalrequesttour.presentation.vm.RequestATourEntryPoint
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormActions
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormData
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.extensions.splitFullName
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import java.time.LocalDateTime

class RentalRequestTourDialogFragment : Hilt_RentalRequestTourDialogFragment() {

    /**
     * Obtained through activityViewModels, so the same instance is returned to any fragment of the
     * host activity that requests it and outlives this dialog; it is reinitialized on each
     * onCreateView.
     */
    private val viewModel by activityViewModels<RentalRequestTourViewModel>()

    /**
     * Checked before the card read from arguments when showOneTapLeadForm picks the card to fill
     * in.
     */
    private var leadFormCardModel: LeadFormCardModel? = null

    companion object {
        fun newInstance(
            propertyIndex: PropertyIndex?,
            address: String,
            date: LocalDateTime?,
            leadFormCardModel: LeadFormCardModel?,
            entryPoint: RequestATourEntryPoint,
        ): RentalRequestTourDialogFragment {
            return RentalRequestTourDialogFragment().apply {
                val args =
                    Bundle().apply {
                        // Keys must match those read in parseInitializationData; a null value is
                        // stored and read back as null.
                        putSerializable("PROPERTY_INDEX", propertyIndex)
                        putSerializable("ADDRESS_LINE", address)
                        putSerializable("LOCAL_DATE_TIME", date)
                        putSerializable("LEAD_FORM_CARD_MODEL", leadFormCardModel)
                        putSerializable("ENTRY_POINT", entryPoint)
                    }
                this.arguments = args
            }
        }
    }

    /**
     * Yields null when the fragment has no context; the result becomes the form's default message.
     */
    private fun formatAddress(addressLine1: String) =
        context?.getString(com.melrirex.leadforms.ui.R.string.t, addressLine1)

    /**
     * Reached when initialization data cannot be built: it logs a rentals dev analytics event and
     * closes the dialog.
     */
    private fun onMissingPropertyId() {
        viewModel.trackEvent(
            TrackingEvent.Custom(
                Action.RENTAL_RAT_MISSING_PROPERTY_ID,
                group = DevAnalyticGroup.RENTALS,
            )
        )
        dismiss()
    }

    /**
     * Exposes Compose test tags as resource ids so UI automation can locate form elements, and
     * paints the form on a white surface.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun RentalRequestTourContent(fragment: RentalRequestTourDialogFragment, composeView: ComposeView) {
        Surface(
            modifier = Modifier.semantics(mergeDescendants = false, properties = { this.testTagsAsResourceId = true }),
            color = white,
        ) { LeadFormContent(fragment, composeView) }
    }

    @Composable
    private fun LeadFormContent(fragment: RentalRequestTourDialogFragment, composeView: ComposeView) {
        // Each form callback is bound to the fragment or its view model; submission snapshots the
        // current value of every field into RentalRequestTourSubmitLeadData.
        val actions =
            RentalRequestATourLeadFormActions(
                onCloseClick = { fragment.dismiss() },
                onAddDateClick = { fragment.viewModel.addDateSelection(it) },
                onRemoveDateClick = { fragment.viewModel.removeDateSelection(it) },
                onInputChanged = { fragment.viewModel.refreshTimeSlots(it) },
                onSubmissionClick = {
                    fragment.viewModel.submitLead(
                        RentalRequestTourSubmitLeadData(
                            name = it.name.value,
                            email = it.email.value,
                            phone = it.phone.value,
                            date = it.date.value,
                            time = it.time.value,
                            message = it.message.value,
                        )
                    )
                },
                onSubmitCompleted = { fragment.showOneTapLeadForm(it) },
                onPrivacyNoticeClick = {
                    WebLink.openWebLink(
                        composeView.context,
                        fragment.getString(R.string.a),
                        null,
                    )
                },
            )
        RentalRequestTourScreen(fragment.viewModel, actions)
    }

    /**
     * Invoked from the screen once the state turns Submitted, with the data the user entered.
     */
    private fun showOneTapLeadForm(leadFormData: RentalRequestATourLeadFormData) {
        val args = parseInitializationData(arguments)
        activity?.supportFragmentManager?.let { fm ->
            val leadFormCardModel = leadFormCardModel ?: args?.leadFormCardModel ?: return
            val dateTime =
                viewModel.formatMoveInDate(leadFormData)
            val fullName = leadFormData.name.value
            // Mutates the card's lead state in place so the one-tap form starts from the values
            // just entered.
            leadFormCardModel.leadSubmissionModel.leadDataState.apply {
                fromPhone = leadFormData.phone.value
                fromName = fullName
                // The first and second entries of splitFullName become the first and last name; a
                // missing entry becomes an empty string.
                fromFirstName = fullName.splitFullName().firstOrNull() ?: ""
                fromLastName = fullName.splitFullName().getOrNull(1) ?: ""
                fromEmail = leadFormData.email.value
                messageBody = leadFormData.message.value
                moveInDate = dateTime
                leadCategory = LeadDataModel.LeadCategory.EMAIL
            }
            // showNow commits the transaction synchronously, so the one-tap dialog is already
            // showing when this dialog is dismissed just after.
            OneTapLeadFormDialogFragment.newInstance(
                    OneTapLeadFormDialogFragment.OneTapLeadFormArgs(
                        leadFormCard = leadFormCardModel,
                        phone = leadFormData.phone.value,
                        name = leadFormData.name.value,
                        email = leadFormData.email.value,
                        source = viewModel.getOneTapScreenSource(),
                        moveInDate = dateTime
                    )
                )
                .showNow(fm, "RentalRequestTour")
            dismiss()
        }
    }

    /**
     * Returns null only when there are no arguments or no PropertyIndex. Other absent values fall
     * back: the address to an empty string, the entry point to Ldp, and the date and card to null.
     */
    private fun parseInitializationData(arguments: Bundle?): RentalRequestTourInitializationData? {
        // Load properties from arguments
        if (arguments == null) {
            return null
        }
        // API 33 and later use the typed getSerializable. Older versions use the deprecated
        // untyped call with a safe cast, so a value of the wrong type also becomes null.
        val addressLine =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("ADDRESS_LINE", String::class.java)
            } else {
                @Suppress("DEPRECATION") arguments.getSerializable("ADDRESS_LINE") as? String
            }
        // The only required argument; without it, parsing stops and the dialog is dismissed.
        val propertyIndex =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("PROPERTY_INDEX", PropertyIndex::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("PROPERTY_INDEX") as? PropertyIndex
            } ?: return null
        val dateTimeArg =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("LOCAL_DATE_TIME", LocalDateTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("LOCAL_DATE_TIME") as? LocalDateTime
            }
        val leadFormCardModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("LEAD_FORM_CARD_MODEL", LeadFormCardModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("LEAD_FORM_CARD_MODEL") as? LeadFormCardModel
            }

        // The default message is derived from the same address, so an empty address still yields a
        // formatted message.
        return RentalRequestTourInitializationData(
            propertyIndex = propertyIndex,
            address = addressLine ?: "",
            defaultMessage = formatAddress(addressLine ?: ""),
            date = dateTimeArg,
            leadFormCardModel = leadFormCardModel,
            entryPoint =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("ENTRY_POINT", RequestATourEntryPoint::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getSerializable("ENTRY_POINT") as? RequestATourEntryPoint
                } ?: RequestATourEntryPoint.Ldp,
        )
    }

    /**
     * Null data leads to tracking and dismissal instead of view model setup.
     */
    private fun initialize(initializationData: RentalRequestTourInitializationData?) {
        if (initializationData == null) {
            onMissingPropertyId()
            return
        }
        viewModel.initialize(data = initializationData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with a custom theme gives the dialog its own window style rather than the
        // default dialog frame.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.a)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs every time the view is created, including after recreation, so the shared view
        // model is reset from the same arguments each time.
        initialize(parseInitializationData(arguments))
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the dialog's view tree lifecycle, not the fragment's,
            // so it is torn down whenever the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { RentalRequestTourContent(this@RentalRequestTourDialogFragment, this) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Edge-to-edge handling needs the created view; it is skipped when there is none.
        val view = view ?: return
        EdgeToEdgeHelper.applyOnDialogFragment(this, view, R.color.a)
    }
}
