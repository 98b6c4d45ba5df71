package com.obdato.feature.search.presentation.vm

import com.obdato.functional.ads.domain.model.BannerAdState

internal fun SearchViewModel.applyBannerAds(bannerAdState: BannerAdState) {
    val bannerAdList = bannerAdState.bannerAdList
    // The equality check skips setListings when the banner list is unchanged.
    if (listings != bannerAdList) {
        setListings(bannerAdList)
    }
}
