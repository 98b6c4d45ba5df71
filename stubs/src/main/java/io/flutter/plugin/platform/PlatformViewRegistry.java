/*
 * Stand-in for the Flutter engine host (no registry serves it): there is no Dart side, so the
 * project's flutterlib code runs against a plain engine whose channels deliver nothing to Dart.
 */
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

/** Factories by view type; registering a type twice keeps the first. */
public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
