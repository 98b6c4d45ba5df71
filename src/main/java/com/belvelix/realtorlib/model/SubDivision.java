/*
 * Holds one subdivision listing parsed from JSON: price, size, bed, bath and garage ranges,
 * descriptive text, dates, address, builder, office, photos and eco-friendly entries. valueOf
 * turns a StrictJsonObject into an instance through Gson, then sets the id from the raw object,
 * and returns null when the input is null or cannot be parsed. getBuilderAsAdvertiser builds an
 * Advertiser from the builder and office once and caches it on the instance. equals, hashCode and
 * toString work over the same set of fields, which leaves out builder and the cached advertiser.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.List;

public class SubDivision implements Serializable {

    /**
     * Fixed serialization version; stored instances can be read back only while this value
     * matches.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag for the RealtorLog entry written when parsing fails.
     */
    static final String LOG_TAG = SubDivision.class.getSimpleName();

    /**
     * valueOf sets id from the raw JSON after Gson has run, so Gson's value for it is always
     * replaced.
     */
    public long id;
    public String name;
    public String status;

    /**
     * Gson fills each annotated field from its snake_case JSON key. A missing key leaves the int
     * at 0, so 0 also stands for an absent value.
     */
    @SerializedName("price_min")
    public int priceMin;
    @SerializedName("price_max")
    public int priceMax;

    @SerializedName("sqft_min")
    public int sqftMin;
    @SerializedName("sqft_max")
    public int sqftMax;

    @SerializedName("beds_min")
    public int bedsMin;
    @SerializedName("beds_max")
    public int bedsMax;

    @SerializedName("baths_min")
    public int bathsMin;
    @SerializedName("baths_max")
    public int bathsMax;

    @SerializedName("garage_min")
    public int garageMin;
    @SerializedName("garage_max")
    public int garageMax;

    public String description;
    /**
     * These fields have no annotation, so Gson reads them from JSON keys spelled exactly like the
     * field names.
     */
    public String contact_name;
    public Address address;
    public String list_date;
    public String last_update;
    public String last_refreshed;
    /**
     * builder and office are the inputs to getBuilderAsAdvertiser. builder is not part of equals,
     * hashCode or toString.
     */
    public Builder builder;
    public Office office;

    @SerializedName("photo_count")
    public int photoCount;
    /**
     * photoCount comes from its own JSON key and is not computed from photos.
     */
    public List<Photo> photos;
    
    @SerializedName("total_plans")
    public int totalPlans;

    public String href;

    /**
     * Read from the "ecofriendly" key; the list stays null when the key is absent.
     */
    @SerializedName("ecofriendly")
    public List<EcoFriendlyEntry> ecoFriendly;

    /**
     * Built lazily by getBuilderAsAdvertiser and reused after that; equals and hashCode ignore it.
     */
    private Advertiser advertiserForBuilder = null;

    /**
     * Returns null for null input and for JSON that Gson rejects. Otherwise it returns the parsed
     * instance with its id taken from the raw object.
     */
    public static SubDivision valueOf(StrictJsonObject subDivisionJasonObj) {
        if (subDivisionJasonObj != null) {
            // The object is turned back into text so that Gson can bind it by reflection onto the
            // public fields.
            final String jsonString = subDivisionJasonObj.toString();
            try {
                SubDivision subDivision = new Gson().fromJson(jsonString, SubDivision.class);
                // Example: {"subdivision_id": 42} with no "id" gives 0 here, so the next branch
                // sets id to 42. An explicit "id" of 0 takes the same fallback.
                subDivision.id = subDivisionJasonObj.optLong("id");
                // Fall back to "subdivision_id" when there is no "id"
                if (subDivision.id == 0) {
                    subDivision.id = subDivisionJasonObj.optLong("subdivision_id");
                }
                return subDivision;
            } catch (JsonSyntaxException ex) {
                // The full JSON text is logged so the failing payload can be traced; callers get
                // null and must check for it.
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonString + "]", ex);
                return null;
            }
        }

        return null;
    }

    /**
     * Every call after the first returns the same cached Advertiser, so later changes to builder
     * or office do not show up in it. builder must be set before the first call because its fields
     * are read directly; office is optional.
     */
    public Advertiser getBuilderAsAdvertiser() {
        if (advertiserForBuilder == null) {
            advertiserForBuilder = new Advertiser();
            advertiserForBuilder.advertiserId = builder.id;
            advertiserForBuilder.advertiserType = AdvertiserType.BUILDER;
            advertiserForBuilder.name = builder.brand_name;
            advertiserForBuilder.websiteUrl = builder.href;

            // Only the first builder photo becomes the advertiser photo. A null or empty list
            // leaves the photo unset.
            if (builder.photos != null && builder.photos.size() > 0) {
                advertiserForBuilder.photo = builder.photos.get(0);
            }

            // Without an office, the card text and phones keep their Advertiser defaults.
            if (office != null) {
                advertiserForBuilder.client_display_card_text = office.hoursRaw;
                advertiserForBuilder.phones = office.phones;
            }
        }

        return advertiserForBuilder;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields that equals compares, so equal
        // objects hash alike. Null references add 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((address == null) ? 0 : address.hashCode());
        result = prime * result + bathsMax;
        result = prime * result + bathsMin;
        result = prime * result + bedsMax;
        result = prime * result + bedsMin;
        result = prime * result + ((contact_name == null) ? 0 : contact_name.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + garageMax;
        result = prime * result + garageMin;
        result = prime * result + ((href == null) ? 0 : href.hashCode());
        // Folds the 64-bit id into an int by XOR of its high and low halves. For example, id
        // (1L<<32)|5 gives 1 ^ 5 = 4.
        result = prime * result + (int) (id ^ (id >>> 32));
        result = prime * result + ((last_refreshed == null) ? 0 : last_refreshed.hashCode());
        result = prime * result + ((last_update == null) ? 0 : last_update.hashCode());
        result = prime * result + ((list_date == null) ? 0 : list_date.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((office == null) ? 0 : office.hashCode());
        result = prime * result + photoCount;
        result = prime * result + ((photos == null) ? 0 : photos.hashCode());
        result = prime * result + priceMax;
        result = prime * result + priceMin;
        result = prime * result + sqftMax;
        result = prime * result + sqftMin;
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        result = prime * result + ((ecoFriendly == null) ? 0 : ecoFriendly.hashCode());
        result = prime * result + totalPlans;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class rather than instanceof, so an instance of a subclass never
        // equals a SubDivision.
        if (getClass() != obj.getClass())
            return false;
        SubDivision other = (SubDivision) obj;
        // Each reference field is compared null-safely: two nulls match, a single null does not,
        // and otherwise the field's own equals decides.
        if (address == null) {
            if (other.address != null)
                return false;
        } else {
            if (!address.equals(other.address))
                return false;
        }
        if (bathsMax != other.bathsMax)
            return false;
        if (bathsMin != other.bathsMin)
            return false;
        if (bedsMax != other.bedsMax)
            return false;
        if (bedsMin != other.bedsMin)
            return false;
        if (contact_name == null) {
            if (other.contact_name != null)
                return false;
        } else {
            if (!contact_name.equals(other.contact_name))
                return false;
        }
        if (description == null) {
            if (other.description != null)
                return false;
        } else {
            if (!description.equals(other.description))
                return false;
        }
        if (garageMax != other.garageMax)
            return false;
        if (garageMin != other.garageMin)
            return false;
        if (href == null) {
            if (other.href != null)
                return false;
        } else {
            if (!href.equals(other.href))
                return false;
        }
        if (id != other.id)
            return false;
        if (last_refreshed == null) {
            if (other.last_refreshed != null)
                return false;
        } else {
            if (!last_refreshed.equals(other.last_refreshed))
                return false;
        }
        if (last_update == null) {
            if (other.last_update != null)
                return false;
        } else {
            if (!last_update.equals(other.last_update))
                return false;
        }
        if (list_date == null) {
            if (other.list_date != null)
                return false;
        } else {
            if (!list_date.equals(other.list_date))
                return false;
        }
        if (name == null) {
            if (other.name != null)
                return false;
        } else {
            if (!name.equals(other.name))
                return false;
        }
        if (office == null) {
            if (other.office != null)
                return false;
        } else {
            if (!office.equals(other.office))
                return false;
        }
        if (photoCount != other.photoCount)
            return false;
        // List equality goes element by element and depends on order, so the same photos in a
        // different order make the objects unequal.
        if (photos == null) {
            if (other.photos != null)
                return false;
        } else {
            if (!photos.equals(other.photos))
                return false;
        }
        if (priceMax != other.priceMax)
            return false;
        if (priceMin != other.priceMin)
            return false;
        if (sqftMax != other.sqftMax)
            return false;
        if (sqftMin != other.sqftMin)
            return false;
        if (status == null) {
            if (other.status != null)
                return false;
        } else {
            if (!status.equals(other.status))
                return false;
        }

        if (totalPlans != other.totalPlans)
            return false;

        if (ecoFriendly == null) {
            if (other.ecoFriendly != null)
                return false;
        } else {
            if (!ecoFriendly.equals(other.ecoFriendly))
                return false;
        }
        return true;
    }


    /**
     * Debug text listing the compared fields; builder and the cached advertiser are left out.
     */
    @Override
    public String toString() {
        return "SubDivision [id=" + id + ", name=" + name + ", status=" + status
                + ", priceMin=" + priceMin + ", priceMax=" + priceMax
                + ", sqftMin=" + sqftMin + ", sqftMax=" + sqftMax
                + ", bedsMin=" + bedsMin + ", bedsMax=" + bedsMax
                + ", bathsMin=" + bathsMin + ", bathsMax=" + bathsMax
                + ", garageMin=" + garageMin + ", garageMax=" + garageMax
                + ", description=" + description + ", contact_name=" + contact_name
                + ", address=" + address + ", list_date=" + list_date
                + ", last_update=" + last_update + ", last_refreshed=" + last_refreshed
                + ", office=" + office + ", photoCount=" + photoCount + ", photos=" + photos
                + ", totalPlans=" + totalPlans
                + ", href=" + href + ", ecoFriendly=" + ecoFriendly + "]";
    }
}
