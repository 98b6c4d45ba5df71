/*
 * A full-screen dialog for writing a message to the connected client's agent. onCreate inflates
 * the layout, shows the agent's name in the "to" field and, when a listing was given, uses its
 * address as the message hint. Send stays disabled until the message has text. Send fires the
 * tracking events chosen by the request origin and then dismisses the dialog. The static
 * showSendListingChooser builds a list of share actions that depends on whether the user is an
 * agent and whether texting is available, and it maps each clicked position back to its action.
 */
package com.belvelix.realtorlib.connect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.listing.EmailDialogHandler;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.listing.ListingDetailActivity;
import com.belvelix.realtorlib.prefs.DeviceIdStore;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Lead;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.ViewEnabler;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;

@SuppressLint("FieldGetter")
public class MyAgentEmailDialog extends Dialog {

    ApiRequestBuilder builder;
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    Button send;
    Button cancel;
    EditText message;
    TextView toEmail;
    RealtorActivity realtorActivity;
    AbstractListing listing = null;

    /**
     * Used only on the SEARCH_RESULTS_LONG_TAP path of trackEmailSentToAgent, where it takes
     * precedence over the channel derived from the listing.
     */
    Edw.ChannelType mEdwChannelType = null;
    private EmailDialogHandler.RequestOrigin requestOrigin = null;

    /**
     * Receives onCreate and onStop from this dialog and is also passed to the action bar.
     */
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    /**
     * With this constructor the hint and the tracking can use the listing and the origin.
     */
    public MyAgentEmailDialog(RealtorActivity realtorActivity, AbstractListing listing, EmailDialogHandler.RequestOrigin requestOrigin) {
        super(realtorActivity.getActivity(), Dialogs.FULL_SCREEN);
        this.realtorActivity = realtorActivity;
        this.listing = listing;
        this.requestOrigin = requestOrigin;

    }

    /**
     * No listing and no origin are set here, and realtorActivity comes from the visible activity.
     * trackEmailSentToAgent fires nothing until setRequestOrigin is called.
     */
    public MyAgentEmailDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        realtorActivity = ActivityLifecycleHandler.getVisibleActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();

        setContentView(R.layout.agent_profile_email);

        BasicActionBar actionBar = (BasicActionBar)findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_email);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        message = (EditText)findViewById(R.id.agent_profile_email_body);
        send = (Button)findViewById(R.id.positive_button);
        cancel = (Button)findViewById(R.id.negative_button);
        toEmail = (TextView)findViewById(R.id.agent_email_address);
        // The "to" field shows the agent's name, and getToEmailString returns that same text.
        toEmail.setText(Connection.getInstance().getClientRdcAgentProvider().getAgentName());

        // Guarded because getMessageText reads listing fields directly.
        if (listing != null) {
            message.setHint(getMessageText());
        }


        // Keeps send disabled while the message field is empty, so the click handler below runs
        // only when there is text.
        ViewEnabler.enableWhenAllHaveText(send, message);
        
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();  
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    /**
     * The format arguments are, in order, agent name, street address, city, state code and postal
     * code.
     */
    String getMessageText(){
        String messageText = getContext().getResources().getString(R.string.my_agent_email_message, Connection.getInstance().getClientRdcAgentProvider().getAgentName(), listing.getAddress(), listing.getCity(), listing.getStateCode(), listing.getPostalCode());
        return messageText;
    }
    
    public void setRequestOrigin(EmailDialogHandler.RequestOrigin requestOrigin){
        this.requestOrigin = requestOrigin;
    }

    /**
     * @param edwChannelType -- if set, will override channel type derived from listing when firing lead
     */
    public void setEdwChannelType(Edw.ChannelType edwChannelType){
        mEdwChannelType = edwChannelType;
    }
    
    /**
     * Casts the stored AbstractListing. A null listing passes through as null.
     */
    public ListingDetail getListing(){
        return (ListingDetail)listing;
    }
    
    public String getToEmailString(){
        return toEmail.getText().toString();
    }
    
    public String getEmailMessageSent(){
        return message.getText().toString();
    }
    
    EmailDialogHandler.RequestOrigin getRequestOrigin(){
        return requestOrigin;
    }
    
    /**
     * Does nothing when the origin is null. Each case fires a matching pair of Edw and Lead
     * events. In the 435 and 432 cases both events share one freshly generated lead GUID, while
     * the 431 and 437 events take only this dialog.
     */
    protected void trackEmailSentToAgent() {
        EmailDialogHandler.RequestOrigin requestOrigin = getRequestOrigin();
        if (getRequestOrigin() != null) {
            String message = getEmailMessageSent();
            // Generated before the switch, so it is also created on the paths that do not use it.
            String leadGuid = DeviceIdStore.makeNewUuiid();
            switch (requestOrigin) {
                case MY_AGENT_PROFILE:
                    Edw.getInstance().fireEvent435(message, leadGuid, Edw.ChannelType.FIND_HOME);
                    Lead.fireEvent435(this, leadGuid);
                    break;
                case PHOTO_GALLERY:
                    Edw.getInstance().fireEvent431(this);
                    Lead.fireEventFourThirtyOne(this);
                    break;
                case SEARCH_RESULTS_LONG_TAP:

                    // Precedence is the explicit override, then the channel from the listing, then
                    // null. For example, with no override and a listing set, the channel comes
                    // from Edw.ChannelType.fromListing(listing).
                    Edw.ChannelType channelType = mEdwChannelType != null ? mEdwChannelType :
                            listing != null ? Edw.ChannelType.fromListing(listing) : null;

                    Edw.getInstance().fireEvent432(leadGuid, message, channelType);
                    Lead.fireEventFourThirtyTwo(this, leadGuid);
                    break;

                default:
                    Edw.getInstance().fireEvent437(this);
                    Lead.fireEvent437(this);
                    break;
            }
        }
    }

    /**
     * Tracking runs before dismiss, while the message text is still read from the field.
     */
    void sendEmail() {
        trackEmailSentToAgent();
        dismiss();
    }

    /**
     * Shows a plain dialog listing the ways to share listingDetail. The entries offered depend on
     * the user's role, on whether the listing is agent-connectable and on whether a texting app is
     * available.
     */
    public static void showSendListingChooser(final RealtorActivity realtorActivity,
            final ListingDetail listingDetail,
            final EmailDialogHandler.RequestOrigin requestOrigin) {

        final Dialog dialog = new Dialog(realtorActivity.getActivity());

        View v = realtorActivity.getActivity().getLayoutInflater().inflate(R.layout.my_agent_action, null);
        ListView l = (ListView)v.findViewById(R.id.my_agent_actions);

        final Resources r = realtorActivity.getActivity().getResources();

        final ArrayList<String> listArray = new ArrayList<String>();

        int index = 0;

        // Each action constant holds its row position, or -1 when the action is not offered. Rows
        // get their positions in the order they are added, which keeps them aligned with the
        // adapter, and -1 never matches a clicked row. For example, an agent with a
        // non-connectable listing and texting available gets TEXT=0, EMAIL=1 and SUGGEST=-1.
        final int EMAIL_AGENT;
        final int EMAIL_FRIEND;
        final int SUGGEST;
        final int TEXT;
        final int EMAIL;

        final boolean textAvailable = AndroidAppInfo.isTextingAppAvailable();

        // Agents get suggest (if connectable), text and email rows. Other users get my-agent,
        // email-friend and text rows, so for them EMAIL and SUGGEST are always -1.
        if (Connection.getInstance().isAgent()) {

            dialog.setTitle(R.string.email_listing_title_agent);

            EMAIL_AGENT = -1;
            EMAIL_FRIEND = -1;

            if (listingDetail.isAgentConnectable()) {
                SUGGEST = index++;
                listArray.add(r.getString(R.string.suggest_listing_agent));
            }
            else {
                SUGGEST = -1;
            }

            if (textAvailable) {
                TEXT = index++;
                listArray.add(r.getString(R.string.text_listing));
            }
            else {
                TEXT = -1;
            }
             
            EMAIL = index++;
            listArray.add(r.getString(R.string.email_listing));
        }
        else {
            
            SUGGEST = -1;

            dialog.setTitle(R.string.email_listing_title);
            EMAIL_AGENT = index++;
            listArray.add(r.getString(R.string.my_agent));


            EMAIL_FRIEND = index++;
            listArray.add(r.getString(R.string.email_friend));

            if (textAvailable) {
                TEXT = index++;
                listArray.add(r.getString(R.string.send_as_text_message));
            }
            else {
                TEXT = -1;
            }

            EMAIL = -1;
        }

        dialog.setContentView(v);

        l.setAdapter(new ArrayAdapter<String>(realtorActivity.getActivity(), android.R.layout.simple_list_item_1,
                       listArray));


        l.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int postition, long id) {

                if (postition == SUGGEST) {
                    // The cast assumes the host activity is a ListingDetailActivity. This row
                    // exists only for an agent with a connectable listing.
                    final ListingDetailActivity listingDetailActivity = (ListingDetailActivity)realtorActivity.getActivity();
                    listingDetailActivity.suggestListing(listingDetail);
                }
                else if (postition == TEXT) {
                    Phones.text(realtorActivity.getActivity(),
                            Formatters.formatListingTextMessage(listingDetail));
                }
                else if (postition == EMAIL_AGENT) {
                    MyAgentEmailDialog myAgentDialog = new MyAgentEmailDialog(realtorActivity, listingDetail,
                            requestOrigin);
                    Dialogs.registerDialog(myAgentDialog);
                    myAgentDialog.show();
                }
                else if (postition == EMAIL_FRIEND
                        || postition == EMAIL) {
                    EmailDialogHandler emailDialogHandler = new EmailDialogHandler(realtorActivity, listingDetail,
                            requestOrigin);
                    emailDialogHandler.showToFriend();
                }
                // The chooser closes after any click, whichever action the row matched.
                dialog.dismiss();
            }
        });
        
        Dialogs.registerDialog(dialog);
        dialog.show();
    }

}
