/*
 * Builds AdManagerAdView instances from the injected application context and sets sizes, listener
 * and ad unit ID in one call. No ad request is made here, so loading is left to the caller.
 */
package com.obdato.functional.ads.domain.ui.factory

import android.content.Context

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Factory for creating AdManagerAdView instances
 */
class AdViewFactoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AdViewFactory {
    
    override fun createAdView(
        adSizes: Array<AdSize>,
        adListener: AdListener,
        adUnitId: String
    ): AdManagerAdView {
        // Each view is backed by the application context rather than an activity, so it holds no
        // activity reference.
        val adView = AdManagerAdView(context)
        
        // The spread operator passes the array as varargs, so every listed size is accepted for
        // the slot.
        adView.setAdSizes(*adSizes)
        adView.adListener = adListener
        adView.adUnitId = adUnitId
        
        return adView
    }
}
