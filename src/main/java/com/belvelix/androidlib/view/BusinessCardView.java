/*
 * A card layout that inflates its layout into itself and keeps references to the name, phone,
 * picture and extra-text views; the picture view is set to adjust its bounds so its height follows
 * the image's aspect ratio.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.android.lib.R;

public class BusinessCardView extends FrameLayout {
    private TextView nameView;
    private TextView phoneView;
    private ImageView pictureView;
    private TextView extraTextView;

    public BusinessCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BusinessCardView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.business_card_view, this);

        nameView = (TextView) findViewById(R.id.business_card_name);

        phoneView = (TextView) findViewById(R.id.business_card_phone_number);

        pictureView = (ImageView) findViewById(R.id.business_card_picture);
        pictureView.setAdjustViewBounds(true);

        extraTextView = (TextView) findViewById(R.id.business_card_extra_display_text);
    }
}
