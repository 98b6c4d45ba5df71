/*
 * IllegalStateException for search failures that keeps the properties query log beside its
 * message.
 */
package com.belvelix.network.graphql.crashlytics

import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog

data class SearchErrorStateException(
    val queryInfo: GetPropertiesQueryLog,
    private val errorMessage: String
) : IllegalStateException(errorMessage)
