/*
 * Model of an agent's group invitation, filled from JSON by the package-private applyJson and then
 * read through getters. Status maps the server's status text to an enum and falls back to UNKNOWN.
 * The sender is kept only as a Member.Summary built through Member.makeFromJson. The receiver is
 * an immutable holder for name and email.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * An invitation from an agent to a client to join the agent's group.
 */
public class Invite {

    public enum Status {
        /**
         * UNKNOWN has its own text, so toString never returns null, and get maps that text back to
         * UNKNOWN as well.
         */
        UNKNOWN("_unknown_"),
        PENDING("pending"),
        ACCEPTED("accepted"),
        REJECTED("rejected");

        private final String value;

        Status(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Gives the wire text, so PENDING prints as "pending"; this is also what
            // Invite.toString shows.
            return value;
        }

        /**
         * Case-insensitive; null or unrecognised text gives UNKNOWN.
         */
        public static Status get(String value) {
            if (value != null) {
                // Scans in declaration order with a case-insensitive match, so "Accepted" gives
                // ACCEPTED.
                for (Status s : values()) {
                    if (s.value.equalsIgnoreCase(value)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The person an invite goes to, as the agent typed them in.
     */
    public static class Receiver {
        private final String firstName;
        private final String lastName;
        private final String email;

        public Receiver(String firstName, String lastName, String email) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }
    }

    private String guid;
    /**
     * Starts as UNKNOWN so getStatus is non-null before applyJson runs; applyJson keeps it
     * non-null because Status.get never returns null.
     */
    private Status status = Status.UNKNOWN;
    private Member.Summary sender;
    private Receiver receiver;

    /**
     * Overwrites every field from the JSON; a missing sender or receiver leaves it null.
     */
    void applyJson(StrictJsonObject inviteJson) throws JsonException {
        guid = inviteJson.optString("guid", null);
        status = Status.get(inviteJson.optString("status", null));
        Member senderMember = Member.makeFromJson(inviteJson.optJsonObject("sender"));
        // Only the summary is kept; the rest of the parsed Member is dropped.
        sender = senderMember != null ? senderMember.getSummary() : null;
        StrictJsonObject receiverJson = inviteJson.optJsonObject("receiver");
        receiver = receiverJson != null ? new Receiver(receiverJson.optString("first_name", null),
                receiverJson.optString("last_name", null), receiverJson.optString("email", null)) : null;
    }

    public String getGuid() {
        return guid;
    }

    public Status getStatus() {
        return status;
    }

    public Member.Summary getSender() {
        return sender;
    }

    public Receiver getReceiver() {
        return receiver;
    }

    @Override
    public String toString() {
        // The receiver is left out of this string.
        return "Invite [guid=" + guid + ", status=" + status + ", sender=" + sender + "]";
    }
}
