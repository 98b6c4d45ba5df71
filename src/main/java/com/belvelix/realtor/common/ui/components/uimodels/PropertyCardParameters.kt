/*
 * Holds a property card's display inputs. Every field has a default, so callers override only what
 * differs; badgesTopPadding starts as Dp.Unspecified.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.ui.unit.Dp

data class PropertyCardParameters(
    val propertyCardModel: PropertyCardModel = PropertyCardModel(),
    val savedState: Boolean = false,
    val indexCard: Int = 0,
    val coBuyer: CobuyerModel? = null,
    val showPromotedLabel: Boolean = false,
    val showRmnFeatures: Boolean = false,
    val badgesTopPadding: Dp = Dp.Unspecified,
)
