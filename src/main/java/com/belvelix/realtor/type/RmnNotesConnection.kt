/*
 * A fieldless class whose companion builds the GraphQL object type RmnNotesConnection once.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("UNCHECKED_CAST")
class RmnNotesConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNotesConnection").build()
  }
}
