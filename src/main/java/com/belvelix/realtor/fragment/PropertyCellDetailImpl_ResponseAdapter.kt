/*
 * Converts the JSON object of a property listing into the PropertyCellDetail model and back, with
 * one Adapter object per nested model type. Reading starts at the PropertyCellDetail adapter. Each
 * fromJson loops over keys with selectName and passes each value to a scalar adapter or to a
 * nested adapter wrapped by obj(), nullable() and list(). It then builds its model from the
 * collected locals. Writing mirrors this path, and each toJson emits every key in a fixed order.
 * The nested adapters handle only an object's contents, so obj() or the caller must open and close
 * the surrounding braces; no adapter keeps state between calls.
 */
package com.belvelix.realtor.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.BrandingType_ResponseAdapter
import java.util.Date

// Nested adapters share names with the model classes, so model types are written fully qualified.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object PropertyCellDetailImpl_ResponseAdapter {
    /**
     * Top-level adapter for the whole object. Its fromJson expects the reader to be inside the
     * object already, and its toJson writes only name/value pairs, so the caller must begin and
     * end the JSON object. Every other adapter in this object is reached from here, directly or
     * through another nested adapter.
     */
    public object PropertyCellDetail : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail> {
        /**
         * Each name's position is its branch number in fromJson: "property_id" is 0, "list_date"
         * is 9 and "available_date_change_timestamp" is 35. There are 36 names, matching the 36
         * locals and the 36 constructor arguments. Inserting, removing or reordering a name
         * without renumbering the when branches would store values in the wrong locals.
         */
        public val RESPONSE_NAMES: List<String> = listOf("property_id", "listing_id", "status",
            "rmn_listing_attribution", "primary_photo", "photo_count", "photos", "location", "list_price",
            "list_date", "list_price_min", "list_price_max", "price_reduced_date", "price_reduced_amount",
            "last_sold_date", "last_sold_price", "href", "products", "description", "open_houses",
            "branding", "flags", "lead_attributes", "virtual_tours", "matterport", "advertisers",
            "source", "pet_policy", "property_history", "search_promotions", "has_specials", "estimate",
            "current_estimates", "details", "community", "available_date_change_timestamp")

        /**
         * Reads key/value pairs until selectName reports no more known keys, keeping each value in
         * its own local. It then passes all the locals positionally to the model constructor. A
         * key missing from the JSON leaves its local null. A key that appears twice keeps the last
         * value read, because each branch simply overwrites its local.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail {
            // Every local starts as null, so absent keys become null fields; this is the only one
            // that must be set before the constructor call.
            var _property_id: String? = null
            var _listing_id: String? = null
            var _status: String? = null
            var _rmn_listing_attribution: Boolean? = null
            var _primary_photo: com.belvelix.realtor.fragment.PropertyCellDetail.Primary_photo? = null
            var _photo_count: Int? = null
            var _photos: List<com.belvelix.realtor.fragment.PropertyCellDetail.Photo>? = null
            var _location: com.belvelix.realtor.fragment.PropertyCellDetail.Location? = null
            var _list_price: Double? = null
            var _list_date: Date? = null
            var _list_price_min: Double? = null
            var _list_price_max: Double? = null
            var _price_reduced_date: Date? = null
            var _price_reduced_amount: Double? = null
            var _last_sold_date: Date? = null
            var _last_sold_price: Double? = null
            var _href: String? = null
            var _products: com.belvelix.realtor.fragment.PropertyCellDetail.Products? = null
            var _description: com.belvelix.realtor.fragment.PropertyCellDetail.Description? = null
            var _open_houses: List<com.belvelix.realtor.fragment.PropertyCellDetail.Open_house>? = null
            var _branding: List<com.belvelix.realtor.fragment.PropertyCellDetail.Branding>? = null
            var _flags: com.belvelix.realtor.fragment.PropertyCellDetail.Flags? = null
            var _lead_attributes: com.belvelix.realtor.fragment.PropertyCellDetail.Lead_attributes? = null
            var _virtual_tours: List<com.belvelix.realtor.fragment.PropertyCellDetail.Virtual_tour>? = null
            var _matterport: Boolean? = null
            var _advertisers: List<com.belvelix.realtor.fragment.PropertyCellDetail.Advertiser>? = null
            var _source: com.belvelix.realtor.fragment.PropertyCellDetail.Source? = null
            var _pet_policy: com.belvelix.realtor.fragment.PropertyCellDetail.Pet_policy? = null
            var _property_history: List<com.belvelix.realtor.fragment.PropertyCellDetail.Property_history>? = null
            var _search_promotions: List<com.belvelix.realtor.fragment.PropertyCellDetail.Search_promotion>? = null
            var _has_specials: Boolean? = null
            var _estimate: com.belvelix.realtor.fragment.PropertyCellDetail.Estimate? = null
            var _current_estimates: List<com.belvelix.realtor.fragment.PropertyCellDetail.Current_estimate>? = null
            var _details: List<com.belvelix.realtor.fragment.PropertyCellDetail.Detail>? = null
            var _community: com.belvelix.realtor.fragment.PropertyCellDetail.Community? = null
            var _available_date_change_timestamp: Date? = null
            // The loop has no exit condition of its own: it ends only through the else branch or
            // through an exception thrown by one of the value adapters.
            while (true) {
                // selectName returns the index of the next key within RESPONSE_NAMES, and -1 once
                // the object has no keys left. With Apollo Kotlin's readers, keys not in the list
                // are skipped together with their values, so they never reach a branch. For
                // example, {"property_id":"p1","photo_count":12} yields 0, then 5, then -1, which
                // breaks out.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter has no null case, so a JSON null here fails during reading; it
                    // does not leave the local null.
                    0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _rmn_listing_attribution = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj() opens and closes the nested JSON object around Primary_photo.fromJson.
                    // nullable() checks for a JSON null first and returns null without calling the
                    // inner adapter.
                    4 -> _primary_photo = Primary_photo.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _photo_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The array itself may be null, but list() wraps obj() directly, so each
                    // element must be an object; a null element would reach the object adapter and
                    // fail. For example, [{"href":"a"},{"href":"b"}] gives a two-element list,
                    // null gives null, and [] gives an empty list.
                    6 -> _photos = Photo.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> _list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // DateTime is a custom scalar, so its adapter comes from customScalarAdapters,
                    // and the client must register one for DateTime.type that produces
                    // java.util.Date. How the date text is parsed depends entirely on that
                    // registered adapter.
                    9 -> _list_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    10 -> _list_price_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _list_price_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // This uses the same registered DateTime adapter as list_date; the lookup runs
                    // again for each date field on every read.
                    12 -> _price_reduced_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    13 -> _price_reduced_amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    14 -> _last_sold_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    15 -> _last_sold_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    16 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    17 -> _products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
                    18 -> _description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
                    19 -> _open_houses = Open_house.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // Each branding element is read by the Branding adapter, which hands its
                    // "type" value to BrandingType_ResponseAdapter.
                    20 -> _branding = Branding.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    21 -> _flags = Flags.obj().nullable().fromJson(reader, customScalarAdapters)
                    22 -> _lead_attributes = Lead_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
                    23 -> _virtual_tours = Virtual_tour.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    24 -> _matterport = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Each advertiser element can hold nested office and builder objects, which
                    // are read one level further down by Office and Builder.
                    25 -> _advertisers = Advertiser.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    26 -> _source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
                    27 -> _pet_policy = Pet_policy.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Each history element holds a listing whose photos are read as Photo1, a
                    // model type separate from the Photo used at index 6, although both read only
                    // "href".
                    28 -> _property_history = Property_history.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    29 -> _search_promotions = Search_promotion.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    30 -> _has_specials = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    31 -> _estimate = Estimate.obj().nullable().fromJson(reader, customScalarAdapters)
                    32 -> _current_estimates = Current_estimate.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    33 -> _details = Detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // Community repeats the top-level rule: its own property_id is required, so a
                    // community object without one makes the whole read fail.
                    34 -> _community = Community.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The last index, 35, matches the last name in RESPONSE_NAMES; any name
                    // appended to the list needs a new branch numbered 36.
                    35 -> _available_date_change_timestamp = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws a NullPointerException when "property_id" never appeared, so a
            // response without it cannot produce a model. The arguments are positional and must
            // stay in the constructor's parameter order; two adjacent fields of the same type,
            // such as list_price_min and list_price_max, would still compile if swapped.
            return com.belvelix.realtor.fragment.PropertyCellDetail(
                _property_id!!,
                _listing_id,
                _status,
                _rmn_listing_attribution,
                _primary_photo,
                _photo_count,
                _photos,
                _location,
                _list_price,
                _list_date,
                _list_price_min,
                _list_price_max,
                _price_reduced_date,
                _price_reduced_amount,
                _last_sold_date,
                _last_sold_price,
                _href,
                _products,
                _description,
                _open_houses,
                _branding,
                _flags,
                _lead_attributes,
                _virtual_tours,
                _matterport,
                _advertisers,
                _source,
                _pet_policy,
                _property_history,
                _search_promotions,
                _has_specials,
                _estimate,
                _current_estimates,
                _details,
                _community,
                _available_date_change_timestamp
            )
        }

        /**
         * Writes all 36 keys in RESPONSE_NAMES order, each followed by its value or by an explicit
         * JSON null, so absent fields are still written by name. It writes neither the opening nor
         * the closing brace of the object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail)
                {
            // Each writer.name call must come directly before its value call, because the writer
            // pairs the pending name with the next value written; these lines stay together in
            // pairs.
            writer.name("property_id")
            // value.property_id is a non-null String in the model, since the constructor receives
            // it only after !!, so the non-null adapter is enough here.
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("status")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("rmn_listing_attribution")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.rmn_listing_attribution)
            writer.name("primary_photo")
            // nullable() writes JSON null when primary_photo is null. Otherwise obj() opens an
            // object, Primary_photo.toJson fills in its fields, and obj() closes it.
            Primary_photo.obj().nullable().toJson(writer,
                    customScalarAdapters, value.primary_photo)
            writer.name("photo_count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.photo_count)
            writer.name("photos")
            // Writes null for a null list and otherwise an array with one object per element. The
            // element adapter here is the nullable form, unlike on the read path, so a null
            // element would be written as JSON null rather than rejected.
            Photo.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.photos)
            writer.name("location")
            Location.obj().nullable().toJson(writer,
                    customScalarAdapters, value.location)
            writer.name("list_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
            writer.name("list_date")
            // Writing uses the same registered DateTime adapter as reading, so the text form of
            // each date follows whatever that adapter produces.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.list_date)
            writer.name("list_price_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_min)
            writer.name("list_price_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price_max)
            writer.name("price_reduced_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.price_reduced_date)
            writer.name("price_reduced_amount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_reduced_amount)
            writer.name("last_sold_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.last_sold_date)
            writer.name("last_sold_price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.last_sold_price)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("products")
            Products.obj().nullable().toJson(writer,
                    customScalarAdapters, value.products)
            writer.name("description")
            // Description writes its 14 fields inside its own braces, and each one is always
            // present by name even when null.
            Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)
            writer.name("open_houses")
            Open_house.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.open_houses)
            writer.name("branding")
            Branding.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.branding)
            writer.name("flags")
            // Flags writes all 14 boolean keys, and a null flag comes out as JSON null, not as
            // false.
            Flags.obj().nullable().toJson(writer, customScalarAdapters, value.flags)
            writer.name("lead_attributes")
            Lead_attributes.obj().nullable().toJson(writer, customScalarAdapters, value.lead_attributes)
            writer.name("virtual_tours")
            Virtual_tour.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.virtual_tours)
            writer.name("matterport")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.matterport)
            writer.name("advertisers")
            Advertiser.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.advertisers)
            writer.name("source")
            Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
            writer.name("pet_policy")
            Pet_policy.obj().nullable().toJson(writer, customScalarAdapters, value.pet_policy)
            writer.name("property_history")
            // Nesting goes three levels deep here: an array of history objects, each with a
            // listing object, and each listing with a photos array.
            Property_history.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.property_history)
            writer.name("search_promotions")
            Search_promotion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.search_promotions)
            writer.name("has_specials")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.has_specials)
            writer.name("estimate")
            Estimate.obj().nullable().toJson(writer, customScalarAdapters, value.estimate)
            writer.name("current_estimates")
            Current_estimate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.current_estimates)
            writer.name("details")
            Detail.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.details)
            writer.name("community")
            Community.obj().nullable().toJson(writer, customScalarAdapters, value.community)
            writer.name("available_date_change_timestamp")
            // Dates go out through the registered DateTime adapter, and a null timestamp becomes
            // JSON null.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
                    value.available_date_change_timestamp)
        }
    }

    /**
     * Adapter for one element of the advertisers array. All five fields are optional, so an empty
     * object {} produces an Advertiser with every field null.
     */
    public object Advertiser : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Advertiser> {
        public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name", "type", "office", "builder")

        /**
         * Runs with the reader already inside the element's object, because the obj() wrapper in
         * the parent list has called beginObject.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Advertiser {
            var _fulfillment_id: String? = null
            var _name: String? = null
            var _type: String? = null
            var _office: com.belvelix.realtor.fragment.PropertyCellDetail.Office? = null
            var _builder: com.belvelix.realtor.fragment.PropertyCellDetail.Builder? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // "office" must be a JSON object or null. Office reads only "name" inside it
                    // and skips any other keys the object carries.
                    3 -> _office = Office.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _builder = Builder.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Advertiser(
                _fulfillment_id,
                _name,
                _type,
                _office,
                _builder
            )
        }

        /**
         * Writes the five names in list order; the surrounding braces come from the obj() wrapper
         * used by the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Advertiser) {
            writer.name("fulfillment_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("office")
            Office.obj().nullable().toJson(writer,
                    customScalarAdapters, value.office)
            writer.name("builder")
            Builder.obj().nullable().toJson(writer,
                    customScalarAdapters, value.builder)
        }
    }

    /**
     * Adapter for one element of Source's agents array, with a single optional string.
     */
    public object Agent : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Agent> {
        public val RESPONSE_NAMES: List<String> = listOf("agent_name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Agent {
            var _agent_name: String? = null
            // An object whose keys are all unknown makes selectName return -1 at once, which
            // leaves agent_name null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _agent_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Agent(
                _agent_name
            )
        }

        /**
         * Only "agent_name" is written, even when it is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Agent) {
            writer.name("agent_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.agent_name)
        }
    }

    /**
     * Adapter for one element of the branding array. Only "type" goes through a non-scalar
     * adapter, the one for the BrandingType type.
     */
    public object Branding : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Branding> {
        public val RESPONSE_NAMES: List<String> = listOf("type", "photo", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Branding {
            var _type: BrandingType? = null
            var _photo: String? = null
            var _name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() returns null for a JSON null before BrandingType_ResponseAdapter
                    // is called, so that adapter sees only non-null values.
                    0 -> _type = BrandingType_ResponseAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> _photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Branding(
                _type,
                _photo,
                _name
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Branding) {
            writer.name("type")
            // The writer counterpart: a null type is written as JSON null, and any other value
            // goes through BrandingType_ResponseAdapter.
            BrandingType_ResponseAdapter.nullable().toJson(writer,
                    customScalarAdapters, value.type)
            writer.name("photo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Adapter for Advertiser's builder object. Its code matches Office, but it produces a distinct
     * model type.
     */
    public object Builder : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Builder> {
        public val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Builder {
            var _name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Builder(
                _name
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Builder) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Adapter for the top-level community object. Unlike every other nested adapter here, it has a
     * required field.
     */
    public object Community : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Community> {
        public val RESPONSE_NAMES: List<String> = listOf("property_id", "promotions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Community {
            var _property_id: String? = null
            var _promotions: List<com.belvelix.realtor.fragment.PropertyCellDetail.Promotion>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null or a missing value for property_id fails here or at the !!
                    // below.
                    0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Promotion elements must be objects; the array itself may be null.
                    1 -> _promotions = Promotion.obj().list().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws when "property_id" was absent, even if promotions were read
            // successfully.
            return com.belvelix.realtor.fragment.PropertyCellDetail.Community(
                _property_id!!,
                _promotions
            )
        }

        /**
         * Writes property_id with the non-null adapter and then promotions as null or an array of
         * objects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Community)
                {
            writer.name("property_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
            writer.name("promotions")
            Promotion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.promotions)
        }
    }

    /**
     * Adapter for Address's coordinate object, which holds two nullable doubles.
     */
    public object Coordinate : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Coordinate> {
        public val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Coordinate {
            var _lat: Double? = null
            var _lon: Double? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The Double adapter also accepts whole JSON numbers, so "lat":40 becomes
                    // 40.0. For example, {"lat":40.5,"lon":-73.9} selects 0 and then 1 before the
                    // loop ends.
                    0 -> _lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Coordinate(
                _lat,
                _lon
            )
        }

        /**
         * Writes lat before lon, each as a number or as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Coordinate)
                {
            writer.name("lat")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
            writer.name("lon")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
        }
    }

    /**
     * Adapter for Location's county object. Both fields are kept as strings.
     */
    public object County : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.County> {
        public val RESPONSE_NAMES: List<String> = listOf("name", "fips_code")

        /**
         * A county object that arrives with only "fips_code" gives a County whose name is null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.County {
            var _name: String? = null
            var _fips_code: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _fips_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.County(
                _name,
                _fips_code
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.County)
                {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("fips_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fips_code)
        }
    }

    /**
     * Adapter for one element of the current_estimates array. Each element pairs an Int estimate
     * with a flag.
     */
    public object Current_estimate : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Current_estimate> {
        public val RESPONSE_NAMES: List<String> = listOf("estimate", "isbest_homevalue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Current_estimate
                {
            var _estimate: Int? = null
            var _isbest_homevalue: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The estimate is read with the Int adapter, unlike the top-level prices,
                    // which are read as Double.
                    0 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isbest_homevalue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Current_estimate(
                _estimate,
                _isbest_homevalue
            )
        }

        /**
         * Writes both keys in list order, with null values written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Current_estimate)
                {
            writer.name("estimate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
            writer.name("isbest_homevalue")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isbest_homevalue)
        }
    }

    /**
     * Adapter for the description object. Its 14 fields mix Double (baths, sqft, lot_sqft) with
     * Int (beds, the *_calc counts) and String (type, baths_consolidated).
     */
    public object Description : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Description> {
        /**
         * "beds" comes after "beds_min" and "beds_max" here, so its branch is 8, not 6; the branch
         * numbers follow this list, not the grouping of names.
         */
        public val RESPONSE_NAMES: List<String> = listOf("baths", "baths_min", "baths_max", "baths_full_calc",
            "baths_partial_calc", "baths_consolidated", "beds_min", "beds_max", "beds", "sqft", "lot_sqft", "type",
            "sqft_min", "sqft_max")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Description
                {
            var _baths: Double? = null
            var _baths_min: Double? = null
            var _baths_max: Double? = null
            var _baths_full_calc: Int? = null
            var _baths_partial_calc: Int? = null
            var _baths_consolidated: String? = null
            var _beds_min: Int? = null
            var _beds_max: Int? = null
            var _beds: Int? = null
            var _sqft: Double? = null
            var _lot_sqft: Double? = null
            var _type: String? = null
            var _sqft_min: Double? = null
            var _sqft_max: Double? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A fractional count such as "baths":2.5 fits here because baths is Double,
                    // whereas the beds fields use the Int adapter.
                    0 -> _baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _baths_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _baths_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _baths_full_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _baths_partial_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _baths_consolidated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _beds_min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _beds_max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _lot_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> _sqft_min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _sqft_max = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Description(
                _baths,
                _baths_min,
                _baths_max,
                _baths_full_calc,
                _baths_partial_calc,
                _baths_consolidated,
                _beds_min,
                _beds_max,
                _beds,
                _sqft,
                _lot_sqft,
                _type,
                _sqft_min,
                _sqft_max
            )
        }

        /**
         * Writes the 14 names in the same order as RESPONSE_NAMES, including nulls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Description)
                {
            writer.name("baths")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
            writer.name("baths_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_min)
            writer.name("baths_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths_max)
            writer.name("baths_full_calc")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full_calc)
            writer.name("baths_partial_calc")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_partial_calc)
            writer.name("baths_consolidated")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.baths_consolidated)
            writer.name("beds_min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_min)
            writer.name("beds_max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds_max)
            writer.name("beds")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
            writer.name("sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
            writer.name("lot_sqft")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("sqft_min")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_min)
            writer.name("sqft_max")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft_max)
        }
    }

    /**
     * Adapter for one element of the details array: a nullable list of text lines plus a category
     * string.
     */
    public object Detail : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Detail> {
        public val RESPONSE_NAMES: List<String> = listOf("text", "category")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Detail {
            var _text: List<String>? = null
            var _category: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Reading uses StringAdapter for the elements, so ["a","b"] becomes a two-item
                    // list, while a null inside the array fails.
                    0 -> _text = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Detail(
                _text,
                _category
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Detail)
                {
            writer.name("text")
            // Writing uses the nullable string adapter for the elements, so a null element would
            // be written as JSON null.
            NullableStringAdapter.list().nullable().toJson(writer,
                    customScalarAdapters, value.text)
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
        }
    }

    /**
     * Adapter for Source's disclaimer object, which holds one optional string.
     */
    public object Disclaimer : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Disclaimer> {
        public val RESPONSE_NAMES: List<String> = listOf("text")

        /**
         * The reader is already inside the disclaimer's object, which the obj() wrapper in Source
         * opened.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Disclaimer
                {
            var _text: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Disclaimer(
                _text
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Disclaimer)
                {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Adapter for the top-level estimate object, which holds one Int; it is separate from
     * Current_estimate, which adds a flag.
     */
    public object Estimate : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Estimate> {
        public val RESPONSE_NAMES: List<String> = listOf("estimate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Estimate
                {
            var _estimate: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _estimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Estimate(
                _estimate
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Estimate)
                {
            writer.name("estimate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimate)
        }
    }

    /**
     * Adapter for the flags object. Each of the 14 flags is a nullable Boolean, so a missing key
     * or a JSON null stays null, which is distinct from false.
     */
    public object Flags : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Flags> {
        public val RESPONSE_NAMES: List<String> = listOf("is_contingent", "is_new_construction", "is_subdivision",
            "is_pending", "is_foreclosure", "is_deal_available", "is_plan", "is_price_reduced", "is_new_listing",
            "is_coming_soon", "has_new_availability", "is_auction", "is_non_deeded", "is_fractionally_owned")

        /**
         * A key maps to its list position, so "is_price_reduced" selects branch 7 and
         * "is_fractionally_owned" selects branch 13.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Flags {
            var _is_contingent: Boolean? = null
            var _is_new_construction: Boolean? = null
            var _is_subdivision: Boolean? = null
            var _is_pending: Boolean? = null
            var _is_foreclosure: Boolean? = null
            var _is_deal_available: Boolean? = null
            var _is_plan: Boolean? = null
            var _is_price_reduced: Boolean? = null
            var _is_new_listing: Boolean? = null
            var _is_coming_soon: Boolean? = null
            var _has_new_availability: Boolean? = null
            var _is_auction: Boolean? = null
            var _is_non_deeded: Boolean? = null
            var _is_fractionally_owned: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _is_contingent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _is_new_construction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _is_subdivision = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _is_pending = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _is_foreclosure = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _is_deal_available = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _is_plan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _is_price_reduced = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _is_new_listing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _is_coming_soon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _has_new_availability = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> _is_auction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> _is_non_deeded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> _is_fractionally_owned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Flags(
                _is_contingent,
                _is_new_construction,
                _is_subdivision,
                _is_pending,
                _is_foreclosure,
                _is_deal_available,
                _is_plan,
                _is_price_reduced,
                _is_new_listing,
                _is_coming_soon,
                _has_new_availability,
                _is_auction,
                _is_non_deeded,
                _is_fractionally_owned
            )
        }

        /**
         * A null flag is written as JSON null, never as false, so a value read and then written
         * keeps its null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Flags)
                {
            writer.name("is_contingent")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_contingent)
            writer.name("is_new_construction")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_construction)
            writer.name("is_subdivision")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subdivision)
            writer.name("is_pending")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_pending)
            writer.name("is_foreclosure")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_foreclosure)
            writer.name("is_deal_available")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_deal_available)
            writer.name("is_plan")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_plan)
            writer.name("is_price_reduced")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_price_reduced)
            writer.name("is_new_listing")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_listing)
            writer.name("is_coming_soon")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_coming_soon)
            writer.name("has_new_availability")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.has_new_availability)
            writer.name("is_auction")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_auction)
            writer.name("is_non_deeded")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_non_deeded)
            writer.name("is_fractionally_owned")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_fractionally_owned)
        }
    }

    /**
     * Adapter for the lead_attributes object: a string, a nested object and three booleans.
     */
    public object Lead_attributes : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Lead_attributes> {
        public val RESPONSE_NAMES: List<String> = listOf("market_type", "opcity_lead_attributes",
            "show_contact_an_agent", "is_tcpa_message_enabled", "is_premium_ldp")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Lead_attributes
                {
            var _market_type: String? = null
            var _opcity_lead_attributes: com.belvelix.realtor.fragment.PropertyCellDetail.Opcity_lead_attributes? = null
            var _show_contact_an_agent: Boolean? = null
            var _is_tcpa_message_enabled: Boolean? = null
            var _is_premium_ldp: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _market_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The nested object is read by Opcity_lead_attributes; a JSON null leaves the
                    // field null without calling it.
                    1 -> _opcity_lead_attributes = Opcity_lead_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _show_contact_an_agent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _is_tcpa_message_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _is_premium_ldp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Lead_attributes(
                _market_type,
                _opcity_lead_attributes,
                _show_contact_an_agent,
                _is_tcpa_message_enabled,
                _is_premium_ldp
            )
        }

        /**
         * Writes the nested object through obj(), which adds its braces, or writes JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Lead_attributes)
                {
            writer.name("market_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.market_type)
            writer.name("opcity_lead_attributes")
            Opcity_lead_attributes.obj().nullable().toJson(writer,
                    customScalarAdapters, value.opcity_lead_attributes)
            writer.name("show_contact_an_agent")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_contact_an_agent)
            writer.name("is_tcpa_message_enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_tcpa_message_enabled)
            writer.name("is_premium_ldp")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_premium_ldp)
        }
    }

    /**
     * Adapter for the listing object inside each Property_history element. Its photos use Photo1.
     */
    public object Listing : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Listing> {
        public val RESPONSE_NAMES: List<String> = listOf("photos")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Listing {
            var _photos: List<com.belvelix.realtor.fragment.PropertyCellDetail.Photo1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same list rule as the top-level photos: the array may be null, but each
                    // element must be an object.
                    0 -> _photos = Photo1.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Listing(
                _photos
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Listing) {
            writer.name("photos")
            Photo1.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.photos)
        }
    }

    /**
     * Adapter for the location object. It delegates county, neighborhoods and address to County,
     * Neighborhood and Address, and Address in turn delegates coordinate to Coordinate.
     */
    public object Location : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Location> {
        public val RESPONSE_NAMES: List<String> = listOf("county", "neighborhoods", "address", "street_view_url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Location {
            var _county: com.belvelix.realtor.fragment.PropertyCellDetail.County? = null
            var _neighborhoods: List<com.belvelix.realtor.fragment.PropertyCellDetail.Neighborhood>? = null
            var _address: com.belvelix.realtor.fragment.PropertyCellDetail.Address? = null
            var _street_view_url: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _county = County.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Neighborhood elements must be objects; null or [] are accepted for the array
                    // itself.
                    1 -> _neighborhoods = Neighborhood.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _street_view_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Location(
                _county,
                _neighborhoods,
                _address,
                _street_view_url
            )
        }

        /**
         * Writes the four keys in list order, with nested objects passed through obj() and
         * nullable().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Location)
                {
            writer.name("county")
            County.obj().nullable().toJson(writer,
                    customScalarAdapters, value.county)
            writer.name("neighborhoods")
            Neighborhood.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.neighborhoods)
            writer.name("address")
            Address.obj().nullable().toJson(writer,
                    customScalarAdapters, value.address)
            writer.name("street_view_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_view_url)
        }
    }

    /**
     * Adapter for one element of the neighborhoods array, with four optional strings.
     */
    public object Neighborhood : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Neighborhood> {
        public val RESPONSE_NAMES: List<String> = listOf("name", "city", "state_code", "level")

        /**
         * Values are kept exactly as read, and level is a String, not a number.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Neighborhood
                {
            var _name: String? = null
            var _city: String? = null
            var _state_code: String? = null
            var _level: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _level = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Neighborhood(
                _name,
                _city,
                _state_code,
                _level
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Neighborhood)
                {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("state_code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
            writer.name("level")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.level)
        }
    }

    /**
     * Adapter for Advertiser's office object. Its code matches Builder, but it produces a
     * different model type.
     */
    public object Office : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Office> {
        public val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Office {
            var _name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Office(
                _name
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Office)
                {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Adapter for the object nested in lead_attributes, with one optional Boolean.
     */
    public object Opcity_lead_attributes : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Opcity_lead_attributes> {
        public val RESPONSE_NAMES: List<String> = listOf("flip_the_market_enabled")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Opcity_lead_attributes
                {
            var _flip_the_market_enabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _flip_the_market_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Opcity_lead_attributes(
                _flip_the_market_enabled
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Opcity_lead_attributes)
                {
            writer.name("flip_the_market_enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flip_the_market_enabled)
        }
    }

    /**
     * Adapter for one open house entry. The start and end dates go through the registered DateTime
     * adapter, and time_zone and dst are kept as separate fields without being applied to those
     * dates.
     */
    public object Open_house : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Open_house> {
        public val RESPONSE_NAMES: List<String> = listOf("start_date", "end_date", "time_zone", "dst")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Open_house
                {
            var _start_date: Date? = null
            var _end_date: Date? = null
            var _time_zone: String? = null
            var _dst: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null date becomes null without calling the registered adapter; any
                    // other value is passed to it.
                    0 -> _start_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _end_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
                    2 -> _time_zone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _dst = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Open_house(
                _start_date,
                _end_date,
                _time_zone,
                _dst
            )
        }

        /**
         * Writes both dates through the same registered adapter, then the time zone and the dst
         * flag as they are.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Open_house)
                {
            writer.name("start_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.start_date)
            writer.name("end_date")
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.end_date)
            writer.name("time_zone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time_zone)
            writer.name("dst")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dst)
        }
    }

    /**
     * Adapter for the pet_policy object: four nullable booleans in a fixed order.
     */
    public object Pet_policy : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Pet_policy> {
        public val RESPONSE_NAMES: List<String> = listOf("cats", "dogs", "dogs_small", "dogs_large")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Pet_policy
                {
            var _cats: Boolean? = null
            var _dogs: Boolean? = null
            var _dogs_small: Boolean? = null
            var _dogs_large: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // "cats" is branch 0 and "dogs_large" is branch 3, following the list above.
                    0 -> _cats = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _dogs = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _dogs_small = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _dogs_large = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Pet_policy(
                _cats,
                _dogs,
                _dogs_small,
                _dogs_large
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Pet_policy)
                {
            writer.name("cats")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cats)
            writer.name("dogs")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dogs)
            writer.name("dogs_small")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dogs_small)
            writer.name("dogs_large")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dogs_large)
        }
    }

    /**
     * Adapter for one element of the top-level photos array; it reads only "href".
     */
    public object Photo : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Photo> {
        public val RESPONSE_NAMES: List<String> = listOf("href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Photo {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Photo(
                _href
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Photo)
                {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Same code as Photo but bound to the Photo1 model, which Listing uses inside property
     * history.
     */
    public object Photo1 : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Photo1> {
        public val RESPONSE_NAMES: List<String> = listOf("href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Photo1 {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Photo1(
                _href
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Photo1)
                {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Adapter for the single primary_photo object; it reads the same "href" key as Photo.
     */
    public object Primary_photo : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Primary_photo> {
        public val RESPONSE_NAMES: List<String> = listOf("href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Primary_photo
                {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Primary_photo(
                _href
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Primary_photo)
                {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Adapter for the products object, which wraps a second "products" key holding the array, as
     * in {"products":["a","b"]}.
     */
    public object Products : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Products> {
        public val RESPONSE_NAMES: List<String> = listOf("products")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Products
                {
            var _products: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Elements are read with StringAdapter, so a null element fails, while a null
                    // array gives null.
                    0 -> _products = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Products(
                _products
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Products)
                {
            writer.name("products")
            // Writes the array with the nullable string adapter, so any null element would be
            // written as JSON null.
            NullableStringAdapter.list().nullable().toJson(writer,
                    customScalarAdapters, value.products)
        }
    }

    /**
     * Adapter for one element of Community's promotions array, with four optional strings.
     */
    public object Promotion : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Promotion> {
        public val RESPONSE_NAMES: List<String> = listOf("headline", "description", "href", "promotion_type")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Promotion
                {
            var _headline: String? = null
            var _description: String? = null
            var _href: String? = null
            var _promotion_type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _promotion_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Promotion(
                _headline,
                _description,
                _href,
                _promotion_type
            )
        }

        /**
         * Writes headline, description, href and promotion_type in that order, including nulls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Promotion)
                {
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
     * Adapter for one element of the property_history array. Its only field is the nested listing
     * object.
     */
    public object Property_history : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Property_history> {
        public val RESPONSE_NAMES: List<String> = listOf("listing")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Property_history
                {
            var _listing: com.belvelix.realtor.fragment.PropertyCellDetail.Listing? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Listing.obj() opens the nested object before Listing.fromJson runs; a JSON
                    // null skips it.
                    0 -> _listing = Listing.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Property_history(
                _listing
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Property_history)
                {
            writer.name("listing")
            Listing.obj().nullable().toJson(writer,
                    customScalarAdapters, value.listing)
        }
    }

    /**
     * Adapter for one element of the search_promotions array, holding one optional string.
     */
    public object Search_promotion : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Search_promotion> {
        public val RESPONSE_NAMES: List<String> = listOf("asset_id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Search_promotion
                {
            var _asset_id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _asset_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Search_promotion(
                _asset_id
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Search_promotion)
                {
            writer.name("asset_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_id)
        }
    }

    /**
     * Adapter for the source object. community_id is read as Int while every other id is a String,
     * and the listing_id here belongs to the source, not to the top-level listing.
     */
    public object Source : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Source> {
        public val RESPONSE_NAMES: List<String> = listOf("type", "plan_id", "spec_id", "listing_id", "community_id",
            "id", "name", "disclaimer", "feed_type", "agents")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Source {
            var _type: String? = null
            var _plan_id: String? = null
            var _spec_id: String? = null
            var _listing_id: String? = null
            var _community_id: Int? = null
            var _id: String? = null
            var _name: String? = null
            var _disclaimer: com.belvelix.realtor.fragment.PropertyCellDetail.Disclaimer? = null
            var _feed_type: String? = null
            var _agents: List<com.belvelix.realtor.fragment.PropertyCellDetail.Agent>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _spec_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _community_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _disclaimer = Disclaimer.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> _feed_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Agent elements must be objects, as in "agents":[{"agent_name":"x"}]; the
                    // array itself may be null.
                    9 -> _agents = Agent.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Source(
                _type,
                _plan_id,
                _spec_id,
                _listing_id,
                _community_id,
                _id,
                _name,
                _disclaimer,
                _feed_type,
                _agents
            )
        }

        /**
         * Writes the ten keys in list order, with disclaimer and agents passed through obj() so
         * their braces are added.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Source)
                {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("plan_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)
            writer.name("spec_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.spec_id)
            writer.name("listing_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
            writer.name("community_id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.community_id)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("disclaimer")
            Disclaimer.obj().nullable().toJson(writer,
                    customScalarAdapters, value.disclaimer)
            writer.name("feed_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.feed_type)
            writer.name("agents")
            Agent.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.agents)
        }
    }

    /**
     * Adapter for one element of the virtual_tours array. It reads the same single "href" key as
     * the photo adapters.
     */
    public object Virtual_tour : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Virtual_tour> {
        public val RESPONSE_NAMES: List<String> = listOf("href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Virtual_tour
                {
            var _href: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Virtual_tour(
                _href
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Virtual_tour)
                {
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Adapter for Location's address object: ten strings and a nested coordinate object.
     */
    public object Address : Adapter<com.belvelix.realtor.fragment.PropertyCellDetail.Address> {
        public val RESPONSE_NAMES: List<String> = listOf("line", "unit", "street_number", "street_name",
            "street_suffix", "city", "postal_code", "state_code", "state", "country", "coordinate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.belvelix.realtor.fragment.PropertyCellDetail.Address {
            var _line: String? = null
            var _unit: String? = null
            var _street_number: String? = null
            var _street_name: String? = null
            var _street_suffix: String? = null
            var _city: String? = null
            var _postal_code: String? = null
            var _state_code: String? = null
            var _state: String? = null
            var _country: String? = null
            var _coordinate: com.belvelix.realtor.fragment.PropertyCellDetail.Coordinate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // "line" is branch 0 and "coordinate" is branch 10, the last position in
                    // RESPONSE_NAMES.
                    0 -> _line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _street_number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _street_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _street_suffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Coordinate.obj() opens the lat/lon object; a missing key or a JSON null
                    // leaves the coordinate null.
                    10 -> _coordinate = Coordinate.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.belvelix.realtor.fragment.PropertyCellDetail.Address(
                _line,
                _unit,
                _street_number,
                _street_name,
                _street_suffix,
                _city,
                _postal_code,
                _state_code,
                _state,
                _country,
                _coordinate
            )
        }

        /**
         * Writes the eleven keys in list order, ending with the coordinate object or JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.belvelix.realtor.fragment.PropertyCellDetail.Address) {
            writer.name("line")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
            writer.name("unit")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
            writer.name("street_number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_number)
            writer.name("street_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_name)
            writer.name("street_suffix")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street_suffix)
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
            writer.name("coordinate")
            Coordinate.obj().nullable().toJson(writer, customScalarAdapters, value.coordinate)
        }
    }
}
