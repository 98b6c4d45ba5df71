/*
 * Converts a domain MyHomeTextConfig into the UI model, copying its strings one to one, with one
 * exception for the title's branding style.
 */
package com.belvelix.myhome.presentation.mapper

import com.belvelix.myhome.domain.model.MyHomeTextConfig
import com.belvelix.myhome.presentation.model.MyHomeTextConfigUiModel

class MyHomeTextConfigUiMapper {
    /**
     * run lets the domain fields be read unqualified, and named arguments bind by name, so listing
     * title append before superscript still puts each value in the right slot.
     */
    fun mapToUiModel(myHomeTextConfigDomain: MyHomeTextConfig) =
        myHomeTextConfigDomain.run {
            MyHomeTextConfigUiModel(
                cardHeaderPrefix = cardHeaderPrefix,
                cardHeaderName = cardHeaderName,
                cardHeaderSuperscript = cardHeaderSuperscript,
                cardHeaderAppend = cardHeaderAppend,
                cardHeaderBrandingStyle = cardHeaderBrandingStyle,
                cardTitlePrefix = cardTitlePrefix,
                cardTitleName = cardTitleName,
                cardTitleAppend = cardTitleAppend,
                cardTitleSuperscript = cardTitleSuperscript,
                // The title reuses the header's branding style.
                cardTitleBrandingStyle = cardHeaderBrandingStyle,
            )
        }
}
