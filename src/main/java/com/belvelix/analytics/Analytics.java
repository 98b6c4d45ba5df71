/*
 * Turns builder output into dispatched events. trackEvent and trackPage return an EventBuilder
 * tied to this instance, and that builder's send() calls back into send here. send may merge a
 * persistent event with the last cached page event, then lets the event fill its SDK values using
 * this instance. It caches the result if it is a page event and hands it to each dispatcher whose
 * type appears in the event's tags. The page cache and last page name are static, so every
 * Analytics instance shares them.
 */
package com.belvelix.analytics;

import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.interfaces.AnalyticsEventDispatcher;
import com.belvelix.analytics.interfaces.SuperProperties;
import com.belvelix.analytics.model.Event;
import com.belvelix.analytics.model.SdkKeys;

import defaults.DefaultSuperProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Analytics {

  private static final String TRACK_PAGE_EVENT_KEY = "event";

  private static final String TRACK_PAGE_EVENT_VALUE = "pageView";

  /**
   * Keyed by page name, so a later page event with the same name replaces the earlier one.
   */
  private static final Map<String, Event> pageEventCache = new HashMap<>();

  /**
   * Name of the most recently cached page event; it stays null until the first page event is sent.
   */
  private static String lastPage = null;

  private final List<AnalyticsEventDispatcher> dispatcherList;

  private SuperProperties superProperties = new DefaultSuperProperties();

  public Analytics() {
    this.dispatcherList = new ArrayList<>();
  }

  public static void cachePageEvent(Event eventBuilder) {
    // Null events and non-page events are ignored, so lastPage only ever names a page.
    if (eventBuilder != null && eventBuilder.isPage()) {
      pageEventCache.put(eventBuilder.getPageName(), eventBuilder);
      lastPage = eventBuilder.getPageName();
    }
  }

  public static Event getLastPageEvent() {
    if (lastPage == null) {
      return null;
    }
    return pageEventCache.get(lastPage);
  }

  public void addDispatcher(AnalyticsEventDispatcher d) {
    dispatcherList.add(d);
  }

  public Map<String, String> getSuperProperties() {
    Map<String, String> properties = new HashMap<>();

    // Keys are converted with toString. Null values stay null here, whereas
    // EventBuilder.addSuperProperties drops them.
    Map<?, ?> superProps = superProperties.get();

    for (Object keyObject : superProps.keySet()) {
      Object valueObject = superProps.get(keyObject);
      String key = keyObject.toString();

      String value = (valueObject == null) ? null : valueObject.toString();

      properties.put(key, value);
    }

    return Collections.unmodifiableMap(properties);
  }

  /**
   * Resolves the value of an SDK key for the given event.
   */
  public abstract String getSdkValue(
      SdkKeys key, Analytics analytics, Event event);

  public void send(Event eventBuilder) {

    // Merging happens only when the event is marked persistent and some page event has already
    // been cached; otherwise the event goes on unchanged.
    Event lastEvent = eventBuilder.persistent.booleanValue() && getLastPageEvent() != null ?
            Event.mergeWithPage(eventBuilder, getLastPageEvent()) : eventBuilder;

    Event theEvent = lastEvent.withSdkValues(this);

    // Caching happens after SDK values are added, so a later persistent event merges with the
    // completed page event.
    cachePageEvent(theEvent);

    for (AnalyticsEventDispatcher dispatcher : dispatcherList) {
      if (theEvent.getTags().contains(dispatcher.getDispatcherType())) {
        dispatcher.dispatchEvent(theEvent);
      }
    }
  }

  public void setSuperProperties(SuperProperties superProperties) {
    this.superProperties = superProperties;
  }

  public EventBuilder trackEvent(String name) {
    return new EventBuilder(this).setEventName(name);
  }

  /**
   * The previous page is read when the builder is created, not when it is sent. For example, after
   * a "home" page event is sent, trackPage("cart") gets previousPageName "home".
   */
  public EventBuilder trackPage(String pageName) {
    // Get Last Page Event
    // Set previous page
    Event lastPage = getLastPageEvent();

    String previousPageName = lastPage != null ? lastPage.getPageName() : null;

    return new EventBuilder(this)
        .addProperty(TRACK_PAGE_EVENT_KEY, TRACK_PAGE_EVENT_VALUE)
        .setPageName(pageName)
        .setPreviousPageName(previousPageName);
  }
}
