/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.obdato.functional.search_business.domain.usecase

interface TrackLdpDeeplinkNavigationErrorUseCase
