/*
 * Contract for pulling one property index out of an intent, or null.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import android.content.Intent

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface GetPropertyIndexFromLDPIntentUseCase {

    fun getPropertyIndex(intent: Intent): PropertyIndex?
}
