/*
 * Enumerates three navigation origins, HUB, TOURS_LIST and WEBVIEW, with no data attached to them.
 */
package com.belvelix.realtor_core.models

enum class TourNavigationSource {
    HUB,
    TOURS_LIST,
    WEBVIEW
}
