package com.obdato.functional.authentication.domain.usecase

import androidx.annotation.StringRes

/** A request that the user log in again; [subtitleText] is the string resource the prompt shows. */
data class LoginAgainEvent(@StringRes val subtitleText: Int)
