/*
 * Names the two kinds of authentication request: creating an account or logging in.
 */
package com.obdato.functional.authentication.enum_

enum class AuthAction { SIGNUP, LOGIN }
