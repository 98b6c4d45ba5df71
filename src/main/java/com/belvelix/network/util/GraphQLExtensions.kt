package com.belvelix.network.util

import com.apollographql.apollo3.api.Optional

/**
 * A null receiver becomes Optional.Absent, so the field is omitted rather than sent as null.
 */
fun <T : Any> T?.toOptional(): Optional<T> = Optional.presentIfNotNull(this)

/**
 * The same wrapping, called with the value as its argument.
 */
@JvmName("toOptionalOf")
fun <T : Any> toOptional(value: T?): Optional<T> = value.toOptional()
