/*
 * Carries whether a GraphQL response failed, with its error details and code.
 */
package com.belvelix.ldplib.domain.model

data class GraphQLErrors(val hasError: Boolean, val errorDetails: String, val errorCode: String)
