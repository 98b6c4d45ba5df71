package com.belvelix.realtor_core.javalib.messages

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Posted to load the listing of the given property again with its surroundings.
 */
class SurroundingsMessage(val propertyIndex: PropertyIndex)
