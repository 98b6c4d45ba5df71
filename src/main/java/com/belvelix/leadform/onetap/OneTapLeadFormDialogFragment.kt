/*
 * Shows a full-screen dialog with a Compose screen of similar homes, where the user can send a
 * lead to one home, submit several at once, retry failed submissions, open a home's LDP or ask for
 * a moving quote. newInstance packs the arguments into a bundle. onCreateView reads them back,
 * stores the lead form card, asks the activity-scoped OneTapViewModel to fetch similar homes and
 * routes every UI callback to a private handler. The send, submit and retry handlers each build a
 * fresh LeadManager from the injected dependencies and the stored card, then hand off to the view
 * model. Card and address clicks start the LDP activity by class name through a result launcher.
 */
package com.belvelix.leadform.onetap

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.quararo.rentalmovinglead.presentation.ui.screen.RentalMovingLeadDialogFragment
import com.melrirex.leadforms.ui.R as LeadFormsUiR
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.leadform.R
import com.belvelix.leadform.dialog.MovingQuoteDialog
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.data.xToLdpLaunchData
import com.belvelix.leadform.onetap.ui.OneTapActions
import com.belvelix.leadform.onetap.ui.OneTapLeadScreen
import com.belvelix.leadform.onetap.ui.data.MassLeadSubmissionActions
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields below when the fragment attaches, so they must not be read before
 * then.
 */
@AndroidEntryPoint
class OneTapLeadFormDialogFragment : Hilt_OneTapLeadFormDialogFragment() {

    /**
     * Bundle arguments for the dialog, Serializable so newInstance can store them with
     * putSerializable. Every field except leadFormCard is optional, and a null source falls back
     * to OneTapScreenSource.LeadForm both here and in onCreateView. Java serialization writes the
     * nested fields along with this object when the bundle is serialized.
     */
    data class OneTapLeadFormArgs(
        val leadFormCard: LeadFormCardModel,
        val phone: String? = null,
        val name: String? = null,
        val email: String? = null,
        val movingDate: String? = null,
        val source: OneTapScreenSource? = null,
        val moveInDate: String? = null
    ) : Serializable {
        companion object {
            /**
             * With a fixed version, Java serialization does not compute one from the class shape,
             * so adding fields does not by itself make earlier serialized args unreadable.
             */
            private const val serialVersionUID: Long = 1
        }
    }

    @Inject
    lateinit var settings: ISettings

    /**
     * dagger.Lazy defers creation until get() is called, which happens only when a LeadManager is
     * built or MovingQuoteDialog is shown.
     */
    @Inject
    lateinit var leadUserHistory: dagger.Lazy<ISmarterLeadUserHistory>

    @Inject
    lateinit var listingDetailRepository: dagger.Lazy<ListingDetailRepository>

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var eventRepository: IEventRepository

    /**
     * Scoped to the host activity, so its state outlives this dialog and is shared with the other
     * fragments there. That is why handleDismissal resets it.
     */
    private val viewModel: OneTapViewModel by activityViewModels()

    /**
     * Set to true only by the success callback of a single-home send. It is passed to
     * fetchSimilarHomes on the next onCreateView of this instance and starts false for a new
     * instance.
     */
    private var isSendListing = false

    /**
     * Read by every lead and moving-quote handler. onCreateView replaces any value set earlier by
     * configureOneTapData with the args' card, and that card can be null when there are no args.
     */
    private var leadFormCardModel: LeadFormCardModel? = null

    private var rootView: View? = null

    /** Tracks module impressions of the one tap screen */
    private val oneTapTracker = OneTapTracker()

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. Only LDP launches from onLaunchLDP go through it.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Result code 3 from the LDP finishes the host activity
            if (result.resultCode == 3) {
                requireActivity().finish()
            }
        }

    /**
     * Dismissing alone would leave the shared view model showing its last state. Setting it to
     * loading means the next observer starts from a loading screen.
     */
    private fun handleDismissal() {
        dismiss()
        viewModel.setUiStateToLoading()
    }

    /**
     * Set lead form card model for use in dependence models
     */
    fun configureOneTapData(leadFormCard: LeadFormCardModel) {
        this.leadFormCardModel = leadFormCard
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.RealtorCustomThemeLight)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On API 33 and above the typed getSerializable is used. Older APIs use the untyped call
        // with a safe cast, so a value of the wrong type becomes null instead of throwing. With no
        // args, the contact fields become empty strings and the source becomes LeadForm.
        val args: OneTapLeadFormArgs? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(EXTRA_ONE_TAP_ARGS, OneTapLeadFormArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(EXTRA_ONE_TAP_ARGS) as? OneTapLeadFormArgs
            }
        }
        this.leadFormCardModel = args?.leadFormCard
        val phone = args?.phone.orEmpty()
        val name = args?.name.orEmpty()
        val email = args?.email.orEmpty()
        val movingDate = args?.movingDate.orEmpty()
        val source = args?.source ?: OneTapScreenSource.LeadForm

        // A missing card gives an empty propertyIndex and passes an empty string to
        // HomeStatus.safeValueOf. leadFormModel reads the field that was just set from args, so it
        // comes from the same card.
        val queryData = OneTapViewModel.QueryData(
            propertyIndex = args?.leadFormCard?.propertyIndex?.propertyId.orEmpty(),
            homeStatus = HomeStatus.safeValueOf(args?.leadFormCard?.propertyIndex?.propertyStatus?.toString().orEmpty()),
            leadFormModel = leadFormCardModel?.oneTapLeadFormModel,
            source = source
        )

        val context = requireContext()

        // When the flag is off this is null. onSendClick then copies the model with moveInDate =
        // null, which clears any date the model already had.
        val moveInDate: String? = if (viewModel.isMoveInDateFixEnabled) args?.moveInDate else null

        // Runs on every view creation, including when the view is recreated, and passes the
        // fragment's current isSendListing.
        viewModel.fetchSimilarHomes(queryData, context, isSendListing)

        val rootView = ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        rootView.setContent {
            // The actions are built once per composition for this view model. Their lambdas
            // capture the phone, name, email, movingDate, source and moveInDate from this
            // onCreateView call.
            val actions = remember(viewModel) {
                // onTryAgainClick and onRetryClick both lead to onRetryFailedLeads. onAddressClick
                // logs the tracking event first, then looks the id up in the current state:
                // similarHomes for Success, allModels for MassLeadResult. In any other state, or
                // when the id is not found, no LDP is opened.
                MassLeadSubmissionActions(
                    oneTapActions = OneTapActions(
                        onMovingQuoteClick = { onMovingQuoteClick(phone,name,email,movingDate) },
                        onCloseClick = { handleDismissal() },
                        onCardClick = { model, position ->
                            onLaunchLDP(model.propertyIndex, model.xToLdpLaunchData())
                            OneTapTracker.trackListingClick(position, source)
                        },
                        onSendClick = { model, position ->
                            val modelWithMoveInDate = model.copy(moveInDate = moveInDate)
                            onSendClick(modelWithMoveInDate, position)
                        },
                        onModuleImpression = { module, source ->
                            oneTapTracker.trackModuleImpression(module, source)
                        },
                        onPrivacyNoticeClick = {
                            WebLink.openWebLink(
                                context,
                                rootView.resources.getString(LeadFormsUiR.string.privacy_policy_url),
                                null
                            )
                        },
                        onTermsOfUseClick = {
                            WebLink.openWebLink(
                                context,
                                rootView.resources.getString(LeadFormsUiR.string.terms_of_service_url),
                                null
                            )
                        }
                    ),
                    onSubmitClick = { selectedModels ->
                        onMassSubmitClick(selectedModels)
                    },
                    onTryAgainClick = {
                        onRetryFailedLeads()
                    },
                    onRetryClick = {
                        onRetryFailedLeads()
                    },
                    onAddressClick = { propertyId ->
                        MassLeadTracker.trackSuccessModalLinkClick("for_rent:ldp")

                        val model = when (val state = viewModel.uiState.value) {
                            is OneTapViewState.Success ->
                                state.model.similarHomes.find { it.propertyId == propertyId }
                            is OneTapViewState.MassLeadResult ->
                                state.allModels.find { it.propertyId == propertyId }
                            else -> null
                        }
                        model?.let { onLaunchLDP(model.propertyIndex, model.xToLdpLaunchData()) }
                    }
                )
            }
            // The screen gets the view model directly and reads its state itself; only user events
            // come back through actions.
            OneTapLeadScreen(
                viewModel = viewModel,
                actions = actions
            )
        }

        this.rootView = rootView
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the view returned by onCreateView exists and can be passed as the
        // root.
        EdgeToEdgeHelper.applyOnDialogFragment(
            dialogFragment = this,
            root = view,
            contentBackgroundRes = R.color.white
        )
    }

    /**
     * Handle the intent and start the LDP
     * @param propertyIndex the input like entity for retrieval of ldp data
     * @param ldpLaunchData the available data of the listing
     * @param ldpLaunchSource the source flag of the object clicked
     */
    private fun onLaunchLDP(
        propertyIndex: PropertyIndex,
        ldpLaunchData: LdpLaunchData?,
        ldpLaunchSource: LdpLaunchSource = LdpLaunchSource.ONE_TAP_SIMILAR_HOMES
    ) {
        // A one-item list with position 0, so the LDP opens this home alone.
        val propertyIndices = listOf(propertyIndex)
        // If the fragment is detached, the click is dropped silently.
        val activity = activity ?: return
        val intent = getLaunchIntent(
            activity,
            propertyIndices,
            0,
            ldpLaunchData,
            ldpLaunchSource = ldpLaunchSource
        )

        // Going through startForResult lets result code 3 from the LDP finish the host activity.
        startForResult.launch(intent)
    }

    /**
     * Start the Moving Quote Dialog
     */
    private fun onMovingQuoteClick(
            phone: String,
            name: String,
            email: String,
            movingDate: String
    ) {
        showMovingQuote(phone = phone, name = name, email = email, movingDate = movingDate)
    }

    /**
     * Mass submit leads for several contextual homes
     */
    private fun onMassSubmitClick(selectedModels: List<OneTapSimilarHomeModel>) {
        // With no card or no lead submission model, the submit does nothing and gives no feedback.
        // Copying the field into a local val gives a non-null value for the constructor.
        val leadSubmission = leadFormCardModel?.leadSubmissionModel ?: return

        val leadFormCardModel = leadFormCardModel ?: return

        // A new LeadManager is built for each submit, and the lazy dependencies are resolved here.
        val leadManager = LeadManager(
            userStore = userStore,
            listingDetailRepository = listingDetailRepository.get(),
            leadUserHistory = leadUserHistory.get(),
            context = requireContext(),
            settings = settings,
            leadSubmissionModel = leadSubmission,
            leadFormCardModel = leadFormCardModel
        )

        // The view model receives the same lead submission model that the LeadManager was built
        // with.
        viewModel.submitMassLeads(selectedModels, leadSubmission, leadManager)
    }

    /**
     * Handle the retry action by delegating to the viewModel
     */
    private fun onRetryFailedLeads() {
        // Uses the same guards as onMassSubmitClick, so a retry without a card or lead submission
        // model is dropped silently.
        val leadSubmission = leadFormCardModel?.leadSubmissionModel ?: return

        val leadFormCardModel = leadFormCardModel ?: return


        val leadManager = LeadManager(
            userStore = userStore,
            listingDetailRepository = listingDetailRepository.get(),
            leadUserHistory = leadUserHistory.get(),
            context = requireContext(),
            settings = settings,
            leadSubmissionModel = leadSubmission,
            leadFormCardModel = leadFormCardModel
        )

        viewModel.retryFailedLeads(leadSubmission, leadManager)
    }

    /**
     * Send lead to one home at the specified position
     */
    private fun onSendClick(
            model: OneTapSimilarHomeModel,
            position: Int
    ) {
        // The `?: return` expressions inside the argument list exit onSendClick before anything is
        // built. In that case the send-button tracking at the end is skipped as well.
        val leadManager = LeadManager(
            userStore = userStore,
            listingDetailRepository = listingDetailRepository.get(),
            leadUserHistory = leadUserHistory.get(),
            context = requireContext(),
            settings = settings,
                leadSubmissionModel = leadFormCardModel?.leadSubmissionModel ?: return,
                leadFormCardModel = leadFormCardModel ?: return
        )

        // Passing position as index ties the result to the card that was tapped. A successful send
        // sets isSendListing, which changes the next fetchSimilarHomes call.
        viewModel.submitLead(
            model = model,
            leadSubmissionModel = leadFormCardModel?.leadSubmissionModel ?: return,
            leadManager = leadManager,
            index = position,
            onSuccess = {
                isSendListing = true
            }
        )

        // Tracks with viewModel.source rather than the source read from args in onCreateView.
        OneTapTracker.trackSendButtonClick(position, viewModel.source)
    }

    /**
     * Show the migrated moving lead flow or the Moving Quote Dialog
     */
    private fun showMovingQuote(
            phone: String,
            name: String,
            email: String,
            movingDate: String
    ) {
        // When migration is on, only movingDate reaches the new dialog; phone, name and email are
        // not passed. showNow adds it to the child fragment manager right away.
        if (viewModel.isMoveLeadMigrationEnabled) {
            RentalMovingLeadDialogFragment.newInstance(
                sourceScreen = LeadDataModel.MovingLeadSource.LEAD_FORM,
                movingDate = movingDate
            ).showNow(
                childFragmentManager,
                MOVING_LEAD_FRAGMENT_TAG
            )
            return
        }

        // The name is split on single spaces with empty parts dropped. For example, "A  B C" gives
        // [A, B, C], so firstName is A, lastName is C and B is dropped. A single word fills both
        // names, and an empty name leaves both empty.
        val nameParts = name.split(' ').filter { it.isNotEmpty() }
        val firstName = nameParts.firstOrNull().orEmpty()
        val lastName = nameParts.lastOrNull().orEmpty()

        // Without the card's movingLeadViewModel, or once the fragment is detached, no dialog is
        // shown.
        val movingLeadViewModel = leadFormCardModel?.movingLeadViewModel ?: return
        val context: Context = context ?: return

        leadFormCardModel?.let {
            MovingQuoteDialog(
                context,
                it,
                phone,
                firstName,
                lastName,
                email,
                movingLeadViewModel,
                movingDate,
                userStore,
                settings,
                PageName.LDP,
                listingDetailRepository.get(),
                LeadDataModel.MovingLeadSource.LEAD_FORM,
                viewModel.isMovingLeadHideInputEnabled
            ).show()
        }
    }

    companion object {
        /**
         * The bundle key shared by newInstance and onCreateView.
         */
        const val EXTRA_ONE_TAP_ARGS = "EXTRA_ONE_TAP_ARGS"

        /**
         * This is the FQCN of NativeLdpActivity in the app module
         */
        private const val LDP_CLASS_NAME = "com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity"

        /**
         * The tag used when showing the migrated moving lead dialog in the child fragment manager.
         */
        const val MOVING_LEAD_FRAGMENT_TAG = "MOVING_LEAD_FRAGMENT_TAG"

        /**
         * Convenient way to pass data required into our dialog style fragment
         *
         * @param args OneTapLeadFormArgs
         * @return OneTapFragment
         */
        @JvmStatic
        fun newInstance(
                args: OneTapLeadFormArgs
        ): OneTapLeadFormDialogFragment {

            // The modal impression is tracked when the instance is created, so an instance that is
            // created but never shown is still counted.
            val screenSource = args.source ?: OneTapScreenSource.LeadForm
            OneTapTracker.trackModalImpression(source = screenSource)

            // Arguments are set through a bundle so that a fragment the framework recreates with
            // the no-arg constructor gets them back.
            val fragment = OneTapLeadFormDialogFragment()
            val bundle = Bundle().apply {
                putSerializable(EXTRA_ONE_TAP_ARGS, args)
            }

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Handles creating an intent to start NativeLdpActivity with pre-formatted extras
         *
         * @param propertyIndices the input like entity for retrieval of ldp data
         * @param currentPropertyIndex the position of the home to be viewed
         * @param ldpLaunchData the launch data of the listing
         * @param intent allows for NativeLdpActivity to reuse existing intent
         * @return properly formatted intent to create NativeLdpActivity
         */
        internal fun getLaunchIntent(
                activity: FragmentActivity,
                propertyIndices: List<PropertyIndex?>,
                currentPropertyIndex: Int,
                ldpLaunchData: LdpLaunchData?,
                ldpLaunchSource: LdpLaunchSource,
                intent: Intent = Intent()
        ): Intent {
            // The target is chosen by class name inside the caller's package, so a missing class
            // only shows up when the intent is launched.
            intent.setClassName(
                    activity.packageName,
                    LDP_CLASS_NAME
            )
            // Copying into an ArrayList gives a Serializable collection for putExtra.
            // CURRENT_POSITION selects which item in ITEMS is shown.
            intent.putExtra("ITEMS", ArrayList(propertyIndices))
            intent.putExtra("CURRENT_POSITION", currentPropertyIndex)

            intent.putExtra("LDP_LAUNCH_SOURCE", ldpLaunchSource)
            intent.putExtra("LDP_LAUNCH_DATA", ldpLaunchData)

            return intent
        }
    }
}
