/*
 * Contract that exposes a single read-only LoginProvider value.
 */
package com.obdato.functional.authentication

import com.obdato.functional.authentication.enum_.LoginProvider

interface ILoginProvider {
    val loginProvider: LoginProvider
}
