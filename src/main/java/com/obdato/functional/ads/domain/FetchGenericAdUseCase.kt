/*
 * Contract for building, from a banner size and a generic ad input, a composable lambda that
 * renders the ad.
 */
package com.obdato.functional.ads.domain

import androidx.compose.runtime.Composable
import com.obdato.functional.ads.domain.model.BannerAdSize
import com.obdato.functional.ads.domain.model.GenericAdInput

interface FetchGenericAdUseCase {
    fun buildAdComposable(adSize: BannerAdSize, bannerAdInput: GenericAdInput): @Composable () -> (Unit)
}
