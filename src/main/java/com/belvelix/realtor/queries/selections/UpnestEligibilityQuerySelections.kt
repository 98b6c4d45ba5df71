/*
 * Describes the selection tree for the eligibility query: one root field, bound to a query
 * variable, returns a nullable evaluation result with four nullable fields.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SellerPartnerEvaluationResult

public object UpnestEligibilityQuerySelections {
  /**
   * Every field here is nullable, including is_qualified, which the automatch result declares as
   * required.
   */
  private val __upnest_eligibility: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "is_qualified",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "model",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "product_id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "provider_id",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The public entry point, whose query argument is read from the operation variable of the same
   * name.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "upnest_eligibility",
        type = SellerPartnerEvaluationResult.type
      )
      .arguments(listOf(
        CompiledArgument.Builder("query",
        CompiledVariable("query")).build()
      ))
      .selections(__upnest_eligibility).build()
  )
}
