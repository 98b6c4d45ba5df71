/*
 * Maps connection-name strings to the three connection types and back, with any unrecognised name
 * falling back to EMAIL.
 */
package com.obdato.functional.authentication.enum_

enum class AuthConnection { GOOGLE, FACEBOOK, EMAIL }

fun String.toAuthConnection(): AuthConnection {
  return when (this) {
    "google-oauth2" -> AuthConnection.GOOGLE
    "facebook" -> AuthConnection.FACEBOOK
    else -> AuthConnection.EMAIL
  }
}

/**
 * Only GOOGLE needs an explicit name; FACEBOOK becomes "facebook", which round-trips through
 * toAuthConnection.
 */
fun AuthConnection.toConnectionName(): String {
  return when (this) {
    AuthConnection.GOOGLE -> "google-oauth2"
    else -> toString().lowercase()
  }
}
