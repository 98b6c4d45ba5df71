/*
 * Supplies the mass lead count as a plain Int.
 */
package com.belvelix.leadform.onetap.domain.internal

interface GetMassLeadCountUseCase {
    operator fun invoke(): Int
}
