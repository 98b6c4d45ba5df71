package com.belvelix.realtor_core.javalib.messages

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Posted (sticky) after a lead is sent, so the listing page marks the listing as contacted.
 */
class SaveContactedMessage(val propertyIndex: PropertyIndex?)
