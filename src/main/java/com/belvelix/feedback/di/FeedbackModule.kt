package com.belvelix.feedback.di

import com.belvelix.feedback.data.repository.FeedbackRepository
import com.belvelix.feedback.data.repository.FeedbackRepositoryImpl
import com.belvelix.feedback.domain.usecase.SendFeedbackUseCase
import com.belvelix.feedback.domain.usecase.SendFeedbackUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt binding of the feedback screen's use case and repository, so FeedbackViewModel injects the
 * interfaces and the singleton component picks the implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FeedbackModule {

    @Binds
    internal abstract fun bindSendFeedbackUseCase(
        impl: SendFeedbackUseCaseImpl
    ): SendFeedbackUseCase

    @Binds
    abstract fun bindFeedbackRepository(
        impl: FeedbackRepositoryImpl
    ): FeedbackRepository
}
