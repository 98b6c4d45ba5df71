/*
 * Holds a detail link's property ID, asset ID and from value.
 */
package com.obdato.functional.deeplink.search.ldp

import com.obdato.functional.deeplink.LdpDeepLinkData

data class LdpData(val propertyId: String? = null, var assetId: String? = null, var from: String? = null) :
    LdpDeepLinkData
