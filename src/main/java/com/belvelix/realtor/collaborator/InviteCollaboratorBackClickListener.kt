/*
 * Forwards a click on its view to the activity's onBackPressed, so the click acts like a back
 * action.
 */
package com.belvelix.realtor.collaborator

import android.view.View

internal class InviteCollaboratorBackClickListener(
    private val uplift: InviteCollaboratorActivityUplift
) : View.OnClickListener {
    override fun onClick(view: View?) {
        uplift.onBackPressed()
    }
}
