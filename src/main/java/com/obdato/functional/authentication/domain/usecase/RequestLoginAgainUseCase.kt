package com.obdato.functional.authentication.domain.usecase

import androidx.annotation.StringRes

/** Asks the app to show the log-in-again prompt, with the given subtitle. */
interface RequestLoginAgainUseCase {
    fun showSubtitle(@StringRes subtitleText: Int)
}
