/*
 * Declares the GraphQL object type DataURLUpdate by name, with no fields set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class DataURLUpdate {
  companion object {
    val type: ObjectType = ObjectType.Builder("DataURLUpdate")
        .build()
  }
}
