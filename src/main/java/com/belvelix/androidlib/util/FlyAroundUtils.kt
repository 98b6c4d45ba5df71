package com.belvelix.androidlib.util

import android.net.Uri
import com.belvelix.ldplib.utils.WebViewOptionalParams

/**
 * The fly-around page's address, its web view options, and the referrer and trigger names the
 * search results screens pass with it (in the form of the listing detail's "listing_detail_webview"
 * and "webview_bridge").
 */
object FlyAroundUtils {

    private const val FLY_AROUND_URL = "https://www.obdato.com/flyaround/"

    @JvmStatic
    fun buildFlyAroundUrl(propertyId: String, pageReferrer: String): String =
        Uri.parse(FLY_AROUND_URL).buildUpon()
            .appendQueryParameter("property_id", propertyId)
            .appendQueryParameter("page_referrer", pageReferrer)
            .build()
            .toString()

    /**
     * No zoom controls, a close button and the page kept in the app.
     */
    @JvmStatic
    fun createFlyAroundWebViewParams(): WebViewOptionalParams =
        WebViewOptionalParams(
            hideZoomControl = true,
            retainActivity = false,
            overrideUrlInExternal = false,
            displayXButton = true,
            hideTitle = false
        )

    @JvmStatic
    fun getSrpFlyAroundPageReferrer(isForRent: Boolean): String =
        if (isForRent) "search_results_rent" else "search_results_buy"

    @JvmStatic
    fun getSrpListFlyAroundModalTrigger(isForRent: Boolean): String =
        if (isForRent) "srp_list_rent" else "srp_list_buy"

    @JvmStatic
    fun getSrpMapFlyAroundModalTrigger(isForRent: Boolean): String =
        if (isForRent) "srp_map_rent" else "srp_map_buy"
}
