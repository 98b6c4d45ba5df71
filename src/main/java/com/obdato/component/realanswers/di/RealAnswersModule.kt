/*
 * Wires RealAnswers at application scope. Six interfaces are bound to their implementations. A
 * listener built on the bound ThreadIdManager is also added to the set of authentication event
 * listeners, so anyone injecting Set<AuthenticationEventListener> receives it along with any other
 * entries in that set.
 */
package com.obdato.component.realanswers.di

import com.obdato.component.realanswers.data.repository.ThreadIdManagerImpl
import com.obdato.component.realanswers.domain.internal.RealAnswersAnalyticsTrackerImpl
import com.obdato.component.realanswers.domain.listener.RealAssistAuthListener
import com.obdato.component.realanswers.domain.usecase.ChatKitReadyGateUseCase
import com.obdato.component.realanswers.domain.usecase.ChatKitReadyGateUseCaseImpl
import com.obdato.component.realanswers.domain.usecase.GetRealAnswersHeadersUseCase
import com.obdato.component.realanswers.domain.usecase.GetRealAnswersHeadersUseCaseImpl
import com.obdato.component.realanswers.domain.usecase.MapJsActionToEventUseCase
import com.obdato.component.realanswers.domain.usecase.MapJsActionToEventUseCaseImpl
import com.obdato.component.realanswers.domain.usecase.ObserveRealAnswersEnabledUseCase
import com.obdato.component.realanswers.domain.usecase.ObserveRealAnswersEnabledUseCaseImpl
import com.obdato.component.realanswers.domain.usecase.RealAnswersAnalyticsTrackerUseCase
import com.obdato.component.realanswers.domain.usecase.ThreadIdManager
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * Binds the RealAnswers use cases that RealAnswersUseCases and the state holder take; the thread id's
 * clearing at sign-out joins the authentication listeners.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RealAnswersModule {
    @Binds
    fun bindChatKitReadyGateUseCase(impl: ChatKitReadyGateUseCaseImpl): ChatKitReadyGateUseCase

    @Binds
    fun bindGetRealAnswersHeadersUseCase(impl: GetRealAnswersHeadersUseCaseImpl): GetRealAnswersHeadersUseCase

    @Binds
    fun bindMapJsActionToEventUseCase(impl: MapJsActionToEventUseCaseImpl): MapJsActionToEventUseCase

    @Binds
    fun bindObserveRealAnswersEnabledUseCase(impl: ObserveRealAnswersEnabledUseCaseImpl): ObserveRealAnswersEnabledUseCase

    /**
     * The listener provider below receives ThreadIdManager through this binding. It shares an
     * instance with other injectors only if ThreadIdManagerImpl is itself scoped.
     */
    @Binds
    fun bindThreadIdManager(impl: ThreadIdManagerImpl): ThreadIdManager

    @Binds
    fun bindRealAnswersAnalyticsTrackerUseCase(impl: RealAnswersAnalyticsTrackerImpl): RealAnswersAnalyticsTrackerUseCase

    companion object {
        @Provides
        @IntoSet
        @Singleton
        fun provideRealAssistAuthListener(threadIdManager: ThreadIdManager): AuthenticationEventListener =
            RealAssistAuthListener(threadIdManager)
    }
}
