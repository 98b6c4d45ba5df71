/*
 * Declares a memberless interface; it only names a type for implementers.
 */
package com.obdato.foryou.domain.usecase

interface GetFeedUseCase
