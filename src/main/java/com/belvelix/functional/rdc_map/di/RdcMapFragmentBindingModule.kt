package com.belvelix.functional.rdc_map.di

import com.belvelix.functional.rdc_map.domain.usecase.GetGroupedPinLabelUseCase
import com.belvelix.functional.rdc_map.domain.usecase.GetGroupedPinLabelUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Binds the rdc map interfaces that its fragments inject to their implementations.
 */
@Module
@InstallIn(FragmentComponent::class)
internal interface RdcMapFragmentBindingModule {

    @Binds
    fun bindGetGroupedPinLabelUseCase(impl: GetGroupedPinLabelUseCaseImpl): GetGroupedPinLabelUseCase
}
