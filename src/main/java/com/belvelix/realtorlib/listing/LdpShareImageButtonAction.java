/*
 * Toolbar share action that shows a drop-down popup of sharing choices for the listing on screen.
 * The constructor builds every menu item once, and each click listener reads the listing from
 * mUpdatedListing at click time. The popup gets no entries until onDetailUpdate runs: it stores
 * the listing, picks and titles items by the user's role (agent, connected client, anyone else),
 * appends social items, shows the first three and queues the rest behind a see-all item. Clicking
 * see-all removes it and drains the queue into the popup.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.MyAgentEmailDialog;
import com.belvelix.realtorlib.prefs.EmailStore;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.SocialMediaUtil;
import com.belvelix.realtorlib.util.SocialMediaUtilForListing;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.RealtorImageButtonAction;
import com.belvelix.realtorlib.view.dropdown.DropDownMenuItem;
import com.belvelix.realtorlib.view.dropdown.DropDownMenuPopup;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class LdpShareImageButtonAction extends RealtorImageButtonAction {
    DropDownMenuItem mFacebook;
    DropDownMenuItem mTwitter;
    DropDownMenuItem mGooglePlus;
    DropDownMenuItem mEmailListing;
    DropDownMenuItem mMyAgent;
    DropDownMenuItem mSendAsTextMessage;
    DropDownMenuItem mSuggestListing;
    DropDownMenuItem mAgentEmailAddress;
    DropDownMenuItem mFriendEmail1;
    DropDownMenuItem mFriendEmail2;
    DropDownMenuItem mShowAll;

    /**
     * Must be a RealtorActivity, since initPopupItems casts it; when it is also a
     * ListingDetailActivity the suggest-listing item is built.
     */
    Context mContext;

    EmailStore emailStore = EmailStore.getInstance();
    /**
     * Set by onDetailUpdate and read by every click listener when clicked, so items act on the
     * most recent listing; null before the first update.
     */
    ListingDetail mUpdatedListing;
    /**
     * Items left over after the first three are shown; refilled on each update and drained by
     * addPendingItemsToPopup.
     */
    Queue<DropDownMenuItem> mPendingToAdd = new LinkedList<DropDownMenuItem>();
    DropDownMenuPopup mSharePopup;

    /**
     * Passed as both offset arguments to showPopup.
     */
    static final int POPUP_EXTRA_OFFSET = -5;

    /**
     * Sets only the base icon and action id; no context, popup or menu items are created.
     */
    public LdpShareImageButtonAction(int iconResId, int actionId) {
        super(iconResId, actionId);
    }

    enum ConsumerType {
        AGENT, CONNECTED_CONSUMER, OTHER
    }

    public LdpShareImageButtonAction(Context context) {
        super(R.drawable.icon_toolbar_share, R.id.actionbar_action_share);
        // Assigned before initPopupItems, which reads it for resources and for the activity casts.
        mContext = context;
        mSharePopup = new DropDownMenuPopup(context, DropDownMenuPopup.PopupAlignment.Right);
        initPopupItems();
    }

    @Override
    public void performAction(View anchorView) {
        mSharePopup.showPopup(anchorView, POPUP_EXTRA_OFFSET, POPUP_EXTRA_OFFSET);
    }

    public void hidePopup() {
        mSharePopup.dismiss();
    }

    /**
     * Rebuilds the popup from scratch; clearing both the popup and the queue first keeps repeated
     * updates from duplicating entries. Items are queued in display order and then split, so the
     * role branch decides which three appear first. Example: an anonymous user with a stored agent
     * address and both friend addresses queues agent, friend1, friend2, email, text; the three
     * addresses are shown, and email, text and any social items wait behind see-all.
     */
    public void onDetailUpdate(ListingDetail detail) {
        mUpdatedListing = detail;
        mSharePopup.removeAllItem();
        mPendingToAdd.clear();
        final Resources r = mContext.getResources();

        if (Connection.getInstance().isAgent()) {
            // mSuggestListing is null when the context is not a ListingDetailActivity, so the item
            // is skipped there.
            if (mSuggestListing != null && detail.isAgentConnectable()) {
                mPendingToAdd.add(mSuggestListing);
            }

            // The same item objects serve every role with different labels, so titles are reset on
            // each update.
            mSendAsTextMessage.setTitle(r.getString(R.string.text_listing));
            mPendingToAdd.add(mSendAsTextMessage);

            mEmailListing.setTitle(r.getString(R.string.email_listing));
            mPendingToAdd.add(mEmailListing);

        } else  if (Connection.getInstance().isConnectedClient()) {
            if (detail.isAgentConnectable()) {
                mPendingToAdd.add(mMyAgent);
            }

            mEmailListing.setTitle(r.getString(R.string.email_friend));
            mPendingToAdd.add(mEmailListing);

            mSendAsTextMessage.setTitle(r.getString(R.string.send_as_text_message));
            mPendingToAdd.add(mSendAsTextMessage);
        } else {
            // Shows the stored agent address as the title when there is one; the item's listener
            // compares the title with the generic label to decide whether to prefill the address.
            String agentEmail = emailStore.getAgentEmail();
            if (!Strings.isEmptyOrWhiteSpace(agentEmail)) {
                mAgentEmailAddress.setTitle(agentEmail);
            } else {
                mAgentEmailAddress.setTitle(r.getString(R.string.email_my_agent));
            }
            mPendingToAdd.add(mAgentEmailAddress);

            String friend1 = emailStore.getFriend1Email();
            if (!Strings.isEmptyOrWhiteSpace(friend1)) {
                mFriendEmail1.setTitle(friend1);
                mPendingToAdd.add(mFriendEmail1);
            }

            String friend2 = emailStore.getFriend2Email();
            if (!Strings.isEmptyOrWhiteSpace(friend2)) {
                mFriendEmail2.setTitle(friend2);
                mPendingToAdd.add(mFriendEmail2);
            }

            mEmailListing.setTitle(r.getString(R.string.email_friend));
            mPendingToAdd.add(mEmailListing);

            mSendAsTextMessage.setTitle(r.getString(R.string.send_as_text_message));
            mPendingToAdd.add(mSendAsTextMessage);
        }

        // Social items are queued after the role items, so they reach the first three only when
        // fewer than three role items were queued.
        if (SocialMediaUtil.isSendToFacebookActionable()) {
            mPendingToAdd.add(mFacebook);
        }

        if (SocialMediaUtil.isSendToTwitterActionable()) {
            mPendingToAdd.add(mTwitter);
        }

        if (SocialMediaUtil.isSendToGooglePlusActionable()) {
            mPendingToAdd.add(mGooglePlus);
        }

        // Show the first three items; the rest go behind "see all"
        for (int i = 0; i < 3; ++i) {
            // poll returns null once the queue is empty, so fewer than three queued items simply
            // leave fewer entries.
            DropDownMenuItem item = mPendingToAdd.poll();
            if (item != null) {
                mSharePopup.addItem(item, false);
            }
        }

        // See-all appears only when something is still queued; an agent viewing a connectable
        // listing with no social option gets exactly three entries and no see-all.
        if (mPendingToAdd.size() > 0) {
            mSharePopup.addItem(mShowAll, false);
        }
    }

    /**
     * Gives the anonymous listeners below the enclosing instance, the same as
     * LdpShareImageButtonAction.this.
     */
    LdpShareImageButtonAction _this() {
        return this;
    }

    private void initPopupItems() {
        // The cast fails unless the context is a RealtorActivity; ra is passed to the email
        // handlers and the agent dialog.
        final RealtorActivity ra = (RealtorActivity) mContext;
        ListingDetailActivity tempLda = null;
        if (mContext instanceof ListingDetailActivity) {
            tempLda = (ListingDetailActivity) mContext;
        }

        final ListingDetailActivity lda = tempLda;

        final Resources r = mContext.getResources();
        mFacebook = new DropDownMenuItem(r.getString(R.string.action_bar_share_facebook),
                null,
                R.id.actionbar_action_share_facebook,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                SocialMediaUtilForListing.actionSendToFacebook(_this().mContext, _this().mUpdatedListing, Edw.PageName.LDP);
            }
        });

        mTwitter = new DropDownMenuItem(r.getString(R.string.action_bar_share_twitter),
                null,
                R.id.actionbar_action_share_twitter,
                new DropDownMenuItem.OnClickListener() {
                    @Override
                    public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                        SocialMediaUtilForListing.actionSendToTwitter(_this().mContext, _this().mUpdatedListing, Edw.PageName.LDP);
                    }
                });

        mGooglePlus = new DropDownMenuItem(r.getString(R.string.action_bar_share_google_plus),
                null,
                R.id.actionbar_action_share_google_plus,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                SocialMediaUtilForListing.actionSendToGooglePlus(_this().mContext, _this().mUpdatedListing, Edw.PageName.LDP);
            }
        });

        final ListingDetailActivity activity = lda;
        // Built only when hosted by a ListingDetailActivity, whose suggestListing it calls;
        // onDetailUpdate skips it when null.
        mSuggestListing = lda == null ? null :
           new DropDownMenuItem(r.getString(R.string.suggest_listing_agent),
                   null,
                   R.id.actionbar_action_share_suggesting_listing,
                   new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                activity.suggestListing(_this().mUpdatedListing);
            }
        });

        mSendAsTextMessage = new DropDownMenuItem(r.getString(R.string.text_listing),
                null,
                R.id.actionbar_action_share_send_as_text_message,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                // Formats the current listing into message text and hands it to the texting helper
                // along with the context.
                Phones.text(_this().mContext, Formatters.formatListingTextMessage(_this().mUpdatedListing));
            }
        });

        mEmailListing = new DropDownMenuItem(r.getString(R.string.email_listing),
                null,
                R.id.actionbar_action_share_email_listing,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                // A new handler is made per click so it binds the listing current at that moment.
                EmailDialogHandler emailDialogHandler = new EmailDialogHandler(ra, _this().mUpdatedListing,
                        EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
                emailDialogHandler.showToFriend();
            }
        });

        mMyAgent = new DropDownMenuItem(r.getString(R.string.my_agent),
                null,
                R.id.actionbar_action_share_my_agent,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                MyAgentEmailDialog myAgentDialog = new MyAgentEmailDialog(ra,  _this().mUpdatedListing,
                        EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
                Dialogs.registerDialog(myAgentDialog);
                myAgentDialog.show();
            }
        });

        // Shares its id with mMyAgent; the two are never queued in the same update, since this one
        // is queued only for users who are neither agents nor connected clients and mMyAgent only
        // for connected clients.
        mAgentEmailAddress = new DropDownMenuItem(r.getString(R.string.my_agent),
                null,
                R.id.actionbar_action_share_my_agent,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                EmailDialogHandler emailDialogHandler = new EmailDialogHandler(ra, _this().mUpdatedListing,
                        EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
                // When the title is still the generic label no agent address is stored, so the
                // dialog opens without a default address.
                if (!r.getString(R.string.email_my_agent).equals(item.getTitle())) {
                    emailDialogHandler.setDefaultEmailAddress(item.getTitle());
                }
                emailDialogHandler.showToAgent();
            }
        });

        // The title is replaced with the stored friend address in onDetailUpdate before the item
        // is queued; the listener passes that title on as the default address.
        mFriendEmail1 = new DropDownMenuItem(r.getString(R.string.empty),
                null,
                R.id.actionbar_action_share_friend_email1,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                EmailDialogHandler emailDialogHandler = new EmailDialogHandler(ra, _this().mUpdatedListing,
                        EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
                emailDialogHandler.setDefaultEmailAddress(item.getTitle());
                emailDialogHandler.showToFriend();
            }
        });

        mFriendEmail2 = new DropDownMenuItem(r.getString(R.string.empty),
                null,
                R.id.actionbar_action_share_friend_email2,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                EmailDialogHandler emailDialogHandler = new EmailDialogHandler(ra, _this().mUpdatedListing,
                        EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
                emailDialogHandler.setDefaultEmailAddress(item.getTitle());
                emailDialogHandler.showToFriend();
            }
        });


        // Removing itself by id before draining keeps see-all from staying in the list above the
        // newly added items.
        mShowAll = new DropDownMenuItem(r.getString(R.string.see_all),
                null,
                R.id.actionbar_action_share_see_all,
                new DropDownMenuItem.OnClickListener() {
            @Override
            public void onClick(DropDownMenuPopup host, DropDownMenuItem item) {
                _this().mSharePopup.removeItem(R.id.actionbar_action_share_see_all);
                _this().addPendingItemsToPopup();
            }
        });
        mShowAll.setSticky(true);

    }

    /**
     * The iterator's next is never called, so hasNext stays true until poll has emptied the queue;
     * items are appended in queue order and the queue ends empty.
     */
    void addPendingItemsToPopup() {
        Iterator<DropDownMenuItem> iter = mPendingToAdd.iterator();
        while (iter.hasNext()) {
            mSharePopup.addItem(mPendingToAdd.poll(), false);
        }
    }
}
