/*
 * Runs the agent-only "my clients" section of the menu drawer. onCreate builds four item handlers,
 * adds them to the caller's shared handler set and collects the menu views tagged to depend on
 * having clients. While resumed, the section listens to the Connection singleton. update hides the
 * whole section when there is no agent; otherwise it sets the connected-client and pending-invite
 * badges and toggles the tagged views. onCreate must run before onResume, because update reads the
 * handlers and the view holder that onCreate fills.
 */
package com.belvelix.realtorlib.menu;

import android.view.View;
import android.view.ViewGroup;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.ClientBrowserDialog;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.InviteClientDialog;
import com.belvelix.realtorlib.realestate.MyRealEstateActivity;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.ObjectHolder;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.List;
import java.util.Set;

class MyClientsMenu extends MenuSectionHandler {

    /**
     * Handlers are kept in fields, not only in the shared set, so that update can later set their
     * badges.
     */
    private MenuItemHandler activityFeedHandler;
    private MenuItemHandler.BadgeHandler connectedClientsHandler;
    private MenuItemHandler.BadgeHandler pendingInvitesHandler;
    private MenuItemHandler inviteClientsHandler;
    /**
     * Filled once in onCreate and read on every update.
     */
    private ObjectHolder<List<View>> visibleIfConnectToClients;

    /**
     * Tag value that ViewUtil.getViewsByTag matches against views in the drawer's menu view.
     */
    private static final String VISIBLE_IF_CONNECT_TO_CLIENTS = "visibleIfConnectClients";

    MyClientsMenu(MenuDrawerController controller) {
        super(controller, R.id.menu_section_my_clients);
    }

    @Override
    public void onCreate(Set<MenuItemHandler> menuItemHnadlerList) {
        activityFeedHandler = new MenuItemHandler(MyClientsMenu.this, R.id.menu_item_my_clients_activity_feed) {
            @Override
            public void onClick(View v) {
                // The handler itself is passed along with the intent, so the controller knows
                // which item started the activity.
                getController().startMenuActivity(MyRealEstateActivity.intentForActivityFeed(), this);
            }
        };
        menuItemHnadlerList.add(activityFeedHandler);

        connectedClientsHandler = new MenuItemHandler.BadgeHandler(MyClientsMenu.this, R.id.menu_item_my_clients_connected_clients) {
            @Override
            public void onClick(View v) {
                // Opens the same dialog as the pending-invites item, only on the other tab.
                showClientBrowserDialog(true);
            }
        };
        menuItemHnadlerList.add(connectedClientsHandler);

        pendingInvitesHandler = new MenuItemHandler.BadgeHandler(MyClientsMenu.this, R.id.menu_item_my_clients_pending_invites) {
            @Override
            public void onClick(View v) {
                showClientBrowserDialog(false);
            }
        };
        menuItemHnadlerList.add(pendingInvitesHandler);

        inviteClientsHandler = new MenuItemHandler(MyClientsMenu.this, R.id.menu_item_my_clients_invite_clients) {
            @Override
            public void onClick(View v) {
                // Each click builds a new dialog bound to the hosting activity.
                InviteClientDialog dialog = new InviteClientDialog(getController().rdcActivity.getActivity());
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        };
        menuItemHnadlerList.add(inviteClientsHandler);

        // The cast assumes the menu view is a ViewGroup; any other view type throws
        // ClassCastException here.
        final ViewGroup mv = (ViewGroup) MyClientsMenu.this.getController().menuDrawer.getMenuView();
        visibleIfConnectToClients = new ObjectHolder<List<View>>();
        // The tag lookup runs only here, so views tagged after creation are never toggled.
        this.visibleIfConnectToClients.set(ViewUtil.getViewsByTag(mv, VISIBLE_IF_CONNECT_TO_CLIENTS));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes before subscribing, so the section is current even if the connection never
        // reports a change.
        update();
        Connection.getInstance().addListener(this.connectionListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing here keeps connection changes from touching the drawer while it is paused.
        Connection.getInstance().removeListener(this.connectionListener);

    }

    OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
        @Override
        public void onChange(Connection object) {
           // Changes with a bad connection are ignored, so the last shown badges and visibility
           // stay in place.
           if (!object.isBad()) {
            update();
           }
        }
    };

    void update() {
        Agent agent= Connection.getInstance().getAgent();
        if (agent == null) {
            this.getSectionView().setVisibility(View.GONE);
        } else {
            this.getSectionView().setVisibility(View.VISIBLE);
            int numActiveClients = agent.getNumberOfActiveClients();
            connectedClientsHandler.setBadge(numActiveClients);
            // For example, 0 active clients passes false and 3 passes true; the pending-invite
            // count does not affect these views.
            ViewUtil.setVisibility(numActiveClients > 0, visibleIfConnectToClients.get());
            pendingInvitesHandler.setBadge(agent.getPendingInviteSent());
        }
    }

    void showClientBrowserDialog(boolean connectedVisible) {
        // tab index: 0 shows connected clients, 1 shows pending invites
        ClientBrowserDialog dialog = new ClientBrowserDialog(getController().rdcActivity.getActivity(), connectedVisible ? 0 : 1);
        Dialogs.registerDialog(dialog);
        // Tracking is turned off for dialogs opened from the menu.
        dialog.setOmnitureTrackingEnabled(false);
        dialog.show();
    }
}
