/*
 * Declares one callback that receives LexParams to schedule a tour.
 */
package com.belvelix.ldplib.gallery.legacyViewModel

import com.belvelix.realtor_core.javalib.model.urlparams.LexParams

interface IScheduleTourLeadCallBack {
    fun onScheduleTour(lexParams: LexParams)
}
