/*
 * Links RmnPropertyModel UI models to the agent presentation model. toRmnPropertyInfo copies
 * listing and summary fields into an RmnPropertyInfo. updateRmnState returns a copy carrying a new
 * position, id and CTA visibility, with the visibility computed by isConnectedForSale.
 */
package com.obdato.functional.search_business.extensions

import com.belvelix.realtor.common.ui.components.uimodels.RmnPropertyModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

fun RmnPropertyModel.toRmnPropertyInfo(): RmnPropertyInfo =
    RmnPropertyInfo(
        propertyId = propertyId,
        listingId = listingId,
        photoUrl = photoUrl,
        price = price,
        address = address,
        beds = beds,
        baths = baths,
        squareFeet = squareFeet
    )

/**
 * True only when both conditions hold; for example, a connected user on a FOR_RENT search gets
 * false.
 */
private fun isConnectedForSale(
    isUserConnectedToRmnAgent: Boolean,
    searchPropertyStatusMode: SearchPropertyStatus
): Boolean = isUserConnectedToRmnAgent && searchPropertyStatusMode == SearchPropertyStatus.FOR_SALE

/**
 * index and propertyId replace the model's values, while isUserConnectedToRmnAgent is read from
 * the model itself to decide shouldShowRmnCta.
 */
fun RmnPropertyModel.updateRmnState(
    index: Int,
    propertyId: String,
    searchPropertyStatusMode: SearchPropertyStatus
): RmnPropertyModel =
    copy(
        propertyIndex = index,
        propertyId = propertyId,
        shouldShowRmnCta = isConnectedForSale(isUserConnectedToRmnAgent, searchPropertyStatusMode)
    )
