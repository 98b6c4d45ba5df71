/*
 * Shows a tour request form, built in Compose, inside a full dialog fragment. newInstance packs a
 * property index, an address line, an optional date and an optional card model into the fragment
 * arguments. In onCreateView those arguments are turned into initialization data once. That data
 * goes to a view model scoped to the activity, or the dialog dismisses itself when the data is
 * missing. The form's callbacks are then wired to view model calls, tracking events, the phone
 * dialer, web links and a follow-up activity. The dialog closes after a submission, whether or not
 * that activity is launched.
 */
package com.dorroro.requesttour.presentation.ui.screen

import android.content.Intent
import android.net.Uri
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
import androidx.fragment.app.activityViewModels
import com.dorroro.new_homes.R
import com.dorroro.requesttour.domain.model.NewHomesRequestTourInitializationData
import com.dorroro.requesttour.helper.trackRequestTourAddDateClick
import com.dorroro.requesttour.helper.trackRequestTourCloseClick
import com.dorroro.requesttour.helper.trackRequestTourFormOpened
import com.dorroro.requesttour.presentation.vm.NewHomesRequestTourViewModel
import com.dorroro.toll_free_number.helper.NewHomesTfnPage
import com.dorroro.toll_free_number.helper.sendPhoneLead
import com.dorroro.toll_free_number.helper.resolvePlanType
import com.melrirex.leadforms.business.shared.domain.model.NewHomesRequestTourSubmitLeadDomainModel
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourDateSelectionData
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormActions
import com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui.NewHomesRequestTourLeadFormUiState
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.activity.MightAlsoLikeActivity
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import java.time.LocalDateTime

/**
 * Dialog rendering the New Homes Request a Tour form.
 */
class NewHomesRequestTourDialogFragment : Hilt_NewHomesRequestTourDialogFragment() {
    /**
     * Scoped to the host activity, so the dialog shares this view model and its state with
     * anything else in that activity that asks for it.
     */
    private val viewModel: NewHomesRequestTourViewModel by activityViewModels()

    /**
     * A computed getter that re-reads the arguments and fires the form-opened tracking event on
     * every access, so it should be read only once per view creation. It yields null when there
     * are no arguments or no usable property index.
     */
    private val newHomesRequestTourLeadFormData: NewHomesRequestTourInitializationData?
        get() {
            val args = arguments ?: return null

            // On API 33 and above, the typed getSerializable overload is used. Older versions use
            // the deprecated untyped call with a safe cast, so a value of the wrong type becomes
            // null rather than throwing. A missing address line falls back to an empty string.
            val communityAddressLine =
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(COMMUNITY_ADDRESS_LINE_KEY, String::class.java)
                        ?: ""
                } else {
                    @Suppress("DEPRECATION")
                    (args.getSerializable(COMMUNITY_ADDRESS_LINE_KEY) as? String)
                        ?: ""
                }

            // The elvis applies to the whole if expression, so a missing or mistyped property
            // index makes the getter return null. The property index is the only required
            // argument.
            val propertyIndex =
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(PROPERTY_INDEX_KEY, PropertyIndex::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (args.getSerializable(PROPERTY_INDEX_KEY) as? PropertyIndex)
                } ?: return null

            // The date is optional, and null means no preselected time. Its presence is also the
            // flag passed to the form-opened tracking call below.
            val overrideInitialDate =
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(LOCAL_DATE_TIME_KEY, LocalDateTime::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (args.getSerializable(LOCAL_DATE_TIME_KEY) as? LocalDateTime)
                }

            // The label is null when the fragment has no context, because formatAddressLabel uses
            // a safe call on context.
            val formattedAddressLabel = formatAddressLabel(communityAddressLine)

            val leadFormCardModel =
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(LEAD_FORM_CARD_MODEL_KEY, LeadFormCardModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (args.getSerializable(LEAD_FORM_CARD_MODEL_KEY) as? LeadFormCardModel)
                }

            // Without a card model, each of the three plan flags falls back to false before the
            // plan type is resolved.
            val planType =
                resolvePlanType(
                    leadFormCardModel?.isNewPlan ?: false,
                    leadFormCardModel?.isNewPlanSpecHome ?: false,
                    leadFormCardModel?.isNewHomesCommunity ?: false,
                )

            // Reports whether the form opened with a preselected date, for example true when
            // newInstance received a non-null date.
            trackRequestTourFormOpened(overrideInitialDate != null)

            return NewHomesRequestTourInitializationData(
                propertyIndex = propertyIndex,
                communityAddressLine = communityAddressLine,
                dateTime = overrideInitialDate,
                formattedAddressLabel = formattedAddressLabel,
                phoneNumber = leadFormCardModel?.communityOfficePhoneNumber ?: "",
                planType = planType,
                isFromTfn = leadFormCardModel?.isNewHomesTfnEnabled ?: false,
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.RequestTourDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reads the initialization data exactly once. The view model is initialized with it, or
        // the dialog is dismissed if it is null.
        newHomesRequestTourLeadFormData.initializeOrDefaultTime()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the form is torn down when the dialog's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // testTagsAsResourceId exposes Compose test tags as resource ids so that UI
                // automation can find the form's elements.
                Surface(
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    color = white,
                ) {
                    NewHomesRequestTourScreen(
                        viewModel = viewModel,
                        actions = NewHomesRequestATourLeadFormActions(
                            onCloseClick = { onClosePressed() },
                            onAddDateClick = { addedTime -> handleDateSelection(addedTime) },
                            onRemoveDateClick = { timeIso -> viewModel.removeSelectedTime(timeIso) },
                            onInputChanged = { updatedData -> viewModel.refreshTimeSlots(updatedData) },
                            onSubmissionClick = { leadFormData ->
                                viewModel.submit(
                                    NewHomesRequestTourSubmitLeadDomainModel(
                                        name = leadFormData.name.value,
                                        email = leadFormData.email.value,
                                        phone = leadFormData.phone.value,
                                        preferredRemoteTime = leadFormData.preferredRemoteTime.value,
                                        newHomesCommunityPhoneNumber = leadFormData.newHomesCommunityPhoneNumber.value,
                                        optInMessage = leadFormData.optInMessage.value,
                                    ),
                                )
                            },
                            onSubmitCompleted = { dismissAfterSubmit() },
                            onSubmitCompletedWithYmal = { _, result, ymalData ->
                                showMightAlsoLike(result, ymalData)
                            },
                            onPrivacyNoticeClick = { openPrivacyPolicy() },
                            onTermsOfUseClick = { openTermsOfUse() },
                            onPhoneNumberClick = { phone ->
                                sendPhoneLead(
                                    page = NewHomesTfnPage.RAT,
                                    data = (viewModel.uiState.value as NewHomesRequestTourLeadFormUiState).data.tfnTrackingData,
                                )
                                dialPhone(phone)
                            },
                        ),
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window and the view exist, so edge-to-edge handling can be applied
        // to this dialog with the given background color.
        view?.let { EdgeToEdgeHelper.applyOnDialogFragment(this, it, R.color.edge_to_edge_background) }
    }

    private fun dialPhone(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    /**
     * Inserts the address line into a string resource template. It returns null when the fragment
     * is not attached.
     */
    private fun formatAddressLabel(communityAddressLine: String): String? =
        context?.getString(com.melrirex.leadforms.ui.R.string.request_tour_address_label, communityAddressLine)

    private fun onClosePressed() {
        trackRequestTourCloseClick()
        dismiss()
    }

    // Without initialization data the dialog cannot be shown, so it is dismissed.
    private fun NewHomesRequestTourInitializationData?.initializeOrDefaultTime() {
        if (this == null) {
            dismissDialog()
            return
        }
        // The view model receives the non-null data and prepares the form state from it.
        viewModel.initializeOrDefaultTime(this)
    }

    private fun handleDateSelection(selectionData: NewHomesRequestATourDateSelectionData) {
        // The add-date click is tracked before the time is added to the view model's selection.
        trackRequestTourAddDateClick()
        viewModel.addSelectedTime(selectionData)
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun dismissAfterSubmit() {
        dismissDialog()
    }

    private fun showMightAlsoLike(
        leadSubmissionModel: LeadSubmissionModel,
        properties: List<PropertyIndex>,
    ) {
        // The activity is started for a result from the host activity, so the result with request
        // code 1000 goes to that activity and not to this dialog. The source, lead source, tag and
        // page values are fixed.
        MightAlsoLikeActivity.startActivityForResult(
            requireActivity(),
            LdpLaunchSource.LDP,
            MightAlsoLikeActivity.LeadSource.OTHER,
            "ldp:lead-cta-email",
            PageName.LDP,
            leadSubmissionModel,
            properties,
            REQUEST_CODE_FOR_YMAL,
        )
        // The dialog closes right after the follow-up activity is launched.
        dismissDialog()
    }

    private fun openPrivacyPolicy() {
        // Opens the privacy notice URL from resources through WebLink, passing null as the third
        // argument.
        WebLink.openWebLink(context, getString(R.string.privacy_notice_url), null)
    }

    private fun openTermsOfUse() {
        WebLink.openWebLink(context, getString(R.string.terms_of_use_url), null)
    }

    /**
     * The argument keys are shared by newInstance, which writes them, and the initialization
     * getter, which reads them back.
     */
    companion object {
        private const val PROPERTY_INDEX_KEY = "PROPERTY_INDEX"
        private const val COMMUNITY_ADDRESS_LINE_KEY = "ADDRESS_LINE"
        private const val LOCAL_DATE_TIME_KEY = "LOCAL_DATE_TIME"
        private const val LEAD_FORM_CARD_MODEL_KEY = "LEAD_FORM_CARD_MODEL"
        /**
         * Request code passed with the follow-up activity launch.
         */
        private const val REQUEST_CODE_FOR_YMAL = 1000

        /**
         * Creates the dialog fragment with its arguments.
         *
         * @param propertyIndex The property index of the property being viewed.
         * @param address The address line of the community.
         */
        fun newInstance(
            propertyIndex: PropertyIndex?,
            address: String,
            date: LocalDateTime?,
            leadFormCardModel: LeadFormCardModel?,
        ): NewHomesRequestTourDialogFragment =
            NewHomesRequestTourDialogFragment().apply {
                // Every value is stored, including nulls. A null property index therefore survives
                // here but makes the getter return null, which dismisses the dialog. Using
                // putSerializable requires each stored type to be Serializable.
                arguments =
                    Bundle().apply {
                        putSerializable(PROPERTY_INDEX_KEY, propertyIndex)
                        putSerializable(COMMUNITY_ADDRESS_LINE_KEY, address)
                        putSerializable(LOCAL_DATE_TIME_KEY, date)
                        putSerializable(LEAD_FORM_CARD_MODEL_KEY, leadFormCardModel)
                    }
            }
    }
}
