/*
 * Holds the parameters of a might-also-like query: property id, postal code, lead type, price,
 * coordinates, subdivision, status and MLS details. Only mls and subdivision_id have setters;
 * every other field can only be read. equals and hashCode both use all nine fields, so two queries
 * with the same values act as the same key in hash-based collections. toString prints all nine
 * fields for logging.
 */
package com.belvelix.realtor_core.javalib.model.domain.mightalsolike;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

import java.io.Serializable;
import java.util.Objects;

public class MightAlsoLikeQuery implements Serializable {
  private Long property_id;
  private String postal_code;
  private String lead_type;
  private String price;
  private Double lat;
  private Double lon;
  private String subdivision_id;
  private PropertyStatus prop_status;
  private MightAlsoLikeQueryMls mls;

  @Override
  public boolean equals(Object obj) {
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a base
    // instance, even with the same fields.
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    MightAlsoLikeQuery that = (MightAlsoLikeQuery) obj;
    // Objects.equals treats two nulls as equal, and Double.equals compares bit patterns, so a lat
    // of 0.0 differs from -0.0 while NaN equals NaN.
    return Objects.equals(property_id, that.property_id)
            && Objects.equals(postal_code, that.postal_code)
            && Objects.equals(lead_type, that.lead_type)
            && Objects.equals(price, that.price)
            && Objects.equals(lat, that.lat)
            && Objects.equals(lon, that.lon)
            && Objects.equals(subdivision_id, that.subdivision_id)
            && Objects.equals(prop_status, that.prop_status)
            && Objects.equals(mls, that.mls);
  }

  @Override
  public int hashCode() {
    // Folds each field in with a multiplier of 31, and a null field contributes 0, so a query with
    // all fields null hashes to 0. Because it uses the same fields as equals, equal queries always
    // share a hash.
    int result = property_id != null ? property_id.hashCode() : 0;
    result = 31 * result + (postal_code != null ? postal_code.hashCode() : 0);
    result = 31 * result + (lead_type != null ? lead_type.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (lat != null ? lat.hashCode() : 0);
    result = 31 * result + (lon != null ? lon.hashCode() : 0);
    result = 31 * result + (subdivision_id != null ? subdivision_id.hashCode() : 0);
    result = 31 * result + (prop_status != null ? prop_status.hashCode() : 0);
    result = 31 * result + (mls != null ? mls.hashCode() : 0);
    return result;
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

  public MightAlsoLikeQueryMls getMls() {
    return mls;
  }

  public String getPostalCode() {
    return postal_code;
  }

  public String getPrice() {
    return price;
  }

  public PropertyStatus getPropStatus() {
    return prop_status;
  }

  public Long getPropertyId() {
    return property_id;
  }

  public String getSubdivisionId() {
    return subdivision_id;
  }

  /**
   * Changing mls or subdivision_id changes equals and hashCode, so a query must not be mutated
   * while it is stored as a key in a HashMap or HashSet.
   */
  public void setMls(MightAlsoLikeQueryMls mls) {
    this.mls = mls;
  }

  public void setSubdivisionId(String subdivision_id) {
    this.subdivision_id = subdivision_id;
  }


  @Override
  public String toString() {
    return "MightAlsoLikeQuery{" +
            "property_id=" + property_id +
            ", postal_code='" + postal_code + '\'' +
            ", lead_type='" + lead_type + '\'' +
            ", price='" + price + '\'' +
            ", lat=" + lat +
            ", lon=" + lon +
            ", subdivision_id=" + subdivision_id +
            ", prop_status=" + prop_status +
            ", mls=" + mls +
            '}';
  }
}
