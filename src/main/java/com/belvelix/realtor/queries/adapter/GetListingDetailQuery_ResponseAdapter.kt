package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.GeoStatisticsFragmentImpl_ResponseAdapter
import com.belvelix.realtor.fragment.SchoolFragmentImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.FloorplanKind
import com.belvelix.realtor.type.OwnershipExpenseType
import com.belvelix.realtor.type.adapter.BrandingType_ResponseAdapter
import com.belvelix.realtor.type.adapter.CONSUMER_ADVERTISER_TYPE_ResponseAdapter
import com.belvelix.realtor.type.adapter.FloorplanKind_ResponseAdapter
import com.belvelix.realtor.type.adapter.OwnershipExpenseType_ResponseAdapter
import java.util.Date

// JSON adapters for the GetListingDetailQuery response types.
@Suppress("NAME_SHADOWING", "UnusedImport", "unused", "CanBeVal", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments")
public object GetListingDetailQuery_ResponseAdapter {
    /**
     * Reads and writes the six optional string fields of GetListingDetailQuery.Address, which
     * Office1 reaches through its address key. Because every field is optional, an empty JSON
     * object yields an Address whose six properties are all null, and a partial object fills only
     * the keys it contains.
     */
    public object Address : Adapter<GetListingDetailQuery.Address> {
        /**
         * The position of each name is the branch number that fromJson matches on, so reordering
         * or inserting a name here shifts every later branch; the when below and the positional
         * constructor call must be changed together with this list.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "line",
            "city",
            "postal_code",
            "state_code",
            "state",
            "country",
        )

        /**
         * Builds an Address from the object the reader is positioned inside; the caller's obj()
         * wrapper has already consumed the opening brace and consumes the closing one after this
         * returns. Example: for {"city":"A","line":"B"}, selectName yields 1 and then 0, setting
         * _city and then _line; the next call returns a value outside 0..5, the loop ends, and the
         * other four fields stay null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address {
            // Each local starts as null and is overwritten only when its key is selected, so an
            // absent key and a key sent as JSON null both end as null, and a key that appears
            // twice keeps the value read last.
            var _line: String? = null
            var _city: String? = null
            var _postal_code: String? = null
            var _state_code: String? = null
            var _state: String? = null
            var _country: String? = null
            // The label lets the else arm leave the while loop itself rather than only the when.
            // selectName returns the position of the next recognised name in RESPONSE_NAMES; any
            // result outside the numbered branches falls to else, which is how the end of the
            // object stops the reading.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter checks for a JSON null before reading, so a null value
                    // becomes a Kotlin null instead of a string.
                    0 -> _line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The arguments are positional, so their order must match the parameter order of
            // GetListingDetailQuery.Address; swapping two of these same-typed strings would still
            // compile and would silently exchange the values.
            return GetListingDetailQuery.Address(_line, _city, _postal_code, _state_code, _state,
                _country)
        }

        /**
         * Writes name/value pairs into an object the caller has already opened, in the order
         * fromJson lists its names; null properties are written as JSON null through
         * NullableStringAdapter rather than being left out, so the output always carries all six
         * keys.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address,
        ) {
            writer.name("line")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("postal_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
            writer.name("state")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        }
    }

    /**
     * Same six-field layout as Address but bound to GetListingDetailQuery.Address1, which
     * Consumer_advertiser reads under its address key; the two adapters cannot be swapped because
     * the value types they produce differ even though their fields match.
     */
    public object Address1 : Adapter<GetListingDetailQuery.Address1> {
        /**
         * Must list the same names in the same order as the when below: index 0 is line, 2 is
         * postal_code and 3 is state_code.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "line",
            "city",
            "postal_code",
            "state_code",
            "state",
            "country",
        )

        /**
         * Reads into six nullable locals and stops at the first selectName result outside 0..5;
         * for an input of {} the loop ends on the first call and every field of the returned
         * Address1 is null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address1 {
            var _line: String? = null
            var _city: String? = null
            var _postal_code: String? = null
            var _state_code: String? = null
            var _state: String? = null
            var _country: String? = null
            // Labelled so that break@loop in the else arm ends the while; the when branches only
            // assign and never leave the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Positional call: the argument order line, city, postal_code, state_code, state,
            // country must stay aligned with Address1's constructor parameters, all of which are
            // String?.
            return GetListingDetailQuery.Address1(_line, _city, _postal_code, _state_code, _state,
                _country)
        }

        /**
         * Writes each property under the key it was read from, in the same order, so a value
         * written here and read back by fromJson keeps all six fields.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address1,
        ) {
            writer.name("line")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("postal_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
            writer.name("state")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        }
    }

    /**
     * Adapter for the listing's own street address, read by Location; unlike Address it has no
     * country key and adds a nested coordinate object holding latitude and longitude.
     */
    public object Address2 : Adapter<GetListingDetailQuery.Address2> {
        /**
         * state_code comes before postal_code here, the reverse of Address and Address1, so branch
         * 2 is state_code and branch 3 is postal_code, and the positional constructor call keeps
         * that same order.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "line",
            "city",
            "state_code",
            "postal_code",
            "state",
            "coordinate",
        )

        /**
         * Reads five strings and one nested object. The coordinate goes to the Coordinate adapter
         * through obj(), which opens and closes the nested braces around it, and nullable(), which
         * checks for JSON null first so that a null coordinate never reaches Coordinate.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address2 {
            var _line: String? = null
            var _city: String? = null
            var _state_code: String? = null
            var _postal_code: String? = null
            var _state: String? = null
            var _coordinate: GetListingDetailQuery.Coordinate? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The chain is read from the inside out: Coordinate parses the fields, obj()
                    // supplies the braces, and nullable() short-circuits a JSON null into a null
                    // property.
                    5 -> _coordinate = Coordinate.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }
            // Positional: _state_code is passed before _postal_code to match Address2's parameter
            // order; both are String?, so a swap here would not be caught by the compiler.
            return GetListingDetailQuery.Address2(_line, _city, _state_code, _postal_code, _state,
                _coordinate)
        }

        /**
         * Writes the keys in the order RESPONSE_NAMES lists them, finishing with the nested
         * coordinate object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address2,
        ) {
            writer.name("line")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
            writer.name("postal_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
            writer.name("state")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
            writer.name("coordinate")
            // A null coordinate is written as JSON null by the nullable() wrapper; a present one
            // is written as an object with lat and lon by Coordinate's toJson between braces that
            // obj() adds.
            Coordinate.obj().nullable().toJson(writer, customScalarAdapters,
                value.coordinate)
        }
    }

    /**
     * Two-field adapter for the city and state code under Office2's address key.
     */
    public object Address3 : Adapter<GetListingDetailQuery.Address3> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "city",
            "state_code",
        )

        /**
         * Example: for {"state_code":"S"}, selectName returns 1 once and then a value outside the
         * list, so the result has city = null and state_code = "S".
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address3 {
            var _city: String? = null
            var _state_code: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Positional call with city first, matching Address3's parameter order.
            return GetListingDetailQuery.Address3(_city, _state_code)
        }

        /**
         * Writes both keys even when their values are null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address3,
        ) {
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
        }
    }

    /**
     * Reads one advertiser entry of a community: a type string plus three nested objects, builder,
     * office and broker, each parsed by its own adapter. Community reads a list of these under its
     * advertisers key.
     */
    public object Advertiser : Adapter<GetListingDetailQuery.Advertiser> {
        /**
         * Four names; indices 0, 2 and 3 are nested objects and index 1 is the plain type string.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "builder",
            "type",
            "office",
            "broker",
        )

        /**
         * Each nested object goes through obj().nullable(), so a JSON null leaves the property
         * null while an object is parsed by Builder, Office1 or Broker. Example:
         * {"type":"t","broker":null} sets _type to "t" at index 1, takes the null branch for index
         * 3, and leaves _builder and _office null because their keys never appeared.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Advertiser {
            var _builder: GetListingDetailQuery.Builder? = null
            var _type: String? = null
            var _office: GetListingDetailQuery.Office1? = null
            var _broker: GetListingDetailQuery.Broker? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Builder reads only fulfillment_id and name; the nested braces are handled by
                    // obj().
                    0 -> _builder = Builder.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Office1 is the office form with Any-typed hours and an Address, distinct
                    // from the Office used under Buyer and the Office2 used under Advertiser1.
                    2 -> _office = Office1.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    3 -> _broker = Broker.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }
            // Positional call; the order builder, type, office, broker must match Advertiser's
            // constructor.
            return GetListingDetailQuery.Advertiser(_builder, _type, _office, _broker)
        }

        /**
         * Writes builder, type, office and broker in that order, delegating each nested object to
         * the same adapter chain that reads it.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Advertiser,
        ) {
            writer.name("builder")
            Builder.obj().nullable().toJson(writer, customScalarAdapters,
                value.builder)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("office")
            Office1.obj().nullable().toJson(writer, customScalarAdapters,
                value.office)
            writer.name("broker")
            Broker.obj().nullable().toJson(writer, customScalarAdapters, value.broker)
        }
    }

    /**
     * Reads the advertiser entries found in Home's advertisers list: identity strings, a phone
     * list and nested builder, office, broker, photo and rental-management objects. With twelve
     * fields it is the widest of the advertiser adapters.
     */
    public object Advertiser1 : Adapter<GetListingDetailQuery.Advertiser1> {
        /**
         * Twelve names mapped to branches 0 through 11; the first six are plain strings and the
         * remaining six are a list and five nested objects.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "fulfillment_id",
            "name",
            "type",
            "email",
            "href",
            "state_license",
            "phones",
            "builder",
            "office",
            "broker",
            "photo",
            "rental_management",
        )

        /**
         * Walks the object key by key and returns an Advertiser1 once selectName reports nothing
         * further to read. Lists use obj().list().nullable(): a JSON null gives a null list, []
         * gives an empty list, and each array element is read through Phone3 inside its own
         * braces.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Advertiser1 {
            var _fulfillment_id: String? = null
            var _name: String? = null
            var _type: String? = null
            var _email: String? = null
            var _href: String? = null
            var _state_license: String? = null
            var _phones: List<GetListingDetailQuery.Phone3>? = null
            var _builder: GetListingDetailQuery.Builder2? = null
            var _office: GetListingDetailQuery.Office2? = null
            var _broker: GetListingDetailQuery.Broker1? = null
            var _photo: GetListingDetailQuery.Photo4? = null
            var _rental_management: GetListingDetailQuery.Rental_management? = null
            // Labelled loop; every branch assigns a single local and only else leaves the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _state_license = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The read chain puts nullable() outside list() only, so the whole list may be
                    // null but each element goes straight to Phone3 without a null check.
                    6 -> _phones = Phone3.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    7 -> _builder = Builder2.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    8 -> _office = Office2.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    9 -> _broker = Broker1.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    10 -> _photo = Photo4.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    // Rental_management reads only a logo string from its nested object.
                    11 -> _rental_management = Rental_management.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Twelve positional arguments; most neighbours share a type, so any change to
            // Advertiser1's parameter order must be copied here or values would land in the wrong
            // properties without a compile error.
            return GetListingDetailQuery.Advertiser1(_fulfillment_id, _name, _type, _email, _href,
                _state_license, _phones, _builder, _office, _broker, _photo, _rental_management)
        }

        /**
         * Writes the twelve keys in the order fromJson reads them.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Advertiser1,
        ) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("state_license")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_license)
            writer.name("phones")
            // The write chain also wraps each element adapter in nullable(), so it accepts a
            // List<Phone3?>; a List<Phone3> produced by fromJson is passed to it unchanged because
            // Kotlin lists are covariant.
            Phone3.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.phones)
            writer.name("builder")
            Builder2.obj().nullable().toJson(writer, customScalarAdapters,
                value.builder)
            writer.name("office")
            Office2.obj().nullable().toJson(writer, customScalarAdapters,
                value.office)
            writer.name("broker")
            Broker1.obj().nullable().toJson(writer, customScalarAdapters,
                value.broker)
            writer.name("photo")
            Photo4.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
            writer.name("rental_management")
            Rental_management.obj().nullable().toJson(writer, customScalarAdapters,
                value.rental_management)
        }
    }

    /**
     * Reads one entry of Source's agents list: seven optional strings naming an agent, their
     * contact details, their office and a type.
     */
    public object Agent : Adapter<GetListingDetailQuery.Agent> {

        /**
         * Seven names; id is index 0 and type is index 6.
         */
        public val RESPONSE_NAMES: List<String> = listOf("id", "agent_email", "agent_phone", "agent_name", "office_phone", "office_name", "type")

        /**
         * The loop here is unlabelled; a bare break inside when still exits the enclosing while,
         * since Kotlin applies an unlabelled break in a when to the innermost loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Agent {
            var id: String? = null
            var agent_email: String? = null
            var agent_phone: String? = null
            var agent_name: String? = null
            var office_phone: String? = null
            var office_name: String? = null
            var type: String? = null
            // Example: for {"agent_name":"N","type":"t"}, selectName returns 3 and then 6, filling
            // agent_name and type; the remaining five fields stay null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> agent_email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> agent_phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> agent_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> office_phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> office_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments, so only the names must match Agent's parameters and the order here
            // is free.
            return GetListingDetailQuery.Agent(
                id = id,
                agent_email = agent_email,
                agent_phone = agent_phone,
                agent_name = agent_name,
                office_phone = office_phone,
                office_name = office_name,
                type = type
            )
        }

        /**
         * Writes all seven keys, nulls included, in RESPONSE_NAMES order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Agent
        ) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("agent_email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent_email)
            writer.name("agent_phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent_phone)
            writer.name("agent_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent_name)
            writer.name("office_phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.office_phone)
            writer.name("office_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.office_name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    /**
     * Reads the three integer amounts of a tax-history assessment; Tax_history delegates its
     * assessment key here.
     */
    public object Assessment : Adapter<GetListingDetailQuery.Assessment> {

        public val RESPONSE_NAMES: List<String> = listOf("building", "land", "total")

        /**
         * NullableIntAdapter reads each number; a JSON null or an absent key leaves the field
         * null, so total is not derived from building and land but taken as sent.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Assessment {
            var building: Int? = null
            var land: Int? = null
            var total: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> building = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> land = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass the three locals through unchanged.
            return GetListingDetailQuery.Assessment(
                building = building,
                land = land,
                total = total
            )
        }

        /**
         * Writes building, land and total in read order; null amounts appear as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Assessment
        ) {
            writer.name("building")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.building)
            writer.name("land")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.land)
            writer.name("total")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
        }
    }

    /**
     * Reads one augmented-gallery category with its detailed texts and photos; photoCount is the
     * only required field, the other three may be absent or null.
     */
    public object Augmented_gallery : Adapter<GetListingDetailQuery.Augmented_gallery> {

        /**
         * Four names; index 2, photoCount, is the required Int.
         */
        public val RESPONSE_NAMES: List<String> = listOf("category", "detailedText", "photoCount",
                "photos")

        /**
         * photoCount is read with the non-null IntAdapter and asserted with !! at construction, so
         * an entry lacking photoCount throws NullPointerException when the object is built, while
         * a missing category, detailedText or photos simply stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Augmented_gallery {
            var category: String? = null
            var detailedText: List<GetListingDetailQuery.DetailedText>? = null
            var photoCount: Int? = null
            var photos: List<GetListingDetailQuery.Photo9>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // detailedText is a list of DetailedText objects, each of which requires both
                    // of its own fields.
                    1 ->
                            detailedText =
                            DetailedText.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // IntAdapter is not wrapped in nullable(), so no null check is made before the
                    // number is read.
                    2 -> photoCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Each photo is read by Photo9, whose href is required.
                    3 ->
                            photos =
                            Photo9.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // photoCount!! is where an absent photoCount key surfaces as an exception; the other
            // three values are passed through as read.
            return GetListingDetailQuery.Augmented_gallery(
                category = category,
                detailedText = detailedText,
                photoCount = photoCount!!,
                photos = photos
            )
        }

        /**
         * Writes the four keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Augmented_gallery
        ) {
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("detailedText")
            // Each detailed text is written by DetailedText, whose own toJson uses non-null
            // adapters for both of its fields.
            DetailedText.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.detailedText)
            writer.name("photoCount")
            // photoCount is a non-null Int in the value, so IntAdapter needs no null wrapper on
            // the write side either.
            IntAdapter.toJson(writer, customScalarAdapters, value.photoCount)
            writer.name("photos")
            Photo9.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.photos)
        }
    }

    /**
     * Reads a unit's availability, a DateTime date and a nullable boolean; Unit reads it under its
     * availability key.
     */
    public object Availability : Adapter<GetListingDetailQuery.Availability> {

        /**
         * Index 0 is date and index 1 is available.
         */
        public val RESPONSE_NAMES: List<String> = listOf("date", "available")

        /**
         * The date is read by whatever adapter customScalarAdapters holds for DateTime, looked up
         * again on each call, and wrapped in nullable() so a JSON null stays null without reaching
         * that adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Availability {
            var date: Date? = null
            var available: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                            customScalarAdapters)
                    // NullableBooleanAdapter leaves available null when the key is absent, which
                    // is distinct from false.
                    1 -> available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Availability(
                date = date,
                available = available
            )
        }

        /**
         * Writes date through the same DateTime lookup as fromJson, so the registered adapter
         * decides the date format in both directions.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Availability
        ) {
            writer.name("date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
                    value.date)
            writer.name("available")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.available)
        }
    }

    /**
     * Date-only availability read by Community_rental_floorplan; structurally identical to
     * Availability2 but bound to a different value type, so the two are not interchangeable.
     */
    public object Availability1 : Adapter<GetListingDetailQuery.Availability1> {

        public val RESPONSE_NAMES: List<String> = listOf("date")

        /**
         * One branch only: the date goes through the DateTime adapter from customScalarAdapters
         * with a null check in front.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Availability1 {
            var date: Date? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Availability1(
                date = date
            )
        }

        /**
         * Writes the single date key, as JSON null when the date is null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Availability1
        ) {
            writer.name("date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
                    value.date)
        }
    }

    /**
     * Date-only availability read by Floorplan_unit; its code matches Availability1 apart from the
     * type it produces.
     */
    public object Availability2 : Adapter<GetListingDetailQuery.Availability2> {

        public val RESPONSE_NAMES: List<String> = listOf("date")

        /**
         * Reads the date through the registered DateTime adapter; any other key ends or is left
         * out of the result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Availability2 {
            var date: Date? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Availability2(
                date = date
            )
        }

        /**
         * Writes the date back through the same DateTime adapter lookup.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Availability2
        ) {
            writer.name("date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
                    value.date)
        }
    }

    /**
     * Reads an average interest rate and its loan type for Estimate; here rate comes before
     * loan_type, the reverse of Average_rate1.
     */
    public object Average_rate : Adapter<GetListingDetailQuery.Average_rate> {

        /**
         * Index 0 is rate and index 1 is loan_type; Average_rate1 lists them the other way round,
         * so the two when blocks cannot be copied between the objects.
         */
        public val RESPONSE_NAMES: List<String> = listOf("rate", "loan_type")

        /**
         * rate is a nullable Double; the nested loan_type is parsed by Loan_type, which extracts
         * only an integer term.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Average_rate {
            var rate: Double? = null
            var loan_type: GetListingDetailQuery.Loan_type? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 ->
                            loan_type =
                            Loan_type.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments, so the order of the two values here does not depend on the
            // constructor.
            return GetListingDetailQuery.Average_rate(
                rate = rate,
                loan_type = loan_type
            )
        }

        /**
         * Writes rate and then loan_type, matching the read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Average_rate
        ) {
            writer.name("rate")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
            writer.name("loan_type")
            Loan_type.obj().nullable().toJson(writer, customScalarAdapters, value.loan_type)
        }
    }

    /**
     * Reads the entries of Mortgage's average_rates list; its loan type is Loan_type1, which
     * carries a string loan_id rather than Loan_type's integer term.
     */
    public object Average_rate1 : Adapter<GetListingDetailQuery.Average_rate1> {

        /**
         * loan_type is index 0 and rate index 1, the reverse of Average_rate.
         */
        public val RESPONSE_NAMES: List<String> = listOf("loan_type", "rate")

        /**
         * Example: for {"rate":6.5,"loan_type":{"loan_id":"x"}}, selectName returns 1 then 0, so
         * rate becomes 6.5 and loan_type becomes Loan_type1(loan_id = "x"), independent of key
         * order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Average_rate1 {
            var loan_type: GetListingDetailQuery.Loan_type1? = null
            var rate: Double? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                            loan_type =
                            Loan_type1.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Average_rate1(
                loan_type = loan_type,
                rate = rate
            )
        }

        /**
         * Writes loan_type first and rate second, in RESPONSE_NAMES order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Average_rate1
        ) {
            writer.name("loan_type")
            Loan_type1.obj().nullable().toJson(writer, customScalarAdapters, value.loan_type)
            writer.name("rate")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
        }
    }

    /**
     * Reads one entry of Home's branding list; type is an enum converted by
     * BrandingType_ResponseAdapter, the other five fields are strings.
     */
    public object Branding : Adapter<GetListingDetailQuery.Branding> {

        /**
         * Six names; type at index 0 is the only field that is not a string.
         */
        public val RESPONSE_NAMES: List<String> = listOf("type", "photo", "name", "phone", "slogan",
                "accent_color")

        /**
         * BrandingType_ResponseAdapter turns the JSON string into a BrandingType; nullable()
         * around it lets a JSON null through as null before the enum adapter is called.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Branding {
            var type: BrandingType? = null
            var photo: String? = null
            var name: String? = null
            var phone: String? = null
            var slogan: String? = null
            var accent_color: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                            type =
                            BrandingType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> slogan = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> accent_color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass the six locals through as read.
            return GetListingDetailQuery.Branding(
                type = type,
                photo = photo,
                name = name,
                phone = phone,
                slogan = slogan,
                accent_color = accent_color
            )
        }

        /**
         * Writes the enum back through BrandingType_ResponseAdapter so the same string-to-enum
         * mapping runs in reverse.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Branding
        ) {
            writer.name("type")
            BrandingType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("photo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
            writer.name("slogan")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slogan)
            writer.name("accent_color")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accent_color)
        }
    }

    /**
     * Reads a broker's fulfillment id and name for Advertiser.
     */
    public object Broker : Adapter<GetListingDetailQuery.Broker> {
        public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Broker {
            // The local is camelCase but is passed to the fulfillment_id parameter by name below;
            // the JSON key remains fulfillment_id.
            var fulfillmentId: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fulfillmentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Named arguments map fulfillmentId onto fulfillment_id; both fields may be null.
            return GetListingDetailQuery.Broker(
                    fulfillment_id = fulfillmentId,
                    name = name
                )
        }

        /**
         * Writes fulfillment_id and name, nulls included.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Broker,
        ) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Same two fields as Broker but bound to Broker1, which Advertiser1 reads; the two types are
     * distinct, so each parent must use its own adapter.
     */
    public object Broker1 : Adapter<GetListingDetailQuery.Broker1> {
        public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

        /**
         * Reads fulfillment_id at index 0 and name at index 1; any other result ends the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Broker1 {
            var fulfillmentId: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fulfillmentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetListingDetailQuery.Broker1(
                    fulfillment_id = fulfillmentId,
                    name = name
                )
        }

        /**
         * Writes both keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Broker1,
        ) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Reads a builder's fulfillment id and name for Advertiser.
     */
    public object Builder : Adapter<GetListingDetailQuery.Builder> {
        public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

        /**
         * Example: {"name":"n"} yields Builder(fulfillment_id = null, name = "n").
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Builder {
            var fulfillmentId: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fulfillmentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetListingDetailQuery.Builder(
                    fulfillment_id = fulfillmentId,
                    name = name
                )
        }

        /**
         * Writes fulfillment_id then name.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Builder,
        ) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Reads the builder of a community: a builder_id key instead of fulfillment_id, a name, an
     * href and a nested logo object.
     */
    public object Builder1 : Adapter<GetListingDetailQuery.Builder1> {
        /**
         * Index 0 is builder_id here, unlike Builder and Builder2 where the first key is
         * fulfillment_id.
         */
        public val RESPONSE_NAMES: List<String> = listOf("builder_id", "name", "href", "logo")

        /**
         * Three strings and one nested object; the constructor receives them by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Builder1 {
            var builderId: String? = null
            var name: String? = null
            var href: String? = null
            var logo: GetListingDetailQuery.Logo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> builderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // logo is a nested object parsed by Logo, which yields only an href; under
                    // Builder2 the same key is a plain string.
                    3 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetListingDetailQuery.Builder1(
                    builder_id = builderId,
                    name = name,
                    href = href,
                    logo = logo
                )
        }

        /**
         * Writes builder_id, name, href and then the logo object through Logo.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Builder1,
        ) {
            writer.name("builder_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.builder_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("logo")
            Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }
    }

    /**
     * Reads the builder under Advertiser1; its logo is a plain string rather than a Logo object.
     */
    public object Builder2 : Adapter<GetListingDetailQuery.Builder2> {
        public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name", "href", "logo")

        /**
         * Four nullable strings read in RESPONSE_NAMES order and passed by name to Builder2.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Builder2 {
            var fulfillmentId: String? = null
            var name: String? = null
            var href: String? = null
            var logo: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fulfillmentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Same key as in Builder1 but a different adapter, because Builder2's logo
                    // property is a String?.
                    3 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetListingDetailQuery.Builder2(
                    fulfillment_id = fulfillmentId,
                    name = name,
                    href = href,
                    logo = logo
                )
        }

        /**
         * Writes all four keys as strings or JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Builder2,
        ) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("logo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        }
    }

    /**
     * Reads one building-permit record: a project name, the type of work, three project-type
     * strings, an effective date and a status.
     */
    public object Building_permits_history : Adapter<GetListingDetailQuery.Building_permits_history> {
        /**
         * Seven names; index 5, permit_effective_date, is the only DateTime field.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "project_name",
            "permit_type_of_work",
            "permit_project_type_1",
            "permit_project_type_2",
            "permit_project_type_3",
            "permit_effective_date",
            "permit_status"
        )

        /**
         * The date goes through the DateTime adapter registered in customScalarAdapters; every
         * other value is a nullable string.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Building_permits_history {
            var projectName: String? = null
            var permitTypeOfWork: String? = null
            var permitProjectType1: String? = null
            var permitProjectType2: String? = null
            var permitProjectType3: String? = null
            var permitEffectiveDate: Date? = null
            var permitStatus: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> projectName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> permitTypeOfWork = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> permitProjectType1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> permitProjectType2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> permitProjectType3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Wrapped in nullable() so a JSON null date is returned as null without
                    // calling the registered adapter.
                    5 -> permitEffectiveDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    6 -> permitStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Named arguments map the camelCase locals onto the snake_case parameters.
            return GetListingDetailQuery.Building_permits_history(
                    project_name = projectName,
                    permit_type_of_work = permitTypeOfWork,
                    permit_project_type_1 = permitProjectType1,
                    permit_project_type_2 = permitProjectType2,
                    permit_project_type_3 = permitProjectType3,
                    permit_effective_date = permitEffectiveDate,
                    permit_status = permitStatus
                )
        }

        /**
         * Writes the seven keys in read order, the date again through the registered DateTime
         * adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Building_permits_history,
        ) {
            writer.name("project_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.project_name)
            writer.name("permit_type_of_work")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.permit_type_of_work)
            writer.name("permit_project_type_1")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.permit_project_type_1)
            writer.name("permit_project_type_2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.permit_project_type_2)
            writer.name("permit_project_type_3")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.permit_project_type_3)
            writer.name("permit_effective_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
                    value.permit_effective_date)
            writer.name("permit_status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.permit_status)
        }
    }

    /**
     * Reads one entry of Home's buyers list: name, href, state licence, a photo object and an
     * office object.
     */
    public object Buyer : Adapter<GetListingDetailQuery.Buyer> {
        /**
         * Five names; indices 3 and 4 are nested objects.
         */
        public val RESPONSE_NAMES: List<String> = listOf("name", "href", "state_license", "photo",
                "office")

        /**
         * Three strings are read directly; photo and office are delegated to Photo and Office
         * inside their own braces, with a JSON null giving a null property.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Buyer {
            var name: String? = null
            var href: String? = null
            var stateLicense: String? = null
            var photo: GetListingDetailQuery.Photo? = null
            var office: GetListingDetailQuery.Office? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> stateLicense = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> photo = Photo.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Office in turn reads a phones list and its own Photo1, so a buyer's office
                    // may carry a second photo.
                    4 -> office = Office.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Named arguments; stateLicense becomes state_license.
            return GetListingDetailQuery.Buyer(
                    name = name,
                    href = href,
                    state_license = stateLicense,
                    photo = photo,
                    office = office
                )
        }

        /**
         * Writes the five keys in read order, delegating photo and office to their adapters.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Buyer,
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("state_license")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_license)
            writer.name("photo")
            Photo.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
            writer.name("office")
            Office.obj().nullable().toJson(writer, customScalarAdapters, value.office)
        }
    }

    /**
     * Reads the city block under Location; its single field is geo_statistics.
     */
    public object City : Adapter<GetListingDetailQuery.City> {
        public val RESPONSE_NAMES: List<String> = listOf("geo_statistics")

        /**
         * geo_statistics is read by Geo_statistics, which rewinds the reader to hand the object to
         * a fragment adapter; obj(true) buffers the nested object before Geo_statistics sees it,
         * and the rewind works against that buffered copy.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.City {
            var geoStatistics: GetListingDetailQuery.Geo_statistics? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the other nested fields, this one goes through DoubleAdapter with true. The
                    // matching call in toJson must keep the same arguments.
                    0 -> geoStatistics =
                            Geo_statistics.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A city without geo_statistics yields City(geo_statistics = null).
            return GetListingDetailQuery.City(
                    geo_statistics = geoStatistics
                )
        }

        /**
         * Writes geo_statistics with obj(true) as on the read side; the nested toJson writes
         * __typename and then the fragment's own fields into the same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.City,
        ) {
            writer.name("geo_statistics")
            Geo_statistics.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.geo_statistics)
        }
    }

    /**
     * Reads the community a listing belongs to: ids, descriptive nested objects, several lists and
     * a location. property_id is required; the other eleven fields may be absent or null.
     */
    object Community : Adapter<GetListingDetailQuery.Community> {
        /**
         * Twelve names, branches 0 to 11; property_id at index 1 is the only required key.
         */
        val RESPONSE_NAMES: List<String> = listOf("advertisers", "property_id",
                "listing_id", "videos", "details", "description", "href", "builder",
                "consumer_advertisers", "promotions", "list_price_min", "community_location")

        /**
         * Reads each field into a nullable local. Lists use obj().list().nullable(): a JSON null
         * gives null, [] gives an empty list, and each element is parsed by its element adapter
         * inside its own braces.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Community {
            var advertisers: List<GetListingDetailQuery.Advertiser>? = null
            var property_id: String? = null
            var listing_id: String? = null
            var videos: List<GetListingDetailQuery.Video>? = null
            var details: List<GetListingDetailQuery.Detail>? = null
            var description: GetListingDetailQuery.Description1? = null
            var href: String? = null
            var builder: GetListingDetailQuery.Builder1? = null
            var consumer_advertisers: List<GetListingDetailQuery.Consumer_advertiser>? = null
            var promotions: List<GetListingDetailQuery.Promotion>? = null
            var list_price_min: Double? = null
            var community_location: GetListingDetailQuery.Community_location? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // Advertiser reads the builder, type, office and broker of each entry.
                    0 ->
                        advertisers =
                                GetListingDetailQuery_ResponseAdapter.Advertiser.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // StringAdapter is not wrapped in nullable(), so no null check precedes the
                    // read; this pairs with the property_id!! assertion when the Community is
                    // built.
                    1 ->
                        property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 ->
                        listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 ->
                        videos =
                                GetListingDetailQuery_ResponseAdapter.Video.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // Each detail is a Detail with a category and a list of text strings.
                    4 ->
                        details =
                                GetListingDetailQuery_ResponseAdapter.Detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // description is a Description1 with only name, text and type, not the full
                    // Description read under Home.
                    5 ->
                        description =
                                GetListingDetailQuery_ResponseAdapter.Description1.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 ->
                        href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 ->
                        builder =
                                GetListingDetailQuery_ResponseAdapter.Builder1.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Each consumer advertiser is read by Consumer_advertiser, which uses Address1
                    // for its address.
                    8 ->
                        consumer_advertisers =
                                GetListingDetailQuery_ResponseAdapter.Consumer_advertiser.obj().list().nullable().fromJson(reader,
                                customScalarAdapters)
                    // Promotion reads the same four keys as Community_promotion but is bound to a
                    // different type.
                    9 ->
                        promotions =
                                GetListingDetailQuery_ResponseAdapter.Promotion.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    10 ->
                        list_price_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // community_location leads to Community_address and a list of
                    // Community_neighborhood entries.
                    11 ->
                        community_location = GetListingDetailQuery_ResponseAdapter.Community_location.obj().nullable().fromJson(reader,
                                customScalarAdapters)
                    else -> break
                }
            }
            // property_id!! throws NullPointerException when the key never appeared, so a
            // community object without property_id stops the whole response read at this point.
            return GetListingDetailQuery.Community(
                advertisers = advertisers,
                property_id = property_id!!,
                listing_id = listing_id,
                videos = videos,
                details = details,
                description = description,
                href = href,
                builder = builder,
                consumer_advertisers = consumer_advertisers,
                promotions = promotions,
                list_price_min = list_price_min,
                community_location = community_location
            )
        }

        /**
         * Writes all twelve keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Community
        ) {
            writer.name("advertisers")
            GetListingDetailQuery_ResponseAdapter.Advertiser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.advertisers)
            writer.name("property_id")
            // property_id is a non-null String in the value, so StringAdapter writes it without a
            // null wrapper.
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("videos")
            GetListingDetailQuery_ResponseAdapter.Video.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.videos)
            writer.name("details")
            GetListingDetailQuery_ResponseAdapter.Detail.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.details)
            writer.name("description")
            GetListingDetailQuery_ResponseAdapter.Description1.obj().nullable().toJson(writer, customScalarAdapters, value.description)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("builder")
            GetListingDetailQuery_ResponseAdapter.Builder1.obj().nullable().toJson(writer, customScalarAdapters, value.builder)
            writer.name("consumer_advertisers")
            GetListingDetailQuery_ResponseAdapter.Consumer_advertiser.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.consumer_advertisers)
            writer.name("promotions")
            GetListingDetailQuery_ResponseAdapter.Promotion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.promotions)
            writer.name("list_price_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_min)
            writer.name("community_location")
            GetListingDetailQuery_ResponseAdapter.Community_location.obj().nullable().toJson(writer, customScalarAdapters,
                    value.community_location)
        }
    }

    /**
     * Reads the community's postal address; same six keys in the same order as Address and
     * Address1, but bound to its own type.
     */
    object Community_address : Adapter<GetListingDetailQuery.Community_address> {
        /**
         * Index 2 is postal_code and 3 is state_code, as in Address.
         */
        val RESPONSE_NAMES: List<String> = listOf("line", "city", "postal_code", "state_code",
                "state", "country")

        /**
         * Example: {"state":"S","country":"C"} fills state and country at indices 4 and 5 and
         * leaves the other four null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Community_address {
            var line: String? = null
            var city: String? = null
            var postal_code: String? = null
            var state_code: String? = null
            var state: String? = null
            var country: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->
                        city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 ->
                        postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 ->
                        state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 ->
                        state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 ->
                        country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments, so only the parameter names must match.
            return GetListingDetailQuery.Community_address(
                line = line,
                city = city,
                postal_code = postal_code,
                state_code = state_code,
                state = state,
                country = country
            )
        }

        /**
         * Writes the six keys in read order, nulls included.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Community_address
        ) {
            writer.name("line")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("postal_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
            writer.name("state")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        }
    }

    /**
     * Wraps a single nested office object; Home reads a list of these under community_advertisers.
     */
    object Community_advertiser : Adapter<GetListingDetailQuery.Community_advertiser> {
        val RESPONSE_NAMES: List<String> = listOf("community_advertisers_office")

        /**
         * The only field is read through Community_advertisers_office inside its own braces; a
         * JSON null leaves it null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Community_advertiser {
            var community_advertisers_office: GetListingDetailQuery.Community_advertisers_office? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        community_advertisers_office =
                                GetListingDetailQuery_ResponseAdapter.Community_advertisers_office.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Community_advertiser(
                community_advertisers_office = community_advertisers_office
            )
        }

        /**
         * Writes the one key, delegating the nested office to its adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Community_advertiser
        ) {
            writer.name("community_advertisers_office")
            GetListingDetailQuery_ResponseAdapter.Community_advertisers_office.obj().nullable().toJson(writer, customScalarAdapters,
                    value.community_advertisers_office)
        }
    }

    /**
     * Holds only hours, kept as an untyped value.
     */
    object Community_advertisers_office : Adapter<GetListingDetailQuery.Community_advertisers_office> {
        val RESPONSE_NAMES: List<String> = listOf("hours")

        /**
         * hours is read by NullableAnyAdapter, which accepts any JSON value, whether string,
         * number, boolean, object or array, and returns it as Any; callers must check its runtime
         * type before use.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Community_advertisers_office {
            var hours: Any? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> hours = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Community_advertisers_office(
                hours = hours
            )
        }

        /**
         * NullableAnyAdapter writes back whatever structure it is given, so maps and lists read
         * earlier come out again as JSON objects and arrays.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Community_advertisers_office
        ) {
            writer.name("hours")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.hours)
        }
    }

    /**
     * Reads the community's address and its list of neighbourhoods; Community reads it under
     * community_location.
     */
    object Community_location : Adapter<GetListingDetailQuery.Community_location> {
        val RESPONSE_NAMES: List<String> = listOf("community_address",
                "community_neighborhoods")

        /**
         * The address goes to Community_address and each neighbourhood to Community_neighborhood;
         * both may be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Community_location {
            var community_address: GetListingDetailQuery.Community_address? = null
            var community_neighborhoods: List<GetListingDetailQuery.Community_neighborhood>? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        community_address = GetListingDetailQuery_ResponseAdapter.Community_address.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 ->
                        community_neighborhoods =
                                GetListingDetailQuery_ResponseAdapter.Community_neighborhood.obj().list().nullable().fromJson(reader,
                                customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass the two values through.
            return GetListingDetailQuery.Community_location(
                community_address = community_address,
                community_neighborhoods = community_neighborhoods
            )
        }

        /**
         * Writes the address object and then the neighbourhood list.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Community_location
        ) {
            writer.name("community_address")
            GetListingDetailQuery_ResponseAdapter.Community_address.obj().nullable().toJson(writer, customScalarAdapters,
                    value.community_address)
            writer.name("community_neighborhoods")
            GetListingDetailQuery_ResponseAdapter.Community_neighborhood.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.community_neighborhoods)
        }
    }

    /**
     * Neighbourhood entry holding only a name, unlike Neighborhood, which also carries geo
     * statistics.
     */
    object Community_neighborhood : Adapter<GetListingDetailQuery.Community_neighborhood> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        /**
         * A single optional string; an empty object yields name = null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Community_neighborhood {
            var name: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Community_neighborhood(
                name = name
            )
        }

        /**
         * Writes the name key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Community_neighborhood
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Reads one promotion for Home's community_promotions; same four keys as Promotion, which
     * Community uses, but a separate type.
     */
    object Community_promotion : Adapter<GetListingDetailQuery.Community_promotion> {
        /**
         * headline is index 0 and promotion_type index 3.
         */
        val RESPONSE_NAMES: List<String> = listOf("headline", "description", "href",
                "promotion_type")

        /**
         * Four nullable strings passed to the constructor by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Community_promotion {
            var headline: String? = null
            var description: String? = null
            var href: String? = null
            var promotion_type: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 ->
                        href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 ->
                        promotion_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Community_promotion(
                headline = headline,
                description = description,
                href = href,
                promotion_type = promotion_type
            )
        }

        /**
         * Writes the four keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Community_promotion
        ) {
            writer.name("headline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("promotion_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotion_type)
        }
    }

    /**
     * Reads one rental floor plan: list price, availability, id, description, photos and units.
     */
    object Community_rental_floorplan : Adapter<GetListingDetailQuery.Community_rental_floorplan> {
        /**
         * Six names; availability, floorplan_description and the two lists are delegated to nested
         * adapters.
         */
        val RESPONSE_NAMES: List<String> = listOf("list_price", "availability", "floorplan_id", "floorplan_description", "photos", "floorplan_units")

        /**
         * availability uses Availability1, while each unit's availability inside Floorplan_unit
         * uses Availability2; the two differ only in their bound type. Photos go through Photo8
         * and units through Floorplan_unit.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Community_rental_floorplan {
            var list_price: Double? = null
            var availability: GetListingDetailQuery.Availability1? = null
            var floorplan_id: String? = null
            var floorplan_description: GetListingDetailQuery.Floorplan_description? = null
            var photos: List<GetListingDetailQuery.Photo8>? = null
            var floorplan_units: List<GetListingDetailQuery.Floorplan_unit>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> availability = Availability1.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> floorplan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> floorplan_description = Floorplan_description.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> photos = Photo8.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> floorplan_units = Floorplan_unit.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments; every field may be null.
            return GetListingDetailQuery.Community_rental_floorplan(
                list_price = list_price,
                availability = availability,
                floorplan_id = floorplan_id,
                floorplan_description = floorplan_description,
                photos = photos,
                floorplan_units = floorplan_units
            )
        }

        /**
         * Writes the six keys in read order; the blank lines separate pairs only, and every key is
         * written whether null or not.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Community_rental_floorplan) {
            writer.name("list_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)

            writer.name("availability")
            Availability1.obj().nullable().toJson(writer, customScalarAdapters, value.availability)

            writer.name("floorplan_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.floorplan_id)

            writer.name("floorplan_description")
            Floorplan_description.obj().nullable().toJson(writer, customScalarAdapters, value.floorplan_description)

            writer.name("photos")
            Photo8.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.photos)

            writer.name("floorplan_units")
            Floorplan_unit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.floorplan_units)
        }
    }

    /**
     * Reads one community video with an href only.
     */
    object Community_video : Adapter<GetListingDetailQuery.Community_video> {
        val RESPONSE_NAMES: List<String> = listOf("href")

        /**
         * One optional string; a missing href yields Community_video(href = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Community_video {
            var href: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Community_video(
                href = href
            )
        }

        /**
         * Writes the href key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Community_video) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Reads the consumer advertiser entries of Community: an enum type, a name, hours and an
     * address.
     */
    object Consumer_advertiser : Adapter<GetListingDetailQuery.Consumer_advertiser> {
        /**
         * Four names; type at index 0 is the enum and address at index 3 is nested.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "name", "hours", "address")

        /**
         * hours is a plain string here, while Office1 and Community_advertisers_office read their
         * hours as Any.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Consumer_advertiser {
            var type: CONSUMER_ADVERTISER_TYPE? = null
            var name: String? = null
            var hours: String? = null
            var address: GetListingDetailQuery.Address1? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // CONSUMER_ADVERTISER_TYPE_ResponseAdapter maps the JSON string to the enum;
                    // nullable() passes JSON null through before that adapter is reached.
                    0 -> type = CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> hours = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // address is parsed by Address1, the six-field address form.
                    3 -> address = Address1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Consumer_advertiser(
                type = type,
                name = name,
                hours = hours,
                address = address
            )
        }

        /**
         * Writes type through the same enum adapter and address through Address1.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Consumer_advertiser) {
            writer.name("type")
            CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("hours")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.hours)

            writer.name("address")
            Address1.obj().nullable().toJson(writer, customScalarAdapters, value.address)
        }
    }

    /**
     * Reads Home's consumer advertisers: three ids, name, phone, enum type, href, photo, a logo
     * flag and hours, ten fields in all.
     */
    object Consumer_advertiser1 : Adapter<GetListingDetailQuery.Consumer_advertiser1> {
        /**
         * Index 5 is the enum type and index 8 the boolean show_realtor_logo; the remaining eight
         * are strings or the photo object.
         */
        val RESPONSE_NAMES: List<String> = listOf("advertiser_id", "office_id", "agent_id", "name", "phone", "type", "href", "photo", "show_realtor_logo", "hours")

        /**
         * Each key selects one branch; photo goes to Photo2 and type to the
         * CONSUMER_ADVERTISER_TYPE adapter, while the rest use the nullable scalar adapters.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Consumer_advertiser1 {
            var advertiser_id: String? = null
            var office_id: String? = null
            var agent_id: String? = null
            var name: String? = null
            var phone: String? = null
            var type: CONSUMER_ADVERTISER_TYPE? = null
            var href: String? = null
            var photo: GetListingDetailQuery.Photo2? = null
            var show_realtor_logo: Boolean? = null
            var hours: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> advertiser_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> office_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> agent_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> type = CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> photo = Photo2.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> show_realtor_logo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> hours = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass all ten values through as read.
            return GetListingDetailQuery.Consumer_advertiser1(
                advertiser_id = advertiser_id,
                office_id = office_id,
                agent_id = agent_id,
                name = name,
                phone = phone,
                type = type,
                href = href,
                photo = photo,
                show_realtor_logo = show_realtor_logo,
                hours = hours
            )
        }

        /**
         * Writes the ten keys in read order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Consumer_advertiser1) {
            writer.name("advertiser_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiser_id)

            writer.name("office_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.office_id)

            writer.name("agent_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent_id)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)

            writer.name("type")
            CONSUMER_ADVERTISER_TYPE_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)

            writer.name("photo")
            Photo2.obj().nullable().toJson(writer, customScalarAdapters, value.photo)

            writer.name("show_realtor_logo")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_realtor_logo)

            writer.name("hours")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.hours)
        }
    }

    /**
     * Reads a latitude/longitude pair as nullable doubles for Address2.
     */
    object Coordinate : Adapter<GetListingDetailQuery.Coordinate> {
        val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

        /**
         * Example: for {"lon":-2.5,"lat":1.5}, selectName returns 1 then 0, and the result is
         * Coordinate(lat = 1.5, lon = -2.5) whatever the key order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Coordinate {
            var lat: Double? = null
            var lon: Double? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments keep lat and lon from being swapped even though both are Double?.
            return GetListingDetailQuery.Coordinate(
                lat = lat,
                lon = lon
            )
        }

        /**
         * Writes lat and then lon.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Coordinate) {
            writer.name("lat")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

            writer.name("lon")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
        }
    }

    object Copyrightnotice : Adapter<GetListingDetailQuery.Copyrightnotice> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Copyrightnotice {
            var text: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Copyrightnotice(
                text = text
            )
        }

        /**
         * Writes the text key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Copyrightnotice) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Reads a county's FIPS code and its geo statistics under Location.
     */
    object County : Adapter<GetListingDetailQuery.County> {
        /**
         * Index 0 is fips_code and index 1 geo_statistics.
         */
        val RESPONSE_NAMES: List<String> = listOf("fips_code", "geo_statistics")

        /**
         * fips_code is a plain nullable string; geo_statistics goes to Geo_statistics1.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.County {
            var fips_code: String? = null
            var geo_statistics: GetListingDetailQuery.Geo_statistics1? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fips_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the geo_statistics object so that Geo_statistics1 can
                    // rewind over it and pass it whole to the fragment adapter.
                    1 -> geo_statistics = Geo_statistics1.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.County(
                fips_code = fips_code,
                geo_statistics = geo_statistics
            )
        }

        /**
         * Writes fips_code and then geo_statistics, the latter again with obj(true).
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.County) {
            writer.name("fips_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fips_code)

            writer.name("geo_statistics")
            Geo_statistics1.obj(true).nullable().toJson(writer, customScalarAdapters, value.geo_statistics)
        }
    }

    /**
     * Reads one floor-plan entry of Floorplans: an href, a FloorplanKind enum and a thumbnail URL.
     */
    object Cubicasa_floorplan : Adapter<GetListingDetailQuery.Cubicasa_floorplan> {
        val RESPONSE_NAMES: List<String> = listOf("href", "type", "thumbnail_url")

        /**
         * type at index 1 is converted by FloorplanKind_ResponseAdapter behind a null check; the
         * other two are strings.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Cubicasa_floorplan {
            var href: String? = null
            var type: FloorplanKind? = null
            var thumbnail_url: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = FloorplanKind_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> thumbnail_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Cubicasa_floorplan(
                href = href,
                type = type,
                thumbnail_url = thumbnail_url
            )
        }

        /**
         * Writes the enum back through FloorplanKind_ResponseAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Cubicasa_floorplan) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)

            writer.name("type")
            FloorplanKind_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

            writer.name("thumbnail_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail_url)
        }
    }

    // Type, GetListingDetailQuery.Current_value
    object Current_value : Adapter<GetListingDetailQuery.Current_value> {
        /**
         * Three names: a nested source, an integer estimate and a boolean flag.
         */
        val RESPONSE_NAMES: List<String> = listOf("source", "estimate", "isbest_homevalue")

        /**
         * source is parsed by Source1 inside its own braces; estimate and isbest_homevalue are
         * nullable scalars.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Current_value {
            var _source: GetListingDetailQuery.Source1? = null
            var _estimate: Int? = null
            var _isbest_homevalue: Boolean? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _source = Source1.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isbest_homevalue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Current_value(
                source = _source,
                estimate = _estimate,
                isbest_homevalue = _isbest_homevalue
            )
        }

        /**
         * Writes source, estimate and isbest_homevalue in read order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Current_value) {
            writer.name("source")
            Source1.obj().nullable().toJson(writer, customScalarAdapters, value.source)
            writer.name("estimate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
            writer.name("isbest_homevalue")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isbest_homevalue)
        }
    }

    // Type, GetListingDetailQuery.Data
    object Data : Adapter<GetListingDetailQuery.Data> {
        /**
         * Data is the root of the response and reads only home, so the whole listing tree is
         * reached from here.
         */
        val RESPONSE_NAMES: List<String> = listOf("home")

        /**
         * home is nullable, so a response with "home": null yields Data(home = null) without
         * entering Home at all.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Data {
            var _home: GetListingDetailQuery.Home? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Data(
                home = _home
            )
        }

        /**
         * Writes the single home key, delegating to Home inside obj() braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Data) {
            writer.name("home")
            Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        }
    }

    // Type, GetListingDetailQuery.Description
    object Description : Adapter<GetListingDetailQuery.Description> {
        /**
         * Twenty-five names, branches 0 to 24; inserting a name anywhere but the end shifts every
         * later branch number in the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("baths_consolidated", "baths", "baths_min",
                "baths_max", "heating", "cooling", "beds", "beds_min", "beds_max", "fireplace", "garage",
                "garage_min", "garage_max", "pool", "sqft", "sqft_min", "sqft_max", "styles", "lot_sqft",
                "units", "stories", "type", "text", "year_built", "name")

        /**
         * Doubles hold baths and areas, Ints hold bed, garage, unit and storey counts and the
         * year, and styles is a list of strings; each kind is read by its own nullable adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description {
            var _baths_consolidated: String? = null
            var _baths: Double? = null
            var _baths_min: Double? = null
            var _baths_max: Double? = null
            var _heating: String? = null
            var _cooling: String? = null
            var _beds: Int? = null
            var _beds_min: Int? = null
            var _beds_max: Int? = null
            var _fireplace: String? = null
            var _garage: Int? = null
            var _garage_min: Int? = null
            var _garage_max: Int? = null
            var _pool: String? = null
            var _sqft: Double? = null
            var _sqft_min: Double? = null
            var _sqft_max: Double? = null
            var _styles: List<String>? = null
            var _lot_sqft: Double? = null
            var _units: Int? = null
            var _stories: Int? = null
            var _type: String? = null
            var _text: String? = null
            var _year_built: Int? = null
            var _name: String? = null
            // Example: {"beds":3,"sqft":1200.0} selects index 6 and then 14, so beds = 3 and sqft
            // = 1200.0; the other twenty-three fields stay null.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _baths_consolidated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _heating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _cooling = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _fireplace = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _garage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _garage_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    12 -> _garage_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _pool = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    14 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    15 -> _sqft_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    16 -> _sqft_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // styles uses StringAdapter.list().nullable(): the list may be null, but each
                    // element is read without a null check.
                    17 -> _styles = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    18 -> _lot_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    19 -> _units = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    20 -> _stories = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    21 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    22 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    23 -> _year_built = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    24 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments for all twenty-five values, so the argument order here is free.
            return GetListingDetailQuery.Description(
                baths_consolidated = _baths_consolidated,
                baths = _baths,
                baths_min = _baths_min,
                baths_max = _baths_max,
                heating = _heating,
                cooling = _cooling,
                beds = _beds,
                beds_min = _beds_min,
                beds_max = _beds_max,
                fireplace = _fireplace,
                garage = _garage,
                garage_min = _garage_min,
                garage_max = _garage_max,
                pool = _pool,
                sqft = _sqft,
                sqft_min = _sqft_min,
                sqft_max = _sqft_max,
                styles = _styles,
                lot_sqft = _lot_sqft,
                units = _units,
                stories = _stories,
                type = _type,
                text = _text,
                year_built = _year_built,
                name = _name
            )
        }

        /**
         * Writes the twenty-five keys in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description) {
            writer.name("baths_consolidated")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.baths_consolidated)
            writer.name("baths")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
            writer.name("baths_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
            writer.name("baths_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
            writer.name("heating")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.heating)
            writer.name("cooling")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cooling)
            writer.name("beds")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
            writer.name("beds_min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
            writer.name("beds_max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
            writer.name("fireplace")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fireplace)
            writer.name("garage")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage)
            writer.name("garage_min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage_min)
            writer.name("garage_max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage_max)
            writer.name("pool")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pool)
            writer.name("sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
            writer.name("sqft_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_min)
            writer.name("sqft_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_max)
            writer.name("styles")
            // styles is written with NullableStringAdapter.list(), whose element adapter accepts
            // null; the non-null strings produced by fromJson are written unchanged.
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.styles)
            writer.name("lot_sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)
            writer.name("units")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.units)
            writer.name("stories")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.stories)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("year_built")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year_built)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    // Type, GetListingDetailQuery.Description1
    object Description1 : Adapter<GetListingDetailQuery.Description1> {
        /**
         * Three names, all strings: name, text and type.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "text", "type")

        /**
         * Description1 is the short description under Community; each field may be absent.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description1 {
            var _name: String? = null
            var _text: String? = null
            var _type: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Description1(
                name = _name,
                text = _text,
                type = _type
            )
        }

        /**
         * Writes name, text and type in read order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description1) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    // Type, GetListingDetailQuery.Description2
    object Description2 : Adapter<GetListingDetailQuery.Description2> {
        /**
         * A single name, sqft, used for the square footage of a past listing.
         */
        val RESPONSE_NAMES: List<String> = listOf("sqft")

        /**
         * sqft is a nullable Double; an empty object yields Description2(sqft = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description2 {
            var _sqft: Double? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Description2(
                sqft = _sqft
            )
        }

        /**
         * Writes the sqft key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description2) {
            writer.name("sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
        }
    }

    // Type, GetListingDetailQuery.Description3
    object Description3 : Adapter<GetListingDetailQuery.Description3> {
        /**
         * Eleven names, 0 to 10; baths, baths_min, baths_max and sqft are Doubles, while beds,
         * beds_max, beds_min, baths_half, baths_full_calc and baths_partial_calc are Ints.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "beds", "beds_max", "beds_min", "baths",
                "baths_half", "baths_full_calc", "baths_partial_calc", "baths_min", "baths_max", "sqft")

        /**
         * Description3 describes a Unit; beds_max is read before beds_min because of the order in
         * RESPONSE_NAMES, not for any dependency between them.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Description3 {
            var _name: String? = null
            var _beds: Int? = null
            var _beds_max: Int? = null
            var _beds_min: Int? = null
            var _baths: Double? = null
            var _baths_half: Int? = null
            var _baths_full_calc: Int? = null
            var _baths_partial_calc: Int? = null
            var _baths_min: Double? = null
            var _baths_max: Double? = null
            var _sqft: Double? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _baths_half = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _baths_full_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _baths_partial_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments; no value is derived from another, so baths is not computed from the
            // half or full counts.
            return GetListingDetailQuery.Description3(
                name = _name,
                beds = _beds,
                beds_max = _beds_max,
                beds_min = _beds_min,
                baths = _baths,
                baths_half = _baths_half,
                baths_full_calc = _baths_full_calc,
                baths_partial_calc = _baths_partial_calc,
                baths_min = _baths_min,
                baths_max = _baths_max,
                sqft = _sqft
            )
        }

        /**
         * Writes the eleven keys in read order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Description3) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("beds")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
            writer.name("beds_max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
            writer.name("beds_min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
            writer.name("baths")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
            writer.name("baths_half")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_half)
            writer.name("baths_full_calc")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full_calc)
            writer.name("baths_partial_calc")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_partial_calc)
            writer.name("baths_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
            writer.name("baths_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
            writer.name("sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
        }
    }

    // Type, GetListingDetailQuery.Detail
    object Detail : Adapter<GetListingDetailQuery.Detail> {
        /**
         * Two names: category and a list of text strings.
         */
        val RESPONSE_NAMES: List<String> = listOf("category", "text")

        /**
         * text may be null as a whole but its elements are read with StringAdapter, without a null
         * check.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Detail {
            var _category: String? = null
            var _text: List<String>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Detail(
                category = _category,
                text = _text
            )
        }

        /**
         * Writes category, then text through NullableStringAdapter.list(), whose element adapter
         * accepts null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Detail) {
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("text")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Same two keys as Detail but bound to Detail1, which Home reads under details; Community's
     * details use Detail.
     */
    object Detail1 : Adapter<GetListingDetailQuery.Detail1> {
        val RESPONSE_NAMES: List<String> = listOf("category", "text")

        /**
         * Reads category and text with the same adapters as Detail; the trailing commas in the
         * constructor call have no effect.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Detail1 {
            var _category: String? = null
            var _text: List<String>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Detail1(
                category = _category,
                text = _text,
            )
        }

        /**
         * Writes category and then the text list.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Detail1,
        ) {
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)

            writer.name("text")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Reads one detailed-text group of an augmented gallery; both of its fields are required.
     */
    object DetailedText : Adapter<GetListingDetailQuery.DetailedText> {
        val RESPONSE_NAMES: List<String> = listOf("subCategory", "text")

        /**
         * Both fields use non-nullable adapters and are asserted with !! when the object is built,
         * so a missing subCategory or text throws; unlike the other text lists, text here cannot
         * be null as a whole.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.DetailedText {
            var _subCategory: String? = null
            var _text: List<String>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _subCategory = StringAdapter.fromJson(reader, customScalarAdapters)
                    // StringAdapter.list() has no outer nullable(), so the value is read as an
                    // array with no null check in front.
                    1 -> _text = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The two !! assertions are where an absent key surfaces as a NullPointerException.
            return GetListingDetailQuery.DetailedText(
                subCategory = _subCategory!!,
                text = _text!!,
            )
        }

        /**
         * Writes both fields with non-null adapters, matching the read side.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.DetailedText,
        ) {
            writer.name("subCategory")
            StringAdapter.toJson(writer, customScalarAdapters, value.subCategory)

            writer.name("text")
            // StringAdapter.list() without any nullable() wrapper, since both the list and its
            // elements are non-null in the value.
            StringAdapter.list().toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Reads a disclaimer with text and an href.
     */
    object Disclaimer : Adapter<GetListingDetailQuery.Disclaimer> {
        val RESPONSE_NAMES: List<String> = listOf("text", "href")

        /**
         * Both fields are optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Disclaimer {
            var _text: String? = null
            var _href: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Disclaimer(
                text = _text,
                href = _href,
            )
        }

        /**
         * Writes text and then href.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Disclaimer,
        ) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Reads the mortgage estimate: four integer amounts, an average rate and a list of monthly
     * payment details.
     */
    object Estimate : Adapter<GetListingDetailQuery.Estimate> {
        /**
         * Six names; index 4 is the nested average rate and index 5 the detail list.
         */
        val RESPONSE_NAMES: List<String> = listOf("loan_amount", "monthly_payment",
                "total_payment", "down_payment", "average_rate", "monthly_payment_details")

        /**
         * The four amounts are nullable Ints; no amount is computed from the others, so
         * total_payment is taken as sent. average_rate goes to Average_rate and each monthly
         * detail to Monthly_payment_detail.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Estimate {
            var _loan_amount: Int? = null
            var _monthly_payment: Int? = null
            var _total_payment: Int? = null
            var _down_payment: Int? = null
            var _average_rate: GetListingDetailQuery.Average_rate? = null
            var _monthly_payment_details: List<GetListingDetailQuery.Monthly_payment_detail>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _loan_amount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _monthly_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _total_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _down_payment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _average_rate = Average_rate.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // Each list element is parsed by Monthly_payment_detail inside its own braces.
                    5 -> _monthly_payment_details =
                            Monthly_payment_detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Named arguments pass all six values through.
            return GetListingDetailQuery.Estimate(
                loan_amount = _loan_amount,
                monthly_payment = _monthly_payment,
                total_payment = _total_payment,
                down_payment = _down_payment,
                average_rate = _average_rate,
                monthly_payment_details = _monthly_payment_details,
            )
        }

        /**
         * Writes the six keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Estimate,
        ) {
            writer.name("loan_amount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.loan_amount)

            writer.name("monthly_payment")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.monthly_payment)

            writer.name("total_payment")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_payment)

            writer.name("down_payment")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.down_payment)

            writer.name("average_rate")
            Average_rate.obj().nullable().toJson(writer, customScalarAdapters,
                    value.average_rate)

            writer.name("monthly_payment_details")
            // The list write wraps both the elements and the list in nullable(), so a null list is
            // written as JSON null.
            Monthly_payment_detail.obj().nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.monthly_payment_details)
        }
    }

    /**
     * Reads one dated estimate in a historical series; Historical_value reads a list of these.
     */
    object Estimate1 : Adapter<GetListingDetailQuery.Estimate1> {
        val RESPONSE_NAMES: List<String> = listOf("estimate", "date")

        /**
         * estimate is a nullable Int and date comes from the registered DateTime adapter with a
         * null check in front.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Estimate1 {
            var _estimate: Int? = null
            var _date: Date? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _date =
                            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Estimate1(
                estimate = _estimate,
                date = _date,
            )
        }

        /**
         * Writes estimate and then date through the same DateTime lookup.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Estimate1,
        ) {
            writer.name("estimate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)

            writer.name("date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
                    value.date)
        }
    }

    /**
     * Reads one dated estimate in a forecast series; identical in layout to Estimate1 but bound to
     * Estimate2, which Forecast_value uses.
     */
    object Estimate2 : Adapter<GetListingDetailQuery.Estimate2> {
        val RESPONSE_NAMES: List<String> = listOf("estimate", "date")

        /**
         * Same two branches as Estimate1; only the result type differs.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Estimate2 {
            var _estimate: Int? = null
            var _date: Date? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _date =
                            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Estimate2(
                estimate = _estimate,
                date = _date,
            )
        }

        /**
         * Writes estimate and date.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Estimate2,
        ) {
            writer.name("estimate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)

            writer.name("date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
                    value.date)
        }
    }

    /**
     * Groups the current, historical and forecast value lists; Home reads it under estimates.
     */
    object Estimates : Adapter<GetListingDetailQuery.Estimates> {
        val RESPONSE_NAMES: List<String> = listOf("current_values", "historical_values",
                "forecast_values")

        /**
         * Each list is read element by element by Current_value, Historical_value or
         * Forecast_value; the last two each hold a source and a list of dated estimates.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Estimates {
            var _current_values: List<GetListingDetailQuery.Current_value>? = null
            var _historical_values: List<GetListingDetailQuery.Historical_value>? = null
            var _forecast_values: List<GetListingDetailQuery.Forecast_value>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _current_values = Current_value.obj().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    1 -> _historical_values = Historical_value.obj().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    2 -> _forecast_values = Forecast_value.obj().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Named arguments; any of the three lists may be null or empty.
            return GetListingDetailQuery.Estimates(
                current_values = _current_values,
                historical_values = _historical_values,
                forecast_values = _forecast_values,
            )
        }

        /**
         * Writes the three lists in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Estimates,
        ) {
            writer.name("current_values")
            Current_value.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.current_values)

            writer.name("historical_values")
            Historical_value.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.historical_values)

            writer.name("forecast_values")
            Forecast_value.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.forecast_values)
        }
    }

    /**
     * Reads fourteen optional boolean flags about the listing's state.
     */
    object Flags : Adapter<GetListingDetailQuery.Flags> {
        /**
         * Fourteen names, 0 to 13; all are booleans.
         */
        val RESPONSE_NAMES: List<String> = listOf("is_contingent", "is_new_construction",
                "is_pending", "is_foreclosure", "is_deal_available", "is_subdivision", "is_plan",
                "is_price_reduced", "is_new_listing", "is_coming_soon", "is_usda_eligible", "is_auction",
                "is_non_deeded", "is_fractionally_owned")

        /**
         * Example: {"is_pending":true,"is_auction":false} selects index 2 and then 11, so
         * is_pending = true and is_auction = false; the other twelve flags stay null, which
         * callers must tell apart from false.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Flags {
            var _is_contingent: Boolean? = null
            var _is_new_construction: Boolean? = null
            var _is_pending: Boolean? = null
            var _is_foreclosure: Boolean? = null
            var _is_deal_available: Boolean? = null
            var _is_subdivision: Boolean? = null
            var _is_plan: Boolean? = null
            var _is_price_reduced: Boolean? = null
            var _is_new_listing: Boolean? = null
            var _is_coming_soon: Boolean? = null
            var _is_usda_eligible: Boolean? = null
            var _is_auction: Boolean? = null
            var _is_non_deeded: Boolean? = null
            var _is_fractionally_owned: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _is_contingent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _is_new_construction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _is_pending = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _is_foreclosure = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _is_deal_available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _is_subdivision = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _is_plan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _is_price_reduced = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _is_new_listing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _is_coming_soon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _is_usda_eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _is_auction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> _is_non_deeded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _is_fractionally_owned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Named arguments pass the fourteen values through.
            return GetListingDetailQuery.Flags(
                is_contingent = _is_contingent,
                is_new_construction = _is_new_construction,
                is_pending = _is_pending,
                is_foreclosure = _is_foreclosure,
                is_deal_available = _is_deal_available,
                is_subdivision = _is_subdivision,
                is_plan = _is_plan,
                is_price_reduced = _is_price_reduced,
                is_new_listing = _is_new_listing,
                is_coming_soon = _is_coming_soon,
                is_usda_eligible = _is_usda_eligible,
                is_auction = _is_auction,
                is_non_deeded = _is_non_deeded,
                is_fractionally_owned = _is_fractionally_owned,
            )
        }

        /**
         * Writes all fourteen flags in read order; null flags appear as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Flags,
        ) {
            writer.name("is_contingent")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_contingent)

            writer.name("is_new_construction")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_construction)

            writer.name("is_pending")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_pending)

            writer.name("is_foreclosure")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_foreclosure)

            writer.name("is_deal_available")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_deal_available)

            writer.name("is_subdivision")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subdivision)

            writer.name("is_plan")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_plan)

            writer.name("is_price_reduced")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_price_reduced)

            writer.name("is_new_listing")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_listing)

            writer.name("is_coming_soon")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_coming_soon)

            writer.name("is_usda_eligible")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_usda_eligible)

            writer.name("is_auction")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_auction)

            writer.name("is_non_deeded")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_non_deeded)

            writer.name("is_fractionally_owned")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_fractionally_owned)
        }
    }

    /**
     * Reads flood-risk data under Local: an id, a score, text, a URL, a zone list and insurance
     * rates.
     */
    public object Flood : Adapter<GetListingDetailQuery.Flood> {
        /**
         * Seven names; fema_zone is a list of strings and insurance_rates a list of objects.
         */
        public val RESPONSE_NAMES: List<String> = listOf("fsid", "flood_factor_score",
                "flood_trend_paragraph", "firststreet_url", "fema_zone", "flood_insurance_text",
                "insurance_rates")

        /**
         * The locals carry a double underscore prefix; the constructor call below passes them
         * positionally in RESPONSE_NAMES order.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Flood {
            var __fsid: String? = null
            var __flood_factor_score: Int? = null
            var __flood_trend_paragraph: String? = null
            var __firststreet_url: String? = null
            var __fema_zone: List<String>? = null
            var __flood_insurance_text: String? = null
            var __insurance_rates: List<GetListingDetailQuery.Insurance_rate>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __fsid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __flood_factor_score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __flood_trend_paragraph = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> __firststreet_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // fema_zone may be null as a whole, but its elements are read with
                    // StringAdapter, without a null check.
                    4 -> __fema_zone = StringAdapter.list().nullable().fromJson(reader,
                            customScalarAdapters)
                    5 -> __flood_insurance_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Each insurance rate is parsed by Insurance_rate, which reads only a provider
                    // URL.
                    6 -> __insurance_rates = Insurance_rate.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Positional arguments: the order fsid, flood_factor_score, flood_trend_paragraph,
            // firststreet_url, fema_zone, flood_insurance_text, insurance_rates must track Flood's
            // constructor.
            return GetListingDetailQuery.Flood(
                __fsid,
                __flood_factor_score,
                __flood_trend_paragraph,
                __firststreet_url,
                __fema_zone,
                __flood_insurance_text,
                __insurance_rates
            )
        }

        /**
         * Writes the seven keys in read order.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Flood
        ) {
            writer.name("fsid")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fsid)
            writer.name("flood_factor_score")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.flood_factor_score)
            writer.name("flood_trend_paragraph")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.flood_trend_paragraph)
            writer.name("firststreet_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firststreet_url)
            writer.name("fema_zone")
            // fema_zone is written with a null-accepting element adapter.
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.fema_zone)
            writer.name("flood_insurance_text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.flood_insurance_text)
            writer.name("insurance_rates")
            Insurance_rate.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.insurance_rates)
        }
    }

    /**
     * Reads a rental floor plan's description: name, bed count, bath count, area and text.
     */
    public object Floorplan_description : Adapter<GetListingDetailQuery.Floorplan_description> {
        public val RESPONSE_NAMES: List<String> = listOf("name", "beds", "baths", "sqft", "text")

        /**
         * beds is an Int, while baths and sqft are Doubles; all five values are passed
         * positionally in RESPONSE_NAMES order to Floorplan_description's constructor.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Floorplan_description {
            var __name: String? = null
            var __beds: Int? = null
            var __baths: Double? = null
            var __sqft: Double? = null
            var __text: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> __sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> __text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Positional call; name, beds, baths, sqft and text must stay in this order.
            return GetListingDetailQuery.Floorplan_description(
                __name,
                __beds,
                __baths,
                __sqft,
                __text
            )
        }

        /**
         * Writes the five keys in read order.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Floorplan_description
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("beds")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
            writer.name("baths")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
            writer.name("sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Reads one unit of a rental floor plan: its availability and a unit description.
     */
    public object Floorplan_unit : Adapter<GetListingDetailQuery.Floorplan_unit> {
        public val RESPONSE_NAMES: List<String> = listOf("availability", "unit_description")

        /**
         * availability goes to Availability2 and unit_description to Unit_description; both may be
         * null, and they are passed positionally.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Floorplan_unit {
            var __availability: GetListingDetailQuery.Availability2? = null
            var __unit_description: GetListingDetailQuery.Unit_description? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __availability = Availability2.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> __unit_description = Unit_description.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Floorplan_unit(
                __availability,
                __unit_description
            )
        }

        /**
         * Writes availability and then unit_description.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Floorplan_unit
        ) {
            writer.name("availability")
            Availability2.obj().nullable().toJson(writer, customScalarAdapters,
                    value.availability)
            writer.name("unit_description")
            Unit_description.obj().nullable().toJson(writer, customScalarAdapters,
                    value.unit_description)
        }
    }

    /**
     * Wraps the list of Cubicasa_floorplan entries read under Home's floorplans.
     */
    public object Floorplans : Adapter<GetListingDetailQuery.Floorplans> {
        public val RESPONSE_NAMES: List<String> = listOf("cubicasa_floorplan")

        /**
         * The single list may be null; each element is parsed by Cubicasa_floorplan.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Floorplans {
            var __cubicasa_floorplan: List<GetListingDetailQuery.Cubicasa_floorplan>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __cubicasa_floorplan = Cubicasa_floorplan.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Floorplans(
                __cubicasa_floorplan
            )
        }

        /**
         * Writes the cubicasa_floorplan list.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Floorplans
        ) {
            writer.name("cubicasa_floorplan")
            Cubicasa_floorplan.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.cubicasa_floorplan)
        }
    }

    /**
     * Reads one forecast series: a source and a list of Estimate2 entries.
     */
    public object Forecast_value : Adapter<GetListingDetailQuery.Forecast_value> {
        public val RESPONSE_NAMES: List<String> = listOf("source", "estimates")

        /**
         * source is parsed by Source3 and each estimate by Estimate2; both are passed
         * positionally.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Forecast_value {
            var __source: GetListingDetailQuery.Source3? = null
            var __estimates: List<GetListingDetailQuery.Estimate2>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __source = Source3.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> __estimates = Estimate2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Forecast_value(
                __source,
                __estimates
            )
        }

        /**
         * Writes source and then estimates.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Forecast_value
        ) {
            writer.name("source")
            Source3.obj().nullable().toJson(writer, customScalarAdapters,
                    value.source)
            writer.name("estimates")
            Estimate2.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.estimates)
        }
    }

    /**
     * Reads a geo-statistics object by taking __typename itself and passing the same object, read
     * again from its start, to GeoStatisticsFragment; City uses it under geo_statistics.
     */
    public object Geo_statistics : Adapter<GetListingDetailQuery.Geo_statistics> {
        /**
         * Only __typename is listed; the other keys of the object are left to the fragment
         * adapter, which reads them after the rewind.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Needs a reader that can rewind, which obj(true) in City provides by buffering the
         * object. The loop records __typename, rewind() returns to the first key of the same
         * object, and the fragment adapter then reads it again from the start. __typename!! throws
         * if that key never appeared.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Geo_statistics {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without this rewind the fragment adapter would start where the loop stopped, at the
            // end of the object, and would see no fields.
            reader.rewind()
            val geoStatisticsFragment = GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.fromJson(reader, customScalarAdapters)
            // Positional call: the type name first, then the fragment value.
            return GetListingDetailQuery.Geo_statistics(
                __typename!!,
                geoStatisticsFragment
                )
        }

        /**
         * Writes __typename and then lets the fragment adapter add its own name/value pairs into
         * the same open object, so no nested braces are added for the fragment.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Geo_statistics
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.toJson(writer, customScalarAdapters, value.geoStatisticsFragment)
        }
    }

    /**
     * Same rewind-and-delegate sequence as Geo_statistics, bound to Geo_statistics1, which County
     * uses.
     */
    public object Geo_statistics1 : Adapter<GetListingDetailQuery.Geo_statistics1> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Reads __typename, rewinds and passes the object to GeoStatisticsFragment; the parent's
         * obj(true) is what makes the rewind possible.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Geo_statistics1 {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val geoStatisticsFragment = GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.fromJson(reader, customScalarAdapters)
            return GetListingDetailQuery.Geo_statistics1(
                __typename!!,
                geoStatisticsFragment
            )
        }

        /**
         * Writes __typename followed by the fragment's fields in the same object.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Geo_statistics1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.toJson(writer, customScalarAdapters, value.geoStatisticsFragment)
        }
    }

    /**
     * Same rewind-and-delegate sequence, bound to Geo_statistics2, which Neighborhood uses.
     */
    public object Geo_statistics2 : Adapter<GetListingDetailQuery.Geo_statistics2> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * __typename is required; the fragment supplies the remaining data after the reader is
         * rewound.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Geo_statistics2 {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val geoStatisticsFragment = GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.fromJson(reader, customScalarAdapters)
            return GetListingDetailQuery.Geo_statistics2(
                __typename!!,
                geoStatisticsFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Geo_statistics2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GeoStatisticsFragmentImpl_ResponseAdapter.GeoStatisticsFragment.toJson(writer, customScalarAdapters, value.geoStatisticsFragment)
        }
    }

    /**
     * Reads one historical series: a source and a list of Estimate1 entries.
     */
    public object Historical_value : Adapter<GetListingDetailQuery.Historical_value> {
        public val RESPONSE_NAMES: List<String> = listOf("source", "estimates")

        /**
         * source is parsed by Source2 and each estimate by Estimate1; passed positionally.
         */
        public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Historical_value {
            var __source: GetListingDetailQuery.Source2? = null
            var __estimates: List<GetListingDetailQuery.Estimate1>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __source = Source2.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> __estimates = Estimate1.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Historical_value(
                __source,
                __estimates
            )
        }

        /**
         * Writes source and then estimates.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Historical_value
        ) {
            writer.name("source")
            Source2.obj().nullable().toJson(writer, customScalarAdapters,
                    value.source)
            writer.name("estimates")
            Estimate1.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.estimates)
        }
    }

    /**
     * Reads the HOA block, a single nullable fee.
     */
    object Hoa : Adapter<GetListingDetailQuery.Hoa> {
        val RESPONSE_NAMES: List<String> = listOf("fee")

        /**
         * fee is a Double; an absent fee gives Hoa(fee = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Hoa {
            var fee: Double? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fee = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Hoa(
                  fee = fee
            )
        }

        /**
         * Writes the fee key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Hoa
        ) {
            writer.name("fee")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.fee)
        }
    }

    /**
     * Reads the listing itself: fifty-nine top-level fields covering ids, prices, dates,
     * descriptions, people, media, history, location and fees. property_id is the one required
     * key; every other field may be absent or null, and each nested field is handed to the adapter
     * of the same name.
     */
    object Home : Adapter<GetListingDetailQuery.Home> {
        /**
         * Fifty-nine names, branches 0 to 58; the when below relies on this exact order, for
         * example index 40 is photo_count and index 58 is floorplans.
         */
        val RESPONSE_NAMES: List<String> =
                listOf("rmn_listing_attribution", "property_id", "last_update_date",
                "last_price_change_date", "last_price_change_amount", "listing_id", "listing_key",
                "status", "href", "list_date", "mortgage", "hoa", "buyers", "description", "pet_policy",
                "nearby_schools", "schools", "products", "list_price", "list_price_min", "list_price_max",
                "price_per_sqft", "community", "community_promotions", "community_videos",
                "community_advertisers", "lead_attributes", "coming_soon_date", "flags",
                "suppression_flags", "provider_url", "source", "details", "open_houses", "tax_history",
                "location", "branding", "consumer_advertisers", "specials", "advertisers", "photo_count",
                "photos", "property_history", "local", "application_url", "last_sold_price",
                "last_sold_date", "estimates", "virtual_tours", "home_tours", "matterport", "terms",
                "monthly_fees", "one_time_fees", "units", "community_rental_floorplans",
                "building_permits_history", "augmented_gallery", "floorplans")

        /**
         * Holds one nullable local per field, fills them in whatever order the keys arrive, and
         * builds Home after the loop. Objects use obj().nullable(), lists use
         * obj().list().nullable(), and scalars use the matching nullable adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Home {
            var rmnListingAttribution: Boolean? = null
            var propertyId: String? = null
            var lastUpdateDate: Date? = null
            var lastPriceChangeDate: Date? = null
            var lastPriceChangeAmount: Double? = null
            var listingId: String? = null
            var listingKey: String? = null
            var status: String? = null
            var href: String? = null
            var listDate: Date? = null
            var mortgage: GetListingDetailQuery.Mortgage? = null
            var hoa: GetListingDetailQuery.Hoa? = null
            var buyers: List<GetListingDetailQuery.Buyer>? = null
            var description: GetListingDetailQuery.Description? = null
            var petPolicy: GetListingDetailQuery.Pet_policy? = null
            var nearbySchools: GetListingDetailQuery.Nearby_schools? = null
            var schools: GetListingDetailQuery.Schools? = null
            var products: GetListingDetailQuery.Products? = null
            var listPrice: Double? = null
            var listPriceMin: Double? = null
            var listPriceMax: Double? = null
            var pricePerSqft: Double? = null
            var community: GetListingDetailQuery.Community? = null
            var communityPromotions: List<GetListingDetailQuery.Community_promotion>? = null
            var communityVideos: List<GetListingDetailQuery.Community_video>? = null
            var communityAdvertisers: List<GetListingDetailQuery.Community_advertiser>? = null
            var leadAttributes: GetListingDetailQuery.Lead_attributes? = null
            var comingSoonDate: String? = null
            var flags: GetListingDetailQuery.Flags? = null
            var suppressionFlags: kotlin.Any? = null
            var providerUrl: GetListingDetailQuery.Provider_url? = null
            var source: GetListingDetailQuery.Source? = null
            var details: List<GetListingDetailQuery.Detail1>? = null
            var openHouses: List<GetListingDetailQuery.Open_house>? = null
            var taxHistory: List<GetListingDetailQuery.Tax_history>? = null
            var location: GetListingDetailQuery.Location? = null
            var branding: List<GetListingDetailQuery.Branding>? = null
            var consumerAdvertisers: List<GetListingDetailQuery.Consumer_advertiser1>? = null
            var specials: List<GetListingDetailQuery.Special>? = null
            var advertisers: List<GetListingDetailQuery.Advertiser1>? = null
            var photoCount: Int? = null
            var photos: List<GetListingDetailQuery.Photo5>? = null
            var propertyHistory: List<GetListingDetailQuery.Property_history>? = null
            var local: GetListingDetailQuery.Local? = null
            var applicationUrl: String? = null
            var lastSoldPrice: Double? = null
            var lastSoldDate: Date? = null
            var estimates: GetListingDetailQuery.Estimates? = null
            var virtualTours: List<GetListingDetailQuery.Virtual_tour>? = null
            var homeTours: GetListingDetailQuery.Home_tours? = null
            var matterport: GetListingDetailQuery.Matterport? = null
            var terms: List<GetListingDetailQuery.Term>? = null
            var monthlyFees: GetListingDetailQuery.Monthly_fees? = null
            var oneTimeFees: List<GetListingDetailQuery.One_time_fee>? = null
            var units: List<GetListingDetailQuery.Unit>? = null
            var communityRentalFloorplans: List<GetListingDetailQuery.Community_rental_floorplan>? = null
            var buildingPermitsHistory: List<GetListingDetailQuery.Building_permits_history>? = null
            var augmentedGallery: List<GetListingDetailQuery.Augmented_gallery>? = null
            var floorplans: GetListingDetailQuery.Floorplans? = null

            // selectName is called once per key; the loop ends when it returns anything outside
            // 0..58.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> rmnListingAttribution = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // property_id uses StringAdapter, while the other String fields use NullableStringAdapter. toJson uses
                    // StringAdapter for it too, so the read and write adapters stay paired.
                    1 -> propertyId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Date fields take their adapter from customScalarAdapters under
                    // com.belvelix.realtor.type.DateTime.type. Date parsing therefore depends on what the caller
                    // registered, and toJson uses the same lookup so both directions agree.
                    2 -> lastUpdateDate =
                            customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    3 -> lastPriceChangeDate =
                            customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    4 -> lastPriceChangeAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    5 -> listingId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> listingKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> listDate =
                            customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    // mortgage leads to Mortgage, which reads the estimate, average rates and
                    // veteran links.
                    10 -> mortgage = Mortgage.obj().nullable().fromJson(reader, customScalarAdapters)
                    11 -> hoa = Hoa.obj().nullable().fromJson(reader, customScalarAdapters)
                    12 -> buyers = Buyer.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    13 -> description = Description.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    14 -> petPolicy = Pet_policy.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // nearby_schools and schools both end in school fragments whose elements are
                    // buffered with obj(true) by their own adapters.
                    15 -> nearbySchools = Nearby_schools.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    16 -> schools = Schools.obj().nullable().fromJson(reader, customScalarAdapters)
                    17 -> products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
                    18 -> listPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    19 -> listPriceMin = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    20 -> listPriceMax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    21 -> pricePerSqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // community goes to Community, which has its own required property_id.
                    22 -> community = Community.obj().nullable().fromJson(reader, customScalarAdapters)
                    23 -> communityPromotions =
                            Community_promotion.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    24 -> communityVideos =
                            Community_video.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    25 -> communityAdvertisers =
                            Community_advertiser.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    // lead_attributes leads to Lead_attributes and its two nested objects.
                    26 -> leadAttributes = Lead_attributes.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // coming_soon_date is read as a plain string, not through the DateTime adapter
                    // used by the other date fields, so its format is not converted.
                    27 -> comingSoonDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    28 -> flags = Flags.obj().nullable().fromJson(reader, customScalarAdapters)
                    // suppression_flags is the only field read with NullableAnyAdapter. toJson uses the same adapter
                    // for it.
                    29 -> suppressionFlags = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    30 -> providerUrl = Provider_url.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // source goes to Source, which carries the agents list and the disclaimers.
                    31 -> source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
                    32 -> details = Detail1.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    33 -> openHouses =
                            Open_house.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    34 -> taxHistory =
                            Tax_history.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    // location goes to Location, whose city, county and neighbourhoods each carry
                    // buffered geo statistics.
                    35 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
                    36 -> branding =
                            Branding.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    37 -> consumerAdvertisers =
                            Consumer_advertiser1.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    38 -> specials =
                            Special.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    39 -> advertisers =
                            Advertiser1.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    // photo_count is the only field read with NullableIntAdapter. toJson uses the same adapter for
                    // it.
                    40 -> photoCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    41 -> photos =
                            Photo5.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    42 -> propertyHistory =
                            Property_history.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    // local leads to Noise and Flood.
                    43 -> local = Local.obj().nullable().fromJson(reader, customScalarAdapters)
                    44 -> applicationUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    45 -> lastSoldPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    46 -> lastSoldDate =
                            customScalarAdapters.responseAdapterFor<Date>(com.belvelix.realtor.type.DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    47 -> estimates = Estimates.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    48 -> virtualTours =
                            Virtual_tour.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    49 -> homeTours = Home_tours.obj().nullable().fromJson(reader, customScalarAdapters)
                    50 -> matterport = Matterport.obj().nullable().fromJson(reader, customScalarAdapters)
                    51 -> terms =
                            Term.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    52 -> monthlyFees = Monthly_fees.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    53 -> oneTimeFees =
                            One_time_fee.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    54 -> units =
                            Unit.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    55 -> communityRentalFloorplans =
                            Community_rental_floorplan.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    56 -> buildingPermitsHistory =
                            Building_permits_history.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    57 -> augmentedGallery =
                            Augmented_gallery.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    58 -> floorplans =
                            Floorplans.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // property_id!! makes the listing id mandatory: a home object without property_id
            // throws NullPointerException here. Every other argument is passed through as read.
            return GetListingDetailQuery.Home(
                  rmn_listing_attribution = rmnListingAttribution, 
                  property_id = propertyId!!, 
                  last_update_date = lastUpdateDate, 
                  last_price_change_date = lastPriceChangeDate, 
                  last_price_change_amount = lastPriceChangeAmount, 
                  listing_id = listingId, 
                  listing_key = listingKey, 
                  status = status, 
                  href = href, 
                  list_date = listDate, 
                  mortgage = mortgage, 
                  hoa = hoa, 
                  buyers = buyers, 
                  description = description, 
                  pet_policy = petPolicy, 
                  nearby_schools = nearbySchools, 
                  schools = schools, 
                  products = products, 
                  list_price = listPrice, 
                  list_price_min = listPriceMin, 
                  list_price_max = listPriceMax, 
                  price_per_sqft = pricePerSqft, 
                  community = community, 
                  community_promotions = communityPromotions, 
                  community_videos = communityVideos, 
                  community_advertisers = communityAdvertisers, 
                  lead_attributes = leadAttributes, 
                  coming_soon_date = comingSoonDate, 
                  flags = flags, 
                  suppression_flags = suppressionFlags, 
                  provider_url = providerUrl, 
                  source = source, 
                  details = details, 
                  open_houses = openHouses, 
                  tax_history = taxHistory, 
                  location = location, 
                  branding = branding, 
                  consumer_advertisers = consumerAdvertisers, 
                  specials = specials, 
                  advertisers = advertisers, 
                  photo_count = photoCount, 
                  photos = photos, 
                  property_history = propertyHistory, 
                  local = local, 
                  application_url = applicationUrl, 
                  last_sold_price = lastSoldPrice, 
                  last_sold_date = lastSoldDate, 
                  estimates = estimates, 
                  virtual_tours = virtualTours, 
                  home_tours = homeTours, 
                  matterport = matterport, 
                  terms = terms, 
                  monthly_fees = monthlyFees, 
                  one_time_fees = oneTimeFees, 
                  units = units, 
                  community_rental_floorplans = communityRentalFloorplans, 
                  building_permits_history = buildingPermitsHistory, 
                  augmented_gallery = augmentedGallery, 
                  floorplans = floorplans
            )
        }

        /**
         * Writes all fifty-nine keys in RESPONSE_NAMES order.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetListingDetailQuery.Home
        ) {
            writer.name("rmn_listing_attribution")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.rmn_listing_attribution)
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("last_update_date")
            // The DateTime adapter is fetched here with Any as its type argument rather than Date;
            // the lookup key, DateTime.type, is the same one fromJson uses.
            customScalarAdapters.responseAdapterFor<Any>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.last_update_date)
            writer.name("last_price_change_date")
            customScalarAdapters.responseAdapterFor<Any>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.last_price_change_date)
            writer.name("last_price_change_amount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.last_price_change_amount)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("listing_key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_key)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("list_date")
            customScalarAdapters.responseAdapterFor<Any>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.list_date)
            writer.name("mortgage")
            Mortgage.obj().nullable().toJson(writer, customScalarAdapters,
                    value.mortgage)
            writer.name("hoa")
            Hoa.obj().nullable().toJson(writer, customScalarAdapters, value.hoa)
            writer.name("buyers")
            // Lists are written with nullable() around both the elements and the list, so a null
            // list becomes JSON null.
            Buyer.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.buyers)
            writer.name("description")
            Description.obj().nullable().toJson(writer, customScalarAdapters,
                    value.description)
            writer.name("pet_policy")
            Pet_policy.obj().nullable().toJson(writer, customScalarAdapters,
                    value.pet_policy)
            writer.name("nearby_schools")
            Nearby_schools.obj().nullable().toJson(writer, customScalarAdapters,
                    value.nearby_schools)
            writer.name("schools")
            Schools.obj().nullable().toJson(writer, customScalarAdapters,
                    value.schools)
            writer.name("products")
            Products.obj().nullable().toJson(writer, customScalarAdapters,
                    value.products)
            writer.name("list_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
            writer.name("list_price_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_min)
            writer.name("list_price_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_max)
            writer.name("price_per_sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_per_sqft)
            writer.name("community")
            // community is written through Community, which writes its property_id with the
            // non-null StringAdapter.
            Community.obj().nullable().toJson(writer, customScalarAdapters,
                    value.community)
            writer.name("community_promotions")
            Community_promotion.obj().nullable().list().nullable().toJson(
                    writer, customScalarAdapters, value.community_promotions)
            writer.name("community_videos")
            Community_video.obj().nullable().list().nullable().toJson(
                    writer, customScalarAdapters, value.community_videos)
            writer.name("community_advertisers")
            Community_advertiser.obj().nullable().list().nullable().toJson(
                    writer, customScalarAdapters, value.community_advertisers)
            writer.name("lead_attributes")
            Lead_attributes.obj().nullable().toJson(writer, customScalarAdapters,
                    value.lead_attributes)
            writer.name("coming_soon_date")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.coming_soon_date)
            writer.name("flags")
            Flags.obj().nullable().toJson(writer, customScalarAdapters,
                    value.flags)
            writer.name("suppression_flags")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.suppression_flags)
            writer.name("provider_url")
            Provider_url.obj().nullable().toJson(writer, customScalarAdapters,
                    value.provider_url)
            writer.name("source")
            Source.obj().nullable().toJson(writer, customScalarAdapters,
                    value.source)
            writer.name("details")
            Detail1.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.details)
            writer.name("open_houses")
            Open_house.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.open_houses)
            writer.name("tax_history")
            Tax_history.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.tax_history)
            writer.name("location")
            Location.obj().nullable().toJson(writer, customScalarAdapters,
                    value.location)
            writer.name("branding")
            Branding.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.branding)
            writer.name("consumer_advertisers")
            Consumer_advertiser1.obj().nullable().list().nullable().toJson(
                    writer, customScalarAdapters, value.consumer_advertisers)
            writer.name("specials")
            Special.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.specials)
            writer.name("advertisers")
            Advertiser1.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.advertisers)
            writer.name("photo_count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.photo_count)
            writer.name("photos")
            // Each photo is written by Photo5, including its tag list.
            Photo5.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.photos)
            writer.name("property_history")
            Property_history.obj().nullable().list().nullable().toJson(
                    writer, customScalarAdapters, value.property_history)
            writer.name("local")
            Local.obj().nullable().toJson(writer, customScalarAdapters,
                    value.local)
            writer.name("application_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.application_url)
            writer.name("last_sold_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.last_sold_price)
            writer.name("last_sold_date")
            customScalarAdapters.responseAdapterFor<Any>(DateTime.type).nullable().toJson(writer,
                    customScalarAdapters, value.last_sold_date)
            writer.name("estimates")
            Estimates.obj().nullable().toJson(writer, customScalarAdapters,
                    value.estimates)
            writer.name("virtual_tours")
            Virtual_tour.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.virtual_tours)
            writer.name("home_tours")
            Home_tours.obj().nullable().toJson(writer, customScalarAdapters,
                    value.home_tours)
            writer.name("matterport")
            Matterport.obj().nullable().toJson(writer, customScalarAdapters,
                    value.matterport)
            writer.name("terms")
            Term.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.terms)
            writer.name("monthly_fees")
            Monthly_fees.obj().nullable().toJson(writer, customScalarAdapters,
                    value.monthly_fees)
            writer.name("one_time_fees")
            One_time_fee.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.one_time_fees)
            writer.name("units")
            Unit.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.units)
            writer.name("community_rental_floorplans")
            Community_rental_floorplan.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.community_rental_floorplans)
            writer.name("building_permits_history")
            Building_permits_history.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.building_permits_history)
            writer.name("augmented_gallery")
            Augmented_gallery.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.augmented_gallery)
            writer.name("floorplans")
            Floorplans.obj().nullable().toJson(writer, customScalarAdapters,
                    value.floorplans)
        }
    }

    /**
     * Reads Home's home_tours key, a wrapper around a list of Virtual_tour1 entries.
     */
    object Home_tours : Adapter<GetListingDetailQuery.Home_tours> {
        val RESPONSE_NAMES: List<String> = listOf("virtual_tours")

        /**
         * The single list may be null; each element is parsed by Virtual_tour1.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Home_tours {
            var virtual_tours: List<GetListingDetailQuery.Virtual_tour1>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> virtual_tours =
                            Virtual_tour1.obj().list().nullable().fromJson(
                            reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Home_tours(virtual_tours)
        }

        /**
         * Writes the virtual_tours list.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetListingDetailQuery.Home_tours
        ) {
            writer.name("virtual_tours")
            Virtual_tour1.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.virtual_tours)
        }
    }

    /**
     * Reads one flood insurance rate with only a provider URL.
     */
    object Insurance_rate : Adapter<GetListingDetailQuery.Insurance_rate> {
        val RESPONSE_NAMES: List<String> = listOf("provider_url")

        /**
         * An empty object yields Insurance_rate(null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Insurance_rate {
            var provider_url: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> provider_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Insurance_rate(provider_url)
        }

        /**
         * Writes provider_url.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetListingDetailQuery.Insurance_rate
        ) {
            writer.name("provider_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider_url)
        }
    }

    /**
     * Reads lead-form settings: market and lead types, two nested objects, a disclaimer text and
     * six booleans.
     */
    object Lead_attributes : Adapter<GetListingDetailQuery.Lead_attributes> {
        /**
         * Eleven names, 0 to 10; indices 1 and 2 are nested objects.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "market_type",
                "opcity_lead_attributes",
                "ready_connect_mortgage",
                "lead_type",
                "show_lead_form",
                "disclaimer_text",
                "is_tcpa_message_enabled",
                "show_text_leads",
                "is_premium_ldp",
                "is_schedule_a_tour",
                "is_veterans_united_eligible"
        )

        /**
         * opcity_lead_attributes goes to Opcity_lead_attributes and ready_connect_mortgage to
         * Ready_connect_mortgage; the rest are nullable strings and booleans.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Lead_attributes {
            var market_type: String? = null
            var opcity_lead_attributes: GetListingDetailQuery.Opcity_lead_attributes? = null
            var ready_connect_mortgage: GetListingDetailQuery.Ready_connect_mortgage? = null
            var lead_type: String? = null
            var show_lead_form: Boolean? = null
            var disclaimer_text: String? = null
            var is_tcpa_message_enabled: Boolean? = null
            var show_text_leads: Boolean? = null
            var is_premium_ldp: Boolean? = null
            var is_schedule_a_tour: Boolean? = null
            var is_veterans_united_eligible: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> market_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> opcity_lead_attributes =
                            Opcity_lead_attributes.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    2 -> ready_connect_mortgage =
                            Ready_connect_mortgage.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    3 -> lead_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> show_lead_form = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> disclaimer_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> is_tcpa_message_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> show_text_leads = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> is_premium_ldp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> is_schedule_a_tour = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> is_veterans_united_eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Named arguments pass all eleven values through.
            return GetListingDetailQuery.Lead_attributes(
                market_type = market_type,
                opcity_lead_attributes = opcity_lead_attributes,
                ready_connect_mortgage = ready_connect_mortgage,
                lead_type = lead_type,
                show_lead_form = show_lead_form,
                disclaimer_text = disclaimer_text,
                is_tcpa_message_enabled = is_tcpa_message_enabled,
                show_text_leads = show_text_leads,
                is_premium_ldp = is_premium_ldp,
                is_schedule_a_tour = is_schedule_a_tour,
                is_veterans_united_eligible = is_veterans_united_eligible
            )
        }

        /**
         * Writes the eleven keys in read order.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetListingDetailQuery.Lead_attributes
        ) {
            writer.name("market_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.market_type)
            writer.name("opcity_lead_attributes")
            Opcity_lead_attributes.obj().nullable().toJson(writer,
                    customScalarAdapters, value.opcity_lead_attributes)
            writer.name("ready_connect_mortgage")
            Ready_connect_mortgage.obj().nullable().toJson(writer,
                    customScalarAdapters, value.ready_connect_mortgage)
            writer.name("lead_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead_type)
            writer.name("show_lead_form")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_lead_form)
            writer.name("disclaimer_text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer_text)
            writer.name("is_tcpa_message_enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_tcpa_message_enabled)
            writer.name("show_text_leads")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_text_leads)
            writer.name("is_premium_ldp")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_premium_ldp)
            writer.name("is_schedule_a_tour")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_schedule_a_tour)
            writer.name("is_veterans_united_eligible")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_veterans_united_eligible)
        }
    }

    /**
     * Reads the listing snapshot attached to a property-history event: its photos and a
     * square-footage description.
     */
    object Listing : Adapter<GetListingDetailQuery.Listing> {
        val RESPONSE_NAMES: List<String> = listOf("photos", "description")

        /**
         * Each photo goes to Photo6 and the description to Description2.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Listing {
            var photos: List<GetListingDetailQuery.Photo6>? = null
            var description: GetListingDetailQuery.Description2? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> photos = Photo6.obj().list().nullable().fromJson(
                            reader, customScalarAdapters)
                    1 -> description = Description2.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Listing(photos = photos, description = description)
        }

        /**
         * Writes photos and then description.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetListingDetailQuery.Listing
        ) {
            writer.name("photos")
            Photo6.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.photos)
            writer.name("description")
            Description2.obj().nullable().toJson(writer, customScalarAdapters,
                    value.description)
        }
    }

    /**
     * Reads mortgage data for Home: two eligibility flags, a loan limit, a tax rate, a rates URL,
     * an estimate, a list of average rates and veteran links.
     */
    public object Mortgage : Adapter<GetListingDetailQuery.Mortgage> {
        /**
         * Eight names, 0 to 7.
         */
        public val RESPONSE_NAMES: List<String> = listOf("is_listing_price_eligible_for_fha",
                "is_dpa_eligible", "county_fha_loan_limit", "property_tax_rate", "rates_url", "estimate",
                "average_rates", "veteran_links")

        /**
         * Scalars use nullable adapters; estimate, average_rates and veteran_links go to Estimate,
         * Average_rate1 and Veteran_links.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Mortgage {
            var is_listing_price_eligible_for_fha: Boolean? = null
            var is_dpa_eligible: Boolean? = null
            var county_fha_loan_limit: Int? = null
            var property_tax_rate: Double? = null
            var rates_url: String? = null
            var estimate: GetListingDetailQuery.Estimate? = null
            var average_rates: List<GetListingDetailQuery.Average_rate1>? = null
            var veteran_links: GetListingDetailQuery.Veteran_links? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> is_listing_price_eligible_for_fha =
                            NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> is_dpa_eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> county_fha_loan_limit = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> property_tax_rate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> rates_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> estimate = Estimate.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> average_rates =
                            Average_rate1.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    // veteran_links is nullable at this level even though every field inside
                    // Veteran_links is required.
                    7 -> veteran_links = Veteran_links.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Positional call in RESPONSE_NAMES order; the two booleans come first and must not be
            // swapped.
            return GetListingDetailQuery.Mortgage(is_listing_price_eligible_for_fha, is_dpa_eligible,
                    county_fha_loan_limit, property_tax_rate, rates_url, estimate, average_rates,
                    veteran_links)
        }

        /**
         * Writes the eight keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Mortgage
        ) {
            writer.name("is_listing_price_eligible_for_fha")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters,
                    value.is_listing_price_eligible_for_fha)
            writer.name("is_dpa_eligible")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_dpa_eligible)
            writer.name("county_fha_loan_limit")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.county_fha_loan_limit)
            writer.name("property_tax_rate")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.property_tax_rate)
            writer.name("rates_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.rates_url)
            writer.name("estimate")
            Estimate.obj().nullable().toJson(writer, customScalarAdapters, value.estimate)
            writer.name("average_rates")
            Average_rate1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.average_rates)
            writer.name("veteran_links")
            Veteran_links.obj().nullable().toJson(writer, customScalarAdapters, value.veteran_links)
        }
    }

    /**
     * Reads one monthly payment line: an OwnershipExpenseType, an integer amount and a display
     * name.
     */
    public object Monthly_payment_detail : Adapter<GetListingDetailQuery.Monthly_payment_detail> {
        public val RESPONSE_NAMES: List<String> = listOf("type", "amount", "display_name")

        /**
         * type is converted by OwnershipExpenseType_ResponseAdapter behind a null check; the three
         * values are passed positionally.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Monthly_payment_detail {
            var type: OwnershipExpenseType? = null
            var amount: Int? = null
            var display_name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = OwnershipExpenseType_ResponseAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> amount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> display_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Monthly_payment_detail(type, amount, display_name)
        }

        /**
         * Writes the enum back through the same adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Monthly_payment_detail
        ) {
            writer.name("type")
            OwnershipExpenseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.type)
            writer.name("amount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.amount)
            writer.name("display_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_name)
        }
    }

    /**
     * Reads the monthly fee description and its display amount, both strings.
     */
    public object Monthly_fees : Adapter<GetListingDetailQuery.Monthly_fees> {
        public val RESPONSE_NAMES: List<String> = listOf("description", "display_amount")

        /**
         * display_amount is a string, so no numeric conversion happens here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Monthly_fees {
            var description: String? = null
            var display_amount: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> display_amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Monthly_fees(description, display_amount)
        }

        /**
         * Writes description and display_amount.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Monthly_fees
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("display_amount")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_amount)
        }
    }

    /**
     * Reads the Matterport block, a list of Video1 entries.
     */
    public object Matterport : Adapter<GetListingDetailQuery.Matterport> {
        public val RESPONSE_NAMES: List<String> = listOf("videos")

        /**
         * The list may be null; each element is parsed by Video1.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Matterport {
            var videos: List<GetListingDetailQuery.Video1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> videos = Video1.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Matterport(videos)
        }

        /**
         * Writes the videos list.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Matterport
        ) {
            writer.name("videos")
            Video1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.videos)
        }
    }

    /**
     * Reads a logo object with only an href; Builder1 uses it.
     */
    public object Logo : Adapter<GetListingDetailQuery.Logo> {
        public val RESPONSE_NAMES: List<String> = listOf("href")

        /**
         * An absent href yields Logo(null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Logo {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Logo(href)
        }

        /**
         * Writes the href key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Logo
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Reads the listing's location: address, city, county, street-view URL and neighbourhoods.
     */
    public object Location : Adapter<GetListingDetailQuery.Location> {
        public val RESPONSE_NAMES: List<String> = listOf("address", "city", "county", "street_view_url",
                "neighborhoods")

        /**
         * address goes to Address2, city to City, county to County and each neighbourhood to
         * Neighborhood; the values are passed positionally.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Location {
            var address: GetListingDetailQuery.Address2? = null
            var city: GetListingDetailQuery.City? = null
            var county: GetListingDetailQuery.County? = null
            var street_view_url: String? = null
            var neighborhoods: List<GetListingDetailQuery.Neighborhood>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> address = Address2.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> county = County.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> street_view_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> neighborhoods =
                            Neighborhood.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Positional call in RESPONSE_NAMES order.
            return GetListingDetailQuery.Location(address, city, county, street_view_url, neighborhoods)
        }

        /**
         * Writes the five keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Location
        ) {
            writer.name("address")
            Address2.obj().nullable().toJson(writer, customScalarAdapters, value.address)
            writer.name("city")
            City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
            writer.name("county")
            County.obj().nullable().toJson(writer, customScalarAdapters, value.county)
            writer.name("street_view_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_view_url)
            writer.name("neighborhoods")
            Neighborhood.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.neighborhoods)
        }
    }

    /**
     * Reads the local block: noise and flood data.
     */
    public object Local : Adapter<GetListingDetailQuery.Local> {
        public val RESPONSE_NAMES: List<String> = listOf("noise", "flood")

        /**
         * noise goes to Noise and flood to Flood; both may be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Local {
            var noise: GetListingDetailQuery.Noise? = null
            var flood: GetListingDetailQuery.Flood? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> noise = Noise.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> flood = Flood.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Local(noise, flood)
        }

        /**
         * Writes noise and then flood.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Local
        ) {
            writer.name("noise")
            Noise.obj().nullable().toJson(writer, customScalarAdapters, value.noise)
            writer.name("flood")
            Flood.obj().nullable().toJson(writer, customScalarAdapters, value.flood)
        }
    }

    /**
     * Reads a loan type identified by a string loan_id; Average_rate1 uses it.
     */
    public object Loan_type1 : Adapter<GetListingDetailQuery.Loan_type1> {
        public val RESPONSE_NAMES: List<String> = listOf("loan_id")

        /**
         * One optional string passed positionally.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Loan_type1 {
            var loan_id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> loan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Loan_type1(loan_id)
        }

        /**
         * Writes loan_id.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Loan_type1
        ) {
            writer.name("loan_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.loan_id)
        }
    }

    /**
     * Reads a loan type identified by an integer term; Average_rate uses it.
     */
    public object Loan_type : Adapter<GetListingDetailQuery.Loan_type> {
        public val RESPONSE_NAMES: List<String> = listOf("term")

        /**
         * term is a nullable Int.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Loan_type {
            var term: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> term = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Loan_type(term)
        }

        /**
         * Writes term.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Loan_type
        ) {
            writer.name("term")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.term)
        }
    }

    /**
     * Holds Home's nearby_schools key, a list of School entries.
     */
    object Nearby_schools : Adapter<GetListingDetailQuery.Nearby_schools> {
        val RESPONSE_NAMES: List<String> = listOf(
            "schools"
        )

        /**
         * Each element is parsed by School, which rewinds the reader to read its fragment.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Nearby_schools {
            var _schools: List<GetListingDetailQuery.School>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) is applied per element inside list(), so each school object is
                    // buffered on its own before School reads and rewinds it.
                    0 -> _schools = School.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Nearby_schools(
                schools = _schools
            )
        }

        /**
         * Writes the list with obj(true) on each element, as on the read side.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Nearby_schools,
        ) {
            writer.name("schools")
            School.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.schools)
        }
    }

    /**
     * Reads a neighbourhood under Location: a name and buffered geo statistics.
     */
    object Neighborhood : Adapter<GetListingDetailQuery.Neighborhood> {
        val RESPONSE_NAMES: List<String> = listOf(
            "name",
            "geo_statistics"
        )

        /**
         * geo_statistics goes to Geo_statistics2 through obj(true), since that adapter rewinds.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Neighborhood {
            var _name: String? = null
            var _geo_statistics: GetListingDetailQuery.Geo_statistics2? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _geo_statistics = Geo_statistics2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Neighborhood(
                name = _name,
                geo_statistics = _geo_statistics
            )
        }

        /**
         * Writes name and then geo_statistics with obj(true).
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Neighborhood,
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("geo_statistics")
            Geo_statistics2.obj(true).nullable().toJson(writer, customScalarAdapters, value.geo_statistics)
        }
    }

    /**
     * Reads noise data: a score and a list of noise categories.
     */
    object Noise : Adapter<GetListingDetailQuery.Noise> {
        val RESPONSE_NAMES: List<String> = listOf(
            "score",
            "noise_categories"
        )

        /**
         * score is a nullable Double; each category is parsed by Noise_category.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Noise {
            var _score: Double? = null
            var _noise_categories: List<GetListingDetailQuery.Noise_category>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _noise_categories = Noise_category.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Noise(
                score = _score,
                noise_categories = _noise_categories
            )
        }

        /**
         * Writes score and then the category list.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Noise,
        ) {
            writer.name("score")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
            writer.name("noise_categories")
            Noise_category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.noise_categories)
        }
    }

    /**
     * Reads one noise category with a type and a text.
     */
    object Noise_category : Adapter<GetListingDetailQuery.Noise_category> {
        val RESPONSE_NAMES: List<String> = listOf(
            "type",
            "text"
        )

        /**
         * Both fields are optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Noise_category {
            var _type: String? = null
            var _text: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Noise_category(
                type = _type,
                text = _text
            )
        }

        /**
         * Writes type and text.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Noise_category,
        ) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Reads the office attached to a Buyer: ids, contact strings, a phone list and a photo.
     */
    object Office : Adapter<GetListingDetailQuery.Office> {
        val RESPONSE_NAMES: List<String> = listOf(
            "fulfillment_id",
            "name",
            "email",
            "href",
            "phones",
            "photo"
        )

        /**
         * Phones go to Phone and the photo to Photo1; the four strings use NullableStringAdapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Office {
            var _fulfillment_id: String? = null
            var _name: String? = null
            var _email: String? = null
            var _href: String? = null
            var _phones: List<GetListingDetailQuery.Phone>? = null
            var _photo: GetListingDetailQuery.Photo1? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _phones = Phone.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _photo = Photo1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Office(
                fulfillment_id = _fulfillment_id,
                name = _name,
                email = _email,
                href = _href,
                phones = _phones,
                photo = _photo
            )
        }

        /**
         * Writes the six keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Office,
        ) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("phones")
            Phone.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
            writer.name("photo")
            Photo1.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
        }
    }

    /**
     * Reads a community advertiser's office: name, hours, address, phones and an out-of-community
     * flag.
     */
    object Office1 : Adapter<GetListingDetailQuery.Office1> {
        val RESPONSE_NAMES: List<String> = listOf(
            "name",
            "hours",
            "address",
            "phones",
            "out_of_community"
        )

        /**
         * hours is read by NullableAnyAdapter and kept as Any; the address goes to Address and the
         * phones to Phone1.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Office1 {
            var _name: String? = null
            var _hours: Any? = null
            var _address: GetListingDetailQuery.Address? = null
            var _phones: List<GetListingDetailQuery.Phone1>? = null
            var _out_of_community: Boolean? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _hours = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _phones = Phone1.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _out_of_community = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Office1(
                name = _name,
                hours = _hours,
                address = _address,
                phones = _phones,
                out_of_community = _out_of_community
            )
        }

        /**
         * Writes the five keys; hours is written back through NullableAnyAdapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Office1,
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("hours")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.hours)
            writer.name("address")
            Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
            writer.name("phones")
            Phone1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
            writer.name("out_of_community")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.out_of_community)
        }
    }

    /**
     * Reads the office under Advertiser1: seven fields, with the address in Address3, phones in
     * Phone4 and the photo in Photo3.
     */
    object Office2 : Adapter<GetListingDetailQuery.Office2> {
        val RESPONSE_NAMES: List<String> = listOf(
            "fulfillment_id",
            "name",
            "href",
            "photo",
            "email",
            "phones",
            "address"
        )

        /**
         * photo is read before email because that is the order in RESPONSE_NAMES; nothing depends
         * on that order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Office2 {
            var _fulfillment_id: String? = null
            var _name: String? = null
            var _href: String? = null
            var _photo: GetListingDetailQuery.Photo3? = null
            var _email: String? = null
            var _phones: List<GetListingDetailQuery.Phone4>? = null
            var _address: GetListingDetailQuery.Address3? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _photo = Photo3.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _phones = Phone4.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _address = Address3.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Office2(
                fulfillment_id = _fulfillment_id,
                name = _name,
                href = _href,
                photo = _photo,
                email = _email,
                phones = _phones,
                address = _address
            )
        }

        /**
         * Writes the seven keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Office2,
        ) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("photo")
            Photo3.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("phones")
            Phone4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
            writer.name("address")
            Address3.obj().nullable().toJson(writer, customScalarAdapters, value.address)
        }
    }

    /**
     * Reads one one-time fee with a description and a display amount.
     */
    object One_time_fee : Adapter<GetListingDetailQuery.One_time_fee> {
        val RESPONSE_NAMES: List<String> = listOf(
            "description",
            "display_amount"
        )

        /**
         * Both values are strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.One_time_fee {
            var _description: String? = null
            var _display_amount: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _display_amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.One_time_fee(
                description = _description,
                display_amount = _display_amount
            )
        }

        /**
         * Writes description and display_amount.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.One_time_fee,
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("display_amount")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_amount)
        }
    }

    /**
     * Reads two booleans and a phone list for lead attributes.
     */
    object Opcity_lead_attributes : Adapter<GetListingDetailQuery.Opcity_lead_attributes> {
        val RESPONSE_NAMES: List<String> = listOf(
            "flip_the_market_enabled",
            "cashback_enabled",
            "phones"
        )

        /**
         * Each phone is parsed by Phone2, which reads number and category.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Opcity_lead_attributes {
            var _flip_the_market_enabled: Boolean? = null
            var _cashback_enabled: Boolean? = null
            var _phones: List<GetListingDetailQuery.Phone2>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _flip_the_market_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _cashback_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _phones = Phone2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Opcity_lead_attributes(
                flip_the_market_enabled = _flip_the_market_enabled,
                cashback_enabled = _cashback_enabled,
                phones = _phones
            )
        }

        /**
         * Writes the two flags and then the phone list.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetListingDetailQuery.Opcity_lead_attributes,
        ) {
            writer.name("flip_the_market_enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flip_the_market_enabled)
            writer.name("cashback_enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cashback_enabled)
            writer.name("phones")
            Phone2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
        }
    }

    /**
     * Reads one open-house entry: start and end DateTime values, a time zone and a list of method
     * strings. RESPONSE_NAMES is declared after the methods; object properties are initialised
     * when the object is first used, before either method can run, so the placement has no effect
     * on reading.
     */
    object Open_house : Adapter<GetListingDetailQuery.Open_house> {
        /**
         * Both dates go through the registered DateTime adapter; time_zone is a plain string and
         * is not applied to them here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Open_house {
            var _start_date: Date? = null
            var _end_date: Date? = null
            var _time_zone: String? = null
            var _methods: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _start_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _end_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    2 -> _time_zone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // methods may be null as a whole, but its elements are read without a null
                    // check.
                    3 -> _methods = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Open_house(_start_date, _end_date, _time_zone, _methods)
        }

        /**
         * Writes the four keys in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Open_house) {
            writer.name("start_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.start_date)
            writer.name("end_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.end_date)
            writer.name("time_zone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time_zone)
            writer.name("methods")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.methods)
        }

        /**
         * The order sets the branch numbers above: start_date 0, end_date 1, time_zone 2, methods
         * 3.
         */
        val RESPONSE_NAMES = listOf("start_date", "end_date", "time_zone", "methods")
    }
    /**
     * Reads the pet policy as two optional booleans.
     */
    object Pet_policy : Adapter<GetListingDetailQuery.Pet_policy> {
        /**
         * cats is index 0 and dogs index 1; absent keys give null, not false.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Pet_policy {
            var _cats: Boolean? = null
            var _dogs: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cats = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _dogs = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Pet_policy(_cats, _dogs)
        }

        /**
         * Writes cats and then dogs.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Pet_policy) {
            writer.name("cats")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cats)
            writer.name("dogs")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dogs)
        }

        /**
         * Defines the two branch numbers used by fromJson.
         */
        val RESPONSE_NAMES = listOf("cats", "dogs")
    }
    /**
     * Reads a phone with number, type and extension, used by Office.
     */
    object Phone : Adapter<GetListingDetailQuery.Phone> {
        /**
         * Three optional strings passed positionally.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone {
            var _number: String? = null
            var _type: String? = null
            var _ext: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone(_number, _type, _ext)
        }

        /**
         * Writes number, type and ext.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("ext")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
        }

        /**
         * number 0, type 1, ext 2.
         */
        val RESPONSE_NAMES = listOf("number", "type", "ext")
    }
    /**
     * Reads a phone with number and type, used by Office1.
     */
    object Phone1 : Adapter<GetListingDetailQuery.Phone1> {
        /**
         * Two optional strings passed positionally.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone1 {
            var _number: String? = null
            var _type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone1(_number, _type)
        }

        /**
         * Writes number and type.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone1) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }

        /**
         * Defines the two branch numbers used by fromJson.
         */
        val RESPONSE_NAMES = listOf("number", "type")
    }
    /**
     * Reads a phone with number and category, used by Opcity_lead_attributes.
     */
    object Phone2 : Adapter<GetListingDetailQuery.Phone2> {
        /**
         * category replaces the type key of the other phone adapters.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone2 {
            var _number: String? = null
            var _category: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone2(_number, _category)
        }

        /**
         * Writes number and category.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone2) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
        }

        /**
         * number 0, category 1.
         */
        val RESPONSE_NAMES = listOf("number", "category")
    }
    /**
     * Reads a phone with number, type, extension and two flags, used by Advertiser1.
     */
    object Phone3 : Adapter<GetListingDetailQuery.Phone3> {
        /**
         * trackable and primary are nullable booleans; the five values are passed positionally.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone3 {
            var _number: String? = null
            var _type: String? = null
            var _ext: String? = null
            var _trackable: Boolean? = null
            var _primary: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _trackable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone3(_number, _type, _ext, _trackable, _primary)
        }

        /**
         * Writes the five keys in read order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone3) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("ext")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
            writer.name("trackable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackable)
            writer.name("primary")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
        }

        /**
         * Five names, 0 to 4.
         */
        val RESPONSE_NAMES = listOf("number", "type", "ext", "trackable", "primary")
    }
    /**
     * Same five fields as Phone3 but bound to Phone4, which Office2 uses.
     */
    object Phone4 : Adapter<GetListingDetailQuery.Phone4> {
        /**
         * Reads the same keys as Phone3 in the same order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Phone4 {
            var _number: String? = null
            var _type: String? = null
            var _ext: String? = null
            var _trackable: Boolean? = null
            var _primary: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _ext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _trackable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Phone4(_number, _type, _ext, _trackable, _primary)
        }

        /**
         * Writes the five keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Phone4) {
            writer.name("number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("ext")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ext)
            writer.name("trackable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trackable)
            writer.name("primary")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
        }

        /**
         * Five names, 0 to 4, matching Phone3.
         */
        val RESPONSE_NAMES = listOf("number", "type", "ext", "trackable", "primary")
    }
    /**
     * Reads a photo with only an href, used by Buyer.
     */
    object Photo : Adapter<GetListingDetailQuery.Photo> {
        /**
         * An absent href gives Photo(null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo(_href)
        }

        /**
         * Writes href.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("href")
    }
    /**
     * Href-only photo used by Office.
     */
    object Photo1 : Adapter<GetListingDetailQuery.Photo1> {
        /**
         * One optional string.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo1 {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo1(_href)
        }

        /**
         * Writes href.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo1) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("href")
    }
    /**
     * Href-only photo used by Consumer_advertiser1.
     */
    object Photo2 : Adapter<GetListingDetailQuery.Photo2> {
        /**
         * One optional string.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo2 {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo2(_href)
        }

        /**
         * Writes href.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo2) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("href")
    }
    /**
     * Href-only photo used by Office2.
     */
    object Photo3 : Adapter<GetListingDetailQuery.Photo3> {
        /**
         * One optional string.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Photo3 {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo3(_href)
        }

        /**
         * Writes href.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Photo3) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("href")
    }

    /**
     * Href-only photo used by Advertiser1.
     */
    object Photo4 : Adapter<GetListingDetailQuery.Photo4> {
        /**
         * One optional string passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Photo4 {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo4(
                href = href
            )
        }

        /**
         * Writes href.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Photo4
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("href")
    }

    /**
     * Reads one of Home's photos: href, type and a list of tags.
     */
    object Photo5 : Adapter<GetListingDetailQuery.Photo5> {
        /**
         * Each tag is parsed by Tag; the list may be null or empty.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Photo5 {
            var href: String? = null
            var type: String? = null
            var tags: List<GetListingDetailQuery.Tag>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> tags = Tag.obj().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo5(
                href = href,
                type = type,
                tags = tags
            )
        }

        /**
         * Writes href, type and then the tag list.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Photo5
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("tags")
            Tag.obj().nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.tags)
        }

        /**
         * href 0, type 1, tags 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("href", "type", "tags")
    }

    /**
     * Same three fields as Photo5 but bound to Photo6, whose tags use Tag1; Listing uses it.
     */
    object Photo6 : Adapter<GetListingDetailQuery.Photo6> {
        /**
         * Each tag goes to Tag1.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Photo6 {
            var href: String? = null
            var type: String? = null
            var tags: List<GetListingDetailQuery.Tag1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> tags = Tag1.obj().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo6(
                href = href,
                type = type,
                tags = tags
            )
        }

        /**
         * Writes href, type and tags.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Photo6
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("tags")
            Tag1.obj().nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.tags)
        }

        /**
         * href 0, type 1, tags 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("href", "type", "tags")
    }

    /**
     * Reads a unit photo with an href and a type.
     */
    object Photo7 : Adapter<GetListingDetailQuery.Photo7> {
        /**
         * Two optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Photo7 {
            var href: String? = null
            var type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo7(
                href = href,
                type = type
            )
        }

        /**
         * Writes href and type.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Photo7
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }

        /**
         * href 0, type 1.
         */
        val RESPONSE_NAMES: List<String> = listOf("href", "type")
    }

    /**
     * Href-only photo used by Community_rental_floorplan.
     */
    object Photo8 : Adapter<GetListingDetailQuery.Photo8> {
        /**
         * One optional string.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Photo8 {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo8(
                href = href
            )
        }

        /**
         * Writes href.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Photo8
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("href")
    }

    /**
     * Reads an augmented-gallery photo whose href is required.
     */
    object Photo9 : Adapter<GetListingDetailQuery.Photo9> {
        /**
         * href uses StringAdapter without a null check and is asserted with !!, so a photo object
         * without href throws NullPointerException.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Photo9 {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Photo9(
                href = href!!
            )
        }

        /**
         * Writes href with StringAdapter, since it is non-null in the value.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Photo9
        ) {
            writer.name("href")
            StringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("href")
    }

    /**
     * Reads the listing's product list and a promoted-listing flag.
     */
    object Products : Adapter<GetListingDetailQuery.Products> {
        /**
         * products may be null as a whole, but its elements are read without a null check.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Products {
            var products: List<String>? = null
            var is_promoted_listing: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> products = StringAdapter.list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    1 -> is_promoted_listing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Products(
                products = products,
                is_promoted_listing = is_promoted_listing
            )
        }

        /**
         * Writes products with a null-accepting element adapter and then the flag.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Products
        ) {
            writer.name("products")
            NullableStringAdapter.list().nullable()
                    .toJson(writer, customScalarAdapters, value.products)
            writer.name("is_promoted_listing")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_promoted_listing)
        }

        /**
         * products 0, is_promoted_listing 1.
         */
        val RESPONSE_NAMES: List<String> = listOf("products", "is_promoted_listing")
    }

    /**
     * Reads one community promotion under Community's promotions; same four keys as
     * Community_promotion but a separate type.
     */
    object Promotion : Adapter<GetListingDetailQuery.Promotion> {
        /**
         * Four optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Promotion {
            var headline: String? = null
            var description: String? = null
            var href: String? = null
            var promotion_type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> promotion_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Promotion(
                headline = headline,
                description = description,
                href = href,
                promotion_type = promotion_type
            )
        }

        /**
         * Writes the four keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Promotion
        ) {
            writer.name("headline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("promotion_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotion_type)
        }

        /**
         * headline 0, description 1, href 2, promotion_type 3.
         */
        val RESPONSE_NAMES: List<String> = listOf("headline", "description", "href",
                "promotion_type")
    }

    /**
     * Reads one event of the listing's history: a date, event name, price, price change, source
     * name and the listing snapshot.
     */
    object Property_history : Adapter<GetListingDetailQuery.Property_history> {
        /**
         * Unlike the other adapters, the else arm returns the finished object directly instead of
         * breaking out of the loop; the result is the same, since nothing follows the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Property_history {
            var date: Date? = null
            var event_name: String? = null
            var price: Double? = null
            var price_change: Double? = null
            var source_name: String? = null
            var listing: GetListingDetailQuery.Listing? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The date goes through the registered DateTime adapter with a null check in
                    // front.
                    0 -> date =
                            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> event_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> price_change = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> source_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // listing goes to Listing, which reads photos and a square-footage
                    // description.
                    5 -> listing = Listing.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // Building the result inside else means the return happens as soon as
                        // selectName reports no further listed key.
                        return GetListingDetailQuery.Property_history(
                            date = date,
                            event_name = event_name,
                            price = price,
                            price_change = price_change,
                            source_name = source_name,
                            listing = listing
                        )
                    }
                }
            }
        }

        /**
         * Writes the six keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Property_history
        ) {
            writer.name("date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
                    .toJson(writer, customScalarAdapters, value.date)
            writer.name("event_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.event_name)
            writer.name("price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
            writer.name("price_change")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_change)
            writer.name("source_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.source_name)
            writer.name("listing")
            Listing.obj().nullable().toJson(writer, customScalarAdapters, value.listing)
        }

        /**
         * Six names, 0 to 5.
         */
        val RESPONSE_NAMES: List<String> = listOf("date", "event_name", "price", "price_change",
                "source_name", "listing")
    }

    /**
     * Reads the provider URL object with only an href.
     */
    object Provider_url : Adapter<GetListingDetailQuery.Provider_url> {
        /**
         * One optional string passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Provider_url {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Provider_url(
                href = href
            )
        }

        /**
         * Writes href.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Provider_url
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("href")
    }

    /**
     * Reads two optional booleans that control mortgage contact options.
     */
    object Ready_connect_mortgage : Adapter<GetListingDetailQuery.Ready_connect_mortgage> {
        /**
         * Absent keys leave the flags null, which is not the same as false.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Ready_connect_mortgage {
            var show_contact_a_lender: Boolean? = null
            var show_veterans_united: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> show_contact_a_lender = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> show_veterans_united = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Ready_connect_mortgage(
                show_contact_a_lender = show_contact_a_lender,
                show_veterans_united = show_veterans_united
            )
        }

        /**
         * Writes both flags.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Ready_connect_mortgage
        ) {
            writer.name("show_contact_a_lender")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_contact_a_lender)
            writer.name("show_veterans_united")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_veterans_united)
        }

        /**
         * show_contact_a_lender 0, show_veterans_united 1.
         */
        val RESPONSE_NAMES: List<String> = listOf("show_contact_a_lender",
                "show_veterans_united")
    }

    /**
     * Reads a source with type and name for Forecast_value.
     */
    object Source3 : Adapter<GetListingDetailQuery.Source3> {
        /**
         * Two optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source3 {
            var type: String? = null
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Source3(
                type = type,
                name = name
            )
        }

        /**
         * Writes type and name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source3) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * type 0, name 1.
         */
        val RESPONSE_NAMES = listOf("type", "name")
    }

    /**
     * Same two fields, bound to Source2 for Historical_value.
     */
    object Source2 : Adapter<GetListingDetailQuery.Source2> {
        /**
         * Two optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source2 {
            var type: String? = null
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Source2(
                type = type,
                name = name
            )
        }

        /**
         * Writes type and name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source2) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * type 0, name 1.
         */
        val RESPONSE_NAMES = listOf("type", "name")
    }

    /**
     * Same two fields, bound to Source1 for Current_value.
     */
    object Source1 : Adapter<GetListingDetailQuery.Source1> {
        /**
         * Two optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source1 {
            var type: String? = null
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Source1(
                type = type,
                name = name
            )
        }

        /**
         * Writes type and name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source1) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * type 0, name 1.
         */
        val RESPONSE_NAMES = listOf("type", "name")
    }

    /**
     * Reads one school under Schools by taking __typename and passing the rewound object to
     * SchoolFragment.
     */
    object School1 : Adapter<GetListingDetailQuery.School1> {
        /**
         * Relies on Schools wrapping each element with obj(true), which buffers the object so that
         * rewind() can return to its start.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.School1 {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The SchoolFragment adapter reads from the same reader only after reader.rewind() and after the
            // loop has ended, so the loop, this call and the fragment read must keep this order.
            reader.rewind()
            val schoolFragment = SchoolFragmentImpl_ResponseAdapter.SchoolFragment.fromJson(reader, customScalarAdapters)

            // __typename!! throws when the object had no __typename key.
            return GetListingDetailQuery.School1(
                __typename = __typename!!,
                schoolFragment = schoolFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields into the same open object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.School1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SchoolFragmentImpl_ResponseAdapter.SchoolFragment.toJson(writer, customScalarAdapters, value.schoolFragment)
        }

        /**
         * Only __typename is listed; the other keys are read by the fragment adapter.
         */
        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Holds Home's schools key, a list of School1 entries.
     */
    object Schools : Adapter<GetListingDetailQuery.Schools> {
        /**
         * Each element is buffered with obj(true) before School1 reads and rewinds it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Schools {
            var schools: List<GetListingDetailQuery.School1>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> schools = School1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Schools(
                schools = schools
            )
        }

        /**
         * Writes the list with obj(true) on each element, as on the read side.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Schools) {
            writer.name("schools")
            School1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.schools)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("schools")
    }

    object Source : Adapter<GetListingDetailQuery.Source> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source {
            var id: String? = null
            var copyrightnotice: GetListingDetailQuery.Copyrightnotice? = null
            var disclaimer: GetListingDetailQuery.Disclaimer? = null
            var imagedisclaimer: String? = null
            var listing_id: String? = null
            var plan_id: String? = null
            var spec_id: String? = null
            var community_id: Int? = null
            var name: String? = null
            var type: String? = null
            var feed_type: String? = null
            var days_on_mls: Int? = null
            var source_provided_package_type: String? = null
            var agents: List<GetListingDetailQuery.Agent>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> copyrightnotice = Copyrightnotice.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> disclaimer = Disclaimer.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> imagedisclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> spec_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // community_id and days_on_mls use NullableIntAdapter because they are Int fields, while the
                    // string fields use NullableStringAdapter.
                    7 -> community_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> feed_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> days_on_mls = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    12 -> source_provided_package_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Each agent is parsed by Agent.
                    13 -> agents = Agent.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass the fourteen values through.
            return GetListingDetailQuery.Source(
                id = id,
                copyrightnotice = copyrightnotice,
                disclaimer = disclaimer,
                imagedisclaimer = imagedisclaimer,
                listing_id = listing_id,
                plan_id = plan_id,
                spec_id = spec_id,
                community_id = community_id,
                name = name,
                type = type,
                feed_type = feed_type,
                days_on_mls = days_on_mls,
                source_provided_package_type = source_provided_package_type,
                agents = agents
            )
        }

        /**
         * Writes the fourteen keys in read order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("copyrightnotice")
            Copyrightnotice.obj().nullable().toJson(writer, customScalarAdapters, value.copyrightnotice)
            writer.name("disclaimer")
            Disclaimer.obj().nullable().toJson(writer, customScalarAdapters, value.disclaimer)
            writer.name("imagedisclaimer")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagedisclaimer)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("plan_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)
            writer.name("spec_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.spec_id)
            writer.name("community_id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.community_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("feed_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.feed_type)
            writer.name("days_on_mls")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.days_on_mls)
            writer.name("source_provided_package_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.source_provided_package_type)
            writer.name("agents")
            Agent.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.agents)
        }

        /**
         * Fourteen names, 0 to 13, declared after the methods but initialised before either can
         * run.
         */
        val RESPONSE_NAMES = listOf("id", "copyrightnotice", "disclaimer", "imagedisclaimer", "listing_id",
                "plan_id", "spec_id", "community_id", "name", "type", "feed_type", "days_on_mls",
                "source_provided_package_type", "agents")
    }

    /**
     * Reads one school under Nearby_schools with the same rewind-and-delegate sequence as School1.
     */
    object School : Adapter<GetListingDetailQuery.School> {
        /**
         * Depends on Nearby_schools buffering each element with obj(true); the loop reads
         * __typename, the rewind returns to the start of the object, and SchoolFragment reads it
         * again.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.School {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Must follow the loop and precede the fragment read; without it the fragment adapter
            // would start at the end of the object.
            reader.rewind()
            val schoolFragment = SchoolFragmentImpl_ResponseAdapter.SchoolFragment.fromJson(reader, customScalarAdapters)

            // __typename!! throws when the key was absent.
            return GetListingDetailQuery.School(
                __typename = __typename!!,
                schoolFragment = schoolFragment
            )
        }

        /**
         * Writes __typename and then the fragment's fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.School) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SchoolFragmentImpl_ResponseAdapter.SchoolFragment.toJson(writer, customScalarAdapters, value.schoolFragment)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Reads the rental-management block with only a logo string.
     */
    object Rental_management : Adapter<GetListingDetailQuery.Rental_management> {
        /**
         * An absent logo gives Rental_management(logo = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Rental_management {
            var logo: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Rental_management(
                logo = logo
            )
        }

        /**
         * Writes logo.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Rental_management) {
            writer.name("logo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("logo")
    }

    /**
     * Reads one special with a description.
     */
    object Special : Adapter<GetListingDetailQuery.Special> {
        /**
         * One optional string passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Special {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Special(
                description = description
            )
        }

        /**
         * Writes description.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Special) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf("description")
    }

    /**
     * Reads one photo tag: a label and a probability.
     */
    object Tag : Adapter<GetListingDetailQuery.Tag> {
        /**
         * Example: {"probability":0.9,"label":"l"} selects 1 then 0, giving Tag(label = "l",
         * probability = 0.9).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Tag {
            var label: String? = null
            var probability: Double? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // probability is a Double, so it uses NullableDoubleAdapter rather than the NullableStringAdapter used for
                    // label, and toJson must use the same adapter.
                    1 -> probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Tag(
                label = label,
                probability = probability
            )
        }

        /**
         * Writes label and then probability.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Tag) {
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("probability")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
        }

        /**
         * label 0, probability 1.
         */
        val RESPONSE_NAMES = listOf("label", "probability")
    }

    /**
     * Same two fields as Tag, bound to Tag1 for Photo6.
     */
    object Tag1 : Adapter<GetListingDetailQuery.Tag1> {
        /**
         * label 0, probability 1.
         */
        val RESPONSE_NAMES = listOf<String>("label", "probability")
        /**
         * label is a nullable string and probability a nullable Double.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Tag1 {
            var label: String? = null
            var probability: Double? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Tag1(
                label = label,
                probability = probability
            )
        }

        /**
         * Writes label and probability.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Tag1
        ) {
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("probability")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
        }
    }

    /**
     * tax and year both go through NullableIntAdapter as Int values. assessment is a nested object read
     * through Assessment and may be null, as its declared type allows.
     */
    object Tax_history : Adapter<GetListingDetailQuery.Tax_history> {
        /**
         * tax 0, year 1, assessment 2.
         */
        val RESPONSE_NAMES = listOf<String>("tax", "year", "assessment")
        /**
         * Example: {"year":2020,"tax":100} selects 1 then 0, giving tax = 100, year = 2020 and
         * assessment = null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Tax_history {
            var tax: Int? = null
            var year: Int? = null
            var assessment: GetListingDetailQuery.Assessment? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tax = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> assessment = Assessment.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass the three values through.
            return GetListingDetailQuery.Tax_history(
                tax = tax,
                year = year,
                assessment = assessment
            )
        }

        /**
         * Writes tax, year and then the assessment object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Tax_history
        ) {
            writer.name("tax")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.tax)
            writer.name("year")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("assessment")
            Assessment.obj().nullable().toJson(writer, customScalarAdapters, value.assessment)
        }
    }

    /**
     * Reads one rental term: a category and a list of text strings.
     */
    object Term : Adapter<GetListingDetailQuery.Term> {
        /**
         * category 0, text 1.
         */
        val RESPONSE_NAMES = listOf<String>("category", "text")
        /**
         * text may be null as a whole, but its elements are read without a null check.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Term {
            var category: String? = null
            var text: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> text = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Term(
                category = category,
                text = text
            )
        }

        /**
         * Writes category, then text with a null-accepting element adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Term
        ) {
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("text")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Reads one unit of a listing: list price, description, photos and availability.
     */
    object Unit : Adapter<GetListingDetailQuery.Unit> {
        /**
         * Four names, 0 to 3.
         */
        val RESPONSE_NAMES = listOf<String>("list_price", "description", "photos",
                "availability")
        /**
         * description goes to Description3, photos to Photo7 and availability to Availability.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Unit {
            var list_price: Double? = null
            var description: GetListingDetailQuery.Description3? = null
            var photos: List<GetListingDetailQuery.Photo7>? = null
            var availability: GetListingDetailQuery.Availability? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = Description3.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> photos = Photo7.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> availability = Availability.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass the four values through.
            return GetListingDetailQuery.Unit(
                list_price = list_price,
                description = description,
                photos = photos,
                availability = availability
            )
        }

        /**
         * Writes the four keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Unit
        ) {
            writer.name("list_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
            writer.name("description")
            Description3.obj().nullable().toJson(writer, customScalarAdapters, value.description)
            writer.name("photos")
            Photo7.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.photos)
            writer.name("availability")
            Availability.obj().nullable().toJson(writer, customScalarAdapters, value.availability)
        }
    }

    /**
     * Reads a rental unit's description: name, beds, baths, half baths, unit number, price and
     * area.
     */
    object Unit_description : Adapter<GetListingDetailQuery.Unit_description> {
        /**
         * Seven names, 0 to 6; unit_number is a string and price a Double.
         */
        val RESPONSE_NAMES = listOf<String>("name", "beds", "baths", "baths_half",
                "unit_number", "price", "sqft")
        /**
         * Ints for beds and baths_half, Doubles for baths, price and sqft, strings for name and
         * unit_number; none is derived from another.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Unit_description {
            var name: String? = null
            var beds: Int? = null
            var baths: Double? = null
            var baths_half: Int? = null
            var unit_number: String? = null
            var price: Double? = null
            var sqft: Double? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> baths_half = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> unit_number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    6 -> sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments pass the seven values through.
            return GetListingDetailQuery.Unit_description(
                name = name,
                beds = beds,
                baths = baths,
                baths_half = baths_half,
                unit_number = unit_number,
                price = price,
                sqft = sqft
            )
        }

        /**
         * Writes the seven keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Unit_description
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("beds")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
            writer.name("baths")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
            writer.name("baths_half")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_half)
            writer.name("unit_number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit_number)
            writer.name("price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
            writer.name("sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
        }
    }

    /**
     * Reads five required link strings for Mortgage's veteran_links.
     */
    object Veteran_links : Adapter<GetListingDetailQuery.Veteran_links> {
        /**
         * Five names, 0 to 4.
         */
        val RESPONSE_NAMES = listOf<String>("cost_calc_android", "cost_calc_edit_android",
                "vet_link_card_android", "vet_card_button_android", "more_menu_android")
        /**
         * Every field uses StringAdapter without a null check and is asserted with !!, so a
         * veteran_links object missing any of the five keys throws NullPointerException when it is
         * built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Veteran_links {
            var cost_calc_android: String? = null
            var cost_calc_edit_android: String? = null
            var vet_link_card_android: String? = null
            var vet_card_button_android: String? = null
            var more_menu_android: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cost_calc_android = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cost_calc_edit_android = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> vet_link_card_android = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> vet_card_button_android = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> more_menu_android = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The five !! assertions are where a missing key surfaces.
            return GetListingDetailQuery.Veteran_links(
                cost_calc_android = cost_calc_android!!,
                cost_calc_edit_android = cost_calc_edit_android!!,
                vet_link_card_android = vet_link_card_android!!,
                vet_card_button_android = vet_card_button_android!!,
                more_menu_android = more_menu_android!!
            )
        }

        /**
         * Writes the five strings with StringAdapter, since they are non-null in the value.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Veteran_links
        ) {
            writer.name("cost_calc_android")
            StringAdapter.toJson(writer, customScalarAdapters, value.cost_calc_android)
            writer.name("cost_calc_edit_android")
            StringAdapter.toJson(writer, customScalarAdapters, value.cost_calc_edit_android)
            writer.name("vet_link_card_android")
            StringAdapter.toJson(writer, customScalarAdapters, value.vet_link_card_android)
            writer.name("vet_card_button_android")
            StringAdapter.toJson(writer, customScalarAdapters, value.vet_card_button_android)
            writer.name("more_menu_android")
            StringAdapter.toJson(writer, customScalarAdapters, value.more_menu_android)
        }
    }

    /**
     * Reads a community video with only an href.
     */
    object Video : Adapter<GetListingDetailQuery.Video> {
        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf<String>("href")
        /**
         * An absent href gives Video(href = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Video {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Video(
                href = href
            )
        }

        /**
         * Writes href.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Video
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Href-only video used by Matterport.
     */
    object Video1 : Adapter<GetListingDetailQuery.Video1> {
        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf<String>("href")
        /**
         * One optional string passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Video1 {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Video1(
                href = href
            )
        }

        /**
         * Writes href.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Video1
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Reads one of Home's virtual tours, with only an href.
     */
    object Virtual_tour : Adapter<GetListingDetailQuery.Virtual_tour> {
        /**
         * Single name at index 0.
         */
        val RESPONSE_NAMES = listOf<String>("href")
        /**
         * An absent href gives Virtual_tour(href = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Virtual_tour {
            var href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Virtual_tour(
                href = href
            )
        }

        /**
         * Writes href.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Virtual_tour
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Reads one virtual tour under Home_tours: href, label, category and type.
     */
    object Virtual_tour1 : Adapter<GetListingDetailQuery.Virtual_tour1> {
        /**
         * Four names, 0 to 3.
         */
        val RESPONSE_NAMES = listOf<String>("href", "label", "category", "type")
        /**
         * Four optional strings passed by name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetListingDetailQuery.Virtual_tour1 {
            var href: String? = null
            var label: String? = null
            var category: String? = null
            var type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetListingDetailQuery.Virtual_tour1(
                href = href,
                label = label,
                category = category,
                type = type
            )
        }

        /**
         * Writes the four keys in read order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Virtual_tour1
        ) {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }
}
