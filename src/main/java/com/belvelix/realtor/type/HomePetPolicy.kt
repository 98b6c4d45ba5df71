package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Information about pet policies for the home.
 */
class HomePetPolicy {
  companion object {
    /**
     * The string is case-sensitive and must track the schema name HomePetPolicy.
     */
    val type: ObjectType = ObjectType.Builder("HomePetPolicy")
      .build()
  }
}
