/*
 * Describes the selection tree for deleting a saved property: the nullable root field of type
 * DeletedSavedResources takes its input argument from the variable input and yields a non-null
 * deleted flag.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DeletedSavedResources
import com.belvelix.realtor.type.GraphQLBoolean

object DeleteFavoritePropertyMutationSelections {
  private val __user_saved_property_delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * The root is nullable, so callers get either null or an object whose deleted flag is always
   * present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_saved_property_delete",
      type = DeletedSavedResources.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__user_saved_property_delete)
    .build(),
  )
}
