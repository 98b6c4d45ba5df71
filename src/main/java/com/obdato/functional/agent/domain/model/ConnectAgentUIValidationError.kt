/*
 * Closed set of field validation errors, each singleton carrying the string resource id to
 * display.
 */
package com.obdato.functional.agent.domain.model

import com.obdato.functional.rdc_agent.R

sealed class ConnectAgentUIValidationError(
    open val messageResId: Int,
) {
    /**
     * FirstName and LastName reuse the same message resource.
     */
    data object FirstName : ConnectAgentUIValidationError(R.string.K)

    data object LastName : ConnectAgentUIValidationError(R.string.K)

    data object Phone : ConnectAgentUIValidationError(R.string.J)

    data object Email : ConnectAgentUIValidationError(R.string.x)
}
