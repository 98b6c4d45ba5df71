package com.belvelix.realtor_core.di

import android.content.Context
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl

/**
 * Module for build and environment information.
 *
 * This module is responsible for providing information related to the build
 * (e.g., debug vs. release) and other environment-specific settings.
 */
class BuildInfoModule {

    /**
     * Determines if the current build is a debug build.
     *
     * @return always `false` for this build. This is useful for enabling/disabling
     *         features or logging based on the build type.
     */
    fun isDebugBuild(): Boolean = false

    /**
     * Provides a data store for storing variables (e.g. preference datastore)
     */
    fun provideSettingsDataStore(
        context: Context,
    ): SettingsDataStoreInterface = SettingsDataStoreImpl(context)
}
