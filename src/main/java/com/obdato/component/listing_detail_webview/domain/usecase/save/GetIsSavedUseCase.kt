package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Use case for checking whether a listing is currently saved.
 * Returns the current saved state.
 */
interface GetIsSavedUseCase {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun isSaved(propertyIndex: PropertyIndex): Boolean
}
