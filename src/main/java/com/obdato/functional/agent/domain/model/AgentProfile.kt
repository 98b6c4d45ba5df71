/*
 * Holds an agent's identity, contact details, MLS broker and vendor names and logos, and an ad
 * opt-out flag; every field is required.
 */
package com.obdato.functional.agent.domain.model

data class AgentProfile(
    val id: String,
    val avatar: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val mlsId: String,
    val mlsBrokerLogo: String,
    val mlsVendorLogo: String,
    val optOutAds: Boolean,
    val mlsBrokerName: String,
    val mlsVendorName: String
)
