/*
 * Wraps a nullable Throwable so it can be passed around as a value.
 */
package com.belvelix.realtor.search.error

data class SearchApiThrowableError(val source: Throwable?)
