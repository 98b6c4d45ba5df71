/*
 * Carries only a GraphQL object type named MapOptionsSection, with no fields.
 */
package com.belvelix.realtor.type

class MapOptionsSection {
  companion object {
    val type: com.apollographql.apollo3.api.ObjectType =
        com.apollographql.apollo3.api.ObjectType.Builder("MapOptionsSection").build()
  }
}
