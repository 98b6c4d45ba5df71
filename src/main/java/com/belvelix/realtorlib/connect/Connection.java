/*
 * Tracks whether the signed-in user is an agent, a connected client or an unconnected client, and
 * holds the Agent or Member last fetched from the member service. A lazily created singleton asks
 * for a member refresh whenever the invite, member or content service reports a change. It saves
 * each accepted member in the connection store and notifies its own listeners, recording the time
 * of each change. Role queries read the connection store and return 0, null or false unless the
 * user is signed in and a member. Two inner providers fetch, cache and persist the connected
 * agent's RDC profile and the client's group summary, and each notifies its own listeners.
 */
package com.belvelix.realtorlib.connect;

import android.annotation.SuppressLint;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.mls.MlsService;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.ConnectionStore;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("FieldGetter")
public class Connection extends OnChangeManager<Connection> {
    static final String LOG_TAG = Connection.class.getSimpleName();
    /**
     * Assigned only inside getInstance, before the service listeners are registered, so a listener
     * that refreshes through it never finds it null.
     */
    static Connection gInstance = null;
    /**
     * Wall-clock milliseconds of the last informChange on this object; 0 until the first change.
     */
    long lastChangeTime = 0;
    /**
     * Set when a member fetch fails; cleared by the next member accepted in storeAgent or
     * storeClient.
     */
    boolean bad;
    /**
     * At most one of agent and client is non-null: storeAgent clears client, storeClient clears
     * agent, and disconnect clears both.
     */
    Agent agent;
    Member client;
    /**
     * Set while a member fetch is in flight so overlapping refresh calls start no second request;
     * cleared in onComplete or onCancel.
     */
    boolean refreshingConnection;
    /**
     * Set while the real-time alert default is being pushed to the server, so only one such update
     * runs at a time.
     */
    boolean updatingRealTimeAlert;
    RdcAgentProvider clientRdcAgentProvider = new RdcAgentProvider();
    GroupSummaryProvider clientGroupSummaryProvider = new GroupSummaryProvider();
    /**
     * Group id to client name, filled lazily by getAgentClientName and cleared whenever a member
     * is stored or the user disconnects.
     */
    Map<Long, String> agentClientNameMap = new HashMap<Long, String>();
    /**
     * Any invite change triggers a member refresh; the member and content service listeners below
     * do the same.
     */
    OnChange.Listener<InviteService> inviteServiceListsner = new OnChange.Listener<InviteService>() {
        @Override
        public void onChange(InviteService t) {
            Connection.gInstance.refresh();
        }
    };
    OnChange.Listener<ACMemberService> memberServiceListsner = new OnChange.Listener<ACMemberService>() {
        @Override
        public void onChange(ACMemberService t) {
            Connection.gInstance.refresh();
        }
    };
    OnChange.Listener<ContentService> contentServiceListsner = new OnChange.Listener<ContentService>() {
        @Override
        public void onChange(ContentService t) {
            Connection.gInstance.refresh();
        }
    };
    CurrentUserStore userStore = CurrentUserStore.getInstance();
    ConnectionStore connectionStore = ConnectionStore.getInstance();

    /**
     * Construction goes only through getInstance.
     */
    private Connection() {}

    /**
     * Gets the singleton instance of this class, creating it and registering
     * its service listeners on first use.
     */
    public static synchronized Connection getInstance() {
        // synchronized ensures one instance; refresh is started before the listeners are added, so
        // the first member fetch comes from getInstance itself.
        if (gInstance == null) {
            gInstance = new Connection();
            gInstance.refresh();
            InviteService.getInstance().addListener(gInstance.inviteServiceListsner);
            ACMemberService.getInstance().addListener(gInstance.memberServiceListsner);
            ContentService.getInstance().addListener(gInstance.contentServiceListsner);
        }
        return gInstance;
    }

    /**
     * True after a failed member fetch, until a member is stored again; the previously held agent
     * or client is kept.
     */
    public boolean isBad() {
        return bad;
    }

    /**
     * Gets the advertiser ID for this user if they are an agent, otherwise 0.
     */
    public long getAgentAdvertiserId() {
        return isMember() ? connectionStore.getAgentAdvertiserId() : 0;
    }

    public int getAgentNumberOfActiveClients() {
        return isMember() ? connectionStore.getAgentNumberOfActiveClients() : 0;
    }

    /**
     * Linear search of the held agent's groups for the given id; returns null when no agent is
     * held or no group matches.
     */
    public Group.Info getAgentClientGroup(long connectedGroupId) {
        Group.Info requestedGroupInfo = null;
        Agent agt = getAgent();
        if (agt != null) {
            List<Group.Info> groupInfos = agt.getGroupInfoList();
            for (Group.Info g : groupInfos) {
                if (g.getId() == connectedGroupId) {
                    requestedGroupInfo = g;
                    break;
                }
            }
        }
        return requestedGroupInfo;
    }

    /**
     * Names are cached only when found, so a miss searches the agent's groups again on each call.
     * For example, the first call for group 42 copies that group's name into the map, and later
     * calls for 42 return it even before an agent is held again.
     */
    public String getAgentClientName(long connectedGroupId) {
        String clientName = agentClientNameMap.get(connectedGroupId);
        if (clientName == null) {
            Agent agt = getAgent();
            if (agt != null) {
                List<Group.Info> groupInfos = agt.getGroupInfoList();
                for (Group.Info g : groupInfos) {
                    if (g.getId() == connectedGroupId) {
                        clientName = g.getName();
                        agentClientNameMap.put(connectedGroupId, clientName);
                        break;
                    }
                }
            }
        }
        return clientName;
    }

    /**
     * Gets the advertiser ID of the agent this client is connected to.
     * If this user is not a client or not currently connected then the ID is 0.
     */
    public long getClientAgentAdvertiserId() {
        return isMember() ? connectionStore.getClientAgentAdvertiserId() : 0;
    }

    /**
     * Gets the groupId of the Group this client is connected to.
     * If this user is not a client or not currently joined to a group then the ID is 0.
     */
    public long getClientGroupId() {
        return isMember() ? connectionStore.getClientGroupId() : 0;
    }

    /* Updated as necessary, call to get() any time in case the contents have changed
     */
    public RdcAgentProvider getClientRdcAgentProvider() {
        // The same provider object is returned for the life of the singleton; call get() on it
        // each time, as its contents change.
        return clientRdcAgentProvider;
    }

    /* Updated as necessary, call to get() any time in case the contents have changed
     */
    public GroupSummaryProvider getClientGroupSummaryProvider() {
        return clientGroupSummaryProvider;
    }

    /**
     * The client's first group is treated as its connected group; null if no client is held or its
     * group list is null or empty.
     */
    public Group.Info getClientGroupInfo() {
        Group.Info groupInfo = null;
        Member c = getClient();
        if (c != null) {
            List<Group.Info> groupInfos = c.getGroupInfoList();
            if (groupInfos != null && groupInfos.size() > 0) {
                groupInfo = groupInfos.get(0);
            }
        }
        return groupInfo;
    }

    public String getMemberId() {
        return isMember() ? userStore.getMemberId() : null;
    }

    /**
     * Null, not false, when the user is not a signed-in member.
     */
    public Boolean getSharedContentEmailAllowed() {
        return isMember() ? connectionStore.getSharedContentEmailAllowed() : null;
    }

    public boolean isAgent() {
        // Agent status comes from a non-zero advertiser ID in the connection store, not from
        // whether an Agent object is held.
        return isMember() && (getAgentAdvertiserId() != 0);
    }

    /**
     * Reads the store directly, after the member check. A signed-in member with both advertiser
     * IDs at 0 gives true; one with an agent advertiser ID of 5 gives false.
     */
    public boolean isUnconnectedClient() {
        return isMember() && (connectionStore.getAgentAdvertiserId() == 0)
            && (connectionStore.getClientAgentAdvertiserId() == 0);
    }

    public boolean isConnectedClient() {
        // No separate member check is needed, since getClientAgentAdvertiserId already returns 0
        // for non-members.
        return getClientAgentAdvertiserId() != 0;
    }

    private boolean isMember() {
        // A member flag left in the connection store counts only while the user is signed in.
        return userStore.isSignedIn() ? connectionStore.isMember() : false;
    }

    public Agent getAgent() {
        return agent;
    }

    public Member getClient() {
        return client;
    }

    /**
     * Clears in-memory state and caches but writes nothing to the connection store. This object's
     * listeners hear of it only if an agent or client was held; the providers' reset may notify
     * their own listeners.
     */
    public void disconnect() {
        boolean changed = agent != null || client != null;
        agent = null;
        client = null;
        clientRdcAgentProvider.reset();
        clientGroupSummaryProvider.reset();
        agentClientNameMap.clear();
        if (changed) {
            informChange(this);
        }
    }

    public void setClient(Member member) {
        // forceRefresh true makes both providers fetch again instead of reusing cached data.
        storeClient(member, true);
    }

    public void setAgent(Agent member, String mlsMemberId, String mlsId, String mlsName) {
        // The MLS details are passed on to the connection store with the agent.
        storeAgent(member, mlsMemberId, mlsId, mlsName, true);
    }

    public void refresh() {
        // While the bypass flag is set, refresh does nothing, not even disconnecting a signed-out
        // user.
        if (!userStore.isBypassFindAgent()) {
            if (!userStore.isSignedIn()) {
                disconnect();
            } else if (!refreshingConnection) {
                refreshingConnection = true;
                String memberId = userStore.getMemberId();
                String memberEmail = userStore.getUserEmail();
                // The runtime type of the result picks the role: an Agent goes to storeAgent and
                // any other Member to storeClient. forceRefresh is false, so providers fetch only
                // if their cached data is missing or stale.
                ACMemberService.getInstance().getOrCreateMember(memberId, memberEmail, null,
                    new Callbacks<Member, ApiResponse>() {
                        @Override
                        public void onSuccess(Member member) throws Exception {
                            if (member instanceof Agent) {
                                storeAgent((Agent) member, null, null, null, false);
                            } else {
                                storeClient(member, false);
                            }

                        }

                        @Override
                        public void onFailure(ApiResponse failureObject) {
                            super.onFailure(failureObject);
                            // Marks the connection bad and notifies listeners.
                            storeBadResponse();
                        }

                        @Override
                        public void onComplete() {
                            // onComplete and onCancel both clear the guard, so a later refresh can
                            // start a new fetch.
                            refreshingConnection = false;
                        }

                        @Override
                        public void onCancel() {
                            refreshingConnection = false;
                        }
                    }
                );
            }
        }
    }

    /**
     * Drops a member whose id differs from the signed-in member id, so a response that arrives
     * after a user switch changes nothing. With forceRefresh the providers fetch again; otherwise
     * get() reuses cached or stored data when it still matches.
     */
    void storeClient(Member newClient, boolean forceRefresh) {
        if (Member.areMemberIdsEqual(newClient.getId(), userStore.getMemberId())) {
            agent = null;
            client = newClient;
            connectionStore.setClient(newClient);
            if (forceRefresh) {
                clientRdcAgentProvider.refresh();
                clientGroupSummaryProvider.refresh();
            } else {
                clientRdcAgentProvider.get();
                clientGroupSummaryProvider.get();
            }
            agentClientNameMap.clear();
            // Runs after the client is held, so the update callback can check it against the
            // current member.
            setRealTimeAlertDefault(newClient);
            bad = false;
            informChange(this);
        }
    }

    /**
     * Same id check as storeClient. An agent has no connected agent or client group, so both
     * providers are reset instead of refreshed.
     */
    void storeAgent(Agent newAgent, String mlsMemberId, String mlsId, String mlsName, boolean forceRefresh) {
        if (Member.areMemberIdsEqual(newAgent.getId(), userStore.getMemberId())) {
            agent = newAgent;
            client = null;
            connectionStore.setAgent(newAgent, mlsMemberId, mlsId, mlsName);
            clientRdcAgentProvider.reset();
            clientGroupSummaryProvider.reset();
            agentClientNameMap.clear();
            setRealTimeAlertDefault(newAgent);
            bad = false;
            informChange(this);
        }
    }


    /**
     * Gets the last time that the instance has been changed
     */
    public long getLastChangeTime() {
        return lastChangeTime;
    }

    /**
     * Acts only when the member has no real-time alert preference and no update is in flight. It
     * sends a copy with the preference set to true, then stores the server's result if that user
     * is still the one held.
     */
    void setRealTimeAlertDefault(Member member) {
        //If the member has no realTimeAlert preference yet, turn it on
        //on the server and store the updated member.
        if ((member.getRealTimeAlert() == null) && !updatingRealTimeAlert) {
            updatingRealTimeAlert = true;
            //Create a new Member of the same type to be updated.
            Member updatable;
            // Builds a fresh object of the same class as member and fills it through initUpdatable
            // before the alert flag is set.
            if (member instanceof Agent) {
                updatable = new Agent();
                member.initUpdatable(updatable);
            } else {
                updatable = new Member();
                member.initUpdatable(updatable);
            }
            updatable.setRealTimeAlert(true);
            ACMemberService.getInstance().updateMember(updatable, new Callbacks<Member, ApiResponse>() {
                @Override
                public void onSuccess(Member updatedMember) throws Exception {
                    super.onSuccess(updatedMember);
                    //Check that the user has still not changed after the update
                    Member currentMember = getAgent();
                    if (currentMember == null) {
                        currentMember = getClient();
                    }
                    // A null current member or a different id means the user changed during the
                    // update, so the result is discarded.
                    if ((currentMember != null) && Member.areMemberIdsEqual(currentMember.getId(), updatedMember.getId())) {
                        if (updatedMember instanceof Agent) {
                            storeAgent((Agent) updatedMember, null, null, null, false);
                        } else {
                            storeClient(updatedMember, false);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Cleared on completion or cancel, so a later stored member with no preference
                    // can start its own update.
                    updatingRealTimeAlert = false;
                }

                @Override
                public void onCancel() {
                    updatingRealTimeAlert = false;
                }
            });
        }
    }

    void storeBadResponse() {
        bad = true;
        informChange(this);
    }

    @Override
    public void informChange(Connection t) {
        // The timestamp is set before listeners run, so they read the new change time.
        lastChangeTime = System.currentTimeMillis();
        super.informChange(t);
    }

    /* May be null
     * Updated as necessary, call to get() any time in case the contents have changed
     */
    public class GroupSummaryProvider extends OnChangeManager<GroupSummaryProvider> {
        /**
         * Cached summary, kept only while its id and state match the client's group info; restored
         * from the connection store on first use.
         */
        private Group.Summary groupSummary = null;
        /**
         * Keeps at most one group summary fetch in flight.
         */
        boolean refreshingProvider;

        GroupSummaryProvider() {}

        /**
         * Returns null when there is no client group. Otherwise it restores the stored summary if
         * none is cached and checks it against the group info. For example, if the info has id 7
         * but its state differs from the cached summary, the cache is cleared, a fetch starts, and
         * null is returned until store accepts the new summary.
         */
        public Group.Summary get() {
            Group.Summary groupSummary = null;
            Group.Info groupInfo = getClientGroupInfo();
            if (groupInfo != null) {
                if (this.groupSummary == null) {
                    // Try to pick up the last summary we saw.
                    this.groupSummary = connectionStore.getClientGroupSummary();
                }
                if ((this.groupSummary == null) || (groupInfo.getId() != this.groupSummary.getId()) ||
                    (groupInfo.getState() != this.groupSummary.getState())) {
                    this.groupSummary = null;
                    refresh();
                }
                groupSummary = this.groupSummary;
            }
            return groupSummary;
        }

        /**
         * Gets the email of the connected agent (if any).
         */
        public String getAgentEmail() {
            // The first member summary whose id differs from this user's member id is taken as the
            // agent. Null when the summary is not loaded or no other member is listed.
            String agentEmail = null;
            Group.Summary groupSummary = get();
            if (groupSummary != null) {
                String memberId = getMemberId();
                List<Member.Summary> memberSummaries = groupSummary.getMemberSummaryList();
                for (Member.Summary s : memberSummaries) {
                    if(!s.getId().equals(memberId)) {
                        agentEmail = s.getEmail();
                        break;
                    }
                }
            }
            return agentEmail;
        }

        /**
         * Accepts only a summary whose id and state match the current group info, so a late
         * response for an earlier group is dropped. It persists and notifies only when the summary
         * differs from the cached one.
         */
        void store(Group.Summary newGroupSummary) {
            Group.Info groupInfo = getClientGroupInfo();
            if ((groupInfo != null) && (groupInfo.getId() == newGroupSummary.getId()) &&
                (groupInfo.getState() == newGroupSummary.getState())) {
                boolean changed = !newGroupSummary.equals(this.groupSummary);
                groupSummary = newGroupSummary;
                if (changed) {
                    connectionStore.setClientGroupSummary(getMemberId(), newGroupSummary);
                    informChange(this);
                }
            }
        }

        /**
         * Notifies listeners only if a summary was actually cleared.
         */
        void reset() {
            if (groupSummary != null) {
                groupSummary = null;
                informChange(this);
            }
        }

        /**
         * With no client group the cache is reset. Otherwise one fetch runs at a time, and its
         * result passes through store's id and state checks.
         */
        void refresh() {
            Group.Info groupInfo = getClientGroupInfo();
            if (groupInfo == null) {
                reset();
            } else {
                if (!refreshingProvider) {
                    refreshingProvider = true;
                    ACMemberService.getInstance().getGroupSummary(groupInfo.getId(),
                        new Callbacks<Group.Summary, ApiResponse>() {
                            @Override
                            public void onSuccess(Group.Summary newGroupSummary) throws Exception {
                                store(newGroupSummary);
                            }

                            @Override
                            public void onComplete() {
                                refreshingProvider = false;
                            }

                            @Override
                            public void onCancel() {
                                refreshingProvider = false;
                            }
                        }
                    );
                }
            }
        }
    }


    /* May be null
     * Updated as necessary, call to get() any time in case the contents have changed
     */
    public class RdcAgentProvider extends OnChangeManager<RdcAgentProvider> {
        /**
         * Cached agent profile, kept only while its advertiser ID equals the client's connected
         * agent advertiser ID.
         */
        private RdcAgent rdcAgent = null;
        /**
         * Keeps at most one RDC agent fetch in flight.
         */
        boolean refreshingProvider;

        RdcAgentProvider() {}

        /**
         * Returns null unless this user is a connected client. For example, if the stored profile
         * has advertiser ID 100 but the client is now connected to 200, the profile is discarded,
         * a fetch for 200 starts, and null is returned until it arrives.
         */
        public RdcAgent get() {
            RdcAgent rdcAgent = null;
            long clientAgentAdvertiserId = getClientAgentAdvertiserId();
            if (clientAgentAdvertiserId != 0) {
                if (this.rdcAgent == null) {
                    // Try to pick up the last agent we saw.
                    this.rdcAgent = connectionStore.getClientRdcAgent();
                }
                if ((this.rdcAgent == null) || (this.rdcAgent.getAdvertiserId() != clientAgentAdvertiserId)) {
                    this.rdcAgent = null;
                    refresh();
                }
                rdcAgent = this.rdcAgent;
            }
            return rdcAgent;
        }
        /**
         * Null until get() has a matching profile.
         */
        public String getAgentName() {
            RdcAgent agent = get();
            return agent == null ? null : agent.getName();
        }
        /**
         * Drops a profile for any advertiser other than the current one. It persists and notifies
         * only when the profile differs from the cached one.
         */
        void store(RdcAgent newRdcAgent) {
            if (newRdcAgent.getAdvertiserId() == getClientAgentAdvertiserId()) {
                boolean changed = !newRdcAgent.equals(this.rdcAgent);
                rdcAgent = newRdcAgent;
                if (changed) {
                    connectionStore.setClientRdcAgent(getMemberId(), newRdcAgent);
                    informChange(this);
                }
            }
        }

        /**
         * Notifies listeners only if a profile was actually cleared.
         */
        void reset() {
            if (rdcAgent != null) {
                rdcAgent = null;
                informChange(this);
            }
        }

        /**
         * When there is no connected agent the cache is reset; otherwise a single fetch runs, and
         * its result goes through store's advertiser check.
         */
        void refresh() {
            long clientAgentAdvertiserId = getClientAgentAdvertiserId();
            if (clientAgentAdvertiserId == 0) {
                reset();
            } else {
                if (!refreshingProvider) {
                    refreshingProvider = true;
                    MlsService.getInstance().getRdcAgent(clientAgentAdvertiserId, new Callbacks<RdcAgent, ApiResponse>() {
                        @Override
                        public void onSuccess(RdcAgent newRdcAgent) throws Exception {
                            store(newRdcAgent);
                        }

                        @Override
                        public void onComplete() {
                            refreshingProvider = false;
                        }

                        @Override
                        public void onCancel() {
                            refreshingProvider = false;
                        }
                    });
                }
            }
        }
    }
}
