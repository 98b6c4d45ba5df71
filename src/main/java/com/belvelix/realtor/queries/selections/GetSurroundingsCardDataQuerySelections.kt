/*
 * Describes, as a tree of compiled fields, what the surroundings card query asks for, with __root
 * as the only public entry point. Each private list is the selection set of one object field and
 * is attached to the field above it through selections(): home holds local, local holds flood and
 * noise, flood holds insurance_rates and noise holds noise_categories. Each list is declared
 * before the list that uses it, because object properties are initialized in declaration order and
 * a later one would still be null when read.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.Flood
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.InsuranceQuote
import com.belvelix.realtor.type.Local
import com.belvelix.realtor.type.Noise
import com.belvelix.realtor.type.NoiseCategory

/**
 * Selections of the surroundings card query: the flood and noise blocks of one home's local data,
 * the home looked up by the query variable.
 */
public object GetSurroundingsCardDataQuerySelections {
  /**
   * Each insurance quote selects only its provider URL and logo, both strings.
   */
  private val __insurance_rates: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "provider_url", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "provider_logo", type = GraphQLString.type).build()
  )

  /**
   * insurance_rates is the only object field in this list, so it alone needs selections(). Scalar
   * fields, including fema_zone (a list of strings), take none.
   */
  private val __flood: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "fsid", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "flood_factor_score", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "flood_factor_severity", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "flood_trend_paragraph", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "firststreet_url", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "fema_zone", type = GraphQLString.type.list()).build(),
    CompiledField.Builder(name = "flood_insurance_text", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "insurance_rates", type = InsuranceQuote.type.list())
      .selections(__insurance_rates).build()
  )

  private val __noise_categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "type", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type).build()
  )

  /**
   * noise asks for nothing but its category list, and each category gives a type and a text
   * string.
   */
  private val __noise: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "noise_categories", type = NoiseCategory.type.list())
      .selections(__noise_categories).build()
  )

  private val __local: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "flood", type = Flood.type).selections(__flood).build(),
    CompiledField.Builder(name = "noise", type = Noise.type).selections(__noise).build()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "local", type = Local.type).selections(__local).build()
  )

  /**
   * The single root field, home, takes its property_id argument from the query variable named
   * query instead of a fixed value, so the home looked up is whichever id the query carries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "home", type = Home.type)
      .arguments(listOf(CompiledArgument.Builder("property_id", CompiledVariable("query")).build()))
      .selections(__home).build()
  )
}
