/*
 * Handles the send tap that emails a listing's advertiser. It saves the listing and takes the
 * first active advertiser. If the form validates, it builds an EMAIL or COSTAR_LEAD event, records
 * it for the current user and sends it through LeadService. The response goes through a chain of
 * wrappers built from a view disabler on sendButton, the failure alert and the
 * AgentLeadSendSuccess handler, which has the card as its listener.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.view.View;

import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.command.ViewDisablerResponseCallbacks;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.service.LeadEvent;
import com.belvelix.realtor.service.LeadService;
import com.belvelix.realtor.view.AlertOnFailureCallbacks;

import java.util.List;

public class SendLeadToEmailAdvertiserClickListener implements View.OnClickListener {
    LeadFormCard formCard;
    
    public SendLeadToEmailAdvertiserClickListener(LeadFormCard formCard) {
        this.formCard = formCard;
    }
    
	@Override
	public void onClick(View v) {
        checkIfListingIsSaved();
        
        // With no active advertiser the tap stops after saving the listing, before validation;
        // with several, only the first one gets the lead.
        List<Advertiser> advertisers = RealtyEntityDetailHelper.getActiveAdvertisers(formCard.getModel());

        if (advertisers.size() != 0) {
            Advertiser advertiser = advertisers.get(0);
            if (validateForm()) {
                formCard.hideKeyboard(v);
                
                LeadEvent leadEvent;
                // Both isCostarEnabled and isCostarListing must be true for COSTAR_LEAD; for
                // example, a listing flagged by isCostarListing with the switch off is still sent
                // as EMAIL.
                if (ServerConfig.getInstance().isCostarEnabled() && formCard.getModel().isCostarListing()) {
                    leadEvent = formCard.buildLeadEvent(advertiser, LeadEvent.LeadCategory.COSTAR_LEAD);
                } else {
                    leadEvent = formCard.buildLeadEvent(advertiser, LeadEvent.LeadCategory.EMAIL);
                }
                CurrentUserStore.getInstance().recordEvent(leadEvent);
                
                AlertOnFailureCallbacks failCallbacks = new AlertOnFailureCallbacks(formCard.getContext());
                AgentLeadSendSuccess success = new AgentLeadSendSuccess(formCard.getModel());
                success.setListener(formCard);
                
                // The wrappers are chained in this order: the disabler for sendButton, then the
                // failure alert, then the success handler.
                ResponseCallbacks.VoidCallbacksWrapper chainedCallbacks = new ResponseCallbacks.VoidCallbacksWrapper(
                    new Callbacks.ResponseWrapper<>(new ViewDisablerResponseCallbacks(formCard.sendButton))
                        .then(new Callbacks.ResponseWrapper(failCallbacks))
                        .then(new Callbacks.ResponseWrapper(success)));

                LeadService.getInstance().sendLead(formCard.getModel(), leadEvent, chainedCallbacks);
            }
        }
	}
    
    private void checkIfListingIsSaved() {
        try {
            SavedListings.getInstance().save(formCard.getModel().getListingId(), null, null);
        } catch (SavedListings.ZeroIdException e) {}
    }
    
    /**
     * Runs the base email and phone checks first; the card's own validateForm is called only when
     * those pass and the same two costar conditions as in onClick hold.
     */
    private boolean validateForm() {
        LeadFormValidator validator = new LeadFormValidator(formCard.getContext(), 
                formCard.getFromEmail(),
                formCard.getFromPhone())
            .withPhoneRequired(formCard.isSendingRestricted());
        boolean isValid = validator.validate();
        
        if (isValid && ServerConfig.getInstance().isCostarEnabled() &&
                (formCard.getModel().isCostarListing()) && !formCard.validateForm()) {
            isValid = false;
        }
        
        return isValid;
    }
}
