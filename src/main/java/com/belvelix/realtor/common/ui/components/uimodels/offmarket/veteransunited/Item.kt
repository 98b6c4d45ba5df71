/*
 * Holds one bullet row for the card: a text label paired with its icon image.
 */
package com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited

import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel

data class Item(val label: TextUIModel, val icon: ImageUIModel)
