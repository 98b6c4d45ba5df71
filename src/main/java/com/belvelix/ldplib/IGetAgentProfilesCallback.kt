/*
 * Receives the outcome of an automatch agents query: either its data or the error.
 */
package com.belvelix.ldplib

import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery

interface IGetAgentProfilesCallback {
    fun success(response: UpnestAutomatchAgentsQuery.Data)
    fun failure(throwable: Throwable)
}
