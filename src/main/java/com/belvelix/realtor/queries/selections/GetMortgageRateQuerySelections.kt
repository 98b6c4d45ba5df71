/*
 * Describes the selection tree for mortgage market data at a location, reached through
 * loan_analysis, then market, then mortgage_data. The result holds insurance and property tax
 * rates and a list of average rates. Each rate comes with its loan type's id, term, display name,
 * and VA and fixed-rate flags. Each private list holds the children of one field in the list
 * declared after it, child-first, since object properties initialize in order.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.LoanAnalysis
import com.belvelix.realtor.type.LoanType
import com.belvelix.realtor.type.Market
import com.belvelix.realtor.type.MortgageData
import com.belvelix.realtor.type.Rate

public object GetMortgageRateQuerySelections {
  /**
   * Loan type details. is_va_loan and is_fixed are nullable booleans, so either may be absent.
   */
  private val __loan_type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loan_id",
      type = GraphQLID.type 
    ).build(),
    CompiledField.Builder(
      name = "term",
      type = GraphQLInt.type 
    ).build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type 
    ).build(),
    CompiledField.Builder(
      name = "is_va_loan",
      type = GraphQLBoolean.type 
    ).build(),
    CompiledField.Builder(
      name = "is_fixed",
      type = GraphQLBoolean.type 
    ).build()
  )

  /**
   * Each average rate pairs a nested loan type with a nullable float rate.
   */
  private val __average_rates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loan_type",
      type = LoanType.type 
    ).selections(__loan_type)
    .build(),
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type 
    ).build()
  )

  /**
   * average_rates is a nullable list of nullable Rate items.
   */
  private val __mortgage_data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "insurance_rate",
      type = GraphQLFloat.type 
    ).build(),
    CompiledField.Builder(
      name = "property_tax_rate",
      type = GraphQLFloat.type 
    ).build(),
    CompiledField.Builder(
      name = "average_rates",
      type = Rate.type.list()
    ).selections(__average_rates)
    .build()
  )

  /**
   * market has one child field, mortgage_data.
   */
  private val __market: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mortgage_data",
      type = MortgageData.type 
    ).selections(__mortgage_data)
    .build()
  )

  /**
   * loan_analysis and market add nesting only.
   */
  private val __loan_analysis: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "market",
      type = Market.type 
    ).selections(__market)
    .build()
  )

  /**
   * The location argument reads the postal_code variable, so callers supply a variable named
   * postal_code even though the argument is called location.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loan_analysis",
      type = LoanAnalysis.type 
    ).arguments(
      listOf(
        CompiledArgument.Builder("location",
          CompiledVariable("postal_code")
        ).build()
      )
    )
    .selections(__loan_analysis)
    .build()
  )
}
