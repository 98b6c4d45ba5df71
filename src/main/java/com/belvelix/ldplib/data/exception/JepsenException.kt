/*
 * A sealed base exception whose subclasses must sit in the same package and module; it passes no
 * message or cause to Exception.
 */
package com.belvelix.ldplib.data.exception

sealed class JepsenException : Exception() {
}
