/*
 * Apollo schema type descriptor for the GraphQL object OpendoorValue.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class OpendoorValue {
    companion object {
        val type: ObjectType = ObjectType.Builder("OpendoorValue").build()
    }
}
