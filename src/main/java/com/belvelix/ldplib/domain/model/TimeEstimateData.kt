/*
 * One timed value, flagged as forecast or actual; the value is nullable and can be reassigned.
 */
package com.belvelix.ldplib.domain.model

import java.io.Serializable
import java.util.Date

data class TimeEstimateData(
    val time: Date,
    var value: Int?,
    val isForecast: Boolean
): Serializable
