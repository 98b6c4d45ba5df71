package com.belvelix.ldplib

/**
 * Receives the outcome of a lead submission: the GraphQL response on success, the error on
 * failure.
 */
interface ISubmitLeadCallback {
    fun onResult(result: Result<Any?>)
}
