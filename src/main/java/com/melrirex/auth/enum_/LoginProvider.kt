package com.melrirex.auth.enum_

/**
 * Enum to hold the provider when user logs in
 */
enum class LoginProvider {
    AUTH0,
    OTHER;

    companion object {
        /**
         * Needs the exact constant name, e.g. "AUTH0"; "auth0" or any unknown value gives OTHER
         * instead of throwing.
         */
        fun fromValue(value: String): LoginProvider {
            return try {
                LoginProvider.valueOf(value)
            } catch (e: IllegalArgumentException) {
                OTHER
            } catch (e: NullPointerException) {
                OTHER
            }
        }
    }
}
