/*
 * Converts a Place into a GooglePlace by handing it entirely to the injected GooglePlaceMapper,
 * and adds no logic of its own. Hilt builds it through its @Inject constructor for
 * SearchEditorModule's binding.
 */
package com.belvelix.searcheditor.domain.internal

import com.google.android.libraries.places.api.model.Place
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.belvelix.searcheditor.domain.TransformGooglePlaceUseCase
import com.belvelix.searcheditor.mapper.GooglePlaceMapper
import javax.inject.Inject

class TransformGooglePlaceUseCaseImpl @Inject constructor(private val googlePlaceMapper: GooglePlaceMapper): TransformGooglePlaceUseCase {
    override fun invoke(place: Place): GooglePlace {
        return googlePlaceMapper.toGooglePlace(place)
    }
}
