/*
 * Forwards a lead-form submit click to the activity's consent manager. It pairs the submission
 * with a cobroke email input mapper and a callback bound to the clicked card, so the outcome shows
 * on that same card.
 */
package com.belvelix.ldplib.gallery.legacyUi

import com.belvelix.leadform.forsalejepsen.domain.mapper.JepsenCobrokeEmailLeadInputMapperImpl
import com.belvelix.leadform.forsalejepsen.presentation.ForSaleJepsenSubmitClickListener
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

class ScrollableGalleryActivityUpliftOnCreateListener(private val uplift: ScrollableGalleryActivityUplift) :
    ForSaleJepsenSubmitClickListener {
    override fun onClick(leadSubmissionModel: LeadSubmissionModel, leadFormCard: LeadFormCard) {
        uplift.submitLeadConsentManager.submitLead(leadSubmissionModel, JepsenCobrokeEmailLeadInputMapperImpl(), ScrollableGalleryActivityUpliftSubmitCallback(leadFormCard))
    }
}
