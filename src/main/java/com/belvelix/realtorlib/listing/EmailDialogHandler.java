/*
 * Opens the email dialog for a listing as either an agent or a friend message, and stores the
 * addresses a send used. The chooser may call setDefaultEmailAddress, then calls showToAgent or
 * showToFriend. Each of those sets mEmailToAgent and the static EmailDialog.mRecipient before
 * building the dialog, and the send listener attached there reads mEmailToAgent when a send
 * happens. Listing data comes from the ListingDetailChangeListener base, built from either a
 * detail or a summary.
 */
package com.belvelix.realtorlib.listing;

import android.view.WindowManager;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.prefs.EmailStore;
import com.belvelix.realtorlib.search.ListingDetailChangeListener;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.TrackingEvent;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.Strings;

import java.util.List;

public class EmailDialogHandler extends ListingDetailChangeListener {
    EmailStore mEmailStore = EmailStore.getInstance();
    boolean mEmailToAgent;
    private String mDefaultEmailAddress = null;
    private final RequestOrigin requestOrigin;

    public EmailDialogHandler(RealtorActivity realtorActivity,
            ListingDetail listingDetail, RequestOrigin requestOrigin) {
        super(realtorActivity, listingDetail);
        this.requestOrigin = requestOrigin;
    }

    public EmailDialogHandler(RealtorActivity realtorActivity,
            ListingSummary listingSummary, RequestOrigin requestOrigin) {
        super(realtorActivity, listingSummary);
        this.requestOrigin = requestOrigin;
    }

    /**
     * Builds a fresh dialog on every call; the default recipient is passed only when non-blank,
     * and the dialog itself drops values that are not email addresses.
     */
    private void showEmailDialog() {
        EmailDialog emailDialog = new EmailDialog(getRealtorActivity()
                .getActivity());
        emailDialog.setListing(getListingDetail());
        emailDialog.setSuccessTrackingLabel(mEmailToAgent ? TrackingEvent.Label.EMAIL_TO_AGENT : TrackingEvent.Label.EMAIL_TO_FRIEND);
        // Asks for the soft keyboard to show when the dialog's window gets focus.
        emailDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        if (!Strings.isEmptyOrWhiteSpace(mDefaultEmailAddress)) {
            emailDialog.setDefaultRecipient1Address(mDefaultEmailAddress);
        }

        emailDialog.setOnSendEmailListener(new EmailDialog.OnSendEmailListener() {

            @Override
            public void onSendEmail(List<String> toAddresses) {

                // A send with no addresses stores nothing.
                if (toAddresses.size() == 0)
                    return;

                if (mEmailToAgent) {
                    // The first address becomes the agent address only if none is stored yet, so
                    // an existing agent address is never replaced here.
                    if (Strings.isEmptyOrWhiteSpace(mEmailStore.getAgentEmail())) {
                        mEmailStore.setAgentEmail(toAddresses.get(0));
                    }
                } else {
                    // Only the first two addresses are passed on; with a single recipient the
                    // second call receives null.
                    String email1 = toAddresses.get(0);
                    String email2 = null;
                    if (toAddresses.size() > 1) {
                        email2 = toAddresses.get(1);
                    }
                    mEmailStore.setFriendAnyEmail(email1);
                    mEmailStore.setFriendAnyEmail(email2);
                }
            }

        });

        Dialogs.registerDialog(emailDialog);
        emailDialog.show();
    }

    public void showToFriend() {
        mEmailToAgent = false;
        EmailDialog.mRecipient = Recipient.FRIEND;
        // With no chooser-supplied address, a resource label string is used instead; the dialog's
        // setAddress keeps it out of the field unless it passes the email check.
        if (Strings.isEmptyOrWhiteSpace(mDefaultEmailAddress)) {
            mDefaultEmailAddress = RealtorBaseApplication.getInstance().getString(R.string.email_friend);
        }
        showEmailDialog();
    }

    public void showToAgent() {
        mEmailToAgent = true;
        EmailDialog.mRecipient = Recipient.AGENT;
        if (Strings.isEmptyOrWhiteSpace(mDefaultEmailAddress)) {
            mDefaultEmailAddress = RealtorBaseApplication.getInstance().getString(R.string.email_my_agent);
        }
        showEmailDialog();
    }

    public void setDefaultEmailAddress(String defaultEmailAddress) {
        mDefaultEmailAddress = defaultEmailAddress;
    }

    /**
     * Pairs each place a send can start from with the tracking page name and page section it
     * reports under.
     */
    public enum RequestOrigin {
        SEARCH_RESULTS_LONG_TAP(Edw.PageName.SRP_LIST, Edw.PageSection.LONG_TAP_MENU_ITEM),
        PHOTO_GALLERY(Edw.PageName.LDP, Edw.PageSection.PHOTO_MODAL),
        LISTING_DETAIL_PROPER(Edw.PageName.LDP, Edw.PageSection.BODY),
        LISTING_DETAIL_BOTTOM(Edw.PageName.LDP, Edw.PageSection.BOTTOM),
        MY_AGENT_PROFILE(Edw.PageName.PAGE_MY_AGENT_PROFILE, Edw.PageSection.BODY);

        final Edw.PageName edwPageName;
        final Edw.PageSection edwPageSection;

        RequestOrigin(Edw.PageName edwPageName, Edw.PageSection edwPageSection) {
            this.edwPageName = edwPageName;
            this.edwPageSection = edwPageSection;
        }
    }
}
