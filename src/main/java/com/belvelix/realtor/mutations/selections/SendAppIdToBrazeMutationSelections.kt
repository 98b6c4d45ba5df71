/*
 * Describes a mutation that updates device notification settings:
 * user_notification_device_settings_update takes its input argument from the variable
 * notificationDeviceSettings. Only device_token is read back from its result.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.UserNotificationSettings

object SendAppIdToBrazeMutationSelections {
  /**
   * device_token is typed as an ID and has no notNull, so the returned token may be null.
   */
  private val __user_notification_device_settings_update = listOf(
      CompiledField.Builder(
        name = "device_token",
        type = GraphQLID.type
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "user_notification_device_settings_update",
        type = UserNotificationSettings.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("notificationDeviceSettings")
          ).build()
      )).selections(__user_notification_device_settings_update)
        .build()
  )
}
