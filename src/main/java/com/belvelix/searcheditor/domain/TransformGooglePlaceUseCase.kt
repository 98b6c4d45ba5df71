/*
 * Converts a Places SDK Place into a GooglePlace; the operator invoke allows calls written as
 * useCase(place).
 */
package com.belvelix.searcheditor.domain

import com.google.android.libraries.places.api.model.Place
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace

fun interface TransformGooglePlaceUseCase {
    operator fun invoke(place: Place): GooglePlace
}
