/*
 * Gson-mapped alert response: a list of entries, each pairing an alert record with its property,
 * plus count and total. Notification keeps change_type as raw text, and isNew and isPriceReduced
 * compare it, ignoring case, with the lowercase strings of the Type constants.
 */
package com.belvelix.realtor_core.javalib.model.domain.notification;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PropertyNotifications {

  /**
   * Maps the JSON key "alerts"; the nested entries map "alert" and "property" the same way.
   */
  @SerializedName("alerts")
  public List<PropertyNotification> propertyNotifications;

  public int count;

  public int total;

  public static class PropertyNotification {
    @SerializedName("alert")
    public Notification notification;

    @SerializedName("property")
    public RealtyEntity property;
  }

  public static class Notification implements Serializable {
    public String id;
    public Integer group_id;
    public String change_type;
    public Date created_at;

    public enum Source {
      NEW_LISTING("new_listing"),
      SAVED_SEARCH("saved_search");

      private String mValue;

      Source(String value) {
        mValue = value;
      }

      @Override
      public String toString() {
        return mValue;
      }
    }

    public enum Type {
      NEW_LISTING("new_listing"),
      PRICE_DECREASE("price_decrease"),
      PRICE_INCREASE("price_increase"),
      OPEN_HOUSE_NEW("open_house_new"),
      OPEN_HOUSE_UPDATE("open_house_update"),
      SOLD("sold"),
      PENDING("pending"),
      CONTINGENT("contingent");

      private String mNotificationType;

      Type(String typeString) {
        mNotificationType = typeString;
      }

      public String getNotificationTypeString() {
        return mNotificationType;
      }

      /**
       * Returns the same lowercase wire string as getNotificationTypeString, so toString is the
       * form used for comparisons.
       */
      @Override
      public String toString() {
        return mNotificationType;
      }
    }

    public Integer price_change;
    public String member_id;
    public String source;
    public String source_id;

    /**
     * change_type must be non-null, or this throws NullPointerException; "NEW_LISTING" matches as
     * well as "new_listing".
     */
    public boolean isNew() {
      return change_type.equalsIgnoreCase(Type.NEW_LISTING.toString());
    }

    public boolean isPriceReduced() {
      return change_type.equalsIgnoreCase(Type.PRICE_DECREASE.toString());
    }
  }

}
