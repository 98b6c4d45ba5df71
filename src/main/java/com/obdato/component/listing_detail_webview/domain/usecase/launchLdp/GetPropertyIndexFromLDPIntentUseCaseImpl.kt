/*
 * Picks the property index at the intent's current position from its serialized item list.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import android.content.Intent

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import javax.inject.Inject

class GetPropertyIndexFromLDPIntentUseCaseImpl @Inject constructor() : GetPropertyIndexFromLDPIntentUseCase {
    @Suppress("UNCHECKED_CAST")
    override fun getPropertyIndex(intent: Intent): PropertyIndex? {
        // Missing extras or a missing position both give index 0, selecting the first item.
        val index = intent.extras?.getInt("CURRENT_POSITION") ?: 0

        val items = intent.getSerializableExtra("ITEMS")
        // A missing or non-list extra, or an out-of-range index, yields null; element types are
        // not checked.
        return (items as? List<PropertyIndex>)?.getOrNull(index)
    }
}
