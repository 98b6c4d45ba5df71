/*
 * Holds the modal card's content: a title, a subtitle, a list of bullet rows, and a logo with its
 * label.
 */
package com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited

import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel

data class VeteransUnitedCardModel(
    val title: TextUIModel,
    val subtitle: TextUIModel,
    val items: List<Item>,
    val iconImage: ImageUIModel,
    val iconLabel: TextUIModel
)
