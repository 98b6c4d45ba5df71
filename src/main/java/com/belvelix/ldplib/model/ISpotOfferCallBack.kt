/*
 * Callback that receives either spot offer data or a failure message.
 */
package com.belvelix.ldplib.model

import com.belvelix.realtor_core.javalib.model.SpotOfferData

interface ISpotOfferCallBack {
    fun onSpotOfferReceived(response: SpotOfferData)
    fun onFailed(message: String)
}
