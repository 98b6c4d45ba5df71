/*
 * Picks the card layout from the model's cardStyle and wraps it in VisibilityBox, which gets a key
 * and the onCardVisible callback. Both layouts receive the same params and lambdas.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.runtime.Composable

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardLambdas
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardParameters
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle

@Composable
fun PropertyCard(
    params: PropertyCardParameters,
    lambdas: PropertyCardLambdas
) {
    // The key falls back from propertyId to listingId, then to an empty string, so VisibilityBox
    // always gets a non-null value.
    val domId = params.propertyCardModel.propertyId ?: params.propertyCardModel.listingId ?: ""
    VisibilityBox(domId, lambdas.onCardVisible) {
        when (params.propertyCardModel.cardStyle) {
            PropertyCardStyle.ROUNDED_CORNER_IMAGE -> PropertyListingCard(
                params,
                lambdas,
            )

            PropertyCardStyle.TOP_ROUNDED_CORNER_IMAGE -> PropertyMapMiniCard(
                params,
                lambdas,
            )
        }
    }

}
