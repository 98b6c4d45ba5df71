/*
 * Builds Google Ad Manager banner views from an ad input and starts their load, optionally bidding
 * through Amazon first. getAdView wires a listener that reports load failures through the caller's
 * callback and sets the shared loaded flag, creates the view, then gives buildAdRequest a
 * continuation that applies targeting extras and calls loadAd. buildAdRequest takes the Amazon
 * path only when the ADS_AMAZON flag is true; that path falls back to a plain builder on failure,
 * so the load proceeds either way.
 */
package com.obdato.functional.ads.domain.helpers

import android.os.Bundle
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdUtil
import com.belvelix.ldplib.ad.GalleryInterstitialAd
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obdato.functional.ads.data.model.AdsFeatureFlags
import com.obdato.functional.ads.data.repository.AdsRepository
import com.obdato.functional.ads.domain.mapper.AdSizeMapper
import com.obdato.functional.ads.domain.model.AdFailedState
import com.obdato.functional.ads.domain.model.AdViewInput
import com.obdato.functional.ads.domain.ui.factory.AdViewFactory
import com.obdato.functional.ads.domain.utils.extractTileId
import com.obdato.functional.ads.domain.utils.toAdMetaData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AdViewHelpers @Inject constructor(
    private val adViewFactory: AdViewFactory,
    private val adsRepository: AdsRepository,
    private val extrasBundleHelper: ExtrasBundleHelper,
    private val adMapper: AdSizeMapper,
) {

    fun getAdView(
        adViewInput: AdViewInput,
        onAdFailedCallback: (AdFailedState) -> Unit,
        isAdLoaded: MutableStateFlow<Boolean>
    ): AdManagerAdView {
        // When toAdMetaData yields null, no request is built, and the failure state built on error
        // carries null unit id and placement.
        val data = adViewInput.toAdMetaData()
        val adListener = object : GalleryInterstitialAd.AdsListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                onAdFailedCallback.invoke(
                    AdFailedState(
                        hasFailed = true,
                        errorMessage = error.message,
                        adUnitId = data?.adUnitId,
                        adPlacement = data?.adUnitId?.extractTileId()
                    )
                )
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The compareAndSet retry leaves the flag true once set; this listener never sets
                // it back to false.
                while (true) {
                    val oldValue = isAdLoaded.value
                    if (isAdLoaded.compareAndSet(oldValue, true)) break
                }
            }
        }
        // FLUID always comes first and adSize is added only when non-null, so a null adSize gives
        // an array holding just FLUID.
        val adSizes = listOfNotNull(AdSize.FLUID, adViewInput.adSize).toTypedArray()
        val adManagerView = data?.let { metaData ->
            adViewFactory.createAdView(adSizes = adSizes, adListener = adListener, metaData.adUnitId)
                .also { adView ->
                    val targetingBundle = extrasBundleHelper.buildTargetingBundle(adViewInput)
                    // The continuation may run later, after the Amazon response, so loadAd can
                    // happen after getAdView has already returned the view.
                    buildAdRequest(adViewInput.adSize) { adRequestBuilder ->
                        val adRequest = extrasBundleHelper
                            .applyToRequest(
                                extras = targetingBundle,
                                builder = adRequestBuilder,
                                bannerAdInput = adViewInput.bannerAdInput
                            )
                            .build()
                        adView.loadAd(adRequest)
                    }
                }
        }
        // This fallback view, with an empty ad unit id, gets the listener but no loadAd call.
        return adManagerView ?: adViewFactory.createAdView(adSizes = adSizes, adListener = adListener, "")
    }
    private fun buildAdRequest(
        adSize: AdSize?,
        callback: (AdManagerAdRequest.Builder) -> Unit
    ) {
        // A missing or false flag counts as off and the callback runs at once with a fresh
        // builder.
        if (adsRepository.getFeatureFlags()[AdsFeatureFlags.ADS_AMAZON] == true) {
            fetchAmazonAdManagerBuilder(adSize, callback)
        } else {
            callback(AdManagerAdRequest.Builder())
        }
    }

    private fun fetchAmazonAdManagerBuilder(
        adSize: AdSize?,
        callback: (AdManagerAdRequest.Builder) -> Unit
    ) {
        val dtbAdRequest = DTBAdRequest()
            .apply { setSizes(adMapper.toDtbAdSize(adSize)) }
        dtbAdRequest.loadAd(object : DTBAdCallback {
            // Using a plain builder here keeps the ad load going without Amazon bid data.
            override fun onFailure(adError: AdError) {
                callback(AdManagerAdRequest.Builder())
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                val builder =
                    DTBAdUtil.INSTANCE.createAdManagerAdRequestBuilder(dtbAdResponse)
                callback(builder)
            }
        })
    }
}
