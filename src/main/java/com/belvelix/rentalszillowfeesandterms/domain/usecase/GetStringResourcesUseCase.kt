/*
 * Turns a resource id and optional format arguments into a display string.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase

interface GetStringResourcesUseCase {
    fun getString(id: Int, vararg formatArgs: Any): String
}
