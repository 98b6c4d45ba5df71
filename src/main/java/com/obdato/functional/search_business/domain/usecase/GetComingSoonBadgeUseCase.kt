/*
 * Invoked as a call with no arguments, returning a Boolean; lambda-implementable.
 */
package com.obdato.functional.search_business.domain.usecase

fun interface GetComingSoonBadgeUseCase {
    operator fun invoke(): Boolean
}
