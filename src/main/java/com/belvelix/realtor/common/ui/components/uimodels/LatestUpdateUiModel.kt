package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.runtime.Composable

/**
 * One entry of the discover feed's latest updates row: a property card, or the ad slot the feed
 * appends when discover media is on.
 */
sealed interface LatestUpdateUiModel {
    data class PropertyItem(val property: PropertyLatestUpdateUiModel) : LatestUpdateUiModel

    data class AdItem(val adContent: @Composable () -> Unit) : LatestUpdateUiModel
}
