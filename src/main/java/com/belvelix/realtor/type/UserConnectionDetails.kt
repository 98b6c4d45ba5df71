/*
 * Holds the Apollo schema object type for UserConnectionDetails; instances carry no data.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents UserConnectionDetails information
 *
 */
class UserConnectionDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserConnectionDetails").build()
  }
}
