/*
 * Serializable description of a lead advertiser: its identity, contact details, advertiser type
 * and whether it is displayed.
 */
package com.belvelix.realtor_core.javalib.model.domain

import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType

import java.io.Serializable

data class LeadAdvertiserModel(
    val name: String?,
    val advertiserId: String?,
    val email: String?,
    val advertiserType: AdvertiserType?,
    val phone: String?,
    val isDisplayed: Boolean
) : Serializable
