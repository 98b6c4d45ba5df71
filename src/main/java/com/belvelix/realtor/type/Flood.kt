/*
 * Exposes an ObjectType descriptor named Flood, built from only a name, through its companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Flood {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "Flood"
        ).build()
    }
}
