package com.obdato.functional.ads.domain.model

/**
 * Metadata of a fetched banner: [value] is the ad path, which the ad view loads as its ad unit id.
 */
data class AdMetaData(
    val value: String,
) {
    val adUnitId: String get() = value
}
