/*
 * Returns to the previous screen by forwarding a view click to the activity's onBackPressed.
 */
package com.belvelix.realtor.settings

import android.view.View

internal class ThirdPartyLicensesBackClickListener(private val activity: ThirdPartyLicensesActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
