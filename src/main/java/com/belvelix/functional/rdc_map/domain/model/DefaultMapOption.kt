/*
 * Plain MapOption pairing a type with its data, as built for dividers and groups.
 */
package com.belvelix.functional.rdc_map.domain.model

import com.belvelix.functional.rdc_map.data.model.MapOptionType

data class DefaultMapOption(
    override val type: MapOptionType,
    override val data: MapOptionData,
) : MapOption
