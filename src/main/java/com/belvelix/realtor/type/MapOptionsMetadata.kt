/*
 * Holds only the GraphQL object type named MapOptionsMetadata, with no fields.
 */
package com.belvelix.realtor.type

class MapOptionsMetadata {
  companion object {
    val type: com.apollographql.apollo3.api.ObjectType =
        com.apollographql.apollo3.api.ObjectType.Builder("MapOptionsMetadata").build()
  }
}
