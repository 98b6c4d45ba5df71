/*
 * Synchronous Boolean check with no arguments, invoked with call syntax through operator invoke.
 */
package com.obdato.functional.authentication.core

interface GetAuthRewriteEnabledUseCase {
    operator fun invoke(): Boolean
}
