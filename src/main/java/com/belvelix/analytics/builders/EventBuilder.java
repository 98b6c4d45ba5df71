/*
 * Gathers an event's name, page, properties, context and dispatcher targets through chained
 * setters. build() turns them into an Event, and send() passes that Event to the owning Analytics.
 * Both kinds of property additions write into one mutable map, so a later put overwrites an
 * earlier value for the same key. Defaults are an empty context map, no last-page merge and all
 * dispatcher types.
 */
package com.belvelix.analytics.builders;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.model.DispatcherType;
import com.belvelix.analytics.model.Event;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventBuilder {

  private final Analytics analytics;

  /**
   * This same map goes to the Event constructor, and build() writes the page keys into it first.
   */
  private final Map properties;

  private Map contextProperties;
  private String eventName;
  private String pageName;
  private String previousPageName;
  private boolean mergeLastPage;
  private Set dispatcherTypes;

  public EventBuilder(Analytics analytics) {
    this.properties = new HashMap();
    this.contextProperties = Collections.EMPTY_MAP;

    this.analytics = analytics;
    mergeLastPage = false;

    // By default every dispatcher type is targeted.
    dispatcherTypes = DispatcherType.getAllTypes();
  }

  public Event build() {
    // Page keys are added only for page events. A missing previous page becomes "", so a first
    // trackPage("home") yields previousPageName "".
    if (pageName != null) {
      properties.put("pageName", pageName);

      properties.put("previousPageName", previousPageName == null ? "" : previousPageName);
    }

    return new Event(eventName
        , pageName
        , properties
        , contextProperties
        , mergeLastPage
        , dispatcherTypes
    );
  }

  /**
   * Sets the flag that build() passes as the Event's fifth constructor argument.
   */
  public EventBuilder mergeWithLastPage() {
    mergeLastPage = true;
    return this;
  }

  public EventBuilder withSuperProperties() {
    return addSuperProperties(analytics.getSuperProperties());
  }

  public void send() {
    analytics.send(build());
  }

  public EventBuilder setEventName(String name) {
    this.eventName = name;

    return this;
  }

  public EventBuilder setPageName(String pageName) {
    this.pageName = pageName;

    return this;
  }

  public EventBuilder setPreviousPageName(String pageName) {
    this.previousPageName = pageName;

    return this;
  }

  public EventBuilder addProperty(String key, String value) {
    properties.put(key, value);

    return this;
  }

  public EventBuilder addSuperProperties(Map properties) {
    if (properties == null) {
      properties = Collections.EMPTY_MAP;
    }

    // Null values are skipped, and keys and values are stored as their toString forms.
    for (Object keyObject : properties.keySet()) {

      if (properties.get(keyObject) == null) {
        continue;
      }

      String key = keyObject.toString();
      String value = properties.get(keyObject).toString();

      this.properties.put(key, value);
    }
    return this;
  }

  public EventBuilder addProperties(Map properties) {
    if (properties == null) {
      properties = Collections.EMPTY_MAP;
    }

    // Unlike addSuperProperties, entries are copied as they are, with no string conversion and no
    // null filtering.
    this.properties.putAll(properties);

    return this;
  }

  public EventBuilder setContextProperties(Map properties) {
    if (properties == null) {
      properties = Collections.EMPTY_MAP;
    }

    // The reference is stored directly. A null argument becomes the shared empty map.
    this.contextProperties = properties;

    return this;
  }
}
