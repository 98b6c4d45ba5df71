/*
 * Turns one JSON content object into a typed record and holds the types for those records.
 * makeFromJson reads the "type" string, maps it to a Type, builds the matching subclass of Base
 * and then calls applyJson to fill the shared fields. Those fields are ids, sharer, group, dates,
 * listing address and message. Email and LeadCopy override applyJson: they run the base pass first
 * and then overwrite or add fields from a nested object. Equality and hashing cover every field,
 * and the creator id is compared through Member.areMemberIdsEqual.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Date;

public class Content {

    /**
     * Package-private, so code outside the package reaches the nested types and makeFromJson
     * statically rather than through an instance.
     */
    Content() {
    }

    /**
     * Returns null for null input and for any type with no subclass here, which covers PHONE and
     * UNKNOWN. For example, "phone_call" maps to PHONE, falls to default and returns before any
     * field is parsed. "LISTING" matches LISTING because the lookup ignores case. A JsonException
     * thrown by applyJson propagates to the caller with no partial result.
     */
    public static Base makeFromJson(StrictJsonObject contentJson) throws JsonException {
        Base result = null;
        if (contentJson != null) {
            Type type = Type.get(contentJson.optString("type"));
            switch (type) {
            case LISTING:
                result = new Listing();
                break;
            case INTEREST:
                result = new Interest();
                break;
            case COMMENT:
                result = new Comment();
                break;
            case EMAIL:
                result = new Email();
                break;
            case LEAD_COPY:
                result = new LeadCopy();
                break;
            default:
                // Returning here skips applyJson, so result is never null when applyJson runs.
                return null;
            }
            result.applyJson(contentJson);
        }
        return result;
    }

    /**
     * Each constant carries the wire string used in the JSON "type" field; toString returns that
     * string instead of the constant name.
     */
    public enum Type {
        UNKNOWN("_unknown_"),
        EMAIL("email_sent"),
        PHONE("phone_call"),
        LEAD_COPY("lead_copy"),
        LISTING("listing"),
        INTEREST("interest"),
        COMMENT("comment");

        private String value;

        Type(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Linear case-insensitive scan over all constants; null or an unmatched string yields
         * UNKNOWN rather than null, so the switch in makeFromJson always gets a value.
         */
        public static Type get(String value) {
            if (value != null) {
                for (Type type : Type.values()) {
                    if (type.value.equalsIgnoreCase(value))
                        return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The type is fixed by each subclass constructor and has no setter. The listing fields can
     * come either from the JSON "listing" object or from setListingInfo.
     */
    public static abstract class Base {
        private Type type;
        private long id;
        private String creatorId;
        private long groupId;
        private Date createdDate;
        private Date updatedDate;
        private String message;

        // Listing info
        private long masterListingId;
        private long masterPropertyRecordId;
        private String streetAddress;
        private String city;
        private String stateCode;
        private String postalCode;
        private LatLong latLong;

        protected Base(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        public long getMasterListingId() {
            return masterListingId;
        }

        public void setMasterListingId(long masterListingId) {
            this.masterListingId = masterListingId;
        }

        public long getMasterPropertyRecordId() {
            return masterPropertyRecordId;
        }

        public void setMasterPropertyRecordId(long masterPropertyRecordId) {
            this.masterPropertyRecordId = masterPropertyRecordId;
        }

        public String getStreetAddress() {
            return streetAddress;
        }

        public void setStreetAddress(String address) {
            this.streetAddress = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public LatLong getLatLong() {
            return latLong;
        }

        public void setLatLong(LatLong latLong) {
            this.latLong = latLong;
        }

        public long getId() {
            return id;
        }

        /** Return null if sharer.id ("mem-xxxx") attribute not set in the JSON content */
        public String getCreatorId() {
            return creatorId;
        }

        /** Return 0 if the group id attribute not set in the JSON content */
        public long getGroupId() {
            return groupId;
        }

        public Date getCreatedDate() {
            return createdDate;
        }

        public Date getUpdatedDate() {
            return updatedDate;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Copies only the seven listing fields; id, creator, group, dates and message stay
         * untouched. abstractListing must be non-null because every line dereferences it, and its
         * getAddress value becomes streetAddress.
         */
        public void setListingInfo(AbstractListing abstractListing) {
            setMasterListingId(abstractListing.getMasterListingId());
            setMasterPropertyRecordId(abstractListing.getMasterPropertyRecordId());
            setCity(abstractListing.getCity());
            setLatLong(abstractListing.getLatLong());
            setPostalCode(abstractListing.getPostalCode());
            setStateCode(abstractListing.getStateCode());
            setStreetAddress(abstractListing.getAddress());
        }

        /** Not to be called unless you know what you are doing. */
        void applyJson(StrictJsonObject contentJson) throws JsonException {
            // The group, listing, property and address fields are set only when their nested
            // objects exist. On a fresh instance from makeFromJson, a missing object leaves the
            // Java defaults, 0 or null, which matches the notes on getCreatorId and getGroupId.
            id = contentJson.optLong("id");

            StrictJsonObject sharerJson = contentJson.optJsonObject("sharer");
            if (sharerJson != null) {
                creatorId = sharerJson.optString("id");
            }

            StrictJsonObject groupJson = contentJson.optJsonObject("group");
            if (groupJson != null) {
                groupId = groupJson.optLong("id");
            }

            // Passes null when the key is absent, so the date parser decides the result for a
            // missing timestamp; both dates are read as GMT.
            createdDate = Dates.parseInGmtSafe(contentJson.optString("created_at", null));
            updatedDate = Dates.parseInGmtSafe(contentJson.optString("updated_at", null));

            // The master listing id is listing.id and the property record id is
            // listing.property.id. Street, city, state and postal code all come from
            // listing.address.
            StrictJsonObject listingJson = contentJson.optJsonObject("listing");
            if (listingJson != null) {
             // set master listing and property IDs
                masterListingId = listingJson.optLong("id");
                StrictJsonObject property = listingJson.optJsonObject("property");
                if (property != null) {
                    masterPropertyRecordId = property.optLong("id");
                }

                StrictJsonObject address = listingJson.optJsonObject("address");
                if (address != null) {
                    // Latitude and longitude are read from the same address object as the street
                    // fields, not from a separate location object.
                    latLong = LatLong.fromJson(address);
                    streetAddress = address.optString("line", null);
                    city = address.optString("city", null);
                    stateCode = address.optString("state_code", null);
                    postalCode = address.optString("postal_code", null);
                }
            }

            // Read last in the base pass; Email and LeadCopy call this method first and then may
            // replace the message from their own nested object.
            message = contentJson.optString("message", null);
        }

        @Override
        public String toString() {
            return "Content.Base [id=" + id + ", creatorId=" + creatorId + ", groupId=" + groupId + ", createdDate=" + createdDate + ", updatedDate=" + updatedDate
                    + ", type=" + type + ", message=" + message + ", masterListingId=" + masterListingId + ", masterPropertyRecordId=" + masterPropertyRecordId
                    + ", streetAddress=" + streetAddress + ", city=" + city + ", stateCode=" + stateCode + ", postalCode=" + postalCode + ", latLong=" + latLong + "]";
        }

        /**
         * Uses the usual 31-multiplier fold over the same fourteen fields that equals checks. Each
         * long is folded to an int by XOR-ing its high and low 32 bits; for example, id 5
         * contributes (int)(5 ^ 0) = 5.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((city == null) ? 0 : city.hashCode());
            result = prime * result + ((createdDate == null) ? 0 : createdDate.hashCode());
            result = prime * result + ((creatorId == null) ? 0 : creatorId.hashCode());
            result = prime * result + (int) (groupId ^ (groupId >>> 32));
            result = prime * result + (int) (id ^ (id >>> 32));
            result = prime * result + ((latLong == null) ? 0 : latLong.hashCode());
            result = prime * result + (int) (masterListingId ^ (masterListingId >>> 32));
            result = prime * result + (int) (masterPropertyRecordId ^ (masterPropertyRecordId >>> 32));
            result = prime * result + ((message == null) ? 0 : message.hashCode());
            result = prime * result + ((postalCode == null) ? 0 : postalCode.hashCode());
            result = prime * result + ((stateCode == null) ? 0 : stateCode.hashCode());
            result = prime * result + ((streetAddress == null) ? 0 : streetAddress.hashCode());
            result = prime * result + ((type == null) ? 0 : type.hashCode());
            result = prime * result + ((updatedDate == null) ? 0 : updatedDate.hashCode());
            return result;
        }

        /**
         * The getClass check makes a Listing and an Interest with identical fields unequal even
         * before type is compared. Every other field must match, with null equal only to null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            Base other = (Base) obj;
            if (city == null) {
                if (other.city != null)
                    return false;
            } else if (!city.equals(other.city))
                return false;
            if (createdDate == null) {
                if (other.createdDate != null)
                    return false;
            } else if (!createdDate.equals(other.createdDate))
                return false;
            // Creator ids go through Member.areMemberIdsEqual instead of String.equals, so two ids
            // can count as equal here under that helper's own rules.
            if (!Member.areMemberIdsEqual(creatorId, other.creatorId))
                return false;
            if (groupId != other.groupId)
                return false;
            if (id != other.id)
                return false;
            if (latLong == null) {
                if (other.latLong != null)
                    return false;
            } else if (!latLong.equals(other.latLong))
                return false;
            if (masterListingId != other.masterListingId)
                return false;
            if (masterPropertyRecordId != other.masterPropertyRecordId)
                return false;
            if (message == null) {
                if (other.message != null)
                    return false;
            } else if (!message.equals(other.message))
                return false;
            if (postalCode == null) {
                if (other.postalCode != null)
                    return false;
            } else if (!postalCode.equals(other.postalCode))
                return false;
            if (stateCode == null) {
                if (other.stateCode != null)
                    return false;
            } else if (!stateCode.equals(other.stateCode))
                return false;
            if (streetAddress == null) {
                if (other.streetAddress != null)
                    return false;
            } else if (!streetAddress.equals(other.streetAddress))
                return false;
            if (type != other.type)
                return false;
            if (updatedDate == null) {
                if (other.updatedDate != null)
                    return false;
            } else if (!updatedDate.equals(other.updatedDate))
                return false;
            return true;
        }
    }

    /**
     * Listing, Interest and Comment add nothing but their fixed type and parse only the base
     * fields.
     */
    public static class Listing extends Base {
        public Listing() {
            super(Type.LISTING);
        }
    }

    public static class Interest extends Base {
        public Interest() {
            super(Type.INTEREST);
        }
    }

    public static class Comment extends Base {
        public Comment() {
            super(Type.COMMENT);
        }
    }

    public static class Email extends Base {
        public Email() {
            super(Type.EMAIL);
        }

        /**
         * When "email_sent" exists, its message replaces the top-level message even if its own
         * message is missing, in which case message becomes null. Without "email_sent", the
         * top-level message stays.
         */
        void applyJson(StrictJsonObject contentJson) throws JsonException {
            super.applyJson(contentJson);
            StrictJsonObject emailJson = contentJson.optJsonObject("email_sent");
            if (emailJson != null) {
                setMessage(emailJson.optString("message", null));
            }
        }

        @Override
        public String toString() {
            return "EmailContent [] ->" + super.toString();
        }
    }

    /**
     * guid has no setter and is set only from the "lead" JSON object; subject and recipient can
     * also be set directly.
     */
    public static class LeadCopy extends Base {
        private String guid;
        private String subject;
        private String recipient;

        public LeadCopy() {
            super(Type.LEAD_COPY);
        }

        public String getGuid() {
            return guid;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        /**
         * Runs the base pass first, so the lead message overrides the top-level one whenever
         * "lead" is present. With "lead" absent, guid, subject and recipient keep their current
         * values.
         */
        void applyJson(StrictJsonObject contentJson) throws JsonException {
            super.applyJson(contentJson);
            StrictJsonObject leadJson = contentJson.optJsonObject("lead");
            if (leadJson != null) {
                setMessage(leadJson.optString("message", null));
                guid = leadJson.optString("guid", null);
                subject = leadJson.optString("subject", null);
                recipient = leadJson.optString("recipient", null);
            }
        }

        @Override
        public String toString() {
            return "LeadCopyContent [guid=" + guid + ", subject=" + subject + ", recipient=" + recipient + "] ->" + super.toString();
        }

        /**
         * Starts from the base hash and folds in the three lead fields, so LeadCopy objects with
         * equal base fields but different subjects usually hash apart.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((guid == null) ? 0 : guid.hashCode());
            result = prime * result + ((recipient == null) ? 0 : recipient.hashCode());
            result = prime * result + ((subject == null) ? 0 : subject.hashCode());
            return result;
        }

        /**
         * super.equals already returns false for null or a different class, so the cast below only
         * ever sees another LeadCopy.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            if (getClass() != obj.getClass())
                return false;
            LeadCopy other = (LeadCopy) obj;
            if (guid == null) {
                if (other.guid != null)
                    return false;
            } else if (!guid.equals(other.guid))
                return false;
            if (recipient == null) {
                if (other.recipient != null)
                    return false;
            } else if (!recipient.equals(other.recipient))
                return false;
            if (subject == null) {
                if (other.subject != null)
                    return false;
            } else if (!subject.equals(other.subject))
                return false;
            return true;
        }
    }
}
