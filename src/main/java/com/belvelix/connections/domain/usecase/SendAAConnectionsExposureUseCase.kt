/*
 * A single-method contract, usable as a lambda, for sending the AA connections exposure.
 */
package com.belvelix.connections.domain.usecase

/**
 * @suppress
 */
fun interface SendAAConnectionsExposureUseCase {
    operator fun invoke()
}
