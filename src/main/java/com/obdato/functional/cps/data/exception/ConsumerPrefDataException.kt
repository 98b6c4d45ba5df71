/*
 * Exception that carries a message describing a consumer preference data failure.
 */
package com.obdato.functional.cps.data.exception

internal class ConsumerPrefDataException(errorMessage: String) :
    Exception(errorMessage) {
}
