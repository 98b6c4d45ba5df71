package com.belvelix.network.graphql

import com.apollographql.apollo3.api.Error

/**
 * A GraphQL response's errors as an exception. Message joins each error with ", "; a null list
 * gives a null message.
 */
class ApiException(errors: List<Error>?) : Exception(errors?.joinToString())
