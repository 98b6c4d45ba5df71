/*
 * Holds the leading icon and banner text for the AI search discovery row, both defaulting to this
 * feature's resources.
 */
package com.obdato.feature.search.presentation.model

import com.belvelix.realtor.common.ui.components.model.UiText
import com.obdato.feature.search.R

data class AiSearchDiscoveryRowUiModel(
    val startDrawable: Int = R.drawable.ic_ai_search_discovery,
    val bannerText: UiText = UiText.DynamicText(R.string.ai_search_discovery_banner_text),
)
