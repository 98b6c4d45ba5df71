/*
 * Declares a use case, invoked like a function, that returns a MyHomeTextConfig.
 */
package com.belvelix.myhome.domain.usecase

import com.belvelix.myhome.domain.model.MyHomeTextConfig

interface GetMyHomeTextConfigUseCase {
    operator fun invoke(): MyHomeTextConfig
}
