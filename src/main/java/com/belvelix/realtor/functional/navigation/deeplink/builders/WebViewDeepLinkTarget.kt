package com.belvelix.realtor.functional.navigation.deeplink.builders

import com.belvelix.realtor.functional.navigation.NavigationTarget

// --- Output data class ---

data class WebViewDeepLinkTarget(
    val url: String,
    val sectionId: String,
    val postLoadScript: String? = null,
) : NavigationTarget
