/*
 * Card that lists a listing's open houses, or a "none scheduled" line, and hides itself for
 * listings whose status is off the market, recently sold or not for sale. showModel rebuilds
 * holderLayout from scratch on each call: one OpenHouseView per open house in list order, or a
 * single TextView when there are none. hideContent also empties the holder.
 */
package com.belvelix.realtor.listingdetail.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.androidlib.view.OpenHouseView;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.property.OpenHouse;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.obdato.android.lib.R;

public class OpenHouseCard extends AbstractOpenHouseCard {
    protected LinearLayout holderLayout;

    public OpenHouseCard(Context context) {
        super(context);
    }

    public OpenHouseCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The holder is emptied along with hiding, so stale open-house rows are not kept.
     */
    @Override
    protected void hideContent() {
        setVisibility(View.GONE);
        holderLayout.removeAllViews();
    }

    @Override
    protected void showModel() {
        PropertyStatus status = getModel().getStatusInfo().getPropertyStatus();
        // For these three statuses the card is only hidden; the holder keeps whatever rows it
        // already had, but they stay invisible.
        if (status == PropertyStatus.just_taken_off_market || status == PropertyStatus.recently_sold || status == PropertyStatus.not_for_sale)
            setVisibility(View.GONE);
        else {
            setVisibility(View.VISIBLE);
            // The holder is cleared before it is filled, so repeated showModel calls do not stack
            // duplicate rows.
            holderLayout.removeAllViews();
            if (hasOpenHouses()) {
                for (OpenHouse openHouse : ((RealtyEntityDetail) getModel()).getOpenHouses()) {
                    OpenHouseView openHouseView = new OpenHouseView(getContext());
                    openHouseView.setOpenHouse(openHouse);
                    holderLayout.addView(openHouseView);
                }
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(getResources().getString(R.string.none_scheduled));
                holderLayout.addView(textView);
            }
        }
    }
}
