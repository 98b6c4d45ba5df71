/*
 * Injectable implementation of UpdateQuickJumpSectionUseCase that declares no members of its own.
 */
package com.obdato.foryou.domain.internal

import com.obdato.foryou.domain.usecase.UpdateQuickJumpSectionUseCase
import javax.inject.Inject

internal class UpdateQuickJumpSectionUseCaseImpl @Inject constructor() : UpdateQuickJumpSectionUseCase
