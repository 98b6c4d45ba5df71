/*
 * Sends analytics events for the co-buyer invite form: one when it is shown and one when the send
 * action is clicked.
 */
package com.belvelix.realtor.collaborator

import androidx.lifecycle.ViewModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
public class InviteCollaboratorViewModel @Inject constructor() : ViewModel() {
  /**
   * Each call builds and sends a new event, so repeated calls send repeated events.
   */
  public fun trackImpression() {
    AnalyticEventBuilder()
        .setAction(Action.CO_BUYER_INVITE_IMPRESSION)
        .setModalName("collaborator_invite_form")
        .setModalTrigger("invite_co_buyer:add_co_buyer")
        .send()
  }

  /**
   * Uses the same modal name and trigger as the impression event and adds the link name.
   */
  public fun trackClick() {
    AnalyticEventBuilder()
        .setAction(Action.CO_BUYER_INVITE_CLICK)
        .setLinkName("email_name_form:send_invitation")
        .setModalName("collaborator_invite_form")
        .setModalTrigger("invite_co_buyer:add_co_buyer")
        .send()
  }
}
