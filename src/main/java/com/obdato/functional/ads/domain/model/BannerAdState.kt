package com.obdato.functional.ads.domain.model

/**
 * Defaults to an empty list of the banners placed in the search results.
 */
data class BannerAdState(
    val bannerAdList: MutableList<UiAdBanner> = ArrayList()
)
