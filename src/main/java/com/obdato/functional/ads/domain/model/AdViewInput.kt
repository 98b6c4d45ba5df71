/*
 * Bundles what an ad view needs: an optional AdSize, the metadata fetch state and the banner
 * input.
 */
package com.obdato.functional.ads.domain.model

import android.annotation.SuppressLint

import com.google.android.gms.ads.AdSize

@SuppressLint("VisibleForTests")
data class AdViewInput(
    val adSize: AdSize?,
    val adMetaDataState: AdFetchResult<*>,
    val bannerAdInput: BannerAdInput
)
