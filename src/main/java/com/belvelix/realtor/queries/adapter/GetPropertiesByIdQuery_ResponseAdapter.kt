/*
 * Converts the JSON response of the properties-by-id query to and from the Kotlin types of
 * GetPropertiesByIdQuery. Data is the entry point: it reads up to four listing groups, and each
 * group adapter reads two counters and a list of results. Each Result adapter takes __typename,
 * then rewinds the reader and passes the same JSON object to the PropertyCellDetail fragment
 * adapter. Writing goes the same way in reverse, with keys in a fixed order. The rewind only works
 * because the group adapters wrap their result adapters with obj(true); the RESPONSE_NAMES lists
 * are the only shared state, and they are read-only.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetPropertiesByIdQuery

/**
 * The four group adapters (ForSale, ForRent, NotForSale, ReadyToBuild) have the same shape. Each
 * has its own result adapter (Result to Result3) so that it builds its own result class, but all
 * four result adapters read the same fragment.
 */
object GetPropertiesByIdQuery_ResponseAdapter {

    object Data : Adapter<GetPropertiesByIdQuery.Data> {
        /**
         * The position of each name in this list is the index that selectName returns, so the
         * order must match the branches in fromJson. For example, a "notForSale" key selects
         * branch 2.
         */
        val RESPONSE_NAMES = listOf("forSale", "forRent", "notForSale", "readyToBuild")

        /**
         * Keys can arrive in any order, and a key that is missing leaves its field null. For
         * example, {"forRent": {...}} yields Data(null, forRent, null, null). If a key repeats,
         * the later value overwrites the earlier one.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.Data {
            var _forSale: GetPropertiesByIdQuery.ForSale? = null
            var _forRent: GetPropertiesByIdQuery.ForRent? = null
            var _notForSale: GetPropertiesByIdQuery.NotForSale? = null
            var _readyToBuild: GetPropertiesByIdQuery.ReadyToBuild? = null
            // The loop runs until selectName returns something other than 0 to 3, which sends
            // control to the break.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around ForSale.fromJson, and
                    // nullable() lets a JSON null produce a null group instead of reading an
                    // object.
                    0 -> _forSale = GetPropertiesByIdQuery_ResponseAdapter.ForSale.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _forRent = GetPropertiesByIdQuery_ResponseAdapter.ForRent.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _notForSale = GetPropertiesByIdQuery_ResponseAdapter.NotForSale.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _readyToBuild = GetPropertiesByIdQuery_ResponseAdapter.ReadyToBuild.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetPropertiesByIdQuery.Data(_forSale, _forRent, _notForSale, _readyToBuild)
        }

        /**
         * This method writes only names and values, so the caller must already have opened the
         * enclosing JSON object. The keys always come out in the order forSale, forRent,
         * notForSale, readyToBuild, and null groups are written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.Data) {
            writer.name("forSale")
            GetPropertiesByIdQuery_ResponseAdapter.ForSale.obj().nullable().toJson(writer, customScalarAdapters, value.forSale)
            writer.name("forRent")
            GetPropertiesByIdQuery_ResponseAdapter.ForRent.obj().nullable().toJson(writer, customScalarAdapters, value.forRent)
            writer.name("notForSale")
            GetPropertiesByIdQuery_ResponseAdapter.NotForSale.obj().nullable().toJson(writer, customScalarAdapters, value.notForSale)
            writer.name("readyToBuild")
            GetPropertiesByIdQuery_ResponseAdapter.ReadyToBuild.obj().nullable().toJson(writer, customScalarAdapters, value.readyToBuild)
        }
    }

    object ForSale : Adapter<GetPropertiesByIdQuery.ForSale> {
        /**
         * count is index 0, total is index 1, and results is index 2. These indexes map directly
         * to the when branches below.
         */
        val RESPONSE_NAMES = listOf("count", "total", "results")

        /**
         * Both counters are optional: a JSON null or a missing key gives null. For example,
         * {"count": 3} yields ForSale(3, null, null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.ForSale {
            var _count: Int? = null
            var _total: Int? = null
            var _results: List<GetPropertiesByIdQuery.Result>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each element so that Result.fromJson can rewind within it.
                    // list() reads a JSON array into one Result per element, and nullable() allows
                    // the whole array to be null.
                    2 -> _results = GetPropertiesByIdQuery_ResponseAdapter.Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetPropertiesByIdQuery.ForSale(_count, _total, _results)
        }

        /**
         * The keys are written in the same order as RESPONSE_NAMES. A null counter is written as
         * JSON null, not left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.ForSale) {
            writer.name("count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
            writer.name("total")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
            writer.name("results")
            // When writing, each list element also passes through nullable(), so a null element
            // would be written as JSON null.
            GetPropertiesByIdQuery_ResponseAdapter.Result.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * A result element is made of its __typename plus the PropertyCellDetail fragment, and both
     * are read from the same JSON object.
     */
    object Result : Adapter<GetPropertiesByIdQuery.Result> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * This method needs a reader that can rewind to the start of the current object. The group
         * adapters provide one through obj(true).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.Result {
            var _0__typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Every other key is ignored on this first pass; the fragment adapter reads
                    // those keys after the rewind.
                    0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // read the same object again for the fragment's fields
            reader.rewind()
            // The fragment adapter sees every key of the element again, __typename included, and
            // parses it into its own object.
            val _propertyCellDetail: PropertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)
            // If the element had no __typename, the non-null assertion throws a
            // NullPointerException, and the whole parse fails.
            return GetPropertiesByIdQuery.Result(_0__typename!!, _propertyCellDetail)
        }

        /**
         * The fragment's fields are written into the same JSON object right after __typename, not
         * as a nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.Result) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
        }
    }

    /**
     * This works like ForSale but builds ForRent and Result1 values, so any change to one group
     * adapter must be repeated in the other three.
     */
    object ForRent : Adapter<GetPropertiesByIdQuery.ForRent> {
        val RESPONSE_NAMES = listOf("count", "total", "results")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.ForRent {
            var _count: Int? = null
            var _total: Int? = null
            var _results: List<GetPropertiesByIdQuery.Result1>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Here too, the buffered obj(true) wrapper is what lets Result1.fromJson call
                    // rewind.
                    2 -> _results = GetPropertiesByIdQuery_ResponseAdapter.Result1.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetPropertiesByIdQuery.ForRent(_count, _total, _results)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.ForRent) {
            writer.name("count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
            writer.name("total")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
            writer.name("results")
            // The wrapper order matches ForSale.toJson: nullable elements inside a nullable list.
            GetPropertiesByIdQuery_ResponseAdapter.Result1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * This reads the same fields as Result but produces Result1 for the forRent group. The second
     * pass goes through the rewind and the fragment adapter.
     */
    object Result1 : Adapter<GetPropertiesByIdQuery.Result1> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.Result1 {
            var _0__typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // read the same object again for the fragment's fields
            reader.rewind()
            val _propertyCellDetail: PropertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)
            // A missing __typename throws here, just as it does in Result.
            return GetPropertiesByIdQuery.Result1(_0__typename!!, _propertyCellDetail)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.Result1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
        }
    }

    /**
     * This works like ForSale but builds NotForSale and Result2 values.
     */
    object NotForSale : Adapter<GetPropertiesByIdQuery.NotForSale> {
        val RESPONSE_NAMES = listOf("count", "total", "results")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.NotForSale {
            var _count: Int? = null
            var _total: Int? = null
            var _results: List<GetPropertiesByIdQuery.Result2>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The buffered elements let Result2.fromJson rewind. A JSON null for results
                    // leaves the field null.
                    2 -> _results = GetPropertiesByIdQuery_ResponseAdapter.Result2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetPropertiesByIdQuery.NotForSale(_count, _total, _results)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.NotForSale) {
            writer.name("count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
            writer.name("total")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
            writer.name("results")
            GetPropertiesByIdQuery_ResponseAdapter.Result2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * This reads one element for the notForSale group, first __typename, then the fragment after
     * the rewind.
     */
    object Result2 : Adapter<GetPropertiesByIdQuery.Result2> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.Result2 {
            var _0__typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // read the same object again for the fragment's fields
            reader.rewind()
            val _propertyCellDetail: PropertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)
            // The non-null assertion on __typename applies here as well.
            return GetPropertiesByIdQuery.Result2(_0__typename!!, _propertyCellDetail)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.Result2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
        }
    }

    /**
     * This works like ForSale but builds ReadyToBuild and Result3 values, and it is the last group
     * that Data reads and writes.
     */
    object ReadyToBuild : Adapter<GetPropertiesByIdQuery.ReadyToBuild> {
        val RESPONSE_NAMES = listOf("count", "total", "results")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.ReadyToBuild {
            var _count: Int? = null
            var _total: Int? = null
            var _results: List<GetPropertiesByIdQuery.Result3>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The list elements are buffered so that Result3.fromJson can read each one
                    // twice.
                    2 -> _results = GetPropertiesByIdQuery_ResponseAdapter.Result3.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetPropertiesByIdQuery.ReadyToBuild(_count, _total, _results)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.ReadyToBuild) {
            writer.name("count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
            writer.name("total")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
            writer.name("results")
            // Nullable elements inside a nullable list, matching the other three group adapters.
            GetPropertiesByIdQuery_ResponseAdapter.Result3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
        }
    }

    /**
     * This reads one element for the readyToBuild group using the same two-pass read as Result.
     */
    object Result3 : Adapter<GetPropertiesByIdQuery.Result3> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertiesByIdQuery.Result3 {
            var _0__typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // read the same object again for the fragment's fields
            reader.rewind()
            val _propertyCellDetail: PropertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)
            // The non-null assertion on __typename throws if the element had no such key.
            return GetPropertiesByIdQuery.Result3(_0__typename!!, _propertyCellDetail)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertiesByIdQuery.Result3) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object as __typename. The enclosing braces
            // come from the obj() wrapper in ReadyToBuild.toJson.
            PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
        }
    }
}
