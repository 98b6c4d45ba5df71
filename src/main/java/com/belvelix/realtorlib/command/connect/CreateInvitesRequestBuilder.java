/*
 * Builds the POST to /invites/create that sends one invite per receiver from a single agent. Each
 * receiver becomes a JSON object in the invites array, and the agent's member id goes under
 * sender.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.connect.Invite;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.List;

public class CreateInvitesRequestBuilder extends AbstractConnectRequestBuilder {

    private final String agentMemberId;
    private final List<Invite.Receiver> receiverList;
    private final String message;

    public CreateInvitesRequestBuilder(final String agentMemberId,
                                       final List<Invite.Receiver> receiverList,
                                       final String message) {
        this.agentMemberId = agentMemberId;
        this.receiverList = receiverList;
        this.message = message;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/invites/create";
    }

    @Override
    public String getPostBody() throws BuildException {
        try {
            StrictJsonArray receiverJsonArray = new StrictJsonArray();
            // An empty receiver list yields an empty invites array rather than an error, while a
            // null list throws NullPointerException.
            for (Invite.Receiver r : receiverList) {
                StrictJsonObject receiverJson = new StrictJsonObject();
                receiverJson.put("email", r.getEmail());
                receiverJson.putOpt("first_name", r.getFirstName());
                receiverJson.putOpt("last_name", r.getLastName());
                // The shared message is copied into each receiver's object under body, not sent
                // once at the top level.
                receiverJson.putOpt("body", this.message);
                receiverJsonArray.put(receiverJson);
            }

            StrictJsonObject agentJson = new StrictJsonObject();
            agentJson.put("id", agentMemberId);

            StrictJsonObject bodyJson = new StrictJsonObject();
            bodyJson.put("invites", receiverJsonArray);
            // The finished body has the form {"invites":[...],"sender":{"id":agentMemberId}}.
            bodyJson.put("sender", agentJson);

            return bodyJson.toString();

        } catch (JsonException e) {
            throw new BuildException("fail to construct invite request body", e);
        }
    }

}
