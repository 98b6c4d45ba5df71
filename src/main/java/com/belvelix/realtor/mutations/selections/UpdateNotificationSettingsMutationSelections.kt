/*
 * Describes the selection tree for a mutation that calls user_notification_settings_update with
 * the operation variable generalNotificationSettings as its input argument. It reads back only the
 * nullable device_token of the returned UserNotificationSettings.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.UserNotificationSettings

object UpdateNotificationSettingsMutationSelections {
    private val __user_notification_settings_update: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "device_token",
            type = GraphQLID.type
        )
        .build()
    )

    /**
     * The server sees the argument name input, while generalNotificationSettings is the key under
     * which the value must be supplied in the operation's variables.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user_notification_settings_update",
            type = UserNotificationSettings.type
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("generalNotificationSettings")).build()
        ))
        .selections(__user_notification_settings_update)
        .build()
    )
}
