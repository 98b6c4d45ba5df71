/*
 * Contract for a synchronous Boolean check with no arguments, invoked with call syntax.
 */
package com.obdato.functional.authentication.core

interface GetAuth0ExperimentEnabledUseCase {
    operator fun invoke(): Boolean
}
