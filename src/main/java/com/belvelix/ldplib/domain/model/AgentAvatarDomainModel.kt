/*
 * Avatar for an agent: initials and an image URL, both optional.
 */
package com.belvelix.ldplib.domain.model

data class AgentAvatarDomainModel(
    val initials: String?,
    val imageUrl: String?
)
