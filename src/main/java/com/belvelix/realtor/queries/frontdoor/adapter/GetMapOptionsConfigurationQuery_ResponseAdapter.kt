/*
 * Converts the JSON response of the map options configuration query into
 * GetMapOptionsConfigurationQuery's model classes, and writes those models back out as JSON. Each
 * JSON object shape has its own stateless adapter object. Its fromJson pulls keys into locals
 * through selectName, then builds the model, with !! enforcing the required keys. Its toJson
 * writes every key in a fixed order. Reading runs from Data through Get_map_options_configuration
 * and Map_config down to the Section list and to Metadata. Each option's data object is resolved
 * by __typename into fragments, and DefaultMapOption fragments hold a second level of options that
 * are resolved the same way. Those data objects are read through obj(true), so the reader can
 * rewind over them.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvelix.realtor.queries.frontdoor.GetMapOptionsConfigurationQuery

/**
 * Groups one adapter per object shape found in the response. Shapes that look alike under
 * different paths, such as Layer_legend, Layer_legend1 and Layer_legend2, still get separate
 * adapters, because each one builds a different model class. No adapter keeps state between calls;
 * all progress lives in the locals of one call and in the reader or writer passed in.
 */
object GetMapOptionsConfigurationQuery_ResponseAdapter {

    /**
     * Adapter for the root of the response. Its fromJson calls selectName straight away, without
     * beginObject, so the caller must already have entered the root object. Nested objects, by
     * contrast, are entered and left by the obj() wrapper placed around each child adapter below.
     */
    object Data : Adapter<GetMapOptionsConfigurationQuery.Data> {
        /**
         * Keys this adapter reads. selectName returns a key's index in this list, and the when
         * branches depend on that index. Reordering the list without also reordering the branches
         * would send values into the wrong locals.
         */
        val RESPONSE_NAMES: List<String> = listOf("get_map_options_configuration")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Data {
            // Stays null if the key is missing or holds a JSON null. Both cases produce a Data
            // with a null field rather than an error.
            var get_map_options_configuration: GetMapOptionsConfigurationQuery.Get_map_options_configuration? = null
            // selectName skips any key that is not in RESPONSE_NAMES and returns -1 once the
            // object has no more keys, which lands in the else branch and ends the loop. Extra
            // keys from the server are therefore ignored, and the keys may come in any order.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the child adapter with beginObject and endObject. nullable()
                    // sits outside it, so a JSON null becomes null instead of an attempt to open
                    // an object.
                    0 -> get_map_options_configuration = Get_map_options_configuration.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the same key appears twice in the input, the later value wins, because each match
            // simply overwrites the local.
            return GetMapOptionsConfigurationQuery.Data(
            get_map_options_configuration = get_map_options_configuration
            )
        }

        /**
         * Writes only the key and its value. As on the reading side, the enclosing beginObject and
         * endObject are left to whoever calls this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Data) {
        	writer.name("get_map_options_configuration")
            // A null field is written as an explicit JSON null rather than left out, so the output
            // always contains this key.
            Get_map_options_configuration.obj().nullable().toJson(writer, customScalarAdapters, value.get_map_options_configuration)
        }
    }

    /**
     * Adapter for the object under get_map_options_configuration. It only wraps map_config in one
     * more level and adds no rules of its own.
     */
    object Get_map_options_configuration : Adapter<GetMapOptionsConfigurationQuery.Get_map_options_configuration> {
        val RESPONSE_NAMES: List<String> = listOf("map_config")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Get_map_options_configuration {
            var map_config: GetMapOptionsConfigurationQuery.Map_config? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // map_config is optional: a missing key or a JSON null both leave it null.
                    0 -> map_config = Map_config.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetMapOptionsConfigurationQuery.Get_map_options_configuration(
                map_config = map_config
            )
        }

        /**
         * Uses the same Map_config.obj().nullable() chain as reading, so any value this adapter
         * reads can be written back in the same shape.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Get_map_options_configuration) {
            writer.name("map_config")
            Map_config.obj().nullable().toJson(writer, customScalarAdapters, value.map_config)
        }
    }

    /**
     * Holds the required list of sections and the optional metadata. A response without sections
     * fails to parse; one without metadata parses.
     */
    object Map_config : Adapter<GetMapOptionsConfigurationQuery.Map_config> {
        val RESPONSE_NAMES: List<String> = listOf("sections", "metadata")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Map_config {
            // sections is read with a list adapter that is not wrapped in nullable(), so a JSON
            // null there is not accepted. A missing key leaves this local null and reaches the !!
            // below.
            var sections: List<GetMapOptionsConfigurationQuery.Section>? = null
            var metadata: GetMapOptionsConfigurationQuery.Metadata? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Every array element is read through Section wrapped in obj(), so each
                    // element must be a JSON object. An empty array gives an empty list, which
                    // passes the !! check.
                    0 -> sections = Section.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> metadata = Metadata.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // sections!! throws NullPointerException when the key never appeared. metadata is
            // passed on even when it is null.
            return GetMapOptionsConfigurationQuery.Map_config(
                sections = sections!!,
                metadata = metadata
            )
        }

        /**
         * Always writes sections before metadata, whatever order they had in the input.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Map_config) {
            writer.name("sections")
            Section.obj().list().toJson(writer, customScalarAdapters, value.sections)
            writer.name("metadata")
            Metadata.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
        }
    }

    /**
     * Adapter for one entry in sections: an id, an optional title and accessibility text, a flag
     * about the title, and a required list of options.
     */
    object Section : Adapter<GetMapOptionsConfigurationQuery.Section> {
        val RESPONSE_NAMES: List<String> = listOf("section_id", "section_title", "section_accessibility", "is_section_title_rich", "options")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Section {
            // Only section_id and options are required. The other three keys may be missing or
            // null.
            var section_id: String? = null
            var section_title: String? = null
            var section_accessibility: String? = null
            var is_section_title_rich: Boolean? = null
            var options: List<GetMapOptionsConfigurationQuery.Option>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is the non-null variant, so section_id must be a JSON string.
                    // The next two keys use NullableStringAdapter and accept null.
                    0 -> section_id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> section_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> section_accessibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> is_section_title_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Each element is an option object read by Option. The list itself must be
                    // present and not null.
                    4 -> options = Option.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Two !! checks: a section without section_id or options fails the parse of the whole
            // response with NullPointerException, not just that one section.
            return GetMapOptionsConfigurationQuery.Section(
                section_id = section_id!!,
                section_title = section_title,
                section_accessibility = section_accessibility,
                is_section_title_rich = is_section_title_rich,
                options = options!!
            )
        }

        /**
         * Writes the five keys in the order of RESPONSE_NAMES, with nulls written explicitly.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Section) {
            writer.name("section_id")
            StringAdapter.toJson(writer, customScalarAdapters, value.section_id)
            writer.name("section_title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.section_title)
            writer.name("section_accessibility")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.section_accessibility)
            writer.name("is_section_title_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_section_title_rich)
            writer.name("options")
            Option.obj().list().toJson(writer, customScalarAdapters, value.options)
        }
    }

    /**
     * Adapter for one entry in a section's options. It holds a required type string and an
     * optional data object whose concrete fields depend on that object's own __typename.
     */
    object Option : Adapter<GetMapOptionsConfigurationQuery.Option> {
        val RESPONSE_NAMES: List<String> = listOf("type", "data")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Option {
            var type: String? = null
            // data is read through Data1.obj(true). The true asks for a buffered reader, which
            // Data1 needs because it reads the same object more than once through rewind.
            var data: GetMapOptionsConfigurationQuery.Data1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() sits outside obj(true), so a JSON null for data gives null
                    // without buffering anything.
                    1 -> data = Data1.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // type!! makes the type key required; data may stay null.
            return GetMapOptionsConfigurationQuery.Option(
                type = type!!,
                data = data
            )
        }

        /**
         * On the writing side, obj(true) opens and closes the data object around Data1.toJson, and
         * nullable() writes a JSON null for a null data.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Option) {
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("data")
            Data1.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
        }
    }

    /**
     * Resolves an option's data object into a DefaultMapOption fragment or a TorsaZoLayerMapOption
     * fragment, stored as OnTorsaZoLayerMapOption1, according to its __typename. A first pass
     * reads only __typename. Each fragment whose condition matches then reads the whole object
     * again from its start.
     */
    object Data1 : Adapter<GetMapOptionsConfigurationQuery.Data1> {
        /**
         * Only __typename is selected in the first pass. Every other key is skipped then and
         * picked up later by the fragment adapters.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Data1 {
            // Stays null if the object has no __typename key, which the check below turns into an
            // error.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename is read with StringAdapter, so it must be a JSON string and not
                    // null.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws IllegalStateException with this message when __typename is absent. Without it
            // the fragments cannot be chosen, so parsing of the whole response stops here.
            check(__typename != null) {
                    "__typename was not found"
                }
                // Re-read the object for each fragment whose type condition matches __typename
                var onDefaultMapOption: GetMapOptionsConfigurationQuery.OnDefaultMapOption? = null
                // possibleTypes builds a condition that is true only for a __typename of
                // DefaultMapOption. evaluate checks the parsed name against it, and also receives
                // the operation variables and adapter context from customScalarAdapters.
                if(possibleTypes("DefaultMapOption").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                    // rewind moves the buffered reader back to the start of this object.
                    // OnDefaultMapOption then sees every key again, including __typename, which it
                    // does not select and so skips.
                    reader.rewind()
                    // OnDefaultMapOption is called without obj(), because the object is already
                    // open. It reads members until the object has no more keys.
                    onDefaultMapOption = OnDefaultMapOption.fromJson(reader, customScalarAdapters)
                }
                var onTorsaZoLayerMapOption: GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption1? = null
                // True only when __typename equals "TorsaZoLayerMapOption". The two conditions name
                // different types, so at most one of the two fragments is filled for a given
                // object.
                if(possibleTypes("TorsaZoLayerMapOption").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                    // Rewinds again, because a previous fragment read, if there was one, left the
                    // reader at the end of the object.
                    reader.rewind()
                    // Uses OnTorsaZoLayerMapOption1, whose legend goes through Layer_legend2, and
                    // not the OnTorsaZoLayerMapOption adapter that Data2 uses.
                    onTorsaZoLayerMapOption = OnTorsaZoLayerMapOption1.fromJson(reader, customScalarAdapters)
                }
            // For example, a __typename of DefaultMapOption gives a filled onDefaultMapOption and
            // a null onTorsaZoLayerMapOption. An unknown __typename gives both as null but still
            // returns a Data1 holding the name.
            return GetMapOptionsConfigurationQuery.Data1(
                __typename = __typename,
            onDefaultMapOption = onDefaultMapOption,
            onTorsaZoLayerMapOption = onTorsaZoLayerMapOption
            )
        }

        /**
         * Writes __typename, then the fields of each non-null fragment straight into the same
         * object. The fragment adapters are called without obj(), so their keys appear flattened
         * beside __typename, in the same shape fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Data1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment is left out entirely instead of being written as null.
            if(value.onDefaultMapOption != null) {
                OnDefaultMapOption.toJson(writer, customScalarAdapters, value.onDefaultMapOption)
            }
            // Fragments are written in the same order as they are read: DefaultMapOption first,
            // then TorsaZoLayerMapOption.
            if(value.onTorsaZoLayerMapOption != null) {
                OnTorsaZoLayerMapOption1.toJson(writer, customScalarAdapters, value.onTorsaZoLayerMapOption)
            }
        }
    }

    /**
     * Fields of the DefaultMapOption fragment: display fields for the option (title, its rich
     * flag, accessibility text, icon), a tracking key, a new-label flag, and an optional nested
     * options list. Every field is optional, so any object whose __typename matches will parse.
     */
    object OnDefaultMapOption : Adapter<GetMapOptionsConfigurationQuery.OnDefaultMapOption> {
        /**
         * option_id is read with NullableStringAdapter here, unlike section_id, so a missing or
         * null id is allowed.
         */
        val RESPONSE_NAMES: List<String> = listOf("option_id", "menu_option_title", "is_menu_option_title_rich", "menu_option_accessibility_text", "menu_option_icon", "tracking_analytics_key", "is_new_label", "options")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.OnDefaultMapOption {
            var option_id: String? = null
            var menu_option_title: String? = null
            var is_menu_option_title_rich: Boolean? = null
            var menu_option_accessibility_text: String? = null
            var menu_option_icon: String? = null
            var tracking_analytics_key: String? = null
            var is_new_label: Boolean? = null
            // The nested options are Option1 entries, which resolve their data through Data2
            // rather than Data1. This is how the second level of options reaches the raster
            // fragment.
            var options: List<GetMapOptionsConfigurationQuery.Option1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> option_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> menu_option_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> is_menu_option_title_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> menu_option_accessibility_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> menu_option_icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> tracking_analytics_key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> is_new_label = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The list may be null or missing. When present, each element must be an
                    // object, because the element adapter is not wrapped in nullable().
                    7 -> options = Option1.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No !! in this constructor call, so any field may end up null.
            return GetMapOptionsConfigurationQuery.OnDefaultMapOption(
                option_id = option_id,
                menu_option_title = menu_option_title,
                is_menu_option_title_rich = is_menu_option_title_rich,
                menu_option_accessibility_text = menu_option_accessibility_text,
                menu_option_icon = menu_option_icon,
                tracking_analytics_key = tracking_analytics_key,
                is_new_label = is_new_label,
                options = options
            )
        }

        /**
         * Writes all eight keys with explicit nulls. By the time this runs, Data1.toJson has
         * already written __typename into the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.OnDefaultMapOption) {
            writer.name("option_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.option_id)
            writer.name("menu_option_title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_title)
            writer.name("is_menu_option_title_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_menu_option_title_rich)
            writer.name("menu_option_accessibility_text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_accessibility_text)
            writer.name("menu_option_icon")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_icon)
            writer.name("tracking_analytics_key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tracking_analytics_key)
            writer.name("is_new_label")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_label)
            writer.name("options")
            // Writes a JSON null for a null options list, and an array of objects otherwise.
            Option1.obj().list().nullable().toJson(writer, customScalarAdapters, value.options)
        }
    }

    /**
     * Same shape as Option but nested under DefaultMapOption: a required type and an optional data
     * object, which is resolved by Data2.
     */
    object Option1 : Adapter<GetMapOptionsConfigurationQuery.Option1> {
        val RESPONSE_NAMES: List<String> = listOf("type", "data")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Option1 {
            var type: String? = null
            var data: GetMapOptionsConfigurationQuery.Data2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the data object again, so that Data2 can rewind over it.
                    1 -> data = Data2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // type!! makes type required at this level too, so an inner option without type fails
            // the whole parse.
            return GetMapOptionsConfigurationQuery.Option1(
                type = type!!,
                data = data
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Option1) {
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("data")
            // Writes data through the same buffered, nullable wrapper, which opens and closes the
            // object around Data2.toJson.
            Data2.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
        }
    }

    /**
     * Resolves a nested option object into the raster or the TorsaZo layer fragment, based on
     * __typename.
     */
    object Data2 : Adapter<GetMapOptionsConfigurationQuery.Data2> {
        /**
         * Same first pass as Data1: only __typename is read, and all other keys are skipped until
         * a fragment re-reads the object.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Data2 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Stops parsing with IllegalStateException when the inner data object has no
            // __typename.
            check(__typename != null) {
                    "__typename was not found"
                }
                // Re-read the object for each fragment whose type condition matches __typename
                var onRasterLayerMapOption: GetMapOptionsConfigurationQuery.OnRasterLayerMapOption? = null
                // True only for a __typename of RasterLayerMapOption.
                if(possibleTypes("RasterLayerMapOption").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                    // Returns to the start of the buffered object so the raster fragment can read
                    // all its keys.
                    reader.rewind()
                    // OnRasterLayerMapOption requires layer_tile_dimension and layer_tile_url, so
                    // a raster option that lacks either one fails the whole parse.
                    onRasterLayerMapOption = OnRasterLayerMapOption.fromJson(reader, customScalarAdapters)
                }
                var onTorsaZoLayerMapOption: GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption? = null
                // True only when __typename equals "TorsaZoLayerMapOption". A type name matching
                // neither condition leaves both fragments null.
                if(possibleTypes("TorsaZoLayerMapOption").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                    // Rewinds again before the second fragment read, since the raster read, if it
                    // ran, ended at the close of the object.
                    reader.rewind()
                    // Uses OnTorsaZoLayerMapOption, whose legend is read by Layer_legend1.
                    onTorsaZoLayerMapOption = OnTorsaZoLayerMapOption.fromJson(reader, customScalarAdapters)
                }
            // For example, a __typename of RasterLayerMapOption gives a filled
            // onRasterLayerMapOption and a null onTorsaZoLayerMapOption; the name itself is kept
            // in both cases.
            return GetMapOptionsConfigurationQuery.Data2(
                __typename = __typename,
            onRasterLayerMapOption = onRasterLayerMapOption,
            onTorsaZoLayerMapOption = onTorsaZoLayerMapOption
            )
        }

        /**
         * Flattens the keys of each non-null fragment into the object after __typename, just as
         * Data1.toJson does, and leaves out null fragments.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Data2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if(value.onRasterLayerMapOption != null) {
                OnRasterLayerMapOption.toJson(writer, customScalarAdapters, value.onRasterLayerMapOption)
            }
            if(value.onTorsaZoLayerMapOption != null) {
                OnTorsaZoLayerMapOption.toJson(writer, customScalarAdapters, value.onTorsaZoLayerMapOption)
            }
        }
    }

    /**
     * Fields of the RasterLayerMapOption fragment: the same display and tracking fields as
     * DefaultMapOption, plus a legend, tile transparency, tile dimension and URL, zoom bounds and
     * a grouping list.
     */
    object OnRasterLayerMapOption : Adapter<GetMapOptionsConfigurationQuery.OnRasterLayerMapOption> {
        val RESPONSE_NAMES: List<String> = listOf("option_id", "menu_option_title", "is_menu_option_title_rich", "menu_option_accessibility_text", "menu_option_icon", "tracking_analytics_key", "is_new_label", "layer_legend", "layer_tile_transparency", "layer_tile_dimension", "layer_tile_url", "layer_min_zoom", "layer_max_zoom", "mutual_exclusive_grouping")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.OnRasterLayerMapOption {
            var option_id: String? = null
            var menu_option_title: String? = null
            var is_menu_option_title_rich: Boolean? = null
            var menu_option_accessibility_text: String? = null
            var menu_option_icon: String? = null
            var tracking_analytics_key: String? = null
            var is_new_label: Boolean? = null
            // Of the fourteen fields, only layer_tile_dimension and layer_tile_url are required.
            var layer_legend: GetMapOptionsConfigurationQuery.Layer_legend? = null
            // No range is checked for layer_tile_transparency, layer_min_zoom or layer_max_zoom.
            // For example, a min of 15 with a max of 10 is stored exactly as given.
            var layer_tile_transparency: Double? = null
            var layer_tile_dimension: Int? = null
            var layer_tile_url: String? = null
            var layer_min_zoom: Int? = null
            var layer_max_zoom: Int? = null
            var mutual_exclusive_grouping: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> option_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> menu_option_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> is_menu_option_title_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> menu_option_accessibility_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> menu_option_icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> tracking_analytics_key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> is_new_label = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> layer_legend = Layer_legend.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> layer_tile_transparency = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // IntAdapter, unlike the NullableIntAdapter used for the zoom bounds, has no
                    // null handling, so layer_tile_dimension must be a JSON number.
                    9 -> layer_tile_dimension = IntAdapter.fromJson(reader, customScalarAdapters)
                    // layer_tile_url uses the non-null StringAdapter, so it must be a JSON string.
                    10 -> layer_tile_url = StringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> layer_min_zoom = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    12 -> layer_max_zoom = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The list may be null or missing, but each element must be a non-null string.
                    13 -> mutual_exclusive_grouping = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The two !! make a missing layer_tile_dimension or layer_tile_url fail with
            // NullPointerException; every other field is passed on as read.
            return GetMapOptionsConfigurationQuery.OnRasterLayerMapOption(
                option_id = option_id,
                menu_option_title = menu_option_title,
                is_menu_option_title_rich = is_menu_option_title_rich,
                menu_option_accessibility_text = menu_option_accessibility_text,
                menu_option_icon = menu_option_icon,
                tracking_analytics_key = tracking_analytics_key,
                is_new_label = is_new_label,
                layer_legend = layer_legend,
                layer_tile_transparency = layer_tile_transparency,
                layer_tile_dimension = layer_tile_dimension!!,
                layer_tile_url = layer_tile_url!!,
                layer_min_zoom = layer_min_zoom,
                layer_max_zoom = layer_max_zoom,
                mutual_exclusive_grouping = mutual_exclusive_grouping
            )
        }

        /**
         * Writes all fourteen keys in the order of RESPONSE_NAMES, with nulls written explicitly.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.OnRasterLayerMapOption) {
            writer.name("option_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.option_id)
            writer.name("menu_option_title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_title)
            writer.name("is_menu_option_title_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_menu_option_title_rich)
            writer.name("menu_option_accessibility_text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_accessibility_text)
            writer.name("menu_option_icon")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_icon)
            writer.name("tracking_analytics_key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tracking_analytics_key)
            writer.name("is_new_label")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_label)
            writer.name("layer_legend")
            Layer_legend.obj().nullable().toJson(writer, customScalarAdapters, value.layer_legend)
            writer.name("layer_tile_transparency")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.layer_tile_transparency)
            writer.name("layer_tile_dimension")
            // The model field is a non-null Int here, so it is written directly without a null
            // wrapper.
            IntAdapter.toJson(writer, customScalarAdapters, value.layer_tile_dimension)
            writer.name("layer_tile_url")
            StringAdapter.toJson(writer, customScalarAdapters, value.layer_tile_url)
            writer.name("layer_min_zoom")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.layer_min_zoom)
            writer.name("layer_max_zoom")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.layer_max_zoom)
            writer.name("mutual_exclusive_grouping")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.mutual_exclusive_grouping)
        }
    }

    /**
     * Legend for a raster option. It has a required title and title accessibility text, plus an
     * optional tooltip, step labels and colors, legend type, source and sub-selections.
     */
    object Layer_legend : Adapter<GetMapOptionsConfigurationQuery.Layer_legend> {
        val RESPONSE_NAMES: List<String> = listOf("title", "title_accessibility_text", "tooltip", "step_labels", "step_colors", "legend_type", "source", "sub_selections")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Layer_legend {
            var title: String? = null
            var title_accessibility_text: String? = null
            var tooltip: String? = null
            // step_labels and step_colors are read as separate lists; this adapter does not
            // compare their lengths.
            var step_labels: List<String>? = null
            var step_colors: List<String>? = null
            var legend_type: String? = null
            var source: GetMapOptionsConfigurationQuery.Source? = null
            var sub_selections: List<GetMapOptionsConfigurationQuery.Sub_selection>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title_accessibility_text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> tooltip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> step_labels = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> step_colors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> legend_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // source goes through Source, whose label, value and url are required, so a
                    // source object that lacks any of them fails the parse.
                    6 -> source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
                    // sub_selections is optional as a whole, but each element is read by
                    // Sub_selection and must be an object.
                    7 -> sub_selections = Sub_selection.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // title!! and title_accessibility_text!! make those two keys required; all other
            // legend fields may be null.
            return GetMapOptionsConfigurationQuery.Layer_legend(
                title = title!!,
                title_accessibility_text = title_accessibility_text!!,
                tooltip = tooltip,
                step_labels = step_labels,
                step_colors = step_colors,
                legend_type = legend_type,
                source = source,
                sub_selections = sub_selections
            )
        }

        /**
         * Writes the eight keys in the order of RESPONSE_NAMES, nulls included.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Layer_legend) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("title_accessibility_text")
            StringAdapter.toJson(writer, customScalarAdapters, value.title_accessibility_text)
            writer.name("tooltip")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tooltip)
            writer.name("step_labels")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.step_labels)
            writer.name("step_colors")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.step_colors)
            writer.name("legend_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legend_type)
            writer.name("source")
            Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
            writer.name("sub_selections")
            Sub_selection.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sub_selections)
        }
    }

    /**
     * One choice under a raster legend: a required text, an optional default flag and id, and a
     * required list of key/value updates.
     */
    object Sub_selection : Adapter<GetMapOptionsConfigurationQuery.Sub_selection> {
        val RESPONSE_NAMES: List<String> = listOf("default", "text", "sub_selection_id", "data_url_updates")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Sub_selection {
            var default: Boolean? = null
            var text: String? = null
            var sub_selection_id: String? = null
            var data_url_updates: List<GetMapOptionsConfigurationQuery.Data_url_update>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> default = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> sub_selection_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // data_url_updates must be present and not null, but an empty array passes.
                    3 -> data_url_updates = Data_url_update.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // text!! and data_url_updates!! are the two required fields.
            return GetMapOptionsConfigurationQuery.Sub_selection(
                default = default,
                text = text!!,
                sub_selection_id = sub_selection_id,
                data_url_updates = data_url_updates!!
            )
        }

        /**
         * Writes the four keys in the order they are read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Sub_selection) {
            writer.name("default")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.default)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("sub_selection_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub_selection_id)
            writer.name("data_url_updates")
            Data_url_update.obj().list().toJson(writer, customScalarAdapters, value.data_url_updates)
        }
    }

    /**
     * A key/value pair of strings. Both are required, and neither may be a JSON null.
     */
    object Data_url_update : Adapter<GetMapOptionsConfigurationQuery.Data_url_update> {
        val RESPONSE_NAMES: List<String> = listOf("key", "value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Data_url_update {
            var key: String? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A pair that lacks either key fails with NullPointerException here.
            return GetMapOptionsConfigurationQuery.Data_url_update(
                key = key!!,
                value = value!!
            )
        }

        /**
         * Writes key first, then value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Data_url_update) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Same fields and rules as Sub_selection. It is used under Layer_legend1 and builds
     * Sub_selection1 with Data_url_update1 elements.
     */
    object Sub_selection1 : Adapter<GetMapOptionsConfigurationQuery.Sub_selection1> {
        val RESPONSE_NAMES: List<String> = listOf("default", "text", "sub_selection_id", "data_url_updates")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Sub_selection1 {
            var default: Boolean? = null
            var text: String? = null
            var sub_selection_id: String? = null
            var data_url_updates: List<GetMapOptionsConfigurationQuery.Data_url_update1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> default = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> sub_selection_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Required and non-null, as in Sub_selection; each element is read by
                    // Data_url_update1.
                    3 -> data_url_updates = Data_url_update1.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // text!! and data_url_updates!! make those keys required here too.
            return GetMapOptionsConfigurationQuery.Sub_selection1(
                default = default,
                text = text!!,
                sub_selection_id = sub_selection_id,
                data_url_updates = data_url_updates!!
            )
        }

        /**
         * Writes the four keys in the same order as Sub_selection.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Sub_selection1) {
            writer.name("default")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.default)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("sub_selection_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub_selection_id)
            writer.name("data_url_updates")
            Data_url_update1.obj().list().toJson(writer, customScalarAdapters, value.data_url_updates)
        }
    }

    /**
     * Same key/value pair as Data_url_update. Here, though, both RESPONSE_NAMES and toJson list
     * value before key, so the written JSON has value first.
     */
    object Data_url_update1 : Adapter<GetMapOptionsConfigurationQuery.Data_url_update1> {
        /**
         * Index 0 is value here, not key, and the when branches follow that order.
         */
        val RESPONSE_NAMES: List<String> = listOf("value", "key")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Data_url_update1 {
            var value: String? = null
            var key: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both !! still apply: a pair missing either string fails the parse.
            return GetMapOptionsConfigurationQuery.Data_url_update1(
                value = value!!,
                key = key!!
            )
        }

        /**
         * Writes value before key, matching this adapter's own list.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Data_url_update1) {
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
        }
    }

    /**
     * Source line of a legend. label, value and url are required; is_value_rich and placement are
     * optional.
     */
    object Source : Adapter<GetMapOptionsConfigurationQuery.Source> {
        val RESPONSE_NAMES: List<String> = listOf("label", "value", "is_value_rich", "url", "placement")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Source {
            var label: String? = null
            var value: String? = null
            var is_value_rich: Boolean? = null
            var url: String? = null
            var placement: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> is_value_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> placement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Three !! checks: label, value and url. A source object present without any one of
            // them fails the parse.
            return GetMapOptionsConfigurationQuery.Source(
                label = label!!,
                value = value!!,
                is_value_rich = is_value_rich,
                url = url!!,
                placement = placement
            )
        }

        /**
         * Writes the five keys in the order of RESPONSE_NAMES, nulls included.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Source) {
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("is_value_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_value_rich)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("placement")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.placement)
        }
    }

    /**
     * Fields of the TorsaZoLayerMapOption fragment as seen under Data2. None are required, so any
     * object whose __typename matches parses.
     */
    object OnTorsaZoLayerMapOption : Adapter<GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption> {
        /**
         * Twelve keys. Unlike the raster fragment, this one has no tile dimension, tile URL or
         * zoom fields, and it adds torsazo_layer_config and send_excluded_ids.
         */
        val RESPONSE_NAMES: List<String> = listOf("option_id", "menu_option_title", "is_menu_option_title_rich", "menu_option_accessibility_text", "menu_option_icon", "tracking_analytics_key", "is_new_label", "layer_tile_transparency", "layer_legend", "torsazo_layer_config", "mutual_exclusive_grouping", "send_excluded_ids")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption {
            var option_id: String? = null
            var menu_option_title: String? = null
            var is_menu_option_title_rich: Boolean? = null
            var menu_option_accessibility_text: String? = null
            var menu_option_icon: String? = null
            var tracking_analytics_key: String? = null
            var is_new_label: Boolean? = null
            var layer_tile_transparency: Double? = null
            var layer_legend: GetMapOptionsConfigurationQuery.Layer_legend1? = null
            // Typed Any? because NullableAnyAdapter reads whatever JSON value sits under the key
            // into plain maps, lists and scalar values.
            var torsazo_layer_config: Any? = null
            var mutual_exclusive_grouping: List<String>? = null
            var send_excluded_ids: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> option_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> menu_option_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> is_menu_option_title_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> menu_option_accessibility_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> menu_option_icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> tracking_analytics_key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> is_new_label = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> layer_tile_transparency = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    8 -> layer_legend = Layer_legend1.obj().nullable().fromJson(reader, customScalarAdapters)
                    // An object, an array or a scalar is accepted here, so callers must inspect
                    // the Any? themselves.
                    9 -> torsazo_layer_config = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    10 -> mutual_exclusive_grouping = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    11 -> send_excluded_ids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No field is required, so an object holding only __typename gives an instance whose
            // fields are all null.
            return GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption(
                option_id = option_id,
                menu_option_title = menu_option_title,
                is_menu_option_title_rich = is_menu_option_title_rich,
                menu_option_accessibility_text = menu_option_accessibility_text,
                menu_option_icon = menu_option_icon,
                tracking_analytics_key = tracking_analytics_key,
                is_new_label = is_new_label,
                layer_tile_transparency = layer_tile_transparency,
                layer_legend = layer_legend,
                torsazo_layer_config = torsazo_layer_config,
                mutual_exclusive_grouping = mutual_exclusive_grouping,
                send_excluded_ids = send_excluded_ids
            )
        }

        /**
         * torsazo_layer_config is written back through NullableAnyAdapter, so it is written in the
         * shape NullableAnyAdapter read it, not checked against any schema.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption) {
            writer.name("option_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.option_id)
            writer.name("menu_option_title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_title)
            writer.name("is_menu_option_title_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_menu_option_title_rich)
            writer.name("menu_option_accessibility_text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_accessibility_text)
            writer.name("menu_option_icon")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_icon)
            writer.name("tracking_analytics_key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tracking_analytics_key)
            writer.name("is_new_label")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_label)
            writer.name("layer_tile_transparency")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.layer_tile_transparency)
            writer.name("layer_legend")
            Layer_legend1.obj().nullable().toJson(writer, customScalarAdapters, value.layer_legend)
            writer.name("torsazo_layer_config")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.torsazo_layer_config)
            writer.name("mutual_exclusive_grouping")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.mutual_exclusive_grouping)
            writer.name("send_excluded_ids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.send_excluded_ids)
        }
    }

    /**
     * Legend for the TorsaZo fragment under Data2. It has the same fields as Layer_legend but in a
     * different key order, and it uses Source1 and Sub_selection1.
     */
    object Layer_legend1 : Adapter<GetMapOptionsConfigurationQuery.Layer_legend1> {
        /**
         * The key order differs from Layer_legend: source comes fourth and legend_type last. The
         * when indices below follow this list.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "title_accessibility_text", "tooltip", "source", "step_labels", "step_colors", "sub_selections", "legend_type")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Layer_legend1 {
            var title: String? = null
            var title_accessibility_text: String? = null
            var tooltip: String? = null
            var source: GetMapOptionsConfigurationQuery.Source1? = null
            var step_labels: List<String>? = null
            var step_colors: List<String>? = null
            var sub_selections: List<GetMapOptionsConfigurationQuery.Sub_selection1>? = null
            var legend_type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title_accessibility_text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> tooltip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Source1 enforces the same required label, value and url as Source.
                    3 -> source = Source1.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> step_labels = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> step_colors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    // Each element goes through Sub_selection1 and must be an object; the list
                    // itself may be null.
                    6 -> sub_selections = Sub_selection1.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> legend_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same two required fields as Layer_legend: title and title_accessibility_text.
            return GetMapOptionsConfigurationQuery.Layer_legend1(
                title = title!!,
                title_accessibility_text = title_accessibility_text!!,
                tooltip = tooltip,
                source = source,
                step_labels = step_labels,
                step_colors = step_colors,
                sub_selections = sub_selections,
                legend_type = legend_type
            )
        }

        /**
         * Writes the keys in this adapter's own order, so its output order differs from
         * Layer_legend's.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Layer_legend1) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("title_accessibility_text")
            StringAdapter.toJson(writer, customScalarAdapters, value.title_accessibility_text)
            writer.name("tooltip")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tooltip)
            writer.name("source")
            Source1.obj().nullable().toJson(writer, customScalarAdapters, value.source)
            writer.name("step_labels")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.step_labels)
            writer.name("step_colors")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.step_colors)
            writer.name("sub_selections")
            Sub_selection1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sub_selections)
            writer.name("legend_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legend_type)
        }
    }

    /**
     * Same fields and rules as Source, building Source1 for legends under OnTorsaZoLayerMapOption.
     */
    object Source1 : Adapter<GetMapOptionsConfigurationQuery.Source1> {
        val RESPONSE_NAMES: List<String> = listOf("label", "value", "is_value_rich", "url", "placement")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Source1 {
            var label: String? = null
            var value: String? = null
            var is_value_rich: Boolean? = null
            var url: String? = null
            var placement: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> is_value_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> placement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // label, value and url are required; a missing one fails with NullPointerException.
            return GetMapOptionsConfigurationQuery.Source1(
                label = label!!,
                value = value!!,
                is_value_rich = is_value_rich,
                url = url!!,
                placement = placement
            )
        }

        /**
         * Writes the five keys in the same order as Source.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Source1) {
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("is_value_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_value_rich)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("placement")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.placement)
        }
    }

    /**
     * Fields of the TorsaZoLayerMapOption fragment as seen under Data1. The fields match
     * OnTorsaZoLayerMapOption, but the legend goes through Layer_legend2.
     */
    object OnTorsaZoLayerMapOption1 : Adapter<GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption1> {
        /**
         * Same twelve keys in the same order as OnTorsaZoLayerMapOption.
         */
        val RESPONSE_NAMES: List<String> = listOf("option_id", "menu_option_title", "is_menu_option_title_rich", "menu_option_accessibility_text", "menu_option_icon", "tracking_analytics_key", "is_new_label", "layer_tile_transparency", "layer_legend", "torsazo_layer_config", "mutual_exclusive_grouping", "send_excluded_ids")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption1 {
            var option_id: String? = null
            var menu_option_title: String? = null
            var is_menu_option_title_rich: Boolean? = null
            var menu_option_accessibility_text: String? = null
            var menu_option_icon: String? = null
            var tracking_analytics_key: String? = null
            var is_new_label: Boolean? = null
            var layer_tile_transparency: Double? = null
            var layer_legend: GetMapOptionsConfigurationQuery.Layer_legend2? = null
            var torsazo_layer_config: Any? = null
            var mutual_exclusive_grouping: List<String>? = null
            var send_excluded_ids: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> option_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> menu_option_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> is_menu_option_title_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> menu_option_accessibility_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> menu_option_icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> tracking_analytics_key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> is_new_label = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> layer_tile_transparency = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The legend here is read by Layer_legend2, which builds Source2 and
                    // Sub_selection2 models.
                    8 -> layer_legend = Layer_legend2.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Arbitrary JSON is kept as Any?, exactly as in OnTorsaZoLayerMapOption.
                    9 -> torsazo_layer_config = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    10 -> mutual_exclusive_grouping = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    11 -> send_excluded_ids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No field is required. An object holding only __typename gives an instance whose
            // fields are all null.
            return GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption1(
                option_id = option_id,
                menu_option_title = menu_option_title,
                is_menu_option_title_rich = is_menu_option_title_rich,
                menu_option_accessibility_text = menu_option_accessibility_text,
                menu_option_icon = menu_option_icon,
                tracking_analytics_key = tracking_analytics_key,
                is_new_label = is_new_label,
                layer_tile_transparency = layer_tile_transparency,
                layer_legend = layer_legend,
                torsazo_layer_config = torsazo_layer_config,
                mutual_exclusive_grouping = mutual_exclusive_grouping,
                send_excluded_ids = send_excluded_ids
            )
        }

        /**
         * Writes the same key order as OnTorsaZoLayerMapOption.toJson. Data1.toJson calls this
         * directly, so these keys land beside __typename in one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption1) {
            writer.name("option_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.option_id)
            writer.name("menu_option_title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_title)
            writer.name("is_menu_option_title_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_menu_option_title_rich)
            writer.name("menu_option_accessibility_text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_accessibility_text)
            writer.name("menu_option_icon")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.menu_option_icon)
            writer.name("tracking_analytics_key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tracking_analytics_key)
            writer.name("is_new_label")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new_label)
            writer.name("layer_tile_transparency")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.layer_tile_transparency)
            writer.name("layer_legend")
            Layer_legend2.obj().nullable().toJson(writer, customScalarAdapters, value.layer_legend)
            writer.name("torsazo_layer_config")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.torsazo_layer_config)
            writer.name("mutual_exclusive_grouping")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.mutual_exclusive_grouping)
            writer.name("send_excluded_ids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.send_excluded_ids)
        }
    }

    /**
     * Legend under OnTorsaZoLayerMapOption1, using Source2 and Sub_selection2. The key order
     * matches Layer_legend1.
     */
    object Layer_legend2 : Adapter<GetMapOptionsConfigurationQuery.Layer_legend2> {
        /**
         * Same key list and order as Layer_legend1.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "title_accessibility_text", "tooltip", "source", "step_labels", "step_colors", "sub_selections", "legend_type")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Layer_legend2 {
            var title: String? = null
            var title_accessibility_text: String? = null
            var tooltip: String? = null
            var source: GetMapOptionsConfigurationQuery.Source2? = null
            var step_labels: List<String>? = null
            var step_colors: List<String>? = null
            var sub_selections: List<GetMapOptionsConfigurationQuery.Sub_selection2>? = null
            var legend_type: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title_accessibility_text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> tooltip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Source2 enforces the same required label, value and url as the other source
                    // adapters.
                    3 -> source = Source2.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> step_labels = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> step_colors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    // Each element goes through Sub_selection2 and must be an object; the list may
                    // be null.
                    6 -> sub_selections = Sub_selection2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> legend_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // title and title_accessibility_text are required, as in the other two legends.
            return GetMapOptionsConfigurationQuery.Layer_legend2(
                title = title!!,
                title_accessibility_text = title_accessibility_text!!,
                tooltip = tooltip,
                source = source,
                step_labels = step_labels,
                step_colors = step_colors,
                sub_selections = sub_selections,
                legend_type = legend_type
            )
        }

        /**
         * Writes keys in the same order as Layer_legend1.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Layer_legend2) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("title_accessibility_text")
            StringAdapter.toJson(writer, customScalarAdapters, value.title_accessibility_text)
            writer.name("tooltip")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tooltip)
            writer.name("source")
            Source2.obj().nullable().toJson(writer, customScalarAdapters, value.source)
            writer.name("step_labels")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.step_labels)
            writer.name("step_colors")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.step_colors)
            writer.name("sub_selections")
            Sub_selection2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sub_selections)
            writer.name("legend_type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legend_type)
        }
    }

    /**
     * Same fields and rules as Source and Source1, building Source2 for legends under
     * OnTorsaZoLayerMapOption1.
     */
    object Source2 : Adapter<GetMapOptionsConfigurationQuery.Source2> {
        val RESPONSE_NAMES: List<String> = listOf("label", "value", "is_value_rich", "url", "placement")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Source2 {
            var label: String? = null
            var value: String? = null
            var is_value_rich: Boolean? = null
            var url: String? = null
            var placement: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> is_value_rich = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> placement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // label, value and url are required; the other two may be null.
            return GetMapOptionsConfigurationQuery.Source2(
                label = label!!,
                value = value!!,
                is_value_rich = is_value_rich,
                url = url!!,
                placement = placement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Source2) {
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("is_value_rich")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_value_rich)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("placement")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.placement)
        }
    }

    /**
     * Same fields as Sub_selection, but this RESPONSE_NAMES puts data_url_updates third. Branch 2
     * is therefore data_url_updates and branch 3 is sub_selection_id. Input key order still does
     * not matter, because matching is by name.
     */
    object Sub_selection2 : Adapter<GetMapOptionsConfigurationQuery.Sub_selection2> {
        val RESPONSE_NAMES: List<String> = listOf("default", "text", "data_url_updates", "sub_selection_id")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Sub_selection2 {
            var default: Boolean? = null
            var text: String? = null
            var data_url_updates: List<GetMapOptionsConfigurationQuery.Data_url_update2>? = null
            var sub_selection_id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> default = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Required and non-null. Each element is read by Data_url_update2.
                    2 -> data_url_updates = Data_url_update2.obj().list().fromJson(reader, customScalarAdapters)
                    3 -> sub_selection_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // text!! and data_url_updates!! are the required fields.
            return GetMapOptionsConfigurationQuery.Sub_selection2(
                default = default,
                text = text!!,
                data_url_updates = data_url_updates!!,
                sub_selection_id = sub_selection_id
            )
        }

        /**
         * Writes data_url_updates before sub_selection_id, following this adapter's own list.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Sub_selection2) {
            writer.name("default")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.default)
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("data_url_updates")
            Data_url_update2.obj().list().toJson(writer, customScalarAdapters, value.data_url_updates)
            writer.name("sub_selection_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub_selection_id)
        }
    }

    /**
     * Same key/value pair as Data_url_update, with key first. Both strings are required.
     */
    object Data_url_update2 : Adapter<GetMapOptionsConfigurationQuery.Data_url_update2> {
        val RESPONSE_NAMES: List<String> = listOf("key", "value")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Data_url_update2 {
            var key: String? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A pair missing either string fails with NullPointerException.
            return GetMapOptionsConfigurationQuery.Data_url_update2(
                key = key!!,
                value = value!!
            )
        }

        /**
         * Writes key, then value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Data_url_update2) {
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Optional metadata alongside the sections, holding a single nullable default_torsazo_layer.
     */
    object Metadata : Adapter<GetMapOptionsConfigurationQuery.Metadata> {
        /**
         * A single key; any other key under metadata is skipped.
         */
        val RESPONSE_NAMES: List<String> = listOf("default_torsazo_layer")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Metadata {
            var default_torsazo_layer: GetMapOptionsConfigurationQuery.Default_torsazo_layer? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null gives a null default_torsazo_layer, not an error.
                    0 -> default_torsazo_layer = Default_torsazo_layer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetMapOptionsConfigurationQuery.Metadata(
            default_torsazo_layer = default_torsazo_layer
            )
        }

        /**
         * Writes default_torsazo_layer, as an explicit JSON null when it is unset.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Metadata) {
        	writer.name("default_torsazo_layer")
            Default_torsazo_layer.obj().nullable().toJson(writer, customScalarAdapters, value.default_torsazo_layer)
        }
    }

    /**
     * A reduced TorsaZo layer description under metadata: an id, a tracking key, a free-form
     * config and the excluded-ids flag, all of them optional.
     */
    object Default_torsazo_layer : Adapter<GetMapOptionsConfigurationQuery.Default_torsazo_layer> {
        val RESPONSE_NAMES: List<String> = listOf("option_id", "tracking_analytics_key", "torsazo_layer_config", "send_excluded_ids")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery.Default_torsazo_layer {
            var option_id: String? = null
            var tracking_analytics_key: String? = null
            var torsazo_layer_config: Any? = null
            var send_excluded_ids: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> option_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> tracking_analytics_key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Free-form JSON, read the same way as torsazo_layer_config in the fragment
                    // adapters.
                    2 -> torsazo_layer_config = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> send_excluded_ids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field may be null. An empty JSON object gives an instance with four nulls.
            return GetMapOptionsConfigurationQuery.Default_torsazo_layer(
                option_id = option_id,
                tracking_analytics_key = tracking_analytics_key,
                torsazo_layer_config = torsazo_layer_config,
                send_excluded_ids = send_excluded_ids
            )
        }

        /**
         * Writes all four keys with explicit nulls, and the config through the same
         * NullableAnyAdapter it was read with.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMapOptionsConfigurationQuery.Default_torsazo_layer) {
            writer.name("option_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.option_id)
            writer.name("tracking_analytics_key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tracking_analytics_key)
            writer.name("torsazo_layer_config")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.torsazo_layer_config)
            writer.name("send_excluded_ids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.send_excluded_ids)
        }
    }
}
