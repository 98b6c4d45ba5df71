/*
 * Bundles one agent's identity, contact details, MLS broker and vendor names and logos, and ad
 * opt-out and logo-presence flags into a single immutable value with generated equality and copy.
 */
package com.obdato.functional.agent.domain.model

data class RMNAgentInfo(
    val id: String,
    val status: String,
    val agentId: String,
    val fullName: String,
    val avatar: String,
    val email: String,
    val mlsVendorName: String,
    val phoneNumber: String,
    val mlsId: String,
    val website: String,
    val mlsBrokerLogo: String,
    val mlsBrokerName: String,
    val mlsVendorLogo: String,
    val optOutAds: Boolean,
    val hasBrokerLogo: Boolean,
    val hasVendorLogo: Boolean
)
