package com.obdato.component.realanswers.di

import com.obdato.component.realanswers.data.repository.ChatStartTrackerImpl
import com.obdato.component.realanswers.domain.usecase.ChatStartTracker
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the realanswers interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RealanswersBindingModule {

    @Binds
    fun bindChatStartTracker(impl: ChatStartTrackerImpl): ChatStartTracker
}
