package com.belvelix.realtor.bottombarnavigation.domain.usecase

/**
 * Tells the More menu whether the device is online.
 */
interface CheckNetworkConnectivityUseCase {
    operator fun invoke(): Boolean
}
