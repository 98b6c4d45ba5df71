/*
 * Declares a single map contract that converts an AdditionalInfoCardModel into
 * CondensedAttributionUiData.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.obdato.functional.agent.presentation.model.CondensedAttributionUiData

interface MapAdditionalInfoCardModelToCondensedAttributionUiData {
    fun map(additionalInfoCardModel: AdditionalInfoCardModel): CondensedAttributionUiData
}
