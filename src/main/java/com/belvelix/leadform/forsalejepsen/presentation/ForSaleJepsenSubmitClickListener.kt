/*
 * Callback for a submit click, receiving the lead submission together with the lead form card it
 * came from.
 */
package com.belvelix.leadform.forsalejepsen.presentation

import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface ForSaleJepsenSubmitClickListener {
    fun onClick(leadSubmissionModel: LeadSubmissionModel, leadFormCard: LeadFormCard)
}
