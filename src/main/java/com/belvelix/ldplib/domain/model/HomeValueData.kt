/*
 * Holds a home value's optional label and its time estimates, marked Serializable.
 */
package com.belvelix.ldplib.domain.model

import java.io.Serializable

data class HomeValueData(private val label: String?, val estimateData: List<TimeEstimateData>?) : Serializable
