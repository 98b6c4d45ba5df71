/*
 * Holds an Apollo ObjectType descriptor named ReelsFeedConnection, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ReelsFeedConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("ReelsFeedConnection").build()
    }
}
