/*
 * Suspending invoke with no arguments returning a nullable Any? value.
 */
package com.obdato.functional.search_business.domain.usecase

interface RealAssistExposureEventUseCase {
    suspend operator fun invoke(): Any?
}
