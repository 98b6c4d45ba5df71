/*
 * Fills a listing summary layout with a photo, an address and a styled price from LdpLaunchData.
 * bindListing first binds the child views once, then loads the photo at a size picked by device
 * size and holds the activity's enter transition until the load finishes. Null launch data hides
 * the photo, clears the address and hides the price.
 */
package com.belvelix.ldplib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvelix.ldplib.R;
import com.belvelix.ldplib.utils.ViewUtil;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils;

public class ListingSummaryView extends LinearLayout {
    private ImageView imageView;
    private TextView priceView;
    private TextView addressView;

    public ListingSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * imageView being set marks the views as bound, so the lookups run once; the children must
     * exist, which they do only after inflation.
     */
    private void ensureViewsBound() {
        if (imageView != null) return;
        imageView = findViewById(R.id.Y3);
        priceView = findViewById(R.id.j7);
        addressView = findViewById(R.id.V);
        // This child is hidden once, at binding, and is never shown again here.
        findViewById(R.id.h7).setVisibility(GONE);
    }

    public void bindListing(FragmentActivity activity, LdpLaunchData ldpLaunchData) {
        ensureViewsBound();

        String photoUrl = ldpLaunchData != null ? ldpLaunchData.getPhotoUrl() : null;
        if (!TextUtils.isEmpty(photoUrl)) {
            ListingImageInfo imageInfo = new ListingImageInfo(photoUrl);
            // Large devices get the large image URL, others the medium one.
            photoUrl = ImageUtils.isLargeDevice(getContext()) ? imageInfo.getLargeUrl() : imageInfo.getMediumUrl();
            imageView.setVisibility(VISIBLE);
            if (activity != null) {
                // The activity's enter transition stays held until the photo loads or fails, when
                // supportStartPostponedEnterTransition is called on it.
                activity.supportPostponeEnterTransition();
            }
            RxImageLoader.load(photoUrl)
                    .with(getContext())
                    .onSuccess(bitmap -> {
                        if (activity != null) {
                            // Both the success and the failure path release the transition, so it
                            // is not left held when the load fails.
                            activity.supportStartPostponedEnterTransition();
                        }
                        // The bitmap is returned unchanged, so it is what goes into imageView.
                        return bitmap;
                    })
                    .onFailure(throwable -> {
                        if (activity != null) {
                            activity.supportStartPostponedEnterTransition();
                        }
                    })
                    .into(imageView);
        } else {
            // INVISIBLE keeps the photo's space in the layout, unlike the GONE used for the price.
            imageView.setVisibility(INVISIBLE);
        }

        if (ldpLaunchData != null) {
            // Falls back to the plain address when the address with neighborhood is empty.
            addressView.setText(TextUtils.isEmpty(ldpLaunchData.getAddressWithNeighborhood()) ? ldpLaunchData.getAddress() : ldpLaunchData.getAddressWithNeighborhood());
        } else {
            addressView.setText(null);
        }

        if (ldpLaunchData != null && !TextUtils.isEmpty(ldpLaunchData.getPrice())) {
            // A null highlight styles only dollar signs and "/mo".
            priceView.setText(ViewUtil.styleListingText(getContext(), ldpLaunchData.getPrice(), null));
            priceView.setVisibility(VISIBLE);
        } else {
            priceView.setVisibility(GONE);
        }
    }
}
