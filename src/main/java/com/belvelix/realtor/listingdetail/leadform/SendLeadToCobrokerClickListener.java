/*
 * Handles the send tap on a lead form card for the co-broker flow. It first saves the listing in
 * SavedListings, then validates email and phone. Only if validation passes does it disable
 * sending, record the co-broke event for the current user and post it through LeadService. The
 * anonymous callback turns sending back on after both success and failure, showing either a
 * success dialog plus tracking or an alert.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.view.View;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.hammerlytics.consumers.firebase.events.LeadSubmitEvent;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.service.LeadService;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.view.AlertOnFailureCallbacks;
import com.obdato.android.lib.R;

public class SendLeadToCobrokerClickListener implements View.OnClickListener {
	/**
	 * Read from the card's model once in the constructor, so a model set on the card later is not
	 * seen by this listener.
	 */
	RealtyEntityDetail listing;
	LeadFormCard formCard;
	
	public SendLeadToCobrokerClickListener(LeadFormCard formCard) {
		this.formCard = formCard;
		this.listing = formCard.getModel();
	}	

	@Override
	public void onClick(View v) {
        checkIfListingIsSaved();
		if (validateForm()) {
			sendLead(v);
		}
	}

    /**
     * Runs on every tap, even when validation then fails; a ZeroIdException is ignored so the rest
     * of the tap still runs.
     */
    private void checkIfListingIsSaved() {
        try {
            SavedListings.getInstance().save(listing.getListingId(), null, null);
        } catch (SavedListings.ZeroIdException e) {}
    }
    
    /**
     * Phone becomes mandatory only when the card reports sending as restricted; otherwise the
     * validator's own email and phone rules decide.
     */
    private boolean validateForm() {
		LeadFormValidator validator = new LeadFormValidator(formCard.getContext(), 
				formCard.getFromEmail(),
				formCard.getFromPhone())
            .withPhoneRequired(formCard.isSendingRestricted());

		return validator.validate();
	}
    
    private void sendLead(View v) {
		// Disabled before the request starts, and each callback path below enables it again.
		formCard.setSendEnabled(false);
        formCard.hideKeyboard(v);

        // Recorded before the request goes out, so it is stored whether or not the send succeeds.
        CurrentUserStore.getInstance().recordEvent(formCard.getCoBrokeEvent());

        LeadService.getInstance().sendLead(listing, formCard.getCoBrokeEvent(), new ResponseCallbacks() {
            @Override
            public void onSuccess(Object data) throws Exception {
                handleSuccess((ApiResponse)data);
            }

            @Override
            public void onFailure(Object data) {
                handleFailure((ApiResponse) data);
            }

            public void handleSuccess(ApiResponse response) throws Exception {
				String successMessage;
				// With the veteran box checked the message comes from ServerConfig; otherwise it
				// is the bundled string resource.
				if (formCard.isVeteranChecked()) {
					successMessage = ServerConfig.getInstance().getCobrokerMessage();
				} else {
					successMessage = formCard.getResources().getString(
							R.string.coBrokerSendSuccessText1);
				}
                CobrokerEmailSuccess success =
                    new CobrokerEmailSuccess(successMessage, formCard.getContext());
                success.showSuccessDialog(response);
                success.setListener(formCard);
                formCard.setSendEnabled(true);

                // These three analytics calls run only on success: Omniture, the legacy event
                // builder, and Firebase with the COBROKER lead type.
                Omniture.trackAction(Omniture.AppAction.LEADS, Omniture.leadParams(listing));
                new AnalyticEventBuilder().setAction(Action.CONTACT_PROPERTY).send();
                LeadSubmitEvent e = new LeadSubmitEvent(LeadSubmitEvent.LeadType.COBROKER);
                FirebaseManager.sendFirebaseEvent(formCard.getContext(), e);
            }

            // Shows the failure alert for the response and enables sending again so the user can
            // retry.
            public void handleFailure(ApiResponse response) {
                AlertOnFailureCallbacks failCallbacks = new AlertOnFailureCallbacks(formCard.getContext());
                failCallbacks.onFailure(response);
                formCard.setSendEnabled(true);
            }
        });
    }
}
