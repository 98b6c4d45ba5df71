/*
 * Receives a mortgage calculation outcome: a possibly null response on success, or a failure
 * message.
 */
package com.belvelix.ldplib.domain.model

interface IMortgageCalculationCallBack {
    fun onSuccess(response: CalculationResponseDomainModel?)
    fun onFailed(message: String)
}
