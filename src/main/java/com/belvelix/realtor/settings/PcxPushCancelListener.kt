/*
 * Handles Cancel on the turn-off confirmation by dismissing it and flipping the agent switch back,
 * leaving the preference unchanged.
 */
package com.belvelix.realtor.settings

import android.content.DialogInterface

class PcxPushCancelListener(private val myAgentSettingsClickListener: MyAgentSettingsClickListener) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The switch already toggled on tap, so inverting it restores its previous visual state.
        myAgentSettingsClickListener.getDialog().myAgentSwitch.setChecked(!myAgentSettingsClickListener.getDialog().myAgentSwitch.isChecked)
    }
}
