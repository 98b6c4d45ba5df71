package com.obdato.functional.ads.domain.model

/**
 * Defaults to an empty list; the element type is unchecked (List<*>).
 */
data class BannerAdState(
    val bannerAdList: List<*> = ArrayList<Any>()
)
