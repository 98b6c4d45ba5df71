/*
 * Shows a full-screen tour-scheduling form as a dialog fragment whose UI is drawn with Compose and
 * whose state is held by ScheduleTourUnityViewModel. newInstance stores the launch data in the
 * arguments. onCreate reads that data back and asks the view model to build the form data.
 * onCreateView wires each UI callback to a view model call, a browser link, a phone dial, a dialog
 * or an analytics event. onStart applies edge-to-edge insets to the dialog once.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.presentation.ui.util.Dialogs
import com.belvelix.ldplib.utils.PhoneUtils
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.R
import com.belvelix.leadform.arn.domain.ArnUrlBuilder
import com.belvelix.leadform.presentation.ui.view.LeadFormVeteransDialog
import com.belvelix.leadform.scheduletour.ScheduleTourDialogFragmentData
import com.belvelix.leadform.scheduletour.unity.presentation.viewmodel.ScheduleTourUnityViewModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import dagger.hilt.android.AndroidEntryPoint

/**
 * The fragment holds no form state of its own; it only turns UI callbacks into view model calls
 * and platform actions.
 */
@AndroidEntryPoint
class ScheduleTourUnityDialogFragment : Hilt_ScheduleTourUnityDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the generated form data survives configuration
     * changes while the fragment is recreated.
     */
    private val viewModel: ScheduleTourUnityViewModel by viewModels()

    /**
     * onStart runs every time the dialog becomes visible again, so this flag keeps the inset
     * handling from being applied more than once.
     */
    private var hasAppliedEdgeToEdge = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called here
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.RealtorCustomThemeLight)
        // With no arguments, or no entry under KEY_FRAGMENT_DATA, the view model is never asked to
        // generate form data.
        arguments?.let { arguments ->
            if (!arguments.containsKey(KEY_FRAGMENT_DATA)) return@let

            // This can be null if the stored value is not a ScheduleTourDialogFragmentData, in
            // which case each field reaches the view model as null.
            val fragmentData = getFragmentData(arguments)

            viewModel.generateScheduleTourData(
                propertyIndex = fragmentData?.propertyIndex,
                launchSource = fragmentData?.launchSource,
                pageName = fragmentData?.pageName,
                formName = fragmentData?.formName
            )
        }
    }

    /**
     * Reads the serialized launch data with the typed getSerializable overload on API 33 and
     * above, and falls back to an untyped read with a safe cast on older versions; both paths
     * return null rather than throw on a type mismatch.
     */
    private fun getFragmentData(arguments: Bundle): ScheduleTourDialogFragmentData? {
        val fragmentData: ScheduleTourDialogFragmentData?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragmentData = arguments.getSerializable(
                KEY_FRAGMENT_DATA,
                ScheduleTourDialogFragmentData::class.java
            )
        } else {
            // The untyped overload is deprecated from API 33 but is the only one available on
            // older versions.
            @Suppress("DEPRECATION")
            fragmentData = arguments.getSerializable(KEY_FRAGMENT_DATA) as? ScheduleTourDialogFragmentData
        }
        return fragmentData
    }

    companion object {
        /**
         * newInstance writes the data under this key and getFragmentData reads it, so both must
         * keep using the same constant.
         */
        private const val KEY_FRAGMENT_DATA = "FRAGMENT_DATA"

        /**
         * These link names are passed to trackTcpaLinkClick so analytics can tell which disclaimer
         * link was tapped or expanded.
         */
        private const val TCPA_TERMS_OF_USE_LINK_NAME =
            "for_sale:ldp:primary_top:contact_agent:tcpa_terms_of_use"
        private const val TCPA_PRIVACY_POLICY_LINK_NAME =
            "for_sale:ldp:primary_top:contact_agent:tcpa_privacy_policy"
        private const val TCPA_MORE_LINK_NAME =
            "for_sale:ldp:primary_top:contact_agent:tcpa_more"
        private const val REALTOR_DOT_COM = "https://www.homes.example/"
        private const val TERMS_OF_SERVICE_URL = "https://www.homes.example/terms-of-service/"
        private const val PRIVACY_POLICY_URL = "https://www.homes.example/privacy-policy/"

        /**
         * The arguments bundle set here is kept by the fragment manager, so a fragment recreated
         * after process death finds the same data in onCreate.
         */
        @JvmStatic
        fun newInstance(
            propertyIndex: PropertyIndex,
            launchSource: String,
            lexParams: LexParams?,
            pageName: PageName?,
            formName: String?
        ): ScheduleTourUnityDialogFragment {
            val fragment = ScheduleTourUnityDialogFragment()
            val args = Bundle()
            args.putSerializable(
                KEY_FRAGMENT_DATA, ScheduleTourDialogFragmentData(
                    propertyIndex = propertyIndex,
                    launchSource = launchSource,
                    lexParams = lexParams,
                    pageName = pageName,
                    formName = formName
                )
            )
            fragment.arguments = args
            return fragment
        }

        /**
         * Dialed by the onArnV2PhoneClick action.
         */
        private const val ARN_PHONE_NUMBER = "5555550100"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle ends, not the fragment
        // itself, so a recreated view starts a fresh composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Every action is a lambda that forwards to the view model, to a helper below, or to a
            // platform call using the ComposeView's context.
            ScheduleTourUnityScreenScaffold(
                model = viewModel,
                actions = ScheduleTourUnityActions(
                    onCloseClick = { dismiss() },
                    onSubmitClick = { viewModel.onSubmitClicked() },
                    onCheckSelectableDate = viewModel::isDateSelectable,
                    onCheckSelectableYear = viewModel::isYearSelectable,
                    onDisclaimerTermsClick = {
                        viewModel.trackTcpaLinkClick(TCPA_TERMS_OF_USE_LINK_NAME)
                        openWebPage(TERMS_OF_SERVICE_URL)
                    },
                    onDisclaimerPrivacyClick = {
                        viewModel.trackTcpaLinkClick(TCPA_PRIVACY_POLICY_LINK_NAME)
                        openWebPage(PRIVACY_POLICY_URL)
                    },
                    onLeadSubmissionFailure = { title, message -> onLeadSubmitFailure(title, message) },
                    onError = {
                        Toast.makeText(composeView.context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
                    },
                    onConfirmationScreenPhoneNumberClick = { phone ->
                        PhoneUtils.callPhoneNumber(composeView.context, phone)
                    },
                    onRealtorClick = { openWebPage(REALTOR_DOT_COM) },
                    onConsentCheckboxLoaded = {
                        trackConsentCheckboxLoaded()
                    },
                    onIsVeteranChecked = { isVU -> viewModel.setIsVeteran(isVU) },
                    showVUConfirmationDialog = { leadGuid -> showVUConfirmationDialog(leadGuid) },
                    onDisclaimerExpanded = {
                        viewModel.trackTcpaLinkClick(TCPA_MORE_LINK_NAME)
                    },
                    onArnV2ContinueClick = { arnFollowUpId -> openWebPage(ArnUrlBuilder().buildV2Url(arnFollowUpId)) },
                    onArnV2PhoneClick = {
                        PhoneUtils.callPhoneNumber(composeView.context, ARN_PHONE_NUMBER)
                    },
                    onArnV1GetStartedClick = { arnFollowUpId -> openWebPage(ArnUrlBuilder().buildV1Url(arnFollowUpId)) },
                    onDiscoverAgentClick = { openWebPage(
                                ArnUrlBuilder().buildDiscoverAgentUrl(null,null)) }
                )
            )
        }
        // Runs each time the view is created, so a recreated view reports the screen display
        // again.
        trackScheduleTourScreenShowing()
        return composeView
    }

    /**
     * The error is shown as an alert, and the view model is reset to the lead form so the user can
     * submit again.
     */
    private fun onLeadSubmitFailure(title: String, message: String)  {
        Dialogs.showAlertDialogText(context, title, message, null)
        viewModel.resetToLeadFormAfterError()
    }

    /**
     * Passes the fragment's nullable context straight through to WebLink.
     */
    private fun openWebPage(url: String) {
        WebLink.openWebLink(context, url, null)
    }

    /**
     * When the veteran dialog is dismissed, this fragment is dismissed too, which ends the flow.
     * If the fragment has no activity, nothing is shown and this dialog stays open.
     */
    private fun showVUConfirmationDialog(leadGuid: String) {
        activity?.let {
            val leadFormVUDialog = LeadFormVeteransDialog.newInstance(leadGuid)
            leadFormVUDialog.setOnDismissListener { dismiss() }
            leadFormVUDialog.show(it)
        }
    }

    /**
     * Sent directly through AnalyticEventBuilder rather than through the view model, tagged with
     * the consent dynamic module.
     */
    private fun trackConsentCheckboxLoaded() {
        AnalyticEventBuilder()
            .setAction(Action.CONSENT_CHECKBOX_MODULE_IMPRESSION)
            .setDynamicModules("for_sale:ldp:consent")
            .send()
    }

    private fun trackScheduleTourScreenShowing() {
        viewModel.trackingScheduleTourDisplay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * onStart comes after onCreateView, so requireView() returns the ComposeView here.
     */
    override fun onStart() {
        super.onStart()

        // Edge-to-edge insets are applied only once per fragment instance
        if (!hasAppliedEdgeToEdge) {
            EdgeToEdgeHelper.applyWithImeHandlingToDialogFragment(
                dialogFragment = this,
                rootView = requireView(),
                statusBarColorResId = R.color.white
            )
            hasAppliedEdgeToEdge = true
        }
    }

}
