/*
 * Forwards a click on its view to the activity's sendInvitationClicked, which holds all the logic
 * for sending the invitation.
 */
package com.belvelix.realtor.collaborator

import android.view.View

internal class InviteCollaboratorSendInvitationClickListener(
    private val uplift: InviteCollaboratorActivityUplift
) : View.OnClickListener {
    override fun onClick(view: View?) {
        uplift.sendInvitationClicked()
    }
}
