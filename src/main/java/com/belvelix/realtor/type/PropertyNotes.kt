/*
 * Exposes a single ObjectType descriptor named PropertyNotes, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class PropertyNotes {
  companion object {
    val type: ObjectType = ObjectType.Builder("PropertyNotes").build()
  }
}
