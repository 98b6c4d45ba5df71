package com.belvelix.realtor_core.di

import javax.inject.Qualifier

/**
 * Marks the coroutine dispatcher for main-thread work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
