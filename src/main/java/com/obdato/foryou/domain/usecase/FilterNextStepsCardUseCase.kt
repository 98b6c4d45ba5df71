/*
 * Declares an interface with no members, so implementing it needs nothing.
 */
package com.obdato.foryou.domain.usecase

interface FilterNextStepsCardUseCase
