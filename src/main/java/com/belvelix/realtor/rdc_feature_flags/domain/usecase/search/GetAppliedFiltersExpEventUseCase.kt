/*
 * Declares a functional interface, so a lambda returning Boolean can implement it.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.search

fun interface GetAppliedFiltersExpEventUseCase {
    operator fun invoke(): Boolean
}
