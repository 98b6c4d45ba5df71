/*
 * Serializable wrapper whose only content is one EvaluationRequest.
 */
package com.belvelix.network.rest.upnest.entity

import com.belvelix.network.rest.upnest.domain.EvaluationRequest
import java.io.Serializable

data class EvaluationRequestEntity(val evaluationRequest: EvaluationRequest) : Serializable
