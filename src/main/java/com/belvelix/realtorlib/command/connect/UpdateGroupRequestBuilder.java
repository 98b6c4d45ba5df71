/*
 * Builds the PUT request that renames a group on behalf of a member. The constructor refuses
 * groups not marked updatable, the group id forms the path, and getPutBody nests the member id
 * under member beside the group's current name.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.connect.Group;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * UPDATE A GROUP
 * /groups/name/{group_id}
 * Method: PUT
 * Parameters:
 * {"member":{"id":"{member_id}"},"name":"group_name"}
 */
public class UpdateGroupRequestBuilder extends AbstractConnectRequestBuilder {

		private final String memberId;
		private final Group.Base group;
		
		public UpdateGroupRequestBuilder(final Group.Base group, String memberId) {
			// Checked at construction, so a builder can never exist for a group that isUpdatable
			// rejects.
			if (!group.isUpdatable()) {
				throw new IllegalStateException("Try to update a non-updatedable group.  Use initUpdatable() to make one.");
			}
			this.group = group;
			this.memberId = memberId;
		}
		
		@Override
		protected String getBasePath() {
			return super.getBasePath() + "/groups/name/" + group.getId();
		}

		@Override
		public String getPutBody() throws ApiRequestBuilder.BuildException {
			try {
				final StrictJsonObject memberJson = new StrictJsonObject();
				memberJson.put("id", memberId);
				// With member id m1 and name Team the body is
				// {"member":{"id":"m1"},"name":"Team"}.
				final StrictJsonObject bodyJson = new StrictJsonObject();
				bodyJson.put("member", memberJson);
				bodyJson.put("name", group.getName());
				return bodyJson.toString();
			} catch (JsonException e) {
				throw new ApiRequestBuilder.BuildException("fail to construct update group request body", e);
			}
		}
}
