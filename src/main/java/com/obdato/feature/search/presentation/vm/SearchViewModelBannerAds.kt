package com.obdato.feature.search.presentation.vm

import com.obdato.functional.ads.domain.model.BannerAdState
import com.obdato.functional.ads.domain.model.UiAdBanner

internal fun SearchViewModel.applyBannerAds(bannerAdState: BannerAdState) {
    val bannerAdList = bannerAdState.bannerAdList
    // The equality check skips the assignment when the banner list is unchanged.
    if (adBanners != bannerAdList) {
        adBanners = bannerAdList.filterIsInstance<UiAdBanner>()
    }
}
