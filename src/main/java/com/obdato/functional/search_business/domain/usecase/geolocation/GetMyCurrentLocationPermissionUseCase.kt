/*
 * No-argument fun interface returning a boolean synchronously; a lambda can implement it.
 */
package com.obdato.functional.search_business.domain.usecase.geolocation

fun interface GetMyCurrentLocationPermissionUseCase {
    operator fun invoke(): Boolean
}
