/*
 * Converts the consumer tours query response between JSON and its Kotlin types, and writes those
 * types back out as JSON. Data holds an optional consumer, the consumer holds a required list of
 * tours, and each tour holds an optional hero listing, so each adapter hands the nested object to
 * the next one through obj(), list() and nullable() wrappers. Every fromJson works the same way:
 * its locals start null, a loop fills them by each field's index in RESPONSE_NAMES, and required
 * fields are checked with !! only when the object is built. Date fields go through the adapter the
 * caller registered for the DateTime scalar in customScalarAdapters.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetConsumerToursQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

@Suppress(
    "RedundantExplicitType",
    "NestedLambdaShadowedImplicitParameter",
)
object GetConsumerToursQuery_ResponseAdapter {

    /**
     * @see GetConsumerToursQuery.Data
     */
    object Data : Adapter<GetConsumerToursQuery.Data> {
        /**
         * Reads the top-level data object; if "consumer" never appears or is JSON null, the result
         * holds a null consumer instead of failing.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConsumerToursQuery.Data {
            var consumer: GetConsumerToursQuery.Consumer? = null

            // Each pass asks selectName for the next field's position in RESPONSE_NAMES, where
            // index 0 is "consumer"; any other result ends the loop, so the when branches must
            // stay in the same order as that list.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> consumer = Consumer.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetConsumerToursQuery.Data(consumer)
        }

        /**
         * Writes only the field name and value; opening and closing the enclosing object is left
         * to the obj() wrapper or caller that invokes this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetConsumerToursQuery.Data) {
            writer.name("consumer")
            Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
        }

        val RESPONSE_NAMES: List<String> = listOf("consumer")
    }

    /**
     * @see GetConsumerToursQuery.Consumer
     */
    object Consumer : Adapter<GetConsumerToursQuery.Consumer> {
        /**
         * The tour list is required: if "rmn_tours" is absent, the !! below throws a
         * NullPointerException, while an empty JSON array gives an empty list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConsumerToursQuery.Consumer {
            var rmn_tours: List<GetConsumerToursQuery.Rmn_tour>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array, and obj() reads each element as an object through
                    // the Rmn_tour adapter; elements are not wrapped in nullable().
                    0 -> rmn_tours = Rmn_tour.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetConsumerToursQuery.Consumer(
                rmn_tours = rmn_tours!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetConsumerToursQuery.Consumer) {
            writer.name("rmn_tours")
            Rmn_tour.obj().list().toJson(writer, customScalarAdapters, value.rmn_tours)
        }

        val RESPONSE_NAMES: List<String> = listOf("rmn_tours")
    }

    /**
     * @see GetConsumerToursQuery.Rmn_tour
     */
    object Rmn_tour : Adapter<GetConsumerToursQuery.Rmn_tour> {
        /**
         * Six fields are read in whatever order they arrive; a field seen twice keeps its last
         * value because each branch simply reassigns.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConsumerToursQuery.Rmn_tour {
            var id: String? = null
            var created_at: Date? = null
            var date: Any? = null
            var deleted_at: Date? = null
            var stops: Int? = null
            var hero_listing: GetConsumerToursQuery.Hero_listing? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike deleted_at two lines below, created_at is not wrapped in nullable(),
                    // so the DateTime adapter gets the raw value.
                    1 -> created_at = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                    // date is kept untyped: AnyAdapter returns whatever JSON value arrives, so
                    // callers must check its runtime type.
                    2 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> deleted_at = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    4 -> stops = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> hero_listing = Hero_listing.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id, created_at, date and stops must be present or the !! throws, while deleted_at
            // and hero_listing may be missing. For example, an object with only id "t1",
            // created_at, date "x" and stops 3 builds a tour whose deleted_at and hero_listing are
            // null.
            return GetConsumerToursQuery.Rmn_tour(
                id = id!!,
                created_at = created_at!!,
                date = date!!,
                deleted_at = deleted_at,
                stops = stops!!,
                hero_listing = hero_listing
            )
        }

        /**
         * Fields are written in the same order as RESPONSE_NAMES, and the nullable ones are still
         * written, as an explicit JSON null, when empty.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetConsumerToursQuery.Rmn_tour) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("created_at")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.created_at)

            writer.name("date")
            AnyAdapter.toJson(writer, customScalarAdapters, value.date)

            writer.name("deleted_at")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.deleted_at)

            writer.name("stops")
            IntAdapter.toJson(writer, customScalarAdapters, value.stops)

            writer.name("hero_listing")
            Hero_listing.obj().nullable().toJson(writer, customScalarAdapters, value.hero_listing)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "created_at", "date", "deleted_at", "stops", "hero_listing")
    }

    /**
     * @see GetConsumerToursQuery.Hero_listing
     */
    object Hero_listing : Adapter<GetConsumerToursQuery.Hero_listing> {
        /**
         * property_id is the only field, and a hero listing object without it fails at the !!
         * below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConsumerToursQuery.Hero_listing {
            var property_id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetConsumerToursQuery.Hero_listing(
                property_id = property_id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetConsumerToursQuery.Hero_listing) {
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
        }

        val RESPONSE_NAMES: List<String> = listOf("property_id")
    }
}
