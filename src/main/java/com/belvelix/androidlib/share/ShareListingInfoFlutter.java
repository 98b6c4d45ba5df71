/*
 * Builds and sends listing share messages from a ShareListingModel. showShareSheet creates the
 * sheet through the base class, stores the model and, for signed-in users with collaborative
 * sharing enabled, clears feedbackLinkId and requests a new feedback link in the background.
 * sendShare later reads the stored model to compose the subject, full and SMS texts and passes
 * them to ShareHelper.startShare. getShareUri also depends on that model, so showShareSheet must
 * run before either is used.
 */
package com.belvelix.androidlib.share;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;

import com.apollographql.apollo.api.Response;
import com.belvelix.androidlib.util.ListingFormatters;
import com.belvelix.androidlib.view.ShareSelectorBottomSheet;
import com.belvelix.graphql.GraphQLManager;
import com.belvelix.realtor.mutations.GetFeedbackLinkCreateMutation;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.obdato.android.lib.R;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareListingInfoFlutter extends BaseShareListingInfo {

    /**
     * Set only by showShareSheet after a sheet is created; until then it is null and getShareUri
     * returns null.
     */
    private ShareListingModel listingModel;

    /**
     * Runs on the main thread, because fetchFeedbackLink observes there, and overwrites the
     * inherited feedbackLinkId with the id of the created link.
     */
    private void handleFeedbackLinkResponse(Response<GetFeedbackLinkCreateMutation.Data> response) {
        GetFeedbackLinkCreateMutation.Data data = response.b();
        feedbackLinkId = data.feedback_link_create().id();
    }


    protected void fetchFeedbackLink(String propertyId) {
        // The request runs on the IO scheduler and its result is delivered on the main thread. A
        // failed request is replaced by an empty stream, so no response arrives and feedbackLinkId
        // keeps the value it had before the call.
        GraphQLManager.Companion.getInstance().createFeedbackLink(propertyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.empty())
                .subscribe(this::handleFeedbackLinkResponse, error -> RealtorLog.error("shareListingInfo", error.getMessage()));


    }

    @Override
    protected void sendShare(ComponentName componentName, String url) {
        String bedsAbbreviated = ListingFormatters.formatAbbrBed(context, listingModel.getBeds());
        String bathsAbbreviated = ListingFormatters.formatAbbrBath(context, listingModel.getBaths());
        String address = listingModel.getAddress();
        String price = listingModel.getPrice();
        String noBRLink = ShareHelper.formatAddress(address);
        String smsMessage;
        // Signed-in users with collaborative sharing get a headed message: the share_message text
        // with the formatted address, then "price | beds and baths", the formatted address again
        // and the URL, each block separated by a blank line.
        if (!userStore.isGuestUser() && RemoteConfig.isCollabShareEnabled(context)) {
            smsMessage =
                    context.getString(R.string.share_message, ShareHelper.formatAddress(address)) + "\n\n" +
                            price + " | " + ListingFormatters.formatBedBaths(bedsAbbreviated, bathsAbbreviated) + "\n\n" +
                            noBRLink + "\n\n" + url;
        } else {
            // Otherwise the message starts with a zero-width space and the raw address, followed
            // by the price and bed-bath line and the URL.
            smsMessage =
                    "\u200b" + address + "\n\n" +
                            price + " | " + ListingFormatters.formatBedBaths(bedsAbbreviated, bathsAbbreviated) + "\n\n" +
                            url;
        }
        Map<String, String> extraFields = new HashMap<>();
        extraFields.put("share_subject",
                ShareHelper.getShareSubject(context, listingModel.getCity(), noBRLink, userStore.isGuestUser()));
        extraFields.put("share_content", smsMessage);
        // The SMS text joins the share_message text and the URL with no separator between them.
        extraFields.put("share_sms_content", context.getString(R.string.share_message, ShareHelper.formatAddress(address)) + url);
        ShareHelper.startShare(context, userStore, componentName, extraFields);
    }

    @Override
    protected String getAnalyticsSource() {
        return "core_ldp_android";
    }

    @Override
    protected String getListingType() {
        return "LDP";
    }

    @Override
    protected Uri getShareUri() {
        return listingModel != null ? Uri.parse(listingModel.getWebUrl()) : null;
    }

    public ShareSelectorBottomSheet showShareSheet(Context context,
                                                   IUserStore userStore,
                                                   ShareListingModel model,
                                                   String sheetTitle,
                                                   ShareSelectorBottomSheet.InteractionListener interactionListener,
                                                   ShareSelectorBottomSheet.InAppTarget... inAppTargets) {

        ShareSelectorBottomSheet shareSelectorBottomSheet =
                super.createShareSheet(
                        context,
                        userStore,
                        sheetTitle,
                        interactionListener,
                        inAppTargets
                );

        // When the base class creates no sheet, the model is not stored and no feedback link is
        // requested.
        if (shareSelectorBottomSheet == null) {
            return null;
        }

        this.listingModel = model;
        // The link is fetched only for a signed-in user, with collaborative sharing on and a
        // property id present. feedbackLinkId is cleared to an empty string first, so an id from
        // an earlier listing does not remain while the new request is pending.
        if (!this.userStore.isGuestUser() &&
                RemoteConfig.isCollabShareEnabled(this.context) && listingModel.getPropertyId() != null) {
            feedbackLinkId = "";
            fetchFeedbackLink(listingModel.getPropertyId());
        }

        return shareSelectorBottomSheet;
    }

}
