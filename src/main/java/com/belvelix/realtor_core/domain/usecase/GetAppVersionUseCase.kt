package com.belvelix.realtor_core.domain.usecase

/**
 * The app's version name, as the web pages' request headers send it.
 */
interface GetAppVersionUseCase {
    operator fun invoke(): String
}
