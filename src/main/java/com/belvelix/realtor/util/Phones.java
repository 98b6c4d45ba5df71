/*
 * Phone-related helpers. One opens the dialer unless settings disable it. Another shares a listing
 * by text after recording the share with Omniture and the app's event builder. The last reads the
 * device's own line number.
 */
package com.belvelix.realtor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.LinkElement;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;

public class Phones {
    private static final String TAG = Phones.class.getSimpleName();

    public static void dial(Context ctx, String number) {
        if (!SettingStore.getInstance().isDialingDisabled()) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // when dialing is disabled, the method does nothing.
            Uri uri = Uri.parse("tel:" + number);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            ctx.startActivity(intent);
        }
    }

    public static boolean shareByText(Context context, final RealtyEntityDetail listingDetail) {
        boolean b = true;

        // Both tracking calls run before checking whether any app can receive the share, so the
        // share is counted even when false is returned.
        Omniture.trackAction(Omniture.AppAction.LDP_SHARE_TEXT, null);

        AnalyticEventBuilder eventBuilder = new AnalyticEventBuilder()
                .setPageName(TrackingUtil.getPageNameFromItem(listingDetail.getListingItem()))
                .setAction(Action.TEXT_FRIEND)
                .setPatternId(EdwPatternId.SHARE_TEXT)
                .setLinkElement(LinkElement.TEXT)
                .setAdType(TrackingUtil.getAdTypeFromDetail(listingDetail))
                .setEdwListingId(EdwHelpers.toListingId(listingDetail))
                .setEventType(EventType.CLICK)
                .setTurboCampaignId(listingDetail.getTurboCampaignId());

        // The advertiser id is set only when an advertiser exists and its id is not zero.
        if(listingDetail.getAdvertiser() != null && listingDetail.getAdvertiser().advertiserId != 0) {
            eventBuilder.setAdvertiserId(listingDetail.getAdvertiser().advertiserId);
        }

        eventBuilder.send();

        String text = Formatters.formatShareText(context, listingDetail);



        Intent intent = new Intent(Intent.ACTION_SEND);
        // Blank share text leaves the intent without EXTRA_TEXT, but the chooser is still offered.
        if (Strings.isNotBlank(text)) {
            intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        }
        intent.setType("text/plain");

        // Returns false, without starting anything, when no installed app handles a text/plain
        // send.
        if (AppConfig.isIntentAvailable(context, intent)) {
            context.startActivity(Intent.createChooser(intent,
                    context.getResources().getString(R.string.send_text_to)));
        } else {
            b = false;
        }

        return b;
    }

    public static String getPhoneNumber(Context context) {
        TelephonyManager telephonyinfo =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Android may return null here when the number is not available.
        return telephonyinfo.getLine1Number();
    }
}
