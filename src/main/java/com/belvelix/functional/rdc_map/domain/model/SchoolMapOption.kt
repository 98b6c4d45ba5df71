/*
 * Implements MapOption with a type and data, and adds a SchoolOption.
 */
package com.belvelix.functional.rdc_map.domain.model

import com.belvelix.functional.rdc_map.data.model.MapOptionType

data class SchoolMapOption(override val type: MapOptionType, override val data: MapOptionData, val schoolOption: SchoolOption) : MapOption
