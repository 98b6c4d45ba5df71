package com.obdato.functional.authentication.inject

import com.obdato.functional.authentication.RdcAuthInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives the app start the [RdcAuthInitializer] from the application component, without its own
 * injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RdcAuthInitializerEntryPoint {
    fun rdcAuthInitializer(): RdcAuthInitializer
}
