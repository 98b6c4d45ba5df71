/*
 * Immutable, serializable pair of two nullable identifiers, compared by value.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class LexParamsViewModel(
    val cId: String?,
    val lexId: String?
): Serializable
