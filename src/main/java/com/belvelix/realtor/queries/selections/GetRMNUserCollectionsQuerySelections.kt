package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.Collaborator
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.PropertyCollection
import com.belvelix.realtor.type.SavedPropertiesList
import com.belvelix.realtor.type.SavedProperty
import com.belvelix.realtor.type.SearchHome

/**
 * Selection tree for the consumer's property collections and saved properties. Nested lists come
 * before the lists that use them, since object properties initialize in declaration order.
 */
object GetRMNUserCollectionsQuerySelections {
    private val __saved_by: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "role",
            type = CollaboratorRoleType.type
        ).c(),
        CompiledField.Builder(
            name = "last_name",
            type = GraphQLString.type
        ).c(),
        CompiledField.Builder(
            name = "first_name",
            type = GraphQLString.type
        ).c(),
        CompiledField.Builder(
            name = "email",
            type = GraphQLString.type
        ).c()
    )

    /**
     * saved_property_ids holds ids typed as GraphQLString, not GraphQLID. created_date and
     * updated_date are both read for each collection.
     */
    private val __property_collections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "saved_property_ids",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(GraphQLString.type)))
        ).c(),
        CompiledField.Builder(
            name = "saved_by",
            type = CompiledGraphQL.a(Collaborator.type)
        ).e(__saved_by).c(),
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "deleted",
            type = CompiledGraphQL.b(GraphQLBoolean.type)
        ).c(),
        CompiledField.Builder(
            name = "created_date",
            type = DateTime.type
        ).c(),
        CompiledField.Builder(
            name = "collection_name",
            type = CompiledGraphQL.b(GraphQLString.type)
        ).c(),
        CompiledField.Builder(
            name = "updated_date",
            type = DateTime.type
        ).c()
    )

    private val __primary_photo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type
        ).c()
    )

    /**
     * size is taken from a single operation variable, so every saved home's primary photo is
     * requested with the same size value.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "primary_photo",
            type = HomePhoto.type
        ).b(listOf(
            CompiledArgument.Builder(
                name = "size",
                value = CompiledVariable("size")
            ).a()
        )).e(__primary_photo).c()
    )

    /**
     * The suffix 1 is needed because __saved_properties already names the list for the outer
     * saved_properties field. That outer field contains a field of the same name, and this list is
     * the inner one, read once per saved property.
     */
    private val __saved_properties1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "property_id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "home",
            type = SearchHome.type
        ).e(__home).c()
    )

    private val __saved_properties: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "saved_properties",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(SavedProperty.type)))
        ).e(__saved_properties1).c(),
        CompiledField.Builder(
            name = "total_count",
            type = CompiledGraphQL.b(GraphQLInt.type)
        ).c()
    )

    /**
     * query and sort bind to operation variables of those names and apply only to
     * saved_properties. property_collections takes no arguments and is selected alongside it in
     * the same request.
     */
    private val __consumer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "property_collections",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(PropertyCollection.type)))
        ).e(__property_collections).c(),
        CompiledField.Builder(
            name = "saved_properties",
            type = SavedPropertiesList.type
        ).b(listOf(
            CompiledArgument.Builder(
                name = "query",
                value = CompiledVariable("query")
            ).a(),
            CompiledArgument.Builder(
                name = "sort",
                value = CompiledVariable("sort")
            ).a()
        )).e(__saved_properties).c()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "consumer",
            type = Consumer.type
        ).e(__consumer).c()
    )
}
