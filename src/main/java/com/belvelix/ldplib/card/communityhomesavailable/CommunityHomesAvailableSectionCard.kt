/*
 * Shows a card that hosts a Compose section of available community homes. It hides itself when
 * there is no model, and sends user actions to analytics tracking, a listing-details screen or a
 * homes dialog. bindDataToViews either hides the card or passes the model to bindData, which sets
 * new Compose content only when the model instance changes. The Compose content gets three
 * callbacks: open one home's details, open the homes dialog, and report which home type is shown
 * so an impression can be tracked. Each tracking call is launched in the view tree's lifecycle
 * scope and is skipped when no lifecycle owner is found.
 */
package com.belvelix.ldplib.card.communityhomesavailable

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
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
import com.obdato.functional.cdp.analytics.domain.TrackCommunityHomesAvailableModalImpressionUseCase
import com.obdato.functional.cdp.analytics.model.CommunityHomeAvailableClickTrackingData
import com.obdato.functional.cdp.analytics.model.CommunityHomesAvailableModalTrackingData
import com.obdato.functional.cdp.data.model.CommunityHomesAvailableSectionCardModel
import com.obdato.functional.cdp.model.CommunityHomesAvailableUiModel
import com.obdato.functional.cdp.model.HomeAvailableUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommunityHomesAvailableSectionCard(context: Context, attrs: AttributeSet) :
    Hilt_CommunityHomesAvailableSectionCard<CommunityHomesAvailableSectionCardModel>(context, attrs) {

    /**
     * Left empty because the compose view is looked up in bindData, the first time a non-null
     * model is bound.
     */
    override fun initializeViews() { }

    /**
     * Assigned only inside bindData, so reading it before the first non-null bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var composeView: ComposeView
    @Inject lateinit var trackCardClickUseCase: TrackCommunityHomesAvailableCardClickUseCase
    @Inject lateinit var trackImpressionUseCase: TrackCommunityHomesAvailableImpressionUseCase
    @Inject lateinit var trackModalImpressionUseCase: TrackCommunityHomesAvailableModalImpressionUseCase
    @Inject
    lateinit var intentForCommunityHomeAvailableUseCase: GetLdpIntentForCommunityHomeAvailableUseCase

    override fun getLayoutId(): Int = R.layout.K

    /**
     * The last model rendered, kept so bindData can skip rebuilding the Compose content when it
     * gets the same instance again.
     */
    private var cardModel: CommunityHomesAvailableSectionCardModel? = null
    /** Listener handed on to the homes dialog. */
    private var callbackListener: LdpContract.ViewChildren? = null

    /**
     * The listener is read only when the dialog is created, so it must be set before the user
     * opens the dialog; changing it later does not reach a dialog that is already showing.
     */
    fun setCallbackListener(callback: LdpContract.ViewChildren?) {
        callbackListener = callback
    }

    private fun bindData(model: CommunityHomesAvailableSectionCardModel?) {
        if (model == null) {
            visibility = View.GONE
            return
        }

        // This is a reference check, so a new but equal model instance still re-renders, while
        // binding the same instance again does nothing.
        if (model !== cardModel) {
            cardModel = model
            composeView = findViewById(R.id.r1)
            visibility = View.VISIBLE

            // The homesTypes callback tracks an impression whose isMoveInReady flag is true only
            // for the MOVE_IN_READY type.
            composeView.setContent {
                CommunityHomesAvailableContent(
                    model.model,
                    ::handleViewHomeDetails,
                    ::showHomesDialog,
                    homesTypes = { type ->
                        trackCardImpression(model.model, type == HomesAvailableType.MOVE_IN_READY)
                    }
                )
            }
        }
    }
    private fun handleViewHomeDetails(v: HomeAvailableUiModel){
        trackHomeDetailsClick(v)
        val ldpIntent = intentForCommunityHomeAvailableUseCase.getLdpIntentForCommunityHomeAvailable(v)
        // Naming the target class explicitly overrides any component the use case set, so the
        // intent always opens that activity.
        ldpIntent.setClassName(context, "com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity")
        context.startActivity(ldpIntent)
    }
    private fun trackCardImpression(v: CommunityHomesAvailableUiModel, isMoveInReady:Boolean){
        val lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.lifecycleScope?.launch {
            trackImpressionUseCase.trackImpression(
                pageType = PageType.CDP,
                propertyId = v.propertyId,
                isMoveInReady = isMoveInReady
            )
        }
    }
    private fun trackHomeDetailsClick(v: HomeAvailableUiModel) {
        val lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.lifecycleScope?.launch {
            trackCardClickUseCase.trackCardClick(
                CommunityHomeAvailableClickTrackingData(
                    linkName = "for_sale:cdp:home_available:view_home_details",
                    propertyId = v.propertyId,
                    listingId = v.listingId.takeIf { it.isNotEmpty() }
                )
            )
        }
    }

    private fun trackViewAllClick(v:CommunityHomesAvailableUiModel){
        val lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.lifecycleScope?.launch {
            trackCardClickUseCase.trackCardClick(
                CommunityHomeAvailableClickTrackingData(
                    linkName = "for_sale:cdp:home_available:show_more_homes",
                    propertyId = v.propertyId.orEmpty()
                )
            )
            // This runs in the same coroutine as the click event, so it is sent only after
            // trackCardClick returns.
            trackModalImpressionUseCase.trackModalImpression(
                CommunityHomesAvailableModalTrackingData(
                    modalName = "ShowMoreHomes"
                )
            )
        }
    }

    /**
     * The click is tracked even when no dialog follows. For example, with isSpecHome true and
     * specHomesAvailable null, the list is empty, so only the tracking runs.
     */
    private fun showHomesDialog(v:CommunityHomesAvailableUiModel, isSpecHome:Boolean) {
        trackViewAllClick(v)
        val homesList = (if(isSpecHome) v.specHomesAvailable else v.planHomesAvailable)?: emptyList()
        if (homesList.isNotEmpty()) {
            // The count in the title is the size of the chosen list. That list is non-empty here,
            // so the size shown is never "null".
            val title = if(isSpecHome) context.getString(R.string.D2, "${v.specHomesAvailable?.size}"
            )else context.getString(R.string.E2, "${v.planHomesAvailable?.size}")

            // The dialog is shown only when the view's context is itself an AppCompatActivity; any
            // other context skips the dialog without notice.
            val activity = context as? AppCompatActivity
            if (activity != null) {
                val dialog = CommunityHomesAvailableDialogFragment.newInstance(
                    title = title,
                    homes = homesList
                )
                dialog.setViewChildren(callbackListener)
                dialog.show(activity.supportFragmentManager, "CommunityHomesAvailableDialogFragment")
            }
        }
    }

    override fun bindDataToViews() {
        // A null model goes to bindNullDataToViews and never reaches bindData.
        this.model?.let { bindData(it) } ?: bindNullDataToViews()
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    override fun getMockObject(): CommunityHomesAvailableSectionCardModel? = null
}
