package com.obdato.foryou.domain.usecase

/**
 * Sealed, so implementations must be declared within this package and module.
 */
interface UpdateQuickJumpSectionUseCase
