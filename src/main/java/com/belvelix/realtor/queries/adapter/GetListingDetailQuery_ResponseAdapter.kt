package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery

// JSON adapters for the GetListingDetailQuery response types.
public object GetListingDetailQuery_ResponseAdapter {
    /**
     * Reads and writes GetListingDetailQuery.Address. Each position in RESPONSE_NAMES pairs with
     * the branch of the same number in fromJson ("line" is 0, "country" is 5). Reordering or
     * inserting a name therefore means renumbering the branches too.
     */
    public object Address : Adapter<GetListingDetailQuery.Address> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "line",
            "city",
            "postal_code",
            "state_code",
            "state",
            "country",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address {
            // Every field starts as null and stays null when its key is never matched, so a
            // response missing "city" still yields an Address whose city is null.
            var _line: String? = null
            var _city: String? = null
            var _postal_code: String? = null
            var _state_code: String? = null
            var _state: String? = null
            var _country: String? = null
            // Any result other than 0 to 5 ends the loop, and the object is built from whatever
            // was read so far. If the same index comes back twice, the later read overwrites the
            // earlier value.
            loop@ while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    0 -> _line = Adapters.i.fromJson(reader, customScalarAdapters)
                    1 -> _city = Adapters.i.fromJson(reader, customScalarAdapters)
                    2 -> _postal_code = Adapters.i.fromJson(reader, customScalarAdapters)
                    3 -> _state_code = Adapters.i.fromJson(reader, customScalarAdapters)
                    4 -> _state = Adapters.i.fromJson(reader, customScalarAdapters)
                    5 -> _country = Adapters.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Arguments are positional and follow RESPONSE_NAMES order. All six are String?, so
            // swapping two would still compile and silently mix up the values.
            return GetListingDetailQuery.Address(_line, _city, _postal_code, _state_code, _state,
                _country)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address,
        ) {
            // Keys are written in RESPONSE_NAMES order, each followed directly by its value. A
            // null field is still passed to the value adapter rather than being skipped.
            writer.v0("line")
            Adapters.i.toJson(writer, customScalarAdapters, value.line)
            writer.v0("city")
            Adapters.i.toJson(writer, customScalarAdapters, value.city)
            writer.v0("postal_code")
            Adapters.i.toJson(writer, customScalarAdapters, value.postal_code)
            writer.v0("state_code")
            Adapters.i.toJson(writer, customScalarAdapters, value.state_code)
            writer.v0("state")
            Adapters.i.toJson(writer, customScalarAdapters, value.state)
            writer.v0("country")
            Adapters.i.toJson(writer, customScalarAdapters, value.country)
        }
    }

    /**
     * Address1 has the same six keys and order as Address but builds a separate type. A change to
     * one adapter is not picked up by the other.
     */
    public object Address1 : Adapter<GetListingDetailQuery.Address1> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "line",
            "city",
            "postal_code",
            "state_code",
            "state",
            "country",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address1 {
            var _line: String? = null
            var _city: String? = null
            var _postal_code: String? = null
            var _state_code: String? = null
            var _state: String? = null
            var _country: String? = null
            loop@ while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    0 -> _line = Adapters.i.fromJson(reader, customScalarAdapters)
                    1 -> _city = Adapters.i.fromJson(reader, customScalarAdapters)
                    2 -> _postal_code = Adapters.i.fromJson(reader, customScalarAdapters)
                    3 -> _state_code = Adapters.i.fromJson(reader, customScalarAdapters)
                    4 -> _state = Adapters.i.fromJson(reader, customScalarAdapters)
                    5 -> _country = Adapters.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Address1(_line, _city, _postal_code, _state_code, _state,
                _country)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address1,
        ) {
            writer.v0("line")
            Adapters.i.toJson(writer, customScalarAdapters, value.line)
            writer.v0("city")
            Adapters.i.toJson(writer, customScalarAdapters, value.city)
            writer.v0("postal_code")
            Adapters.i.toJson(writer, customScalarAdapters, value.postal_code)
            writer.v0("state_code")
            Adapters.i.toJson(writer, customScalarAdapters, value.state_code)
            writer.v0("state")
            Adapters.i.toJson(writer, customScalarAdapters, value.state)
            writer.v0("country")
            Adapters.i.toJson(writer, customScalarAdapters, value.country)
        }
    }

    /**
     * Unlike Address, this list puts state_code before postal_code, and its last key is
     * coordinate, a nested object rather than a String.
     */
    public object Address2 : Adapter<GetListingDetailQuery.Address2> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "line",
            "city",
            "state_code",
            "postal_code",
            "state",
            "coordinate",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address2 {
            var _line: String? = null
            var _city: String? = null
            var _state_code: String? = null
            var _postal_code: String? = null
            var _state: String? = null
            var _coordinate: GetListingDetailQuery.Coordinate? = null
            loop@ while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    0 -> _line = Adapters.i.fromJson(reader, customScalarAdapters)
                    1 -> _city = Adapters.i.fromJson(reader, customScalarAdapters)
                    2 -> _state_code = Adapters.i.fromJson(reader, customScalarAdapters)
                    3 -> _postal_code = Adapters.i.fromJson(reader, customScalarAdapters)
                    4 -> _state = Adapters.i.fromJson(reader, customScalarAdapters)
                    // coordinate is read through the same adapter chain that toJson uses for it,
                    // so both directions must change together if Coordinate's handling changes.
                    5 -> _coordinate = Adapters.b(Adapters.d(Coordinate)).fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }
            // state_code comes before postal_code here, matching this adapter's branch order.
            // Copying the argument order from Address would swap the two strings.
            return GetListingDetailQuery.Address2(_line, _city, _state_code, _postal_code, _state,
                _coordinate)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address2,
        ) {
            writer.v0("line")
            Adapters.i.toJson(writer, customScalarAdapters, value.line)
            writer.v0("city")
            Adapters.i.toJson(writer, customScalarAdapters, value.city)
            writer.v0("state_code")
            Adapters.i.toJson(writer, customScalarAdapters, value.state_code)
            writer.v0("postal_code")
            Adapters.i.toJson(writer, customScalarAdapters, value.postal_code)
            writer.v0("state")
            Adapters.i.toJson(writer, customScalarAdapters, value.state)
            writer.v0("coordinate")
            Adapters.b(Adapters.d(Coordinate)).toJson(writer, customScalarAdapters,
                value.coordinate)
        }
    }

    /**
     * Address3 carries only city and state_code, so only indices 0 and 1 store a value and
     * anything else ends the read.
     */
    public object Address3 : Adapter<GetListingDetailQuery.Address3> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "city",
            "state_code",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Address3 {
            var _city: String? = null
            var _state_code: String? = null
            loop@ while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    0 -> _city = Adapters.i.fromJson(reader, customScalarAdapters)
                    1 -> _state_code = Adapters.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Address3(_city, _state_code)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Address3,
        ) {
            writer.v0("city")
            Adapters.i.toJson(writer, customScalarAdapters, value.city)
            writer.v0("state_code")
            Adapters.i.toJson(writer, customScalarAdapters, value.state_code)
        }
    }

    /**
     * type is a plain String, while builder, office and broker are nested objects. Each nested
     * object uses an identical adapter chain in fromJson and toJson.
     */
    public object Advertiser : Adapter<GetListingDetailQuery.Advertiser> {
        public val RESPONSE_NAMES: List<String> = listOf(
            "builder",
            "type",
            "office",
            "broker",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Advertiser {
            var _builder: GetListingDetailQuery.Builder? = null
            var _type: String? = null
            var _office: GetListingDetailQuery.Office1? = null
            var _broker: GetListingDetailQuery.Broker? = null
            loop@ while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    // This chain must stay identical to the one used for "builder" in toJson, or a
                    // written Advertiser would not read back the same.
                    0 -> _builder = Adapters.b(Adapters.d(Builder)).fromJson(reader,
                        customScalarAdapters)
                    1 -> _type = Adapters.i.fromJson(reader, customScalarAdapters)
                    2 -> _office = Adapters.b(Adapters.d(Office1)).fromJson(reader,
                        customScalarAdapters)
                    3 -> _broker = Adapters.b(Adapters.d(Broker)).fromJson(reader,
                        customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetListingDetailQuery.Advertiser(_builder, _type, _office, _broker)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Advertiser,
        ) {
            writer.v0("builder")
            Adapters.b(Adapters.d(Builder)).toJson(writer, customScalarAdapters,
                value.builder)
            writer.v0("type")
            Adapters.i.toJson(writer, customScalarAdapters, value.type)
            writer.v0("office")
            Adapters.b(Adapters.d(Office1)).toJson(writer, customScalarAdapters,
                value.office)
            writer.v0("broker")
            Adapters.b(Adapters.d(Broker)).toJson(writer, customScalarAdapters, value.broker)
        }
    }

    /**
     * Advertiser1 has twelve keys, so the valid branch indices run from 0 to 11. The six scalar
     * fields come first, followed by the nested ones.
     */
    public object Advertiser1 : Adapter<GetListingDetailQuery.Advertiser1> {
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

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                ): GetListingDetailQuery.Advertiser1 {
            var _fulfillment_id: String? = null
            var _name: String? = null
            var _type: String? = null
            var _email: String? = null
            var _href: String? = null
            var _state_license: String? = null
            // phones is typed as a nullable list whose entries may also be null. A missing list
            // and a null element inside a present list are two separate cases for callers.
            var _phones: List<GetListingDetailQuery.Phone3?>? = null
            var _builder: GetListingDetailQuery.Builder2? = null
            var _office: GetListingDetailQuery.Office2? = null
            var _broker: GetListingDetailQuery.Broker1? = null
            var _photo: GetListingDetailQuery.Photo4? = null
            var _rental_management: GetListingDetailQuery.Rental_management? = null
            loop@ while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    0 -> _fulfillment_id = Adapters.i.fromJson(reader, customScalarAdapters)
                    1 -> _name = Adapters.i.fromJson(reader, customScalarAdapters)
                    2 -> _type = Adapters.i.fromJson(reader, customScalarAdapters)
                    3 -> _email = Adapters.i.fromJson(reader, customScalarAdapters)
                    4 -> _href = Adapters.i.fromJson(reader, customScalarAdapters)
                    5 -> _state_license = Adapters.i.fromJson(reader, customScalarAdapters)
                    // The element adapter here is Phone3, wrapped in the same chain toJson uses
                    // for "phones". Changing the nesting on one side only would break
                    // round-tripping.
                    6 -> _phones = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Phone3))))
                        .fromJson(reader, customScalarAdapters)
                    7 -> _builder = Adapters.b(Adapters.d(Builder2)).fromJson(reader,
                        customScalarAdapters)
                    8 -> _office = Adapters.b(Adapters.d(Office2)).fromJson(reader,
                        customScalarAdapters)
                    9 -> _broker = Adapters.b(Adapters.d(Broker1)).fromJson(reader,
                        customScalarAdapters)
                    10 -> _photo = Adapters.b(Adapters.d(Photo4)).fromJson(reader,
                        customScalarAdapters)
                    11 -> _rental_management = Adapters.b(Adapters.d(Rental_management))
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // All twelve arguments are positional, in RESPONSE_NAMES order. The nested fields each
            // have a distinct type, but the first six are all String? and rely on order alone.
            return GetListingDetailQuery.Advertiser1(_fulfillment_id, _name, _type, _email, _href,
                _state_license, _phones, _builder, _office, _broker, _photo, _rental_management)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetListingDetailQuery.Advertiser1,
        ) {
            // Output keys follow RESPONSE_NAMES order, so the written object lists its fields in
            // the same sequence that fromJson numbers them.
            writer.v0("fulfillment_id")
            Adapters.i.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.v0("name")
            Adapters.i.toJson(writer, customScalarAdapters, value.name)
            writer.v0("type")
            Adapters.i.toJson(writer, customScalarAdapters, value.type)
            writer.v0("email")
            Adapters.i.toJson(writer, customScalarAdapters, value.email)
            writer.v0("href")
            Adapters.i.toJson(writer, customScalarAdapters, value.href)
            writer.v0("state_license")
            Adapters.i.toJson(writer, customScalarAdapters, value.state_license)
            writer.v0("phones")
            Adapters.b(Adapters.a(Adapters.b(Adapters.d(Phone3)))).toJson(writer,
                customScalarAdapters, value.phones)
            writer.v0("builder")
            Adapters.b(Adapters.d(Builder2)).toJson(writer, customScalarAdapters,
                value.builder)
            writer.v0("office")
            Adapters.b(Adapters.d(Office2)).toJson(writer, customScalarAdapters,
                value.office)
            writer.v0("broker")
            Adapters.b(Adapters.d(Broker1)).toJson(writer, customScalarAdapters,
                value.broker)
            writer.v0("photo")
            Adapters.b(Adapters.d(Photo4)).toJson(writer, customScalarAdapters, value.photo)
            writer.v0("rental_management")
            Adapters.b(Adapters.d(Rental_management)).toJson(writer, customScalarAdapters,
                value.rental_management)
        }
    }
}
