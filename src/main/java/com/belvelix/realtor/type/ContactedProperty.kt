/*
 * Holds only the ContactedProperty GraphQL object type, built once in its companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ContactedProperty {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "ContactedProperty"
    ).build()

  }
}
