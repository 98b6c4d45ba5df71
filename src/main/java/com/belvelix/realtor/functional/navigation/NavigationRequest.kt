/*
 * Pairs a route Uri with optional parameters; toString prints both values.
 */
package com.belvelix.realtor.functional.navigation

import android.net.Uri

open class NavigationRequest(val route: Uri, val params: NavigationParams? = null) {

    override fun toString(): String = "NavigationRequest[$route, $params]"

}
