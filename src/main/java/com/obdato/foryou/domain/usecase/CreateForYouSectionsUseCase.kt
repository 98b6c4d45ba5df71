package com.obdato.foryou.domain.usecase

/**
 * Being sealed, implementations must be declared in this package and module.
 */
sealed interface CreateForYouSectionsUseCase
