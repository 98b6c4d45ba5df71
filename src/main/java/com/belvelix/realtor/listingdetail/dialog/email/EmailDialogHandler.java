/*
 * Opens the email dialog for the current listing, addressed either to a friend or to an agent, and
 * saves recipients to EmailStore after a send. shareWithFriend and shareWithAgent set the static
 * EmailDialog.recipientType and the toAgent flag before calling showEmailDialog, which reads both.
 * The message field persists between calls and is handed to the dialog as its prefilled email.
 */
package com.belvelix.realtor.listingdetail.dialog.email;

import android.view.WindowManager;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.prefs.EmailStore;
import com.belvelix.realtor.search.listener.ListingDetailChangeListener;
import com.belvelix.realtor.tracking.events.TrackingEvent;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.List;

public class EmailDialogHandler extends ListingDetailChangeListener
{
    private String message;
    boolean toAgent;
    EmailStore emailStore = EmailStore.getInstance();

    public EmailDialogHandler(RealtorActivity activity, RealtyEntityDetail detail)
    {
        super(activity, detail);
    }

    private void showEmailDialog()
    {
        // Logged on every open, whether or not the user goes on to send.
        new AnalyticEventBuilder()
            .setAction(Action.SHARE_LISTING_VIA_EMAIL)
            .send();

        EmailDialog dialog = new EmailDialog(getActivity());
        dialog.setListing(getDetail());
        dialog.setLabel(toAgent
                        ? TrackingEvent.Label.EMAIL_TO_AGENT
                        : TrackingEvent.Label.EMAIL_TO_FRIEND
        );
        // Asks for the soft keyboard to be shown when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        if (!Strings.isBlank(this.message))
        {
            dialog.setPrefilledEmail(this.message);
        }

        dialog.setSendListener(new EmailDialog.OnSendEmailListener() {
            public void onEmailSent(List<String> recipients) {
                // With no recipients, nothing is stored.
                if (recipients.size() == 0)
                {
                    return;
                }

                if (toAgent)
                {
                    // Only the first recipient is saved as the agent email, and only when none is
                    // stored yet.
                    if (Strings.isBlank(emailStore.getAgentEmail()))
                    {
                        emailStore.setAgentEmail(recipients.get(0));
                    }
                }
                else
                {
                    String recipient0 = recipients.get(0);
                    // At most the first two friend addresses are saved; a third or fourth is not
                    // stored.
                    String recipient1 = (recipients.size() > 1) ? recipients.get(1) : null;
                    emailStore.addFriendEmail(recipient0);
                    emailStore.addFriendEmail(recipient1);
                }
            }
        });

        Dialogs.prepareDialog(dialog);
        dialog.show();
    }

    public void shareWithFriend()
    {
        toAgent = false;
        EmailDialog.recipientType = EmailRecipient.FRIEND;

        // The message persists across calls. A default loaded by the other share is replaced with
        // this share's own default.
        if (Strings.isBlank(this.message)
            || this.message.equals(MainApplication.getInstance().getString(R.string.email_agent_prefill_message)))
        {
            this.message = MainApplication.getInstance().getString(R.string.email_friend_prefill_message);
        }

        showEmailDialog();

    }

    public void shareWithAgent()
    {
        toAgent = true;
        EmailDialog.recipientType = EmailRecipient.AGENT;

        // Mirrors shareWithFriend: a blank message or the friend default is replaced by the agent
        // default, while custom text from setMessage is kept.
        if (Strings.isBlank(this.message)
            || this.message.equals(MainApplication.getInstance().getString(R.string.email_friend_prefill_message)))
        {
            this.message = MainApplication.getInstance().getString(R.string.email_agent_prefill_message);
        }
        showEmailDialog();
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
