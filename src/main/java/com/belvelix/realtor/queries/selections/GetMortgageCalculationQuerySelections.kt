/*
 * Describes the selection tree for a mortgage calculation. loan_mortgage is requested with costs,
 * loan, options and property tax rate arguments, each taken from the operation variable with the
 * same name. It returns the loan amount, rate, term, monthly and total payments, and a breakdown
 * of the monthly payment by expense type. Lists are declared child-first because the object's
 * properties initialize top to bottom.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.LoanMortgage
import com.belvelix.realtor.type.MonthlyOwnershipExpense
import com.belvelix.realtor.type.OwnershipExpenseType

public object GetMortgageCalculationQuerySelections {
  /**
   * One breakdown row: its expense type, its amount as an integer and its display name.
   */
  private val __monthly_payment_details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = OwnershipExpenseType.type 
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLInt.type 
    ).build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type 
    ).build()
  )

  /**
   * Amounts, term and payments are declared as GraphQL Int, and only rate as Float.
   * monthly_payment_details is a nullable list whose items use the breakdown selection above.
   */
  private val __loan_mortgage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loan_amount",
      type = GraphQLInt.type 
    ).build(),
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type 
    ).build(),
    CompiledField.Builder(
      name = "term",
      type = GraphQLInt.type 
    ).build(),
    CompiledField.Builder(
      name = "monthly_payment",
      type = GraphQLInt.type 
    ).build(),
    CompiledField.Builder(
      name = "monthly_payment_details",
      type = MonthlyOwnershipExpense.type.list()
    ).selections(__monthly_payment_details)
    .build(),
    CompiledField.Builder(
      name = "total_payment",
      type = GraphQLInt.type 
    ).build()
  )

  /**
   * All four arguments are variable references rather than literals, so one static tree serves
   * every calculation, and the values are supplied per request.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loan_mortgage",
      type = LoanMortgage.type 
    ).arguments(
      listOf(
        CompiledArgument.Builder("costs",
          CompiledVariable("costs")
        ).build(),
        CompiledArgument.Builder("loan",
          CompiledVariable("loan")
        ).build(),
        CompiledArgument.Builder("options",
          CompiledVariable("options")
        ).build(),
        CompiledArgument.Builder("property_tax_rate",
          CompiledVariable("property_tax_rate")
        ).build()
      )
    )
    .selections(__loan_mortgage)
    .build()
  )
}
