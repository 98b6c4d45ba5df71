/*
 * Holds the values needed to open a self-guided tour, where only the lead form card and default
 * message may be null.
 */
package com.dorroro.self_guided_tour.domain.model

import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

data class NewHomesSelfGuidedTourInitializationData(
    val tourType: String,
    val tourUrl: String,
    val propertyIndex: PropertyIndex,
    val address: String,
    val leadFormCardModel: LeadFormCardModel?,
    val defaultMessage: String?
)
