/*
 * Describes the selection tree for deleting a property collection: the nullable root field of type
 * DeletedPropertyCollection takes its input argument from the variable input and yields a non-null
 * deleted flag.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DeletedPropertyCollection
import com.belvelix.realtor.type.GraphQLBoolean

object DeletePropertyCollectionMutationSelections {
  private val __property_collection_delete: List<CompiledSelection> = listOf(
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
      name = "property_collection_delete",
      type = DeletedPropertyCollection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__property_collection_delete)
    .build(),
  )
}
