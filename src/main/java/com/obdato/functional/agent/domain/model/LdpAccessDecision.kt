/*
 * Closed set of three singleton outcomes, so a when expression over them can be exhaustive.
 */
package com.obdato.functional.agent.domain.model

sealed class LdpAccessDecision {
    object RedirectToLogin : LdpAccessDecision()
    object ShowPreConnectedLdp : LdpAccessDecision()
    object ShowPostConnectedLdp : LdpAccessDecision()
}
