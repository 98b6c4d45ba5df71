/*
 * Turns a generic ad input into a banner that is ready to compose. The repository supplies the ad
 * string, and GenericAdViewHelpers creates the view and wires it to two status flags. The returned
 * lambda then passes the view and both flags to GenericAdBanner as lifecycle-aware state.
 */
package com.obdato.functional.ads.domain

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdato.functional.ads.data.repository.GenericAdsRepository
import com.obdato.functional.ads.domain.helpers.GenericAdViewHelpers
import com.obdato.functional.ads.domain.model.BannerAdSize
import com.obdato.functional.ads.domain.model.GenericAdInput
import com.obdato.functional.ads.domain.model.GenericAdViewInput
import com.obdato.functional.ads.presentation.ui.GenericAdBanner
import kotlinx.coroutines.flow.MutableStateFlow

class FetchGenericAdUseCaseImpl(
    private val adsRepository: GenericAdsRepository,
    private val adViewHelpers: GenericAdViewHelpers
) : FetchGenericAdUseCase {

    override fun buildAdComposable(
        adSize: BannerAdSize,
        bannerAdInput: GenericAdInput
    ): @Composable (() -> Unit) {
        // The string that the repository's configurator builds is used here as the ad unit id.
        val adUnitId = adsRepository.fetchGenericAd(bannerAdInput)
        // Both flags start false and are handed to the helper along with the view input, in the
        // order it takes them (failed, then loaded).
        val isAdLoaded = MutableStateFlow(false)
        val isAdLoadingFailed = MutableStateFlow(false)
        val adViewInput = GenericAdViewInput(
            adSize = adSize.size,
            adUnitId = adUnitId,
            adPosition = bannerAdInput.adPosition
        )
        // The view is created when buildAdComposable runs, not during composition. Recompositions
        // of the returned lambda reuse the same view, and each new call of buildAdComposable
        // builds a new one.
        val adView = MutableStateFlow(
            adViewHelpers.getAdView(
                adViewInput, isAdLoadingFailed, isAdLoaded
            )
        )
        // Collection pauses while the lifecycle is below STARTED.
        return {
            GenericAdBanner(
                adPosition = bannerAdInput.adPosition,
                adView = adView.collectAsStateWithLifecycle(),
                isAdLoaded = isAdLoaded.collectAsStateWithLifecycle(),
                isAdLoadingFailed = isAdLoadingFailed.collectAsStateWithLifecycle()
            )
        }
    }

}
