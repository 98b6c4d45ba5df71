/*
 * Puts creation of AdManagerAdView behind one method.
 */
package com.obdato.functional.ads.domain.ui.factory

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Factory interface for creating AdManagerAdView instances
 */
interface AdViewFactory {
    
    /**
     * Implementations return a view set up with these sizes, this listener and this ad unit ID.
     */
    fun createAdView(
        adSizes: Array<AdSize>,
        adListener: AdListener,
        adUnitId: String
    ): AdManagerAdView
}
