/*
 * Emits true only for a positive count that the displayer lambda also approves. For counts of zero
 * or below, the lambda is never called.
 */
package com.obdato.home.presentation.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Int>.isEmailLoginNudgeDisplayable(emailLoginNudgeDisplayer: () -> Boolean): Flow<Boolean> =
    map { count -> count > 0 && emailLoginNudgeDisplayer() }
