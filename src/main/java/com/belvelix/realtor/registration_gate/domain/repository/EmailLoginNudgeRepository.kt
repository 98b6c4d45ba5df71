/*
 * Stores a pending email-login-nudge flag that can be set, read and cleared.
 */
package com.belvelix.realtor.registration_gate.domain.repository

interface EmailLoginNudgeRepository {

    suspend fun setPending()

    suspend fun isPending(): Boolean

    suspend fun clear()
}
