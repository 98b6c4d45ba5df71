package com.obdato.functional.ads.domain.helpers

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obdato.functional.ads.domain.model.GenericAdViewInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Builds generic ad views whose targeting comes only from GenericExtrasBundleHelper, with no
 * search-specific fields.
 */
class GenericAdViewHelpers(
    private val context: Context,
    private val extrasBundleHelper: GenericExtrasBundleHelper,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Creates and loads an [AdManagerAdView] with the specified ad unit ID and custom targeting.
     * Returns the view immediately; ad loading happens asynchronously.
     *
     * @param adViewInput Configuration containing ad sizes and ad unit ID
     * @param isAdFailed State flow set to true when the ad fails to load
     * @param isAdLoaded State flow set to true when the ad has loaded
     * @return The ad view instance (may not be loaded yet)
     */
    fun getAdView(
        adViewInput: GenericAdViewInput,
        isAdFailed: MutableStateFlow<Boolean>,
        isAdLoaded: MutableStateFlow<Boolean>,
    ): AdManagerAdView {
        val adView = AdManagerAdView(context)
        adView.setAdSizes(adViewInput.adSize)
        // The listener is attached before loadAd, so no load or failure callback is missed.
        adView.adListener = object : AdListener() {
            // The served ads library reports a failed load by its error code.
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                isAdFailed.value = true
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                isAdLoaded.value = true
            }
        }
        // The coroutine runs in a new scope on defaultDispatcher, so the view is returned before
        // the ad unit ID is set or the load starts. Nothing here cancels it.
        CoroutineScope(defaultDispatcher).launch {
            val adUnitId = adViewInput.adUnitId

            // A blank ID skips loading entirely, so neither isAdFailed nor isAdLoaded is ever set.
            if (adUnitId.isNotBlank() && adUnitId.isNotEmpty()) {
                adView.adUnitId = adUnitId
                val request = extrasBundleHelper.applyToRequest(
                    AdManagerAdRequest.Builder(),
                )

                adView.loadAd(request.build())
            }
        }
        return adView
    }
}
