/*
 * Declares an interface without members; it carries no behavior of its own.
 */
package com.obdato.foryou.domain.usecase

interface GetForYouFeedUseCase
