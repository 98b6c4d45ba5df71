/*
 * Builds a PUT to /content/mark_all_as_viewed whose body names only the member, as
 * {"member":{"id":memberId}}. JSON failures are rethrown as BuildException.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class MarkAllContentAsViewedRequestBuilder extends AbstractConnectRequestBuilder {

    private final String memberId;

    public MarkAllContentAsViewedRequestBuilder(final String memberId) {
        this.memberId = memberId;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/content/mark_all_as_viewed";
    }

    @Override
    public String getPutBody() throws BuildException {
        try {

            final StrictJsonObject bodyJson = new StrictJsonObject();

            // No group or content types are sent, unlike MarkContentAsViewedRequestBuilder.
            bodyJson.put("member", new StrictJsonObject().put("id", memberId));

            return bodyJson.toString();

        } catch (JsonException e) {
            throw new BuildException("fail to construct mark all as viewed request body", e);
        }
    }

}
