/*
 * Click handler that opens an advertiser's social bio page and records a tracking event. The URL
 * comes from Advertiser.formatSocialBioUrl with the advertiser id and is opened with an
 * ACTION_VIEW intent. When AndroidAppInfo.isIntentValid rejects the intent, a modal error alert is
 * shown instead. Afterwards a key-value event string is built from the listing and the advertiser
 * and sent through Edw.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;

public class ViewAdvertiserProfile implements View.OnClickListener {
    private Context mContext;
    private Advertiser mAdvertiser;
    private ListingDetail mListing;
    
    public ViewAdvertiserProfile(Context context, Advertiser advertiser, ListingDetail listing) {
        this.mContext = context;
        this.mAdvertiser = advertiser;
        this.mListing = listing;
    }
    
    @Override
    public void onClick(View v) {
        String formattedUrl = Advertiser.formatSocialBioUrl(mAdvertiser.getAdvertiserId());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(formattedUrl));

        // The alert uses the clicked view's context, but the activity is started from the stored
        // mContext.
        if (!AndroidAppInfo.isIntentValid(intent)) {
            Dialogs.showModalAlert(
                    v.getContext(),
                    R.string.launch_error_title,
                    R.string.launch_error_message,
                    new EmptyOnClickListener());
        } else {
            // While RealtorBaseApplication.inOmnitureTest is set, the activity is not started, but
            // the tracking below still runs.
            if (!RealtorBaseApplication.inOmnitureTest) {
                mContext.startActivity(intent);
            }
        }

        // EDW
        String s = Edw.genListingIdKV(mListing);
        // The tracking event is sent on every click, whether the page opened or not; the key-value
        // fragments are appended in order and then wrapped with page, section, action, link
        // element and pattern id.
        s += Edw.genKV(Edw.Parameter.AGENT_ID, mAdvertiser.getAdvertiserId());
        s += Edw.genKV(Edw.Parameter.AD_TYPE, Edw.AdType.getAdType(mListing.isShowcase(),
                mListing.isCobrokered(), false, false));
        s = Edw.makeEdwEventWithSection(Edw.PageName.getLDPPageNameByListing(mListing), Edw.PageSection.BODY, Edw.Action.TRANSFER,
                Edw.LinkElement.AGENT_SOCIAL_BIOS_LINKEL, EdwPatternId.EDW_AGENT_SOCIAL_BIOS_TRANSFER_PTNID, s);
        Edw.getInstance().clickEvent(s, Edw.EventPriority.NORMAL);
    }
    
}
