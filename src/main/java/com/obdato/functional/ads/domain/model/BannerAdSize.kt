package com.obdato.functional.ads.domain.model

import com.google.android.gms.ads.AdSize

/**
 * Banner sizes the app asks for, each with the ad SDK's size.
 */
enum class BannerAdSize(val size: AdSize) {
    BANNER(AdSize.BANNER),
    MEDIUM_RECTANGLE(AdSize.MEDIUM_RECTANGLE),
    FLUID(AdSize.FLUID),
}
