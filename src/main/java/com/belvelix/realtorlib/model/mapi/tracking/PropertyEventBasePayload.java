/*
 * Adds to the client-context payload the listing's master property and listing ids as strings,
 * plus a lead category taken from the listing's id type.
 */
package com.belvelix.realtorlib.model.mapi.tracking;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.util.IdItem;

public abstract class PropertyEventBasePayload extends EventBasePayLoad {
    String listing_id;
    String property_id;
    LeadEventCategory category;

    public PropertyEventBasePayload(AbstractListing abstractListing, String clientEnv) {
        super(clientEnv);
        // Concatenating with "" turns whatever the id getters return into text.
        property_id = "" + abstractListing.getIdItem().getMasterPropertyId();
        listing_id = "" +  abstractListing.getIdItem().getMasterListingId();
        category = LeadEventCategory.getLeadEventCategoryByIdItem(abstractListing.getIdItem());
    }

    public enum LeadEventCategory {
        @SerializedName("for_sale")
        FOR_SALE,
        @SerializedName("rentals")
        RENTALS,
        @SerializedName("new_home_plan")
        NEW_HOME_PLAN;

        /**
         * RENTAL maps to RENTALS and NEW_HOME_PLAN to NEW_HOME_PLAN; every other type, including
         * any added later, maps to FOR_SALE. Gson writes the annotated names.
         */
        public static LeadEventCategory getLeadEventCategoryByIdItem(IdItem idItem) {
            return idItem.getType() == IdItem.Type.RENTAL ? RENTALS : (idItem.getType() == IdItem.Type.NEW_HOME_PLAN ? NEW_HOME_PLAN : FOR_SALE);
        }
    }
}
