/*
 * Immutable analytics record that is either a named event or a page view, never both, carrying
 * event extras, page extras, a persistence flag and tags. The constructor wraps the maps and tags
 * in unmodifiable views, so each derived event is built as a new object. mergeWithPage layers a
 * page's extras under an event's, and withSdkValues adds one entry per SdkKeys value computed by
 * Analytics. Equality and hashing use name, page, extras, persistence and tags but ignore
 * pageExtras.
 */
package com.belvelix.analytics.model;

import com.belvelix.analytics.Analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Event {
    /**
     * Extras key whose value getFeatureKey returns.
     */
    private static String featureKeyName = "featureKey";

    private final String eventName;
    private final String pageName;
    public final Boolean persistent;
    private final Map extras;
    private final Map pageExtras;
    private final Set tags;

    /**
     * Exactly one of eventName and pageName must be non-null, and null extras or pageExtras become
     * an empty map; tags must not be null, since unmodifiableSet rejects null.
     */
    public Event(String eventName, String pageName, Map extras, Map pageExtras, boolean persistent, Set tags) {
        if (eventName == null && pageName == null) {
            throw new IllegalArgumentException("Event or Page required");
        } else if (eventName != null && pageName != null) {
            throw new IllegalArgumentException("Can't have both Event and Page");
        }
        if (extras == null) {
            this.extras = Collections.EMPTY_MAP;
        } else {
            // Wraps without copying, so later changes to the caller's map show through this view.
            this.extras = Collections.unmodifiableMap(extras);
        }
        if (pageExtras == null) {
            this.pageExtras = Collections.EMPTY_MAP;
        } else {
            this.pageExtras = Collections.unmodifiableMap(pageExtras);
        }
        this.persistent = persistent;
        this.eventName = eventName;
        this.pageName = pageName;
        this.tags = Collections.unmodifiableSet(tags);
    }

    /**
     * Requires a non-page event and a page event; the result is a new non-page event carrying both
     * sets of values.
     */
    public static Event mergeWithPage(Event event, Event pageEvent) {
        if (event == null || event.isPage()) {
            throw new IllegalArgumentException("Event must not be a page and not null");
        }

        if (pageEvent == null || !pageEvent.isPage()) {
            throw new IllegalArgumentException("Page event must be a page and not null");
        }

        Map newEventExtras = new HashMap<>();
        Map newPageExtras = new HashMap<>();
        Map eventExtras = event.getExtras();

        // When the event's leadDelivery extra equals "vu", the page's pageExtras are left out and
        // only the event's own pageExtras remain.
        if (!Objects.equals(eventExtras.get("leadDelivery"), "vu")) {
            newPageExtras.putAll(pageEvent.pageExtras);
        }
        // The event's page extras go in last, so they win on duplicate keys.
        newPageExtras.putAll(event.getPageExtras());

        // Same layering for extras: page first, then event. Example: page {a=1, b=2} and event
        // {b=3} give {a=1, b=3}.
        newEventExtras.putAll(pageEvent.getExtras());
        newEventExtras.putAll(eventExtras);
        // Keeps the event's name and null page name, so the merged result is still an event, not a
        // page.
        return new Event(event.getEventName(), event.getPageName(), newEventExtras, newPageExtras, event.persistent, event.tags);
    }

    /**
     * Returns a copy whose extras gain one entry per SdkKeys value, keyed by sdkKey.key and valued
     * by analytics.getSdkValue; these overwrite existing extras with the same key.
     */
    public Event withSdkValues(Analytics analytics) {
        Map extras = new HashMap<>(getExtras());
        for (SdkKeys sdkKey : SdkKeys.values()) {
            // Page events have no event name, so the EVENT key is skipped for them.
            if (SdkKeys.EVENT == sdkKey && getEventName() == null) {
                continue;
            }
            extras.put(sdkKey.key, analytics.getSdkValue(sdkKey, analytics, this));
        }

        return new Event(this.getEventName(), this.getPageName(), extras, this.pageExtras, this.persistent, this.tags);
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Cast to String because extras is declared as a raw Map.
     */
    public String getFeatureKey() {
        return (String) extras.get(Event.featureKeyName);
    }

    public String getPageName() {
        return pageName;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Event event = (Event) o;

        // eventName is compared null-safely; pageName is compared only when this event's pageName
        // is non-null.
        return !(eventName != null ?
                !eventName.equals(event.eventName) :
                event.eventName != null) &&
                (pageName == null || pageName.equals(event.pageName)) &&
                extras.equals(event.extras) &&
                persistent.equals(event.persistent) &&
                tags.equals(event.tags);

    }

    public Set getTags() {
        return tags;
    }

    public Map getPageExtras() {
        return pageExtras;
    }

    /**
     * The context properties an EventBuilder was given (its pageExtras), which dispatchers send
     * beside the extras.
     */
    public Map<String, String> getTrackingParams() {
        return pageExtras;
    }

    public boolean isPage() {
        return pageName != null;
    }

    /**
     * Uses the same fields as equals, so pageExtras never affects the hash.
     */
    @Override
    public int hashCode() {
        int result = eventName != null ? eventName.hashCode() : 0;
        result = 31 * result + (pageName != null ? pageName.hashCode() : 0);
        result = 31 * result + extras.hashCode();
        result = 31 * result + persistent.hashCode();
        result = 31 * result + tags.hashCode();
        return result;
    }

    /**
     * Leaves out pageExtras, persistence and tags.
     */
    @Override
    public String toString() {
        return "Event{" +
                "eventName='" + eventName + '\'' +
                ", pageName='" + pageName + '\'' +
                ", extras=" + extras +
                '}';
    }
}
