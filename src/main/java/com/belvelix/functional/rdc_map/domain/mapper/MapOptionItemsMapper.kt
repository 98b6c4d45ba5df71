package com.belvelix.functional.rdc_map.domain.mapper

import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.model.MapOptionType
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig
import com.belvelix.functional.rdc_map.data.model.MapOptionsData
import com.belvelix.functional.rdc_map.data.model.MapOptionsOption
import com.belvelix.functional.rdc_map.domain.extension.getOptionId
import com.belvelix.functional.rdc_map.domain.extension.toDefaultMapOptionItem
import com.belvelix.functional.rdc_map.domain.extension.toDomainMapOptionsMetadata
import com.belvelix.functional.rdc_map.domain.extension.toDomainMapOptionsSection
import com.belvelix.functional.rdc_map.domain.extension.toMapOptionDataWithDefaults
import com.belvelix.functional.rdc_map.domain.extension.toMapOptionItem
import com.belvelix.functional.rdc_map.domain.model.DefaultMapOption
import com.belvelix.functional.rdc_map.domain.model.MapOptionData
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionItemsContainer
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.config.AppConfig

internal class MapOptionItemsMapper(
    private val appConfig: AppConfig,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) {
    /**
     * Lives as long as this mapper and is handed to every default item mapping, so anything stored
     * here carries across mapToContainer calls.
     */
    private val cachedMapOptionItems = mutableMapOf<String, MapOptionItem>()

    /**
     * Divider has empty data and is never selected.
     */
    private fun createDividerItem(): MapOptionItem {
        return MapOptionItem(
            DefaultMapOption(
                type = MapOptionType.DIVIDER,
                MapOptionData()
            ),
            selected = false,
        )
    }

    /**
     * Nested options are mapped with the same selections as the parent; the group item itself is
     * never selected, and a null option list is passed on as null.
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
                    mapOptionsData.toMapOptionDataWithDefaults(
                        options =
                            mapOptionsData.options?.mapOptionItems(
                                mapOptionsSelection,
                                schoolOptionsSelection
                            )
                    ),
            ),
            selected = false,
        )
    }

    /**
     * Type strings match case-sensitively; any type not listed, including a lowercase one, becomes
     * a default item.
     */
    private fun List<MapOptionsOption>.mapOptionItems(
        mapOptionsSelection: MapOptionsSelectionModel?,
        schoolOptionsSelection: SchoolOptionsSelectionModel?
    ): List<MapOptionItem> {
        return map { option ->
            when (option.type) {
                "OPTION_GROUP" -> createOptionGroupItem(
                    option.data,
                    mapOptionsSelection,
                    schoolOptionsSelection
                )
                "DIVIDER" -> createDividerItem()
                "MARKER" -> option.toMapOptionItem(
                    markerRating = schoolOptionsSelection?.rating ?: 1,
                    markerRatingSelections = schoolOptionsSelection?.selections ?: emptyMap(),
                    selected = mapOptionsSelection?.getSelectedOptions()?.get(option.getOptionId())
                        ?: false
                )
                else -> {
                    option.toDefaultMapOptionItem(
                        selected = mapOptionsSelection?.getSelectedOptions()
                            ?.get(option.getOptionId())
                            ?: false,
                        headerText = appConfig.getVersionedHeader(),
                        cachedMapOptionItems
                    )
                }
            }
        }
    }

    fun mapToContainer(
        mapOptionsConfig: MapOptionsConfig,
        mapOptionsSelection: MapOptionsSelectionModel?,
        schoolOptionsSelection: SchoolOptionsSelectionModel?
    ): MapOptionItemsContainer {
        // Only the first section is mapped; with no sections the container has a null section and
        // an empty item list.
        val section = mapOptionsConfig.sections.firstOrNull()
        return MapOptionItemsContainer(
            section = section?.toDomainMapOptionsSection(),
            mapOptionItems = section?.options?.mapOptionItems(
                mapOptionsSelection,
                schoolOptionsSelection
            ) ?: emptyList(),
            metadata = if (
                getFeatureFlagEnabledUseCase(FeatureKey.AND_TOP_HAP_INTEGRATION)
            ) {
                mapOptionsConfig.metadata?.toDomainMapOptionsMetadata()
            } else {
                null
            },
        )
    }
}
