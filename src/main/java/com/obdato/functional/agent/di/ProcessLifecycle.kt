package com.obdato.functional.agent.di

import javax.inject.Qualifier

/**
 * Marks the process-wide LifecycleOwner binding of ChatBadgeModule.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProcessLifecycle
