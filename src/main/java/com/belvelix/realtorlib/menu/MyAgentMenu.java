/*
 * Drives the drawer's agent section from the client's connection state. A connected client sees
 * the agent-only items, with the agent's name, photo and suggested-listing count. An unconnected
 * client who has pending invites sees only the invites entry with its count. Any other client has
 * the whole section hidden. Listeners on the connection, the client's agent provider and the
 * suggested-listings cache are attached in onResume and detached in onPause, and each change they
 * report re-runs update.
 */
package com.belvelix.realtorlib.menu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.connect.AgentProfileDialog;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.ContentCache;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.connect.SelectAnAgentDialog;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.realestate.MyRealEstateActivity;
import com.belvelix.realtorlib.search.SearchResultsActivity;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.ObjectHolder;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.List;
import java.util.Set;

class MyAgentMenu extends MenuSectionHandler {
    private MenuItemHandler myAgentHandler;
    private MenuItemHandler.BadgeHandler suggestedListingsHandler;
    private MenuItemHandler.BadgeHandler pendingInvitesHandler;
    private ObjectHolder<List<View>> visibleIfConnectToAgent;
    private String agentPhotoUrl;

    /**
     * Updates flagged bad by isBad are ignored, so the menu keeps its last state.
     */
    OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
        @Override
        public void onChange(Connection t) {
            if (!t.isBad()) {
                update();
            }
        }
    };

    OnChange.Listener<Connection.RdcAgentProvider> clientRdcAgentListener = new OnChange.Listener<Connection.RdcAgentProvider>() {
        @Override
        public void onChange(Connection.RdcAgentProvider t) {
            update();
        }
    };

    OnChange.Listener<ContentCache.Listing<Content.Listing>> agentSuggestedListener = new OnChange.Listener<ContentCache.Listing<Content.Listing>>() {
        @Override
        public void onChange(ContentCache.Listing<Content.Listing> t) {
            update();
        }
    };

    RequestController requestController;
    /**
     * Views in the menu layout carrying this tag are shown only for a connected client.
     */
    private static final String VISIBLE_IF_CONNECT_TO_AGENT = "visibleIfConnectToAgent";

    MyAgentMenu(MenuDrawerController controller) {
        super(controller, R.id.menu_section_my_agent);
        requestController = controller.rdcActivity.getRequestController();
    }

    @Override
    public void onCreate(Set<MenuItemHandler> menuItemHnadlerList) {
        myAgentHandler = new MenuItemHandler(this, R.id.menu_item_my_agent) {
            public void onClick(View view) {
                AgentProfileDialog dialog = new AgentProfileDialog(getController().rdcActivity.getActivity());
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        };

        menuItemHnadlerList.add(myAgentHandler);

        suggestedListingsHandler = new MenuItemHandler.BadgeHandler(this, R.id.menu_item_my_agent_suggested_listings) {
            public void onClick(View view) {
                Intent intent = SearchResultsActivity.intentForAgentSuggestedListings();
                // Passing this puts the item's id in the intent, so the launched activity
                // highlights it.
                getController().startMenuActivity(intent, this);
            }
        };
        menuItemHnadlerList.add(suggestedListingsHandler);

        menuItemHnadlerList.add(new MenuItemHandler(this, R.id.menu_item_my_agent_activity_feed) {
            public void onClick(View view) {
                getController().startMenuActivity(MyRealEstateActivity.intentForActivityFeed(), this);
            }
        });

        pendingInvitesHandler = new MenuItemHandler.BadgeHandler(this, R.id.menu_item_my_agent_pending_invites) {
            public void onClick(View view) {
                SelectAnAgentDialog dialog = new SelectAnAgentDialog(getController().rdcActivity.getActivity());
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        };
        menuItemHnadlerList.add(pendingInvitesHandler);

        // The tagged views are collected once, at creation, from the whole menu view.
        ViewGroup mv = (ViewGroup) getController().menuDrawer.getMenuView();
        visibleIfConnectToAgent = new ObjectHolder<>();
        visibleIfConnectToAgent.set(ViewUtil.getViewsByTag(mv, VISIBLE_IF_CONNECT_TO_AGENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // update runs before the listeners are added, so the section reflects the current state
        // even if no change event ever fires.
        update();
        Connection.getInstance().addListener(connectionListener);
        Connection.getInstance().getClientRdcAgentProvider().addListener(clientRdcAgentListener);
        ContentCache.AgentSuggested.getInstance().addListener(agentSuggestedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the same listener instances added in onResume, so no updates reach this section
        // while the activity is paused.
        Connection.getInstance().removeListener(connectionListener);
        Connection.getInstance().getClientRdcAgentProvider().removeListener(clientRdcAgentListener);
        ContentCache.AgentSuggested.getInstance().removeListener(agentSuggestedListener);
    }

    /**
     * The connected branch is checked first, and a connected client never sees the invites entry.
     * Both visible branches also require a non-null client.
     */
    void update() {
        Connection conn = Connection.getInstance();
        Member client = Connection.getInstance().getClient();
        if (conn.isConnectedClient() && client != null) {
            getSectionView().setVisibility(View.VISIBLE);
            ViewUtil.setVisibility(true, visibleIfConnectToAgent.get());
            pendingInvitesHandler.getItemView().setVisibility(View.GONE);
            updateMyAgentDetails();
        }
        else if (conn.isUnconnectedClient() && client != null && client.getPendingInviteReceived() > 0) {
            getSectionView().setVisibility(View.VISIBLE);
            ViewUtil.setVisibility(false, visibleIfConnectToAgent.get());
            pendingInvitesHandler.getItemView().setVisibility(View.VISIBLE);
            pendingInvitesHandler.setBadge(client.getPendingInviteReceived());
        }
        else {
            // Only the section view is hidden; the item views keep whatever state an earlier
            // update left them in.
            getSectionView().setVisibility(View.GONE);
        }
    }

    void updateMyAgentDetails() {
        RdcAgent rdcAgent = Connection.getInstance().getClientRdcAgentProvider().get();
        // The agent item stays hidden until the provider yields an agent.
        myAgentHandler.getItemView().setVisibility(rdcAgent == null ? View.GONE : View.VISIBLE);
        
        if (rdcAgent != null) {
            myAgentHandler.getTitleView().setText(rdcAgent.getName());
            // The image is reloaded only when the photo URL differs from the last one loaded, so
            // repeated updates do not restart the same load.
            if (!Strings.equal(agentPhotoUrl, rdcAgent.getPhotoUrl())) {
                agentPhotoUrl = rdcAgent.getPhotoUrl();
                
                MenuItem menuItem = myAgentHandler.getMenuItem();
                // The standard icon and its filler are both hidden, and the agent image container
                // takes their place.
                menuItem.setMenuItemIconGone();
                menuItem.findViewById(R.id.menu_item_agent_image_container).setVisibility(View.VISIBLE);
                ImageView agentView = (ImageView)menuItem.findViewById(R.id.menu_item_agent_image);
                Glide.with(getController().rdcActivity.getActivity())
                    .load(agentPhotoUrl)
                    .into(agentView);            
            }
        }

        // -1 means the suggested listings are still loading
        int suggestedListingCount = ContentCache.AgentSuggested.getInstance().getTotalEntries();
        // A count of 0 leaves the empty title showing and disables clicks on the
        // suggested-listings item.
        if (suggestedListingCount == -1) {
            suggestedListingsHandler.setBadgeLoadingIndicator();
        }
        else {
            suggestedListingsHandler.setBadge(suggestedListingCount);
        }
    }
}
