/*
 * Declares the selection for the hidden_property_delete mutation. It takes one input variable and
 * returns an object whose only selected field is deleted.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.DeletedHiddenProperty
import com.belvelix.realtor.type.GraphQLBoolean

object UnHideListingMutationSelections {
  /**
   * deleted is a nullable boolean, so a response may carry true, false or null.
   */
  private val __hidden_property_delete = listOf(
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hidden_property_delete",
      type = DeletedHiddenProperty.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable(
          name = "input"
        )
      ).build()
    )).selections(__hidden_property_delete).build()
  )
}
