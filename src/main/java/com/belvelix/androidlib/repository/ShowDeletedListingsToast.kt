/*
 * Action holding an optional entity and a WeakReference undo target, so this event does not keep
 * that target alive.
 */
package com.belvelix.androidlib.repository

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.lang.ref.WeakReference

data class ShowDeletedListingsToast(
    val realtyEntity: RealtyEntity? = null,
    val onUndoClicked: WeakReference<Any>,
) : EventAction() {
    fun getOnUndoClickedRef(): WeakReference<*> {
        return onUndoClicked
    }
}
