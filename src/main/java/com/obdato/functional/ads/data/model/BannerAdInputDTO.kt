/*
 * Banner ad input; buildAdPath reads adInstance and searchType.
 */
package com.obdato.functional.ads.data.model

data class BannerAdInputDTO(
    val adInstance: Int?,
    val searchType: String?,
    val totalResults: Int,
    val seenAdInstance: Int?,
)
