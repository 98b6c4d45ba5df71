/*
 * A fieldless class whose companion builds the GraphQL object type RmnNoteEdge.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("UNCHECKED_CAST")
class RmnNoteEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNoteEdge").build()
  }
}
