package com.obdato.collections.domain.model

/**
 * Who saved a shared collection (the first saver only).
 */
data class SavedBy(
    val firstName: String,
    val lastName: String,
    val email: String,
    val role: String,
)
