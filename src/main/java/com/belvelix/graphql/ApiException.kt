/*
 * Exception whose message joins the Apollo errors, or is null without them.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Error

class ApiException(errors: List<Error>?) : Exception(errors?.joinToString())
