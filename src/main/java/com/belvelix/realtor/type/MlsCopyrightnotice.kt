/*
 * Has no instance state; its companion supplies one shared ObjectType named MlsCopyrightnotice.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * MLS copyright notice
 */
class MlsCopyrightnotice {
  companion object {
    val type: ObjectType = ObjectType.Builder("MlsCopyrightnotice").build()
  }
}
