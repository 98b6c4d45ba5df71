/*
 * Turns a claimed-properties query result into a one-item Flow of ClaimedHomesDomainModel. A
 * missing total defaults to 0 and a missing list to empty.
 */
package com.belvelix.myhome.domain.interrnal.mapper

import com.belvelix.myhome.domain.mapper.ClaimedHomesDomainMapper
import com.belvelix.myhome.domain.model.ClaimedHomesDomainModel
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import com.obdato.functional.claimhome.domain.model.ClaimedProperty
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ClaimedHomesDomainMapperImpl @Inject constructor() : ClaimedHomesDomainMapper {

    override fun toClaimedHomes(data: GetClaimedPropertiesQuery.Data?):
            Flow<ClaimedHomesDomainModel> = flowOf(
        ClaimedHomesDomainModel(
            total = data?.claimed_properties?.total ?: 0,
            claimedPropertiesList = data?.claimed_properties?.claimed_properties_list?.map {
                ClaimedProperty(
                    href = it.href,
                    propertyId = it.property_id
                )
            } ?: emptyList()
        )
    )
}
