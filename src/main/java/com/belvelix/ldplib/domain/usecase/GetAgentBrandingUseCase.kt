/*
 * Declares a callback-based agent branding request by fulfillment id.
 */
package com.belvelix.ldplib.domain.usecase

internal interface GetAgentBrandingUseCase {
    fun getAgentBranding(
        fulfillmentId: String,
        callback: IGetAgentBrandingCallBack,
    )
}
