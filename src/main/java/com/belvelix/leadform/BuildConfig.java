package com.belvelix.leadform;

/**
 * The lead form module's build constants, as for the project's other modules: a release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
