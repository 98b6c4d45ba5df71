/*
 * Shows one open house as a collapsible row: date and time are always visible, while a detail
 * panel with the comment and contact line opens or closes on a tap. The context-only constructor
 * inflates the layout, binds its views and starts collapsed; setup then fills them from an open
 * house, the listing and its advertiser. Each tap flips the expanded state, records a tracking
 * event when opening, and redraws through updateView.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ListingOpenHouse extends LinearLayout {
    private SimpleDateFormat openHouseDateFormat = new SimpleDateFormat("EEEE, MMM d", Locale.US);
    private TextView dateTextView;
    private TextView timeTextView;
    private ImageView iconImageView;
    private TextView detailCommentTextView;
    private View detailView;
    boolean expanded = false;
    ListingDetail listingDetail;
    private TextView detailContactTextView;
    private View.OnClickListener contactClickListener;
    private View footerView;


    public ListingOpenHouse(Context context) {
        super(context);
        inflate(context, R.layout.listing_openhouse, this);

        dateTextView = (TextView) findViewById(R.id.listing_openhouse_date);
        timeTextView = (TextView) findViewById(R.id.listing_openhouse_time);
        iconImageView = (ImageView) findViewById(R.id.listing_openhouse_detail_icon);
        detailView = findViewById(R.id.listing_openhouse_detail);
        detailCommentTextView = (TextView) findViewById(R.id.listing_openhouse_comment);
        detailContactTextView = (TextView) findViewById(R.id.listing_openhouse_contact_textview);

        setOnClickListener(new DetailClickListener());

        updateView();

    }

    public ListingOpenHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(ListingDetail.OpenHouse openHouse, ListingDetail listingDetail, Advertiser agentBroker, View.OnClickListener listener) {
        this.listingDetail = listingDetail;
        contactClickListener = listener;

        // The pattern gives a full weekday and short month in US English, for example Saturday,
        // Jun 7.
        String date = openHouseDateFormat.format(openHouse.getStartDate());
        dateTextView.setText(date);

        // Preformatted start and end times are preferred; when one is null it is derived from the
        // matching date via Dates.asTimeString.
        String startTime = openHouse.getStartTime();
        if (startTime == null)
            startTime = Dates.asTimeString(openHouse.getStartDate());
        String endTime = openHouse.getEndTime();
        if (endTime == null)
            endTime = Dates.asTimeString(openHouse.getEndDate());
        String time = startTime + " - " + endTime;
        timeTextView.setText(time);

        String detail = openHouse.getComment();
        if (Strings.isEmptyOrWhiteSpace(detail)) {
            detailCommentTextView.setVisibility(View.GONE);
            // The text is cleared as well, so a comment from an earlier setup call does not linger
            // in the hidden view.
            detailCommentTextView.setText("");
        } else {
            detailCommentTextView.setVisibility(View.VISIBLE);
            detailCommentTextView.setText(detail);
        }

        String contactPhone = openHouse.getContactPhone();
        if (Strings.isEmptyOrWhiteSpace(contactPhone)) {
            detailContactTextView.setVisibility(View.GONE);
        } else {
            detailContactTextView.setVisibility(View.VISIBLE);
            // The advertiser's name is placed into the open_house_contact string resource and the
            // phone is appended after a space; agentBroker is only dereferenced when a phone is
            // present.
            String contactName = getResources().getString(R.string.open_house_contact, agentBroker.getName());
            contactName += " " + contactPhone;
            detailContactTextView.setText(contactName);
            // Phone numbers are linkified only on devices that report phone support, and the
            // resulting spans are then passed to ViewUtil together with the contact listener.
            if(AndroidPhoneInfo.isPhoneSupportAvailable(getContext())) {
                Linkify.addLinks(detailContactTextView, Linkify.PHONE_NUMBERS);
                ViewUtil.setupLinkifyTextViewSpan(detailContactTextView,contactClickListener);
            }
        }

        // With no comment and no contact line there is nothing to expand, so the arrow icon is
        // hidden.
        if (detailCommentTextView.getVisibility() == View.GONE && detailContactTextView.getVisibility() == View.GONE)
            iconImageView.setVisibility(View.GONE);
        else
            iconImageView.setVisibility(View.VISIBLE);
    }

    public void disableFooter() {
        if (footerView != null)
            footerView.setVisibility(View.GONE);
    }

    public void updateView() {
        // Besides showing or hiding the detail panel, the icon background swaps between the
        // minimize and expand arrows to match the state.
        if (expanded) {
            detailView.setVisibility(View.VISIBLE);
            iconImageView.setBackgroundResource(R.drawable.ic_minimize_arrow);
        } else {
            detailView.setVisibility(View.GONE);
            iconImageView.setBackgroundResource(R.drawable.ic_expand_arrow);
        }
    }

    private class DetailClickListener implements OnClickListener {

        public DetailClickListener() {
        }

        @Override
        public void onClick(View v) {

            // The state is toggled before the check, so the tracking event fires only on the tap
            // that opens the panel, not on the one that closes it.
            expanded = !expanded;

            if(expanded){
                // Relies on setup having stored listingDetail; the key-value string combines the
                // listing id with an ad type derived from its showcase and cobroke flags.
                String kv = Edw.genListingIdKV(listingDetail)
                        + Edw.genKV(Edw.Parameter.AD_TYPE, Edw.AdType.getAdType(listingDetail.isShowcase(), listingDetail.isCobrokered(), false, false));
                String ev = Edw.makeEdwEvent(Edw.PageName.LDP,
                                                    Edw.Action.VIEW_OPEN_HOUSE_DETAILS,
                                                    Edw.LinkElement.OPEN_HOUSE_DETAILS,
                                                    EdwPatternId.OPEN_HOUSE_DETAILS,
                                                    kv);
                Edw.getInstance().clickEvent(ev, Edw.EventPriority.NORMAL);
            }

            updateView();
        }
    }

}
