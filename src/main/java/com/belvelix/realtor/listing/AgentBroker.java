/*
 * Holds one agent's or broker's contact details, read from a listing-details JSON object. The
 * constructor's prefix is put in front of every key, so one class can read different sets of
 * fields. applyJson fills the fields and a phone map keyed by description. getPhone then picks a
 * number by preference, and isDisplayed combines the display flag with whether any visible field
 * has content.
 */
package com.belvelix.realtor.listing;

import com.google.inject.internal.Maps;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Map;
import java.util.Map.Entry;

public class AgentBroker {

  private String name;
  private String slogan;
  private String imageUrl;
  private String email;
  private String id;
  private String websiteUrl;
  private boolean displayed;
  /**
   * Keyed by phone description; only the first phone for each description is kept, and HashMap
   * iteration order decides the last-resort pick.
   */
  private Map<String, Phone> phones = Maps.newHashMap();
  private String prefix;

  /**
   * Example: prefix "agent_" makes applyJson read "agent_name", "agent_phones" and so on.
   */
  public AgentBroker(String prefix) {
    this.prefix = prefix;
  }

  public String getName() {
    return name;
  }

  public String getSlogan() {
    return slogan;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getPhone() {
    return getFirstOfficePhone(phones);
  }

  public String getEmail() {
    return email;
  }

  public String getId() {
    return id;
  }

  public String getWebsiteUrl() {
    return websiteUrl;
  }

  /**
   * first try to return "Office" number, then "Mobile" number, then first available number
   */
  /* package */String getFirstOfficePhone(Map<String, Phone> phones) {

    // Each preference scans the whole entry set because keys are matched exactly against the
    // description text.
    for (Entry<String, Phone> entry : phones.entrySet()) {
      if ("Office".equals(entry.getKey())) {
        return entry.getValue().getNumber();
      }
    }

    for (Entry<String, Phone> entry : phones.entrySet()) {
      if ("Mobile".equals(entry.getKey())) {
        return entry.getValue().getNumber();
      }
    }

    // Returns the number of whichever entry the HashMap iterates first; an empty map falls through
    // to an empty string.
    for (Entry<String, Phone> entry : phones.entrySet()) {
      return entry.getValue().getNumber();
    }

    return "";
  }

  /**
   * Requires display value 2 plus at least one non-blank name, website, image, slogan or phone;
   * email and id don't count.
   */
  public boolean isDisplayed() {
    return displayed
        && (has(name) || has(websiteUrl) || has(imageUrl) || has(slogan) || has(getPhone()));
  }

  /* package */boolean has(String value) {
    return !Strings.isEmptyOrWhiteSpace(value);
  }

  /* package */void applyJson(StrictJsonObject listingDetailsJson) throws JsonException {
    name = Strings.trimSafely(listingDetailsJson.getString(prefix + "name"));
    id = listingDetailsJson.getString(prefix + "id");
    slogan = listingDetailsJson.getString(prefix + "slogan");
    imageUrl = Strings.trimSafely(listingDetailsJson.getString(prefix + "image"));
    email = getFirstEmail(listingDetailsJson, prefix + "emails");
    // Only the exact value 2 marks the entry as displayable.
    displayed = listingDetailsJson.optInt(prefix + "display") == 2;
    websiteUrl = Strings.trimSafely(listingDetailsJson.getString(prefix + "url"));
    populatePhoneNumbers(listingDetailsJson.getJsonArray(prefix + "phones"));
  }

  /* package */String getFirstEmail(StrictJsonObject listingDetails, String emailArrayKey)
      throws JsonException {
    StrictJsonArray emailsArray = listingDetails.getJsonArray(emailArrayKey);
    // Only the first email object's address is used; an empty array gives null.
    if (emailsArray.length() > 0) {
      return emailsArray.getJsonObject(0).getString("emailaddress");
    } else {
      return null;
    }

  }

  /* package */void populatePhoneNumbers(StrictJsonArray phonesJson) throws JsonException {
    // Cleared first so that reapplying JSON doesn't mix old and new phones.
    phones.clear();
    for (int i = 0; i < phonesJson.length(); i++) {
      Phone phone = new Phone().applyJson(phonesJson.getJsonObject(i));
      String desc = phone.getDescription();
      // Duplicate descriptions keep the first phone; e.g. two "Office" entries leave only the
      // first one.
      if (!phones.containsKey(desc)) {
        phones.put(desc, phone);
      }
    }
  }

}
