/*
 * Contract for sending a tour request, returning a flow of untyped results.
 */
package com.obdato.functional.agent.data.repository

import com.belvelix.realtor.type.RmnRequestTourInput
import kotlinx.coroutines.flow.Flow

interface RequestTourRepository {
    fun requestTour(input: RmnRequestTourInput): Flow<Any?>
}
