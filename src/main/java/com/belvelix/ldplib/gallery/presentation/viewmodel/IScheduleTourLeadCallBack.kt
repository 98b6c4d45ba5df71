/*
 * Single-method callback that receives lead parameters, which may be null.
 */
package com.belvelix.ldplib.gallery.presentation.viewmodel

import com.belvelix.realtor_core.javalib.model.urlparams.LexParams

interface IScheduleTourLeadCallBack {
    fun onScheduleTourLeadResult(leadParam: LexParams?)
}
