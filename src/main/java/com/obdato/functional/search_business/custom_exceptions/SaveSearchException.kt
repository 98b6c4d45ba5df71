package com.obdato.functional.search_business.custom_exceptions

/**
 * Thrown when the server answers a save-search request with a GraphQL error. Carries the code,
 * error and description that the error's data holds.
 */
class SaveSearchException(
    message: String,
    val code: String,
    val error: String,
    val description: String,
) : Exception(message)
