/*
 * A no-argument Boolean check that callers invoke like a function.
 */
package com.belvelix.realtor.myhome.domain.usecases

interface GetAuthTokenFFUseCase {
    operator fun invoke(): Boolean
}
