/*
 * Holds the display data for an advertiser, with an optional nested lead advertiser. It is Java
 * serializable, and both broker fields default to null when omitted.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class AdvertiserViewModel(
    val name: String?,
    val agentUrl: String?,
    val photoUrl: String?,
    val phone: String?,
    val stateLicense: String?,
    val showRealtorLogo: Boolean,
    val teamName: String?,
    val leadAdvertiserViewModel: LeadAdvertiserViewModel?,
    val withBrokerName: String? = null,
    val withBrokerUrl: String? = null
) : Serializable
