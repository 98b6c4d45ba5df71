/*
 * Holds a sign-in flag alongside nullable email and name fields.
 */
package com.obdato.functional.agent.domain.model

data class ConsumerInfo(
    val isSignedIn: Boolean,
    val email: String?,
    val firstName: String?,
    val lastName: String?
)
