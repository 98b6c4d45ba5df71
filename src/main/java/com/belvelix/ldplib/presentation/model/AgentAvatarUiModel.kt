package com.belvelix.ldplib.presentation.model

/**
 * Pre-computed agent avatar data, so the composable receives display-ready values.
 */
data class AgentAvatarUiModel(
    val initials: String?,
    val url: String?,
)
