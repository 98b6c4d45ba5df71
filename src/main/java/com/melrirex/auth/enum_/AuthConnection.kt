/*
 * Lists the three ways a member can authenticate.
 */
package com.melrirex.auth.enum_

enum class AuthConnection {
    GOOGLE, FACEBOOK, EMAIL
}
