/*
 * Handles OK on the turn-off confirmation by turning the agent preference off through the view
 * model.
 */
package com.belvelix.realtor.settings

import android.content.DialogInterface
import androidx.core.app.NotificationManagerCompat

class PcxPushOkListener(private val myAgentSettingsClickListener: MyAgentSettingsClickListener) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // As in the enable path, syncRemote follows whether system-level notifications are
        // enabled.
        myAgentSettingsClickListener.getDialog().viewModel.updatePcxPreference(NotificationManagerCompat.from(myAgentSettingsClickListener.getDialog().requireContext()).areNotificationsEnabled(),false)
    }
}
