package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Locale;

/**
 * An invitation from an agent (the sender) to a client (the receiver), read from an "invites"
 * entry: "guid", "status", the sender member and the receiver's "email", "first_name",
 * "last_name" (the keys CreateInvitesRequestBuilder writes).
 */
public class Invite {

	public enum Status {
		PENDING, ACCEPTED, DECLINED;

		/**
		 * Null for a missing or unknown status.
		 */
		static Status fromRawValue(String rawValue) {
			for (Status status : values()) {
				if (status.name().equals(rawValue == null ? null : rawValue.toUpperCase(Locale.US))) {
					return status;
				}
			}
			return null;
		}
	}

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
	private Status status;
	private Member sender;
	private Receiver receiver;

	/**
	 * Overwrites every field; a missing sender or receiver object leaves it null.
	 */
	void applyJson(StrictJsonObject inviteJson) throws JsonException {
		guid = inviteJson.optString("guid", null);
		status = Status.fromRawValue(inviteJson.optString("status", null));
		sender = Member.makeFromJson(inviteJson.optJsonObject("sender"));
		StrictJsonObject receiverJson = inviteJson.optJsonObject("receiver");
		receiver = receiverJson == null ? null : new Receiver(receiverJson.optString("first_name", null),
				receiverJson.optString("last_name", null), receiverJson.optString("email", null));
	}

	public String getGuid() {
		return guid;
	}

	public Status getStatus() {
		return status;
	}

	/**
	 * The sender's summary: an Agent.Summary when the sender is an agent; null without a sender.
	 */
	public Member.Summary getSender() {
		return sender == null ? null : sender.getSummary();
	}

	public Receiver getReceiver() {
		return receiver;
	}
}
