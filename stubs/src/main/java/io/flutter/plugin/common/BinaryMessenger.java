/*
 * Stand-in for the Flutter engine host (no registry serves it): there is no Dart side, so the
 * project's flutterlib code runs against a plain engine whose channels deliver nothing to Dart.
 */
package io.flutter.plugin.common;

/** Carries channel messages between the host and Dart; the stand-in's engine has no Dart side. */
public interface BinaryMessenger {
}
