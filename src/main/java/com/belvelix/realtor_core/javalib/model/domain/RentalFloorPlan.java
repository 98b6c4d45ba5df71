/*
 * Serializable holder for one rental floor plan, with fields filled from JSON by Gson;
 * @SerializedName maps snake_case keys to camel-case fields, and unannotated fields use their own
 * names. Two nested types carry the display strings and the availability, and the toString methods
 * exist for readable output.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RentalFloorPlan implements Serializable {
  public float baths;
  public int beds;
  public String comment;
  public int deposit;
  public String description;
  public long id;
  public String name;

  @SerializedName("photo_count")
  public int photoCount;

  public Photo photo;

  @SerializedName("price_hint")
  public String priceHint;

  public int sqft;

  @SerializedName("client_display_text")
  public DisplayText clientDisplayText;

  /**
   * The JSON key "availability" fills this field, whose name spells the word differently.
   */
  @SerializedName("availability")
  public FloorPlanAvailibility floorPlanAvailibility;
  public int price;

  @SerializedName("deposit_hint")
  public String depositHint;

  @Override
  public String toString() {
    // price and depositHint are not part of this text.
    return "RentalFloorPlan ["
        + "baths=" + baths
        + ", beds=" + beds
        + ", comment=" + comment
        + ", deposit=" + deposit
        + ", description=" + description
        + ", id=" + id
        + ", name=" + name
        + ", photoCount=" + photoCount
        + ", photo=" + photo
        + ", priceHint=" + priceHint
        + ", sqft=" + sqft
        + ", clientDisplayText=" + clientDisplayText
        + ", floorPlanAvailibility" + floorPlanAvailibility
        + "]";
  }

  /**
   * Text that comes ready to display, read from the client_display_text object.
   */
  public static class DisplayText implements Serializable {
    public String price;

    @SerializedName("sqft_beds_baths")
    public String sqftBedsBaths;

    @SerializedName("floor_plan_type")
    public String floorPlanType;

    @Override
    public String toString() {
      return "DisplayText [price=" + price
          + ", sqftBedsBaths=" + sqftBedsBaths
          + ", floorPlanType=" + floorPlanType + "]";
    }
  }

  /**
   * All three values stay as raw strings; the date is not parsed.
   */
  public static class FloorPlanAvailibility implements Serializable {
    public String date;
    public String status;
    public String text;

    @Override
    public String toString() {
      return "FloorPlanAvailibility [date=" + date + ", status=" + status + ", text=" + text + "]";
    }
  }
}
