/*
 * Exposes only the GraphQL object type descriptor named SavedProperty.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SavedProperty {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "SavedProperty"
    ).build()
  }
}
