/*
 * Describes, as a tree of Apollo compiled selections, which fields the property notifications
 * query asks of the server: the user, then that user's paged alerts, then each alert and its home.
 * Each private list is the selection set of one nested field and is attached to its parent through
 * selections(). Only __root is public, and it is the entry point the generated operation hands to
 * the Apollo runtime. The lists are declared child before parent because the object's initializers
 * run top to bottom, and a parent reads its child's list when it is built. Field names, types and
 * nullability here must match the query document and the schema.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.Alert
import com.belvelix.realtor.type.AlertMatch
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.AlertsList
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.User

object GetPropertyNotificationsQuerySelections {
    /**
     * __typename is selected next to the fragment so the runtime can check the concrete type. The
     * PropertyCellDetail fields apply only when that type is SearchHome, the one possible type
     * listed.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SearchHome",
            possibleTypes = listOf("SearchHome")
        ).selections(PropertyCellDetailSelections.__root).build()
    )

    /**
     * id, property_id, listing_id and status are declared non-null; the other fields may come back
     * null. The schema field home is read from the response key property because of its alias.
     */
    private val __alerts_list: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "property_id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "listing_id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "created_date",
            type = DateTime.type
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = AlertPropertyStatus.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "match_condition",
            type = AlertMatch.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = AlertType.type
        ).build(),
        CompiledField.Builder(
            name = "source_id",
            type = GraphQLID.type
        ).build(),
        CompiledField.Builder(
            name = "price_change",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "home",
            type = SearchHome.type
        ).alias("property").selections(__home).build()
    )

    /**
     * count and total are both nullable Ints. alerts_list has type [Alert!]!, a non-null list of
     * non-null alerts, and the response carries it under the alias propertyNotification.
     */
    private val __alerts: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "total",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "alerts_list",
            type = Alert.type.notNull().list().notNull()
        ).alias("propertyNotification").selections(__alerts_list).build()
    )

    /**
     * The three arguments are bound to the operation variables limit, offset and query at run time
     * rather than fixed here, so one selection tree serves every page. The normalized cache keys
     * the alerts field by these argument values, so offset 0 and offset 20 are stored as separate
     * entries.
     */
    private val __user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "alerts",
            type = AlertsList.type
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "limit",
                value = CompiledVariable("limit")
            ).build(),
            CompiledArgument.Builder(
                name = "offset",
                value = CompiledVariable("offset")
            ).build(),
            CompiledArgument.Builder(
                name = "query",
                value = CompiledVariable("query")
            ).build()
        )).selections(__alerts).build()
    )

    /**
     * Root of the tree. user is nullable, so a response with a null user carries no alerts at all.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        ).selections(__user).build()
    )
}
