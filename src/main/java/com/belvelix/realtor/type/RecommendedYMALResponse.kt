/*
 * Holds an Apollo ObjectType descriptor named RecommendedYMALResponse, built once in the
 * companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedYMALResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder("RecommendedYMALResponse").build()
    }
}
