/*
 * Shows a tooltip anchored to a view on the search results screen. A transition state survives
 * recompositions, and each composition sets its target from whether both the tooltip and the
 * anchor view are present. TooltipOverlay therefore animates in and out as they appear or go away.
 * Only a SaveSearchTooltip has content. Both the overlay's dismiss and the tooltip's close button
 * call actions.onDismiss.
 */
package com.belvelix.searchresults

import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.tooltip.RdcTooltip
import com.belvelix.realtor.common.ui.components.tooltip.TooltipOverlay
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.belvelix.searchresults.domain.model.SaveSearchTooltip
import com.belvelix.searchresults.ui.model.SrpTooltipActions

@Composable
internal fun SrpTooltipOverlay(
    tooltip: PromotableTooltip?,
    view: View?,
    actions: SrpTooltipActions
) {
    val tooltipState = remember {
        // Starting at false lets the first appearance animate in from hidden.
        MutableTransitionState(false)
    }
    tooltipState.targetState = tooltip != null && view != null

    TooltipOverlay(
        visibleState = tooltipState,
        onDismiss = actions.onDismiss
    ) {
        view?.let {
            // For any other tooltip type the content returns without drawing anything.
            when (tooltip) {
                is SaveSearchTooltip -> RdcTooltip(
                    anchorView = view,
                    iconRes = com.belvelix.realtor.rdc.ui.R.drawable.ic_spot_search_save,
                    tooltipTitle = stringResource(R.string.search_results_save_search_tooltip_title),
                    tooltipText = stringResource(R.string.search_results_save_search_tooltip_description),
                    onCloseClicked = actions.onDismiss,
                )
                else -> return@TooltipOverlay
            }
        }
    }
}

private const val TOOLTIP_LOG_TAG = "SrpTooltipOverlay"
