package com.belvelix.ldplib

import com.belvelix.ldplib.model.DPADataModel

/**
 * Receives the down payment assistance programmes found for a listing.
 */
interface IGetDPADataCallBack {
    fun success(dpaData: DPADataModel)
}
