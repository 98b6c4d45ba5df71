@file:JvmName("AuthConnectionKt")

package com.melrirex.auth.enum_

/*
 * Converts a string to an AuthConnection.
 *
 * JWT will hold the connection as string in 'sub' claim.
 */
fun String.toAuthConnection(): AuthConnection {
    // Matching is exact and case-sensitive, so "Facebook" or "" gives EMAIL.
    return when {
        this == "google-oauth2" -> AuthConnection.GOOGLE
        this == "facebook" -> AuthConnection.FACEBOOK
        else -> AuthConnection.EMAIL
    }
}

/**
 * GOOGLE gives "google-oauth2", others their lowercase name, e.g. "facebook"; each maps back
 * through toAuthConnection.
 */
fun AuthConnection.toConnectionString(): String {
    return when (this) {
        AuthConnection.GOOGLE -> "google-oauth2"
        else -> this.toString().lowercase()
    }
}
