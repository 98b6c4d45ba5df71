/*
 * Suspending refresh of saved listings whose result is left untyped as Any?.
 */
package com.obdato.functional.property_business.saved_listings.domain.usecase

interface RefreshSavedListingsUseCase {
    suspend operator fun invoke(): Any?
}
