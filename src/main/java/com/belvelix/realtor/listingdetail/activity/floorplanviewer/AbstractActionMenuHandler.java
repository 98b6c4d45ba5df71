/*
 * Drives the share and contact actions of a listing's options menu. initMenu inflates the menu and
 * caches each item, updateMenuVisibility shows or hides items from the listing status and the
 * stored email options, and onMenuItemSelected routes a tap on a cached item to a share helper or
 * an email dialog. The context must be an Activity, and a RealtorActivity for the email actions.
 * initMenu has to run before any visibility or selection call, because every item field is null
 * until then. setListing and setListingDetail supply the state the other calls read.
 */
package com.belvelix.realtor.listingdetail.activity.floorplanviewer;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.dialog.email.EmailDialogHandler;
import com.belvelix.realtor.prefs.EmailStore;
import com.belvelix.realtor.util.Phones;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.SocialMediaUtil;
import com.belvelix.realtor.util.SocialMediaUtilForListing;
import com.obdato.android.lib.R;

public abstract class AbstractActionMenuHandler
{
    // Member Variables
    private Context context;
    /**
     * Kept so hideOtherMenuItems can walk every item of the inflated menu; it is null before
     * initMenu, which turns that walk into a no-op.
     */
    private Menu menu;
    /**
     * The one item that setListing leaves visible while it hides all the rest.
     */
    private MenuItem keepVisibleItem;
    private MenuItem phoneItem;
    private MenuItem emailDialogItem;
    protected MenuItem emailItem;
    private MenuItem firstOptionItem;
    private MenuItem secondOptionItem;
    private MenuItem facebookItem;
    private MenuItem twitterItem;
    private MenuItem otherSocialItem;
    /**
     * Status source for updateMenuVisibility; null is treated like an active listing, so the full
     * action set is shown.
     */
    private RealtyEntity listing;
    /**
     * Handed to every share and email action; it is set through setListingDetail.
     */
    private RealtyEntityDetail listingDetail;
    private SavedListings savedListings = SavedListings.getInstance();

    public AbstractActionMenuHandler(Context context)
    {
        this.context = context;
    }

    public void initMenu(Menu menu)
    {
        this.menu = menu;
        // Inflate the menu
        Activity activity = (Activity) context;
        // Inflating into the given menu first is what lets the findItem lookups below find these
        // items.
        activity.getMenuInflater().inflate(R.menu.ldp_menu_share_items, menu);

        // Get references to all the menu items

            keepVisibleItem = menu.findItem(R.id.home);
            phoneItem = menu.findItem(R.id.action_phone);
            emailDialogItem = menu.findItem(R.id.action_email_dialog);
            emailItem = menu.findItem(R.id.action_email);
            firstOptionItem = menu.findItem(R.id.action_option_1);
            secondOptionItem = menu.findItem(R.id.action_option_2);
            facebookItem = menu.findItem(R.id.action_share_fb);
            twitterItem = menu.findItem(R.id.action_share_twitter);
            otherSocialItem = menu.findItem(R.id.action_share_other);
    }

    /**
     * Matches by object identity against the items cached in initMenu, so an item from another
     * menu instance falls through and nothing happens. Only the home case compares by id.
     */
    public void onMenuItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Handle the home button by going back
            Activity activity = (Activity) context;
            // Home behaves like the back button and closes this screen.
            activity.onBackPressed();
        }

        //* * * * * * * * * * * * * * * * * * * * * * * * *
        //
        //      Events for Sharing the Listing
        //
        //* * * * * * * * * * * * * * * * * * * * * * * * *

        else if (item == facebookItem)
        {
            SocialMediaUtilForListing.shareToFacebook(context, listingDetail, PageName.LDP);
        }
        else if (item == twitterItem)
        {
            SocialMediaUtilForListing.shareToTwitter(context, listingDetail, PageName.LDP);
        }
        else if (item == otherSocialItem)
        {
            SocialMediaUtilForListing.shareToGooglePlus(context, listingDetail, PageName.LDP);
        }
        else if (item == phoneItem)
        {
            Phones.shareByText(context, listingDetail);
        }

        //* * * * * * * * * * * * * * * * * * * * * * * * *
        //
        //      Click Events for Sharing Email Options
        //
        //* * * * * * * * * * * * * * * * * * * * * * * * *

        else if (item == emailDialogItem)
        {
            // The general email option opens the share-with-friend dialog with no preset message.
            new EmailDialogHandler((RealtorActivity)context, listingDetail).shareWithFriend();
        }
        // Send the listing to the agent
        else if (item == emailItem)
        {
            EmailDialogHandler dialog = new EmailDialogHandler((RealtorActivity) context, listingDetail);
            // The title is either the stored email title or the default request-info text, as
            // chosen in updateMenuVisibility.
            String mailTo = item.getTitle().toString();
            // Only a custom title becomes the message. A stored title such as "Ask about parking"
            // is sent as the message, while the default title opens the agent dialog with no
            // preset message.
            if(!mailTo.equals(context.getString(R.string.action_request_info)))
            {
                dialog.setMessage(mailTo);
            }
            dialog.shareWithAgent();
        }
        // Stored email options
        else if (item == firstOptionItem)
        {
            EmailDialogHandler emailDialog = new EmailDialogHandler((RealtorActivity)context, listingDetail);
            // Stored options reuse their visible title as the preset message to a friend.
            emailDialog.setMessage(item.getTitle().toString());
            emailDialog.shareWithFriend();
        }
        else if (item == secondOptionItem)
        {
            EmailDialogHandler emailDialog = new EmailDialogHandler((RealtorActivity)context, listingDetail);
            emailDialog.setMessage(item.getTitle().toString());
            emailDialog.shareWithFriend();
        }
    }

    /**
     * Hook for subclasses; it needs initMenu to have run first.
     */
    protected void setEmailItemVisible(boolean value)
    {
        emailItem.setVisible(value);
    }

    /**
     * Shows the full action set only when there is no listing, or when its status is none of
     * recently sold, not for sale or just taken off market and it is not inactive. For those
     * off-market listings the method changes nothing, so items keep whatever visibility they last
     * had, such as the hidden state left by setListing.
     */
    public void updateMenuVisibility()
    {
        if (listing == null ||
                (listing.prop_status != PropertyStatus.recently_sold &&
                listing.prop_status != PropertyStatus.not_for_sale &&
                listing.prop_status != PropertyStatus.just_taken_off_market &&
                !listing.isInactive()))
        {
            // Everything is hidden first and then shown again piece by piece, so an option whose
            // stored text is now blank stays hidden.
            phoneItem.setVisible(false);
            emailDialogItem.setVisible(false);

                firstOptionItem.setVisible(false);
                secondOptionItem.setVisible(false);

                facebookItem.setVisible(false);
                twitterItem.setVisible(false);
                otherSocialItem.setVisible(false);

            // A blank stored title falls back to the default request-info text, which
            // onMenuItemSelected recognises and does not send as a message.
            String emailTitle = EmailStore.getInstance().getEmailTitle();

            if (!Strings.isBlank(emailTitle))
            {
                emailItem.setTitle(emailTitle);
            }
            else
            {
                emailItem.setTitle(R.string.action_request_info);
            }
            setEmailItemVisible(true);

            String option1 = EmailStore.getInstance().getFirstOption();

            // Each stored option is shown only when it has non-blank text, and that text becomes
            // its title.
            if (!Strings.isBlank(option1))
            {
                firstOptionItem.setTitle(option1);
                firstOptionItem.setVisible(true);
            }
            else
            {
                firstOptionItem.setVisible(false);
            }

            String option2 = EmailStore.getInstance().getSecondOption();

            if (!Strings.isBlank(option2))
            {
                secondOptionItem.setTitle(option2);
                secondOptionItem.setVisible(true);
            }
            else
            {
                secondOptionItem.setVisible(false);
            }

            emailDialogItem.setTitle(R.string.action_email);
            emailDialogItem.setVisible(true);

            phoneItem.setVisible(true);
            // Each social share item appears only when the matching app is available on the
            // device.
            facebookItem.setVisible(SocialMediaUtil.isFacebookAvailable(context));
            twitterItem.setVisible(SocialMediaUtil.isTwitterAvailable(context));
            otherSocialItem.setVisible(SocialMediaUtil.isGooglePlusAvailable(context));
        }
    }

    /**
     * Shows the keep-visible item and hides every other item. A following setListingDetail call
     * re-applies the status-based visibility.
     */
    public void setListing(RealtyEntity listing)
    {
        this.listing = listing;
        if (keepVisibleItem != null) {
            keepVisibleItem.setVisible(true);
        }
        hideOtherMenuItems();
    }

    /**
     * Hides every menu item except keepVisibleItem; it does nothing when initMenu has not run or
     * the menu is empty.
     */
    private void hideOtherMenuItems()
    {
        int size = menu == null ? 0 : menu.size();

        if (size > 0)
        {
            for(int i = 0; i < size; i++)
            {
                MenuItem item = menu.getItem(i);
                if (item != keepVisibleItem)
                {
                    item.setVisible(false);
                }
            }
        }
    }

    /**
     * Stores the detail and re-applies visibility, so it must follow setListing to override the
     * hide-all state.
     */
    public void setListingDetail(RealtyEntityDetail listingDetail)
    {
        this.listingDetail = listingDetail;
        updateMenuVisibility();
    }
}
