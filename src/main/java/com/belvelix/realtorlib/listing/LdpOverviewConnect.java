/*
 * Drives the connect-related area of a listing's overview tab: the client activity panel, shown
 * when an agent is set on the connection, and the my-agent and request-showing area shown to
 * clients. onCreate looks up the views, and every later method uses those fields, so it must run
 * first. Between onResume and onPause the object is the LdpConnect listener, and its conversation
 * callbacks rebuild panel entries and set text, visibility, tags and click handlers. Summary and
 * detail updates from the tab clear or install the click handler on the agent activity layout, so
 * the order they arrive in decides which one is left.
 */
package com.belvelix.realtorlib.listing;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.Conversation;
import com.belvelix.realtorlib.connect.Group;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.service.SocialBiosService;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class LdpOverviewConnect implements LdpConnect.Listener
{
    /**
     * Tag put on each conversation cell by addClientActivityCell; the check-in cell built by
     * addAgentCheckInCell gets no tag, so the tag tells the two kinds of panel entry apart.
     */
    public static final String CLIENT_ACTIVITY_CELL = "clientActivityCell";
    LdpOverviewTab tab;
    TextView requestRemoveShowingText;
    RelativeLayout requestShowingLayout;
    RdcAgent connectedAgent;
    TextView fromMyAgentText;
    /**
     * Last grouped conversations passed to onAgentConversationUpdate; renderActivitySection reads
     * this field, so until the first callback only the agent check-in cell can appear.
     */
    Conversation.GroupedListing mListingConversation;
    RelativeLayout myAgentActivityLayout;
    LdpCollapsibleSection myClientActivity;
    LinearLayout myAgentSection;
    private TextView myAgentNameText;
    ListingDetail mUpdatedListing;

    LdpOverviewConnect(LdpOverviewTab tab)
    {
        this.tab = tab;
    }

    LdpOverviewConnect _this()
    {
        return this;
    }

    Activity _activity()
    {
        return tab.getActivity();
    }

    Resources _resources()
    {
        return tab.getResources();
    }

    View _view()
    {
        return tab.getView();
    }

    /**
     * Group id of the connected client, used as the conversation target when the agent activity
     * layout is tapped after a detail update.
     */
    static long getConnectedClientGroupId()
    {
        return Connection.getInstance().getClientGroupId();
    }

    /**
     * _view() returns the tab's view, so this must be called once that view exists; all render
     * methods below dereference these fields.
     */
    void onCreate()
    {
        myClientActivity = (LdpCollapsibleSection) _view().findViewById(R.id.client_activity);
        myAgentSection = (LinearLayout) _view().findViewById(R.id.my_agent_sec);
        myAgentNameText = (TextView) _view().findViewById(R.id.agent_name_text);
        fromMyAgentText = (TextView) _view().findViewById(R.id.from_agent_text);
        requestRemoveShowingText = (TextView) _view().findViewById(R.id.request_remove_showing_text);
        myAgentActivityLayout = (RelativeLayout) _view().findViewById( R.id.listing_activity);
        requestShowingLayout = (RelativeLayout) _view().findViewById( R.id.request_remove_showing_layout);
    }

    void onResume()
    {
        // Callbacks from LdpConnect reach this object only while the tab is resumed; onPause
        // clears the listener so a paused tab is not redrawn.
        tab.getLda().mLdpConnect.setListener( this);
    }

    void onPause()
    {
        tab.getLda().mLdpConnect.setListener(null);
    }

    void onDetailUpdate(final ListingDetail updatedListing)
    {
        _onDetailUpdate(updatedListing);
    }

    void onSummaryUpdate(ListingSummary listingSummary)
    {
        _onSummaryUpdate(listingSummary);

    }

    /**
     * Keeps the grouped conversations for later re-renders, then rebuilds the activity panel at
     * once.
     */
    @Override
    public void onAgentConversationUpdate(Conversation.GroupedListing listingConversations,
            ListingDetail updatedListing)
    {
        mListingConversation = listingConversations;
        renderActivitySection(updatedListing);
    }

    /**
     * Starts by hiding and emptying the panel so repeated calls never stack duplicate cells; the
     * panel is made visible again only when at least one cell was added, and stays hidden when the
     * connection has no agent.
     */
    public void renderActivitySection(ListingDetail updatedListing)
    {
        myClientActivity.setVisibility(View.GONE);
        myClientActivity.removeAllPanelEntries();
        Agent agent = Connection.getInstance().getAgent();
        // The check-in comes from the hosting ListingDetailActivity's check-in button and is null
        // when there is none, in which case no check-in cell is added.
        SocialBiosService.CheckInSearchFullResponse.CheckIn agentLastCheckIn = ((ListingDetailActivity)_activity()).mAgentCheckInButton.getLastCheckIn();

        if(agent != null)
        {
            boolean showSection = false;
            if (agentLastCheckIn != null)
            {
                addAgentCheckInCell(agentLastCheckIn);
                showSection = true;
            }
            if(mListingConversation != null && !mListingConversation.isMapEmpty())
            {
                // Only groups in the ACTIVE state count; for example with groups A (active), B
                // (not active) and C (active but with no entry in the map), the loop below adds
                // one cell, for A.
                final List<Group.Info> groups = agent.getGroupInfoList();
                final List<Group.Base> connectedGroups = new ArrayList<Group.Base>();
                for (Group.Info group: groups){
                    if (group.getState().equals(Group.State.ACTIVE))
                        connectedGroups.add(group);
                }

                for (Group.Base group: connectedGroups)
                {
                    if(mListingConversation.getGroupList(group.getId()) != null)
                    {
                        List<Content.Base> groupConversation = mListingConversation.getGroupList(group.getId());
                        View cell = myClientActivity.addPanelEntry(R.layout.listing_client_activity, tab.getTabLayoutInflater());
                        // Only the first item of each group's conversation list is rendered in its
                        // cell.
                        addClientActivityCell(cell, groupConversation.get(0), updatedListing);
                        showSection = true;
                    }
                }
            }

            if(showSection)
            {
                myClientActivity.setVisibility(View.VISIBLE);
            }
        }

        tab.getView().invalidate();
    }

    /**
     * Adds a panel entry showing the check-in date as text plus the relative time the check-in
     * object reports.
     */
    private void addAgentCheckInCell(SocialBiosService.CheckInSearchFullResponse.CheckIn agentLastCheckIn)
    {
        final View cell = myClientActivity.addPanelEntry(R.layout.listing_agent_checkin_activity, tab.getTabLayoutInflater());
        TextView descTextview = (TextView) cell.findViewById(R.id.activity_desc);
        descTextview.setText(tab.getResources().getString(R.string.checked_in_on, Dates.asMonthDayYearStringBackSlash(agentLastCheckIn.dateReal)));
        TextView datediffTextView = (TextView) cell.findViewById(R.id.activity_datediff);
        datediffTextView.setText(agentLastCheckIn.getDateDiff());
    }

    /**
     * Fills the cell from the conversation content and makes a tap open the conversation dialog
     * for that content's group, carrying the listing passed to renderActivitySection.
     */
    private void addClientActivityCell(final View view, final Content.Base conversation, final ListingDetail updatedListing)
    {
        ViewUtil.populateActivityView(conversation, view, _activity());
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LdpConnect.showConversationDialog(_activity(), conversation.getGroupId(), EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER, updatedListing);
            }
        });
        view.setTag(CLIENT_ACTIVITY_CELL);
    }

    /**
     * Sets up the request-showing control, the agent name and the latest-chat cell for a client;
     * whether a request-showing item already exists in the list picks both the click action and
     * the label.
     */
    @Override
    public void onClientConversationUpdate(Conversation.Listing clientLatestConversations, final ListingSummary listingSummary)
    {
        final List<Content.Base> listingConversations = clientLatestConversations.getList();

        final Content.Base oldRequestShowing = LdpConnect.getRequestShowingFromList(listingConversations);
        if (oldRequestShowing != null)
        {
            // The click handler below reads this tag back, and onRequestShowing can replace it
            // later, so a remove tap always uses the content stored most recently.
            requestShowingLayout.setTag(oldRequestShowing);
        }

        if (oldRequestShowing == null)
        {
            requestShowingLayout.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    LdpConnect.requestShowing(_this().tab.getLda(), listingSummary);
                }
            });
        }
        else
        {
            // With a pending request the tap removes it by the id of the tagged content instead of
            // creating a new one.
            requestShowingLayout.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Content.Base content = (Content.Base) v.getTag();
                    long contentId = content.getId();
                    LdpConnect.removeRequestShowing(_this().tab.getLda(), contentId);
                }
            });
        }


        // When the provider returns no agent, the my-agent section and the from-agent text keep
        // whatever visibility they already had.
        connectedAgent = Connection.getInstance().getClientRdcAgentProvider().get();
        if (connectedAgent != null)
        {
            myAgentSection.setVisibility(View.VISIBLE);
            myAgentNameText.setText(connectedAgent.getName());
        }

        if (!listingConversations.isEmpty())
        {
            // Only the first entry of the list is rendered in the chat cell.
            final Content.Base latestConversation = listingConversations.get(0);
            final View view = myAgentActivityLayout.findViewById(R.id.client_activity_cell);

            ViewUtil.populateActivityView(latestConversation, view, _activity());


            // Example: with a pending request the label reads as removal, the from-agent line is
            // hidden and the label is centred both ways; without one the label asks for a showing,
            // the from-agent line shows and the label is centred only horizontally.
            requestRemoveShowingText.setText(_resources().getString( oldRequestShowing != null ? R.string.remove_showing_request : R.string.request_a_showing));
            fromMyAgentText.setVisibility(oldRequestShowing != null ? View.GONE : View.VISIBLE);

            // Fresh LayoutParams replace every earlier rule, so centring left over from a previous
            // call does not linger.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (oldRequestShowing != null)
            {
                params.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            else
            {
                if (connectedAgent != null)
                {
                    fromMyAgentText.setText(_resources().getString(R.string.from_text) + connectedAgent.getName());
                }
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            requestRemoveShowingText.setLayoutParams(params);

            myAgentActivityLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            //no chat history
            myAgentActivityLayout.setVisibility(View.GONE);

            // Without chat history the label always asks for a showing, whatever the pending
            // request lookup found.
            requestRemoveShowingText.setText(_resources().getString(R.string.request_a_showing));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            requestRemoveShowingText.setLayoutParams(params);
            if (connectedAgent != null)
            {
                fromMyAgentText.setText(_resources().getString(R.string.from_text) + connectedAgent.getName());
                fromMyAgentText.setVisibility(View.VISIBLE);
            }
        }
        tab.getView().invalidate();
    }

    private void _onSummaryUpdate(ListingSummary listingSummary)
    {
        {
            // For a signed-in user both connect sections are hidden here; the conversation
            // callbacks make them visible again.
            if (CurrentUserStore.getInstance().isSignedIn())
            {
                myAgentSection.setVisibility(View.GONE);
                myClientActivity.setVisibility(View.GONE);

                if (listingSummary.isAgentConnectable() && Connection.getInstance().isConnectedClient())
                {
                    // Clearing the handler undoes the one installed by _onDetailUpdate, so if a
                    // summary update arrives after the detail update the layout stops opening the
                    // dialog.
                    myAgentActivityLayout.setOnClickListener(null);
                }
            }
        }
    }

    private void _onDetailUpdate(final ListingDetail updatedListing)
    {
        {
            // The listing is kept in a field as well as captured by the click handler below.
            mUpdatedListing = updatedListing;
            {

                // Only a connected client on a connectable listing gets a tappable agent activity
                // layout; otherwise any existing handler is left as it is.
                if (Connection.getInstance().isConnectedClient() && updatedListing.isAgentConnectable())
                {
                    myAgentActivityLayout.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            LdpConnect.showConversationDialog(_activity(), getConnectedClientGroupId(), EmailDialogHandler.RequestOrigin.LISTING_DETAIL_PROPER, updatedListing);
                        }
                    });
                }
            }

        }
    }

    /**
     * Content cache changes need no redraw here.
     */
    @Override
    public void onContentCacheUpdate()
    {

    }

    @Override
    public void onRequestShowing(Content.Base event)
    {
        // Updating the tag makes a remove-showing handler already installed by
        // onClientConversationUpdate act on this newer event.
        requestShowingLayout.setTag(event);
    }
}
