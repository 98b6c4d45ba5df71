/*
 * Returns an LdpAccessDecision directly, without a Flow, so callers get it synchronously.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.LdpAccessDecision

interface LdpAccessControlUseCaseSynchronous {
    operator fun invoke(): LdpAccessDecision
}
