/*
 * Shows a two-column grid of "might also like" listings handed over in the launch intent, lets the
 * user pick any number of them, and sends one lead for each picked listing. One of the two
 * companion starters packs the extras. onCreate unpacks them, then builds views, the grid and the
 * privacy notice, in that order. The selection listener keeps mSelectedListings and the submit
 * button in step. The submit click sizes a CountDownLatch to the selection and starts one
 * LeadManager per listing, and the MalLeadSubmission callbacks finish the activity once every
 * submission has reported back.
 */
package com.belvelix.leadform.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DimenRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.OnMightAlsoLikeSelectionChangedListener
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.R
import com.belvelix.leadform.adapter.MightAlsoLikeAdapter
import com.belvelix.leadform.arn.domain.ArnUrlBuilder
import com.belvelix.leadform.arn.presentation.ui.ArnConfirmationPane
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.leadform.ui.TCPAClickableTextContainer
import com.belvelix.leadform.util.LeadViewUtils
import com.belvelix.leadform.viewmodel.MightAlsoLikeViewModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import dagger.Lazy
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

/**
 * This activity will take a list of properties and render them in a grid
 * so that the user can fill multiple forms together or just one.
 */
class MightAlsoLikeActivity : Hilt_MightAlsoLikeActivity() {

    /**
     * This determines where the lead came from
     *
     */
    enum class LeadSource {
        /**
         * Written into the launch intent under KEY_LEAD_SOURCE by both starters.
         */
        COBROKE,
        OTHER,
    }

    /**
     * Swapped to the builder sentence for new home plans, and hidden entirely in the ARN
     * allocation layout.
     */
    private var agentWillContactYouText: TextView? = null

    /** Compose container for the TCPA text */
    private var jepsenTcpaComposeView: TCPAClickableTextContainer? = null
    /**
     * Set only by the LeadFormCard starter, so it stays null when the LeadSubmissionModel starter
     * is used; it feeds LeadManager, the blue-link colour and TCPA click tracking.
     */
    private var leadFormCardModel: LeadFormCardModel? = null
    /**
     * Set only by the LeadSubmissionModel starter; when null, the site section and link name fall
     * back to their non-new-home values.
     */
    private var leadSubmissionModel: LeadSubmissionModel? = null
    private var mArnLeadGuid: String? = null
    /**
     * Created fresh on each accepted submit click with one count per selected listing; the
     * MalLeadSubmission callbacks count it down.
     */
    private var mCountDownLatch: CountDownLatch? = null
    private var mIsArnAllocation = false
    private var mIsNewHomePlan = false
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mLdpLaunchSource: LdpLaunchSource? = null
    @Inject
    lateinit var mListingDetailRepository: Lazy<ListingDetailRepository>
    /**
     * Defaults to empty when the extra is missing; a listing's index here becomes its submission
     * position.
     */
    private var mMalResults: List<MightAlsoLikeListingModel> = emptyList()
    private var mMightAlsoLikeAdapter: RecyclerView.Adapter<*>? = null
    private var mNoThanksButtonUplift: Button? = null
    private var mOriginId: String? = null

    @Inject
    lateinit var mSettings: ISettings
    @Inject
    lateinit var mSmarterLeadUserHistory: Lazy<ISmarterLeadUserHistory>

    @Inject
    lateinit var mUserStore: IUserStore
    private var mRequestMoreDetailsButton: MaterialButton? = null
    private var mRequestMoreDetailsButtonUplift: Button? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Assigned in onCreate before any view can fire the selection listener, which reads and
     * mutates it.
     */
    private lateinit var mSelectedListings: MutableList<MightAlsoLikeListingModel>
    private var mTcpaNotice: TextView? = null
    private var mYouMightAlsoLikeSelectedItemsText: TextView? = null
    private var mYouMightAlsoLikeLabelText: TextView? = null

    @Inject
    lateinit var savedListingsManager: SavedListingsManager

    private var mPageName: PageName? = null
    /**
     * Page and rank default to 0 when the LeadSubmissionModel starter launches the activity,
     * because it does not put them.
     */
    private var mPage = 0

    private var mRank = 0



    /**
     * Reads every extra before building views, because setupArnHeader needs mIsArnAllocation and
     * setupRecyclerView needs mMalResults. setUpTCPA comes last since it reads the submit button's
     * label. The !! on extras throws if the activity is started without any extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.YamlActivityUplift)

        val bundle = intent.extras!!
        mRank = bundle.getInt(KEY_RANK, 0)
        mPage = bundle.getInt(KEY_PAGE, 0)
        mOriginId = bundle.getString(ORIGIN_ID)
        // Yields null when the key is absent; the cast to the element type of the results list on
        // the next lines is unchecked.
        mPageName = bundle.getSerializable(PAGE_NAME) as PageName?
        mIsNewHomePlan = bundle.getBoolean(IS_NEW_HOME_PLAN, false)
        mIsArnAllocation = bundle.getBoolean(IS_ARN_ALLOCATION, false)
        mArnLeadGuid = bundle.getString(ARN_LEAD_GUID)
        mLdpLaunchSource = bundle.getSerializable(KEY_LDP_LAUNCH_SOURCE) as LdpLaunchSource?
        mMalResults = (bundle.getSerializable(KEY_MAL_RESULTS) as List<MightAlsoLikeListingModel>?) ?: emptyList()
        // API 33 and above use the typed getSerializable overload; older releases use the untyped
        // call with a cast.
        leadFormCardModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(KEY_LEAD_FORM_CARD, LeadFormCardModel::class.java)
        } else {
            bundle.getSerializable(KEY_LEAD_FORM_CARD) as LeadFormCardModel?
        }
        leadSubmissionModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(KEY_LEAD_SUBMISSION, LeadSubmissionModel::class.java)
        } else {
            bundle.getSerializable(KEY_LEAD_SUBMISSION) as LeadSubmissionModel?
        }


        setContentView(R.layout.activity_might_also_like)

        EdgeToEdgeHelper.applyOnAppCompatActivity(this, findViewById(android.R.id.content), R.color.white)

        // Must exist before setupRecyclerView hands the selection listener to the adapter.
        mSelectedListings = ArrayList()

        initializeViews()
        setupRecyclerView()
        setUpTCPA()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Fills the listing's own leadSubmissionModel with the stored lead-form name, email and phone
     * and flags it as a MAL email lead. Position is its index in mMalResults, so the third card
     * gives 2 and a listing not in the list gives -1.
     */
    private fun getLeadSubmission(model: MightAlsoLikeListingModel): LeadSubmissionModel {
        //mark as MAL lead
        val submission = model.leadSubmissionModel
        submission.leadDataState.isMAL = true
        submission.leadDataState.fromName = mUserStore.leadFormName
        submission.leadDataState.fromEmail = mUserStore.leadFormEmail
        submission.leadDataState.formName = "might_also_like"
        //set position
        submission.position = mMalResults.indexOf(model)
        val phoneNumber = mUserStore.phoneNumberFromLeadForm
        // A null or empty stored phone number sends no phone; any other value goes through
        // Strings.digitsOnly.
        submission.leadDataState.fromPhone = if (phoneNumber == null || phoneNumber.isEmpty()) null else Strings.digitsOnly(phoneNumber)
        submission.leadDataState.leadCategory = LeadDataModel.LeadCategory.EMAIL
        submission.originId = mOriginId
        val defaultMessage = resources.getString(R.string.mal_default_message_tell_me_more)
        submission.leadDataState.messageSubject = defaultMessage
        submission.leadDataState.messageBody = model.mightAlsoLikeComment
        submission.leadDataState.messageModified = false
        //set market and ymal selected count
        submission.marketType = model.marketType
        // Each submission in one batch carries the same count, the selection size at click time.
        submission.ymalSelectedCount = mSelectedListings.size
        return submission
    }

    /**
     * A new-home submission with builder product "ar" gives "audience_reach", any other new home
     * gives "lead_distribution_modal", and a non-new-home or null model gives "ymal_similarhomes".
     */
    private fun getLinkNameText(): String {
        val submissionModel = leadSubmissionModel
        return when {
            submissionModel?.isNewHome ?: false -> {
                if (submissionModel?.builderProductType == "ar") {
                    "audience_reach"
                } else {
                    "lead_distribution_modal"
                }
            }
            else -> "ymal_similarhomes"
        }
    }

    /**
     * Each callback toggles membership, relying on the listing's equals. It then rewrites the
     * plural count and enables submit only while at least one listing is picked, so one tap gives
     * "1 selected" and a second tap on the same card disables the button.
     */
    private fun getSelectionListener(): OnMightAlsoLikeSelectionChangedListener {
        return object : OnMightAlsoLikeSelectionChangedListener {
            override fun onSelectionChanged(listing: MightAlsoLikeListingModel) {
                if (mSelectedListings.contains(listing)) {
                    mSelectedListings.remove(listing)
                } else {
                    mSelectedListings.add(listing)
                }
                mYouMightAlsoLikeSelectedItemsText?.text = resources.getQuantityString(
                    R.plurals.you_may_also_like_selected,
                    mSelectedListings.size,
                    mSelectedListings.size,
                )
                mRequestMoreDetailsButtonUplift?.isEnabled = mSelectedListings.size > 0
            }
        }
    }

    /**
     * Mirrors getLinkNameText for lead distribution; otherwise tracks the property status, which
     * can be derived from a null model.
     */
    private fun getSiteSection(isLeadDistribution: Boolean): String? {
        if (isLeadDistribution &&
            leadSubmissionModel?.builderProductType == "ar"
        ) {
            return "audience_reach"
        }
        return if (isLeadDistribution) {
            "lead_distribution_modal"
        } else {
            PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel?.propertyStatus)
        }
    }

    @DimenRes
    private fun getYMALCardSpace(): Int {
        return R.dimen.may_also_like_cards_spacing_uplift
    }

    /**
     * Sent as the MAL position in tracking, so five results give "5".
     */
    private fun getYmalResultsSize(): String {
        return mMalResults.size.toString()
    }

    /**
     * agentWillContactYouText is found before setupArnHeader, which hides it. The toolbar X and
     * the No thanks button share the same cancel, track and finish sequence.
     */
    private fun initializeViews() {
        agentWillContactYouText = findViewById(R.id.agent_will_contact_you)

        val toolbar = findViewById<Toolbar>(R.id.top_navigation_toolbar)
        toolbar?.apply {
            //this is pressing the X at the top of the screen
            setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                trackDismissClick()
                finish()
            }

            // Sits inside the toolbar block, so the builder wording is applied only when the
            // toolbar view exists.
            if (mIsNewHomePlan) {
                agentWillContactYouText?.setText(R.string.builder_will_contact_you_sentence_case)
            }
        }

        setupArnHeader()

        mRecyclerView = findViewById(R.id.recycler_view)
        mYouMightAlsoLikeLabelText = findViewById(R.id.you_may_also_like_label)
        mYouMightAlsoLikeSelectedItemsText = findViewById(R.id.you_may_also_like_selected)
        mTcpaNotice = findViewById(R.id.tcpa_notice_text)
        jepsenTcpaComposeView = findViewById(R.id.tcpa_compose_view)
        mRequestMoreDetailsButtonUplift = findViewById(R.id.request_more_details_button)
        mRequestMoreDetailsButtonUplift?.setOnClickListener(RequestMoreDetailsClickListener())
        mNoThanksButtonUplift = findViewById(R.id.no_thanks_button)
        mNoThanksButtonUplift?.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            trackDismissClick()
            finish()
        }
    }

    /**
     * Original lead submission setup for the lead form.
     */
    private fun legacyLeadSubmission(
        listing: MightAlsoLikeListingModel,
        leadSubmission: ILeadSubmission,
    ) {
        // Builds a separate LeadManager per listing, resolving the lazy dependencies on each call;
        // onSubmit receives no view, and its outcome arrives through the ILeadSubmission
        // callbacks.
        val manager = LeadManager(
            mUserStore,
            mListingDetailRepository.get(),
            mSmarterLeadUserHistory.get(),
            baseContext,
            mSettings,
            getLeadSubmission(listing),
            leadFormCardModel,
        )
        manager.onSubmit(null, leadSubmission)
    }

    /**
     * Shows the plain TextView notice and hides the Compose variant.
     */
    private fun setUpTCPA() {
        mTcpaNotice?.visibility = View.VISIBLE
        jepsenTcpaComposeView?.visibility = View.GONE
        mTcpaNotice?.let {
            it.linksClickable = true
            it.movementMethod = LinkMovementMethod.getInstance()
            // The submit button's label is put into the notice text, so the notice names the
            // button the user presses; it falls back to an empty string if the button is missing.
            val buttonText = mRequestMoreDetailsButtonUplift?.text ?: ""
            it.text = Html.fromHtml(getString(R.string.privacy_policy_expandable_text, buttonText))
            // Blue only when isBlueLinksEnabled is true; false or a null card model passes null.
            val linkCol =
                leadFormCardModel?.isBlueLinksEnabled?.let { if (it) ContextCompat.getColor(this@MightAlsoLikeActivity, R.color.link_blue_tcpa) else null }
            LeadViewUtils.setYmalPrivacyPolicy(this, it, buttonText.toString(), linkCol) { trackTCPAPrivacyPolicyClick() }
        }
    }

    /**
     * Runs only for ARN allocation: it hides the thank-you title and the agent sentence and shows
     * a Compose pane whose action opens the ArnUrlBuilder URL with ACTION_VIEW. A null GUID is
     * built as an empty string.
     */
    private fun setupArnHeader() {
        if (mIsArnAllocation) {
            val thankYouTitle = findViewById<TextView>(R.id.thank_you_title)
            thankYouTitle?.visibility = View.GONE
            agentWillContactYouText?.visibility = View.GONE

            val composeView = findViewById<ComposeView>(R.id.arn_confirmation_compose_view)
            composeView?.let { view ->
                view.visibility = View.VISIBLE
                val url = ArnUrlBuilder().buildUrl(mArnLeadGuid ?: "")
                view.setContent {
                    ArnConfirmationPane(
                        {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        },
                    )
                }
            }
        }
    }

    /**
     * The grid layout manager and the spacing decoration share CARDS_GRID_VIEW_SPAN_COUNT, so
     * changing the column count in one place keeps them aligned.
     */
    private fun setupRecyclerView() {
        val cardId = R.layout.might_also_like_listing_view_card
        val itemSpacing = getYMALCardSpace()
        mLayoutManager = GridLayoutManager(this, CARDS_GRID_VIEW_SPAN_COUNT)

        mMightAlsoLikeAdapter = MightAlsoLikeAdapter(
            mMalResults,
            this,
            cardId,
            mPageName,
            mUserStore,
            mSettings,
            getSelectionListener(),
        )

        mRecyclerView?.let {
            it.setNestedScrollingEnabled(false)
            // Declares that adapter changes do not alter the RecyclerView's own size.
            it.setHasFixedSize(true)
            it.setLayoutManager(mLayoutManager)
            it.addItemDecoration(
                MightAlsoLikeAdapter.MightAlsoLikeCardSpacingDecoration(
                    it.context,
                    itemSpacing,
                    CARDS_GRID_VIEW_SPAN_COUNT,
                    false,
                ),
            )
            it.setAdapter(mMightAlsoLikeAdapter)
        }
        // The module impression fires once per onCreate, here, after the adapter is attached.
        trackMightAlsoLikeImpression()
        mYouMightAlsoLikeLabelText?.text = resources.getQuantityString(R.plurals.you_may_also_like, mMalResults.size)
    }

    /**
     * Reports the total result count as the MAL position, not the index of any card.
     */
    private fun trackDismissClick() {
        AnalyticEventBuilder()
            .setAction(Action.YMAL_DISMISS_CLICK)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel?.propertyStatus))
            .setMalPosition(getYmalResultsSize())
            .send()
    }

    /**
     * Created lazily on first access, which first happens in trackMightAlsoLikeImpression during
     * onCreate.
     */
    private val viewModel: MightAlsoLikeViewModel by viewModels()

    private fun trackMightAlsoLikeImpression() {
        val submissionModel = leadSubmissionModel
        // A null submission model counts as not lead distribution.
        val isLeadDistribution = submissionModel?.isNewHome ?: false
        viewModel.trackMightAlsoLikeModuleImpression(
            submissionModel,
            mMalResults,
            getSiteSection(isLeadDistribution),
            mLdpLaunchSource ?: LdpLaunchSource.UNKNOWN,
            mPage,
            mRank,
            mOriginId,
            getYmalResultsSize(),
        )
    }

    private fun trackTCPAPrivacyPolicyClick() {
        viewModel.trackTcpaLinkClick(
            leadFormCardModel,
            TRACKING_LINK_YMAL_TCPA_PRIVACY_POLICY_LINK_NAME,
        )
    }

    /**
     * Every outcome, success or failure, counts the latch down once. The decrement and the zero
     * check run under the latch's lock so they happen as one step, and the callback that brings
     * the count to zero sets MIGHT_ALSO_LIKE_BUTTON_CLICK and finishes. With three listings, the
     * third callback to arrive closes the screen.
     */
    private inner class MalLeadSubmission : ILeadSubmission {
        override fun displayLeadSubmissionMessage(view: View) {
        }

        override fun onFailure(
            errorTitle: String,
            errorDescription: String,
        ) {
            // With no latch, a failure neither counts down nor finishes.
            val latch = mCountDownLatch ?: return
            synchronized(latch) {
                latch.countDown()
                if (latch.count == 0L) {
                    setResult(ActivityResultEnum.MIGHT_ALSO_LIKE_BUTTON_CLICK.code)
                    finish()
                }
            }
        }

        override fun onRequest() {
            // do nothing
        }

        override fun onSuccess(leadSubmissionModel: LeadSubmissionModel?) {
            val latch = mCountDownLatch
            if (latch != null) {
                synchronized(latch) {
                    latch.countDown()
                    if (latch.count == 0L) {
                        setResult(ActivityResultEnum.MIGHT_ALSO_LIKE_BUTTON_CLICK.code)
                        finish()
                    }
                }
            }
            // Only successes mark the listing as contacted, and only when it has a property index
            // and savedListingsManager has been injected; the submission is then tracked.
            leadSubmissionModel?.let { model ->
                val propertyIndex = model.propertyIndex
                if (propertyIndex != null && this@MightAlsoLikeActivity::savedListingsManager.isInitialized) {
                    savedListingsManager.saveContactedListing(propertyIndex)
                }
                LeadManager.trackLeadSubmission(model)
            }
        }

        /**
         * Behaves the same as onSuccess; the extra results passed here are not shown.
         */
        override fun onSuccessWithYMAL(
            mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
            leadSubmissionModel: LeadSubmissionModel?,
        ) {
            val latch = mCountDownLatch
            if (latch != null) {
                synchronized(latch) {
                    latch.countDown()
                    if (latch.count == 0L) {
                        setResult(ActivityResultEnum.MIGHT_ALSO_LIKE_BUTTON_CLICK.code)
                        finish()
                    }
                }
            }
            leadSubmissionModel?.let { model ->
                val propertyIndex = model.propertyIndex
                if (propertyIndex != null && this@MightAlsoLikeActivity::savedListingsManager.isInitialized) {
                    savedListingsManager.saveContactedListing(propertyIndex)
                }
                LeadManager.trackLeadSubmission(model)
            }
        }

        override fun onViewDetachedFromWindow() = Unit // no op
    }

    /**
     * Does nothing with an empty selection. Otherwise it first tracks the click with a link name
     * such as "for_sale:ldp:ymal_similarhomes_2", then disables both buttons to block repeat taps
     * while leads are sent.
     */
    private inner class RequestMoreDetailsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (mSelectedListings.size > 0) {
                val linkName = getLinkNameText()
                val trackingEvent = AnalyticEventBuilder()
                    .setAction(Action.YMAL_REQ_MORE_DETAILS_BTN_CLICK_PROP)
                trackingEvent
                    .setLinkName("for_sale:ldp:" + linkName + "_" + mSelectedListings.size)
                    .send()
                mRequestMoreDetailsButtonUplift?.setEnabled(false)
                mNoThanksButtonUplift?.setEnabled(false)
                // With no active network, it re-enables both buttons and shows a dialog that
                // cannot be cancelled, and no leads are sent.
                if ((getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).getActiveNetworkInfo() == null) {
                    mRequestMoreDetailsButton?.setEnabled(false)
                    mRequestMoreDetailsButtonUplift?.setEnabled(true)
                    mNoThanksButtonUplift?.setEnabled(true)
                    val dialogStyle = R.style.RealtorDialog
                    AlertDialog.Builder(this@MightAlsoLikeActivity, dialogStyle)
                        .setTitle(R.string.connection_error)
                        .setMessage(R.string.connection_error_message)
                        .setPositiveButton(resources.getString(R.string.ok), null)
                        .setCancelable(false)
                        .create()
                        .show()
                    return
                }
                // The latch must exist before the loop, because each listing's callbacks look it
                // up.
                mCountDownLatch = CountDownLatch(mSelectedListings.size)
                for (listing in mSelectedListings) {
                    legacyLeadSubmission(listing, MalLeadSubmission())
                }
            }
        }
    }


    companion object {
        /**
         * The starters and onCreate must use the same keys; changing one side silently turns that
         * extra into its default value.
         */
        private const val KEY_PAGE = "PAGE"
        private const val KEY_RANK = "RANK"
        private const val KEY_LDP_LAUNCH_SOURCE = "LDP_LAUNCH_SOURCE"
        const val KEY_LEAD_SOURCE = "SOURCE"
        private const val KEY_LEAD_SUBMISSION = "LEAD_SUBMISSION"
        private const val KEY_LEAD_FORM_CARD = "LEAD_FORM_CARD"
        private const val ORIGIN_ID = "origin_id"
        private const val KEY_MAL_RESULTS = "MAL_RESULTS"
        private const val PAGE_NAME = "page_name"
        private const val IS_NEW_HOME_PLAN = "IS_NEW_HOME_PLAN"
        private const val IS_ARN_ALLOCATION = "IS_ARN_ALLOCATION"
        private const val ARN_LEAD_GUID = "ARN_LEAD_GUID"

        private const val TRACKING_LINK_YMAL_TCPA_PRIVACY_POLICY_LINK_NAME =
            "for_sale:ldp:secondary_bottom:mal:tcpa_privacy_policy"

        /**
         * Two cards per row.
         */
        private const val CARDS_GRID_VIEW_SPAN_COUNT = 2

        /**
         * Takes the Activity from the card's context, or from the base of a ContextWrapper
         * context, and returns without launching if neither is an Activity. It passes the card
         * model but no lead submission. The Serializable casts throw if the list or model is not
         * Serializable.
         */
        fun startActivityForResult(
            leadFormCard: LeadFormCard,
            source: LeadSource?,
            requestCode: Int,
            isNewHomePlan: Boolean,
            malResults: List<MightAlsoLikeListingModel>,
            isArnAllocation: Boolean = false,
            arnLeadGuid: String? = null,
        ) {
            val bundle = Bundle()
            var context: Activity? = leadFormCard.context as? Activity ?: (leadFormCard.context as? ContextWrapper)?.baseContext as? Activity
            context = context ?: return
            val intent = Intent(
                context,
                MightAlsoLikeActivity::class.java,
            )
            bundle.putInt(KEY_RANK, leadFormCard.getSrpRank())
            bundle.putInt(KEY_PAGE, leadFormCard.getSrpPage())
            bundle.putSerializable(KEY_LDP_LAUNCH_SOURCE, leadFormCard.ldpSource)
            bundle.putSerializable(KEY_LEAD_SOURCE, source)
            bundle.putString(ORIGIN_ID, leadFormCard.originId)
            bundle.putSerializable(PAGE_NAME, leadFormCard.pageName)
            bundle.putBoolean(IS_NEW_HOME_PLAN, isNewHomePlan)
            bundle.putBoolean(IS_ARN_ALLOCATION, isArnAllocation)
            bundle.putString(ARN_LEAD_GUID, arnLeadGuid)
            bundle.putSerializable(KEY_MAL_RESULTS, malResults as Serializable)
            bundle.putSerializable(KEY_LEAD_FORM_CARD, leadFormCard.model as Serializable)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Passes the lead submission but no card model, rank or page. The new-home-plan flag comes
         * from isNewPlanOrSpecHome, and the ARN flags stay at their false and null defaults.
         */
        fun startActivityForResult(
            context: Activity,
            ldpLaunchSource: LdpLaunchSource,
            source: LeadSource?,
            originId: String,
            pageName: PageName,
            leadSubmissionModel: LeadSubmissionModel,
            mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
            requestCode: Int,
        ) {
            val bundle = Bundle()
            val intent = Intent(context, MightAlsoLikeActivity::class.java)
            bundle.putSerializable(KEY_LDP_LAUNCH_SOURCE, ldpLaunchSource)
            bundle.putSerializable(KEY_LEAD_SOURCE, source)
            bundle.putString(ORIGIN_ID, originId)
            bundle.putSerializable(PAGE_NAME, pageName)
            bundle.putBoolean(IS_NEW_HOME_PLAN, leadSubmissionModel.isNewPlanOrSpecHome)
            bundle.putSerializable(KEY_LEAD_SUBMISSION, leadSubmissionModel)
            bundle.putSerializable(KEY_MAL_RESULTS, mightAlsoLikeResults as Serializable)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
