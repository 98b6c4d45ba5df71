/*
 * Home module target holding a URI string and a title, both required and non-null.
 */
package com.obdato.home.navigation

internal data class HomeWebViewTarget(val uri: String, val title: String) : HomeModuleTarget
