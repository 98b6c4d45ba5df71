/*
 * Forwards any click to the settings menu activity's back handling, as if Back were pressed.
 */
package com.belvelix.hiddensettings

import android.view.View

internal class SharedPreferencesBackClickListener(
    private val activity: SharedPreferencesMenuActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
