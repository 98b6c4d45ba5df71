package com.belvelix.realtor_core.javalib.model.domain.notification;

import com.belvelix.realtor_core.javalib.model.domain.RentalFloorPlan;
import com.belvelix.realtor_core.javalib.model.domain.property.Community;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;

import java.util.List;
import java.util.UUID;

/**
 * Used for inserting test notifications.
 */
public final class InsertTestNotificationEvent {
    /**
     * Source type of the Event Coordinator service.
     */
    private static final String EVENT_SOURCE_SDS_EVENT_COORDINATOR = "SDS.Event.Coordinator";

    /**
     * The base event node.
     */
    private Event event = new Event();

    /**
     * Constructor.
     *
     * @param listingId    The listing id.
     * @param propertyId   The MPR's property id.
     * @param udbListingId The UDB listing id.
     * @param state        The state.
     * @param postalCode   The postal code.
     * @param city         The city.
     * @param addressLine  The address line.
     * @param propType     The prop type of the listing document.
     * @param sourceType   The source type parameter.
     */
    public InsertTestNotificationEvent(final String listingId,
                                       final String propertyId,
                                       final String udbListingId,
                                       final String state,
                                       final String postalCode,
                                       final String city,
                                       final String addressLine,
                                       final String propType,
                                       final String sourceType) {
        event.EventDetails = new EventDetails();
        event.EventDetails.ListingId = listingId;
        // MasterListingId always equals ListingId in events built here.
        event.EventDetails.MasterListingId = listingId;
        // MprId and PropertyId both take propertyId; they cannot differ in events built here.
        event.EventDetails.MprId = propertyId;
        event.EventDetails.PropertyId = propertyId;
        event.EventDetails.UdbListingId = udbListingId;

        event.EventDetails.listingDocument.prop_type = propType;

        // A null or empty sourceType leaves both source and source_type unset.
        if (!Strings.isNullOrEmpty(sourceType)) {
            // "unit_rental" is sent as source "mls", while source_type keeps "unit_rental". Any
            // other value fills both fields unchanged.
            event.EventDetails.listingDocument.source = "unit_rental".equals(sourceType) ? "mls" : sourceType;
            event.EventDetails.listingDocument.source_type = sourceType;
        }
        // setAddress runs last and writes the address into the listing document,
        // EventDetails.State and Address, so all three stay consistent.
        event.EventDetails.setAddress(state, postalCode, city, addressLine);

    }

    /**
     * Changes the previous and modified attribute values.
     *
     * @param attributeId   The previous/modified id.
     * @param attribute     The previous/modified attribute type.
     * @param previousValue The previous/modified old value.
     * @param modifiedValue The previous/modified updated value.
     */
    public void changeAttribute(final int attributeId,
                                final Attribute attribute,
                                final String previousValue,
                                final String modifiedValue) {

        // Both nodes share the same id and attribute name, and only the value differs. A second
        // call replaces both nodes.
        event.EventDetails.PreviousAttribute = new PreviousAttribute(attributeId, attribute, previousValue);
        event.EventDetails.ModifiedAttribute = new ModifiedAttribute(attributeId, attribute, modifiedValue);
    }

    /**
     * Sets the community search criteria.
     *
     * @param communitySearchCriteria The search criteria community.
     */
    public void setCommunitySearchCriteria(final Community communitySearchCriteria) {
        event.EventDetails.listingDocument.community = communitySearchCriteria;
    }

    /**
     * Sets the notification type used by the notification service.
     *
     * @param notificationType The notification type.
     */
    public void setNotificationType(final PropertyNotifications.Notification.Type notificationType) {
        // The string comes from the type's toString(). A null type throws NullPointerException.
        event.EventDetails.ChangeType = notificationType.toString();
    }

    /**
     * Sets the floor plans used by the notification service.
     *
     * @param floorPlans The rental floor plans.
     */
    public void setRentalFloorPlans(final List<RentalFloorPlan> floorPlans) {
        event.EventDetails.listingDocument.floor_plans = floorPlans;
    }

    /**
     * Sets the resource type value.
     *
     * @param resourceType The resource type value.
     */
    public void setResourceType(final ResourceType resourceType) {
        // The mapped string is stored, not the constant name: RENT becomes "rental_listing" and
        // BUY becomes "for_sale_listing".
        event.ResourceType = resourceType.toString();
    }

    /**
     * Set the search criteria for the listing document.
     *
     * @param price   The price.
     * @param beds    The beds.
     * @param baths   The baths.
     * @param sqft    The sqft.
     * @param lotSqft The lot sqft.
     */
    public void setSearchCriteria(final Integer price,
                                  final Integer beds,
                                  final Float baths,
                                  final Integer sqft,
                                  final Integer lotSqft) {
        // Each value is stored as given, so a null argument clears that field rather than keeping
        // an earlier value.
        event.EventDetails.listingDocument.price = price;
        event.EventDetails.listingDocument.beds = beds;
        event.EventDetails.listingDocument.baths = baths;
        event.EventDetails.listingDocument.sqft = sqft;
        event.EventDetails.listingDocument.lot_sqft = lotSqft;
    }

    /**
     * The base event class to cover the various data nodes.
     */
    public class Event {
        /**
         * Event is an inner, non-static class, so every instance keeps a reference to its
         * enclosing InsertTestNotificationEvent.
         */
        private String MessageId;
        private String EventSource;
        private String ResourceType;
        private EventDetails EventDetails;

        /**
         * Constructor.
         */
        public Event() {
            // Each event gets a new random MessageId, so two events built from the same arguments
            // still differ.
            MessageId = UUID.randomUUID().toString();
            EventSource = EVENT_SOURCE_SDS_EVENT_COORDINATOR;
        }
    }

    /**
     * A details class container.
     */
    public final class EventDetails {
        private Integer ListingStatusId;
        private String MasterListingId;
        private String ChangeType;
        private PreviousAttribute PreviousAttribute;
        private ModifiedAttribute ModifiedAttribute;
        private String UdbListingId;
        private String ListingId;
        private ListingDocument listingDocument;
        private String State;
        private String PropertyId;
        private String MprId;
        private String ModifiedOn;
        private TestNotificationAddress Address;

        public EventDetails() {
            // ListingStatusId defaults to 1, and no method in this class changes it.
            ListingStatusId = 1;
            PreviousAttribute = null;
            ModifiedAttribute = null;
            listingDocument = new ListingDocument();
            // ModifiedOn is taken once, at construction, as an ISO-8601 UTC string. It is not the
            // time the event is sent.
            ModifiedOn = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(DateUtils.CreateDate.getNow());
        }

        /**
         * Set the address object.
         *
         * @param state      The state.
         * @param postalCode The postal code.
         * @param city       The city.
         * @param address    The address.
         */
        private void setAddress(final String state, final String postalCode, final String city, final String address) {
            this.listingDocument.stateCode = state;
            this.listingDocument.postalCode = postalCode;
            this.listingDocument.city = city;
            this.listingDocument.addressLine = address;
            this.State = state;
            this.Address = new TestNotificationAddress(state, postalCode, city, address);
        }
    }

    /**
     * The expanded listing document node.
     */
    private class ListingDocument {
        private String addressLine;
        private String last_update;
        private String list_date;
        private String postalCode;
        private Community community;
        private Integer lot_sqft;
        private Integer photo_count;
        private String raw_prop_type;
        private List<RentalFloorPlan> floor_plans;
        private Integer beds;
        private Boolean reduced;
        private Float baths;
        private Integer stories;
        private String description;
        private String price_reduced_date;
        private Integer baths_full;
        private String prop_type;
        private String source_type;
        private Integer price;
        private String source;
        private Integer id;
        private String city;
        private String stateCode;
        private String mls_id;
        private String status;
        private Integer year_built;
        private Integer sqft;
        private TestNotificationProperty property;
    }

    /**
     * Lightweight class object to hold test specific address properties.
     */
    private class TestNotificationAddress {
        private String State;
        private String Zip;
        private String City;
        private String AddressLine;

        TestNotificationAddress(final String state, final String zip, final String city, final String addressLine) {
            this.State = state;
            this.Zip = zip;
            this.City = city;
            this.AddressLine = addressLine;
        }
    }

    /**
     * Lightweight class object for the listing document property node.
     */
    private class TestNotificationProperty {
        /**
         * id is never assigned in this class, so it stays null.
         */
        Integer id;
    }

    public enum RawStatus {
        ACTIVE("Active");

        /**
         * toString() returns "Active", not the constant name.
         */
        private String mRawStatus;

        RawStatus(final String s) {
            this.mRawStatus = s;
        }

        @Override
        public String toString() {
            return this.mRawStatus;
        }
    }

    /**
     * The resource type possible values.
     */
    public enum ResourceType {
        RENT("rental_listing"),
        BUY("for_sale_listing");

        private String mResourceType;

        ResourceType(final String s) {
            this.mResourceType = s;
        }

        @Override
        public String toString() {
            return this.mResourceType;
        }
    }

    /**
     * A simple attribute data structure used for event payloads.
     */
    private class PreviousAttribute {
        private int AttributeId;
        private String AttributeName;
        private String AttributeValue;

        /**
         * Constructor.
         *
         * @param attributeId   The attribute id associated with the payload.
         * @param attribute     The attribute.
         * @param attributeValue The attribute value.
         */
        private PreviousAttribute(final int attributeId,
                                  final Attribute attribute,
                                  final String attributeValue) {

            this.AttributeId = attributeId;
            // The attribute's mapped name is stored, so PRICE gives "listing_price". A null
            // attribute throws NullPointerException.
            this.AttributeName = attribute.toString();
            this.AttributeValue = attributeValue;
        }
    }

    /**
     * The modified attribute container.
     */
    private class ModifiedAttribute extends PreviousAttribute {
        /**
         * Constructor.
         *
         * @param attributeId   The attribute id associated with the payload.
         * @param attribute     The attribute.
         * @param attributeValue The attribute value.
         */
        private ModifiedAttribute(final int attributeId,
                                  final Attribute attribute,
                                  final String attributeValue) {
            // This node carries the same three fields as PreviousAttribute; only the class
            // differs.
            super(attributeId, attribute, attributeValue);
        }
    }

    /**
     * The Test notification event attribute enum containing the supported value types.
     */
    public enum Attribute {
        PRICE("listing_price"),
        STATUS("raw_status");

        private String mAttribute;

        Attribute(final String s) {
            this.mAttribute = s;
        }

        @Override
        public String toString() {
            return this.mAttribute;
        }
    }

    /**
     * Basic response class for easy json evaluation.
     */
    public static class Response {
        public String success;
        public String error;

        /**
         * Evaluates the success property.
         */
        public boolean isSuccessful() {
            // Only the exact string "true" counts as success. null, "True" and "1" all give false.
            return (success != null && success.equals("true"));
        }

        @Override
        public String toString() {
            // The error part comes before the success part. If neither is set, only "Response : "
            // is returned.
            String message = "Response : ";
            if (error != null) {
                message += "error = " + error;
            }

            if (success != null) {
                message += "success = " + success;
            }

            return message;
        }
    }
}
