/*
 * Value object for a connect member, with hand-written equals and hashCode over every field, a
 * debugging toString, and a null-or-empty string helper. The id is the one field where null and
 * empty are treated alike: hashCode gives both a contribution of 0, and equals compares ids
 * through Strings.nullToEmpty. Every other field uses a plain null-safe comparison. toString lists
 * every field except active.
 */
package com.belvelix.realtor.connect;

import com.belvelix.javalib.utils.Strings;

import java.util.Date;
import java.util.List;

public class Member {
    String id;
    String email;
    String firstName;
    String lastName;
    /**
     * Boolean wrappers allow an unset state; null is compared and hashed as a value distinct from
     * true and false.
     */
    Boolean newInviteEmailAllowed;
    Boolean sharedContentEmailAllowed;
    Boolean realTimeAlert;
    Date lastActive;
    List<String> deviceTokenList;
    boolean active;

    /**
     * True for null or a zero-length string; a string of only whitespace counts as non-empty.
     */
    public static boolean isNullOrEmpty(String string) {
        return (string == null) || string.length() <= 0;
    }

    @Override
    public String toString() {
        String fieldData =
                "id=" + id +
                        ",\n email=" + email +
                        ",\n firstName=" + firstName +
                        ",\n lastName=" + lastName +
                        ",\n newInviteEmailAllowed=" + newInviteEmailAllowed +
                        ",\n sharedContentEmailAllowed=" + sharedContentEmailAllowed +
                        ",\n realTimeAlert=" + realTimeAlert +
                        ",\n lastActive=" + lastActive +
                        ",\n deviceTokenList=" + Strings.joinToString(deviceTokenList);

        return "Member [" + fieldData + "]";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: the running result is multiplied by 31 before each field's
        // hash is added, so field order affects the result, and int overflow just wraps.
        final int prime = 31;
        int result = 1;

        result = prime * result + ((deviceTokenList == null) ? 0 : deviceTokenList.hashCode());

        result = prime * result + ((email == null) ? 0 : email.hashCode());
        result = prime * result + ((firstName == null) ? 0 : firstName.hashCode());
        // A null or empty id contributes 0, which keeps hashCode consistent with equals treating
        // the two as equal.
        result = prime * result + (isNullOrEmpty(id) ? 0 : id.hashCode());

        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (active ? 1231 : 1237);
        result = prime * result + ((lastActive == null) ? 0 : lastActive.hashCode());
        result = prime * result + ((lastName == null) ? 0 : lastName.hashCode());
        result = prime * result + ((newInviteEmailAllowed == null) ? 0 : newInviteEmailAllowed.hashCode());
        result = prime * result + ((sharedContentEmailAllowed == null) ? 0 : sharedContentEmailAllowed.hashCode());
        result = prime * result + ((realTimeAlert == null) ? 0 : realTimeAlert.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a plain Member.
        if (getClass() != obj.getClass())
            return false;
        Member other = (Member) obj;

        // List equality is element by element and order-sensitive, so the same tokens in a
        // different order make two members unequal.
        if (deviceTokenList == null) {
            if (other.deviceTokenList != null)
                return false;
        } else if (!deviceTokenList.equals(other.deviceTokenList))
            return false;
        if (email == null) {
            if (other.email != null)
                return false;
        } else if (!email.equals(other.email))
            return false;
        if (firstName == null) {
            if (other.firstName != null)
                return false;
        } else if (!firstName.equals(other.firstName))
            return false;
        // Ids match when both are null or empty, or when their text is equal.
        if (!Strings.nullToEmpty(id).equals(Strings.nullToEmpty(other.id)))
            return false;
        if (active != other.active)
            return false;
        
        // Date equality compares the millisecond timestamp.
        if (lastActive == null) {
            if (other.lastActive != null)
                return false;
        } else if (!lastActive.equals(other.lastActive))
            return false;
        if (lastName == null) {
            if (other.lastName != null)
                return false;
        } else if (!lastName.equals(other.lastName))
            return false;
        
        if (newInviteEmailAllowed == null) {
            if (other.newInviteEmailAllowed != null)
                return false;
        } else if (!newInviteEmailAllowed.equals(other.newInviteEmailAllowed))
            return false;
        
        if (sharedContentEmailAllowed == null) {
            if (other.sharedContentEmailAllowed != null)
                return false;
        } else if (!sharedContentEmailAllowed.equals(other.sharedContentEmailAllowed))
            return false;
        
        if (realTimeAlert == null) {
            if (other.realTimeAlert != null)
                return false;
        } else if (!realTimeAlert.equals(other.realTimeAlert))
            return false;

        return true;
    }
}
