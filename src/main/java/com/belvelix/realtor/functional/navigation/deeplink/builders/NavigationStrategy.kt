/*
 * Names three ways a deep link can reach its section: added query parameters, a URL fragment, or a
 * script run after loading.
 */
package com.belvelix.realtor.functional.navigation.deeplink.builders

// --- Navigation strategy sealed class ---

sealed class NavigationStrategy {
    data class UrlParam(val params: Map<String, String>) : NavigationStrategy()
    data class UrlFragment(val fragment: String) : NavigationStrategy()
    data class JsInjection(val script: String) : NavigationStrategy()
}
