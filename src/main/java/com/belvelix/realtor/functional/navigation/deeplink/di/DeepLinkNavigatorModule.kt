package com.belvelix.realtor.functional.navigation.deeplink.di

import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigator
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigatorImpl

/**
 * Declares DeepLinkNavigatorImpl as the implementation supplied for DeepLinkNavigator.
 */
interface DeepLinkNavigatorModule {
    fun bindDeepLinkNavigator(impl: DeepLinkNavigatorImpl): DeepLinkNavigator
}
