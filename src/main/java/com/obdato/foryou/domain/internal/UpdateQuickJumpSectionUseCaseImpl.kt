package com.obdato.foryou.domain.internal

import com.obdato.foryou.domain.usecase.UpdateQuickJumpSectionUseCase

/**
 * Declares no members, so all behaviour comes from UpdateQuickJumpSectionUseCase.
 */
internal class UpdateQuickJumpSectionUseCaseImpl : UpdateQuickJumpSectionUseCase
