/*
 * Supplies one shared ObjectType descriptor for users, built when the companion initializes.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder("User").build()
  }
}
