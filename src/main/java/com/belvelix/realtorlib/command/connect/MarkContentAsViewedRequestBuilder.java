/*
 * Builds a PUT to /content/mark_as_viewed that names a member, a group by numeric id and the
 * content types to mark. The types are sent as one comma-joined string, not as a JSON array.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.List;

public class MarkContentAsViewedRequestBuilder extends AbstractConnectRequestBuilder {

    private final List<Content.Type> typeList;
    private final String memberId;
    private final long groupId;

    /**
     * The constructor takes groupId before memberId, the reverse of the field order, so callers
     * must pass the arguments in that order.
     */
    public MarkContentAsViewedRequestBuilder(final List<Content.Type> typeList,
                                             final long groupId,
                                             final String memberId) {
        this.typeList = typeList;
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/content/mark_as_viewed";
    }

    @Override
    public String getPutBody() throws BuildException {
        try {

            final StrictJsonObject bodyJson = new StrictJsonObject();

            bodyJson.put("member", new StrictJsonObject().put("id", memberId));
            bodyJson.put("group", new StrictJsonObject().put("id", groupId));
            // content_types is a plain string field, so the server receives the types joined by
            // commas in the list's order.
            bodyJson.put("content_types", Join.join(",", typeList));

            return bodyJson.toString();

        } catch (JsonException e) {
            throw new BuildException("fail to construct mark as viewed request body", e);
        }
    }
}
