/*
 * Turns a resource id and a count into a display string.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

interface GetPluralsResourcesUseCase {
    fun getPlurals(id: Int, count: Int): String
}
