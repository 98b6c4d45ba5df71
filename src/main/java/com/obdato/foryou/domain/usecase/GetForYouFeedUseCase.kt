package com.obdato.foryou.domain.usecase

/**
 * Being sealed, implementations are limited to this package and module.
 */
sealed interface GetForYouFeedUseCase
