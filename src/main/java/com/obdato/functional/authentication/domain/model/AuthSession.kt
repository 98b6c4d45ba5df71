/*
 * Identity of a guest or signed-in member; email may be null.
 */
package com.obdato.functional.authentication.domain.model

data class AuthSession(
    val memberId: String,
    val userType: UserType,
    val email: String?,
)
