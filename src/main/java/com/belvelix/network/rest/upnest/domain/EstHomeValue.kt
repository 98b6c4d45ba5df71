/*
 * Pairs avmHomeValue with a user-entered home value, both held as Long.
 */
package com.belvelix.network.rest.upnest.domain

import java.io.Serializable

data class EstHomeValue(
    val avmHomeValue: Long,
    val userHomeValue: Long
) : Serializable
