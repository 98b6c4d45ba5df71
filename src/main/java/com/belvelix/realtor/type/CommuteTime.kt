/*
 * Exposes a field-less GraphQL object type descriptor named CommuteTime, built once.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class CommuteTime {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CommuteTime")
            .build()
    }
}
