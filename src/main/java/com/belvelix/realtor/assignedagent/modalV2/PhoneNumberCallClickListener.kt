/*
 * Forwards a click to the sheet's assigned agent view model as a call request, using the context
 * and phone number given at construction.
 */
package com.belvelix.realtor.assignedagent.modalV2

import android.content.Context
import android.view.View

internal class PhoneNumberCallClickListener(private val sheet: PostConnectionBottomSheetV2, private val context: Context, private val phoneNumber: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.assignedAgentViewModel?.onCallClick(context, phoneNumber)
    }
}
