/*
 * Declares the contract for opening a full-screen map of a listing, given a context, optional
 * activity launch options and optional map layers.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchOthers

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface LaunchFullScreenMapUseCase {

    suspend operator fun invoke(
        context: Context,
        options: ActivityOptionsCompat?,
        propertyIndex: PropertyIndex,
        mapLayers: List<String?>?
    )
}
