/*
 * Holds one shared descriptor for the GraphQL object type named HomeBuilder.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class HomeBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeBuilder").build()
  }
}
