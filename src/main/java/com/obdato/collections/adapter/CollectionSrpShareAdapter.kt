/*
 * Share-button adapter for the listing view whose callbacks all return Unit without using their
 * arguments. They cover share clicks, chosen share targets, cancellation, note selection and the
 * Pcx share option.
 */
package com.obdato.collections.adapter

import android.content.ComponentName
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

class CollectionSrpShareAdapter : RealEstateListingView.SrpShareButtonAdapter {
    override fun onShareButtonClickEvent(listing: RealtyEntity) = Unit
    override fun onShareAppSelectedEvent(listing: RealtyEntity, target: ComponentName) = Unit
    override fun sendShareCanceledEvent() = Unit
    override fun onNoteSelected() = Unit
    override fun onPcxShareSelected(listing: RealtyEntity) = Unit
}
