/*
 * Declares an internal use case that takes no arguments and answers with a Boolean.
 */
package com.belvelix.searchresults.domain.usecase

internal interface CrabWalkFFUseCase {
    operator fun invoke(): Boolean
}
