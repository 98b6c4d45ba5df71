/*
 * Holds the signed-in member's connection details, as agent or as client, in one JSON object kept
 * in its own shared preferences. The setters edit that object and save it through storeJsonObject,
 * which marks the cached fields stale and reports the change. The getters call update, which
 * re-reads every field from the JSON only when a save has happened since the last read, so
 * repeated reads between saves do no parsing. One instance is shared, reached through getInstance.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Group;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.util.JsonObjects;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class ConnectionStore extends PreferenceStore<ConnectionStore> {
    private static final String PREF_KEY = "connection";
    private static final String IS_MEMBER_KEY = "isMember";
    private static final String MEMBER_ID_KEY = "memberId";
    private static final String SHARED_EMAIL_ALLOWED_KEY = "sharedContentEmailAllowed";
    private static final String AGENT_ADVERTISER_ID_KEY = "agentAdvertiserId";
    private static final String AGENT_NUM_ACTIVE_CLIENTS_KEY = "agentNumberOfActiveClients";
    private static final String AGENT_MLS_ID_KEY = "agentMlsId";
    private static final String AGENT_MLS_MEMBER_ID_KEY = "agentMlsMemberId";
    private static final String AGENT_MLS_NAME_KEY = "agentMlsName";
    private static final String AGENT_MLS_EMAIL_KEY = "agentMlsEmail";
    private static final String CLIENT_AGENT_AD_ID_KEY = "clientAgentAdvertiserId";
    private static final String CLIENT_GROUP_ID_KEY = "clientGroupId";
    private static final String CLIENT_RDC_AGENT_KEY = "clientRdcAgent";
    private static final String CLIENT_GROUP_SUMMARY_KEY = "clientGroupSummary";

    private static ConnectionStore gInstance = null;

    /**
     * Synchronized so concurrent first calls cannot create two stores; the constructor is private,
     * so this is the only way to get one.
     */
    public static synchronized ConnectionStore getInstance() {
        if (gInstance == null) {
            gInstance = new ConnectionStore();
        }
        return gInstance;
    }

    /**
     * Preferences of the connection type, handed to the base class through getSharedPreferences as
     * the storage behind this store's JSON.
     */
    SharedPreferences sharedPreferences = SharedPreferencesFactory.make(SharedPreferencesFactory.Type.CONNECTION);

    private ConnectionStore() {
        super(PREF_KEY);
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Records the member as a client: agent-only fields are zeroed or removed, and the group id
     * and agent advertiser id come from the first group in ACTIVE state, or 0 when there is none.
     */
    public void setClient(Member client) {
        StrictJsonObject userInfo = getJsonObject();
        try {
            // The previous values are read before any put so they can be compared with the new
            // ones further down.
            String oldMemberId = userInfo.optString(MEMBER_ID_KEY, null);
            long oldClientAgentAdvertiserId = userInfo.optLong(CLIENT_AGENT_AD_ID_KEY, 0);

            userInfo.put(MEMBER_ID_KEY, client.getId());
            userInfo.put(SHARED_EMAIL_ALLOWED_KEY, client.getSharedContentEmailAllowed());
            userInfo.put(IS_MEMBER_KEY, true);
            userInfo.put(AGENT_ADVERTISER_ID_KEY, 0);
            userInfo.put(AGENT_NUM_ACTIVE_CLIENTS_KEY, 0);
            userInfo.remove(AGENT_MLS_MEMBER_ID_KEY);
            userInfo.remove(AGENT_MLS_ID_KEY);
            userInfo.remove(AGENT_MLS_NAME_KEY);
            userInfo.remove(AGENT_MLS_EMAIL_KEY);

            Group.Info clientGroup = null;
            long newClientAgentAdvertiserId = 0;

            // find the first active group
            for (Group.Info group : client.getGroupInfoList()) {
                if (group.getState() == Group.State.ACTIVE) {
                    clientGroup = group;
                    newClientAgentAdvertiserId = clientGroup.getAgentAdvertiserId();
                    break;
                }
            }
            // Example: if the stored client agent advertiser id is 42 and the member now has no
            // active group, both ids become 0, and because 0 differs from 42 the stored RDC agent
            // and group summary are dropped below.
            userInfo.put(CLIENT_GROUP_ID_KEY, clientGroup == null ? 0 : clientGroup.getId());
            userInfo.put(CLIENT_AGENT_AD_ID_KEY, clientGroup == null ? 0 : clientGroup.getAgentAdvertiserId());

            // if member id has changed or new client agent has changed, reset agent info
            if (!Member.areMemberIdsEqual(oldMemberId, client.getId()) || oldClientAgentAdvertiserId != newClientAgentAdvertiserId) {
                userInfo.remove(CLIENT_RDC_AGENT_KEY);
                userInfo.remove(CLIENT_GROUP_SUMMARY_KEY);
            }

            // Saving also marks the getters' fields stale; the catch turns any JsonException from
            // put into an unchecked exception.
            storeJsonObject(userInfo);
        } catch (JsonException ex) {
            // This should never happen!
            throw new RuntimeException(ex);
        }
    }

    /**
     * Records the member as an agent and clears every client field. Each MLS value is written when
     * given; a null one keeps the stored value if the member id is unchanged and removes it
     * otherwise, so MLS data stored under a previous member id is not kept.
     */
    public void setAgent(final Agent agent, final String mlsMemberId, final String mlsId, final String mlsName) {
        StrictJsonObject userInfo = getJsonObject();
        try {
            // if the agent member id hasn't changed, keep the stored mls info
            String oldMemberId = userInfo.optString(MEMBER_ID_KEY, null);

            userInfo.put(MEMBER_ID_KEY, agent.getId());
            userInfo.put(SHARED_EMAIL_ALLOWED_KEY, agent.getSharedContentEmailAllowed());
            userInfo.put(IS_MEMBER_KEY, true);
            userInfo.put(AGENT_ADVERTISER_ID_KEY, agent.getAdvertiserId());
            userInfo.put(AGENT_NUM_ACTIVE_CLIENTS_KEY, agent.getNumberOfActiveClients());

            boolean memberChanged = !Member.areMemberIdsEqual(oldMemberId, agent.getId());
            if (mlsMemberId != null) {
                userInfo.put(AGENT_MLS_MEMBER_ID_KEY, mlsMemberId);
            } else if (memberChanged) {
                userInfo.remove(AGENT_MLS_MEMBER_ID_KEY);
            }
            if (mlsId != null) {
                userInfo.put(AGENT_MLS_ID_KEY, mlsId);
            } else if (memberChanged) {
                userInfo.remove(AGENT_MLS_ID_KEY);
            }
            if (mlsName != null) {
                userInfo.put(AGENT_MLS_NAME_KEY, mlsName);
            } else if (memberChanged) {
                userInfo.remove(AGENT_MLS_NAME_KEY);
            }
            // The email is taken from the agent on every call, with no keep-if-unchanged rule like
            // the three MLS fields above.
            userInfo.put(AGENT_MLS_EMAIL_KEY, agent.getEmail());
            userInfo.put(CLIENT_GROUP_ID_KEY, 0);
            userInfo.put(CLIENT_AGENT_AD_ID_KEY, 0);
            userInfo.remove(CLIENT_RDC_AGENT_KEY);
            userInfo.remove(CLIENT_GROUP_SUMMARY_KEY);

            storeJsonObject(userInfo);
        } catch (JsonException ex) {
            // This should never happen!
            throw new RuntimeException(ex);
        }
    }

    /**
     * Stores the client's RDC agent only when memberId matches the stored member id and the agent
     * yields a JSON object; in any other case a stored RDC agent is removed, so data tied to a
     * different member id is not saved.
     */
    public void setClientRdcAgent(String memberId, RdcAgent rdcAgent) {
        StrictJsonObject userInfo = getJsonObject();
        try {
            boolean showedRdcAgent = false;
            String expectedMemberId = userInfo.optString(MEMBER_ID_KEY, null);
            if (Member.areMemberIdsEqual(expectedMemberId, memberId)) {
                // only store rdcAgent if consistent with memberId
                StrictJsonObject rdcAgentJson = rdcAgent.getJsonObject();
                if (rdcAgentJson != null) {
                    userInfo.put(CLIENT_RDC_AGENT_KEY, rdcAgentJson);
                    showedRdcAgent = true;
                }
            }
            if (!showedRdcAgent) {
                // remove existing rdc agent info
                userInfo.remove(CLIENT_RDC_AGENT_KEY);
            }

            storeJsonObject(userInfo);
        } catch (JsonException ex) {
            // This should never happen!
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same rule as setClientRdcAgent, applied to the group summary; here a missing stored member
     * id is read as an empty string rather than null.
     */
    public void setClientGroupSummary(String memberId, Group.Summary summary) {
        StrictJsonObject userInfo = getJsonObject();
        try {
            boolean showedSummary = false;
            String expectedMemberId = userInfo.optString(MEMBER_ID_KEY, "");
            if (Member.areMemberIdsEqual(expectedMemberId, memberId)) {
                // only store group summary if consistent with memberId
                StrictJsonObject groupSummaryJson = summary.getJsonObject();
                if (groupSummaryJson != null) {
                    userInfo.put(CLIENT_GROUP_SUMMARY_KEY, groupSummaryJson);
                    showedSummary = true;
                }
            }
            if (!showedSummary) {
                userInfo.remove(CLIENT_GROUP_SUMMARY_KEY);
            }

            storeJsonObject(userInfo);
        } catch (JsonException ex) {
            // This should never happen!
            throw new RuntimeException(ex);
        }
    }

    private long agentAdvertiserId;
    public long getAgentAdvertiserId() {
        update();
        return agentAdvertiserId;
    }

    private int agentNumberOfActiveClients;
    public int getAgentNumberOfActiveClients() {
        update();
        return agentNumberOfActiveClients;
    }

    private String agentMlsMemberId;
    public String getAgentMlsMemberId() {
        update();
        return agentMlsMemberId;
    }

    private String agentMlsId;
    private String agentMlsName;
    /**
     * Builds a new Mls on each call from the cached name and id, either of which may be null when
     * no MLS info is stored.
     */
    public Mls getAgentMls() {
        update();
        return new Mls(agentMlsName, agentMlsId);
    }

    private String agentMlsEmail;
    public String getAgentMlsEmail() {
        update();
        return agentMlsEmail;
    }

    private long clientAgentAdvertiserId;
    public long getClientAgentAdvertiserId() {
        update();
        return clientAgentAdvertiserId;
    }

    private long clientGroupId;
    public long getClientGroupId() {
        update();
        return clientGroupId;
    }

    private RdcAgent clientRdcAgent;
    public RdcAgent getClientRdcAgent() {
        update();
        return clientRdcAgent;
    }

    private Group.Summary clientGroupSummary;
    public Group.Summary getClientGroupSummary() {
        update();
        return clientGroupSummary;
    }

    private Boolean sharedContentEmailAllowed;
    /**
     * Boxed and may be null, for example when reading the stored value throws a JsonException in
     * update.
     */
    public Boolean getSharedContentEmailAllowed() {
        update();
        return sharedContentEmailAllowed;
    }

    private boolean isMember;
    public boolean isMember() {
        update();
        return isMember;
    }

    /**
     * Starts true so the first getter call loads the fields from storage, and is set again by
     * every save.
     */
    private boolean updateNeeded = true;
    @Override
    protected void storeJsonObject(StrictJsonObject entries) {
        // The flag is set before saving and notifying, so a getter called while the change is
        // being reported re-reads the new JSON instead of returning stale fields.
        updateNeeded = true;
        super.storeJsonObject(entries);
        informChange(this);
    }

    /**
     * Refreshes all cached fields from the stored JSON in one pass; the numeric fields fall back
     * to 0, the MLS strings and parsed objects to null, and isMember to false when their keys are
     * absent.
     */
    private void update() {
        if (updateNeeded) {
            StrictJsonObject json = getJsonObject();
            agentAdvertiserId = json.optLong(AGENT_ADVERTISER_ID_KEY, 0);
            agentNumberOfActiveClients = json.optInt(AGENT_NUM_ACTIVE_CLIENTS_KEY, 0);
            clientAgentAdvertiserId = json.optLong(CLIENT_AGENT_AD_ID_KEY, 0);
            clientGroupId = json.optLong(CLIENT_GROUP_ID_KEY, 0);

            StrictJsonObject rdcAgentJson = json.optJsonObject(CLIENT_RDC_AGENT_KEY);
            if (rdcAgentJson != null) {
                // A fresh RdcAgent is built on each refresh, so a reference returned by an earlier
                // getClientRdcAgent call keeps the old data.
                clientRdcAgent = new RdcAgent();
                clientRdcAgent.applyJson(rdcAgentJson);
            } else {
                clientRdcAgent = null;
            }

            // Reset first so an absent or unparsable summary leaves null rather than the previous
            // value; a new summary whose applyJson throws is discarded even if it was partly
            // filled.
            clientGroupSummary = null;
            StrictJsonObject groupSummaryJson = json.optJsonObject(CLIENT_GROUP_SUMMARY_KEY);
            if (groupSummaryJson != null) {
                clientGroupSummary = new Group.Summary();
                try {
                    clientGroupSummary.applyJson(groupSummaryJson);
                } catch (JsonException ex) {
                    clientGroupSummary = null;
                }
            }

            agentMlsMemberId = getJsonObject().optString(AGENT_MLS_MEMBER_ID_KEY, null);
            agentMlsId = getJsonObject().optString(AGENT_MLS_ID_KEY, null);
            agentMlsName = getJsonObject().optString(AGENT_MLS_NAME_KEY, null);
            agentMlsEmail = getJsonObject().optString(AGENT_MLS_EMAIL_KEY, null);

            try {
                sharedContentEmailAllowed = JsonObjects.optBooleanObject(json, SHARED_EMAIL_ALLOWED_KEY);
            } catch (JsonException ex) {
                sharedContentEmailAllowed = null;
            }
            isMember = json.optBoolean(IS_MEMBER_KEY, false);

            // Cleared only after every field is set, so if anything throws partway the flag stays
            // set and the next getter retries the whole refresh.
            updateNeeded = false;
        }
    }
}
