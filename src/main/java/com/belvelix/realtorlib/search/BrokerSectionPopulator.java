/*
 * Fills a listing screen's broker section. It picks an advertiser and hides the section when there
 * is none; otherwise it populates a business card, sets up the request-details and call buttons,
 * and returns the advertiser it chose, or null.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.tracking.Lead;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.BusinessCard;

public class BrokerSectionPopulator {
    private BusinessCard brokerBusinessCard;

    public Advertiser populateBrokerSection(
            final ListingDetail listingDetail,
            View sellerBrokerSection) {

        Context context = sellerBrokerSection.getContext();

        Advertiser brokerAdv = null;
        // A listing with a property always takes its secondary advertiser, even when that is null.
        // The broker is used only when there is no property but there is an office business card.
        if (listingDetail.hasProperty()) {
            brokerAdv = listingDetail.getPropertyDetail().secondaryAdvertiser;
        }
        else if (listingDetail.hasOfficeBusinessCard())   {
            brokerAdv = listingDetail.getBroker();
        }
        if (brokerAdv == null) {
            sellerBrokerSection.setVisibility(View.GONE);
        }
        else {
            sellerBrokerSection.setVisibility(View.VISIBLE);
            // The card reference is kept in a field after each population.
            brokerBusinessCard = (BusinessCard) sellerBrokerSection.findViewById(R.id.broker_bussiness_card_in_ldp_overview);
            BusinessCard.Data data = brokerBusinessCard.new Data(
                    brokerAdv.getName(),
                    brokerAdv.getSlogan(),
                    brokerAdv.getPhone(true),
                    brokerAdv.getImageUrl(),
                    brokerAdv.getClientDisplayCardText(),
                    brokerAdv
            );
            brokerBusinessCard.populate(data, listingDetail);

            Button requestDetailsButton = (Button) sellerBrokerSection.findViewById(R.id.request_button);
            Button callBrokerButton = (Button) sellerBrokerSection.findViewById(R.id.advertiser_lead_call_button);
            View requestOrTxt = sellerBrokerSection.findViewById(R.id.advertiser_lead_or_text);
            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

            // Hidden when email is disabled for the advertiser or when isValidFindMember holds for
            // the current user.
            boolean showRequestDetailsButton = brokerAdv.isEmailEnabled() && !currentUserStore.isValidFindMember();

            if (showRequestDetailsButton) {
                requestDetailsButton.setVisibility(View.VISIBLE);
                requestDetailsButton.setOnClickListener(new BrokerEmailClickListener(listingDetail,
                        Lead.Form.REQUEST_DETAILS_BROKER));
            }
            else {
                requestDetailsButton.setVisibility(View.GONE);
            }

            // Calling needs a property, a non-empty number from the same getPhone(true) call the
            // card uses, and a device that can place calls.
            boolean showCallButton = listingDetail.hasProperty()
                    && Strings.isNonEmpty(brokerAdv.getPhone(true))
                    && AndroidPhoneInfo.isPhoneSupportAvailable(context);
            if (showCallButton) {
                // When both buttons show, the request button also takes the email label.
                if (showRequestDetailsButton) {
                    // If there are two buttons, need to show "or"
                    requestOrTxt.setVisibility(View.VISIBLE);
                    String email = context.getResources().getString(R.string.email);
                    requestDetailsButton.setText(email);
                }
                callBrokerButton.setVisibility(View.VISIBLE);
                callBrokerButton
                        .setOnClickListener(DialPhoneClickListener.make(listingDetail, data.mAdvertiser));
            }
        }

        // Null when the section was hidden.
        return brokerAdv;
    }
}
