/*
 * Holds one shared descriptor for the GraphQL object type named HiddenProperty.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class HiddenProperty {
  companion object {
    val type: ObjectType = ObjectType.Builder("HiddenProperty").build()
  }
}
