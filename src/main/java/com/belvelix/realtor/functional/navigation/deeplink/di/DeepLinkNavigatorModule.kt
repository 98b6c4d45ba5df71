/*
 * Hilt module, installed in the singleton component, that supplies DeepLinkNavigatorImpl wherever
 * a DeepLinkNavigator is injected, through a @Binds declaration that needs no body.
 */
package com.belvelix.realtor.functional.navigation.deeplink.di

import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigator
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigatorImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DeepLinkNavigatorModule {
    @Binds
    fun bindDeepLinkNavigator(impl: DeepLinkNavigatorImpl): DeepLinkNavigator
}
