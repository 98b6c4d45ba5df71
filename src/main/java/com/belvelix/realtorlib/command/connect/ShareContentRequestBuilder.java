/*
 * Builds the POST to /content/share that shares content items from one member with a list of
 * groups. The body holds the sharer's id, an array of group ids and an array of content objects.
 * Each content object records its type, optional listing details and a part specific to its type.
 * Items of type UNKNOWN are skipped, so the content array can be shorter than the input list.
 */
package com.belvelix.realtorlib.command.connect;

import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.Group;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.List;

public class ShareContentRequestBuilder extends AbstractConnectRequestBuilder {

    private final List<Content.Base> contentList;
    private final String byMemberId;
    private final List<Group.Base> withGroupList;

    public ShareContentRequestBuilder(final List<Content.Base> contentList,
                                      final String byMemberId,
                                      final List<Group.Base> withGroupList) {
        this.contentList = contentList;
        this.byMemberId = byMemberId;
        this.withGroupList = withGroupList;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/content/share";
    }

    @Override
    public String getPostBody() throws BuildException {
        try {
            final StrictJsonObject bodyJson = new StrictJsonObject();

            bodyJson.put("sharer", new StrictJsonObject().put("id", byMemberId));

            StrictJsonArray groupJsonArray = new StrictJsonArray();
            // Each group contributes only its id, and an empty group list sends an empty groups
            // array.
            for (final Group.Base g : withGroupList) {
                groupJsonArray.put(new StrictJsonObject().put("id", g.getId()));
            }
            bodyJson.put("groups", groupJsonArray);

            StrictJsonArray contentJsonArray = new StrictJsonArray();
            for (final Content.Base c : contentList) {
                // Skipped items leave no placeholder, so if every item is UNKNOWN the content
                // array is empty.
                if (c.getType() == Content.Type.UNKNOWN) continue;

                final StrictJsonObject contentJson = new StrictJsonObject();
                contentJson.put("type", c.getType().toString());

                // Listing details are sent only when the master listing id is non-zero; for zero,
                // both the listing and its address block are left out.
                if (c.getMasterListingId() != 0) {
                    final StrictJsonObject listingJson = new StrictJsonObject();
                    listingJson.put("id", c.getMasterListingId());

                    // The property record id is nested under the listing, and only when it is
                    // non-zero.
                    if (c.getMasterPropertyRecordId() != 0) {
                        listingJson.put("property", new StrictJsonObject().put("id", c.getMasterPropertyRecordId()));
                    }

                    // The address object is always attached to a listing; if every field below is
                    // null, it is sent as {}.
                    final StrictJsonObject addressJson = new StrictJsonObject();

                    // Latitude and longitude are added together from the same LatLong, and each
                    // remaining field is added only when non-null.
                    if (c.getLatLong() != null) {
                        addressJson.put("lat", c.getLatLong().getLatitude());
                        addressJson.put("long", c.getLatLong().getLongitude());
                    }
                    if (c.getStreetAddress() != null) {
                        addressJson.put("line", c.getStreetAddress());
                    }
                    if (c.getCity() != null) {
                        addressJson.put("city", c.getCity());
                    }
                    if (c.getStateCode() != null) {
                        addressJson.put("state_code", c.getStateCode());
                    }
                    if (c.getPostalCode() != null) {
                        addressJson.put("postal_code", c.getPostalCode());
                    }

                    listingJson.put("address", addressJson);
                    contentJson.put("listing", listingJson);
                }

                // Any other type gets no type-specific part and carries just its type and any
                // listing.
                switch (c.getType()) {
                    case LISTING:
                    case COMMENT: {
                        // A null message is sent as an empty string, so the key is always present
                        // for these two types.
                        contentJson.put("message", c.getMessage() == null ? "" : c.getMessage());
                        break;
                    }
                    case EMAIL: {
                        // Email content nests its message in an email_sent object instead of
                        // placing it at the top level.
                        final StrictJsonObject emailSentJson = new StrictJsonObject();
                        emailSentJson.put("message", c.getMessage() == null ? "" : c.getMessage());
                        contentJson.put("email_sent", emailSentJson);
                        break;
                    }
                    case LEAD_COPY: {
                        // The cast assumes an item typed LEAD_COPY is a Content.LeadCopy; any
                        // other class throws ClassCastException.
                        final Content.LeadCopy leadContent = (Content.LeadCopy) c;
                        final StrictJsonObject leadJson = new StrictJsonObject();
                        // Unlike the other types, each lead field is added only when non-null, so
                        // an all-null lead is sent as {}.
                        if (leadContent.getGuid() != null) {
                            leadJson.put("guid", leadContent.getGuid());
                        }
                        if (leadContent.getMessage() != null) {
                            leadJson.put("message", leadContent.getMessage());
                        }
                        if (leadContent.getSubject() != null) {
                            leadJson.put("subject", leadContent.getSubject());
                        }
                        if (leadContent.getRecipient() != null) {
                            leadJson.put("recipient", leadContent.getRecipient());
                        }
                        contentJson.put("lead", leadJson);
                        break;
                    }

                }

                contentJsonArray.put(contentJson);
            }
            bodyJson.put("content", contentJsonArray);

            return bodyJson.toString();

        } catch (JsonException e ) {
            throw new BuildException("fail to construct share content request body", e);
        }
    }

}
