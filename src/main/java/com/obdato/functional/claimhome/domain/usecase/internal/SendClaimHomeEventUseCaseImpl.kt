/*
 * Sends one analytics event when a user claims a home, choosing between two event shapes. The FTUE
 * questionnaire path builds its own link name from the for-sale answer and a fixed claim source,
 * and ignores the property, page, status and source arguments. Every other call forwards those
 * arguments to the builder.
 */
package com.obdato.functional.claimhome.domain.usecase.internal

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.functional.claimhome.domain.usecase.SendClaimHomeEventUseCase
import javax.inject.Inject

class SendClaimHomeEventUseCaseImpl @Inject constructor(
    private val analyticEventBuilder: AnalyticEventBuilder
) : SendClaimHomeEventUseCase {
    override fun sendClaimHomeEvent(
        isFromFtue: Boolean,
        isSellSelectedFromFtue: Boolean,
        propertyId: String?,
        linkName: String?,
        pageName: PageName,
        ldpPropertyStatus: String?,
        claimSource: String?
    ) {
        if (isFromFtue) {
            val ownerStatus = if (isSellSelectedFromFtue) "for_sale" else "not_for_sale"
            // This local shadows the linkName parameter, so a caller's link name never reaches the
            // FTUE event; for example, isSellSelectedFromFtue = true gives
            // "for_sale:claim_home_confirmation:do_you_own_this_home:yes_iam_the_owner".
            val linkName =
                "$ownerStatus:claim_home_confirmation:do_you_own_this_home:yes_iam_the_owner"
            analyticEventBuilder
                .newBuilder()
                .setAction(Action.FTUE_QUESTIONNAIRE_CLAIM_HOME_EVENT)
                .setLinkName(linkName)
                .setDynamicElements("claim_source:android_ftue_questionnaire")
                .send()
        } else {
            // propertyId is sent twice, through setPropertyId and setMprId. A null claimSource is
            // interpolated as the text "claim_source:null".
            analyticEventBuilder
                .newBuilder()
                .setAction(Action.SELLERS_MVP_CLAIM_HOME_EVENT)
                .setLinkName(linkName)
                .setPageName(pageName)
                .setLdpPropertyStatus(ldpPropertyStatus)
                .setPropertyId(propertyId)
                .setMprId(propertyId)
                .setDynamicElements("claim_source:$claimSource")
                .send()
        }
    }
}
