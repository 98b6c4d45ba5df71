/*
 * Builds the PUT request that updates a member's profile, with the member id in the path.
 * getPutBody sends only the fields the member object has set, so null fields are left out rather
 * than cleared, and it adds the advertiser id when the member is an agent.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * UPDATE A MEMBER
 * /members/update/{member_id}
 * Method: PUT
 * Parameters:
 * {"member":{"first_name":"member_first_name","last_name":"member_last_name","email":"member_email","advertiser_id":12345, "email_preference":{"new_invite":"true", "content_shared":"true"}, "real_time_alert":"true"}}
 */
public class UpdateMemberRequestBuilder extends AbstractConnectRequestBuilder {

		private final Member member;
		
		public UpdateMemberRequestBuilder(final Member member) {
			// Rejects members not marked updatable before any request can be built.
			if (!member.isUpdatable()) {
				throw new IllegalStateException("Try to update a non-updatedable member.  Use initUpdatable() to make one.");
			}
			this.member = member;
		}
		
		@Override
		protected String getBasePath() {
			return super.getBasePath() + "/members/update/" + member.getId();
		}

		@Override
		public String getPutBody() throws ApiRequestBuilder.BuildException {
			StrictJsonObject memberJson;
			try {
				memberJson = new StrictJsonObject();
				if (member.getFirstName() != null) {
					memberJson.put("first_name", member.getFirstName());
				}
				if (member.getLastName() != null) {
					memberJson.put("last_name", member.getLastName());
				}
				if (member.getEmail() != null) {
					memberJson.put("email", member.getEmail());
				}
				// The email_preference object is written only when at least one flag is set, and
				// each flag is sent as the string true or false, not as a JSON boolean.
				if (member.getNewInviteEmailAllowed() != null || member.getSharedContentEmailAllowed() != null) {
					final StrictJsonObject emailJson = new StrictJsonObject();
					if (member.getNewInviteEmailAllowed() != null) {
						emailJson.put("new_invite", member.getNewInviteEmailAllowed().toString());
					}
					if (member.getSharedContentEmailAllowed() != null) {
						emailJson.put("content_shared", member.getSharedContentEmailAllowed().toString());
					}
					memberJson.put("email_preference", emailJson);
				}
				if (member.getRealTimeAlert() != null) {
					memberJson.put("real_time_alert", member.getRealTimeAlert().toString());
				}
				if (member instanceof Agent) {
					final Agent agent = (Agent) member;
					// An advertiser id of 0 is treated as unset and is not sent.
					if (agent.getAdvertiserId() != 0) {
						memberJson.put("advertiser_id", agent.getAdvertiserId());
					}
				}
				// For a member with only first name Ann and new invites off, the body is
				// {"member":{"first_name":"Ann","email_preference":{"new_invite":"false"}}}.
				final StrictJsonObject bodyJson = new StrictJsonObject();
				bodyJson.put("member", memberJson);
				return bodyJson.toString();
			} catch (JsonException e) {
				throw new ApiRequestBuilder.BuildException("fail to construct update member request body", e);
			}
		}
}
