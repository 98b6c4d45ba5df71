/*
 * Names the two authentication flows, sign-up and login.
 */
package com.melrirex.auth.enum_

enum class AuthAction {
    SIGNUP, LOGIN
}
