/*
 * Renders one entry of a listing-provided-by card as a key label above a holder of value views,
 * built from a ClientProviderItemEntry model. updateView clears the previous views and sets the
 * key. It then either adds the model's single text, or walks its lines and adds a view for each by
 * type: plain text, an email-linked text, a phone text that can dial, or a button that logs an
 * analytics event and opens a web view. The RealtyEntityDetail passed to setRealtyEntityDetail is
 * read only by the phone and URI click handlers, when the user taps.
 */
package com.belvelix.realtor.listingdetail.card.listingprovidedby;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.domain.ClientProviderItemEntry;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.ChannelType;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.listener.DialPhoneClickListener;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.view.WebViewActivity;
import com.obdato.android.lib.R;

public class ListingProvidedByCardItemEntry extends AbstractModelView<ClientProviderItemEntry> {

    TextView keyText;

    LinearLayout valueHolder;

    /**
     * Read at tap time, not at bind time, so setting it after updateView still takes effect; the
     * phone handler does nothing while it is null.
     */
    RealtyEntityDetail realtyEntityDetail;

    public ListingProvidedByCardItemEntry(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_listing_provided_by_card_item_entry;
    }

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected void clearView() {
        keyText.setText("");
        valueHolder.removeAllViews();
    }

    @Override
    protected void updateView() {
        // Clearing first stops a view rebound to a new model from keeping value views from the old
        // one.
        keyText.setText("");
        valueHolder.removeAllViews();
        setKeyTextWithDisclaimer(getModel().item);
        // A null or empty lines list falls back to the single text field; e.g. lines = [] adds one
        // TextView showing model.text.
        if (getModel().lines == null || getModel().lines.size() <= 0) {
            addTextValue(getModel().text);
            return;
        }
        for (ClientProviderItemEntry.Line line : getModel().lines) {
            // Untyped lines and unhandled types show their text, the email and phone cases show
            // value, and URI labels its button with text and opens value.
            if (line.type == null) {
                addTextValue(line.text);
            } else {
                switch (line.type) {
                    case EMAIL:
                        addAutoLinkedValue(line.value);
                        break;
                    case PHONE:
                        addPhoneValue(line.value);
                        break;
                    case URI:
                        addUriButton(line);
                        break;
                    default:
                        addTextValue(line.text);
                        break;
                }
            }
        }
    }

    @Override
    protected ClientProviderItemEntry getMockObject() {
        return null;
    }

    public void setRealtyEntityDetail(RealtyEntityDetail realtyEntityDetail) {
        this.realtyEntityDetail = realtyEntityDetail;
    }

    /**
     * Uses the same inflated value style as plain text, with Linkify.EMAIL_ADDRESSES making any
     * email address in it tappable.
     */
    private void addAutoLinkedValue(final String autoLinkedText) {
        TextView textView = getItemEntryValueTextView();
        textView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
        textView.setText(autoLinkedText);
        valueHolder.addView(textView);
    }

    private void addPhoneValue(final String
                                       phoneNumber) {
        // Unlike the other values, this TextView is built in code with black text rather than
        // inflated from the value layout.
        TextView textView = new TextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        textView.setText(phoneNumber);
        valueHolder.addView(textView);
        // The listener is attached only where the device can place calls; elsewhere the number
        // stays plain text.
        if (AndroidPhoneInfo.canMakePhoneCalls(getContext())) {
            textView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (realtyEntityDetail != null) {
                        // Hands the tap to a DialPhoneClickListener built from the detail and its
                        // secondary advertiser.
                        new DialPhoneClickListener(realtyEntityDetail, realtyEntityDetail.getSecondaryAdvertiser(), true).onClick(v);
                    }
                }
            });
        }
    }

    private void addUriButton(final ClientProviderItemEntry.Line line) {
        // Inflated with a null parent, so the button layout's root params are not applied while it
        // is added to valueHolder.
        View view = getLayoutInflater().inflate(R.layout.ldp_listing_provided_by_uri_button, null);
        Button button = (Button) view.findViewById(R.id.uri_button);
        button.setText(line.text);
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh event is built and sent on each tap, before the web view opens, from the
                // detail's tracking item, listing id and turbo campaign id.
                AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder()
                        .setPatternId(EdwPatternId.SELECT_OFFICE_WEBSITE)
                        .setPageName(TrackingUtil.getPageNameFromItem(realtyEntityDetail.getTrackingItem()))
                        .setAdType(TrackingUtil.getAdTypeFromDetail(realtyEntityDetail))
                        .setEdwListingId(EdwHelpers.toListingId(realtyEntityDetail))
                        .setTurboCampaignId(realtyEntityDetail.getTurboCampaignId());
                // An advertiser id of 0 is treated as absent and left off the event.
                if (realtyEntityDetail.getAdvertiser() != null
                        && realtyEntityDetail.getAdvertiser().advertiserId != 0) {
                    analyticEventBuilder.setAdvertiserId(realtyEntityDetail.getAdvertiser().advertiserId);
                }
                // New home plan listings report the SHOWCASE ad type; other channels keep the type
                // derived from the detail.
                if (EdwHelpers.toListingId(realtyEntityDetail).channelType == ChannelType.NEW_HOME_PLAN) {
                    analyticEventBuilder.setAdType(AdType.SHOWCASE);
                } else {
                    analyticEventBuilder.setAdType(TrackingUtil.getAdTypeFromDetail(realtyEntityDetail));
                }
                analyticEventBuilder.send();
                // The line's value is the address opened; its text is only the button label.
                getContext().startActivity(WebViewActivity.createIntent(line.value));
            }
        });

        valueHolder.addView(view);

    }

    private void addTextValue(String text) {
        TextView textView = getItemEntryValueTextView();
        textView.setText(text);
        valueHolder.addView(textView);
    }

    private void setKeyTextWithDisclaimer(String displayText) {
        // showMlsDisclaimer is a boxed Boolean, so the null check guards the unboxing; e.g. item
        // "Broker" with the flag true shows "Broker**".
        if (getModel().showMlsDisclaimer != null && getModel().showMlsDisclaimer) {
            keyText.setText(displayText + "**");
        } else {
            keyText.setText(displayText);
        }
    }

    /**
     * Each call inflates a new TextView with no parent, so every value gets its own view to add to
     * valueHolder.
     */
    private TextView getItemEntryValueTextView() {
        return (TextView) getLayoutInflater().inflate(R.layout.listing_provided_by_card_item_entry_value_text, null);
    }
}
