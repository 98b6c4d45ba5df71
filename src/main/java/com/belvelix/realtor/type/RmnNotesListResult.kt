/*
 * Gives notes list results a GraphQL object type descriptor, and instances carry no fields or
 * methods.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Result for notes list operations
 */
@Suppress("UNCHECKED_CAST")
class RmnNotesListResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNotesListResult").build()
  }
}
