/*
 * Holds what opening a listing web view needs: the URL, the property, optional lex parameters, the
 * launch source and an optional search GUID.
 */
package com.obdato.component.listing_detail_webview.domain.model

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import java.io.Serializable

data class WebViewLaunchData(
    val url: String,
    val propertyIndex: PropertyIndex,
    val lexParams: LexParams?,
    val ldpLaunchSource: LdpLaunchSource,
    val searchGuid: String?,
): Serializable {
    companion object {
        /**
         * A fixed version id keeps serialized instances readable while the class stays compatible.
         */
        private const val serialVersionUID = 1L
    }
}
