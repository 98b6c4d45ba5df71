/*
 * Registers ClaimedProperty as a schema object type with no declared interfaces.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ClaimedProperty {
    companion object {
        val type: ObjectType = ObjectType.Builder("ClaimedProperty").build()
    }
}
