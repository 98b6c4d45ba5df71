package com.belvelix.ldplib.presentation.model

/**
 * UI model for community details section
 */
data class CommunityDetailsUiModel(
    val isVisible: Boolean = false,
    val bedrooms: CommunityStatItemUiModel? = null,
    val bathrooms: CommunityStatItemUiModel? = null,
    val moveInReady: CommunityStatItemUiModel? = null,
    val readyToBuild: CommunityStatItemUiModel? = null,
    val description: String? = null,
    val videoTourUrl: String? = null,
    val onVideoTourClick: () -> Unit = {},
    val onMoreDetailsClick: () -> Unit = {},
)
