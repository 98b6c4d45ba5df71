/*
 * Describes the identity graph mobile visitor add mutation as one nullable Boolean root field with
 * no sub-fields, whose input argument comes from the variable input.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLBoolean

object IdentityGraphMobileVisitorAddMutationSelections {
  /**
   * As a scalar root the field ends the tree, and since its type is not notNull a null result is
   * allowed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identity_graph_mobile_visitor_add",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .build(),
  )
}
