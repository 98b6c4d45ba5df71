/*
 * Describes the selection tree for saving a favorite property: the nullable root field of type
 * SavedProperty takes its input argument from the variable savedProperty and reads back the new
 * record's ids and dates.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.SavedProperty

object FavoritePropertyMutationSelections {
  /**
   * id and property_id are non-null IDs, while created_date and updated_date may be null.
   */
  private val __user_saved_property_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "updated_date",
      type = DateTime.type
    )
    .build(),
  )

  /**
   * The variable name savedProperty differs from the argument name input, so the operation must
   * declare a variable under exactly that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_saved_property_create",
      type = SavedProperty.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("savedProperty")
      )
      .build()
    ))
    .selections(__user_saved_property_create)
    .build(),
  )
}
