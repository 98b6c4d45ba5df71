package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo object type named "Mutation", built once in the companion.
 */
class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
