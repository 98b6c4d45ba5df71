/*
 * Maps the content-card use case interface to its implementation inside the view model component,
 * so only view model scoped objects can inject it.
 */
package com.belvelix.discover.component.discoverFeedContentCard.di

import com.belvelix.discover.component.discoverFeedContentCard.domain.usecase.GetDiscoverFeedContentCardUseCase
import com.belvelix.discover.component.discoverFeedContentCard.domain.usecase.internal.GetDiscoverFeedContentCardUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the discoverFeedContentCard interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface DiscoverFeedContentCardBindingModule {

    @Binds
    fun bindGetDiscoverFeedContentCardUseCase(impl: GetDiscoverFeedContentCardUseCaseImpl): GetDiscoverFeedContentCardUseCase
}
