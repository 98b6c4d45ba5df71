/*
 * Returns the nullable result of SharedSnackbarHolder.consumeAndClear and adds no logic of its
 * own.
 */
package com.obdato.home.domain

import com.belvelix.realtor.functional.navigation.model.SharedSnackbarHolder
import javax.inject.Inject

class ConsumePendingSnackbarUseCase @Inject constructor(
    private val sharedSnackbarHolder: SharedSnackbarHolder,
) {
    fun consumePendingMessage(): String? = sharedSnackbarHolder.consumeAndClear()
}
