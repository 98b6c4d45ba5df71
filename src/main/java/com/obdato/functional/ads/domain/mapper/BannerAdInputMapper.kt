/*
 * Extension that converts a domain BannerAdInput into the data-layer BannerAdInputDTO.
 */
package com.obdato.functional.ads.domain.mapper

import com.obdato.functional.ads.data.model.BannerAdInputDTO
import com.obdato.functional.ads.domain.model.BannerAdInput

fun BannerAdInput.toDto(): BannerAdInputDTO {
    // Only four fields carry over, so customTargetingInput and countyFips are dropped here.
    return BannerAdInputDTO(
        adInstance = this.adInstance,
        searchType = this.searchType,
        totalResults = this.totalResults,
        seenAdInstance = this.seenAdInstance
    )
}
