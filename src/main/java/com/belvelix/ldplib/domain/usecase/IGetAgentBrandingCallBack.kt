/*
 * Declares the single callback that receives loaded agent branding results.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.domain.model.AgentBrandingDomainModel

interface IGetAgentBrandingCallBack {
    fun onAgentBrandingLoaded(response: AgentBrandingDomainModel)
}
