/*
 * Holds an Apollo InterfaceType descriptor named ReelsFeedItem, marking a schema interface, not an
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.InterfaceType

class ReelsFeedItem {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("ReelsFeedItem").build()
    }
}
