/*
 * All fields are nullable; imageUrl defaults to null when omitted at construction.
 */
package com.obdato.functional.agent.domain.model

data class ConsumerProfile(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val emailAddress: String?,
    val imageUrl: String? = null
)
