package com.belvelix.functional.rdc_map.domain.model

import com.belvelix.functional.rdc_map.data.model.MapOptionType

/**
 * Both members are nullable, so implementations may supply neither data nor type.
 */
interface MapOption {
    val data: MapOptionData?
    val type: MapOptionType?
}
