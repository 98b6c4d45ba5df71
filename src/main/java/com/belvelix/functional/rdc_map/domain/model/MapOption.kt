package com.belvelix.functional.rdc_map.domain.model

import com.belvelix.functional.rdc_map.data.model.MapOptionType

/**
 * Every implementation supplies both data and type.
 */
interface MapOption {
    val data: MapOptionData
    val type: MapOptionType
}
