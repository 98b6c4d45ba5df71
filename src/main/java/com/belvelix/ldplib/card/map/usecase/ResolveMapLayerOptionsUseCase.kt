/*
 * Declares a callable contract turning map layer identifiers into option item models.
 */
package com.belvelix.ldplib.card.map.usecase

interface ResolveMapLayerOptionsUseCase {
    operator fun invoke(layerIdentifiers: List<MapLayerIdentifier>): List<MapLayerOptionItemModel>
}
