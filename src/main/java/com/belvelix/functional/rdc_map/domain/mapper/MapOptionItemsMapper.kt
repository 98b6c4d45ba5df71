/*
 * Turns a remote map options config plus saved layer and school selections into a
 * MapOptionItemsContainer of UI items. Only the first section is used, and its options are mapped
 * recursively, so option groups hold their own mapped children and use the same selection lookups.
 * One overlay map lives for the mapper's lifetime and is handed to each default item's conversion.
 * Metadata is included only while the AND_TOP_HAP_INTEGRATION flag is on.
 */
package com.belvelix.functional.rdc_map.domain.mapper

import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.model.MapOptionType
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig
import com.belvelix.functional.rdc_map.data.model.MapOptionsData
import com.belvelix.functional.rdc_map.data.model.MapOptionsOption
import com.belvelix.functional.rdc_map.domain.extension.optionId
import com.belvelix.functional.rdc_map.domain.extension.toDefaultMapOptionItem
import com.belvelix.functional.rdc_map.domain.extension.toDomainMapOptionsMetadata
import com.belvelix.functional.rdc_map.domain.extension.toDomainMapOptionsSection
import com.belvelix.functional.rdc_map.domain.extension.toMapOptionData
import com.belvelix.functional.rdc_map.domain.extension.toMapOptionItem
import com.belvelix.functional.rdc_map.domain.model.DefaultMapOption
import com.belvelix.functional.rdc_map.domain.model.MapOptionData
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionItemsContainer
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.config.AppConfig
import com.google.android.gms.maps.model.TileOverlayOptions
import javax.inject.Inject

internal class MapOptionItemsMapper @Inject constructor(
    private val appConfig: AppConfig,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) {
    /**
     * Shared with each toDefaultMapOptionItem call and kept across mapToContainer calls on this
     * instance, so whatever that extension stores here persists between mappings.
     */
    private val cachedTileOverlayOptions = mutableMapOf<String, TileOverlayOptions>()

    private fun createDividerItem(): MapOptionItem {
        return MapOptionItem(
            DefaultMapOption(
                type = MapOptionType.DIVIDER,
                MapOptionData()
            ),
            isSelected = false,
        )
    }

    /**
     * The group item itself is never selected. Its children are mapped with the same saved
     * selections by recursing into mapOptionItems, and a null options list is passed on as null.
     */
    private fun createOptionGroupItem(
        mapOptionsData: MapOptionsData,
        mapOptionsSelection: MapOptionsSelectionModel?,
        schoolOptionsSelection: SchoolOptionsSelectionModel?
    ): MapOptionItem {
        return MapOptionItem(
            DefaultMapOption(
                type = MapOptionType.OPTION_GROUP,
                data =
                    mapOptionsData.toMapOptionData(
                        options =
                            mapOptionsData.options?.mapOptionItems(
                                mapOptionsSelection,
                                schoolOptionsSelection
                            )
                    ),
            ),
            isSelected = false,
        )
    }

    private fun List<MapOptionsOption>.mapOptionItems(
        mapOptionsSelection: MapOptionsSelectionModel?,
        schoolOptionsSelection: SchoolOptionsSelectionModel?
    ): List<MapOptionItem> {
        // Dispatches on the raw optionType string and keeps list order. An option missing from the
        // saved selections is unselected, and markers without saved school selections get rating 1
        // and an empty school map. Any type other than the three named ones becomes a default
        // item.
        return map { option ->
            when (option.optionType) {
                "OPTION_GROUP" -> createOptionGroupItem(
                    option.data,
                    mapOptionsSelection,
                    schoolOptionsSelection
                )
                "DIVIDER" -> createDividerItem()
                "MARKER" -> option.toMapOptionItem(
                    rating = schoolOptionsSelection?.rating ?: 1,
                    schoolOptionsSelection = schoolOptionsSelection?.selections ?: emptyMap(),
                    isSelected = mapOptionsSelection?.selections?.get(option.optionId)
                        ?: false
                )
                else -> {
                    // Default items also get the app's versioned header as client id, together
                    // with the shared overlay map.
                    option.toDefaultMapOptionItem(
                        isSelected = mapOptionsSelection?.selections
                            ?.get(option.optionId)
                            ?: false,
                        clientId = appConfig.versionedHeader,
                        cachedTileOverlayOptions
                    )
                }
            }
        }
    }

    /**
     * With a null selection model every option is unselected; with no sections the container gets
     * a null section and an empty option list.
     */
    fun mapToContainer(
        mapOptionsConfig: MapOptionsConfig,
        mapOptionsSelection: MapOptionsSelectionModel?,
        schoolOptionsSelection: SchoolOptionsSelectionModel?
    ): MapOptionItemsContainer {
        // Any section after the first is ignored.
        val section = mapOptionsConfig.sections.firstOrNull()
        return MapOptionItemsContainer(
            mapOptionsSection = section?.toDomainMapOptionsSection(),
            options = section?.options?.mapOptionItems(
                mapOptionsSelection,
                schoolOptionsSelection
            ) ?: emptyList(),
            metadata = if (
                getFeatureFlagEnabledUseCase(FeatureKey.AND_TOP_HAP_INTEGRATION)
            ) {
                // Metadata is read only behind the flag, so with the flag off the container
                // carries null even when the config has metadata.
                mapOptionsConfig.metadata?.toDomainMapOptionsMetadata()
            } else {
                null
            },
        )
    }
}
