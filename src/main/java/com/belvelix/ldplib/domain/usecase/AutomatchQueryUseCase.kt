/*
 * Declares the suspending lookup of automatch agents for a session and visitor.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery

interface AutomatchQueryUseCase {
    suspend fun getAutomatchAgents(sessionId: String, visitorId: String): UpnestAutomatchAgentsQuery.Data?
}
