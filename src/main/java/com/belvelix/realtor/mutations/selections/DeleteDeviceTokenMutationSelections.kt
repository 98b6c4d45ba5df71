/*
 * Describes removing a mobile notification token as a single nullable Boolean root field with no
 * sub-selections, its input argument taken from the variable notificationToken.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLBoolean

object DeleteDeviceTokenMutationSelections {
  /**
   * A scalar root has no selections() call, so the tree ends at this field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_mobile_notification_token_delete",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("notificationToken")
      )
      .build()
    ))
    .build(),
  )
}
