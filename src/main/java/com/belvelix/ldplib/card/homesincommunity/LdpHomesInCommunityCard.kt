/*
 * Shows a card of homes available in a community, drawn with Compose inside a classic view, and
 * hides the card when there is no model. bindDataToViews sends a non-null model to bindData and a
 * null one to bindNullDataToViews. bindData sets the Compose content only once per model instance.
 * A tap on a home goes to handleViewHomeDetails, which logs a click and opens the listing screen.
 * A home-type callback from the content logs an impression.
 */
package com.belvelix.ldplib.card.homesincommunity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorroro.communitydetails.homes_available.presentation.ui.CommunityHomesAvailableContent
import com.dorroro.communitydetails.homes_available.presentation.ui.HomesAvailableType
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.usecase.cdp.GetLdpIntentForCommunityHomeAvailableUseCase
import com.belvelix.realtor_core.models.moveanalytictracking.PageType
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableCardClickUseCase
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableImpressionUseCase
import com.obdato.functional.cdp.analytics.model.CommunityHomeAvailableClickTrackingData
import com.obdato.functional.cdp.data.model.CommunityHomesAvailableSectionCardModel
import com.obdato.functional.cdp.model.CommunityHomesAvailableUiModel
import com.obdato.functional.cdp.model.HomeAvailableUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LdpHomesInCommunityCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : Hilt_LdpHomesInCommunityCard<CommunityHomesAvailableSectionCardModel>(context, attrs) {

    @Inject
    lateinit var intentForCommunityHomeAvailableUseCase: GetLdpIntentForCommunityHomeAvailableUseCase

    @Inject
    lateinit var trackImpressionUseCase: TrackCommunityHomesAvailableImpressionUseCase

    @Inject
    lateinit var trackCardClickUseCase: TrackCommunityHomesAvailableCardClickUseCase

    /**
     * Last bound instance, compared by identity in bindData. A null model hides the card through
     * bindNullDataToViews without clearing this field, so binding the same instance again only
     * makes the card visible.
     */
    private var cardModel: CommunityHomesAvailableSectionCardModel? = null
    private var callback: LdpContract.ViewChildren? = null
    private lateinit var composeView: ComposeView

    fun setCallbackListener(callback: LdpContract.ViewChildren?) {
        this.callback = callback
    }

    private fun bindData(model: CommunityHomesAvailableSectionCardModel?) {
        if (model == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        // Skip rebinding when the same model instance is already shown
        if (model === this.cardModel) return

        this.cardModel = model

        // Looked up on each new model, so the layout from getLayoutId must already be inflated
        // before the first bind.
        composeView = findViewById(R.id.ldp_homes_in_community_compose_view)
        composeView.setContent {
            // At most three homes are shown. Whenever the content reports a home type, one
            // impression is logged, with isMoveInReady true only for MOVE_IN_READY.
            CommunityHomesAvailableContent(
                model = model.model,
                onViewHomeDetails = ::handleViewHomeDetails,
                onViewAllClick = { _, _ -> },
                title = stringResource(R.string.available_homes_cust_uc),
                maxVisibleHomes = 3,
                homesTypes = { type ->
                    trackCardImpression(model.model, type == HomesAvailableType.MOVE_IN_READY)
                }
            )
        }
    }

    private fun handleViewHomeDetails(home: HomeAvailableUiModel) {
        trackHomeDetailsClick(home)
        // The click is logged before navigation, so the tracking coroutine is launched even though
        // the activity starts right after.
        val intent = intentForCommunityHomeAvailableUseCase.getLdpIntentForCommunityHomeAvailable(home)
            .apply {
                // Pins the intent to an explicit activity class resolved against this view's
                // context package, whatever component the use case set.
                setClassName(context, "com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity")
            }
        context.startActivity(intent)
    }

    private fun trackCardImpression(model: CommunityHomesAvailableUiModel, isBeingViewed: Boolean) {
        // With no lifecycle owner in the view tree, the safe calls skip tracking entirely.
        // Otherwise the call runs in that owner's scope and is cancelled when it is destroyed.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            trackImpressionUseCase.trackImpression(
                pageType = PageType.LDP,
                propertyId = model.propertyId,
                isMoveInReady = isBeingViewed
            )
        }
    }

    private fun trackHomeDetailsClick(home: HomeAvailableUiModel) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val data = CommunityHomeAvailableClickTrackingData(
                linkName = "for_sale:ldp:home_available:view_home_details",
                propertyId = home.propertyId,
                listingId = home.listingId.ifEmpty { null },
            )
            trackCardClickUseCase.trackCardClick(data)
        }
    }

    override fun bindDataToViews() {
        // bindData returns Unit, so the elvis branch runs only when model itself is null.
        model?.let(::bindData) ?: bindNullDataToViews()
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    override fun initializeViews() {
    }

    override fun getLayoutId(): Int = R.layout.ldp_homes_in_community_card

    /**
     * Returns null, so there is no mock data for this card.
     */
    override fun getMockObject(): CommunityHomesAvailableSectionCardModel? = null
}
