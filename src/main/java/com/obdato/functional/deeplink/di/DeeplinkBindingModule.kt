package com.obdato.functional.deeplink.di

import com.obdato.functional.deeplink.DeepLinkParser
import com.obdato.functional.deeplink.DeepLinkParserImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the deeplink interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface DeeplinkBindingModule {

    @Binds
    fun bindDeepLinkParser(impl: DeepLinkParserImpl): DeepLinkParser
}
