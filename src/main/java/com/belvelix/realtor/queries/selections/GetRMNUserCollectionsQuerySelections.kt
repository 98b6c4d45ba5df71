/*
 * Declares the field tree for a consumer's property collections and saved properties. Each
 * collection comes with its saved property ids and the people who saved them, and a
 * saved-properties list whose entries reach a home's primary photo. Three operation variables feed
 * arguments: query and sort go to saved_properties, and size goes to primary_photo. Private lists
 * are nested selection sets joined with selections(); __root is public, and each list comes before
 * the one that nests it because the initializers run in order. Both consumer fields hang off one
 * nullable consumer, so they are fetched in a single request.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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

object GetRMNUserCollectionsQuerySelections {
    /**
     * Every collaborator field is nullable, so a saver may appear with only some of role, names
     * and email set.
     */
    private val __saved_by: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "role",
            type = CollaboratorRoleType.type
        ).build(),
        CompiledField.Builder(
            name = "last_name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "first_name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "email",
            type = GraphQLString.type
        ).build()
    )

    /**
     * saved_property_ids has type [String!]!, a non-null list of non-null ids, while saved_by is a
     * nullable list of nullable collaborators. id, deleted and collection_name are non-null; the
     * two dates are nullable.
     */
    private val __property_collections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "saved_property_ids",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "saved_by",
            type = Collaborator.type.list()
        ).selections(__saved_by).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "deleted",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "created_date",
            type = DateTime.type
        ).build(),
        CompiledField.Builder(
            name = "collection_name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "updated_date",
            type = DateTime.type
        ).build()
    )

    private val __primary_photo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type
        ).build()
    )

    /**
     * primary_photo takes its size argument from the operation variable size, so the href returned
     * depends on that variable. The cache keeps a separate entry for each size requested.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "primary_photo",
            type = HomePhoto.type
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "size",
                value = CompiledVariable("size")
            ).build()
        )).selections(__primary_photo).build()
    )

    /**
     * Selection set for each element of the inner saved_properties list. It is distinct from
     * __saved_properties, which is the selection set of the outer SavedPropertiesList field.
     */
    private val __saved_properties1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "property_id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "home",
            type = SearchHome.type
        ).selections(__home).build()
    )

    /**
     * The inner saved_properties has type [SavedProperty!]! and total_count is a non-null Int, so
     * a page with no saved properties gives an empty list rather than null.
     */
    private val __saved_properties: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "saved_properties",
            type = SavedProperty.type.notNull().list().notNull()
        ).selections(__saved_properties1).build(),
        CompiledField.Builder(
            name = "total_count",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * saved_properties reads its query and sort arguments from operation variables of the same
     * names. property_collections takes no arguments, so those variables do not reach it.
     */
    private val __consumer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "property_collections",
            type = PropertyCollection.type.notNull().list().notNull()
        ).selections(__property_collections).build(),
        CompiledField.Builder(
            name = "saved_properties",
            type = SavedPropertiesList.type
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "query",
                value = CompiledVariable("query")
            ).build(),
            CompiledArgument.Builder(
                name = "sort",
                value = CompiledVariable("sort")
            ).build()
        )).selections(__saved_properties).build()
    )

    /**
     * consumer is nullable; when it is null, neither collections nor saved properties are read.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "consumer",
            type = Consumer.type
        ).selections(__consumer).build()
    )
}
