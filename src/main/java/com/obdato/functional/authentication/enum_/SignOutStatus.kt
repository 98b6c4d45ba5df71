/*
 * Models sign-out outcomes as a sealed hierarchy that holds only a success case.
 */
package com.obdato.functional.authentication.enum_

sealed class SignOutStatus {
  object SignOutSuccess : SignOutStatus()
}
