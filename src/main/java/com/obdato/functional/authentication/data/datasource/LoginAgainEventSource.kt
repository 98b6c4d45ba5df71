package com.obdato.functional.authentication.data.datasource

import androidx.annotation.StringRes

interface LoginAgainEventSource {
    fun showLoginAgain(@StringRes subtitleText: Int)
}
