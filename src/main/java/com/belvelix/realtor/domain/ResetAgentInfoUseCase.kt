/*
 * Contract for resetting agent info synchronously, with no result returned.
 */
package com.belvelix.realtor.domain

interface ResetAgentInfoUseCase {
    fun invoke()
}
