/*
 * Holds one shared descriptor for the GraphQL interface type named Geo.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.InterfaceType

class Geo {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Geo").build()
  }
}
