/*
 * Holds a school count and its rating bounds, each possibly null.
 */
package com.obdato.foryou.domain.model

data class School(
    val count: Int?,
    val ratingMax: Int?,
    val ratingMin: Int?
)
