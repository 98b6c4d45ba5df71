/*
 * Builds the My Home text config by passing the legacy default config through the injected mapper;
 * the use case takes no input, so its result depends only on getDefault() and the mapper.
 */
package com.belvelix.myhome.domain.interrnal

import com.belvelix.myhome.domain.mapper.MyHomeTextConfigDomainMapper
import com.belvelix.myhome.domain.model.LegacyMyHomeTextConfig
import com.belvelix.myhome.domain.model.MyHomeTextConfig
import com.belvelix.myhome.domain.usecase.GetMyHomeTextConfigUseCase

class GetMyHomeTextConfigUseCaseImpl(
    private val mapper: MyHomeTextConfigDomainMapper
) : GetMyHomeTextConfigUseCase {
    /**
     * Each call maps LegacyMyHomeTextConfig.getDefault() afresh; no other config source is used
     * here.
     */
    override fun invoke(): MyHomeTextConfig {
        val data = LegacyMyHomeTextConfig.getDefault()
        return mapper.mapLegacyToDomain(data)
    }
}
