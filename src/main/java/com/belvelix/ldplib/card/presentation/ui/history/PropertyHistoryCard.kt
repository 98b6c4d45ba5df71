/*
 * Shows a property history card whose tables are built by a container view from a mapped UI model,
 * and turns the container's interactions into analytics events. Binding hides the card unless the
 * model is a standard listing. It rebuilds the container and wires its callbacks only when the
 * model differs from the last one bound, so binding an equal model again sends no second permit
 * module impression. Show more or less clicks are routed by table type to price, tax or permit
 * events, while permit info tray openings and tax info popups each send their own modal or toggle
 * event.
 */
package com.belvelix.ldplib.card.presentation.ui.history

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardModel
import com.belvelix.ldplib.presentation.mapper.PropertyHistoryCardUiModelMapper
import com.belvelix.ldplib.presentation.model.PropertyHistoryTableType
import com.belvelix.ldplib.presentation.ui.card.propertyhistory.PropertyHistoryCardContainerView
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class PropertyHistoryCard(context: Context, attrs: AttributeSet) : AbstractModelCardView<PropertyHistoryCardModel>(context, attrs) {

    private lateinit var propertyHistoryContainer: PropertyHistoryCardContainerView
    private lateinit var cardTitle: TextView
    /**
     * Holds the last model handed to the container; comparing against it by equals skips
     * rebuilding and re-tracking when an equal model is bound again.
     */
    private var boundModel: PropertyHistoryCardModel? = null

    override fun initializeViews() {
        propertyHistoryContainer = findViewById(R.id.propertyHistoryCardContainerView)
        cardTitle = findViewById(R.id.title)
        setTitle(context.getString(R.string.property_history_title))
        cardTitle.contentDescription = "property_history_card_title"
    }

    override fun bindDataToViews() {
        // Requires a non-null model; visibility is updated on every bind, even when the rest is
        // skipped.
        isVisible = model!!.isStandardListing()
        // A local copy lets the callbacks below capture the model of this bind instead of reading
        // the property later.
        val model = model
        if (model != boundModel) {
            boundModel = model

            val uiModel = PropertyHistoryCardUiModelMapper.toUiModel(model!!, context)
            propertyHistoryContainer.setModel(uiModel)
            propertyHistoryContainer.setOnShowMoreOrLessClick { tableType, isExpanded ->
                trackTableToggle(tableType, isExpanded)
            }
            propertyHistoryContainer.setOnPermitHistoryHeaderClick {
                trackPermitInfoTray(it)
            }
            propertyHistoryContainer.setOnTaxHistoryPopupShown {
                // The status comes from the model captured at this bind, whereas the price and tax
                // expansion events read the current model when they are sent.
                trackTaxInfoToggle(it, model.propertyStatus)
            }
            // Sent only on a bind that sets a new model, and only when permit rows exist.
            if (uiModel.permitHistory.isNotEmpty()) {
                trackPermitModuleImpression()
            }
        }
    }

    //index identifies the permit history header whose info tray was opened
    private fun trackPermitInfoTray(index: Int) {
        // Indexes 1 to 4 map to the type of work, project type, project name and status info
        // trays, and any other index sends nothing.
        when (index) {
            1 -> AnalyticEventBuilder()
                    .setAction(Action.PERMIT_HISTORY_MODAL_IMPRESSION)
                    .setModalName("permit_type_of_work_info_tray")
                    .setModalTrigger("for_sale:ldp:property_history:permit_type_of_work_info")
                    .send()
            3 -> AnalyticEventBuilder()
                    .setAction(Action.PERMIT_HISTORY_MODAL_IMPRESSION)
                    .setModalName("permit_project_name_info_tray")
                    .setModalTrigger("for_sale:ldp:property_history:permit_project_name_info")
                    .send()
            2 -> AnalyticEventBuilder()
                    .setAction(Action.PERMIT_HISTORY_MODAL_IMPRESSION)
                    .setModalName("permit_project_type_info_tray")
                    .setModalTrigger("for_sale:ldp:property_history:permit_project_type_info")
                    .send()
            4 -> AnalyticEventBuilder()
                    .setAction(Action.PERMIT_HISTORY_MODAL_IMPRESSION)
                    .setModalName("permit_status_info_tray")
                    .setModalTrigger("for_sale:ldp:property_history:permit_status_info")
                    .send()
        }
    }

    private fun trackPermitModuleImpression() {
        AnalyticEventBuilder()
                .setAction(Action.PERMIT_HISTORY_MODULE_IMPRESSION)
                .setDynamicElements("for_sale:ldp:property_history:permit_history_in_view")
                .send()
    }

    /**
     * When isExpanded is true, the show_less link name is chosen, and when it is false, the
     * show_more one; both cases share one action.
     */
    private fun trackPermitShowMoreLess(isExpanded: Boolean) {
        val linkName = if (isExpanded) "for_sale:ldp:property_history:permit_history_show_less" else "for_sale:ldp:property_history:permit_history_show_more"
        AnalyticEventBuilder()
                .setAction(Action.PERMIT_HISTORY_SHOW_MORE_LESS_CLICK)
                .setLinkName(linkName)
                .send()
    }

    /**
     * isExpanded picks both the expanded or collapsed action and the matching click action name;
     * the site section uses the current model's status, which is null when no model is set.
     */
    private fun trackPriceExpansion(isExpanded: Boolean) {
        val action = if (isExpanded) Action.PROPERTY_HISTORY_PRICE_EXPANDED else Action.PROPERTY_HISTORY_PRICE_COLLAPSED
        val clickAction = if (isExpanded) ClickAction.SEE_MORE.clickActionName else ClickAction.COLLAPSE_SEE_MORE.clickActionName
        AnalyticEventBuilder()
                .setAction(action)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
                .setPosition(ClickPosition.PROPERTY_HISTORY_PRICE.clickPositionName)
                .setClickAction(clickAction)
                .send()
    }

    /**
     * Mirrors the price tracker but reports the tax history position.
     */
    private fun trackTaxExpansion(isExpanded: Boolean) {
        val action = if (isExpanded) Action.PROPERTY_HISTORY_TAX_EXPANDED else Action.PROPERTY_HISTORY_TAX_COLLAPSED
        val clickAction = if (isExpanded) ClickAction.SEE_MORE.clickActionName else ClickAction.COLLAPSE_SEE_MORE.clickActionName
        AnalyticEventBuilder()
                .setAction(action)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
                .setPosition(ClickPosition.TAX_HISTORY.clickPositionName)
                .setClickAction(clickAction)
                .send()
    }

    /**
     * A shown value of true sends the tax info expanded event with the info click action, and
     * false sends the collapsed event with the close info action.
     */
    private fun trackTaxInfoToggle(shown: Boolean, propertyStatus: PropertyStatus?) {
        val propertyStatusForTracking = PropertyStatus.getPropertyStatusForTracking(propertyStatus)
        val action = if (shown) Action.PROPERTY_HISTORY_TAX_INFO_EXPANDED else Action.PROPERTY_HISTORY_TAX_INFO_COLLAPSED
        val clickAction = if (shown) ClickAction.INFO.clickActionName else ClickAction.CLOSE_INFO.clickActionName
        AnalyticEventBuilder()
                .setAction(action)
                .setSiteSection(propertyStatusForTracking)
                .setPosition(ClickPosition.PROPERTY_HISTORY_TAX.clickPositionName)
                .setClickAction(clickAction)
                .send()
    }

    /**
     * Sends one event per toggle, choosing the tracker from the table that was expanded or
     * collapsed.
     */
    private fun trackTableToggle(tableType: PropertyHistoryTableType, isExpanded: Boolean) {
        when (tableType) {
            PropertyHistoryTableType.PRICE_HISTORY -> trackPriceExpansion(isExpanded)
            PropertyHistoryTableType.TAX_HISTORY -> trackTaxExpansion(isExpanded)
            PropertyHistoryTableType.PERMIT_HISTORY -> trackPermitShowMoreLess(isExpanded)
        }
    }

    /**
     * Without a model the whole card is hidden.
     */
    override fun bindNullDataToViews() {
        isVisible = false
    }

    override fun getMockObject(): PropertyHistoryCardModel? = null

    override fun getLayoutId(): Int = R.layout.property_history_card_view_layout

    override fun getKeyName(): String = "PropertyHistoryCard"

    override fun isExpandable(): Boolean {
        return true
    }
}
