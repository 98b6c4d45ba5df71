/*
 * Turns the properties gathered under one map pin into that pin's label text.
 */
package com.belvelix.functional.rdc_map.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

fun interface GetGroupedPinLabelUseCase {
    operator fun invoke(groupedProperties: List<RealtyEntity>): String
}
