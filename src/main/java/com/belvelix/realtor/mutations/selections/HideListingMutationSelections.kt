/*
 * Describes the selection tree for hiding a listing: the nullable root field of type
 * HiddenProperty gets its input argument from the variable input and reads back property_id,
 * status and created_date.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.HiddenProperty
import com.belvelix.realtor.type.HiddenPropertyStatus

object HideListingMutationSelections {
  /**
   * None of these three fields is marked notNull, so each of them, like the root itself, may come
   * back null.
   */
  private val __hidden_property_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = HiddenPropertyStatus.type
    )
    .build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type
    )
    .build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hidden_property_create",
      type = HiddenProperty.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__hidden_property_create)
    .build(),
  )
}
