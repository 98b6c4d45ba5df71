/*
 * A single id entry, both posted to the id-search endpoint and read back from it. The constructor
 * fills exactly one id field according to the item's type. It marks rental items with the rental
 * resource type and every other type, new home plans included, with the sale type. Unused fields
 * stay null, which a default Gson instance leaves out when serializing.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.util.IdItem;

class IdSearchEntry {
    String listing_id;
    String udb_listing_id;
    String property_id;
    String plan_id;
    String mapi_resource_type;

    IdSearchEntry(IdItem item) {
        // A null item gives an entry with every field null.
        if (item != null) {
            final IdItem.Type itemType = item.getType();
            mapi_resource_type = itemType == IdItem.Type.RENTAL ?
                    MapiResourceType.RENTAL.getRawValue() :
                    MapiResourceType.SALE.getRawValue();
            if (itemType == IdItem.Type.NEW_HOME_PLAN) {
                plan_id = toIdString(item.getPlanId());
            } else if (itemType == IdItem.Type.RENTAL) {
                listing_id = toIdString(item.getMasterListingId());
            } else if (item.getType() == IdItem.Type.MASTER_LISTING) {
                listing_id = toIdString(item.getMasterListingId());
            } else if (item.getType() == IdItem.Type.LISTING) {
                udb_listing_id = toIdString(item.getId());
            } else {
                property_id = toIdString(item.getMasterPropertyId());
            }
        }
    }

    /**
     * An id of 0 counts as absent and maps to null, so it is omitted from the posted JSON. For
     * example, 0 gives null and 42 gives "42".
     */
    static String toIdString(long id) {
        return id == 0 ? null : id + "";
    }
}
