/*
 * Holds one user's profile as parsed from server JSON. makeFromJson picks Agent when the JSON has
 * an "agent" object and Member otherwise, then applyJson fills every field, including the current
 * app's Android device tokens and one Group.Info per group entry. getSummary returns a live view
 * that reads this member's fields on each call, so later setter changes show through. equals and
 * hashCode cover every field, including the updatable flag that only initUpdatable sets. Ids are
 * compared through areMemberIdsEqual, under which a null or empty id never matches another id.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.JsonObjects;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Member {
    
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Boxed so null can mean "not known". applyJson resets this and sharedContentEmailAllowed to
     * null before reading "email_preference", so both stay null when that object is absent.
     */
    private Boolean newInviteEmailAllowed;
    private Boolean realTimeAlert;
    private Boolean sharedContentEmailAllowed;
    private String id;
    /**
     * -1 is the starting value of each count and the fallback applyJson passes to optInt, so -1
     * means no count was parsed rather than zero invites.
     */
    private int inviteSent = -1;
    private int inviteReceived = -1;
    private int pendingInviteSent = -1;
    private int pendingInviteReceived = -1;
    private Date lastActive;
    /**
     * Rebuilt by applyJson on each call. It stays empty unless the JSON has app_device_tokens,
     * then the current app's key, then an "android" array.
     */
    private List<String> deviceTokenList;
    /**
     * Package-private and filled by applyJson with one Group.Info per entry of the "groups" array,
     * in array order.
     */
    List<Group.Info> groupInfoList;

    /**
     * Set to true only by initUpdatable, and only on the member passed to it. Because equals and
     * hashCode include it, an updatable copy never equals a parsed member with the same data.
     */
    private boolean updatable;

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getFirstName() {
        return firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Boolean getNewInviteEmailAllowed() {
        return newInviteEmailAllowed;
    }
    public void setNewInviteEmailAllowed(Boolean newInviteEmailAllowed) {
        this.newInviteEmailAllowed = newInviteEmailAllowed;
    }
    public Boolean getSharedContentEmailAllowed() {
        return sharedContentEmailAllowed;
    }
    public void setSharedContentEmailAllowed(Boolean sharedContentEmailAllowed) {
        this.sharedContentEmailAllowed = sharedContentEmailAllowed;
    }
    public Boolean getRealTimeAlert() {
        return realTimeAlert;
    }
    public void setRealTimeAlert(Boolean realTimeAlert) {
        this.realTimeAlert = realTimeAlert;
    }
    public String getId() {
        return id;
    }

    public int getInviteSent() {
        return inviteSent;
    }

    public int getInviteReceived() {
        return inviteReceived;
    }

    public int getPendingInviteSent() {
        return pendingInviteSent;
    }

    public int getPendingInviteReceived() {
        return pendingInviteReceived;
    }

    public Date getLastActive() {
        return lastActive;
    }

    public List<String> getDeviceTokenList() {
        return deviceTokenList;
    }

    public List<Group.Info> getGroupInfoList() {
        return groupInfoList;
    }

    /**
     * Each missing part becomes empty before joining, and trim drops the spare space. For example,
     * "Ann" and null give "Ann ", which trims to "Ann"; two nulls give "".
     */
    public String getName() {
        String fullName = Strings.emptyIfNull(firstName) + " " + Strings.emptyIfNull(lastName);
        return fullName.trim();
    }

    public boolean isUpdatable() {
        return updatable;
    }

    /**
     * Writes to the argument, not to this object. The target takes this member's id and becomes
     * updatable, and none of its other fields are touched.
     */
    public void initUpdatable(Member member) {
        member.updatable = true;
        member.id = id;
    }
    
    /**
     * Each call builds a new inner wrapper that delegates to this instance, so it copies nothing.
     */
    public Summary getSummary() {
        return new SummaryWrapper();
    }
    
    /**
     * A null id and an empty id are treated alike.
     */
    public static boolean isMemberIdEmpty(String memberId) {
        return memberId == null || memberId.length() <= 0;
    }
    
    /**
     * Two empty ids are never equal. For example, (null, null) and ("", "") both give false, while
     * ("7", "7") gives true.
     */
    public static boolean areMemberIdsEqual(String memberId1, String memberId2) {
        return !Member.isMemberIdEmpty(memberId1) && !Member.isMemberIdEmpty(memberId2) && memberId1.equals(memberId2);
    }
    
    /**
     * Returns null only for null input. Otherwise it returns TRUE when "agent" holds an object and
     * FALSE when it does not.
     */
    public static Boolean isAgentJson(StrictJsonObject memberJson) {
        
        Boolean isAgent = null;
        
        if (memberJson != null) {

            StrictJsonObject agentJson = memberJson.optJsonObject("agent");
            isAgent = agentJson != null ? Boolean.TRUE : Boolean.FALSE;
        }
        
        return isAgent;
    }
    
    
    /**
     * Null JSON gives a null member. For non-null JSON isAgentJson never returns null, so unboxing
     * its result is sound. The subclass is chosen before applyJson runs, so the override that runs
     * matches the JSON.
     */
    public static Member makeFromJson(StrictJsonObject memberJson) throws JsonException {
        Member member = null;
        
        if (memberJson != null) {
            boolean isAgent = isAgentJson(memberJson);
            if (isAgent) {
                member = new Agent();
            }
            else {
                member = new Member();
            }
            
            member.applyJson(memberJson);
        }
        
        return member;

    }
    
    /**
     * Overwrites each parsed field of this instance, so calling it again on the same object
     * replaces the earlier data instead of merging with it.
     */
    void applyJson(StrictJsonObject memberJson) throws JsonException {

        id = memberJson.optString("id");
        email = memberJson.optString("email", null);
        firstName = memberJson.optString("first_name", null);
        lastName = memberJson.optString("last_name", null);
        inviteSent = memberJson.optInt("sent_invites", -1);
        inviteReceived = memberJson.optInt("received_invites", -1);
        pendingInviteSent = memberJson.optInt("pending_sent_invites", -1);
        pendingInviteReceived = memberJson.optInt("pending_received_invites", -1);
        // Cleared first so values from an earlier applyJson do not survive when the new JSON has
        // no email_preference object.
        newInviteEmailAllowed = null;
        sharedContentEmailAllowed = null;
        
        StrictJsonObject emailPrefJson = memberJson.optJsonObject("email_preference");
        if (emailPrefJson != null) {
            newInviteEmailAllowed = JsonObjects.optBooleanObject(emailPrefJson, "new_invite");
            sharedContentEmailAllowed = JsonObjects.optBooleanObject(emailPrefJson, "content_shared");
        }
        
        realTimeAlert = memberJson.optBoolean("real_time_alert");
        lastActive = Dates.parseInGmtSafe(memberJson.optString("last_active_at", null));

        deviceTokenList = new ArrayList<String>();
        StrictJsonObject appObj = null;
        StrictJsonArray deviceTokenJsonArray = null;

        // Extract any device token for this application ("find" or "rdc")
        // if available then extract all ANDROID device tokens
        StrictJsonObject adtObj = memberJson.optJsonObject("app_device_tokens");
        if (adtObj != null) {
            // The key depends on the running application, so the same JSON gives different tokens
            // in the "find" app and in any other app, which reads "rdc".
            appObj = adtObj.optJsonObject(RealtorBaseApplication.getInstance().isFindApplication() ? "find" : "rdc");
        }
        if (appObj != null) {
            deviceTokenJsonArray = appObj.optJsonArray("android");
        }

        if (deviceTokenJsonArray != null) {
            for (int i = 0; i     < deviceTokenJsonArray.length(); i++) {
                // Entries that yield null are skipped, so the list holds only the non-null tokens.
                String token = deviceTokenJsonArray.optString(i, null);
                if (token != null) {
                    deviceTokenList.add(token);
                }
            }
        }

        // A missing "groups" array leaves an empty list, not null. The loop condition checks the
        // array for null before reading its length.
        groupInfoList = new ArrayList<>();
        StrictJsonArray groupJsonArray = memberJson.optJsonArray("groups");
        for (int i = 0; groupJsonArray != null     && i < groupJsonArray.length(); i++) {
            StrictJsonObject groupJson = groupJsonArray.optJsonObject(i);
            Group.Info info = new Group.Info();
            info.applyJson(groupJson);      
            groupInfoList.add(info);
        }
    }

    /**
     * Lists go through Strings.toString, and each field is put on its own line for logging.
     */
    @Override
    public String  toString() {
        return "Member [id=" + id 
                + ",\n email=" + email
                + ",\n firstName=" + firstName
                + ",\n lastName=" + lastName
                + ",\n newInviteEmailAllowed=" + newInviteEmailAllowed
                + ",\n sharedContentEmailAllowed=" + sharedContentEmailAllowed
                + ",\n realTimeAlert=" + realTimeAlert
                + ",\n inviteSent=" + inviteSent
                + ",\n inviteReceived=" + inviteReceived
                + ",\n pendingInviteSent=" + pendingInviteSent
                + ",\n pendingInviteReceived=" + pendingInviteReceived
                + ",\n lastActive=" + lastActive
                + ",\n deviceTokenList=" + Strings.toString(deviceTokenList)
                + ",\n groupInfoList=" + Strings.toString(groupInfoList) + "]";
    }
    
    /**
     * Hashes the same fields that equals compares, so equal members get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((deviceTokenList == null) ? 0 : deviceTokenList.hashCode());
        result = prime * result + ((email == null) ? 0 : email.hashCode());
        result = prime * result + ((firstName == null) ? 0 : firstName.hashCode());
        result = prime * result + ((groupInfoList == null) ? 0 : groupInfoList.hashCode());
        // An empty id adds 0, matching isMemberIdEmpty. Members that equals treats as unequal
        // because both ids are empty may still share a hash, which the hashCode contract allows.
        result = prime * result + (isMemberIdEmpty(id) ? 0 : id.hashCode());
        result = prime * result + inviteReceived;
        result = prime * result + inviteSent;
        // These are the same constants Boolean.hashCode uses for true and false.
        result = prime * result + (updatable ? 1231 : 1237);
        result = prime * result + ((lastActive == null) ? 0 : lastActive.hashCode());
        result = prime * result + ((lastName == null) ? 0 : lastName.hashCode());
        result = prime * result + ((newInviteEmailAllowed == null) ? 0 : newInviteEmailAllowed.hashCode());
        result = prime * result + ((sharedContentEmailAllowed == null) ? 0 : sharedContentEmailAllowed.hashCode());
        result = prime * result + ((realTimeAlert != null) ? realTimeAlert.hashCode() : 0);
        result = prime * result + pendingInviteReceived;
        result = prime * result + pendingInviteSent;
        return result;
    }
    
    /**
     * The getClass check means a Member never equals an Agent, even when every field matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Member other = (Member)obj;
        if (deviceTokenList == null) {
            if (other.deviceTokenList != null) {
                return false;
            }
        }
        else if (!deviceTokenList.equals(other.deviceTokenList)) {
            return false;
        }
        if (email == null) {
            if (other.email != null) {
                return false;
            }
        }
        else if (!email.equals(other.email)) {
            return false;
        }
        if (firstName == null) {
            if (other.firstName != null) {
                return false;
            }
        }
        else if (!firstName.equals(other.firstName)) {
            return false;
        }
        if (groupInfoList == null) {
            if (other.groupInfoList != null) {
                return false;
            }
        }
        else if (!groupInfoList.equals(other.groupInfoList)) {
            return false;
        }
        // Because areMemberIdsEqual fails when either id is empty, two distinct instances without
        // ids are never equal. Only the identity check at the top can make such a member equal to
        // anything.
        if (!areMemberIdsEqual(id, other.id)) {
            return false;
        }
        if (inviteReceived != other.inviteReceived) {
            return false;
        }
        if (inviteSent != other.inviteSent) {
            return false;
        }
        if (updatable != other.updatable) {
            return false;
        }
        if (lastActive == null) {
            if (other.lastActive != null) {
                return false;
            }
        }
        else if (!lastActive.equals(other.lastActive)) {
            return false;
        }
        if (lastName == null) {
            if (other.lastName != null) {
                return false;
            }
        }
        else if (!lastName.equals(other.lastName)) {
            return false;
        }
        if (newInviteEmailAllowed == null) {
            if (other.newInviteEmailAllowed != null) {
                return false;
            }
        }
        else if (!newInviteEmailAllowed.equals(other.newInviteEmailAllowed)) {
            return false;
        }
        if (pendingInviteReceived != other.pendingInviteReceived) {
            return false;
        }
        if (pendingInviteSent != other.pendingInviteSent) {
            return false;
        }
        if (sharedContentEmailAllowed == null) {
            if (other.sharedContentEmailAllowed != null) {
                return false;
            }
        }
        else if (!sharedContentEmailAllowed.equals(other.sharedContentEmailAllowed)) {
            return false;
        }
        if (realTimeAlert == null) {
            if (other.realTimeAlert != null) {
                return false;
            }
        }
        else if (!realTimeAlert.equals(other.realTimeAlert)) {
            return false;
        }
        return true;
    }
    
    /**
     * Gives a narrow view of name, id, email and last activity. hashCode and equals are redeclared
     * so that implementations define equality on these summary fields.
     */
    public static interface Summary {
        String getLastName();
        String getId();
        String getFirstName();
        String getName();
        String getEmail();
        Date getLastActive();
        
        @Override
        int hashCode();
        
        @Override
        boolean equals(Object obj);
    }
    
    /**
     * A non-static inner class, so each wrapper keeps a reference to the Member that created it
     * and reflects that member's current values.
     */
    class SummaryWrapper implements Member.Summary {

        @Override
        public String getLastName() {
            return Member.this.getLastName();
        }

        @Override
        public String getId() {
            return Member.this.getId();
        }

        @Override
        public String getFirstName() {
            return Member.this.getFirstName();
        }

        @Override
        public String getName() {
            return Member.this.getName();
        }

        @Override
        public String getEmail() {
            return Member.this.getEmail();
        }

        @Override
        public Date getLastActive() {
            return Member.this.getLastActive();
        }

        @Override
        public String toString() {
            return "Member.Summary [id=" + getId()
                    + ",\n email=" + getEmail()
                    + ",\n firstName=" + getFirstName()
                    + ",\n lastName=" + getLastName() + "]";
        }

        /**
         * Hashes only email, first name, id and last name. lastActive is left out, matching equals
         * below.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((getEmail() == null) ? 0 : getEmail().hashCode());
            result = prime * result + ((getFirstName() == null) ? 0 : getFirstName().hashCode());
            result = prime * result + (Member.isMemberIdEmpty(getId()) ? 0 : getId().hashCode());
            result = prime * result + ((getLastName() == null) ? 0 : getLastName().hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Both objects are SummaryWrappers, so this compares the four fields of the two
            // enclosing members. An empty id on either side makes the wrappers unequal.
            if (getClass() != obj.getClass()) {
                return false;
            }
            Member.SummaryWrapper other = (Member.SummaryWrapper)obj;
            if (getEmail() == null) {
                if (other.getEmail() != null) {
                    return false;
                }
            }
            else if (!getEmail().equals(other.getEmail())) {
                return false;
            }
            if (getFirstName() == null) {
                if (other.getFirstName() != null) {
                    return false;
                }
            }
            else if (!getFirstName().equals(other.getFirstName())) {
                return false;
            }
            if (!Member.areMemberIdsEqual(getId(), other.getId())) {
                return false;
            }
            if (getLastName() == null) {
                if (other.getLastName() != null) {
                    return false;
                }
            }
            else if (!getLastName().equals(other.getLastName())) {
                return false;
            }
            return true;
        }
    }
}
