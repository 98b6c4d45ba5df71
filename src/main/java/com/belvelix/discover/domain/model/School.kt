/*
 * Holds a school count with minimum and maximum rating values, each of which may be null.
 */
package com.belvelix.discover.domain.model

data class School(
    val count: Int?,
    val ratingMax: Int?,
    val ratingMin: Int?
)
