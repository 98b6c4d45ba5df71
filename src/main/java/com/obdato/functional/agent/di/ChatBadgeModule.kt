/*
 * Hilt module for the app-wide singleton graph. The three @Binds methods map the chat badge
 * repository and its two use case interfaces to their implementations, and the companion object
 * provides the system ConnectivityManager and the process LifecycleOwner. Any class in the
 * singleton graph can ask for these types by their interface.
 */
package com.obdato.functional.agent.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.obdato.functional.agent.data.internal.ChatBadgeRepositoryImpl
import com.obdato.functional.agent.data.repository.ChatBadgeRepository
import com.obdato.functional.agent.domain.internal.GetChatBadgeStateUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateChatLastViewedUseCaseImpl
import com.obdato.functional.agent.domain.usecase.GetChatBadgeStateUseCase
import com.obdato.functional.agent.domain.usecase.UpdateChatLastViewedUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ChatBadgeModule {

    @Binds
    abstract fun bindChatBadgeRepository(impl: ChatBadgeRepositoryImpl): ChatBadgeRepository

    /**
     * Marked internal, so the binding function is hidden from other modules, but the binding still
     * applies across the whole graph.
     */
    @Binds
    internal abstract fun bindGetChatBadgeStateUseCase(impl: GetChatBadgeStateUseCaseImpl): GetChatBadgeStateUseCase

    @Binds
    internal abstract fun bindUpdateChatLastViewedUseCase(impl: UpdateChatLastViewedUseCaseImpl): UpdateChatLastViewedUseCase

    companion object {

        /**
         * Unscoped: the system ConnectivityManager of the application context.
         */
        @Provides
        fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * The lifecycle of the whole app process, under the ProcessLifecycle qualifier.
         */
        @Provides
        @ProcessLifecycle
        fun provideProcessLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()
    }
}
