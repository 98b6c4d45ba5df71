/*
 * Provides the OkHttpClient qualified by WebSocketClient as a singleton. Its ping and timeout
 * settings apply only where that qualifier is injected.
 */
package com.obdato.functional.agent.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Dedicated OkHttpClient for WebSocket connections
 */
@Module
@InstallIn(SingletonComponent::class)
object WebSocketClientModule {
    @Provides
    @Singleton
    @WebSocketClient
    fun provideOkHttpClient(): OkHttpClient {
        // OkHttp pings every 30 seconds and fails the socket if a pong does not arrive. The read
        // timeout of 40 seconds is longer than the ping interval, and connecting is capped at 10
        // seconds.
        return OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
