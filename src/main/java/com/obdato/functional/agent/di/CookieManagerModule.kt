/*
 * Exposes the platform's process-wide WebView CookieManager to Hilt as a singleton, so injected
 * consumers share WebView's cookie store.
 */
package com.obdato.functional.agent.di

import android.webkit.CookieManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CookieManagerModule {
    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()
}
