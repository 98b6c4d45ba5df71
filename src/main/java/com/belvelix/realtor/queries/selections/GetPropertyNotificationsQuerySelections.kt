package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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

/**
 * Selection tree for the property notifications query, rooted at the user field. Each list is
 * declared before the list that nests it. Object properties initialize in declaration order, so
 * __root needs its children already built.
 */
object GetPropertyNotificationsQuerySelections {
    /**
     * __typename sits beside the SearchHome fragment so each home's concrete type can be checked
     * against the fragment's type condition. The fragment's fields apply only when that type is
     * SearchHome.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledGraphQL.b(GraphQLString.type)
        ).c(),
        CompiledFragment.Builder(
            typeCondition = "SearchHome",
            possibleTypes = listOf("SearchHome")
        ).b(PropertyCellDetailSelections.__root).a()
    )

    private val __alerts_list: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "property_id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "listing_id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "created_date",
            type = DateTime.type
        ).c(),
        CompiledField.Builder(
            name = "status",
            type = CompiledGraphQL.b(AlertPropertyStatus.type)
        ).c(),
        CompiledField.Builder(
            name = "match_condition",
            type = AlertMatch.type
        ).c(),
        CompiledField.Builder(
            name = "type",
            type = AlertType.type
        ).c(),
        CompiledField.Builder(
            name = "source_id",
            type = GraphQLID.type
        ).c(),
        CompiledField.Builder(
            name = "price_change",
            type = GraphQLFloat.type
        ).c(),
        CompiledField.Builder(
            name = "home",
            type = SearchHome.type
        ).a("property").e(__home).c()
    )

    /**
     * count and total are selected next to alerts_list, so one response carries both the page of
     * alerts and the two counters.
     */
    private val __alerts: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        ).c(),
        CompiledField.Builder(
            name = "total",
            type = GraphQLInt.type
        ).c(),
        CompiledField.Builder(
            name = "alerts_list",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(Alert.type)))
        ).a("propertyNotification").e(__alerts_list).c()
    )

    /**
     * limit, offset and query are bound by name to operation variables. Renaming a variable on one
     * side without the other breaks that binding.
     */
    private val __user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "alerts",
            type = AlertsList.type
        ).b(listOf(
            CompiledArgument.Builder(
                name = "limit",
                value = CompiledVariable("limit")
            ).a(),
            CompiledArgument.Builder(
                name = "offset",
                value = CompiledVariable("offset")
            ).a(),
            CompiledArgument.Builder(
                name = "query",
                value = CompiledVariable("query")
            ).a()
        )).e(__alerts).c()
    )

    /**
     * Entry point of the tree. Every other list here is private and is reached only through it.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        ).e(__user).c()
    )
}
