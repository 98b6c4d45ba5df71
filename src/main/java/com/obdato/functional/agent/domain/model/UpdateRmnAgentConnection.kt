/*
 * Holds one agent connection record as immutable values plus an ad opt-out flag; every field is
 * required and non-null, so callers must supply each one.
 */
package com.obdato.functional.agent.domain.model

data class UpdateRmnAgentConnection(
    val id: String,
    val message: String,
    val status: String,
    val agentId: String,
    val fullName: String,
    val avatar: String,
    val mlsVendorName: String,
    val phoneNumber: String,
    val mlsId: String,
    val website: String,
    val mlsBrokerLogo: String,
    val mlsBrokerName: String,
    val mlsVendorLogo: String,
    val optOutAds: Boolean,
)
