/*
 * Holds an avatar's optional initials and image URL; either may be null.
 */
package com.obdato.functional.agent.domain.model

data class AvatarInfo(
    val initials: String?,
    val url: String?
)
