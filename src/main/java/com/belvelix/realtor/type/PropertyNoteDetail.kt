/*
 * Exposes a single ObjectType descriptor named PropertyNoteDetail, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class PropertyNoteDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("PropertyNoteDetail").build()
  }
}
