/*
 * An action bar carrying a single share button whose state follows the listing lifecycle: a
 * summary sets visibility by sold status and disables the button, and a later detail for an unsold
 * listing hands the detail to the button and enables it.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.view.BasicActionBar;

public class ShareActionBar extends BasicActionBar {

    private LdpShareImageButtonAction mShareAction;

    public ShareActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mShareAction = new LdpShareImageButtonAction(context);
        addAction(mShareAction);
    }

    protected LdpShareImageButtonAction getShareAction() {
        return mShareAction;
    }

    /**
     * Closes any open share popup when the configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mShareAction.hidePopup();
    }

    public void onSummaryUpdate(ListingSummary listingSummary) {
        // If the listing is sold, hide the share button.
        // Otherwise disable it until the detail arrives.
        mShareAction.setVisible(!listingSummary.isSold());
        mShareAction.setEnabled(false);
    }

    public void onDetailUpdate(ListingDetail updatedListing) {
        if (!updatedListing.isSold()) {
            mShareAction.onDetailUpdate(updatedListing);
            mShareAction.setEnabled(true);
        }
    }

}
