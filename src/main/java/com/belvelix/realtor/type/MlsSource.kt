package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Where the data is sourced from.
 */
class MlsSource {
  companion object {
    /**
     * Renaming the string without the schema breaks matching against this type.
     */
    val type: ObjectType = ObjectType.Builder("MlsSource").build()
  }
}
