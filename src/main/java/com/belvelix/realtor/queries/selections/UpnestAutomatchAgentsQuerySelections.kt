/*
 * Describes the selection tree for the agent automatch query. A root field bound to a query
 * variable returns a nullable result holding a qualification flag, a request id, team details, an
 * eligibility estimate and a list of realtor records. Each realtor record carries profile,
 * licensing, experience, price-range and service fields. Every field is nullable except
 * is_qualified on the result and realtor_id on each realtor.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.UpnestAutomatchAgentsResult
import com.belvelix.realtor.type.UpnestRealtorInfo

public object UpnestAutomatchAgentsQuerySelections {
  /**
   * Per-realtor fields. realtor_id is the only required one, so an entry may arrive with its name,
   * avatar and price range all null. price_range_min and price_range_max are independent nullable
   * integers, and no ordering between them is declared here.
   */
  private val __realtors: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "realtor_id",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "avatar_url",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "languages",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sold_count",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "years_experience",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "license_number",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "brokerage_name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "paid",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "price_range_min",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "price_range_max",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "service",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "is_rps_agent",
        type = GraphQLBoolean.type
      ).build()
  )

  /**
   * is_qualified must be present. realtors is declared as list() without notNull on either level,
   * so both a null list and null entries within it are accepted.
   */
  private val __upnest_automatch_agents: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "is_qualified",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "automatch_request_guid",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "realtors",
        type = UpnestRealtorInfo.type.list()
      ).selections(__realtors).build(),
      CompiledField.Builder(
        name = "team_brokerage_name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "team_name",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "team_id",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "team_logo",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "eligible_estimate",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * The query argument is bound to the operation variable named query, so its value comes from the
   * variables supplied at execution.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "upnest_automatch_agents",
        type = UpnestAutomatchAgentsResult.type
      )
      .arguments(listOf(
        CompiledArgument.Builder("query",
        CompiledVariable("query")).build()
      ))
      .selections(__upnest_automatch_agents).build()
  )
}
