/*
 * Contract that builds web-view launch data from type parameters and a property index, returning
 * null when that data cannot be built.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams

interface GenerateWebViewLaunchDataUseCase {
    fun generate(
        params: WebViewTypeParams,
        propertyIndex: PropertyIndex,
    ): WebViewLaunchData?
}
