/*
 * Holds a lead advertiser's contact details, type and display flag. It is Java serializable, and
 * every field except isDisplayed is nullable.
 */
package com.belvelix.realtor_core.javalib.model.domain

import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType
import java.io.Serializable

data class LeadAdvertiserViewModel(
    val name: String?,
    val advertiserId: String?,
    val email: String?,
    val advertiserType: AdvertiserType?,
    val phone: String?,
    val isDisplayed: Boolean
) : Serializable
