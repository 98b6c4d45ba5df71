/*
 * Immutable, serializable holder for an advertiser's display and contact details, optionally
 * linking a lead advertiser and a co-broker name and URL.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class AdvertiserModel(
    val name: String?,
    val agentUrl: String?,
    val photoUrl: String?,
    val phone: String?,
    val stateLicense: String?,
    val showRealtorLogo: Boolean,
    val teamName: String?,
    val leadAdvertiserModel: LeadAdvertiserModel?,
    val withBrokerName: String? = null,
    val withBrokerUrl: String? = null
) : Serializable
