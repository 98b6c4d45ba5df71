/*
 * Exposes an Apollo ObjectType descriptor named Local, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Local {
  companion object {
    val type: ObjectType = ObjectType.Builder("Local")
        .build()
  }
}
