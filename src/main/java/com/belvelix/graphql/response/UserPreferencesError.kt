package com.belvelix.graphql.response

/**
 * Error entry of a user-preferences response; all fields default to null.
 */
data class UserPreferencesError(
    val customAttributes: UserPreferencesErrorAttributes? = null,
    val locations: List<Any?>? = null,
    val message: String? = null,
)
