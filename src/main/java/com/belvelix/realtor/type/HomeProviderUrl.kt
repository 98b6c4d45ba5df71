/*
 * Holds the schema descriptor for the HomeProviderUrl GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home provider url
 */
class HomeProviderUrl {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeProviderUrl")
      .build()
  }
}
