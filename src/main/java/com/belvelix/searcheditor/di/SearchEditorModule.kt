/*
 * Tells Hilt to supply TransformGooglePlaceUseCaseImpl, built through its @Inject constructor,
 * wherever TransformGooglePlaceUseCase is injected, within the application-wide
 * SingletonComponent.
 */
package com.belvelix.searcheditor.di

import com.belvelix.searcheditor.domain.TransformGooglePlaceUseCase
import com.belvelix.searcheditor.domain.internal.TransformGooglePlaceUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SearchEditorModule {
    @Binds
    fun bindsTransformGooglePlaceUseCase(impl: TransformGooglePlaceUseCaseImpl): TransformGooglePlaceUseCase
}
