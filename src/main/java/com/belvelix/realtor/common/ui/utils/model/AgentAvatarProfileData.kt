/*
 * Holds an agent's nullable avatar URL and initials, plus two flags that default to true.
 */
package com.belvelix.realtor.common.ui.utils.model

data class AgentAvatarProfileData(
    val avatarUrl: String?,
    val initials: String?,
    val hasAvatar: Boolean = true,
    val hasInitials: Boolean = true
)
