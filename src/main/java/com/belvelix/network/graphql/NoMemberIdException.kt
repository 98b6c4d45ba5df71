/*
 * Exception with no message or cause, recognized only by its type.
 */
package com.belvelix.network.graphql

class NoMemberIdException : Exception()
