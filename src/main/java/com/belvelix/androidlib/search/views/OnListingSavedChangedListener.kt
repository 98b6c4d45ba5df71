/*
 * Callback interface that receives a listing and a saving status through its single trigger
 * method.
 */
package com.belvelix.androidlib.search.views

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

interface OnListingSavedChangedListener {
    fun trigger(savingStatus: SavingStatus, realEntity: RealtyEntity)
}
