/*
 * Pairs a search identifier and its query log with an optional wrapped error cause.
 */
package com.belvelix.realtor.search.error

import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog

data class SearchApiDetailedError(val searchGuid: String, val queryInfo: GetPropertiesQueryLog,
                                  val source: SearchApiThrowableError?)
