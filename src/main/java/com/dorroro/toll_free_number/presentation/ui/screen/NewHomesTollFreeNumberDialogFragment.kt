/*
 * Shows a bottom-sheet style dialog that hosts a Compose lead form for a new-homes property's
 * toll-free number. Creation goes through newInstance, which stores a serializable args object
 * under ARGS. onCreateView parses those args into initialization data and passes it to the view
 * model before any Compose content is built. The screen's callbacks lead back into the fragment:
 * closing dismisses, a phone tap records a phone lead and opens the dialer, and the legal links
 * open web pages. When the screen reports a finished submission, the fragment may launch the
 * "might also like" activity and then dismisses itself.
 */
package com.dorroro.toll_free_number.presentation.ui.screen

import android.content.Intent
import android.net.Uri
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
import androidx.fragment.app.viewModels
import com.dorroro.new_homes.R
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberDialogArgs
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberInitializationData
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberLeadFormActions
import com.dorroro.toll_free_number.helper.NewHomesTfnPage
import com.dorroro.toll_free_number.helper.resolvePlanType
import com.dorroro.toll_free_number.helper.sendPhoneLead
import com.dorroro.toll_free_number.presentation.model.NewHomesTollFreeNumberLeadFormUiState
import com.dorroro.toll_free_number.presentation.vm.NewHomesTollFreeNumberViewModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.activity.MightAlsoLikeActivity
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewHomesTollFreeNumberDialogFragment : Hilt_NewHomesTollFreeNumberDialogFragment() {

    /**
     * Scoped to this fragment. The Compose screen and the fragment's own callbacks read the same
     * uiState through it.
     */
    private val viewModel: NewHomesTollFreeNumberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment builds its dialog after onCreate, so the theme has to be set here to take
        // effect.
        setStyle(
            STYLE_NORMAL,
            R.style.RealtorBottomSheetTheme
        )
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including after recreation. When the args are unusable,
        // dismiss is called but a view is still returned below.
        loadInitializationData()

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // testTagsAsResourceId exposes Compose test tags as resource ids to UI automation
                // tools.
                Surface(
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    color = White
                ) {
                    val actions = NewHomesTollFreeNumberLeadFormActions(
                        onCloseClick = { dismiss() },
                        onPhoneNumberClick = { phone -> dialPhone(phone) },
                        onTermsOfUseClick = { openTermsOfUse() },
                        onPrivacyNoticeClick = { openPrivacyPolicy() }
                    )

                    // The third argument is the completion callback, which leads to
                    // finishAfterSubmission.
                    NewHomesTollFreeNumberScreen(
                        viewModel,
                        actions,
                        { finishAfterSubmission() }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // view is null if onCreateView produced no view, so edge-to-edge styling is only applied
        // when a host view exists.
        view?.let { host ->
            EdgeToEdgeHelper.applyOnDialogFragment(this, host, R.color.new_homes_tfn_background)
        }
    }

    private fun loadInitializationData() {
        val initializationData = parseInitializationData(arguments)
        // Null means the bundle was missing, the ARGS entry was absent or of another type, or
        // propertyIndex was null.
        if (initializationData == null) {
            dismiss()
            return
        }

        viewModel.initialize(initializationData)
    }

    private fun finishAfterSubmission() {
        // Reads the current state snapshot. Only SubmittedWithYmal launches the extra activity;
        // every state ends in dismiss.
        val state = viewModel.uiState.value
        if (state is NewHomesTollFreeNumberLeadFormUiState.SubmittedWithYmal) {
            startMightAlsoLike(
                leadSubmissionModel = state.leadSubmissionModel,
                ymalResults = state.mightAlsoLikeResults
            )
        }
        dismiss()
    }

    private fun dialPhone(phone: String) {
        // The phone lead is recorded before the dialer opens, using propertyStatusSub from the
        // data in the current state.
        sendPhoneLead(
            page = NewHomesTfnPage.LDP,
            propertyStatusSub = viewModel.uiState.value.data.propertyStatusSub
        )
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed; for example,
        // "8005551234" becomes the URI "tel:8005551234".
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        startActivity(dialIntent)
    }

    private fun openTermsOfUse() {
        // context is passed as-is and may be null if the fragment is detached.
        WebLink.openWebLink(context, getString(R.string.terms_of_use_url), null)
    }

    private fun openPrivacyPolicy() {
        WebLink.openWebLink(context, getString(R.string.privacy_policy_url), null)
    }

    private fun parseInitializationData(bundle: Bundle?): NewHomesTollFreeNumberInitializationData? {
        if (bundle == null) return null

        // On API 33 and later the typed overload checks the class. Older versions use the
        // deprecated call with a safe cast, so a type mismatch yields null on both paths.
        val argsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(
                ARGS,
                NewHomesTollFreeNumberDialogArgs::class.java
            )
        } else {
            @Suppress("DEPRECATION") bundle.getSerializable(
                ARGS
            ) as? NewHomesTollFreeNumberDialogArgs
        } ?: return null

        // propertyIndex is the one field whose absence rejects the args; the other fields may stay
        // null.
        val propertyIndex = argsModel.propertyIndex ?: return null

        // A null leadFormCardModel makes each flag compare as false through == true.
        // defaultMessage becomes null if no context is attached.
        return NewHomesTollFreeNumberInitializationData(
            propertyIndex = propertyIndex,
            heroImageUrl = argsModel.heroImageUrl,
            price = argsModel.price,
            address = argsModel.address,
            defaultMessage = context?.getString(R.string.new_homes_tfn_address_format, argsModel.address),
            salesOfficePhone = argsModel.salesOfficePhone,
            leadFormCardModel = argsModel.leadFormCardModel,
            propertyStatusSub = resolvePlanType(
                isNewPlan = argsModel.leadFormCardModel?.isNewPlan == true,
                isNewPlanSpecHome = argsModel.leadFormCardModel?.isNewPlanSpecHome == true,
                isCommunity = argsModel.leadFormCardModel?.isNewHomesCommunity == true
            )
        )
    }

    private fun startMightAlsoLike(
        leadSubmissionModel: LeadSubmissionModel,
        ymalResults: List<*>
    ) {
        // requireActivity throws if the fragment is no longer attached. The launch uses request
        // code 1000.
        @Suppress("UNCHECKED_CAST")
        MightAlsoLikeActivity.startActivityForResult(
            requireActivity(),
            LdpLaunchSource.LDP,
            MightAlsoLikeActivity.LeadSource.OTHER,
            "ldp:lead-cta-email",
            PageName.LDP,
            leadSubmissionModel,
            ymalResults as List<Nothing>,
            1000
        )
    }

    companion object {
        /**
         * The key used both by newInstance to write the args and by parseInitializationData to
         * read them.
         */
        private const val ARGS = "ARGS"

        fun newInstance(args: NewHomesTollFreeNumberDialogArgs): NewHomesTollFreeNumberDialogFragment {
            return NewHomesTollFreeNumberDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS, args)
                }
            }
        }
    }
}
