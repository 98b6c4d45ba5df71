/*
 * Receives a mortgage rate outcome; unlike the calculation callback, its failure message may be
 * null.
 */
package com.belvelix.ldplib.domain.model

interface IMortgageRateCallBack {
    fun onSuccess(response: RateResponseDomainModel?)
    fun onFailed(message: String?)
}
