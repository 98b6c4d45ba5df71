package com.belvelix.realtor_core.javalib.messages

/**
 * Posted to have the open Flutter listing page save the listing with this property id.
 */
class SaveListingMessage(val propertyId: String?)
