/*
 * Opens the one-tap lead form for a given lead form card from the Rent Specials dialog, then
 * closes that dialog.
 */
package com.belvelix.leadform.rentspecials.ui

import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment
import com.belvelix.leadform.onetap.OneTapScreenSource

fun RentSpecialsDialogFragment.continueToLeadForm(leadFormCardModel: LeadFormCardModel) {
    // If the fragment has no activity, nothing is shown and the dialog stays open.
    activity
        ?.supportFragmentManager
        ?.run {
            OneTapLeadFormDialogFragment
                .newInstance(
                    OneTapLeadFormDialogFragment.OneTapLeadFormArgs(
                        leadFormCard = leadFormCardModel,
                        source = OneTapScreenSource.LeadForm,
                    )
                ).showNow(this, OneTapLeadFormDialogFragment::class.java.simpleName)
            // showNow has already added the lead form synchronously, so this dialog is dismissed
            // only after its replacement is on screen.
            dismiss()
        }
}
