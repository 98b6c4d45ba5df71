/*
 * Contract for sending an impression event for the claim-home modal.
 */
package com.obdato.functional.claimhome.domain.usecase

import com.belvelix.realtor_core.network.tracking.enums.PageName

interface SendClaimHomeModalImpressionUseCase {
    fun sendModalImpression(
        isFromFtue: Boolean,
        isSellSelectedFromFtue: Boolean,
        modalTrigger: String?,
        pageName: PageName
    )
}
