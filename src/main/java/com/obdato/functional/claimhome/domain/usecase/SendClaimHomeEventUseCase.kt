/*
 * Contract for sending a claim-home tracking event with flow, page and listing context.
 */
package com.obdato.functional.claimhome.domain.usecase

import com.belvelix.realtor_core.network.tracking.enums.PageName

interface SendClaimHomeEventUseCase {
    fun sendClaimHomeEvent(
        isFromFtue: Boolean,
        isSellSelectedFromFtue: Boolean,
        propertyId: String?,
        linkName: String?,
        pageName: PageName,
        ldpPropertyStatus: String?,
        claimSource: String?
    )
}
