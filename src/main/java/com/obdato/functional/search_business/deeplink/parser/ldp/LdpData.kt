package com.obdato.functional.search_business.deeplink.parser.ldp

/**
 * Holds LDP information
 */
class LdpData(
    val propertyId: String? = null,
    var assetId: String? = null,
    var from: String? = null,
)
