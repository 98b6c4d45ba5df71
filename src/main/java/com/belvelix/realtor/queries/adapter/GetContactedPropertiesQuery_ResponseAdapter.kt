/*
 * Converts the contacted-properties query response between JSON and its Kotlin types, following
 * the chain from user to the list of contacted properties to each property's optional home. Each
 * fromJson gathers fields by their index in RESPONSE_NAMES and enforces the required ones with !!
 * when it builds the object, while each toJson writes fields back in list order. Property_home
 * works differently: after reading __typename it rewinds and passes the same JSON object to the
 * PropertyCellDetail fragment adapter, so the home carries both its type name and the fragment's
 * fields. Contact dates are converted by the adapter registered for the DateTime scalar in
 * customScalarAdapters.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetContactedPropertiesQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

@Suppress(
    "RedundantExplicitType",
    "NestedLambdaShadowedImplicitParameter",
)
object GetContactedPropertiesQuery_ResponseAdapter {

    /**
     * @see GetContactedPropertiesQuery.Data
     */
    object Data : Adapter<GetContactedPropertiesQuery.Data> {
        /**
         * A missing or JSON null "user" field gives Data with a null user instead of an error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContactedPropertiesQuery.Data {
            var user: GetContactedPropertiesQuery.User? = null

            while (true) {
                // Index 0 matches "user" in RESPONSE_NAMES, and any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> user = User.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetContactedPropertiesQuery.Data(user)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContactedPropertiesQuery.Data) {
            writer.name("user")
            User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        }

        val RESPONSE_NAMES: List<String> = listOf("user")
    }

    /**
     * @see GetContactedPropertiesQuery.User
     */
    object User : Adapter<GetContactedPropertiesQuery.User> {
        /**
         * contacted_properties is required: without it the !! below throws, though an empty array
         * is accepted as an empty list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContactedPropertiesQuery.User {
            var contacted_properties: List<GetContactedPropertiesQuery.Contacted_property>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> contacted_properties = Contacted_property.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetContactedPropertiesQuery.User(
                contacted_properties = contacted_properties!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContactedPropertiesQuery.User) {
            writer.name("contacted_properties")
            Contacted_property.obj().list().toJson(writer, customScalarAdapters, value.contacted_properties)
        }

        val RESPONSE_NAMES: List<String> = listOf("contacted_properties")
    }

    /**
     * @see GetContactedPropertiesQuery.Contacted_property
     */
    object Contacted_property : Adapter<GetContactedPropertiesQuery.Contacted_property> {
        /**
         * property_id and contacted_dates are required, while property_home may be absent or null.
         * Because each branch reassigns, a repeated field keeps its last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContactedPropertiesQuery.Contacted_property {
            var property_id: String? = null
            var contacted_dates: List<Date>? = null
            var property_home: GetContactedPropertiesQuery.Property_home? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each array element is converted to a Date by the adapter registered for
                    // DateTime, so the registry passed in must contain one; elements are not
                    // nullable.
                    1 -> contacted_dates = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).list().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the home object so that Property_home.fromJson can rewind
                    // and read it a second time; without buffering the rewind would have nothing
                    // to go back to.
                    2 -> property_home = Property_home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetContactedPropertiesQuery.Contacted_property(
                property_id = property_id!!,
                contacted_dates = contacted_dates!!,
                property_home = property_home
            )
        }

        /**
         * Writes fields in RESPONSE_NAMES order; a null home is written as JSON null, and the same
         * obj(true) wrapper is used as for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContactedPropertiesQuery.Contacted_property) {
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

            writer.name("contacted_dates")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).list().toJson(writer, customScalarAdapters, value.contacted_dates)

            writer.name("property_home")
            Property_home.obj(true).nullable().toJson(writer, customScalarAdapters, value.property_home)
        }

        val RESPONSE_NAMES: List<String> = listOf("property_id", "contacted_dates", "property_home")
    }

    /**
     * @see GetContactedPropertiesQuery.Property_home
     */
    object Property_home : Adapter<GetContactedPropertiesQuery.Property_home> {
        /**
         * Makes two passes over one object: the loop reads only __typename, and the rewound reader
         * then gives the whole object to the fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContactedPropertiesQuery.Property_home {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object from the start
            reader.rewind()
            // The fragment adapter builds its own value from the object's fields, but __typename
            // must still be present or the !! below throws.
            val propertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)

            return GetContactedPropertiesQuery.Property_home(
                __typename = __typename!!,
                propertyCellDetail = propertyCellDetail
            )
        }

        /**
         * The fragment's fields go into the same JSON object right after __typename, not under a
         * nested name, matching how fromJson read both from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContactedPropertiesQuery.Property_home) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
