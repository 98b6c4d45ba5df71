/*
 * Groups Auth0 connection settings; domain and clientId stay private, unlike the others.
 */
package com.obdato.functional.authentication.data.source.remote.auth0.model

data class Auth0Config(
    private val domain: String,
    private val clientId: String,
    val audience: String,
    val scheme: String,
    val scope: String,
)
