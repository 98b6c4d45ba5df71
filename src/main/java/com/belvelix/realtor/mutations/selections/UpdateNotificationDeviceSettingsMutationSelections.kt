/*
 * Describes the selection tree for a mutation that calls user_notification_device_settings_update
 * and reads back only the device_token of the returned UserNotificationSettings. The field's
 * argument is named input, but its value comes from the operation variable
 * deviceNotificationSettings, so the variables supplied at execution must use that key.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.UserNotificationSettings

object UpdateNotificationDeviceSettingsMutationSelections {
    /**
     * This is the only field selected, and it is a nullable ID.
     */
    private val __user_notification_device_settings_update: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "device_token",
            type = GraphQLID.type
        )
        .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user_notification_device_settings_update",
            type = UserNotificationSettings.type
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("deviceNotificationSettings")).build()
        ))
        .selections(__user_notification_device_settings_update)
        .build()
    )
}
