/*
 * Sends a click to the sheet's current assigned agent view model as a schedule-tour request with
 * the stored context and number; nothing happens while that model is null.
 */
package com.belvelix.realtor.assignedagent.modalV2

import android.content.Context
import android.view.View

class PhoneNumberScheduleTourClickListener(private val sheet: PostConnectionBottomSheetV2,
                                           private val context: Context,
                                           private val phoneNumber: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        sheet.assignedAgentViewModel?.onScheduleTourClick(context, phoneNumber)
    }
}
