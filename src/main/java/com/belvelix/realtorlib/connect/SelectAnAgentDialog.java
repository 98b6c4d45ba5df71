/*
 * Full-screen dialog that lists the agent invites the current user has received and lets them
 * accept or reject each one. onCreate registers listeners on the Connection and its
 * RdcAgentProvider, and each change calls update, which refetches the invites by email and
 * rebuilds the list adapter. When the client is connected, the list waits for the connected
 * agent's details and then gains a first row for that agent. Accepting may first remove the member
 * from an old group; rejecting sets a flag that lets a later update dismiss the dialog once no
 * pending invites remain. Every service call runs between RequestController.beginControl and
 * endControl with the lifecycle handler's controller, and onStop removes both listeners and
 * notifies the finished listener.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectAnAgentDialog extends Dialog
{
    private CurrentUserStore userStore = CurrentUserStore.getInstance();
    ViewGroup selectAnAgentHeader;
    ViewGroup selectAnAgentFooter;
    ProgressDialog listProgressDialog;
    ListView agentlist;
    /**
     * Mirrors Connection.isConnectedClient as of the last update; the adapter reads it to add and
     * draw the connected-agent row.
     */
    boolean connected = false;
    RdcAgent connectedAgent;
    /**
     * Set only after a reject succeeds and cleared after an accept succeeds; update reads it to
     * decide whether to close the dialog.
     */
    boolean rejectInviteClicked = false;
    /**
     * Guid of the invite that formatInviteListForDisplay moves to the end of the list; null leaves
     * the order unchanged.
     */
    String mainPendingGuid;

    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    public SelectAnAgentDialog(Context context)
    {
        super(context, Dialogs.FULL_SCREEN);
    }

    public void setMainPendingGuid(String guid)
    {
        mainPendingGuid = guid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        lifecycleHandler.onCreate();

        setContentView(R.layout.select_an_agent);
        Edw.getInstance().fireEvent70(Edw.PageName.PAGE_SELECT_AGENT, Edw.ChannelType.FIND_HOME);

        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_select_agent);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        // The header is inflated without a parent and added to the list before any adapter is set.
        selectAnAgentHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.select_an_agent_header, null, false);

        agentlist = (ListView) findViewById(R.id.invite_list);
        agentlist.addHeaderView(selectAnAgentHeader);

        // Skip button - just dismiss the dialog
        Button skipButton = (Button) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                SelectAnAgentDialog.this.dismiss();
            }
        });

        // Listen for agent changes
        Connection.getInstance().addListener(connectionListener);
        // Both listeners call update, so the list refreshes when the connection changes or the
        // connected agent's details arrive; onStop removes them.
        Connection.getInstance().getClientRdcAgentProvider().addListener(clientRdcAgentListener);

        // Display progress dialog
        new Handler().post(new Runnable()
        {
            public void run()
            {
                // The runnable runs after onCreate has returned, so the loading spinner appears
                // after the first fetch has started; dismissListProgress closes it when that fetch
                // answers, and it can also be cancelled.
                listProgressDialog = ProgressDialog.show(getContext(), "", getContext().getResources().getString(R.string.loading));
                listProgressDialog.setCancelable(true);

            }
        });

        update();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        lifecycleHandler.onStop();

        // Runs on every stop, whether the user skipped, accepted or rejected.
        if (onSelectAnAgentFinishedListener != null)
        {
            onSelectAnAgentFinishedListener.onSelectAnAgentFinished();
        }
        Connection.getInstance().removeListener(connectionListener);
        Connection.getInstance().getClientRdcAgentProvider().removeListener(clientRdcAgentListener);
    }

    OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>()
    {
        public void onChange(Connection t)
        {

            // Changes reported while the connection is bad are ignored, so the list keeps its last
            // contents.
            if (!t.isBad())
            {
                SelectAnAgentDialog.this.update();
            }
        }
    };

    OnChange.Listener<Connection.RdcAgentProvider> clientRdcAgentListener = new OnChange.Listener<Connection.RdcAgentProvider>()
    {

        public void onChange(Connection.RdcAgentProvider t)
        {
            SelectAnAgentDialog.this.update();
        }
    };

    
    /**
     * Called from onCreate and from both listeners.
     */
    void update()
    {
        if (Connection.getInstance().isConnectedClient())
        {
            connected = true;
            updateConnectedAgent();
        }
        else
        {
            connected = false;
            updateInviteList();
        }
        
        // Dismiss the dialog once a reject went through and no pending
        // invites remain for the client.
        Member client = Connection.getInstance().getClient();
        // Rejecting does not close the dialog by itself; the next update after a successful reject
        // closes it once the client has no pending invites left or is gone.
        if (rejectInviteClicked && (client == null || client.getPendingInviteReceived() <= 0))
        {
            dismiss();
        }

    }

    /**
     * When the agent details are not loaded yet the invite list is not fetched; the provider
     * listener calls update again when they change.
     */
    void updateConnectedAgent()
    {
        connectedAgent = Connection.getInstance().getClientRdcAgentProvider().get();

        if(connectedAgent!=null)
        {
            updateInviteList();
        }

    }

    /**
     * Leaves the client's current group before accepting, for a user who is already connected;
     * acceptInvite runs only from the success callback, after this progress dialog is closed.
     */
    void disconnectOldAgentAndAccept(final Invite inviteClicked)
    {
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "",
                getContext().getResources().getString(R.string.disconnecting_please_wait));
        progressDialog.setCancelable(true);

        long groupId = Connection.getInstance().getClientGroupId();
        String currentMemberGuid = Connection.getInstance().getMemberId();
        try
        {
            // The finally block ends control even if removeFromGroup throws, so the controller is
            // never left in force for later requests.
            RequestController.beginControl(lifecycleHandler.getRequestController());
            ACMemberService.getInstance().removeFromGroup(currentMemberGuid, groupId,
                    new Callbacks<Void, ApiResponse>()
                    {
                        public void onSuccess(Void arg0) throws Exception
                        {
                            super.onSuccess(arg0);
                            progressDialog.dismiss();
                            acceptInvite(inviteClicked);
                        }

                        public void onFailure(ApiResponse errorResponse)
                        {
                            super.onFailure(errorResponse);
                            progressDialog.dismiss();

                            // There was an error disconnecting the agent, throw a dialog.
                            Dialogs.showModalAlert(getContext(), R.string.error, R.string.disconnecting_agent_fail,
                                    new EmptyOnClickListener());
                        }
                    });
        }
        finally
        {
            RequestController.endControl();
        }
    }
    
    /**
     * Used when the user is not a connected client but still belongs to a group; it shows no
     * progress dialog of its own, and a failure to leave is reported as a failed accept.
     */
    void disconnectOldGroupAndAccept(final long groupId, final Invite inviteClicked)
    {
        String currentMemberGuid = Connection.getInstance().getMemberId();
        try
        {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            ACMemberService.getInstance().removeFromGroup(currentMemberGuid, groupId,
                    new Callbacks<Void, ApiResponse>()
                    {
                        public void onSuccess(Void arg0) throws Exception
                        {
                            super.onSuccess(arg0);
                            acceptInvite(inviteClicked);
                        }

                        public void onFailure(ApiResponse errorResponse)
                        {
                            super.onFailure(errorResponse);

                            // Leaving the old group failed, report the invite as not accepted.
                            Dialogs.showModalAlert(getContext(), R.string.error, R.string.accepting_invite_fail,
                                    new EmptyOnClickListener());
                        }
                    });
        }
        finally
        {
            RequestController.endControl();
        }
    }
   
    /**
     * Also reached from both disconnect methods, after their removal from the old group succeeds.
     */
    void acceptInvite(Invite inviteClicked)
    {
        // Start progress dialog
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getContext().getResources().getString(R.string.accepting_please_wait));
        progressDialog.setCancelable(true);
        final Invite fInviteClicked = inviteClicked;
        
        try
        {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            InviteService.getInstance().acceptInvite(Connection.getInstance().getMemberId(), inviteClicked.getGuid(),
                    new Callbacks<Group.Summary, ApiResponse>()
                    {
                        @Override
                        public void onSuccess(Group.Summary successObject) throws Exception
                        {
                            super.onSuccess(successObject);
                            progressDialog.dismiss();

                            // Clears the reject flag so the dismissal rule in update no longer
                            // applies; the success alert closes the dialog itself.
                            rejectInviteClicked = false;
                            Resources r = getContext().getResources();
                            // The sender's name is appended directly to the message string.
                            String msg = r.getString(R.string.you_have_successfully_connected) + fInviteClicked.getSender().getName();
                            // Display dialog
                            Dialogs.showModalAlert(getContext(), r.getString(R.string.connected), msg, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    SelectAnAgentDialog.this.dismiss();

                                }
                            });
                        }

                        @Override
                        public void onFailure(ApiResponse errorResponse)
                        {
                            super.onFailure(errorResponse);
                            progressDialog.dismiss();

                            // There was an error accepting the invite, throw a dialog.
                            Dialogs.showModalAlert(getContext(), R.string.error, R.string.accepting_invite_fail,
                                    new EmptyOnClickListener());
                        }
                    });
        }
        finally
        {
            RequestController.endControl();
        }
    }

    void rejectInvite(Invite inviteClicked)
    {
        // Start progress dialog
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "",
                getContext().getResources().getString(R.string.rejecting_please_wait));
        progressDialog.setCancelable(true);

        try
        {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            // A successful reject only sets the flag; the list and the dialog change on the next
            // update that a listener triggers.
            InviteService.getInstance().rejectInvite(inviteClicked.getGuid(), new Callbacks<Invite, ApiResponse>()
            {
                @Override
                public void onSuccess(Invite successObject) throws Exception
                {
                    super.onSuccess(successObject);
                    progressDialog.dismiss();

                    rejectInviteClicked = true;
                }

                @Override
                public void onFailure(ApiResponse errorResponse)
                {
                    super.onFailure(errorResponse);
                    progressDialog.dismiss();

                    // Failed to reject invite, display error dialog
                    Dialogs.showModalAlert(getContext(), R.string.error, R.string.rejecting_invite_fail,
                            new EmptyOnClickListener());

                }
            });
        }
        finally
        {
            RequestController.endControl();
        }

    }

    /**
     * The email comes from the loaded client, or from the stored user email when there is no
     * client; each successful fetch replaces the whole adapter.
     */
    void updateInviteList()
    {
        Connection con = Connection.getInstance();

        String strEmail;
        Member client = con.getClient();
        if (client != null)
        {
            strEmail = client.getEmail();
        }
        else
        {
            strEmail = userStore.getUserEmail();
        }
        try
        {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            InviteService.getInstance().getInvitesReceived(strEmail, new Callbacks<List<Invite>, ApiResponse>()
            {
                @Override
                public void onSuccess(List<Invite> inviteListFromService) throws Exception
                {
                    dismissListProgress();

                    // Fill the list with the received invites
                    agentlist.setAdapter(new SelectAgentArrayAdapter(getContext(), R.layout.select_an_agent_row,
                            inviteListFromService));
                }

                @Override
                public void onFailure(ApiResponse errorResponse)
                {
                    super.onFailure(errorResponse);
                    dismissListProgress();

                    Dialogs.showModalAlert(getContext(), R.string.error, R.string.fetching_invite_fail,
                            new EmptyOnClickListener());
                }

                // Nulling the field makes later fetches skip the dismiss, so only the first
                // response closes the loading spinner.
                private void dismissListProgress()
                {
                    if (listProgressDialog != null)
                    {
                        listProgressDialog.dismiss();
                        listProgressDialog = null;
                    }
                }
            });
        }
        finally
        {
            RequestController.endControl();
        }
    }

    /**
     * Row data lives only in pendingInviteList; getItem and getItemId return fixed values, and
     * getView reads the list directly.
     */
    class SelectAgentArrayAdapter extends BaseAdapter
    {
        Context myContext;
        int resourceId;
        Invite invite;
        List<Invite> pendingInviteList;

        public SelectAgentArrayAdapter(Context context, int textViewResourceId, List<Invite> inviteListFromService)
        {
            myContext = context;
            resourceId = textViewResourceId;

            // The list is built once per adapter from the connected flag and mainPendingGuid as
            // they stand when the adapter is created.
            pendingInviteList = formatInviteListForDisplay(inviteListFromService);
        }

        // Filter out invites that are not PENDING, put the main pending invite at the end of the list
        private List<Invite> formatInviteListForDisplay(List<Invite> inviteListForFormat)
        {
            // Example: [A pending, B accepted, C pending with the main guid, D pending] becomes
            // [A, D, C]; after removing duplicates, a connected client gets an empty invite in
            // front, giving [placeholder, A, D, C].
            List<Invite> formattedList = new ArrayList<Invite>();

            Invite mainPendingInvite = null;
            for (Invite inv : inviteListForFormat)
            {
                if (inv.getStatus().equals(Invite.Status.PENDING))
                {
                    if (inv.getGuid().equals(mainPendingGuid))
                    {
                        mainPendingInvite = inv;
                    }
                    else
                    {
                        // Add other pending invites to the list
                        formattedList.add(inv);
                    }
                }
            }
            if (mainPendingInvite != null)
            {
                formattedList.add(mainPendingInvite);
            }

            formattedList = removeDuplicates(formattedList);

            if (connected)
            {
                // Add an empty invite as the row for the connected agent
                formattedList.add(0, new Invite());
            }
            return formattedList;
        }

        /**
         * Keeps the first invite seen for each sender email, in order, and rewrites the passed
         * list in place; because the main pending invite is last, an earlier invite from the same
         * sender takes its place.
         */
        private List<Invite> removeDuplicates(List<Invite> inviteList)
        {
            HashMap<Invite, String> cleanedInviteMap = new LinkedHashMap<Invite, String>();

            for (Invite duplicateInvite : inviteList)
            {
                if (!cleanedInviteMap.containsValue(duplicateInvite.getSender().getEmail()))
                {
                    cleanedInviteMap.put(duplicateInvite, duplicateInvite.getSender().getEmail());
                }
            }
            inviteList.clear();

            inviteList.addAll(cleanedInviteMap.keySet());

            return inviteList;
        }

        /**
         * The invite field holds only the row drawn most recently, so click listeners read their
         * invite from the button tag instead of from the field.
         */
        public View getView(int itemPosition, View convertView, ViewGroup parent)
        {
            invite = pendingInviteList.get(itemPosition);

            Holder holder;
            // A new row view is inflated only when none is recycled; its subviews are cached in a
            // Holder stored as the view's tag.
            if (convertView == null)
            {
                LayoutInflater inflator = getLayoutInflater();
                holder = new Holder();
                convertView = inflator.inflate(resourceId, null);
                holder.acceptButton = (ImageButton) convertView.findViewById(R.id.accept_invite_button);
                holder.removeButton = (ImageButton) convertView.findViewById(R.id.reject_invite_button);
                holder.myAgentButton = (Button) convertView.findViewById(R.id.my_agent_button);
                holder.agentName = (TextView) convertView.findViewById(R.id.agent_name_text);
                holder.agentEmail = (TextView) convertView.findViewById(R.id.agent_email_address);
                holder.acceptRemoveLayout = (RelativeLayout) findViewById(R.id.accept_remove_invite);

                convertView.setTag(holder);
            }

            else
            {
                holder = (Holder) convertView.getTag();
            }

            String strConnectedAgentName = "";
            String strConnectedAgentEmail = "";

            if (connectedAgent != null)
            {
                strConnectedAgentName = connectedAgent.getName();
                strConnectedAgentEmail = connectedAgent.getEmail();
            }

            // Final copies let the accept listener build its confirmation text with the agent name
            // from when the row was drawn.
            final String fConnectedAgentName = strConnectedAgentName;
            final String fConnectedAgentEmail = strConnectedAgentEmail;

            //first row... connected agent
            if (connected && itemPosition == 0)
            {
                holder.myAgentButton.setVisibility(View.VISIBLE);
                holder.acceptButton.setVisibility(View.GONE);
                holder.removeButton.setVisibility(View.GONE);

                holder.agentName.setText(fConnectedAgentName);
                holder.agentEmail.setText(fConnectedAgentEmail);
            }
            else
            {
                //show list of pending invites
                if (invite.getStatus().equals(Invite.Status.PENDING))
                {
                    holder.myAgentButton.setVisibility(View.GONE);
                    holder.acceptButton.setVisibility(View.VISIBLE);
                    holder.removeButton.setVisibility(View.VISIBLE);

                    // The sender is cast, so every pending invite shown must come from an
                    // Agent.Summary.
                    Agent.Summary senderAgentSummary = (Agent.Summary) invite.getSender();
                    holder.agentName.setText(senderAgentSummary.getOfficialName());
                    holder.agentEmail.setText(senderAgentSummary.getOfficialEmail());
                }
            }

            // Setup the listener
            holder.acceptButton.setTag(invite);
            holder.acceptButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    final Invite inviteClicked = (Invite) v.getTag();

                    //scenario 1: not connected
                    if (!connected)
                    {
                        //remove connected (but not pending) group as i leave it
                        long oldGroupId = 0;
                        Group.Info connectedGroup = Connection.getInstance().getClientGroupInfo();
                        if(connectedGroup != null)
                        {
                            oldGroupId = connectedGroup.getId();
                        }
                        if(oldGroupId != 0)
                        {
                            disconnectOldGroupAndAccept(oldGroupId, inviteClicked);
                        }
                        else
                        {
                            acceptInvite(inviteClicked);
                        }
                    }
                    //scenario 2: connected, accept new invite.
                    else
                    {
                        // An already connected user must confirm, since accepting drops the
                        // current agent; Cancel does nothing and Connect disconnects and accepts.
                        Resources r = getContext().getResources();
                        String msg = r.getString(R.string.this_will_disconnect_you_from) + fConnectedAgentName
                                + r.getString(R.string.do_you_want_to_continue);

                        Dialogs.showModalAlert(getContext(), r.getString(R.string.confirm_connection), msg,
                                r.getDrawable(android.R.drawable.ic_dialog_alert), r.getString(R.string.cancel),
                                new EmptyOnClickListener(), r.getString(R.string.connect),
                                new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                disconnectOldAgentAndAccept(inviteClicked);

                            }
                        });

                    }
                }
            });

            // Setup the listener
            holder.removeButton.setTag(invite);
            holder.removeButton.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    final Invite inviteClicked = (Invite) v.getTag();
                    // Rejecting needs a confirmation; only the delete button sends the reject
                    // request.
                    Dialogs.showModalAlert(getContext(), R.string.agent_invitation, R.string.are_you_sure_this_agent,
                            android.R.drawable.ic_dialog_alert, R.string.cancel, new EmptyOnClickListener(),
                            R.string.delete, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            rejectInvite(inviteClicked);

                        }
                    });

                }
            });

            return convertView;
        }

        /**
         * Cached subviews of one row, reused when the list recycles the view.
         */
        public class Holder
        {
            ImageButton acceptButton;
            ImageButton removeButton;
            Button myAgentButton;
            TextView agentName;
            TextView agentEmail;
            RelativeLayout acceptRemoveLayout;
        }

        @Override
        public int getCount()
        {
            // Counts the placeholder row when connected, so a connected client with 2 pending
            // invites gets 3 rows.
            return pendingInviteList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }
    }

    /**
     * Optional; when null, onStop skips the notification.
     */
    OnSelectAnAgentFinishedListener onSelectAnAgentFinishedListener;

    public void setOnSelectAnAgentFinishedListener(OnSelectAnAgentFinishedListener onSelectAnAgentFinishedListener)
    {
        this.onSelectAnAgentFinishedListener = onSelectAnAgentFinishedListener;

    }

    public interface OnSelectAnAgentFinishedListener
    {
        void onSelectAnAgentFinished();
    }

}
