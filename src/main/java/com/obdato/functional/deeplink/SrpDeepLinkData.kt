package com.obdato.functional.deeplink

/**
 * Marker data for SRP deep links.
 */
interface SrpDeepLinkData
