/*
 * Declares an invocable use case that answers one yes-or-no flag.
 */
package com.melrirex.leadforms.business.shared.domain.internal

interface GetJepsenApplicationFlagUseCase {
    operator fun invoke(): Boolean
}
