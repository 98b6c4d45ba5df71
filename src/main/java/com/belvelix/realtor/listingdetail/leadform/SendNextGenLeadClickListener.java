/*
 * Sends a next-gen lead from the form card. Whether phone is required comes from the LeadForm's
 * field config. After validation it builds a NEXTGEN_LEAD event with no advertiser, sets the
 * subject, clears page_section, and adds one agent entry per business card view, copying each
 * card's advertiser id and selected flag from the view's tag. The event is recorded for the
 * current user and then sent through LeadService with chained callbacks that end in
 * NextGenLeadSendSuccess.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.view.View;

import com.belvelix.javalib.model.LeadFormsData;
import com.belvelix.realtor.command.ViewDisablerResponseCallbacks;
import com.belvelix.realtor.model.NextGenBusinessCardData;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.service.LeadEvent;
import com.belvelix.realtor.service.LeadService;
import com.belvelix.realtor.view.AlertOnFailureCallbacks;
import com.obdato.android.lib.R;

import java.util.ArrayList;

public class SendNextGenLeadClickListener implements View.OnClickListener {
    LeadFormCard formCard;
    /**
     * Supplies the field config whose required flag decides whether phone must be filled in.
     */
    private LeadFormsData.LeadForm leadForm;

    public SendNextGenLeadClickListener(LeadFormCard formCard, LeadFormsData.LeadForm leadForm) {
        this.leadForm = leadForm;
        this.formCard = formCard;
    }

    @Override
    public void onClick(View v) {
        boolean isValid = new LeadFormValidator(formCard.getContext(), formCard.getFromEmail(), formCard.getFromPhone())
                             .withPhoneRequired(leadForm.getFieldConfig().required)
                             .validate();

        if (isValid) {
            formCard.hideKeyboard(v);

            // No advertiser is passed here; the recipients go in the agents list built below.
            LeadEvent leadEvent = formCard.buildLeadEvent(null, LeadEvent.LeadCategory.NEXTGEN_LEAD);
            leadEvent.payload.lead_data.message_subject = formCard.getContext().getString(R.string.next_gen_message_subject);
            leadEvent.payload.lead_data.page_section = null;
            // A fresh list holds one entry per card in card order; unselected cards are still
            // sent, with is_selected false.
            leadEvent.payload.lead_data.agents = new ArrayList<>();
            for (View nextGenBusinessCard : formCard.getNextGenBusinessCardList()) {
                // Each business card view must carry a NextGenBusinessCardData tag; any other tag
                // type fails this cast.
                NextGenBusinessCardData nextGenBusinessCardData = (NextGenBusinessCardData) nextGenBusinessCard.getTag();
                LeadEvent.LeadData.LeadDataAgent agent = new LeadEvent.LeadData.LeadDataAgent();
                agent.advertiser_id = nextGenBusinessCardData.getAdvertiserId();
                agent.is_selected = nextGenBusinessCardData.isSelected();
                leadEvent.payload.lead_data.agents.add(agent);
            }
            CurrentUserStore.getInstance().recordEvent(leadEvent);

            AlertOnFailureCallbacks failCallbacks = new AlertOnFailureCallbacks(formCard.getContext());
            NextGenLeadSendSuccess success = new NextGenLeadSendSuccess(formCard.getModel());
            success.setListener(formCard);

            // The disabler targets requestDetailsButton, the control this form uses for sending.
            ViewDisablerResponseCallbacks disablerCallbacks = new ViewDisablerResponseCallbacks(formCard.requestDetailsButton);
            ResponseCallbacks.VoidCallbacksWrapper chainedCallbacks = new ResponseCallbacks.VoidCallbacksWrapper(
                new Callbacks.ResponseWrapper<>(disablerCallbacks)
                    .then(new Callbacks.ResponseWrapper(disablerCallbacks))
                    .then(new Callbacks.ResponseWrapper(failCallbacks))
                    .then(new Callbacks.ResponseWrapper(success)));

            LeadService.getInstance().sendLead(formCard.getModel(), leadEvent, chainedCallbacks);
        }
    }
}
