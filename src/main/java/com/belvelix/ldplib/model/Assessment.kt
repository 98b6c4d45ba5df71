/*
 * Holds nullable total, building and land assessment amounts as longs.
 */
package com.belvelix.ldplib.model

data class Assessment(
    val total: Long?,
    val building: Long?,
    val land: Long?,
)
