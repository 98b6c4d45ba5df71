/*
 * Builds the selection tree for the contact-property mutation: the contacted property's id, its
 * contact dates, and a nullable home carrying listing, plan, flag and source details. Leaf lists
 * sit above the lists that nest them, because object properties are initialized top to bottom.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.ContactedProperty
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.MlsSource
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeFlags

// Selections for ContactPropertyMutation
object ContactPropertyMutationSelections {
  private val __flags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "is_plan",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "spec_id",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Of the four home fields, flags and source are objects that need their own sub-selections,
   * while listing_id and plan_id are scalar leaves.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "plan_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "flags",
      type = SearchHomeFlags.type
    ).selections(__flags).build(),
    CompiledField.Builder(
      name = "source",
      type = MlsSource.type
    ).selections(__source).build()
  )

  private val __contacted_property_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contacted_dates",
      type = DateTime.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "home",
      type = SearchHome.type
    ).selections(__home).build()
  )

  /**
   * The mutation's argument is named "input", but its value comes from the variable
   * "contactedProperty".
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contacted_property_create",
      type = ContactedProperty.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("contactedProperty")
        ).build()
      )
    ).selections(__contacted_property_create).build()
  )
}
