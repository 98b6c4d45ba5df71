/*
 * Registers City as a schema object type that implements the Geo interface type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class City {
    companion object {
        val type: ObjectType = ObjectType.Builder("City").interfaces(listOf(Geo.type)).build()
    }
}
