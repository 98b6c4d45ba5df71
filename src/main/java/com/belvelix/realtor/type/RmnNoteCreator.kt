/*
 * Has no instance data, and the companion builds a GraphQL object type named RmnNoteCreator.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("UNCHECKED_CAST")
class RmnNoteCreator {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNoteCreator").build()
  }
}
