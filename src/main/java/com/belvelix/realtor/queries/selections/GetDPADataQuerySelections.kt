/*
 * Describes the response shape of a DPA eligibility check: one dpa_eligible object holding
 * success, count and max, each of them nullable. Its four arguments are taken from the operation
 * variables address, includePrograms, price and zip.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.DPAEligibleResponse
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLInt

object GetDPADataQuerySelections {
  private val __dpa_eligible: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * The GraphQL argument names are snake_case while the variables are camelCase, so
   * include_programs is bound to includePrograms. The other three arguments share their variable's
   * name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dpa_eligible",
      type = DPAEligibleResponse.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "address",
          value = CompiledVariable("address")
        )
        .build(),
        CompiledArgument.Builder(
          name = "include_programs",
          value = CompiledVariable("includePrograms")
        )
        .build(),
        CompiledArgument.Builder(
          name = "price",
          value = CompiledVariable("price")
        )
        .build(),
        CompiledArgument.Builder(
          name = "zip",
          value = CompiledVariable("zip")
        )
        .build()
      )
    )
    .selections(__dpa_eligible)
    .build()
  )
}
