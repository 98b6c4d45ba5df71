/*
 * Value holder of three strings, each of which defaults to empty when omitted.
 */
package com.belvelix.leadform.sellers.veteransunited.data

data class SellersVUTrackingEventModel(
    val linkName: String = "",
    val modalName: String = "",
    val modalTrigger: String = ""
)
