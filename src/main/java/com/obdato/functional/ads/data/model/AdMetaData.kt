package com.obdato.functional.ads.data.model

/**
 * The ad unit path built for one banner; [value] is the path the domain model carries on.
 */
data class AdMetaData(
    val adPath: String,
) {
    val value: String get() = adPath
}
