package com.belvelix.ldplib.domain.usecase.cdp

import android.content.Intent

import com.belvelix.ldplib.models.cdp.ListingDetailCommunity

/**
 * Builds an Intent from ListingDetailCommunity info.
 */
interface GetCdpBasicIntentUseCase {
    /**
     * Implementations build only the intent extras, so callers must set the target.
     */
    fun getCdpBasicIntent(community: ListingDetailCommunity): Intent
}
