/*
 * Lazily created singleton for the saved-listings calls. Each public method pairs a request
 * builder with a callback wrapper and hands both to the command-type ApiGateway. save and
 * syncNoteAndRating both parse replies through SaveResCallbacks into normalized resources; unsave
 * reports only completion through VoidCallbacksWrapper. SrsResource is the shared record: its
 * snake_case fields follow the JSON, and its transient fields are derived locally.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.Parsers;

import java.util.Date;
import java.util.List;

public class SavedListingsService {

    static final String LOG_TAG = SavedListingsService.class.getSimpleName();
    private static SavedListingsService gInstance = null;

    /**
     * Synchronized so concurrent first calls still create exactly one instance.
     */
    public static synchronized SavedListingsService getInstance() {
        if (gInstance == null) {
            gInstance = new SavedListingsService();
        }
        return gInstance;
    }

    /**
     * Resolved once per service instance, when the singleton is constructed.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    public void save(List<SrsResource> resourceList, Callbacks<List<SrsResource>, ApiResponse> callbacks) {
        apiGateway.makeRequest(new SaveResRequestBuilder(resourceList), new SaveResCallbacks(callbacks));
    }

    public void unsave(List<SrsResource> resourceList, Callbacks<Void, ApiResponse> callbacks) {
        apiGateway.makeRequest(new UnsaveResRequestBuilder(resourceList), new ResponseCallbacks.VoidCallbacksWrapper(callbacks));
    }

    public void getList(Callbacks<List<SrsResource>, ApiResponse> callbacks) {
        apiGateway.makeRequest(new GetResRequestBuilder(), new GetResCallbacks(callbacks));
    }

    public void syncNoteAndRating(List<SrsResource> resourceList, Callbacks<List<SrsResource>, ApiResponse> callbacks) {
        apiGateway.makeRequest(new SyncNoteAndRatingRequestBuilder(resourceList), new SaveResCallbacks(callbacks));
    }

    //
    // public classes
    //
    public static class SrsResource {
        public String id;
        public String note;
        public int rating;
        public String description;
        public String udb_listing_id;
        public String property_id;
        public String listing_id;
        /**
         * Package-private; filled by SaveResInput.make from the current user, not by callers.
         */
        String member_id;
        String mapi_resource_type;
        public transient MapiResourceType mapiResourceType;
        public String created_date;
        public String updated_date;
        public transient Date mCreateDate;

        void normalize() {
            mapiResourceType = MapiResourceType.fromRawValue(mapi_resource_type);
            // Only the creation date is parsed; updated_date stays a raw string.
            mCreateDate = Dates.parseLocal(created_date);
        }

        public void applyIdItem(IdItem idItem) {
            // A LISTING item with id 123 gives udb_listing_id "123"; any other type clears it to
            // null.
            udb_listing_id = idItem.getType() == IdItem.Type.LISTING ? "" + idItem.getId() : null;
            // A zero id is treated as absent and stored as null rather than "0".
            property_id = idItem.getMasterPropertyId() != 0 ? "" + idItem.getMasterPropertyId() : null;
            listing_id = idItem.getMasterListingId() != 0 ? "" + idItem.getMasterListingId() : null;
            // RENTAL maps to RENTAL; every other item type, including LISTING, maps to SALE.
            mapiResourceType = idItem.getType() == IdItem.Type.RENTAL ? MapiResourceType.RENTAL : MapiResourceType.SALE;
        }

        public IdItem toIdItem() {
            // Missing or unparsable ids fall back to 0. SALE builds a listing item; any other
            // value, null included, builds a rental item.
            long udbId = Parsers.toLong(udb_listing_id, 0L);
            long masterPropertyId = Parsers.toLong(property_id, 0L);
            long masterListingId = Parsers.toLong(listing_id, 0L);
            return mapiResourceType == MapiResourceType.SALE ? IdItem.makeListing(udbId, masterPropertyId, masterListingId, udbId) : IdItem.makeRental(masterPropertyId, masterListingId, udbId);
        }

    }

}
