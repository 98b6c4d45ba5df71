/*
 * Holds a shared descriptor for the GraphQL object type LeadAttributes, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class LeadAttributes {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "LeadAttributes"
          ).build()
  }
}
