package com.belvelix.ldplib.domain.model.photobrandingcard.sellers

import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel

/**
 * This model is used for UI Display of the seller and buyer attribution.
 *
 */
data class SellersTopAttributionDisplayModel(
    val sellerAttributionName: TextUIModel?,
    val sellerAttributionBroker: TextUIModel?,
    val buyerAttributionName: TextUIModel?,
    val buyerAttributionBroker: TextUIModel?,
)
