/*
 * Fills an advertiser card from a Data holder. Child views are looked up on the first populate and
 * reused on later calls. Each text row is shown only when its value is non-empty. The phone number
 * becomes a dial link when the device supports phone calls. The picture loads through Glide at
 * agent or broker dimensions, with a type-specific placeholder when the URL is blank or the load
 * fails.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.AdvertiserType;
import com.belvelix.realtorlib.search.DialPhoneClickListener;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.Strings;

/**
 * Displays information for an advertiser within some space given to this view. The values are
 * set through {@link #populate(Data, ListingDetail)}.
 */
public class BusinessCard extends RelativeLayout {
    /**
     * Resolved lazily in populate, not in the constructor.
     */
    private TextView mNameView;
    private TextView mSloganView;
    private ImageView mPictureView;
    private TextView mPhoneView;
    private TextView mExtraTextView;
    private View mEmailButton;

    public BusinessCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populate(Data d, ListingDetail listingDetail) {
        // mNameView serves as the marker for all the lookups. Since mEmailButton is also resolved
        // here, populate must run before setEmailButtonOnClickLister.
        if (mNameView == null) {
            mNameView = (TextView) findViewById(R.id.business_card_name);
            mSloganView = (TextView) findViewById(R.id.business_card_slogan);
            mPhoneView = (TextView) findViewById(R.id.business_card_phone_number);

            mPictureView = (ImageView) findViewById(R.id.business_card_picture);
            mExtraTextView = (TextView) findViewById(R.id.business_card_extra_display_text);

            mEmailButton = findViewById(R.id.email_button);
        }

        // tallerImage picks the agent or the broker photo size in pixels. Both values become the
        // Glide override size below.
        int width = getContext().getResources().getDimensionPixelSize(d.tallerImage ?
                R.dimen.business_card_agent_photo_width : R.dimen.business_card_broker_photo_width);
        int height = getContext().getResources().getDimensionPixelSize(d.tallerImage ?
                R.dimen.business_card_agent_photo_height : R.dimen.business_card_broker_photo_height);

        mNameView.setText(d.name);
        // Null or empty text hides the view instead of leaving a blank row.
        mNameView.setVisibility(Strings.isNonEmpty(d.name) ? View.VISIBLE : View.GONE);

        mSloganView.setText(d.slogan);
        mSloganView.setVisibility(Strings.isNonEmpty(d.slogan) ? View.VISIBLE : View.GONE);

        // The text is set only when non-empty. Each "\r" becomes "\n", so "a\r\nb" turns into
        // "a\n\nb".
        if (Strings.isNonEmpty(d.extraDisplayText)) {
            // replace carriage returns with line feed
            String replaceCarriageReturns = d.extraDisplayText.replace("\r", "\n");

            mExtraTextView.setText(replaceCarriageReturns);
        }
        mExtraTextView
                .setVisibility(Strings.isNonEmpty(d.extraDisplayText) ? View.VISIBLE : View.GONE);

        if (Strings.isNonEmpty(d.phoneNumber)) {
            mPhoneView.setText(d.phoneNumber);
            // On devices without phone support, the number stays visible but is disabled instead
            // of becoming clickable.
            if (AndroidPhoneInfo.isPhoneSupportAvailable(getContext())) {
                mPhoneView.setOnClickListener(DialPhoneClickListener.make(
                        listingDetail, d.mAdvertiser));
            } else {
                mPhoneView.setEnabled(false);
            }
        }
        mPhoneView.setVisibility(Strings.isNonEmpty(d.phoneNumber) ? View.VISIBLE : View.GONE);

        // The placeholder depends on whether the advertiser is an agent, so d.mAdvertiser must be
        // non-null.
        boolean isAgent = AdvertiserType.AGENT.equals(d.mAdvertiser.advertiserType);
        int defaultPhotoId = isAgent ? R.drawable.no_agent_photo : R.drawable.no_broker_photo;

        // A null, empty or whitespace-only URL either hides the picture, when hidePictureIfNull is
        // set, or shows the placeholder.
        if (Strings.isEmptyOrWhiteSpace(d.pictureUrl)) {
            if (d.hidePictureIfNull) {
                mPictureView.setVisibility(View.GONE);
            } else {
                mPictureView.setImageResource(defaultPhotoId);
                mPictureView.setVisibility(View.VISIBLE);
            }
        } else {
            mPictureView.setVisibility(View.VISIBLE);
            // Decodes the image as a bitmap scaled to width by height with fitCenter. If loading
            // fails, the placeholder is shown.
            Glide.with(getContext())
                    .load(d.pictureUrl)
                    .asBitmap()
                    .override(width, height)
                    .fitCenter()
                    .error(defaultPhotoId)
                    .into(mPictureView);
        }
    }

    /**
     * A null listener clears the click handler and hides the button; any other listener shows it.
     */
    public void setEmailButtonOnClickLister(View.OnClickListener onClickLister) {
        if (onClickLister != null) {
            mEmailButton.setOnClickListener(onClickLister);
            mEmailButton.setVisibility(View.VISIBLE);
        } else {
            mEmailButton.setOnClickListener(null);
            mEmailButton.setVisibility(View.GONE);
        }
    }

    /**
     * A non-static inner class, so it must be created through a BusinessCard instance.
     */
    public class Data {
        public String pictureUrl;
        public String name;
        public String slogan;
        public String phoneNumber;
        public String extraDisplayText;
        public Advertiser mAdvertiser;
        /**
         * When true, a blank pictureUrl hides the picture instead of showing the placeholder.
         */
        public boolean hidePictureIfNull = false;
        public boolean tallerImage;

        public Data(String name, String slogan, String phoneNumber, String pictureUrl,
                String extraDisplayText, Advertiser advertiser) {
            this.pictureUrl = pictureUrl;
            this.name = name;
            this.slogan = slogan;
            this.phoneNumber = phoneNumber;
            this.extraDisplayText = extraDisplayText;
            this.mAdvertiser = advertiser;
            // Agents get the taller photo size. The advertiser and its type must be non-null here.
            this.tallerImage = advertiser.advertiserType.equals(AdvertiserType.AGENT);
        }

        /**
         * Lets the caller choose the photo size regardless of the advertiser type.
         */
        public Data(String name, String slogan, String phoneNumber, String pictureUrl,
                String extraDisplayText, Advertiser advertiser, boolean tallerImage) {
            this.pictureUrl = pictureUrl;
            this.name = name;
            this.slogan = slogan;
            this.phoneNumber = phoneNumber;
            this.extraDisplayText = extraDisplayText;
            this.mAdvertiser = advertiser;
            this.tallerImage = tallerImage;
        }
    }

}
