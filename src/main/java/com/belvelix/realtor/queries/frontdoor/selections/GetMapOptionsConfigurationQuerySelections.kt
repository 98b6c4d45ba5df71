/*
 * Describes, as Apollo Kotlin compiled selections, the shape of the response to the
 * get_map_options_configuration query: the fields requested at each level, their GraphQL types and
 * nullability, and which fields apply to which concrete option type. __root is the only public
 * list. Every other list is private and is attached as the nested selections of a field in a list
 * above it, so the tree runs from root through map_config, sections, options and data down to
 * legend sources and URL updates. Each list is built from lists declared earlier in the object,
 * and object properties initialize in declaration order, so a list must stay below everything it
 * references. Nothing here sends a request; the lists are static descriptions that the library
 * reads when it walks response data.
 */
package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DataURLUpdate
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.JSON
import com.belvelix.realtor.type.MapConfig
import com.belvelix.realtor.type.MapLayerLegend
import com.belvelix.realtor.type.MapLayerLegendSubSelection
import com.belvelix.realtor.type.MapLayerSource
import com.belvelix.realtor.type.MapOption
import com.belvelix.realtor.type.MapOptionConfiguration
import com.belvelix.realtor.type.MapOptionsConfiguration
import com.belvelix.realtor.type.MapOptionsMetadata
import com.belvelix.realtor.type.MapOptionsSection
import com.belvelix.realtor.type.TorsaZoLayerMapOption

/**
 * As a Kotlin object, this holder is initialized once, on first access, and after that every
 * reader gets the same lists.
 */
object GetMapOptionsConfigurationQuerySelections {
  /**
   * The legend source for raster layers. __source1 and __source2 repeat these five fields for the
   * two TorsaZo paths.
   */
  private val __source: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "label",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "value",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "is_value_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "url",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "placement",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * Key/value pairs of one legend sub-selection on the raster path. Both fields are String!, so
   * each entry must carry both strings. __data_url_updates2 keeps this key-then-value order, while
   * __data_url_updates1 lists value first.
   */
  private val __data_url_updates: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "key",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "value",
                  type = GraphQLString.type.notNull()
          ).build()
  )

  /**
   * One legend sub-selection for raster layers. Among the scalars only text is required; default
   * and sub_selection_id may be null. data_url_updates is typed [DataURLUpdate!]!: the list must
   * be present and no entry in it may be null, though it may be empty. For example, a
   * sub-selection that changes no URLs returns data_url_updates as an empty list rather than null.
   */
  private val __sub_selections: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "default",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "text",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "sub_selection_id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "data_url_updates",
                  type = DataURLUpdate.type.notNull().list().notNull()
          ).selections(__data_url_updates).build()
  )

  /**
   * Legend of a raster layer option. title and title_accessibility_text are String!, and the other
   * scalars may be null. step_labels and step_colors are [String!]: the whole list may be null,
   * but a present list holds no null entries, so ["Low","High"] fits and ["Low", null] does not.
   * sub_selections is [MapLayerLegendSubSelection], where both the list and each entry may be
   * null. Here legend_type comes before source, while __layer_legend1 and __layer_legend2 put
   * source fourth and legend_type last.
   */
  private val __layer_legend: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "title",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "title_accessibility_text",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "tooltip",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "step_labels",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "step_colors",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "legend_type",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "source",
                  type = MapLayerSource.type
          ).selections(__source).build(),
          CompiledField.Builder(
                  name = "sub_selections",
                  type = MapLayerLegendSubSelection.type.list()
          ).selections(__sub_selections).build()
  )

  /**
   * Fields read when a nested option's data has __typename RasterLayerMapOption. The first seven,
   * option_id through is_new_label, are the menu fields that the DefaultMapOption and
   * TorsaZoLayerMapOption fragments also select. The tile fields appear only here:
   * layer_tile_dimension (Int!) and layer_tile_url (String!) must be present, while
   * layer_tile_transparency (Float) and the min and max zoom (Int) may be null. This fragment is
   * reached only through __data1, so raster options are described only inside a DefaultMapOption's
   * options list, never directly under a section.
   */
  private val __onRasterLayerMapOption: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "option_id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_title",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_menu_option_title_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_accessibility_text",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_icon",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "tracking_analytics_key",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_new_label",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "layer_legend",
                  type = MapLayerLegend.type
          ).selections(__layer_legend).build(),
          CompiledField.Builder(
                  name = "layer_tile_transparency",
                  type = GraphQLFloat.type
          ).build(),
          CompiledField.Builder(
                  name = "layer_tile_dimension",
                  type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "layer_tile_url",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "layer_min_zoom",
                  type = GraphQLInt.type
          ).build(),
          CompiledField.Builder(
                  name = "layer_max_zoom",
                  type = GraphQLInt.type
          ).build(),
          CompiledField.Builder(
                  name = "mutual_exclusive_grouping",
                  type = GraphQLString.type.notNull().list()
          ).build()
  )

  /**
   * The legend source for nested TorsaZo options, identical in fields and order to __source.
   */
  private val __source1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "label",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "value",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "is_value_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "url",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "placement",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * The same two fields as __data_url_updates, in reversed order. This copy serves the nested
   * TorsaZo legend path.
   */
  private val __data_url_updates1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "value",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "key",
                  type = GraphQLString.type.notNull()
          ).build()
  )

  /**
   * One legend sub-selection under nested TorsaZo options. It uses __data_url_updates1, which lists
   * value before key.
   */
  private val __sub_selections1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "default",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "text",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "sub_selection_id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "data_url_updates",
                  type = DataURLUpdate.type.notNull().list().notNull()
          ).selections(__data_url_updates1).build()
  )

  /**
   * The legend under nested TorsaZo options. Source and sub-selections come from the copies
   * suffixed 1.
   */
  private val __layer_legend1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "title",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "title_accessibility_text",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "tooltip",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "source",
                  type = MapLayerSource.type
          ).selections(__source1).build(),
          CompiledField.Builder(
                  name = "step_labels",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "step_colors",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "sub_selections",
                  type = MapLayerLegendSubSelection.type.list()
          ).selections(__sub_selections1).build(),
          CompiledField.Builder(
                  name = "legend_type",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * The TorsaZo fields for options nested under a DefaultMapOption, kept separate from the
   * section-level copy in __onTorsaZoLayerMapOption1.
   */
  private val __onTorsaZoLayerMapOption: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "option_id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_title",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_menu_option_title_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_accessibility_text",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_icon",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "tracking_analytics_key",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_new_label",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "layer_tile_transparency",
                  type = GraphQLFloat.type
          ).build(),
          CompiledField.Builder(
                  name = "layer_legend",
                  type = MapLayerLegend.type
          ).selections(__layer_legend1).build(),
          CompiledField.Builder(
                  name = "torsazo_layer_config",
                  type = JSON.type
          ).build(),
          CompiledField.Builder(
                  name = "mutual_exclusive_grouping",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "send_excluded_ids",
                  type = GraphQLBoolean.type
          ).build()
  )

  /**
   * Polymorphic data of an option nested in a DefaultMapOption. __typename is requested so the
   * matching fragment can be chosen. With __typename RasterLayerMapOption the 14 raster fields
   * apply, and with TorsaZoLayerMapOption the 12 fields of __onTorsaZoLayerMapOption apply. Each
   * fragment lists a single possible type equal to its condition. A value of any other type,
   * DefaultMapOption included, matches neither fragment and yields only __typename, so the
   * selection tree goes no deeper than this second level of options.
   */
  private val __data1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
                  typeCondition = "RasterLayerMapOption",
                  possibleTypes = listOf("RasterLayerMapOption")
          ).selections(__onRasterLayerMapOption).build(),
          CompiledFragment.Builder(
                  typeCondition = "TorsaZoLayerMapOption",
                  possibleTypes = listOf("TorsaZoLayerMapOption")
          ).selections(__onTorsaZoLayerMapOption).build()
  )

  /**
   * One entry of a DefaultMapOption's options list. type is a required string carried beside data.
   * data is a nullable MapOption whose concrete shape is resolved through __data1, not __data.
   */
  private val __options1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "type",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "data",
                  type = MapOption.type
          ).selections(__data1).build()
  )

  /**
   * Fields of a DefaultMapOption found directly under a section. Besides the seven shared menu
   * fields it has no layer data of its own. Instead it carries a nested options list typed
   * [MapOptionConfiguration!]: the list may be null, unlike a section's options, which are
   * [MapOptionConfiguration!]!, but no entry in it may be null. Each entry goes through __options1
   * and __data1, so nested entries may be raster or TorsaZo options, each with its own copy of the
   * legend selections.
   */
  private val __onDefaultMapOption: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "option_id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_title",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_menu_option_title_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_accessibility_text",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_icon",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "tracking_analytics_key",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_new_label",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "options",
                  type = MapOptionConfiguration.type.notNull().list()
          ).selections(__options1).build()
  )

  /**
   * The legend source for section-level TorsaZo options, identical in fields and order to __source.
   */
  private val __source2: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "label",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "value",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "is_value_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "url",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "placement",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * The key/value pairs for the section-level TorsaZo legend path.
   */
  private val __data_url_updates2: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "key",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "value",
                  type = GraphQLString.type.notNull()
          ).build()
  )

  /**
   * One legend sub-selection under section-level TorsaZo options. Here data_url_updates comes
   * before sub_selection_id, unlike the other two copies.
   */
  private val __sub_selections2: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "default",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "text",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "data_url_updates",
                  type = DataURLUpdate.type.notNull().list().notNull()
          ).selections(__data_url_updates2).build(),
          CompiledField.Builder(
                  name = "sub_selection_id",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * The legend under section-level TorsaZo options. Source and sub-selections come from the copies
   * suffixed 2.
   */
  private val __layer_legend2: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "title",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "title_accessibility_text",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "tooltip",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "source",
                  type = MapLayerSource.type
          ).selections(__source2).build(),
          CompiledField.Builder(
                  name = "step_labels",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "step_colors",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "sub_selections",
                  type = MapLayerLegendSubSelection.type.list()
          ).selections(__sub_selections2).build(),
          CompiledField.Builder(
                  name = "legend_type",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * The TorsaZo fields at section level. They match __onTorsaZoLayerMapOption field for field, but
   * the nested legend comes from __layer_legend2. Each response path keeps its own copy, so a
   * field added to one path does not appear in the others.
   */
  private val __onTorsaZoLayerMapOption1: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "option_id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_title",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_menu_option_title_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_accessibility_text",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "menu_option_icon",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "tracking_analytics_key",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_new_label",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "layer_tile_transparency",
                  type = GraphQLFloat.type
          ).build(),
          CompiledField.Builder(
                  name = "layer_legend",
                  type = MapLayerLegend.type
          ).selections(__layer_legend2).build(),
          CompiledField.Builder(
                  name = "torsazo_layer_config",
                  type = JSON.type
          ).build(),
          CompiledField.Builder(
                  name = "mutual_exclusive_grouping",
                  type = GraphQLString.type.notNull().list()
          ).build(),
          CompiledField.Builder(
                  name = "send_excluded_ids",
                  type = GraphQLBoolean.type
          ).build()
  )

  /**
   * Polymorphic data of an option at section level. With __typename DefaultMapOption the fragment
   * adds the eight fields of __onDefaultMapOption, including the nested options list. With
   * TorsaZoLayerMapOption it adds the twelve fields of __onTorsaZoLayerMapOption1. No
   * RasterLayerMapOption fragment exists at this level, so a raster option placed directly in a
   * section yields only __typename. For example, a section holding one DefaultMapOption that wraps
   * two raster layers yields both layers' tile fields, reached through the DefaultMapOption's
   * options, then __options1 and __data1.
   */
  private val __data: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
                  typeCondition = "DefaultMapOption",
                  possibleTypes = listOf("DefaultMapOption")
          ).selections(__onDefaultMapOption).build(),
          CompiledFragment.Builder(
                  typeCondition = "TorsaZoLayerMapOption",
                  possibleTypes = listOf("TorsaZoLayerMapOption")
          ).selections(__onTorsaZoLayerMapOption1).build()
  )

  /**
   * One entry of a section's options. It has the same two fields as __options1, but data resolves
   * through __data, whose fragments cover DefaultMapOption and TorsaZoLayerMapOption instead of
   * raster and TorsaZo.
   */
  private val __options: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "type",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "data",
                  type = MapOption.type
          ).selections(__data).build()
  )

  /**
   * One section of the map options. Among the scalars only section_id is required; the title, its
   * accessibility text and the rich flag may be null. options is [MapOptionConfiguration!]!, so
   * every section returns a list, possibly empty, with no null entries. A section with two
   * options, for instance, returns two MapOptionConfiguration objects, each with its required type
   * string.
   */
  private val __sections: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "section_id",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "section_title",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "section_accessibility",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "is_section_title_rich",
                  type = GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  name = "options",
                  type = MapOptionConfiguration.type.notNull().list().notNull()
          ).selections(__options).build()
  )

  /**
   * The metadata's default TorsaZo layer holds only four of the fields that the TorsaZo option
   * fragments select: no menu texts, legend or grouping.
   */
  private val __default_torsazo_layer: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "option_id",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "tracking_analytics_key",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "torsazo_layer_config",
                  type = JSON.type
          ).build(),
          CompiledField.Builder(
                  name = "send_excluded_ids",
                  type = GraphQLBoolean.type
          ).build()
  )

  /**
   * Metadata is read apart from the sections, and its only field is the default TorsaZo layer.
   */
  private val __metadata: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "default_torsazo_layer",
                  type = TorsaZoLayerMapOption.type
          ).selections(__default_torsazo_layer).build()
  )

  /**
   * Content of map_config: the required sections list, typed [MapOptionsSection!]!, and the
   * nullable metadata object. Sections and metadata are sibling fields with separate selections,
   * so a response may carry sections while metadata is null.
   */
  private val __map_config: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "sections",
                  type = MapOptionsSection.type.notNull().list().notNull()
          ).selections(__sections).build(),
          CompiledField.Builder(
                  name = "metadata",
                  type = MapOptionsMetadata.type
          ).selections(__metadata).build()
  )

  /**
   * The only field under the query's root field. map_config is nullable, so a response may contain
   * get_map_options_configuration with map_config null, and then neither sections nor metadata are
   * present.
   */
  private val __get_map_options_configuration: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "map_config",
                  type = MapOptionsConfiguration.type
          ).selections(__map_config).build()
  )

  /**
   * Public entry point of the tree: the query's single root field, get_map_options_configuration,
   * of nullable type MapConfig. Its argument map_options_search_criteria is not a literal but a
   * CompiledVariable, so its value is looked up at run time in the operation variables under the
   * name mapOptionsSearchCriteria. That name must match the operation's variable exactly for the
   * argument to resolve. Everything the query selects hangs off this field through
   * __get_map_options_configuration.
   */
  public val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "get_map_options_configuration",
                  type = MapConfig.type
          ).arguments(
                  listOf(
                          CompiledArgument.Builder(
                                  name = "map_options_search_criteria",
                                  value = CompiledVariable("mapOptionsSearchCriteria")
                          ).build()
                  )
          ).selections(__get_map_options_configuration).build()
  )
}
