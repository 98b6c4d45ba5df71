/*
 * Exposes Hilt's multibound set of OnAppLaunchListener from the singleton component to
 * non-injected code.
 */
package com.belvelix.realtor.launch.di

import com.belvelix.realtor.launch.OnAppLaunchListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point for accessing [OnAppLaunchListener]s through [dagger.hilt.EntryPoints].
 */
@InstallIn(SingletonComponent::class)
@EntryPoint
interface OnAppLaunchListenersEntryPoint {
    val onAppLaunchListeners: Set<@JvmSuppressWildcards OnAppLaunchListener>
}
