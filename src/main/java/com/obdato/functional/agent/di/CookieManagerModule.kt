package com.obdato.functional.agent.di

import android.webkit.CookieManager
import dagger.Provides
import javax.inject.Singleton

object CookieManagerModule {
    /**
     * Exposes the process-wide WebView CookieManager as one shared injectable instance.
     */
    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()
}
