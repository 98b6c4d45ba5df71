package com.belvelix.ldplib.mapper.internal

import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToCondensedAttributionUiData
import com.obdato.functional.agent.presentation.model.CondensedAttributionUiData

internal class MapAdditionalInfoCardModelToCondensedAttributionUiDataImpl :
    MapAdditionalInfoCardModelToCondensedAttributionUiData {
    override fun map(
        model: AdditionalInfoCardModel
    ): CondensedAttributionUiData {
        val brandArea = model.brandingAgentOffice
        return CondensedAttributionUiData(
            brokeredBy = brandArea?.name,
            phone = brandArea?.phone,
            officeUrl = brandArea?.agentUrl,
            sources = model.sources.mapNotNull { entry ->
                val key = entry.key
                val value = entry.value
                // Entries with a null key or value are dropped, so key "A" with value "7" becomes
                // "A: 7".
                if (key != null && value != null) "$key: $value" else null
            },
            copyright = model.disclaimer
        )
    }
}
