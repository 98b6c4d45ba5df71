/*
 * Callback interface that receives a listing and a show/hide status through its single trigger
 * method.
 */
package com.belvelix.androidlib.search.views

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

interface OnHiddenListingsChangedListener {
    fun trigger(showHideStatus: ShowHideStatus, realEntity: RealtyEntity)
}
