package com.obdato.feature.properties_collection.presentation.mapper

/**
 * Groups the three state mappers so they travel as one dependency.
 */
internal class PropertiesCollectionMappers(
    val ldpNavigation: LdpNavigationStateMapper,
    val contactAgent: ContactAgentDialogStateMapper,
    val toggleSaveProperty: ToggleSavePropertyStateMapper
)
