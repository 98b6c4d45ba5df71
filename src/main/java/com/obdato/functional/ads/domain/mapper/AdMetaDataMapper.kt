/*
 * Builds a domain AdMetaData from the data-layer one by copying only its value field.
 */
package com.obdato.functional.ads.domain.mapper

import com.obdato.functional.ads.domain.model.AdMetaData
import javax.inject.Inject

class AdMetaDataMapper @Inject constructor() {

    fun mapAdMetaData(adMetaDataData: com.obdato.functional.ads.data.model.AdMetaData) : AdMetaData{
        return AdMetaData(value = adMetaDataData.value)
    }
}
