package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo schema descriptor for the PasswordRequestResponse GraphQL object type, with no
 * interfaces.
 */
class PasswordRequestResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasswordRequestResponse")
        .build()
  }
}
