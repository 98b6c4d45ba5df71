/*
 * A card view that shows a community's description, an action button row and up to three
 * two-column text lists. initializeViews looks up the child views. Each bind step reads those
 * fields and skips any that are still null. bindDataToViews rebinds only when the model differs
 * from the last one bound, and it hides the whole card for a non-applicable or null model. The
 * description is collapsed to four lines, with a show-more toggle, once its line count can be
 * measured. The view-community button works only after setListingDetailCommunity has supplied a
 * community.
 */
package com.belvelix.ldplib.card.communityoverview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.communityoverview.CommunityDetailCardUiModelMapper.toUiModel
import com.belvelix.ldplib.domain.model.CommunityDetailsCardModel
import com.belvelix.ldplib.domain.usecase.cdp.GetCdpBasicIntentUseCase
import com.belvelix.ldplib.models.cdp.ListingDetailCommunity
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.common.ui.components.screens.community_detail_dp_card.CommunityDetailDpCardButtonsContainer
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CommunityDetailsCard(
    context: Context,
    attrs: AttributeSet?
) : com.belvelix.ldplib.card.communityoverview.Hilt_CommunityDetailsCard<CommunityDetailsCardModel>(context, attrs) {

    companion object {
        /**
         * Number of lines the description shows while collapsed; it is also the threshold for
         * showing the toggle.
         */
        private const val MAX_COLLAPSED_LINES = 4
    }


    /**
     * Compared with equals so that an equal model is not rebound, since rebinding would reset the
     * description's collapsed state and rebuild every list adapter.
     */
    private var lastModel: CommunityDetailsCardModel? = null

    private var featuresTitleView: TextView? = null
    private var featuresRecyclerView: RecyclerView? = null

    private var descriptionView: TextView? = null
    /**
     * True while the description shows every line; it is reset to false each time the line count
     * is re-checked.
     */
    private var expanded = false
    private var showMoreView: TextView? = null

    private var buttonsContainer: CommunityDetailDpCardButtonsContainer? = null

    private var secondaryTitleView: TextView? = null
    private var secondaryRecyclerView: RecyclerView? = null

    private var tertiaryTitleView: TextView? = null
    private var tertiaryRecyclerView: RecyclerView? = null

    @Inject
    lateinit var getCdpBasicIntentUseCase: GetCdpBasicIntentUseCase

    private var listingDetailCommunity: ListingDetailCommunity? = null

    override fun getKeyName(): String {
        return "community_details_card_key"
    }

    override fun getLayoutId(): Int {
        return R.layout.J
    }

    override fun initializeViews() {
        descriptionView = findViewById(R.id.G1)
        showMoreView = findViewById(R.id.P5)

        buttonsContainer = findViewById(R.id.b1)

        featuresRecyclerView = findViewById(R.id.c1)
        featuresTitleView = findViewById(R.id.d1)

        secondaryRecyclerView = findViewById(R.id.g1)
        secondaryTitleView = findViewById(R.id.h1)

        tertiaryRecyclerView = findViewById(R.id.i1)
        tertiaryTitleView = findViewById(R.id.j1)
    }

    override fun bindDataToViews() {
        val model = getModel()
        if (model == lastModel) return

        lastModel = model

        setTitle(context.getString(R.string.G))

        // A non-applicable model hides the card without touching the child views, so they keep
        // whatever was bound last.
        if (model.applicable) {
            visibility = View.VISIBLE

            bindDescription()

            bindButtons()

            bindFeatures()
            bindSecondarySection()
            bindTertiarySection()
        } else {
            visibility = View.GONE
        }
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    override fun isExpandable(): Boolean {
        return true
    }

    /**
     * An applicable model with an empty description and empty lists, so binding it shows the card
     * with only the title and the button row.
     */
    override fun getMockObject(): CommunityDetailsCardModel {
        return CommunityDetailsCardModel(
            description = "",
            applicable = true,
            shouldDisplayCommunityEntryPoint = false,
            videoTourLink = null,
            amenities = listOf(),
            services = listOf(),
            utilities = listOf()
        )
    }

    private fun waitForLayoutThenUpdate() {
        if(descriptionView?.layout == null) {
            // The line count is only known once the description has been measured
            descriptionView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
                override fun onPreDraw(): Boolean {
                    // Returning false cancels this frame's draw and keeps the listener, so the
                    // check runs again on the next pre-draw pass until the view has a width; then
                    // the listener removes itself and lets the draw proceed.
                    if (descriptionView?.measuredWidth ?: 0 > 0) {
                        updateShowMoreVisibility()
                    } else {
                        return false
                    }

                    descriptionView?.viewTreeObserver?.removeOnPreDrawListener(this)

                    return true
                }
            })
        }
        else {
            updateShowMoreVisibility()
        }

        // Set on every description bind; setOnClickListener replaces the earlier listener rather
        // than adding another.
        showMoreView?.setOnClickListener { v: View -> toggleDescriptionExpanded(v) }
    }

    /**
     * Switches between four lines with an end ellipsis and unlimited lines, and swaps the button
     * label to match the new state.
     */
    private fun toggleDescriptionExpanded(v: View) {
        val descriptionView: TextView = this.descriptionView ?: return
        if (expanded) {
            descriptionView.maxLines = MAX_COLLAPSED_LINES
            descriptionView.ellipsize = TextUtils.TruncateAt.END
            showMoreView?.setText(R.string.y2)
        } else {
            descriptionView.maxLines = Int.MAX_VALUE
            descriptionView.ellipsize = null
            showMoreView?.setText(R.string.d2)
        }
        expanded = !expanded
    }

    private fun updateShowMoreVisibility() {
        val descriptionView: TextView = this.descriptionView ?: return

        expanded = false
        showMoreView?.setText(R.string.y2)
        descriptionView.maxLines = Int.MAX_VALUE
        // For example, a six-line description shows the toggle and ellipsizes, while a four-line
        // one hides it; in both cases the view ends capped at four lines.
        if (descriptionView.lineCount <= MAX_COLLAPSED_LINES) {
            showMoreView?.visibility = View.GONE
        } else {
            showMoreView?.visibility = View.VISIBLE

            descriptionView.ellipsize = TextUtils.TruncateAt.END
        }
        descriptionView.maxLines = MAX_COLLAPSED_LINES
    }

    private fun openListingDetail() {
        // Without a community from setListingDetailCommunity, tapping the button does nothing.
        val listingDetailCommunity = listingDetailCommunity ?: return
        val intent = getCdpBasicIntentUseCase.getCdpBasicIntent(listingDetailCommunity)

        // setClassName overrides any component already on the use case's intent, so this fixed
        // activity name decides which screen opens.
        intent.setClassName(context, "com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity")
        context.startActivity(intent)
    }

    private fun bindFeatures() {
        val amenities = model.amenities
        bindSection(amenities, featuresRecyclerView, featuresTitleView)
    }

    /**
     * Used by all three list sections; each non-empty section gets a new two-column grid and
     * adapter on every bind.
     */
    private fun bindSection(
        modelItems: List<String?>?,
        recyclerView: RecyclerView?,
        titleView: TextView?
    ) {
        // Hides the title and list when there is nothing to show.
        if (modelItems.isNullOrEmpty() || recyclerView == null) {
            titleView?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            return
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(
            context,
            2
        )
        // Null entries are dropped only here, so a list made up entirely of nulls passes the
        // emptiness check and shows its title above an empty grid.
        recyclerView.adapter = CommunityDetailsFeaturesAdapter(modelItems.filterNotNull())

        titleView?.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
    }

    private fun bindDescription() {
        val description: String? = model.description
        // A null or empty description hides the text view but leaves the subtitle as it was last
        // set.
        if (description.isNullOrEmpty()) {
            descriptionView?.visibility = View.GONE
        } else {
            setSubtitle(model.description)
            descriptionView?.text = model.description
            descriptionView?.visibility = View.VISIBLE

            waitForLayoutThenUpdate()
        }
    }

    private fun bindSecondarySection() {
        val modelItems = model.services
        bindSection(modelItems, secondaryRecyclerView, secondaryTitleView)
    }

    private fun bindTertiarySection() {
        val modelItems = model.utilities
        bindSection(modelItems, tertiaryRecyclerView, tertiaryTitleView)
    }


    private fun bindButtons() {
        buttonsContainer?.run {
            // The lambdas below read the card's model when clicked, not when bound, so they act on
            // whichever model is current at tap time.
            model = this@CommunityDetailsCard.model.toUiModel()

            // Opens the model's video link, then sends an LDP click event that uses the for_sale
            // status as its site section.
            videoTourButtonClick = {
                WebLink.openWebLink(
                    this@CommunityDetailsCard.context,
                    this@CommunityDetailsCard.model.videoTourLink,
                    this@CommunityDetailsCard.resources.getString(R.string.o5)
                )

                AnalyticEventBuilder()
                    .setAction(Action.LDP_COMMUNITY_VIDEO_TOUR_CLICK)
                    .setSiteSection(PropertyStatus.for_sale.toString())
                    .setPageName(PageName.LDP)
                    .setPosition("community_details")
                    .setClickAction("video_tour")
                    .send()
            }

            viewCommunityButtonClick = {
                openListingDetail()
            }
        }
    }

    /**
     * May be called before or after binding; only openListingDetail reads it.
     */
    fun setListingDetailCommunity(listingDetailCommunity: ListingDetailCommunity) {
        this.listingDetailCommunity = listingDetailCommunity
    }
}
