package com.belvelix.realtor.featureslice.di

import com.belvelix.realtor.featureslice.SearchNavigationSlice
import com.belvelix.realtor.featureslice.SearchNavigationSliceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the search screens' navigation slice that the search view model injects to its
 * implementation.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface FeaturesliceBindingModule {

    @Binds
    fun bindSearchNavigationSlice(impl: SearchNavigationSliceImpl): SearchNavigationSlice
}
