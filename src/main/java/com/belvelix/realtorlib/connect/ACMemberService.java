/*
 * Exposes the member and group operations of the connect API as asynchronous calls on one shared
 * instance. Each public method pairs a request builder with a callback wrapper and hands both to
 * the connect ApiGateway. The wrapper parses the response into a Member, Agent or group object
 * before the caller's callbacks see it. Operations that change server state notify the listeners
 * registered through OnChangeManager once they succeed, passing this service as the changed
 * object.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.connect.CreateMemberRequestBuilder;
import com.belvelix.realtorlib.command.connect.DeleteMemberRequestBuilder;
import com.belvelix.realtorlib.command.connect.DowngradeFromAgentRequestBuilder;
import com.belvelix.realtorlib.command.connect.EditDeviceTokenRequestBuilder;
import com.belvelix.realtorlib.command.connect.GetGroupRequestBuilder;
import com.belvelix.realtorlib.command.connect.GetMemberRequestBuilder;
import com.belvelix.realtorlib.command.connect.GetOrCreateMemberRequestBuilder;
import com.belvelix.realtorlib.command.connect.RemoveMemberFromGroupRequestBuilder;
import com.belvelix.realtorlib.command.connect.UpdateGroupRequestBuilder;
import com.belvelix.realtorlib.command.connect.UpdateMemberRequestBuilder;
import com.belvelix.realtorlib.command.connect.UpgradeToAgentRequestBuilder;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class ACMemberService extends OnChangeManager<ACMemberService> {

	static final String LOG_TAG = ACMemberService.class.getSimpleName();

	/**
	 * Created lazily by getInstance and never cleared here.
	 */
	private static ACMemberService gInstance = null;
	
	ApiGateway apiGateway;
	
	private ACMemberService() {
		// Every request from this service goes through the gateway of the CONNECT type.
		apiGateway = ApiGateway.getInstance(ApiGateway.Type.CONNECT);
	}
	
	/**
	 * Synchronized so concurrent first calls cannot create two instances.
	 */
	public static synchronized ACMemberService getInstance() {
		if (gInstance == null) {
			gInstance = new ACMemberService();
		}
		return gInstance;
	}
	
	/**
	 * Passing null for the agent prototype makes the response always parse as a plain Member,
	 * whatever the JSON says.
	 */
	public void createMember(String memberId, final String email, final String deviceToken, Callbacks<Member, ApiResponse> callbacks) {
		// New prototypes are made on each call, so the results of separate requests never share an
		// object.
		apiGateway.makeRequest(
				new CreateMemberRequestBuilder(memberId, email, deviceToken),
				new GetOrCreateCallbacks<Member>(new Member(), null, callbacks, false));
	}
	
	public void createAgent(String memberId, final String email, final long agentAdvertiserId, final String deviceToken, Callbacks<Agent, ApiResponse> callbacks) {
		final CreateMemberRequestBuilder builder = new CreateMemberRequestBuilder(memberId, email, deviceToken);
		// The advertiser id is set on the builder before the request is sent, and the null member
		// prototype forces the result to parse as an Agent.
		builder.setAgentAdvertiserId(agentAdvertiserId);
		apiGateway.makeRequest(
				builder, 
				new GetOrCreateCallbacks<Agent>(null, new Agent(), callbacks, false));
	}
	
	/**
	 * Both prototypes are supplied, so the response JSON decides whether the caller receives a
	 * Member or an Agent.
	 */
	public void getOrCreateMember(String memberId, final String email, final String deviceToken, Callbacks<Member, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new GetOrCreateMemberRequestBuilder(memberId, email, deviceToken), 
				new GetOrCreateCallbacks<Member>(new Member(), new Agent(), callbacks, false));
	}
	
	public void getOrCreateAgent(String memberId, final String email, final long agentAdvertiserId, final String deviceToken, Callbacks<Agent, ApiResponse> callbacks) {
		final GetOrCreateMemberRequestBuilder builder = new GetOrCreateMemberRequestBuilder(memberId, email, deviceToken);
		builder.setAgentAdvertiserId(agentAdvertiserId);
		apiGateway.makeRequest(
				builder, 
				new GetOrCreateCallbacks<Agent>(null, new Agent(), callbacks, false));
	}
	
	public void getMember(String memberId, Callbacks<Member, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new GetMemberRequestBuilder(memberId),
				new GetOrCreateCallbacks<Member>(new Member(), new Agent(), callbacks, false));
	}
	
	public void getGroup(long groupId, String memberId, Callbacks<Group.Details, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new GetGroupRequestBuilder(groupId, memberId),
				new GroupDetailsCallbacks(callbacks));
	}
	
	public void getGroupSummary(long groupId, Callbacks<Group.Summary, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new GetGroupRequestBuilder(groupId, null),
				new GroupSummaryCallbacks(callbacks));
	}
	
	/**
	 * The last argument true makes a successful update notify change listeners; lookups and device
	 * token edits pass false.
	 */
	public void updateMember(final Member member, Callbacks<Member, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new UpdateMemberRequestBuilder(member),
				new GetOrCreateCallbacks<Member>(new Member(), new Agent(), callbacks, true));
	}
	
	/**
	 * Void results still notify listeners, through InformChangeVoidCallbacksWrapper.
	 */
	public void updateGroup(final Group.Base group, String memberId, Callbacks<Void, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new UpdateGroupRequestBuilder(group, memberId),
				new InformChangeVoidCallbacksWrapper(callbacks));
	}
	
	public void upgradeToAgent(String memberId, final long agentAdvertiserId, Callbacks<Agent, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new UpgradeToAgentRequestBuilder(memberId, agentAdvertiserId),
				new GetOrCreateCallbacks<Agent>(null, new Agent(), callbacks, true));
	}
	
	/**
	 * Parsed as a plain Member only, and listeners are notified on success.
	 */
	public void downgradeFromAgent(String memberId, Callbacks<Member, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new DowngradeFromAgentRequestBuilder(memberId),
				new GetOrCreateCallbacks<Member>(new Member(), null, callbacks, true));
	}
	
	public void removeFromGroup(String memberId, long groupId, Callbacks<Void, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new RemoveMemberFromGroupRequestBuilder(memberId, groupId),
				new InformChangeVoidCallbacksWrapper(callbacks));
	}
	
	public void deleteMember(String memberId, Callbacks<Void, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new DeleteMemberRequestBuilder(memberId),
				new InformChangeVoidCallbacksWrapper(callbacks));
	}
	
	/**
	 * Adding and removing a device token share one builder, told apart by the boolean, and both
	 * parse the member that comes back.
	 */
	public void addDeviceToken(String memberId, final String deviceToken, Callbacks<Member, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new EditDeviceTokenRequestBuilder(memberId, deviceToken, true),
				new GetOrCreateCallbacks<Member>(new Member(), new Agent(), callbacks, false));
	}
	
	public void removeDeviceToken(String memberId, final String deviceToken, Callbacks<Member, ApiResponse> callbacks) {
		apiGateway.makeRequest(
				new EditDeviceTokenRequestBuilder(memberId, deviceToken, false),
				new GetOrCreateCallbacks<Member>(new Member(), new Agent(), callbacks, false));
	}

	/**
	 * Runs the wrapped void success handling, then tells the listeners of the shared service that
	 * it changed.
	 */
	private static class InformChangeVoidCallbacksWrapper extends ResponseCallbacks.VoidCallbacksWrapper {

		public InformChangeVoidCallbacksWrapper(Callbacks<Void, ApiResponse> callbacks) {
			super(callbacks);
		}
		
		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			super.onSuccess(responseObject);
			final ACMemberService s = ACMemberService.getInstance();
			s.informChange(s);
		}
	}
	
	private static class GroupDetailsCallbacks extends ResponseCallbacks.Wrapper<Group.Details> {
		
		public GroupDetailsCallbacks(Callbacks<Group.Details, ApiResponse> callbacks) {
			super(callbacks);
		}

		/**
		 * Reads the group object of the response; when it is absent the caller gets null instead
		 * of an empty group.
		 */
		@Override
		public Group.Details parseResponse(ApiResponse responseObject) throws Exception {
			StrictJsonObject groupJson = responseObject.getJsonObject().optJsonObject("group");
			final Group.Details group;
			if (groupJson == null) {
				group = null;
			} else {
				group = new Group.Details();  
				group.applyJson(groupJson);
			}
			return group;
		}
	}

	private static class GroupSummaryCallbacks extends ResponseCallbacks.Wrapper<Group.Summary> {
		
		public GroupSummaryCallbacks(Callbacks<Group.Summary, ApiResponse> callbacks) {
			super(callbacks);
		}
	
		/**
		 * Same parsing as GroupDetailsCallbacks, but it fills a Group.Summary.
		 */
		@Override
		public Group.Summary parseResponse(ApiResponse responseObject) throws Exception {
			StrictJsonObject groupJson = responseObject.getJsonObject().optJsonObject("group");
			final Group.Summary group;
			if (groupJson == null) {
				group = null;
			} else {
				group = new Group.Summary();  
				group.applyJson(groupJson);
			}
			return group;
		}
	}
	
	/**
	 * Turns a member response into one of two prototype objects supplied by the caller, and can
	 * notify listeners afterwards. A null prototype rules that type out, so only the other one can
	 * be returned.
	 */
	private static class GetOrCreateCallbacks<S extends Member> extends ResponseCallbacks.Wrapper<S> {

		private final S memberResponse;
		private final S agentResponse;
		/**
		 * True for operations that change server state; it is checked once the wrapped success
		 * handling has returned.
		 */
		private boolean informChange;
		
		public GetOrCreateCallbacks(S memberResponse, 
				S agentResponse, 
				Callbacks<S, ApiResponse> callbacks, 
				boolean informChange) {
			super(callbacks);
			this.memberResponse = memberResponse;
			this.agentResponse = agentResponse;
			this.informChange = informChange;
		}
		
		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception {
			super.onSuccess(responseObject);
			if (informChange) {
				final ACMemberService s = ACMemberService.getInstance();
				s.informChange(s);
			}
		}

		@Override
		public S parseResponse(ApiResponse responseObject) throws Exception {
			// Any meta block is read first, so the API version is recorded even if member parsing
			// fails later. Only the part of build before the first slash is stored: 2.4/abc gives
			// 2.4, and a build without a slash is stored whole.
			final StrictJsonObject metaJson = responseObject.getJsonObject().optJsonObject("meta");
			if (metaJson != null) {
				final String build = metaJson.optString("build");
				AndroidAppInfo.getInstance().setRdcConnectApiVersion(build.split("/")[0]);
			}
			final StrictJsonObject memberJson = responseObject.getJsonObject().optJsonObject("member");
			final S successResponse;
			// With one prototype null the other is used without looking at the JSON; with both
			// present the JSON decides.
			if (agentResponse == null) {
				successResponse = memberResponse;
			} else if (memberResponse == null) {
				successResponse = agentResponse;
			} else {
				final Boolean isAgent = Member.isAgentJson(memberJson);
				// If Member.isAgentJson cannot tell, the result is null and no prototype is
				// filled.
				if (isAgent == null) {
					return null;
				} else if (isAgent) {
					successResponse = agentResponse;
				} else {
					successResponse = memberResponse;
				}
			}
			// The chosen prototype is filled in place and returned, so it is the same object
			// handed to this wrapper at construction.
			successResponse.applyJson(memberJson);
			return successResponse;
		}
	}
}
