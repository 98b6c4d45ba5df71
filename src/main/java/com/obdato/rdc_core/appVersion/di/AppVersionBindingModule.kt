/*
 * Singleton-component Dagger module: anywhere in the app, injecting LaunchStateManager or
 * AppVersionSharedPrefs yields the internal implementation, which Dagger constructs itself. Being
 * internal, it is hidden from other Kotlin modules.
 */
package com.obdato.rdc_core.appVersion.di

import com.obdato.rdc_core.appVersion.data.AppVersionSharedPrefs
import com.obdato.rdc_core.appVersion.data.internal.AppVersionSharedPrefsImpl
import com.obdato.rdc_core.appVersion.domain.LaunchStateManager
import com.obdato.rdc_core.appVersion.domain.internal.LaunchStateManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the appVersion interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface AppVersionBindingModule {

    @Binds
    fun bindLaunchStateManager(impl: LaunchStateManagerImpl): LaunchStateManager

    /**
     * Lets the shared-preferences storage be injected by its interface.
     */
    @Binds
    fun bindAppVersionSharedPrefs(impl: AppVersionSharedPrefsImpl): AppVersionSharedPrefs
}
