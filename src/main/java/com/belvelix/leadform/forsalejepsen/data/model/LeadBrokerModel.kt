/*
 * Identifies a broker by two optional ids, both null by default.
 */
package com.belvelix.leadform.forsalejepsen.data.model

data class LeadBrokerModel(
    val brokerId: String? = null,
    val lexId: String? = null
)
