/*
 * Single shared entry point for invitation requests to the CONNECT gateway. Each public method
 * wraps its arguments in a request builder and passes it to the gateway with a callbacks wrapper
 * whose parseResponse turns the JSON reply into an Invite, a list of Invite, or a Group.Summary.
 * The create, accept and reject calls set the wrapper's updating flag, so a successful reply also
 * makes the service call informChange on itself; the read calls and resend leave it false.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.connect.AcceptInviteRequestBuilder;
import com.belvelix.realtorlib.command.connect.CreateInvitesRequestBuilder;
import com.belvelix.realtorlib.command.connect.GetInviteRequestBuilder;
import com.belvelix.realtorlib.command.connect.GetInvitesReceivedRequestBuilder;
import com.belvelix.realtorlib.command.connect.GetInvitesSentRequestBuilder;
import com.belvelix.realtorlib.command.connect.RejectInviteRequestBuilder;
import com.belvelix.realtorlib.command.connect.ResendInviteRequestBuilder;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

public class InviteService extends OnChangeManager<InviteService>
{
	static final String LOG_TAG = InviteService.class.getSimpleName();

	/**
	 * Created lazily by getInstance; the synchronized method keeps concurrent first calls from
	 * making two instances.
	 */
	private static InviteService gInstance = null;

	/**
	 * Every request from this service goes through the CONNECT gateway.
	 */
	ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.CONNECT);

	public static synchronized InviteService getInstance()
	{
		if (gInstance == null)
		{
			gInstance = new InviteService();
		}

		return gInstance;
	}

	private InviteService()
	{
		super();
	}

	public void createInvites(String agentMemberId, List<Invite.Receiver> receiverList, String message, Callbacks<List<Invite>, ApiResponse> callbacks)
	{
		apiGateway.makeRequest(new CreateInvitesRequestBuilder(agentMemberId, receiverList, message), new InviteListCallbacks(callbacks, true));
	}

	public void acceptInvite(String memberId, String inviteGuid, Callbacks<Group.Summary, ApiResponse> callbacks)
	{
		apiGateway.makeRequest(new AcceptInviteRequestBuilder(memberId, inviteGuid), new GroupSummaryCallbacks(callbacks, true));
	}

	public void rejectInvite(String inviteGuid, Callbacks<Invite, ApiResponse> callbacks)
	{
		apiGateway.makeRequest(new RejectInviteRequestBuilder(inviteGuid), new InviteCallbacks(callbacks, true));
	}

	public void getInvite(String inviteGuid, Callbacks<Invite, ApiResponse> callbacks)
	{
		apiGateway.makeRequest(new GetInviteRequestBuilder(inviteGuid), new InviteCallbacks(callbacks, false));
	}

	public void getInvitesReceived(String memberEmail, Callbacks<List<Invite>, ApiResponse> callbacks)
	{
		apiGateway.makeRequest(new GetInvitesReceivedRequestBuilder(memberEmail), new InviteListCallbacks(callbacks, false));
	}

	public void getInvitesSent(String memberId, Callbacks<List<Invite>, ApiResponse> callbacks)
	{
		apiGateway.makeRequest(new GetInvitesSentRequestBuilder(memberId), new InviteListCallbacks(callbacks, false));
	}

	public void resendInvite(String inviteGuid, Callbacks<Invite, ApiResponse> callbacks)
	{
		// Resend passes updating false, so a successful resend does not call informChange.
		apiGateway.makeRequest(new ResendInviteRequestBuilder(inviteGuid), new InviteCallbacks(callbacks, false));
	}

	private static class InviteListCallbacks extends ResponseCallbacks.Wrapper<List<Invite>>
	{
		/**
		 * True when a successful reply should lead to informChange on the shared service.
		 */
		private boolean updating;

		public InviteListCallbacks(Callbacks<List<Invite>, ApiResponse> callbacks, boolean updating)
		{
			super(callbacks);
			this.updating = updating;
		}

		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception
		{
			// informChange runs only after super.onSuccess returns; if that throws, no change is
			// reported.
			super.onSuccess(responseObject);
			if (updating)
			{
				// The shared instance is both the notifier and the value passed to informChange.
				InviteService service = getInstance();
				service.informChange(service);
			}
		}

		@Override
		public List<Invite> parseResponse(ApiResponse responseObject) throws Exception
		{
			List<Invite> invites = new ArrayList<Invite>();

			// A reply without an "invites" array gives an empty list rather than null; each
			// element becomes an Invite through applyJson, in array order.
			StrictJsonArray jsonInvites = responseObject.getJsonObject().optJsonArray("invites");
			for (int i = 0; jsonInvites != null && i < jsonInvites.length(); i++)
			{
				StrictJsonObject jsonInvite;
				Invite invite = new Invite();
				jsonInvite = jsonInvites.getJsonObject(i);
				invite.applyJson(jsonInvite);
				invites.add(invite);
			}
			return invites;
		}
	}
	
	private static class InviteCallbacks extends ResponseCallbacks.Wrapper<Invite>
	{
		private boolean updating;

		public InviteCallbacks(Callbacks<Invite, ApiResponse> callbacks, boolean updating)
		{
			super(callbacks);
			this.updating = updating;
		}

		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception
		{
			super.onSuccess(responseObject);
			if (updating)
			{
				InviteService service = getInstance();
				service.informChange(service);
			}
		}

		@Override
		public Invite parseResponse(ApiResponse responseObject) throws Exception
		{
			// A missing "invite" object makes the result null rather than an empty Invite.
			StrictJsonObject jsonInvites = responseObject.getJsonObject().optJsonObject("invite");
			Invite invite = null;

			if (jsonInvites != null)
			{
				invite = new Invite();
				invite.applyJson(jsonInvites);
			}
			return invite;
		}
	}
	
	/**
	 * Parses the group summary returned for acceptInvite, the only method that uses this wrapper.
	 */
	private static class GroupSummaryCallbacks extends ResponseCallbacks.Wrapper<Group.Summary>
	{
		private boolean updating;

		public GroupSummaryCallbacks(Callbacks<Group.Summary, ApiResponse> callbacks, boolean updating)
		{
			super(callbacks);
			this.updating = updating;
		}

		@Override
		public void onSuccess(ApiResponse responseObject) throws Exception
		{
			super.onSuccess(responseObject);
			if (updating)
			{
				InviteService service = getInstance();
				service.informChange(service);
			}
		}

		@Override
		public Group.Summary parseResponse(ApiResponse responseObject) throws Exception
		{
			// As with the invite parser, a missing "group" object yields null.
			StrictJsonObject jsonGroup = responseObject.getJsonObject().optJsonObject("group");
			Group.Summary groupSummary = null;

			if (jsonGroup != null)
			{
				groupSummary = new Group.Summary();
				groupSummary.applyJson(jsonGroup);
			}
			return groupSummary;
		}
	}
}
