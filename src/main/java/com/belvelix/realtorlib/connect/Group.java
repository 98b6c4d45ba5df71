/*
 * Models a connection group between an agent and clients as parsed from server JSON. Base holds
 * every field and fills them all in applyJson, including member summaries, content counts by type,
 * new-content counts and pending invites; its accessors are package-private. Summary, Details and
 * Info add no fields except Summary's kept JSON object, and they exist to make chosen accessors
 * public: Summary exposes members, content counts and invites, Details adds new-content counts on
 * top of Summary, and Info exposes only new-content counts. initUpdatable produces the bare object
 * sent when a group is changed.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Group {

    /**
     * Represents the state of a Group.
     */
    public enum State {
        // @formatter:off
        UNKNOWN("_unknown_"), 
        ACTIVE("active"), 
        PENDING("pending"), 
        REJECTED("rejected"), 
        ARCHIVED("archived");
        // @formatter:on

        private String value;

        private State(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Matches the wire value ignoring case, so "Active" gives ACTIVE; null or an unmatched
         * string gives UNKNOWN.
         */
        public static State get(String value) {
            if (value != null) {
                for (State s : values()) {
                    if (s.value.equalsIgnoreCase(value)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Package-private, so the nested classes are the only way to use Group.
     */
    Group() {
        // Used for scoping through subclasses
    }

    /**
     * Implemented by Details so that new-content counts can be read without depending on the
     * concrete group class.
     */
    public static interface NewContentCountProvider {
        int getNewContentCount(Content.Type type);
    }

    /**
     * Group.Base provides common values and initialization for all kinds of
     * Groups.
     */
    public static abstract class Base {

        /**
         * Server id of the group, copied into update requests by initUpdatable.
         */
        private long id;

        private long agentAdvertiserId;

        private List<Member.Summary> memberSummaryList;

        /**
         * Filled in applyJson; when "content_count" is present every Content.Type gets an entry,
         * defaulting to 0.
         */
        private Map<Content.Type, Integer> contentCountMap;

        /**
         * Holds only the types listed under "new_content_count"; missing types read as 0 through
         * getNewContentCount.
         */
        private Map<Content.Type, Integer> newContentCountMap;

        private List<Invite> pendingInviteList;

        private String name;

        private State state;

        /**
         * True only on objects prepared through initUpdatable.
         */
        private boolean updatable;

        public long getId() {
            return id;
        }

        public long getAgentAdvertiserId() {
            return agentAdvertiserId;
        }

        public State getState() {
            return state;
        }

        /**
         * A null, empty or whitespace name reads as "Group " followed by the id, such as "Group
         * 7".
         */
        public String getName() {
            return Strings.isEmptyOrWhiteSpace(name) ? "Group " + id : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        List<Member.Summary> getMemberSummaryList() {
            return memberSummaryList;
        }

        Map<Content.Type, Integer> getContentCountMap() {
            return contentCountMap;
        }

        Map<Content.Type, Integer> getNewContentCountMap() {
            return newContentCountMap;
        }

        /**
         * A type with no entry counts as 0; applyJson must have run first, since it creates the
         * map.
         */
        int getContentCount(Content.Type type) {
            return !contentCountMap.containsKey(type) ? 0 : contentCountMap.get(type);
        }

        int getNewContentCount(Content.Type type) {
            return !newContentCountMap.containsKey(type) ? 0 : newContentCountMap.get(type);
        }

        List<Invite> getPendingInviteList() {
            return pendingInviteList;
        }

        public boolean isUpdatable() {
            return updatable;
        }

        /**
         * Only the flag and the id are copied; the target's other fields keep whatever they held,
         * so a fresh target carries just id and the caller's changes.
         */
        public void initUpdatable(Base target) {
            target.updatable = true;
            target.id = id;
        }

        /**
         * Replaces every parsed field: each list and map is newly created, so fields absent from
         * the JSON become empty rather than keeping older values.
         */
        void applyJson(StrictJsonObject groupJson) throws JsonException {
            id = groupJson.optLong("id");
            // Associated Agent
            StrictJsonObject agentJson = groupJson.optJsonObject("agent");
            // Without an "agent" object the advertiser id keeps its previous value.
            if (agentJson != null) {
                agentAdvertiserId = agentJson.optLong("advertiser_id");
            }
            // State
            String stateJson = groupJson.optString("state", (String)null);
            // A missing "state" is passed as null and becomes UNKNOWN.
            state = State.get(stateJson);
            // Name
            name = groupJson.optString("name", (String)null);
            // Members
            memberSummaryList = new ArrayList<Member.Summary>();
            // A missing "members" array leaves the list empty.
            StrictJsonArray memberJsonArray = groupJson.optJsonArray("members");
            for (int i = 0; memberJsonArray != null && i < memberJsonArray.length(); ++i) {
                StrictJsonObject memberJson = memberJsonArray.optJsonObject(i);
                // Entries for which makeFromJson returns null are skipped, so the list can be
                // shorter than the array.
                Member memberOrAgent = Member.makeFromJson(memberJson);
                if (memberOrAgent != null) {
                    memberSummaryList.add(memberOrAgent.getSummary());
                }
            }
            // Content Count
            contentCountMap = new HashMap<Content.Type, Integer>();
            // Counts are keyed by each type's toString value; a missing key under a present object
            // gives 0.
            StrictJsonObject countJson = groupJson.optJsonObject("content_count");
            if (countJson != null) {
                // Every type is asked for, so no type outside Content.Type values() is ever read
                // from the JSON.
                for (Content.Type t : Content.Type.values()) {
                    int count = countJson.optInt(t.toString(), 0);
                    contentCountMap.put(t, count);
                }
            }
            // Pending Invites
            pendingInviteList = new ArrayList<Invite>();
            StrictJsonArray inviteJsonArray = groupJson.optJsonArray("pending_invites");
            for (int i = 0; inviteJsonArray != null && i < inviteJsonArray.length(); ++i) {
                Invite invite = new Invite();
                // Unlike the members loop, each invite entry is read with getJsonObject rather
                // than the opt variant.
                invite.applyJson(inviteJsonArray.getJsonObject(i));
                pendingInviteList.add(invite);
            }
            // New Content Count
            newContentCountMap = new HashMap<Content.Type, Integer>();
            // Each type's new count sits in its own object as {"count": n}, not as a bare number.
            StrictJsonObject newCountJson = groupJson.optJsonObject("new_content_count");
            if (newCountJson != null) {
                for (Content.Type t : Content.Type.values()) {
                    // Reuses countJson for the nested per-type object.
                    countJson = newCountJson.optJsonObject(t.toString());
                    if (countJson != null) {
                        int count = countJson.optInt("count", 0);
                        newContentCountMap.put(t, count);
                    }
                }
            }            
        }

        @Override
        public String toString() {
            return "Group.Base [id=" + id + ",\n agentAdvertiserId=" + agentAdvertiserId + ",\n name=" + name + ",\n state=" + state + "]";
        }

        /**
         * Combines the same fields that equals compares, so equal groups get equal hash codes; the
         * kept JSON in Summary takes part in neither.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves.
            result = prime * result + (int)(agentAdvertiserId ^ (agentAdvertiserId >>> 32));
            result = prime * result + (int)(id ^ (id >>> 32));
            result = prime * result + ((memberSummaryList == null) ? 0 : memberSummaryList.hashCode());
            result = prime * result + ((pendingInviteList == null) ? 0 : pendingInviteList.hashCode());
            result = prime * result + ((contentCountMap == null) ? 0 : contentCountMap.hashCode());
            result = prime * result + ((newContentCountMap == null) ? 0 : newContentCountMap.hashCode());
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            result = prime * result + ((state == null) ? 0 : state.hashCode());
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            result = prime * result + (updatable ? 1231 : 1237);
            return result;
        }

        /**
         * Compares every Base field, including lists and maps by content.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Exact class match, so a Summary never equals a Details even with identical fields.
            if (getClass() != obj.getClass()) {
                return false;
            }
            Base other = (Base)obj;
            if (agentAdvertiserId != other.agentAdvertiserId) {
                return false;
            }
            if (id != other.id) {
                return false;
            }
            if (memberSummaryList == null) {
                if (other.memberSummaryList != null) {
                    return false;
                }
            } else if (!memberSummaryList.equals(other.memberSummaryList)) {
                return false;
            }
            if (pendingInviteList == null) {
                if (other.pendingInviteList != null) {
                    return false;
                }
            } else if (!pendingInviteList.equals(other.pendingInviteList)) {
                return false;
            }
            if (contentCountMap == null) {
                if (other.contentCountMap != null) {
                    return false;
                }
            } else if (!contentCountMap.equals(other.contentCountMap)) {
                return false;
            }
            if (newContentCountMap == null) {
                if (other.newContentCountMap != null) {
                    return false;
                }
            } else if (!newContentCountMap.equals(other.newContentCountMap)) {
                return false;
            }
            if (name == null) {
                if (other.name != null) {
                    return false;
                }
            } else if (!name.equals(other.name)) {
                return false;
            }
            // Enum constants are singletons, so identity comparison is enough.
            if (state != other.state) {
                return false;
            }
            if (updatable != other.updatable) {
                return false;
            }
            return true;
        }
    }

    /**
     * Group.Summary keeps the JSON object it was applied from, available
     * through {@link #getJsonObject()}.
     */
    public static class Summary extends Base {

        /**
         * The object last passed to applyJson, kept as given.
         */
        private StrictJsonObject appliedJsonObject;

        /**
         * Made public here; Base keeps it package-private.
         */
        @Override
        public List<Member.Summary> getMemberSummaryList() {
            return super.getMemberSummaryList();
        }

        @Override
        public int getContentCount(Content.Type type) {
            return super.getContentCount(type);
        }

        @Override
        public List<Invite> getPendingInviteList() {
            return super.getPendingInviteList();
        }
        
        public StrictJsonObject getJsonObject() {
            return appliedJsonObject;
        }

        /**
         * Public here so code outside the package can parse a Summary, and the source JSON is kept
         * after parsing.
         */
        @Override
        public void applyJson(StrictJsonObject groupJson) throws JsonException {
            super.applyJson(groupJson);
            this.appliedJsonObject = groupJson;
        }

        @Override
        public String toString() {
            return "Group.Summary [contentCountMap=" + Strings.toString(getContentCountMap())
                    + ",\n memberSummaryList=" + Strings.toString(getMemberSummaryList()) + ",\n pendingInviteList="
                    + Strings.toString(getPendingInviteList()) + "] -> " + super.toString();
        }
    }

    /**
     * Group.Details provide the full amount of detail about a Group, exposing
     * getters for public consumption.
     */
    public static class Details extends Summary implements NewContentCountProvider {

        /**
         * Public here and satisfies NewContentCountProvider.
         */
        @Override
        public int getNewContentCount(final Content.Type type) {
            return super.getNewContentCount(type);
        }
        
        @Override
        public String toString() {
            return "Group.Details [newContentCountMap=" + Strings.toString(getNewContentCountMap()) + "] -> " + super.toString();
        }
    }

    /**
     * Group.Info provides limited information about a Group.
     */
    public static class Info extends Base {

        /**
         * Info exposes new-content counts, but not members, content counts or invites.
         */
        @Override
        public int getNewContentCount(final Content.Type type) {
            return super.getNewContentCount(type);
        }
        
        @Override
        public String toString() {
            return "Group.Info [newContentCountMap=" + Strings.toString(getNewContentCountMap()) + "] -> " + super.toString();
        }
    }

}
