/*
 * Declares building an Android Intent for one community home-available item.
 */
package com.belvelix.ldplib.domain.usecase.cdp

import android.content.Intent

import com.obdato.functional.cdp.model.HomeAvailableUiModel

interface GetLdpIntentForCommunityHomeAvailableUseCase {
    fun getLdpIntentForCommunityHomeAvailable(home: HomeAvailableUiModel): Intent
}
