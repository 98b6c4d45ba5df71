/*
 * Converts a data-layer fetch result into the domain AdFetchResult. It unwraps the payload, maps
 * it through AdMetaDataMapper and rewraps the mapped value as a domain Success.
 */
package com.obdato.functional.ads.domain.mapper

import com.obdato.functional.ads.domain.model.AdFetchResult
import com.obdato.functional.ads.domain.model.AdMetaData
import javax.inject.Inject

class AdFetchResultMapper @Inject constructor(private val adMetaDataMapper: AdMetaDataMapper) {

    fun mapFetchResult(adFetchResultData: com.obdato.functional.ads.data.model.AdFetchResult<*>) : AdFetchResult<*> {
        // A Success whose data is not the data-layer AdMetaData makes the cast throw a
        // ClassCastException.
        return when(adFetchResultData){
            is com.obdato.functional.ads.data.model.AdFetchResult.Success<*> ->
                AdFetchResult.Success<AdMetaData>(adMetaDataMapper.mapAdMetaData(adFetchResultData.data as com.obdato.functional.ads.data.model.AdMetaData))
        }
    }
}
