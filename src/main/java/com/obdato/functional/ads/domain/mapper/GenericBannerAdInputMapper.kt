/*
 * Extension that converts a domain GenericAdInput into a GenericAdInputDTO, copying its ad
 * position and section.
 */
package com.obdato.functional.ads.domain.mapper

import com.obdato.functional.ads.data.model.GenericAdInputDTO
import com.obdato.functional.ads.domain.model.GenericAdInput

fun GenericAdInput.toDto(): GenericAdInputDTO {
    return GenericAdInputDTO(
        adPosition = this.adPosition,
        section = this.section
    )
}
