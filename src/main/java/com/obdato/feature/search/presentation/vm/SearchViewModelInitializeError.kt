/*
 * Logs a search results payload failure as an exception, under the REALANSWERS_SRP_PAYLOAD_ERROR
 * action and the REALANSWERS developer analytics group.
 */
package com.obdato.feature.search.presentation.vm

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

internal fun logSrpPayloadError(throwable: Throwable) =
    RealtorLog.logException(
        throwable = throwable,
        action = Action.REALANSWERS_SRP_PAYLOAD_ERROR,
        group = DevAnalyticGroup.REALANSWERS,
    )
