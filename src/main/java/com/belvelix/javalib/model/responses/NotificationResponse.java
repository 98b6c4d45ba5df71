/*
 * Converts a list of rental listings into a NotificationList, building one Notification per
 * listing in input order. toNotificationList copies plain fields directly and reads nested ones
 * (address, photos, alert delivery) through helper methods on the inner Listing class that swallow
 * exceptions and return a fallback. Display flags, display text and neighborhoods are copied only
 * when present, so their notification fields keep whatever Notification sets by default otherwise.
 * Each notification is marked unread and typed as "New Rental" regardless of the listing's own
 * read flag.
 */
package com.belvelix.javalib.model.responses;

import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.javalib.model.domain.Notification;
import com.belvelix.javalib.model.domain.NotificationList;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.enums.PropertyType;
import com.belvelix.javalib.model.domain.enums.SourceTypeRent;
import com.belvelix.javalib.model.domain.property.ClientDisplayFlags;
import com.belvelix.javalib.model.domain.property.ClientDisplayText;
import com.belvelix.realtor_core.javalib.model.domain.property.Neighborhood;
import com.belvelix.javalib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class NotificationResponse {
    public List<Listing> listings;

    public NotificationList toNotificationList() {
        final NotificationList convertedNotifications = new NotificationList();
        // listings must be set; a null list makes the for-each throw NullPointerException, and an
        // empty list yields an empty NotificationList.
        for (Listing listing : listings) {
            final Notification notification = new Notification();

            notification.prop_status = listing.prop_status;
            notification.prop_type = listing.prop_type;
            notification.source = listing.source;
            notification.address = listing.getAddressLine();
            notification.photo = listing.getFirstPhotoHref();
            // lat and lon are set only when the listing has an address.
            if (listing.address != null) {
                notification.lat = listing.address.lat;
                notification.lon = listing.address.lon;
            }
            notification.property_id = listing.property_id;
            notification.listing_id = listing.listing_id;
            notification.baths_half = listing.baths_half;
            notification.baths_full = listing.baths_full;
            notification.photo_count = listing.photo_count;
            // Unlike getAlertCreatedDate, these two parseDate calls sit outside any try, so an
            // exception from parsing reaches the caller and stops the whole conversion.
            notification.list_date = DateUtils.StringToDate.parseDate(listing.list_date);
            notification.removed_from_mls_date = listing.removed_from_mls_date;
            notification.sold_date = listing.sold_date;
            notification.open_house_start_date = DateUtils.StringToDate.parseDate(listing.open_house_start_date);

            if (listing.client_display_flags != null) {
                notification.is_showcase = listing.client_display_flags.isShowcase();
                notification.is_cobroker = listing.client_display_flags.isCobroker();
                notification.is_new_listing = listing.client_display_flags.isNewListing();
                notification.is_foreclosure = listing.client_display_flags.isForeclosure();
                notification.is_pending = listing.client_display_flags.isPending();
                notification.recently_removed_from_mls = listing.client_display_flags.isRecentlyRemovedFromMls();
                notification.price_reduced = listing.client_display_flags.isPriceReduced();
                notification.is_expired = listing.client_display_flags.isExpired();
                notification.has_specials = listing.client_display_flags.hasSpecials();
            }

            if (listing.client_display_text != null) {
                notification.price = listing.client_display_text.getPrice();
                notification.beds = listing.client_display_text.getBeds();
                notification.baths = listing.client_display_text.getBaths();
                notification.sqft = listing.client_display_text.getSqft();
                notification.community_id = listing.client_display_text.getCommunityId();
                notification.pet_policy = listing.client_display_text.getPetPolicy();
                notification.address_with_neighborhood = listing.client_display_text.getAddressWithNeighborhood();
            }

            // Only the first neighborhood's name is used. Example: neighborhoods [A, B] gives name
            // A, and an empty or null list leaves name untouched.
            if (listing.neighborhoods != null && listing.neighborhoods.size() > 0)
                notification.name = listing.neighborhoods.get(0).name;

            // Fixed to false; the listing's own read field is not consulted.
            notification.read = false;
            // Null when alert_delivery is missing or its date cannot be parsed, since the helper
            // catches the failure.
            notification.timeReceived = listing.getAlertCreatedDate();
            notification.notificationType = "New Rental";
            // Empty string when alert_delivery is missing, so notificationId is never null from
            // that case; a present delivery with a null id still yields null.
            notification.notificationId = listing.getAlertDeliveryId();

            // One saved-search id per notification. Without alert_delivery the list stays empty,
            // matching how the getters above tolerate its absence.
            notification.savedSearchIds = new ArrayList<>();
            if (listing.alert_delivery != null)
                notification.savedSearchIds.add(listing.alert_delivery.source_id);

            convertedNotifications.add(notification);

        }

        return convertedNotifications;

    }


    /**
     * Inner and protected, so listings belong to an enclosing NotificationResponse and are reached
     * through the listings field.
     */
    protected class Listing {
        public long property_id;
        public long listing_id;
        public Address address;
        public List<Neighborhood> neighborhoods;
        public PropertyType prop_type;
        public PropertyStatus prop_status = PropertyStatus.unknown;
        public ClientDisplayFlags client_display_flags;
        public ClientDisplayText client_display_text;
        public Integer photo_count;
        public List<Photos> photos;
        public String list_date;
        public String removed_from_mls_date;
        public String open_house_start_date;
        public String sold_date;
        public AlertDelivery alert_delivery;
        public Integer baths_half;
        public Integer baths_full;
        public SourceTypeRent source;
        public boolean read;

        protected class AlertDelivery {
            public String created_at;
            public String id;
            public String source_id;

        }

        protected class Photos {
            public String href;
        }

        /**
         * Returns "" when photos is null or empty, because the NullPointerException or
         * IndexOutOfBoundsException is caught. A first photo with a null href returns null, not
         * "".
         */
        String getFirstPhotoHref() {
            String photoHref = "";
            try {
                photoHref = this.photos.get(0).href;
            } catch (Exception ignore) {
            }
            return photoHref;
        }

        /**
         * A null alert_delivery, or any exception from parseDate, leaves the result null.
         */
        Date getAlertCreatedDate() {
            Date convertedDate = null;
            try {
                convertedDate = DateUtils.StringToDate.parseDate(this.alert_delivery.created_at);
            } catch (Exception ignore) {

            }

            return convertedDate;
        }

        /**
         * A null address is caught and gives ""; a present address with a null line gives null.
         */
        String getAddressLine() {
            String addressLine = "";
            try {
                addressLine = this.address.line;
            } catch (Exception ignore) {

            }
            return addressLine;
        }

        /**
         * A null alert_delivery gives ""; otherwise the id is returned as is, even if null.
         */
        String getAlertDeliveryId() {
            String id = "";
            try {
                id = this.alert_delivery.id;
            } catch (Exception ignore) {

            }
            return id;
        }
    }

}
