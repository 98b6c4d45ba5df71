/*
 * Declares an empty interface; implementers have no methods to provide.
 */
package com.obdato.foryou.domain.usecase

interface ForYouDomGeoExperimentUseCase
