/*
 * Parses a provider by exact, case-sensitive enum name, so "auth0" or any unknown value yields
 * OTHER instead of throwing.
 */
package com.obdato.functional.authentication.enum_

enum class LoginProvider {
  AUTH0, OTHER;

  companion object {
    fun fromValue(value: String): LoginProvider {
      return try {
        valueOf(value)
      } catch (e: IllegalArgumentException) {
        OTHER
      } catch (e: NullPointerException) {
        OTHER
      }
    }
  }
}
