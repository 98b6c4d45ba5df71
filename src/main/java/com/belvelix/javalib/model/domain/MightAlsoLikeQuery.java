/*
 * Holds the inputs of a "might also like" lookup: property id, postal code, lead type, price and a
 * latitude/longitude pair, all nullable boxed or string values. equals and hashCode both use all
 * six fields with null-safe comparisons, so two queries with the same values act as one key in
 * hash-based collections. The class is Serializable and exposes getters only, and toString prints
 * every field for logging.
 */
package com.belvelix.javalib.model.domain;

import java.io.Serializable;

public class MightAlsoLikeQuery implements Serializable {
    private Long property_id;

    private String postal_code;

    private String lead_type;

    private String price;

    private Double lat;

    private Double lon;

    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain MightAlsoLikeQuery, even with identical field values.
        if (other == null || MightAlsoLikeQuery.class != other.getClass()) {
            return false;
        }

        MightAlsoLikeQuery that = (MightAlsoLikeQuery) other;

        // Each field check treats two nulls as equal and a null against a non-null as unequal; the
        // first mismatching field ends the comparison with false.
        if (this.property_id != null ? !this.property_id.equals(that.property_id)
                : that.property_id
                != null) {
            return false;
        }
        if (this.postal_code != null ? !this.postal_code.equals(that.postal_code) :
                that.postal_code != null) {
            return false;
        }
        if (this.lead_type != null ? !this.lead_type.equals(that.lead_type) : that.lead_type
                != null) {
            return false;
        }
        if (this.price != null ? !this.price.equals(that.price) : that.price != null) {
            return false;
        }
        // Double.equals compares bit patterns, so 0.0 and -0.0 count as different coordinates,
        // while two NaN values count as equal.
        if (this.lat != null ? !this.lat.equals(that.lat) : that.lat != null) {
            return false;
        }
        return this.lon != null ? this.lon.equals(that.lon) : that.lon == null;

    }

    public Double getLat() {
        return lat;
    }

    public String getLeadType() {
        return lead_type;
    }

    public Double getLon() {
        return lon;
    }

    public String getPostalCode() {
        return postal_code;
    }

    public String getPrice() {
        return price;
    }

    public Long getPropertyId() {
        return property_id;
    }

    public int hashCode() {

        // Combines the same six fields as equals, in the same order, with the usual 31 multiplier
        // and 0 for a null field. Example: property_id 5 with every other field null gives 5 *
        // 31^5 = 143145755.
        int result = this.property_id != null ? this.property_id.hashCode() : 0;
        result = 31 * result + (this.postal_code != null ? this.postal_code.hashCode() : 0);
        result = 31 * result + (this.lead_type != null ? this.lead_type.hashCode() : 0);
        result = 31 * result + (this.price != null ? this.price.hashCode() : 0);
        result = 31 * result + (this.lat != null ? this.lat.hashCode() : 0);
        result = 31 * result + (this.lon != null ? this.lon.hashCode() : 0);
        return result;
    }

    public String toString() {

        // String fields are wrapped in single quotes and numeric fields are not, so a null string
        // prints as 'null' while a null number prints as null.
        return "MightAlsoLikeQuery{" +
                "property_id=" +
                this.property_id +
                "," +
                " postal_code='" +
                this.postal_code +
                '\'' +
                "," +
                " lead_type='" +
                this.lead_type +
                '\'' +
                "," +
                " price='" +
                this.price +
                '\'' +
                "," +
                " lat=" +
                this.lat +
                "," +
                " lon=" +
                this.lon +
                '}';
    }
}
