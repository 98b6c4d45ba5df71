/*
 * Describes the Apollo selection tree for deleting a contacted property: one nullable root field
 * whose input argument comes from the operation variable contactedProperty, reading back only a
 * non-null deleted flag.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DeletedContactedProperty
import com.belvelix.realtor.type.GraphQLBoolean

object DeleteContactPropertyMutationSelections {
  private val __contacted_property_delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * The server argument is still named input; only the variable name differs, so the operation
   * must declare a variable called contactedProperty.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contacted_property_delete",
      type = DeletedContactedProperty.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("contactedProperty")
      )
      .build()
    ))
    .selections(__contacted_property_delete)
    .build(),
  )
}
