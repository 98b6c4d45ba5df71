/*
 * Tracks the might-also-like module and the TCPA links of the lead form, and keeps no state of its
 * own. A module impression is packed with its results, page, rank, origin and result count into
 * one params object and handed to the injected use case. A TCPA link click skips the use case and
 * goes straight out as a legacy analytics event.
 */
package com.belvelix.leadform.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.domain.usecase.TrackMightAlsoLikeModuleImpressionUseCase
import com.belvelix.leadform.models.MightAlsoLikeModuleImpressionTrackingParams
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MightAlsoLikeViewModel @Inject constructor(
    private val trackMightAlsoLikeModuleImpressionUseCase: TrackMightAlsoLikeModuleImpressionUseCase,
) : ViewModel() {

    /**
     * The impression is reported for the lead the results came from; without its submission model
     * there is nothing to report it for.
     */
    fun trackMightAlsoLikeModuleImpression(
        leadSubmissionModel: LeadSubmissionModel?,
        results: List<MightAlsoLikeListingModel>,
        siteSection: String?,
        ldpLaunchSource: LdpLaunchSource,
        page: Int,
        rank: Int,
        originId: String?,
        ymalResultsSize: String,
    ) {
        leadSubmissionModel ?: return
        // The eight arguments are passed by position, so their order here must match the order of
        // the params constructor's parameters.
        trackMightAlsoLikeModuleImpressionUseCase(
            MightAlsoLikeModuleImpressionTrackingParams(
                leadSubmissionModel,
                results,
                siteSection,
                ldpLaunchSource,
                page,
                rank,
                originId,
                ymalResultsSize,
            ),
        )
    }

    // Nothing is tracked when the card model is null or not eligible for TCPA tracking.
    fun trackTcpaLinkClick(leadFormCardModel: LeadFormCardModel?, linkName: String) {
        if (leadFormCardModel?.isTCPATrackingEligible == true) {
            // The event carries only the action and the link name. The card model decides whether
            // the event is sent but adds no fields to it.
            AnalyticEventBuilder()
                .setAction(Action.LEAD_FORM_TCPA_LINKS_CLICK)
                .setLinkName(linkName)
                .send()
        }
    }
}
