/*
 * Copies the ten card header and title text fields from a legacy text config into the domain
 * MyHomeTextConfig, using the legacy defaults when the input is null.
 */
package com.belvelix.myhome.domain.interrnal.mapper

import com.belvelix.myhome.domain.mapper.MyHomeTextConfigDomainMapper
import com.belvelix.myhome.domain.model.LegacyMyHomeTextConfig
import com.belvelix.myhome.domain.model.MyHomeTextConfig

internal class MyHomeTextConfigDomainMapperImpl : MyHomeTextConfigDomainMapper {
    override fun mapLegacyToDomain(legacyMyHomeTextConfig: LegacyMyHomeTextConfig?): MyHomeTextConfig {
        // A null input is not an error: it falls back to getDefault() before any field is read.
        val myHomeTextConfigData = legacyMyHomeTextConfig ?: LegacyMyHomeTextConfig.getDefault()
        val cardHeaderPrefix = myHomeTextConfigData.cardHeaderPrefix
        // The legacy cardHeaderName value is carried over as the header text, the second
        // constructor argument.
        val cardHeaderText = myHomeTextConfigData.cardHeaderName
        val cardHeaderSuperscript = myHomeTextConfigData.cardHeaderSuperscript
        val cardHeaderAppend = myHomeTextConfigData.cardHeaderAppend
        val cardHeaderBrandingStyle = myHomeTextConfigData.cardHeaderBrandingStyle

        val cardTitlePrefix = myHomeTextConfigData.cardTitlePrefix
        val cardTitleName = myHomeTextConfigData.cardTitleName
        val cardTitleSuperscript = myHomeTextConfigData.cardTitleSuperscript
        val cardTitleAppend = myHomeTextConfigData.cardTitleAppend
        val cardTitleBrandingStyle = myHomeTextConfigData.cardTitleBrandingStyle

        // The arguments are positional, so their order must match MyHomeTextConfig's constructor;
        // swapping two fields of the same type would still compile and mix them up.
        return MyHomeTextConfig(
            cardHeaderPrefix,
            cardHeaderText,
            cardHeaderSuperscript,
            cardHeaderAppend,
            cardHeaderBrandingStyle,
            cardTitlePrefix,
            cardTitleName,
            cardTitleSuperscript,
            cardTitleAppend,
            cardTitleBrandingStyle
        )
    }
}
