/*
 * A bare exception type that carries no message or cause.
 */
package com.belvelix.graphql

class CreateGuestAccountException: Exception()
