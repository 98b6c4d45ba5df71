/*
 * Suspending invoke with no arguments that returns an untyped, nullable Any? value.
 */
package com.obdato.functional.search_business.domain.usecase

interface MyListingsHomeNavigationUseCase {
    suspend operator fun invoke(): Any?
}
