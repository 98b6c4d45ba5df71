/*
 * Bundles the three state mappers into one injectable dependency, each exposed as a property.
 */
package com.obdato.feature.properties_collection.presentation.mapper

import javax.inject.Inject

internal class PropertiesCollectionMappers @Inject constructor(
    val ldpNavigation: LdpNavigationStateMapper,
    val contactAgent: ContactAgentDialogStateMapper,
    val toggleSaveProperty: ToggleSavePropertyStateMapper
)
