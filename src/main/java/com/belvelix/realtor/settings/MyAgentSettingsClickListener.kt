/*
 * Handles taps on the agent switch of the notification options dialog, taking the new state as the
 * inverse of the cached row's e() value rather than reading the switch. Turning it on updates the
 * preference at once through the view model; turning it off first shows a confirmation dialog
 * whose OK and Cancel listeners receive this object and reach the dialog through getDialog.
 */
package com.belvelix.realtor.settings

import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belvelix.realtor.R

class MyAgentSettingsClickListener(
    private val myAgentSettingsClickListener: EmailNotificationOptionsDialogUplift,
    private val agentMessageContentDescription: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Deriving the new state from the cached row keeps it consistent with what the view model
        // will compare against in updatePcxPreference.
        val isNowChecked = !myAgentSettingsClickListener.viewModel.getCachedSettingsRow().e()
        myAgentSettingsClickListener.myAgentSwitch.contentDescription = myAgentSettingsClickListener.formatContentDescription(agentMessageContentDescription, isNowChecked, null)
        if (!isNowChecked) {
            val view: View = myAgentSettingsClickListener.layoutInflater.inflate(R.layout.realtor_alert_dialog, null)
            (view.findViewById<View>(R.id.realtor_alert_dialog_title) as TextView).setText(R.string.turn_off_push_notification)
            (view.findViewById<View>(R.id.realtor_alert_dialog_body) as TextView).setText(R.string.turn_off_push_notification_desc)
            // Dismisses any earlier confirmation before the field is overwritten, so at most one
            // such dialog is tracked.
            myAgentSettingsClickListener.dismissCurrentPcxInAppPushDialog()
            myAgentSettingsClickListener.pcxChatInAppPushDialog = MaterialAlertDialogBuilder(
                myAgentSettingsClickListener.requireContext(),
                R.style.MaterialBaseMaterialAlertDialog
            )
                .t(view)
                .d(false)
                .n(android.R.string.ok, PcxPushOkListener(this))
                .F(android.R.string.cancel, PcxPushCancelListener(this))
                .u()
            // Returning here leaves the preference unchanged until the user confirms with OK.
            return
        }
        // syncRemote is true only when the app's notifications are enabled at system level.
        myAgentSettingsClickListener.viewModel.updatePcxPreference(
            NotificationManagerCompat.from(myAgentSettingsClickListener.requireContext()).areNotificationsEnabled(),
            true
        )
    }

    /**
     * Lets the dialog button listeners reach the switch, view model and context.
     */
    fun getDialog(): EmailNotificationOptionsDialogUplift {
        return myAgentSettingsClickListener
    }
}
