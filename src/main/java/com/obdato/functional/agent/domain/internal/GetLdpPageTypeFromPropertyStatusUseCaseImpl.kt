/*
 * Maps a property status to a page-type string and emits it as a one-element flow; no status
 * fails, because unmatched ones fall back to a default.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.usecase.GetLdpPageTypeFromPropertyStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * We use ldp, rsp, pdp, and new_homes as the value corresponding to
 * the property status
 */
internal class GetLdpPageTypeFromPropertyStatusUseCaseImpl @Inject constructor() :
    GetLdpPageTypeFromPropertyStatusUseCase {

    override fun getLdpPageType(propertyStatus: PropertyStatus): Flow<String> {
        // Default kept for any status not matched in the when below.
        var pageType = "ldp"

        // For example, recently_sold gives rsp, not_for_sale gives pdp, ready_to_build gives
        // new_homes, and any other status leaves ldp.
        when (propertyStatus) {
            PropertyStatus.recently_sold, PropertyStatus.just_taken_off_market -> {
                pageType = "rsp"
            }
            PropertyStatus.off_market, PropertyStatus.not_for_sale -> {
                pageType = "pdp"
            }
            PropertyStatus.ready_to_build -> {
                pageType = "new_homes"
            }
            else -> {
            }
        }

        // The type is chosen eagerly at call time; collecting the flow only replays that value.
        return flowOf(pageType)
    }
}
