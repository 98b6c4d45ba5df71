package com.belvelix.ldplib.callbacks

import com.belvelix.ldplib.presentation.model.SellersClaimHomeParityTrackingModel

/**
 * Receives each claim home click the listing detail cards report.
 */
fun interface IClaimHomeClickCallback {
    fun onClaimHomeClick(model: SellersClaimHomeParityTrackingModel)
}
