/*
 * Declares a non-suspending invoke operator that returns a Boolean straight away.
 */
package com.obdato.functional.search_business.domain.usecase

interface SrpPaginationFeatureFlagUseCase {

    operator fun invoke(): Boolean
}
