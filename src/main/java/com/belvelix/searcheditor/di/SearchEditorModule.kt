package com.belvelix.searcheditor.di

import com.belvelix.searcheditor.domain.TransformGooglePlaceUseCase
import com.belvelix.searcheditor.domain.internal.TransformGooglePlaceUseCaseImpl

/**
 * Maps TransformGooglePlaceUseCase to its Impl, so callers depend only on the interface.
 */
interface SearchEditorModule {
    fun bindsTransformGooglePlaceUseCase(impl: TransformGooglePlaceUseCaseImpl): TransformGooglePlaceUseCase
}
