/*
 * Drives the options menu of the listing detail screen. onCreateOptionsMenu inflates the menu and
 * caches each item. onPrepareOptionsMenu sets item visibility and titles from the user's
 * connection role and stored email addresses. onOptionsItemSelected matches the chosen item by
 * reference and launches share, email, text, agent or save actions on the current listing, which
 * onSummaryUpdate and onDetailUpdate supply. The save star is refreshed from SavedListings, whose
 * change listener is attached in onResume and removed in onPause.
 */
package com.belvelix.realtorlib.listing;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.MyAgentEmailDialog;
import com.belvelix.realtorlib.prefs.EmailStore;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.SocialMediaUtil;
import com.belvelix.realtorlib.util.SocialMediaUtilForListing;
import com.belvelix.realtorlib.util.Strings;

public class LdpActionMenuHandler
{
    /**
     * Detail and summary of the listing currently shown, set by onDetailUpdate and onSummaryUpdate
     * and read by the menu actions.
     */
    private ListingDetail mListingDetail;
    private ListingSummary mCurrentListingSummary;
    /**
     * Kept so hideAllOverflowMenuItems can walk every item after a sold summary arrives.
     */
    Menu mMenu;
    private MenuItem mItemSaveListing;
    private MenuItem mItemSuggestListing;
    private MenuItem mItemFaceBook;
    private MenuItem mItemTwitter;
    private MenuItem mItemGooglePlus;
    private MenuItem mItemContactMyAgent;

    private MenuItem mItemEmailListing;
    private MenuItem mItemTextListing;
    private MenuItem mItemMyAgent;
    private MenuItem mItemEmailMyAgent;
    private MenuItem mItemEmailFriend1;
    private MenuItem mItemEmailFriend2;
    private ListingDetailActivity mLdpActivity;
    /**
     * Refreshes the save star whenever saved listings change; it is registered only between
     * onResume and onPause.
     */
    private OnChange.Listener<SavedListings> mSavedListingsListener;
    /**
     * Shared singleton consulted for saved state and used to register the change listener.
     */
    SavedListings mSavedListings = SavedListings.getInstance();


    public LdpActionMenuHandler(ListingDetailActivity activity)
    {
        mLdpActivity = activity;

        mSavedListingsListener = new OnChange.Listener<SavedListings>()
        {
            @Override
            public void onChange(SavedListings item)
            {
                updateSavedIcon();
            }
        };

    }

    public void onCreateOptionsMenu(Menu menu)
    {
        mMenu = menu;

        MenuInflater inflater = mLdpActivity.getMenuInflater();
        inflater.inflate(R.menu.listing_detail_activity_actions, menu);

        // Items are cached so selection can be matched by identity and visibility toggled without
        // new lookups. onPrepareOptionsMenu uses these references without null checks, so this
        // method must run first.
        mItemSaveListing = menu.findItem(R.id.action_saveListing);
        mItemSuggestListing = menu.findItem(R.id.action_suggesting_listing);
        mItemContactMyAgent = menu.findItem(R.id.action_contact_my_agent);
        mItemTextListing = menu.findItem(R.id.action_send_as_text_message);
        mItemEmailListing = menu.findItem(R.id.action_email_listing);
        mItemMyAgent = menu.findItem(R.id.action_my_agent);
        mItemEmailMyAgent = menu.findItem(R.id.action_email_my_agent);
        mItemEmailFriend1 = menu.findItem(R.id.action_email_friend1);
        mItemEmailFriend2 = menu.findItem(R.id.action_email_friend2);
        mItemFaceBook = menu.findItem(R.id.action_facebook_share);
        mItemTwitter = menu.findItem(R.id.action_twitter_share);
        mItemGooglePlus = menu.findItem(R.id.action_google_plus_share);
    }

    public void onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Up navigation becomes a back key press by sending a down event and then an up event,
            // so the activity handles it as it would the back key.
            mLdpActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            mLdpActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        else if (item == mItemFaceBook)
        {
            SocialMediaUtilForListing.actionSendToFacebook(mLdpActivity, mListingDetail, Edw.PageName.LDP);
        }
        else if (item == mItemTwitter)
        {
            SocialMediaUtilForListing.actionSendToTwitter(mLdpActivity, mListingDetail, Edw.PageName.LDP);
        }
        else if (item == mItemGooglePlus)
        {
            SocialMediaUtilForListing.actionSendToGooglePlus(mLdpActivity, mListingDetail, Edw.PageName.LDP);
        }
        else if (item == mItemSuggestListing)
        {
            mLdpActivity.suggestListing(mListingDetail);
        }
        else if (item == mItemContactMyAgent)
        {
            mLdpActivity.contactMyAgent(mListingDetail);
        }
        else if (item == mItemTextListing)
        {
            // The message body is built from the listing detail by Formatters and handed to the
            // text helper.
            Phones.text(mLdpActivity, Formatters.formatListingTextMessage(mListingDetail));
        }
        else if (item == mItemEmailListing)
        {
            EmailDialogHandler emailDialogHandler = new EmailDialogHandler(mLdpActivity, mListingDetail, EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
            emailDialogHandler.showToFriend();
        }
        else if (item == mItemMyAgent)
        {
            MyAgentEmailDialog myAgentDialog = new MyAgentEmailDialog(mLdpActivity, mListingDetail, EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
            Dialogs.registerDialog(myAgentDialog);
            myAgentDialog.show();
        }
        else if (item == mItemEmailMyAgent)
        {
            EmailDialogHandler emailDialogHandler = new EmailDialogHandler(mLdpActivity, mListingDetail, EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);

            String title = item.getTitle().toString();
            // onPrepareOptionsMenu titles this item with the stored agent address when one exists.
            // A title other than the default label is therefore that address, and it is preset in
            // the dialog.
            if (!title.equals(mLdpActivity.getString(R.string.email_my_agent)))
            {
                emailDialogHandler.setDefaultEmailAddress(title);
            }
            emailDialogHandler.showToAgent();
        }
        else if (item == mItemEmailFriend1)
        {
            EmailDialogHandler emailDialogHandler = new EmailDialogHandler(mLdpActivity, mListingDetail, EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
            // This item's title is the stored friend address set in onPrepareOptionsMenu, so it
            // becomes the dialog's default recipient.
            emailDialogHandler.setDefaultEmailAddress(item.getTitle().toString());
            emailDialogHandler.showToFriend();
        }
        else if (item == mItemEmailFriend2)
        {
            EmailDialogHandler emailDialogHandler = new EmailDialogHandler(mLdpActivity, mListingDetail, EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER);
            emailDialogHandler.setDefaultEmailAddress(item.getTitle().toString());
            emailDialogHandler.showToFriend();
        }
        else if (item == mItemSaveListing)
        {
            // Toggles the saved state: a saved listing is unsaved; otherwise saving goes through
            // the overview tab's save helper, which may prompt first. Any resulting SavedListings
            // change reaches updateSavedIcon through the listener.
            if (mSavedListings.isSavedListing(mCurrentListingSummary.getIdItem()))
            {
                getLdpOverviewSaveListing().unSaveListing(mCurrentListingSummary);
            }
            else
            {
                getLdpOverviewSaveListing().saveListingCheckPrompt(mCurrentListingSummary, mListingDetail);
            }
        }
    }

    public void setSuggestionListingMenuItemVisibility(boolean visibility)
    {
        // The item is null until onCreateOptionsMenu runs, so calls made before then are ignored.
        if (mItemSuggestListing != null)
        {
            mItemSuggestListing.setVisible(visibility);
        }
    }

    public void setContactMyAgentMenuItemVisibility(boolean visibility)
    {
        if (mItemContactMyAgent != null)
        {
            mItemContactMyAgent.setVisible(visibility);
        }
    }


    public void onPrepareOptionsMenu(Menu menu)
    {
        // For a sold listing, the visibility left by hideAllOverflowMenuItems is kept, so the role
        // logic below never shows those items again.
        if ((mCurrentListingSummary != null) && mCurrentListingSummary.isSold())
        {
            return;
        }

        // Every role-dependent item starts hidden, so each branch below only shows what applies to
        // it.
        mItemTextListing.setVisible(false);
        mItemEmailListing.setVisible(false);
        mItemMyAgent.setVisible(false);
        mItemEmailMyAgent.setVisible(false);
        mItemEmailFriend1.setVisible(false);
        mItemEmailFriend2.setVisible(false);
        mItemFaceBook.setVisible(false);
        mItemTwitter.setVisible(false);
        mItemGooglePlus.setVisible(false);

        // Exactly one branch applies: agent first, then connected client, then every other user.
        if (Connection.getInstance().isAgent())
        {
            mItemTextListing.setVisible(true);
            mItemEmailListing.setTitle(R.string.email_listing);
            mItemEmailListing.setVisible(true);
        }
        else if (Connection.getInstance().isConnectedClient())
        {
            // The my-agent item shows only when a detail has arrived and reports the listing as
            // agent-connectable.
            mItemMyAgent.setVisible((mListingDetail != null) && mListingDetail.isAgentConnectable());
            mItemEmailListing.setTitle(R.string.email_friend);
            mItemEmailListing.setVisible(true);
            mItemTextListing.setVisible(true);
        }
        else
        {
            // Other users get an email-my-agent item titled with the stored agent address or, when
            // none is stored, the default label. onOptionsItemSelected tells the two cases apart
            // by that title.
            String agentEmail = EmailStore.getInstance().getAgentEmail();
            if (!Strings.isEmptyOrWhiteSpace(agentEmail))
            {
                mItemEmailMyAgent.setTitle(agentEmail);
            }
            else
            {
                mItemEmailMyAgent.setTitle(R.string.email_my_agent);
            }
            mItemEmailMyAgent.setVisible(true);

            // Each friend item appears only with a stored, non-blank address. For example, a blank
            // first address and a filled second one show only the second item.
            String friend1 = EmailStore.getInstance().getFriend1Email();
            if (!Strings.isEmptyOrWhiteSpace(friend1))
            {
                mItemEmailFriend1.setTitle(friend1);
                mItemEmailFriend1.setVisible(true);
            }
            else
            {
                mItemEmailFriend1.setVisible(false);
            }
            String friend2 = EmailStore.getInstance().getFriend2Email();
            if (!Strings.isEmptyOrWhiteSpace(friend2))
            {
                mItemEmailFriend2.setTitle(friend2);
                mItemEmailFriend2.setVisible(true);
            }
            else
            {
                mItemEmailFriend2.setVisible(false);
            }

            mItemEmailListing.setTitle(R.string.email_friend);
            mItemEmailListing.setVisible(true);
            mItemTextListing.setVisible(true);
        }

        // Share items are set last, from whether each network's send action is available,
        // regardless of role.
        mItemFaceBook.setVisible(SocialMediaUtil.isSendToFacebookActionable());
        mItemTwitter.setVisible(SocialMediaUtil.isSendToTwitterActionable());
        mItemGooglePlus.setVisible(SocialMediaUtil.isSendToGooglePlusActionable());
    }

    public void onSummaryUpdate(ListingSummary summary)
    {
        mCurrentListingSummary = summary;
        // The save star stays hidden until updateSavedIcon decides its state, on a detail update
        // or a saved-listings change.
        if (mItemSaveListing != null)
        {
            mItemSaveListing.setVisible(false);
        }

        // A sold listing hides every item except the save star.
        if (summary.isSold())
        {
            hideAllOverflowMenuItems();
        }
    }

    private void updateSavedIcon()
    {
        // Requires onSummaryUpdate and onCreateOptionsMenu to have run, since the summary and the
        // save item are used without null checks. A saved listing gets the filled star, a savable
        // unsaved one gets the empty star, and otherwise the item is hidden.
        if (mSavedListings.isSavedListing(mCurrentListingSummary.getIdItem()))
        {
            mItemSaveListing.setIcon(R.drawable.icon_star_selected);
            mItemSaveListing.setVisible(true);
        }
        else if (mCurrentListingSummary.isSavable())
        {
            mItemSaveListing.setIcon(R.drawable.icon_star);
            mItemSaveListing.setVisible(true);
        }
        else
        {
            mItemSaveListing.setVisible(false);
        }
    }

    private void hideAllOverflowMenuItems()
    {
        if (mMenu != null)
        {
            for (int i = 0; i < mMenu.size(); i++)
            {
                MenuItem item = mMenu.getItem(i);
                // The save item is skipped so its visibility stays under updateSavedIcon's
                // control.
                if (item != mItemSaveListing)
                {
                    item.setVisible(false);
                }
            }
        }
    }


    private LdpOverviewSaveListing getLdpOverviewSaveListing()
    {
        // Casts the overview tab taken from the activity's tab adapter, which assumes that tab has
        // already been created.
        LdpOverviewTab tab = (LdpOverviewTab) mLdpActivity.mTabAdapter.getCreatedTabByType(LdpTabType.OVERVIEW);
        return tab.mLdpOverviewSaveListing;
    }

    public void onDetailUpdate(ListingDetail detail)
    {
        mListingDetail = detail;
        // The star is recomputed when the detail arrives, after onSummaryUpdate has hidden it.
        updateSavedIcon();
    }

    public void onResume()
    {
        // Paired with onPause, so the singleton holds this listener only while the screen is
        // resumed.
        mSavedListings.addListener(mSavedListingsListener);
    }

    public void onPause()
    {
        mSavedListings.removeListener(mSavedListingsListener);
    }
}
