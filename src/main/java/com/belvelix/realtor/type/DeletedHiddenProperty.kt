/*
 * Declares the GraphQL object type DeletedHiddenProperty by name, with no fields set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class DeletedHiddenProperty {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeletedHiddenProperty")
        .build()
  }
}
