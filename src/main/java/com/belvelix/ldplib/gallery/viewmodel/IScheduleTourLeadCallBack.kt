/*
 * Callback contract for requesting a tour lead with its parameters.
 */
package com.belvelix.ldplib.gallery.viewmodel

import com.belvelix.realtor_core.javalib.model.urlparams.LexParams

interface IScheduleTourLeadCallBack {

    fun onScheduleTourLead(lexParams: LexParams)
}
