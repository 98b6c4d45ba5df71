package com.obdato.functional.authentication.domain.model

/** A sign-in provider outside the app's own accounts, named as analytics report it. */
data class CustomAuthenticationProvider(val name: String)
