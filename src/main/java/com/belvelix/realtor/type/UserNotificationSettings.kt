/*
 * Exposes one ObjectType descriptor named UserNotificationSettings, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class UserNotificationSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserNotificationSettings").build()
  }
}
