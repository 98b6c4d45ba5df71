package com.belvelix.ldplib.di

import com.belvelix.ldplib.domain.usecase.GetVuMoreMenuUrlUseCase
import com.belvelix.ldplib.domain.usecase.internal.GetVuMoreMenuUrlUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the ldplib interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface LdplibViewModelBindingModule {

    @Binds
    fun bindGetVuMoreMenuUrlUseCase(impl: GetVuMoreMenuUrlUseCaseImpl): GetVuMoreMenuUrlUseCase
}
