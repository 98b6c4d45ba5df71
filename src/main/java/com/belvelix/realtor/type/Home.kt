/*
 * Holds one shared descriptor for the GraphQL object type named Home.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Home {
  companion object {
    val type: ObjectType = ObjectType.Builder("Home").build()
  }
}
