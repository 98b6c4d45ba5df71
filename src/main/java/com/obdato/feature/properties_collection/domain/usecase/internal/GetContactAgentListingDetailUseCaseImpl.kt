/*
 * Builds a legacy listing-detail request from a property card and passes it to the injected legacy
 * use case, returning whatever that call returns. The card's status string is turned into a
 * PropertyStatus, and its four identifiers pass through unchanged.
 */
package com.obdato.feature.properties_collection.domain.usecase.internal

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.feature.properties_collection.domain.usecase.GetContactAgentListingDetailUseCase
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.GetLegacyListingDetailUseCase
import com.obdato.functional.search_business.extensions.toPropertyStatus
import javax.inject.Inject

internal class GetContactAgentListingDetailUseCaseImpl @Inject constructor(
    private val getLegacyListingDetailUseCase: GetLegacyListingDetailUseCase
) : GetContactAgentListingDetailUseCase {

    override suspend fun fetchListingDetail(property: PropertyCardModel) =
        getLegacyListingDetailUseCase.getLegacyListingDetail(
            PropertyIndex(
                property.propertyStatus
                    ?.let { status -> SearchPropertyStatus.entries.firstOrNull { it.name == status } }
                    ?.toPropertyStatus()
                    ?: PropertyStatus.unknown,
                property.propertyId,
                property.listingId,
                property.planId,
                property.specId
            )
        )
}
