/*
 * Receives link taps from the scam cards, each with the bound model's property index or null.
 */
package com.belvelix.ldplib.card.scamwarning

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface IScamWarningCardListener {
    fun onReportScam(propertyIndex: PropertyIndex?)
    fun onLearnMore(propertyIndex: PropertyIndex?)
}
