/*
 * Describes, as Apollo compiled selections, the field tree of the get-consenting-parties query:
 * one root field with an argument, its response fields, and the fields read for each consenting
 * party. Child lists are declared above their parents because object properties initialize in text
 * order, so a parent built first would embed a not-yet-initialized list.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.ConsentingParties
import com.belvelix.realtor.type.ConsentingPartiesResponse
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString

public object GetConsentingPartiesQuerySelections {
  /**
   * Fields read for each consenting party; only party_id and party_full_name are non-null.
   */
  private val __consenting_parties: List<CompiledSelection> = listOf(
    CompiledField.Builder("party_name", type = GraphQLString.type)
    .build(),
    CompiledField.Builder("party_image", type = GraphQLString.type)
    .build(),
    CompiledField.Builder("party_id", type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder("party_full_name", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("party_affiliation", type = GraphQLString.type)
    .build()
  )

  /**
   * consenting_parties is a nullable list of non-null ConsentingParties objects, each read with
   * the party selections above.
   */
  private val __get_consenting_parties: List<CompiledSelection> = listOf(
    CompiledField.Builder("suggestion_id", type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder("product", type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("consenting_parties",
        type = ConsentingParties.type.notNull().list())
    .selections(__consenting_parties)
    .build()
  )

  /**
   * The root field's input argument takes its value from the operation variable named query, not
   * from one named input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("get_consenting_parties", type = ConsentingPartiesResponse.type)
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("query")).build()
    ))
    .selections(__get_consenting_parties)
    .build()
  )
}
