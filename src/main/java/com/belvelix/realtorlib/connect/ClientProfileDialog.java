/*
 * Shows a full-screen profile for one client group. The caller passes the group id, state and
 * agent id through setClientGroupInfo before the dialog is created. onCreate builds the views and
 * requests the group details from ACMemberService. Each reply replaces groupDetails and groupState
 * and switches the layout between the connected (ACTIVE) view and the pending-invite view. A
 * Connection listener, added in onCreate and removed in onStop, fetches the details again on each
 * usable change. Disconnect and delete both go through removeFromGroup, resend goes through
 * InviteService, and the count cells open search results through startAgentListingSrp; each
 * request runs between RequestController.beginControl and endControl.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.search.Search;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pull client details from the server using {@link Group.Details} and replace data on the screen.
 */
public class ClientProfileDialog extends Dialog implements android.view.View.OnClickListener, Search.DialogLauncher {
    /**
     * Taken from whichever activity is visible when the dialog is constructed; later used for
     * resource strings, the resend toast and the search launcher.
     */
    RealtorActivity realtorActivity;
    /**
     * Receives this dialog's onCreate and onStop, and supplies the request controller that every
     * request made here is begun under.
     */
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);
    TextView clientName, lastActiveOn, suggestedListing, suggestedListingLabel,requestedShowing, requestedShowingLabel;
    TextView disconnect, editClientName, deleteLink, resendLink;
    Group.Details groupDetails;
    /**
     * Snapshots of each label's original text, colors, size and typeface from the layout, so a
     * later fetch that finds content can undo the "none" styling applied for a zero count.
     */
    Object[] suggestedLabelState, requestedLabelState;
    /**
     * groupId, groupState and agentId come from setClientGroupInfo; groupState is then overwritten
     * by each server reply.
     */
    long groupId;
    Group.State groupState;
    String agentId;
    /**
     * Set true just before a removal request so the connection listener does not fetch a group
     * that is being removed; only a failed removal sets it back to false.
     */
    boolean ignoreConnectionChange;
    /**
     * Identity object attached to the delete-invite confirmation alert through config.setTag.
     */
    public static Object DELETE_INVITE_ALERT_DIALOG_TAG = new Object();
    OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
            
            @Override
            public void onChange(Connection subject) {
                // Skips bad connections and changes during a removal; otherwise fetches again and
                // invalidates the screen.
                if (subject.isBad() || ignoreConnectionChange) return;
                fetchGroupDetails(true);
            }
        };
    Search.DialogLauncherImpl searchDialogLauncher;

    public ClientProfileDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        // Must be a RealtorActivity; populateConnectedClientDetails and resendInvite dereference
        // it without a null check.
        realtorActivity = ActivityLifecycleHandler.getVisibleActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();
        setContentView(R.layout.client_profile_dialog);

        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_my_client);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        clientName = (TextView) this.findViewById(R.id.client_name);
        lastActiveOn = (TextView) this.findViewById(R.id.last_active);
        suggestedListing = (TextView) this.findViewById(R.id.suggested_listing_count);
        suggestedListingLabel = (TextView) this.findViewById(R.id.suggested_listing_label);
        requestedShowing = (TextView) this.findViewById(R.id.requested_showing_count);
        requestedShowingLabel = (TextView) this.findViewById(R.id.requested_showing_label);
        disconnect = (TextView) this.findViewById(R.id.disconnect_client);
        editClientName = (TextView) this.findViewById(R.id.edit_client_text);
        resendLink = (TextView) this.findViewById(R.id.resend_invite);
        deleteLink = (TextView) this.findViewById(R.id.delete_invite);
        // Taken right after the views are found, before any populate call restyles the labels, so
        // they hold the layout's own look.
        suggestedLabelState = labelState(suggestedListingLabel);
        requestedLabelState = labelState(requestedShowingLabel);

        BasicActionBar actionBar2 = (BasicActionBar) this.findViewById(R.id.action_bar);
        actionBar2.setDialogLifecycleHandler(lifecycleHandler);

        // First pass uses the caller-supplied state, so the right section shows before the server
        // answers.
        initGroupStateView();
        Edw.getInstance().fireEvent70(Edw.PageName.PAGE_CLIENT_PROFILE, Edw.ChannelType.FIND_HOME);
        
        // No invalidate on the first fetch; only refetches from the connection listener pass true.
        fetchGroupDetails(false);

        // Registered after the first fetch is issued; onStop unregisters the same listener
        // instance.
        Connection.getInstance().addListener(connectionListener);
        searchDialogLauncher = new Search.DialogLauncherImpl(realtorActivity);
    }
    
      
    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
        Connection.getInstance().removeListener(connectionListener);
    }
    
    /**
     * Requests the group for groupId and agentId, so setClientGroupInfo must already have run. The
     * finally block ends control even if getGroup throws, keeping begin and end paired.
     */
    void fetchGroupDetails(final boolean invalidateScreen) {
        try {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            ACMemberService.getInstance().getGroup(groupId, agentId, new Callbacks<Group.Details, ApiResponse>() {
                @Override
                public void onSuccess(Group.Details object) throws Exception {
                    super.onSuccess(object);
                    groupDetails = object;
                    // groupState is replaced before initGroupStateView, so the visible section
                    // follows the server state and not the caller's.
                    groupState = groupDetails.getState();
                    initGroupStateView();
                    if (groupState == Group.State.ACTIVE) {
                        populateConnectedClientDetails();
                    } else {
                        populatePendingClientDetails();
                    }
                    if (invalidateScreen) {
                        findViewById(R.id.client_profile_screen).invalidate();
                    }

                }           
            });
        } finally {
            RequestController.endControl();
        } 
    }

    /**
     * The order of entries here must match the indices and casts in restoreLabel.
     */
    private Object[] labelState(TextView label) {
        return new Object[]{label.getText(), label.getTextColors(), label.getTextSize(), label.getTypeface()};
    }

    private void restoreLabel(TextView label, Object[] state) {
        label.setText((CharSequence) state[0]);
        label.setTextColor((ColorStateList) state[1]);
        // getTextSize reports pixels, so the size is restored in COMPLEX_UNIT_PX; using sp would
        // rescale it.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) state[2]);
        label.setTypeface((Typeface) state[3]);
    }

    /**
     * Shows exactly one of the accepted and not-accepted sections. Last-active is only hidden
     * here; populateConnectedClientDetails decides whether to show it for an active group.
     */
    void initGroupStateView() {
        boolean hasAcceptedInvite = groupState == Group.State.ACTIVE;
        findViewById(R.id.has_accpted_invite).setVisibility(hasAcceptedInvite ? View.VISIBLE : View.GONE);
        findViewById(R.id.not_accepted_invite).setVisibility(hasAcceptedInvite ? View.GONE : View.VISIBLE);
        if (!hasAcceptedInvite) {
            lastActiveOn.setVisibility(View.GONE);
        }

    }

    /**
     * The client is the first member whose id differs from agentId; for members [agent, client] it
     * picks the client. If every member matches the agent or the list is empty, nothing on screen
     * changes.
     */
    void populateConnectedClientDetails() {
        Member.Summary theClient = null;
        List<Member.Summary> memberSummaryList = groupDetails.getMemberSummaryList();
        for (Member.Summary member : memberSummaryList) {
            if (!Member.areMemberIdsEqual(member.getId(), agentId)) {
                theClient = member;
                break;
            }
        }
        
        if (theClient!=null) {
            final Member.Summary currentClient = theClient;
            // The name shown is the group's name, not the member's.
            clientName.setText(groupDetails.getName());
            Date lastActiveDate = currentClient.getLastActive();
            if (lastActiveDate != null) {
                // Displayed text is the last_active_on string followed by the formatted date.
                lastActiveOn.setText(realtorActivity.getActivity().getResources().getString(R.string.last_active_on) + Dates.asMonthDayYearStringBackSlash(lastActiveDate));
                lastActiveOn.setVisibility(View.VISIBLE);
            } else {
                lastActiveOn.setVisibility(View.GONE); 
            }
            // With no suggested listings, the count and link are hidden and the cell's click
            // listener is removed, so it cannot open an empty result list.
            if (groupDetails.getContentCount(Content.Type.LISTING)==0){
                suggestedListingLabel.setText(getContext().getResources().getString(R.string.no_suggested_listings));
                suggestedListingLabel.setTextAppearance(getContext(), R.style.no_suggested_requested_client);
                suggestedListing.setVisibility(View.INVISIBLE);
                View suggestedCellLink = findViewById(R.id.suggested_listing_link);
                suggestedCellLink.setVisibility(View.INVISIBLE);
                findViewById(R.id.suggested_cell).setOnClickListener(null);
            } else {
                // Undoes a previous zero-count styling in case an earlier fetch found no listings.
                restoreLabel(suggestedListingLabel, suggestedLabelState);
                suggestedListing.setVisibility(View.VISIBLE);
                findViewById(R.id.suggested_listing_link).setVisibility(View.VISIBLE);
                suggestedListing.setText(String.valueOf(groupDetails.getContentCount(Content.Type.LISTING)));
                findViewById(R.id.suggested_cell).setOnClickListener(this);
            }
            // Same as above for requested showings: a zero count removes the cell's click
            // listener.
            if (groupDetails.getContentCount(Content.Type.INTEREST)==0) {
                requestedShowingLabel.setText(getContext().getResources().getString(R.string.no_requested_showings));
                requestedShowingLabel.setTextAppearance(getContext(), R.style.no_suggested_requested_client);
                requestedShowing.setVisibility(View.INVISIBLE);
                View requestedCellLink = findViewById(R.id.requested_showing_link);
                requestedCellLink.setVisibility(View.INVISIBLE);
                findViewById(R.id.requested_cell).setOnClickListener(null);
            } else {
                restoreLabel(requestedShowingLabel, requestedLabelState);
                requestedShowing.setVisibility(View.VISIBLE);
                findViewById(R.id.requested_showing_link).setVisibility(View.VISIBLE);
                requestedShowing.setText(String.valueOf(groupDetails.getContentCount(Content.Type.INTEREST)));
                findViewById(R.id.requested_cell).setOnClickListener(this);
            }
            

            // Listeners are set again on every populate, replacing those from earlier fetches; the
            // alert reads groupDetails when clicked, so it uses the latest reply.
            disconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Resources res = getContext().getResources();
                    Dialogs.showModalAlert(getContext(),
                            res.getString(R.string.client_disconnect),
                            res.getString(R.string.client_disconnect_msg_start) + groupDetails.getName() + res.getString(R.string.client_disconnect_msg_end),
                            res.getDrawable(android.R.drawable.ic_dialog_alert),
                            res.getString(R.string.cancel), new EmptyOnClickListener(),
                            res.getString(R.string.disconnect), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Flag is raised before the request so connection changes
                                    // caused by the removal are ignored.
                                    ignoreConnectionChange = true;
                                    removeFromGroup(agentId, groupId);
                                }
                            });
                }
                
            });
            
            editClientName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit dialog gets the current groupDetails object at click time.
                    EditClientDialog editClientDialog = new EditClientDialog(getContext());
                    Dialogs.registerDialog(editClientDialog);
                    editClientDialog.setGroup(groupDetails);
                    editClientDialog.show();
                }
            });
        }
    }
    
    /**
     * Serves both disconnecting an active client and deleting a pending invite; the progress text
     * is chosen by groupState. On success both the spinner and this dialog are dismissed; on
     * failure the flag is reset, the spinner dismissed and an error alert shown.
     */
    void removeFromGroup(String myId, long myGroupId) {
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", getContext().getResources().getString(groupState == Group.State.ACTIVE ? R.string.disconnecting_please_wait : R.string.delete_invite_progress_dialog));
        // Back can dismiss the spinner early; the request still runs, and its callbacks still call
        // dismiss.
        progressDialog.setCancelable(true);
        try {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            ACMemberService.getInstance().removeFromGroup(myId, myGroupId, new Callbacks<Void, ApiResponse>() {
        
                @Override
                public void onSuccess(Void object) throws Exception {
                    super.onSuccess(object);
                    progressDialog.dismiss();
                    ClientProfileDialog.this.dismiss();
                }
        
                @Override
                public void onFailure(ApiResponse failureObject) {
                    super.onFailure(failureObject);
                    ignoreConnectionChange = false;
                    progressDialog.dismiss();
                    Dialogs.showModalAlert(getContext(),
                            R.string.error,
                            R.string.client_disconnect_fail, new EmptyOnClickListener());
                }
                
               
            });
        } finally {
            RequestController.endControl();
        }
    }
    
    void populatePendingClientDetails() {
        // With an empty pending list, the name and the resend and delete links are left unchanged.
        if (groupDetails.getPendingInviteList().size()>0){
            // Uses the last pending invite; with three invites the index is 2.
            int guidInx = groupDetails.getPendingInviteList().size()-1;
            final Invite invite = (Invite) groupDetails.getPendingInviteList().get(guidInx);
            clientName.setText(invite.getReceiver().getEmail());
            View.OnClickListener resendInviteListener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The listener captures this invite, so a resend uses the guid from the fetch
                    // that set it.
                    resendInvite(invite.getGuid());
                }
            };
            resendLink.setOnClickListener(resendInviteListener);
            
            View.OnClickListener deleteInviteListener = new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Dialogs.AlertDialogConfig config = new Dialogs.AlertDialogConfig(getContext());
                    
                    config.setTitleResId(R.string.delete_invite_confirm_title);
                    config.setMessageResId(R.string.delete_invite_confirm_message);
                    config.setIconDrawableResId(android.R.drawable.ic_dialog_alert);
                    config.setFirstButtonTextResId(R.string.cancel);
                    config.setFirstButtonListener(new EmptyOnClickListener());
                    config.setSecondButtonTextResId(R.string.delete);
                    config.setSecondButtonListener(new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deleting an invite uses the same removal path and flag as
                            // disconnecting.
                            ignoreConnectionChange = true;
                            removeFromGroup(agentId, groupId);
                        }
                    });
                    config.setTag(DELETE_INVITE_ALERT_DIALOG_TAG);
                    Dialogs.showModalAlert(config);
                }
            };
            deleteLink.setOnClickListener(deleteInviteListener);
        }
    }
    /**
     * Success shows a short toast. Failure shows an alert only when the reply carries the
     * SenderHasBeenBlockedByReceiver platform code; other failures get no dialog here.
     */
    void resendInvite(String inviteGuid) {
        try {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            InviteService.getInstance().resendInvite(inviteGuid, new Callbacks<Invite, ApiResponse>() {
            
                @Override
                public void onSuccess(Invite object) throws Exception {
                    super.onSuccess(object);
                    
                    Toast.makeText(realtorActivity.getActivity(), getContext().getResources().getString(R.string.resending), Toast.LENGTH_SHORT).show();
                }
            
                @Override
                public void onFailure(ApiResponse failureObj) {
                    super.onFailure(failureObj);
                    if (failureObj.containPlatformCode("SenderHasBeenBlockedByReceiver")){
                        Dialogs.showModalAlert(getContext(), R.string.error, R.string.receiver_blocked_sender, new EmptyOnClickListener());
                    }
                } 
            });
        } finally {
            RequestController.endControl();
        } 
    }
    
    /**
     * Must be called before show, because onCreate fetches using these values and
     * initGroupStateView reads the state.
     */
    public void setClientGroupInfo(long groupId, Group.State state, String agentId) {
        this.groupId = groupId;
        this.groupState = state;
        this.agentId = agentId;
    }

    /**
     * Registered only on cells whose count is non-zero. Opens suggested listings or requested
     * showings for this group under the dialog's request controller.
     */
    @Override
    public void onClick(View v) {
        try {
            RequestController.beginControl(lifecycleHandler.getRequestController());
            if (v.getId() == R.id.suggested_cell) {
                startAgentListingSrp(getContext(), agentId, groupId, true);
            } else if (v.getId() == R.id.requested_cell) {
                startAgentListingSrp(getContext(), agentId, groupId, false);
            }
        } finally {
            RequestController.endControl();
        }
    }
 
    /**
     * Static, so it only needs a Context. Suggested means listing content shared by the agent;
     * otherwise it means interest content shared with the agent, both within the group. It shows a
     * loading spinner and starts the results activity only when at least one usable item comes
     * back.
     */
    public static void startAgentListingSrp(final Context context,String agentId, long groupId, final boolean isSuggested){
        ContentService.FilterManager fm = new ContentService.FilterManager();
        fm.addType(isSuggested ? Content.Type.LISTING : Content.Type.INTEREST);
        fm.addGroup(groupId);
        if (isSuggested){
            fm.addSharedBy(agentId);
        } else {
            fm.addSharedWith(agentId);
        }
        
        Pagination pg = new Pagination();
        // Only the first page of up to 100 items is requested; any further items are not included.
        pg.setPage(1);
        pg.setPerPage(100);
        final ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading));
        progressDialog.setCancelable(true);
        ContentService.getInstance().getContent(fm, pg, new Callbacks<ContentService.GetContentResult, ApiResponse>() {
            @Override
            public void onSuccess(ContentService.GetContentResult result) throws Exception {
            progressDialog.dismiss();
                // An empty result just dismisses the spinner, with no message and no navigation.
                if (result.getContentList().size() > 0){
                    Map<IdItem, Date> itemConnectDateMap = new HashMap<IdItem, Date>();
                    Set<IdItem> ids = new HashSet<IdItem>();
               	 	for(Content.Base c:result.getContentList()){
                        long mid = c.getMasterListingId();
                        // Items whose master listing id is 0 are skipped. If two items build equal
                        // IdItems, the set keeps one and the map keeps the later item's created
                        // date.
                        if (mid!=0){
                            IdItem idItem = new IdItem(mid, IdItem.Type.MASTER_LISTING, c.getMasterPropertyRecordId(), mid, 0);
                            ids.add(idItem);
                            itemConnectDateMap.put(idItem, c.getCreatedDate());
                        }    
                    }
                    // For example, three items with one zero id give two ids, and the activity
                    // starts; if all ids are zero, nothing starts.
                    if (ids.size() > 0){
                        Intent intent = isSuggested ? SearchResultsActivity.intentForAgentSuggestedListings(ids, itemConnectDateMap)
                                                    : SearchResultsActivity.intentForRequestedShowingListings(ids, itemConnectDateMap);
						context.startActivity(intent);
                    }
                }
            }
            

        @Override
        public void onFailure(ApiResponse failureObject) {
            super.onFailure(failureObject);
            progressDialog.dismiss();
            // Any failure dismisses the spinner and shows a generic error alert.
            Dialogs.showModalAlert(context, R.string.error, R.string.start_connect_list_fail, new EmptyOnClickListener());
        }
        });
    }
    

    @Override
    public boolean onActionBarSearch() {
        // Search handling is delegated to the launcher built in onCreate.
        return searchDialogLauncher.onActionBarSearch();
    }


    @Override
    public boolean onOptionMenuSearch() {
        return searchDialogLauncher.onOptionMenuSearch();
    }


    @Override
    public boolean onSearchRequested() {
        // This dialog is dismissed only when the launcher reports it handled the device search
        // button; the launcher's answer is passed back unchanged.
        boolean result = searchDialogLauncher.onDeviceButtonSearch();
        if (result){
            dismiss();
        }
        return result;
    }
    
}
