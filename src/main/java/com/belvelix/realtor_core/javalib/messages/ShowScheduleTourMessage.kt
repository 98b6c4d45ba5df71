/*
 * Wraps a nullable property id, exposed read-only through the propertyId getter.
 */
package com.belvelix.realtor_core.javalib.messages

class ShowScheduleTourMessage(private val mPropertyId: String?) {
    val propertyId: String?
        get() = mPropertyId
}
