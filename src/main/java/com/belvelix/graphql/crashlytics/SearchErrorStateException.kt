/*
 * Exception that carries the properties query log along with the message passed to
 * IllegalStateException.
 */
package com.belvelix.graphql.crashlytics

import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog

data class SearchErrorStateException(
    val queryInfo: GetPropertiesQueryLog,
    private val errorMessage: String
) : IllegalStateException(errorMessage)
