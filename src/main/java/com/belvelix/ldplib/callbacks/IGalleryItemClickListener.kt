package com.belvelix.ldplib.callbacks

import com.belvelix.ldplib.domain.model.CubicasaFloorplan

/**
 * Receives the clicks on the gallery's floor plan item.
 */
fun interface IGalleryItemClickListener {
    fun onFloorplanClicked(floorplan: CubicasaFloorplan)
}
