/*
 * Maps each Boolean result to its value, emitting false whenever the result is a failure.
 */
package com.obdato.home.presentation.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Result<Boolean>>.orFalseOnFailure(): Flow<Boolean> = map { it.getOrElse { false } }
