/*
 * Declares conversion of a possibly null legacy text config into a non-null MyHomeTextConfig.
 */
package com.belvelix.myhome.domain.mapper

import com.belvelix.myhome.domain.model.LegacyMyHomeTextConfig
import com.belvelix.myhome.domain.model.MyHomeTextConfig

interface MyHomeTextConfigDomainMapper {
    fun mapLegacyToDomain(myHomeTextConfigData: LegacyMyHomeTextConfig?): MyHomeTextConfig
}
