package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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
  /**
   * The nested lists are declared innermost first: __flags and __source come before __home, and
   * __home comes before __contacted_property_create. Each one is read by a later property during
   * top-down object initialization, and an earlier read would see null.
   */
  private val __flags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "is_plan",
      type = GraphQLBoolean.type
    ).c()
  )

  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "spec_id",
      type = GraphQLString.type
    ).c()
  )

  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listing_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "plan_id",
      type = GraphQLID.type
    ).c(),
    CompiledField.Builder(
      name = "flags",
      type = SearchHomeFlags.type
    ).e(__flags).c(),
    CompiledField.Builder(
      name = "source",
      type = MlsSource.type
    ).e(__source).c()
  )

  private val __contacted_property_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "contacted_dates",
      type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(DateTime.type)))
    ).c(),
    CompiledField.Builder(
      name = "home",
      type = SearchHome.type
    ).e(__home).c()
  )

  /**
   * The "input" argument is bound to the variable "contactedProperty", so that variable name has
   * to stay in step with the operation.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contacted_property_create",
      type = ContactedProperty.type
    ).b(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("contactedProperty")
        ).a()
      )
    ).e(__contacted_property_create).c()
  )
}
