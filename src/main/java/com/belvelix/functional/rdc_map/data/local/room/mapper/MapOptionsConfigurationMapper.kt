/*
 * Converts the generated map-options query response into the app's MapOptionsData model tree.
 * Sections go through mapSections to mapOptions, and each option's data goes through
 * mapOptionsData1, which picks the TorsaZo variant or the default option. A default option's
 * nested options go through mapOptionsData2, which picks the TorsaZo or raster branch. Each
 * generated legend, source, sub-selection and data-URL-update type is wrapped by a private adapter
 * in a shared interface, so the single function toDataClassLegend builds every MapLayerLegend.
 * Metadata is mapped separately into the default TorsaZo layer, and null inputs mostly turn into
 * empty strings, false, 0 or default objects.
 */
package com.belvelix.functional.rdc_map.data.local.room.mapper

import com.belvelix.functional.rdc_map.data.model.MapLayerLegend
import com.belvelix.functional.rdc_map.data.model.MapLayerSource
import com.belvelix.functional.rdc_map.data.model.MapLegendSubSelection
import com.belvelix.functional.rdc_map.data.model.MapOptionsData
import com.belvelix.functional.rdc_map.data.model.MapOptionsMetadata
import com.belvelix.functional.rdc_map.data.model.MapOptionsOption
import com.belvelix.functional.rdc_map.data.model.MapOptionsSection
import com.belvelix.functional.rdc_map.data.model.SubSelectionDataUrlUpdates
import com.belvelix.functional.rdc_map.data.model.TorsaZoLayerDefault
import com.belvelix.realtor.queries.frontdoor.GetMapOptionsConfigurationQuery

/**
 * Maps the data of an option nested inside a default option and is called from
 * mapDefaultMapOption. Unlike mapOptionsData1 it takes a non-null Data2, because that caller drops
 * nested options whose data is null.
 */
fun mapOptionsData2(data: GetMapOptionsConfigurationQuery.Data2): MapOptionsData {
    // The TorsaZo branch wins whenever it is present, even if raster fields were also sent.
    // Otherwise the raster mapper runs, and a null raster branch still yields a default
    // MapOptionsData rather than null.
    return if (data.onTorsaZoLayerMapOption != null) {
        mapTorsaZoLayerOption(data.onTorsaZoLayerMapOption)
    } else {
        mapRasterLayerOption(data.onRasterLayerMapOption)
    }
}

/**
 * A null list gives an empty list. Null entries are dropped, the rest keep their server order, and
 * each section's options are mapped through mapOptions.
 */
fun mapSections(sections: List<GetMapOptionsConfigurationQuery.Section?>?): List<MapOptionsSection> {
    if (sections == null) return emptyList()

    val mappedSections = mutableListOf<MapOptionsSection>()
    sections.forEach { section ->
        section?.let {
            mappedSections.add(
                MapOptionsSection(
                    sectionId = it.section_id,
                    options = mapOptions(it.options),
                    sectionTitle = it.section_title,
                    isSectionTitleRich = it.is_section_title_rich,
                    sectionAccessibilityText = it.section_accessibility
                )
            )
        }
    }

    return mappedSections
}

/**
 * A null raster branch gives a MapOptionsData built from constructor defaults. The TorsaZo-only
 * fields sendExcludeIds and torsazoLayerConfigJson are not passed, so they also keep their
 * constructor defaults.
 */
fun mapRasterLayerOption(option: GetMapOptionsConfigurationQuery.OnRasterLayerMapOption?): MapOptionsData {
    if (option == null) return MapOptionsData()
    // A null option_id becomes an empty string and a null transparency becomes 0f, while a value
    // such as 0.6 becomes 0.6f. Null entries inside mutual_exclusive_grouping are removed, but a
    // null grouping list stays null. The legend goes through the Layer_legend adapter.
    return MapOptionsData(
        menuOptionIconUrl = option.menu_option_icon,
        isMenuOptionTitleRich = option.is_menu_option_title_rich,
        menuOptionTitle = option.menu_option_title,
        trackingAnalyticsKey = option.tracking_analytics_key,
        menuOptionAccessibilityText = option.menu_option_accessibility_text,
        isNewLabel = option.is_new_label,
        optionID = option.option_id ?: "",
        layerTileUrl = option.layer_tile_url,
        layerTileTransparency = option.layer_tile_transparency?.toFloat() ?: 0f,
        layerTileDimension = option.layer_tile_dimension,
        mutualExclusiveGrouping = option.mutual_exclusive_grouping?.filterNotNull(),
        layerLegend = mapLegend(option.layer_legend)
    )
}

/**
 * Maps top-level option data. A null input gives a default MapOptionsData, and a present TorsaZo
 * branch is chosen over the default option. Otherwise mapDefaultMapOption runs, and it also
 * returns a default object when its own branch is null, so this function never returns null.
 */
fun mapOptionsData1(optionData: GetMapOptionsConfigurationQuery.Data1?): MapOptionsData {
    if (optionData != null) {
        return if (optionData.onTorsaZoLayerMapOption != null) {
            mapTorsaZoLayerOptionVariant1(optionData.onTorsaZoLayerMapOption)
        } else {
            mapDefaultMapOption(optionData.onDefaultMapOption)
        }
    } else {
        return MapOptionsData()
    }

}

/**
 * Null metadata gives null rather than an empty MapOptionsMetadata. Otherwise only the default
 * TorsaZo layer is read.
 */
fun mapMetadata(meta: GetMapOptionsConfigurationQuery.Metadata?): MapOptionsMetadata? {
    return meta?.let {
        MapOptionsMetadata(
            defaultTorsaZoLayer = mapDefaultTorsaZoLayer(it.default_torsazo_layer)
        )

    }
}

/**
 * A null transparency becomes 0f and a null send_excluded_ids becomes false. The cast on
 * torsazo_layer_config throws ClassCastException if the field holds a non-null value that is not a
 * String.
 */
fun mapTorsaZoLayerOption(option: GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption?): MapOptionsData {
    if (option == null) return MapOptionsData()
    // The tile URL and tile dimension are not set for TorsaZo options, so they keep the
    // MapOptionsData constructor defaults.
    return MapOptionsData(
        menuOptionIconUrl = option.menu_option_icon,
        isMenuOptionTitleRich = option.is_menu_option_title_rich,
        menuOptionTitle = option.menu_option_title,
        trackingAnalyticsKey = option.tracking_analytics_key,
        menuOptionAccessibilityText = option.menu_option_accessibility_text,
        isNewLabel = option.is_new_label,
        optionID = option.option_id ?: "",
        layerTileTransparency = option.layer_tile_transparency?.toFloat() ?: 0.0f,
        mutualExclusiveGrouping = option.mutual_exclusive_grouping?.filterNotNull(),
        layerLegend = mapLegend1 (option.layer_legend),
        sendExcludeIds = option.send_excluded_ids ?: false,
        torsazoLayerConfigJson = option.torsazo_layer_config as String?
    )
}

/**
 * Same mapping as mapTorsaZoLayerOption for the OnTorsaZoLayerMapOption1 type. Its legend goes
 * through mapLegend2 instead of mapLegend1.
 */
fun mapTorsaZoLayerOptionVariant1(option: GetMapOptionsConfigurationQuery.OnTorsaZoLayerMapOption1?): MapOptionsData {
    if (option == null) return MapOptionsData()
    return MapOptionsData(
        menuOptionIconUrl = option.menu_option_icon,
        isMenuOptionTitleRich = option.is_menu_option_title_rich,
        menuOptionTitle = option.menu_option_title,
        trackingAnalyticsKey = option.tracking_analytics_key,
        menuOptionAccessibilityText = option.menu_option_accessibility_text,
        isNewLabel = option.is_new_label,
        optionID = option.option_id ?: "",
        layerTileTransparency = option.layer_tile_transparency?.toFloat() ?: 0.0f,
        mutualExclusiveGrouping = option.mutual_exclusive_grouping?.filterNotNull(),
        layerLegend = mapLegend2 (option.layer_legend),
        sendExcludeIds = option.send_excluded_ids ?: false,
        torsazoLayerConfigJson = option.torsazo_layer_config as String?
    )
}

/**
 * A null list gives an empty list, and null entries are skipped. An entry whose data is null is
 * still kept with a default MapOptionsData, because mapOptionsData1 never returns null.
 * mapDefaultMapOption behaves differently and drops such entries.
 */
fun mapOptions(options: List<GetMapOptionsConfigurationQuery.Option?>?): List<MapOptionsOption> {
    if (options == null) return emptyList()
    val mappedOptions = mutableListOf<MapOptionsOption>()
    options.forEach { option ->
        val mapped = option?.let {
            MapOptionsOption(
                optionType = it.type,
                data = mapOptionsData1(it.data)
            )
        }
        mapped?.let {
            mappedOptions.add(it)
        }
    }
    return mappedOptions
}

/**
 * Null in gives null out. A missing option_id or tracking key becomes an empty string, and a
 * missing send_excluded_ids becomes false. As in the TorsaZo option mappers, the config cast
 * throws ClassCastException if the field holds a non-String value.
 */
fun mapDefaultTorsaZoLayer(layer: GetMapOptionsConfigurationQuery.Default_torsazo_layer?): TorsaZoLayerDefault? {
    return layer?.let {
        TorsaZoLayerDefault(
            optionID = it.option_id ?: "",
            sendExcludeIds = it.send_excluded_ids ?: false,
            torsazoLayerConfigJson = it.torsazo_layer_config as String?,
            trackingAnalyticsKey = it.tracking_analytics_key ?: "",
        )
    }
}

/**
 * Maps the default option together with its nested options. Raster and TorsaZo fields are not
 * passed here and keep their constructor defaults, and a null options list stays null.
 */
fun mapDefaultMapOption(data: GetMapOptionsConfigurationQuery.OnDefaultMapOption?): MapOptionsData {
    if (data == null) return MapOptionsData()
    return MapOptionsData(
        menuOptionIconUrl = data.menu_option_icon,
        isMenuOptionTitleRich = data.is_menu_option_title_rich,
        menuOptionTitle = data.menu_option_title,
        trackingAnalyticsKey = data.tracking_analytics_key,
        menuOptionAccessibilityText = data.menu_option_accessibility_text,
        isNewLabel = data.is_new_label,
        optionID = data.option_id ?: "",
        options = data.options?.mapNotNull {
            // Inside run, this is the nested option's data while it is still the option itself, so
            // the type comes from the option and the data from this. mapNotNull drops options
            // whose data is null.
            it.data?.run {
                MapOptionsOption(
                    optionType = it.type,
                    data = mapOptionsData2(this)
                )
            }
        }
    )
}

/**
 * Builds the model legend from any adapted legend. A null title or accessibility text becomes an
 * empty string and null step colors are removed. Step labels and tooltip pass through unchanged.
 */
private fun toDataClassLegend(legend: LegendProperties?): MapLayerLegend? {
    if (legend == null) return null
    return MapLayerLegend(
        title = legend.title ?: "",
        legendType = legend.legendType,
        stepColors = legend.stepColors?.filterNotNull(),
        stepLabels = legend.stepLabels,
        tooltip = legend.tooltip,
        source = legend.source?.let {
            // These arguments are positional, so changing their order here or in MapLayerSource
            // would swap values without a compile error wherever the types match.
            MapLayerSource(it.label, it.value, it.valueRich, it.url)
        },
        titleAccessibilityText = legend.titleAccessibilityText ?: "",
        subSelection = legend.subSelections?.map {
            // A null sub-selection still yields an entry with default false and an empty id and
            // text. Only the first data URL update is kept. For updates [(a, v1), (b, v2)] the
            // result has key a and v1 converted by toInt, and an empty list gives an empty key and
            // value 0.
            MapLegendSubSelection(
                default = it?.default == true,
                subSelectionId = it?.subSelectionId ?: "",
                text = it?.text ?: "",
                dataUrlUpdates = SubSelectionDataUrlUpdates(
                    it?.dataUrlUpdates?.getOrNull(0)?.key ?: "",
                    it?.dataUrlUpdates?.getOrNull(0)?.value?.toInt() ?: 0
                )
            )
        }
    )
}

/**
 * The three mapLegend functions differ only in the generated input type, and each returns null for
 * a null legend. This one serves the TorsaZo variant reached through Data1.
 */
fun mapLegend2(legend2: GetMapOptionsConfigurationQuery.Layer_legend2?): MapLayerLegend? {
    return legend2?.let { toDataClassLegend(it.asLegendProperties()) }
}

/**
 * Serves the TorsaZo branch reached through Data2.
 */
fun mapLegend1(legend1: GetMapOptionsConfigurationQuery.Layer_legend1?): MapLayerLegend? {
    return legend1?.let { toDataClassLegend(it.asLegendProperties()) }
}

/**
 * Serves the raster branch reached through Data2.
 */
fun mapLegend(legend: GetMapOptionsConfigurationQuery.Layer_legend?): MapLayerLegend? {
    return legend?.let { toDataClassLegend(it.asLegendProperties()) }
}

// Adapters exposing the separate generated query variants through shared interfaces.

private fun GetMapOptionsConfigurationQuery.Layer_legend.asLegendProperties() = object : LegendProperties {
    // Each override is initialized once when the object is created, so the adapter holds the
    // values the generated legend had at that moment.
    override val title = this@asLegendProperties.title
    override val titleAccessibilityText = this@asLegendProperties.title_accessibility_text
    override val tooltip = this@asLegendProperties.tooltip
    override val stepLabels = this@asLegendProperties.step_labels
    override val stepColors = this@asLegendProperties.step_colors
    override val source = this@asLegendProperties.source?.asSourceProperties()
    override val legendType = this@asLegendProperties.legend_type
    // Null sub-selections are removed here, before toDataClassLegend sees them.
    override val subSelections = this@asLegendProperties.sub_selections?.mapNotNull { it?.asSubSelectionProperties() }
}

private fun GetMapOptionsConfigurationQuery.Layer_legend1.asLegendProperties() = object : LegendProperties {
    override val title = this@asLegendProperties.title
    override val titleAccessibilityText = this@asLegendProperties.title_accessibility_text
    override val tooltip = this@asLegendProperties.tooltip
    override val stepLabels = this@asLegendProperties.step_labels
    override val stepColors = this@asLegendProperties.step_colors
    override val source = this@asLegendProperties.source?.asSourceProperties()
    override val legendType = this@asLegendProperties.legend_type
    override val subSelections = this@asLegendProperties.sub_selections?.mapNotNull { it?.asSubSelectionProperties() }
}

private fun GetMapOptionsConfigurationQuery.Layer_legend2.asLegendProperties() = object : LegendProperties {
    override val title = this@asLegendProperties.title
    override val titleAccessibilityText = this@asLegendProperties.title_accessibility_text
    override val tooltip = this@asLegendProperties.tooltip
    override val stepLabels = this@asLegendProperties.step_labels
    override val stepColors = this@asLegendProperties.step_colors
    override val source = this@asLegendProperties.source?.asSourceProperties()
    override val legendType = this@asLegendProperties.legend_type
    override val subSelections = this@asLegendProperties.sub_selections?.mapNotNull { it?.asSubSelectionProperties() }
}

/**
 * The generated is_value_rich field is exposed as valueRich. The three source adapters are
 * identical apart from the receiver type.
 */
private fun GetMapOptionsConfigurationQuery.Source.asSourceProperties() = object : SourceProperties {
    override val label = this@asSourceProperties.label
    override val value = this@asSourceProperties.value
    override val valueRich = this@asSourceProperties.is_value_rich
    override val url = this@asSourceProperties.url
}

private fun GetMapOptionsConfigurationQuery.Source1.asSourceProperties() = object : SourceProperties {
    override val label = this@asSourceProperties.label
    override val value = this@asSourceProperties.value
    override val valueRich = this@asSourceProperties.is_value_rich
    override val url = this@asSourceProperties.url
}

private fun GetMapOptionsConfigurationQuery.Source2.asSourceProperties() = object : SourceProperties {
    override val label = this@asSourceProperties.label
    override val value = this@asSourceProperties.value
    override val valueRich = this@asSourceProperties.is_value_rich
    override val url = this@asSourceProperties.url
}

private fun GetMapOptionsConfigurationQuery.Sub_selection.asSubSelectionProperties() = object : SubSelectionProperties {
    // The order of updates is kept, which matters because toDataClassLegend uses only the first
    // update.
    override val dataUrlUpdates = this@asSubSelectionProperties.data_url_updates.map { it.asDataUrlUpdateProperties() }
    override val text = this@asSubSelectionProperties.text
    // A null id becomes an empty string here, which matches the later fallback in
    // toDataClassLegend.
    override val subSelectionId = this@asSubSelectionProperties.sub_selection_id.orEmpty()
    override val default = this@asSubSelectionProperties.default
}

private fun GetMapOptionsConfigurationQuery.Sub_selection1.asSubSelectionProperties() = object : SubSelectionProperties {
    override val dataUrlUpdates = this@asSubSelectionProperties.data_url_updates.map { it.asDataUrlUpdateProperties() }
    override val text = this@asSubSelectionProperties.text
    override val subSelectionId = this@asSubSelectionProperties.sub_selection_id.orEmpty()
    override val default = this@asSubSelectionProperties.default
}

private fun GetMapOptionsConfigurationQuery.Sub_selection2.asSubSelectionProperties() = object : SubSelectionProperties {
    override val dataUrlUpdates = this@asSubSelectionProperties.data_url_updates.map { it.asDataUrlUpdateProperties() }
    override val text = this@asSubSelectionProperties.text
    override val subSelectionId = this@asSubSelectionProperties.sub_selection_id.orEmpty()
    override val default = this@asSubSelectionProperties.default
}

/**
 * Key and value pass through unchanged, and the value is converted to Int later in
 * toDataClassLegend.
 */
private fun GetMapOptionsConfigurationQuery.Data_url_update.asDataUrlUpdateProperties() = object : DataUrlUpdateProperties {
    override val key = this@asDataUrlUpdateProperties.key
    override val value = this@asDataUrlUpdateProperties.value
}

private fun GetMapOptionsConfigurationQuery.Data_url_update1.asDataUrlUpdateProperties() = object : DataUrlUpdateProperties {
    override val key = this@asDataUrlUpdateProperties.key
    override val value = this@asDataUrlUpdateProperties.value
}

private fun GetMapOptionsConfigurationQuery.Data_url_update2.asDataUrlUpdateProperties() = object : DataUrlUpdateProperties {
    override val key = this@asDataUrlUpdateProperties.key
    override val value = this@asDataUrlUpdateProperties.value
}
