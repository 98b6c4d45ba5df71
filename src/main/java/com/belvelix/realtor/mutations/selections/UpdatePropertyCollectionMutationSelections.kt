/*
 * Describes the selection tree for a mutation that calls property_collection_update with the
 * operation's input variable and reads back six fields of the returned PropertyCollection, which
 * may itself be null. The nested list is declared before __root because object properties
 * initialize in order.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyCollection

object UpdatePropertyCollectionMutationSelections {
    /**
     * Type wrappers apply from the inside out. For saved_property_ids,
     * GraphQLString.type.notNull() is String!, .list() makes [String!], and the final .notNull()
     * gives [String!]!. As a result, neither the list nor its entries may be null, though the list
     * may be empty. The dates are nullable, while id and deleted are not.
     */
    private val __property_collection_update: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "saved_property_ids",
            type = GraphQLString.type.notNull().list().notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "collection_name",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "created_date",
            type = DateTime.type
        )
        .build(),
        CompiledField.Builder(
            name = "updated_date",
            type = DateTime.type
        )
        .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "deleted",
            type = GraphQLBoolean.type.notNull()
        )
        .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "property_collection_update",
            type = PropertyCollection.type
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(__property_collection_update)
        .build()
    )
}
