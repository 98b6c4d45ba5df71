/*
 * Defines an Apollo Kotlin query that sends one MapOptionsSearchCriteriaInput variable and decodes
 * the map-options configuration response into nested data classes. Apollo calls name, document and
 * id to describe the request and serializeVariables to write the variable through the generated
 * variables adapter. It then uses adapter and rootField to read the response. The nested classes
 * mirror the selection set: sections hold options whose polymorphic data is split by __typename
 * into optional fragment fields, and a default option can hold one further level of options. The
 * only shared state is the companion constants.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.adapter.GetMapOptionsConfigurationQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.GetMapOptionsConfigurationQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.GetMapOptionsConfigurationQuerySelections
import com.belvelix.realtor.type.MapOptionsSearchCriteriaInput

/**
 * mapOptionsSearchCriteria is non-null, matching the MapOptionsSearchCriteriaInput! declaration in
 * the document, so the variable is always written.
 */
data class GetMapOptionsConfigurationQuery(
  val mapOptionsSearchCriteria: MapOptionsSearchCriteriaInput
) : Query<GetMapOptionsConfigurationQuery.Data> {
  /**
   * name, document and id each return a companion constant, so every instance reports the same
   * operation whatever its criteria.
   */
  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * Delegates to the generated variables adapter with this instance, passing customScalarAdapters
   * through so any custom scalars inside the criteria can be encoded.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetMapOptionsConfigurationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads the response's data value as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = GetMapOptionsConfigurationQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the schema Query type, carrying the
   * generated root selections that Apollo walks when it processes the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type).selections(GetMapOptionsConfigurationQuerySelections.__root).build()

  /**
   * get_map_options_configuration is nullable, so callers must check it before reaching
   * map_config.
   */
  data class Data(
    val get_map_options_configuration: Get_map_options_configuration?
  ) : Query.Data

  data class Get_map_options_configuration(
    val map_config: Map_config?
  )

  /**
   * sections is required but may be an empty list, while metadata may be null.
   */
  data class Map_config(
    val sections: List<Section>,
    val metadata: Metadata?
  )

  /**
   * section_id is the only required scalar here, and options is a required list of section-level
   * options.
   */
  data class Section(
    val section_id: String,
    val section_title: String?,
    val section_accessibility: String?,
    val is_section_title_rich: Boolean?,
    val options: List<Option>
  )

  /**
   * Options at section level can only carry DefaultMapOption or TorsaZoLayerMapOption fragments.
   * Nested options (Option1) carry RasterLayerMapOption or TorsaZoLayerMapOption instead.
   */
  data class Option(
    val type: String,
    val data: Data1?
  )

  data class Metadata(
    val default_torsazo_layer: Default_torsazo_layer?
  )

  /**
   * __typename selects which fragment field is filled. For example, "DefaultMapOption" fills
   * onDefaultMapOption and leaves onTorsaZoLayerMapOption null, and a typename matching neither
   * fragment leaves both null.
   */
  data class Data1(
    val __typename: String,
    val onDefaultMapOption: OnDefaultMapOption?,
    val onTorsaZoLayerMapOption: OnTorsaZoLayerMapOption1?
  )

  /**
   * torsazo_layer_config is typed Any? because no scalar adapter is mapped for it, so callers must
   * cast the decoded value themselves.
   */
  data class Default_torsazo_layer(
    val option_id: String?,
    val tracking_analytics_key: String?,
    val torsazo_layer_config: Any?,
    val send_excluded_ids: Boolean?
  )

  /**
   * Legend shape used only by OnRasterLayerMapOption. step_labels and step_colors are separate
   * nullable lists, and nothing here checks that they have equal length.
   */
  data class Layer_legend(
    val title: String,
    val title_accessibility_text: String,
    val tooltip: String?,
    val step_labels: List<String>?,
    val step_colors: List<String>?,
    val legend_type: String?,
    val source: Source?,
    val sub_selections: List<Sub_selection>?
  )

  /**
   * label, value and url are required, and the remaining two fields may be null.
   */
  data class Source(
    val label: String,
    val value: String,
    val is_value_rich: Boolean?,
    val url: String,
    val placement: String?
  )

  /**
   * data_url_updates is required even when empty, while default may be null as well as true or
   * false.
   */
  data class Sub_selection(
    val default: Boolean?,
    val text: String,
    val sub_selection_id: String?,
    val data_url_updates: List<Data_url_update>
  )

  /**
   * One key and value pair taken from a raster legend sub-selection.
   */
  data class Data_url_update(
    val key: String,
    val value: String
  )

  /**
   * Nested option reached only through OnDefaultMapOption.options, with its data resolved into
   * Data2 rather than Data1.
   */
  data class Option1(
    val type: String,
    val data: Data2?
  )

  /**
   * Same __typename split as Data1, but the choice is between a raster layer and the nested
   * TorsaZo variant.
   */
  data class Data2(
    val __typename: String,
    val onRasterLayerMapOption: OnRasterLayerMapOption?,
    val onTorsaZoLayerMapOption: OnTorsaZoLayerMapOption?
  )

  /**
   * Property order follows the nested TorsaZo legend selection, with source before step_labels and
   * legend_type last, which differs from Layer_legend.
   */
  data class Layer_legend1(
    val title: String,
    val title_accessibility_text: String,
    val tooltip: String?,
    val source: Source1?,
    val step_labels: List<String>?,
    val step_colors: List<String>?,
    val sub_selections: List<Sub_selection1>?,
    val legend_type: String?
  )

  data class Source1(
    val label: String,
    val value: String,
    val is_value_rich: Boolean?,
    val url: String,
    val placement: String?
  )

  data class Sub_selection1(
    val default: Boolean?,
    val text: String,
    val sub_selection_id: String?,
    val data_url_updates: List<Data_url_update1>
  )

  /**
   * value comes before key here because the nested TorsaZo selection asks for { value key }. The
   * classes with suffixes 1 and 2 exist because each selection path has its own shape.
   */
  data class Data_url_update1(
    val value: String,
    val key: String
  )

  /**
   * Section-level TorsaZo fragment. It has the same fields as OnTorsaZoLayerMapOption, but its
   * legend is Layer_legend2, matching the selection path at the section level.
   */
  data class OnTorsaZoLayerMapOption1(
    val option_id: String?,
    val menu_option_title: String?,
    val is_menu_option_title_rich: Boolean?,
    val menu_option_accessibility_text: String?,
    val menu_option_icon: String?,
    val tracking_analytics_key: String?,
    val is_new_label: Boolean?,
    val layer_tile_transparency: Double?,
    val layer_legend: Layer_legend2?,
    val torsazo_layer_config: Any?,
    val mutual_exclusive_grouping: List<String>?,
    val send_excluded_ids: Boolean?
  )

  /**
   * Legend for the section-level TorsaZo option, and its structure matches Layer_legend1.
   */
  data class Layer_legend2(
    val title: String,
    val title_accessibility_text: String,
    val tooltip: String?,
    val source: Source2?,
    val step_labels: List<String>?,
    val step_colors: List<String>?,
    val sub_selections: List<Sub_selection2>?,
    val legend_type: String?
  )

  /**
   * Source for the section-level legend, with the same required and nullable fields as Source and
   * Source1.
   */
  data class Source2(
    val label: String,
    val value: String,
    val is_value_rich: Boolean?,
    val url: String,
    val placement: String?
  )

  /**
   * data_url_updates precedes sub_selection_id here because the section-level selection requests
   * them in that order.
   */
  data class Sub_selection2(
    val default: Boolean?,
    val text: String,
    val data_url_updates: List<Data_url_update2>,
    val sub_selection_id: String?
  )

  /**
   * Key and value pair for the section-level TorsaZo legend, listed key first as that selection
   * requests it.
   */
  data class Data_url_update2(
    val key: String,
    val value: String
  )

  /**
   * layer_tile_dimension and layer_tile_url are non-null, so every decoded raster option carries
   * both. The zoom bounds may be null.
   */
  data class OnRasterLayerMapOption(
    val option_id: String?,
    val menu_option_title: String?,
    val is_menu_option_title_rich: Boolean?,
    val menu_option_accessibility_text: String?,
    val menu_option_icon: String?,
    val tracking_analytics_key: String?,
    val is_new_label: Boolean?,
    val layer_legend: Layer_legend?,
    val layer_tile_transparency: Double?,
    val layer_tile_dimension: Int,
    val layer_tile_url: String,
    val layer_min_zoom: Int?,
    val layer_max_zoom: Int?,
    val mutual_exclusive_grouping: List<String>?
  )

  /**
   * Nested TorsaZo fragment reached through Data2. Its torsazo_layer_config is likewise untyped
   * and must be cast by the caller.
   */
  data class OnTorsaZoLayerMapOption(
    val option_id: String?,
    val menu_option_title: String?,
    val is_menu_option_title_rich: Boolean?,
    val menu_option_accessibility_text: String?,
    val menu_option_icon: String?,
    val tracking_analytics_key: String?,
    val is_new_label: Boolean?,
    val layer_tile_transparency: Double?,
    val layer_legend: Layer_legend1?,
    val torsazo_layer_config: Any?,
    val mutual_exclusive_grouping: List<String>?,
    val send_excluded_ids: Boolean?
  )

  /**
   * options is the only path to a second level of options. Option1 data has no options field, so
   * nesting stops at two levels.
   */
  data class OnDefaultMapOption(
    val option_id: String?,
    val menu_option_title: String?,
    val is_menu_option_title_rich: Boolean?,
    val menu_option_accessibility_text: String?,
    val menu_option_icon: String?,
    val tracking_analytics_key: String?,
    val is_new_label: Boolean?,
    val options: List<Option1>?
  )

  companion object {
    /**
     * Fixed identifier returned unchanged by id() for every instance.
     */
    const val OPERATION_ID: String =
        "2ebbfeff86015dde386d54856bf9e3933a9b694191509f3a370df9601a864844"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "getMapOptionsConfiguration"

    val OPERATION_DOCUMENT: String
      get() =
        """query getMapOptionsConfiguration(${'$'}mapOptionsSearchCriteria: MapOptionsSearchCriteriaInput!) { get_map_options_configuration(map_options_search_criteria: ${'$'}mapOptionsSearchCriteria) { map_config { sections { section_id section_title section_accessibility is_section_title_rich options { type data @include(if: true) { __typename ... on DefaultMapOption { option_id menu_option_title is_menu_option_title_rich menu_option_accessibility_text menu_option_icon tracking_analytics_key is_new_label options { type data @include(if: true) { __typename ... on RasterLayerMapOption { option_id menu_option_title is_menu_option_title_rich menu_option_accessibility_text menu_option_icon tracking_analytics_key is_new_label layer_legend { title title_accessibility_text tooltip step_labels step_colors legend_type source { label value is_value_rich url placement } sub_selections { default text sub_selection_id data_url_updates { key value } } } layer_tile_transparency layer_tile_dimension layer_tile_url layer_min_zoom layer_max_zoom mutual_exclusive_grouping } ... on TorsaZoLayerMapOption { option_id menu_option_title is_menu_option_title_rich menu_option_accessibility_text menu_option_icon tracking_analytics_key is_new_label layer_tile_transparency layer_legend { title title_accessibility_text tooltip source { label value is_value_rich url placement } step_labels step_colors sub_selections { default text sub_selection_id data_url_updates { value key } } legend_type } torsazo_layer_config mutual_exclusive_grouping send_excluded_ids } } } } ... on TorsaZoLayerMapOption { option_id menu_option_title is_menu_option_title_rich menu_option_accessibility_text menu_option_icon tracking_analytics_key is_new_label layer_tile_transparency layer_legend { title title_accessibility_text tooltip source { label value is_value_rich url placement } step_labels step_colors sub_selections { default text data_url_updates { key value } sub_selection_id } legend_type } torsazo_layer_config mutual_exclusive_grouping send_excluded_ids } } } } metadata { default_torsazo_layer { option_id tracking_analytics_key torsazo_layer_config send_excluded_ids } } } } }"""
  }
}
