/*
 * Card model that holds only the property index for the scam warning.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

data class ScamWarningCardModel(
    val propertyIndex: PropertyIndex?,
)
