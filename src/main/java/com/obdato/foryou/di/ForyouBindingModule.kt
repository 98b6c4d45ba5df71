package com.obdato.foryou.di

import com.obdato.foryou.domain.internal.GetForYouFeedUseCaseImpl
import com.obdato.foryou.domain.internal.HandleNextStepRedirectionUseCaseImpl
import com.obdato.foryou.domain.internal.UpdateQuickJumpSectionUseCaseImpl
import com.obdato.foryou.domain.usecase.GetForYouFeedUseCase
import com.obdato.foryou.domain.usecase.HandleNextStepRedirectionUseCase
import com.obdato.foryou.domain.usecase.UpdateQuickJumpSectionUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the foryou interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ForyouBindingModule {

    @Binds
    fun bindGetForYouFeedUseCase(impl: GetForYouFeedUseCaseImpl): GetForYouFeedUseCase

    @Binds
    fun bindHandleNextStepRedirectionUseCase(impl: HandleNextStepRedirectionUseCaseImpl): HandleNextStepRedirectionUseCase

    @Binds
    fun bindUpdateQuickJumpSectionUseCase(impl: UpdateQuickJumpSectionUseCaseImpl): UpdateQuickJumpSectionUseCase
}
