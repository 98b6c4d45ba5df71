/*
 * Immutable price and date pair; the date has no default, so it must always be given.
 */
package com.belvelix.realtor_core.javalib.model

import java.util.Date

data class LastSold(
    val price: Double = 0.0,
    val date: Date
)
