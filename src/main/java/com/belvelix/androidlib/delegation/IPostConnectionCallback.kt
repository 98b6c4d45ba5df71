package com.belvelix.androidlib.delegation

import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

/**
 * Shows the post-connection bottom sheet for a listing on the screen that hosts it.
 */
interface IPostConnectionCallback {
    fun showPostConnectionBottomSheet(realtyEntity: RealtyEntity?, simpleAnalyticData: SimpleAnalyticData)
}
