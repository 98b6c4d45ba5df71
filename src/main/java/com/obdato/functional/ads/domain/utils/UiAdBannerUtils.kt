/*
 * Extension helpers for ad banners: pulling a tile ID from a string, listing instance numbers and
 * reading metadata from a successful fetch.
 */
package com.obdato.functional.ads.domain.utils

import com.obdato.functional.ads.domain.model.AdFetchResult
import com.obdato.functional.ads.domain.model.AdMetaData
import com.obdato.functional.ads.domain.model.AdViewInput
import com.obdato.functional.ads.domain.model.UiAdBanner

fun String.extractTileId(): String? {
    val regex = Regex("TILE(\\d+(?:-n)?)")
    val match = regex.find(this)
    // Group 0 is the whole match, so "xTILE12-n" yields "TILE12-n". With no match the result is
    // null.
    return match?.groupValues?.getOrNull(0)
}

fun List<UiAdBanner>.toAdInstances(): List<Int> {
    return this.map { it.adInstance }
}

fun AdViewInput.toAdMetaData(): AdMetaData? {
    // Any state other than Success gives null.
    return (adMetaDataState as? AdFetchResult.Success)?.data as AdMetaData?
}
