/*
 * Contract that returns a single Boolean experiment decision when invoked.
 */
package com.belvelix.myhome.domain.usecase

interface GetRCSExperimentUseCase {
    operator fun invoke(): Boolean
}
