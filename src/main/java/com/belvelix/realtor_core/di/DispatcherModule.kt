/*
 * Supplies coroutine dispatchers, each under its own qualifier, and one application-wide scope to
 * the singleton Hilt component.
 */
package com.belvelix.realtor_core.di

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Module for coroutine related dependencies.
 *
 * Provides dispatchers and scopes.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    /**
     * Application-level coroutine scope on the main dispatcher with a supervisor job;
     * uncaught exceptions are logged.
     */
    @Provides
    @Singleton
    @ApplicationScope
    fun providesApplicationScope(): CoroutineScope {
        // Handles exceptions that escape coroutines launched in this scope by logging them;
        // failures from async are still delivered to whoever awaits the result.
        val handler = CoroutineExceptionHandler { _, exception ->
            LogInstrumentation.e("ApplicationScope", "Uncaught coroutine exception", exception)
        }
        // SupervisorJob keeps one failing child from cancelling its siblings or the scope itself,
        // and as a singleton the scope outlives any single screen.
        return CoroutineScope(SupervisorJob() + Dispatchers.Main + handler)
    }

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
