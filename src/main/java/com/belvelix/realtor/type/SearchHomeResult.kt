/*
 * Builds one shared ObjectType descriptor named SearchHomeResult, created with its companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SearchHomeResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchHomeResult").build()
  }
}
