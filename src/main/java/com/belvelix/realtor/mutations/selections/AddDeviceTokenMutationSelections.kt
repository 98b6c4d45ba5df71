/*
 * Describes the single field read back from the device-token registration mutation, and how its
 * argument is bound to an operation variable.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.UserNotificationSettings

// Selections for AddDeviceTokenMutation
object AddDeviceTokenMutationSelections {
  /**
   * device_token is the only field requested, and it is nullable.
   */
  private val __user_mobile_notification_token_add: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "device_token",
      type = GraphQLID.type
    ).build()
  )

  /**
   * The "input" argument takes its value from the variable "notificationToken", so the argument
   * and the variable have different names.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_mobile_notification_token_add",
      type = UserNotificationSettings.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("notificationToken")
        ).build()
      )
    ).selections(__user_mobile_notification_token_add).build()
  )
}
