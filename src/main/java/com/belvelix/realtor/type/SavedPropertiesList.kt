/*
 * Holds the schema object type named SavedPropertiesList on its companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SavedPropertiesList {
  companion object {
    val type: ObjectType = ObjectType.Builder("SavedPropertiesList").build()
  }
}
