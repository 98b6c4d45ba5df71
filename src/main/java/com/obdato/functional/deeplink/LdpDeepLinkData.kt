package com.obdato.functional.deeplink

/**
 * Marker data for LDP deep links.
 */
interface LdpDeepLinkData
