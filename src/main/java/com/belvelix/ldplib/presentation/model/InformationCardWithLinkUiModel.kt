/*
 * Groups an icon and three text models for an information card that has clickable text, plus an
 * isGatedAvm flag that callers must always supply.
 */
package com.belvelix.ldplib.presentation.model

import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel

data class InformationCardWithLinkUiModel(
    val icon: ImageUIModel,
    val title: TextUIModel,
    val informationText: TextUIModel,
    val clickableText: TextUIModel,
    val isGatedAvm: Boolean
)
