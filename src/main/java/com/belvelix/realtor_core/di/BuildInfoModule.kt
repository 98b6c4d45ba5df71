package com.belvelix.realtor_core.di

import android.content.Context
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Module for build and environment information.
 *
 * This module is responsible for providing information related to the build
 * (e.g., debug vs. release) and other environment-specific settings.
 */
@Module
@InstallIn(SingletonComponent::class)
class BuildInfoModule {

    /**
     * Determines if the current build is a debug build.
     *
     * @return always `false` for this build. This is useful for enabling/disabling
     *         features or logging based on the build type.
     */
    @Provides
    @DebugBuildIndicator
    fun isDebugBuild(): Boolean = false

    /**
     * Provides a data store for storing variables (e.g. preference datastore)
     */
    @Provides
    @Singleton
    fun provideSettingsDataStore(
        @ApplicationContext context: Context,
    ): SettingsDataStoreInterface = SettingsDataStoreImpl(context)
}
