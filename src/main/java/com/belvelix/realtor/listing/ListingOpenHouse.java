/*
 * Shows one open house as a collapsible row: date and time are always shown, while a detail
 * section holding the comment and a contact phone opens and closes on each tap of the row. The
 * context constructor inflates the layout, looks up the children, installs the tap listener and
 * applies the collapsed state; setup then fills in the values and decides whether the expand icon
 * is visible. The expanded flag is shared between the tap listener and updateView, and each
 * expansion records a tracking event keyed by the listing id given to setup, so setup is expected
 * before the row is tapped.
 */
package com.belvelix.realtor.listing;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.OpenHouseViewTrackingEvent;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.ViewUtil;

import java.text.SimpleDateFormat;

public class ListingOpenHouse extends LinearLayout {
    private TextView dateTextView;
    private TextView timeTextView;

    private ImageView iconImageView;

    private View detailView;
    private TextView detailCommentTextView;
    private TextView detailContactTextView;

    /**
     * Formats as full weekday name, abbreviated month and day of month without padding, in the
     * default locale.
     */
    private SimpleDateFormat openHouseDateFormat = new SimpleDateFormat("EEEE, MMM d");

    private View.OnClickListener contactClickListener;
    private boolean expanded = false;
    private View footerView;
    private AnalyticTracker analyticTracker;
    private long listingID;

    public ListingOpenHouse(Context context) {
        super(context);
        // Inflating first attaches the children to this layout, so the findViewById lookups below
        // can find them.
        inflate(context, R.layout.listing_openhouse, this);

        if (!(context instanceof RealtorActivity)) {
            throw new IllegalArgumentException("The context for ListingOpenHouse is not a RealtorActivity");
        }

        // The tracker is tied to the hosting activity's page id, which is why a RealtorActivity
        // context is required.
        analyticTracker = new AnalyticTracker(((RealtorActivity)context).getTrackingPageId());

        dateTextView = (TextView) findViewById(R.id.listing_openhouse_date);
        timeTextView = (TextView) findViewById(R.id.listing_openhouse_time);

        iconImageView = (ImageView) findViewById(R.id.listing_openhouse_detail_icon);

        detailView = findViewById(R.id.listing_openhouse_detail);
        detailCommentTextView = (TextView) findViewById(R.id.listing_openhouse_comment);
        detailContactTextView = (TextView) findViewById(R.id.listing_openhouse_contact_textview);

        footerView = findViewById(R.id.listing_openhouse_footer);

        setOnClickListener(new DetailClickListener());

        // The row starts collapsed, since expanded is false.
        updateView();
    }

    public ListingOpenHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The date line always comes from the start Date; the time line prefers the given start and
     * end strings and falls back to raw times of the start and end Dates when either is null.
     */
    public void setup(ListingDetail.OpenHouse openHouse, String contact, long listingID, View.OnClickListener listener) {
        this.contactClickListener = listener;
        this.listingID = listingID;
        String date = openHouseDateFormat.format(openHouse.getStartDate());
        dateTextView.setText(date);

        String startTime = openHouse.getStartTime();
        if (startTime == null) {
            startTime = Dates.asRawTimeString(openHouse.getStartDate());
        }

        String endTime = openHouse.getEndTime();
        if (endTime == null) {
            endTime = Dates.asRawTimeString(openHouse.getEndDate());
        }

        String time = startTime + " - " + endTime;
        timeTextView.setText(time);

        String detail = openHouse.getComment();
        if (Strings.isEmptyOrWhiteSpace(detail)) {
            detailCommentTextView.setVisibility(View.GONE);
            detailCommentTextView.setText("");
        } else {
            detailCommentTextView.setVisibility(View.VISIBLE);
            detailCommentTextView.setText(detail);
        }

        // set phone contact
        String contactPhone = openHouse.getContactPhone();
        if (Strings.isEmptyOrWhiteSpace(contactPhone)) {
            detailContactTextView.setVisibility(GONE);
        } else {
            detailContactTextView.setVisibility(VISIBLE);
            // The contact name is formatted into the resource string and the phone number appended
            // after a space.
            String contactName = getResources().getString(R.string.open_house_contact, contact);
            contactName += " " + contactPhone;

            detailContactTextView.setText(contactName);

            // Phone numbers become links only when the device can place calls; the click listener
            // is then attached to those link spans.
            if (AndroidPhoneInfo.isPhoneSupportAvailable(getContext())) {
                Linkify.addLinks(detailContactTextView, Linkify.PHONE_NUMBERS);
                ViewUtil.setupLinkifyTextViewSpan(detailContactTextView, contactClickListener);
            }

        }

        // update the view
        if (detailCommentTextView.getVisibility() == GONE && detailContactTextView.getVisibility() == GONE) {
            // hide it
            iconImageView.setVisibility(GONE);
        } else {
            // The icon is shown when the comment or the contact is visible; tapping still toggles
            // the detail section when it is hidden.
            iconImageView.setVisibility(VISIBLE);
        }
    }

    public void disableFooter() {
        footerView.setVisibility(GONE);
    }

    /**
     * Maps the expanded flag onto detail visibility and the icon's background, minimize when open
     * and expand when closed.
     */
    public void updateView() {
        if (expanded) {
            detailView.setVisibility(VISIBLE);
            iconImageView.setBackgroundResource(R.drawable.minimize_icon);
        } else {
            detailView.setVisibility(GONE);
            iconImageView.setBackgroundResource(R.drawable.expand_icon);
        }
    }

    private class DetailClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Each tap flips the state; only the change to expanded is tracked, so collapsing
            // sends no event.
            expanded = !expanded;

            if (expanded) {
                analyticTracker.track(new OpenHouseViewTrackingEvent(listingID));
            }

            updateView();
        }
    }

}
