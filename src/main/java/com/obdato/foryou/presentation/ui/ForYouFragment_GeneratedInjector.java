package com.obdato.foryou.presentation.ui;

/**
 * Injects members into {@link ForYouFragment}.
 */
public interface ForYouFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from inject() in Hilt_ForYouFragment.
   */
  void injectForYouFragment(ForYouFragment forYouFragment);
}
