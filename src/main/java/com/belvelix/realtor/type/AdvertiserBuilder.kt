/*
 * Apollo object type metadata for the GraphQL type AdvertiserBuilder, built once.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AdvertiserBuilder {

    companion object {

        val type = ObjectType.Builder("AdvertiserBuilder").build()
    }
}
