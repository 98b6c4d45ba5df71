/*
 * Holds an agent's avatar: initials text and an optional image URL, both nullable.
 */
package com.belvelix.ldplib.data.model

import java.net.URL

data class AgentAvatarDataModel(
    val initials: String?,
    val imageUrl: URL?
)
